/*
 * A gel block that registers a client render layer and answers, for each face, whether portals may
 * be placed on it, using the per-direction boolean properties in STATES.
 */
package net.mcreator.portalmodmod.block;

import net.mcreator.portalmodmod.init.PortalmodModModBlocks;
import net.minecraft.block.BlockState;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.RenderTypeLookup;
import net.minecraft.util.Direction;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.portalmod.common.blocks.PortalableBlock;

public class ConversionGelBlock extends AbstractModGelBlock implements PortalableBlock {

	@OnlyIn(Dist.CLIENT)
	public static void registerRenderLayer() {
		RenderTypeLookup.setRenderLayer(PortalmodModModBlocks.CONVERSION_GEL.get(), RenderType.func_228645_f_());
	}

	public boolean isPortalableOnFace(BlockState state, Direction face) {
		// The lookup uses the opposite of the queried face, so a query for UP reads the DOWN entry
		// of STATES.
		return state.func_177229_b(STATES.get(face.func_176734_d()));
	}
}
