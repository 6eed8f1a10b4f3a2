/*
 * Gives the reverse conversion gel the shared gel behaviour of its parent class and, on the client
 * only, assigns its registered block a render layer.
 */
package net.mcreator.portalmodmod.block;

import net.mcreator.portalmodmod.init.PortalmodModModBlocks;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.RenderTypeLookup;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class ReverseConversionGelBlock extends AbstractModGelBlock {
    @OnlyIn(Dist.CLIENT)
    public static void registerRenderLayer() {
        RenderTypeLookup.setRenderLayer(PortalmodModModBlocks.REVERSE_CONVERSION_GEL.get(), RenderType.func_228645_f_());
    }
}
