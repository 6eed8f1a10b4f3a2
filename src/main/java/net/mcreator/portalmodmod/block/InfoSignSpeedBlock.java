/*
 * Sign block fixed to the SOUTH_EAST quadrant, so its plate starts at x and z 8..16 before any
 * tilt or turn; registerRenderLayer runs only on the client.
 */
package net.mcreator.portalmodmod.block;

import net.mcreator.portalmodmod.init.PortalmodModModBlocks;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.RenderTypeLookup;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class InfoSignSpeedBlock extends InfoSignBlock {

	public InfoSignSpeedBlock() {
		super(InfoSignQuadrant.SOUTH_EAST);
	}
	
	@OnlyIn(Dist.CLIENT)
	public static void registerRenderLayer() {
		RenderTypeLookup.setRenderLayer(PortalmodModModBlocks.INFO_SIGN_SPEED.get(), RenderType.func_228643_e_());
	}
	
}
