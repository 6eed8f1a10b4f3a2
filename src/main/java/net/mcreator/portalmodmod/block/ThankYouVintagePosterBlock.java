/*
 * A vintage poster block whose only added behavior is a client-only hook that gives the registered
 * THANK_YOU_VINTAGE_POSTER block its render layer.
 */
package net.mcreator.portalmodmod.block;

import net.mcreator.portalmodmod.init.PortalmodModModBlocks;
import net.minecraft.block.Block;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.RenderTypeLookup;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class ThankYouVintagePosterBlock extends VintagePosterBlock {

	@OnlyIn(Dist.CLIENT)
	public static void registerRenderLayer() {
		// The registry entry is cast to Block because setRenderLayer takes a Block. The layer is
		// set only when client code calls this method.
		RenderTypeLookup.setRenderLayer((Block) PortalmodModModBlocks.THANK_YOU_VINTAGE_POSTER.get(), RenderType.func_228645_f_());
	}
}
