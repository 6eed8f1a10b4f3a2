/*
 * Sign block whose constructor fixes it to the NORTH_WEST quadrant of InfoSignQuadrant, with a
 * client-only hook that assigns the registered INFO_SIGN_LAUNCH block its render layer.
 */
package net.mcreator.portalmodmod.block;

import net.mcreator.portalmodmod.init.PortalmodModModBlocks;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.RenderTypeLookup;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class InfoSignLaunchBlock extends InfoSignBlock {

	public InfoSignLaunchBlock() {
		super(InfoSignQuadrant.NORTH_WEST);
	}
	
	@OnlyIn(Dist.CLIENT)
	public static void registerRenderLayer() {
		RenderTypeLookup.setRenderLayer(PortalmodModModBlocks.INFO_SIGN_LAUNCH.get(), RenderType.func_228643_e_());
	}
	
}
