/*
 * Vintage poster block whose only addition is a client-side hook giving the registered
 * KEEPING_CLEAN_VINTAGE_POSTER block the render layer from RenderType.func_228645_f_.
 */
package net.mcreator.portalmodmod.block;

import net.mcreator.portalmodmod.init.PortalmodModModBlocks;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.RenderTypeLookup;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class KeepingCleanVintagePosterBlock extends VintagePosterBlock {
	
	@OnlyIn(Dist.CLIENT)
	public static void registerRenderLayer() {
		RenderTypeLookup.setRenderLayer(PortalmodModModBlocks.KEEPING_CLEAN_VINTAGE_POSTER.get(), RenderType.func_228645_f_());
	}
	
}
