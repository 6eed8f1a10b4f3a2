// Stand-in for the optional Aperture Props mod's PaintedDrywallPortalSupport (another mod, not rebuilt): only what this mod's mixin targets.
package org.lex.apertureprops.util;

import net.minecraft.block.BlockState;
import net.minecraft.util.Direction;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.math.shapes.VoxelShapes;
import net.minecraft.world.World;
import net.portalmod.common.blocks.PortalableBlock;
import net.portalmod.core.math.AABBUtil;
import net.portalmod.core.math.Mat4;
import net.portalmod.core.math.Vec3;

/** Decides, for that mod's painted drywall, which cells behind a portal support it. */
public final class PaintedDrywallPortalSupport {
	private PaintedDrywallPortalSupport() {
	}

	/**
	 * What keeps a portal at position from lying there: every cell behind its footprint (widened by 2 blocks
	 * each way along right and up with includeNudgeArea) that is not a portalable surface on face.
	 */
	public static VoxelShape getCollision(World world, Direction face, Vec3 position, Mat4 portalToWorld, boolean includeNudgeArea) {
		AxisAlignedBB behind = new AxisAlignedBB(-0.5, -1.0, -1.0 / 16.0, 0.5, 1.0, 0.0).func_186664_h(0.002);
		if (includeNudgeArea)
			behind = behind.func_72321_a(-2.0, -2.0, 0.0).func_72321_a(2.0, 2.0, 0.0);
		VoxelShape collision = VoxelShapes.func_197880_a();
		for (BlockPos pos : AABBUtil.getBlocksWithin(AABBUtil.transform(behind, portalToWorld).func_191194_a(position.to3d())))
			if (!isPortalableSurface(world, pos, world.func_180495_p(pos), face))
				collision = VoxelShapes.func_197872_a(collision, VoxelShapes.func_197881_a(new AxisAlignedBB(pos)));
		return collision;
	}

	/** Whether the block at pos holds portals on face. */
	public static boolean isPortalableSurface(World world, BlockPos pos, BlockState state, Direction face) {
		return PortalableBlock.isPortalable(state, face, world);
	}
}
