/*
 * Info sign that acts exactly like InfoSignBlock, except its default state starts in the
 * SOUTH_EAST quadrant until placement picks the quadrant nearest the click.
 */
package net.mcreator.portalmodmod.block;

import net.mcreator.portalmodmod.init.PortalmodModModBlocks;
import net.minecraft.block.Block;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.RenderTypeLookup;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class InfoSignGooBlock extends InfoSignBlock {
    public InfoSignGooBlock() {
        super(InfoSignQuadrant.SOUTH_EAST);
    }
    
    /**
     * Sets the client render layer for INFO_SIGN_GOO; the parent's static method covers only
     * INFO_SIGN.
     */
    @OnlyIn(Dist.CLIENT)
    public static void registerRenderLayer() {
       RenderTypeLookup.setRenderLayer((Block)PortalmodModModBlocks.INFO_SIGN_GOO.get(), RenderType.func_228643_e_());
    }
}
