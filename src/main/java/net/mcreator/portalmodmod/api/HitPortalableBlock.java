package net.mcreator.portalmodmod.api;

import net.minecraft.block.BlockState;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.math.shapes.VoxelShapes;
import net.minecraft.world.World;
import net.portalmod.common.blocks.PortalableBlock;
import net.portalmod.core.init.BlockTagInit;
import net.portalmod.core.init.GameRuleInit;

/**
 * Block gate for solids whose portalability depends on the ray that hit them. A
 * plain PortalableBlock derives portalability from (state, face); blocks
 * implementing this can answer using the hit and the world.
 *
 * The blacklist check runs first, so the USE_PORTALABLE_BLACKLIST gamerule
 * remains the global override.
 */
public interface HitPortalableBlock extends PortalableBlock {

	/**
	 * Whether this block is portalable where the ray hit it.
	 */
	boolean isPortalableAt(BlockState state, BlockRayTraceResult hit, World world);

	/**
	 * Uses an exact answer stashed in PortalPlacementContext for this state and
	 * face when there is one, otherwise the whole-face answer.
	 */
	default boolean isPortalableOnFace(BlockState state, Direction face) {
		// A stashed answer for this state and face takes precedence over the whole-face answer,
		// even when it is false.
		Boolean exact = PortalPlacementContext.consumeExactPortalability(state, face);
		return exact != null ? exact : isPortalableOnWholeFace(state, face);
	}

	/**
	 * Whether the whole face is portalable; false by default.
	 */
	default boolean isPortalableOnWholeFace(BlockState state, Direction face) {
		return false;
	}

	/**
	 * The portalable support shape for the selected face: the full block when
	 * the whole face is portalable, otherwise an empty shape.
	 */
	default VoxelShape getPortalableSupportShape(BlockState state, Direction face) {
		// Either a full cube or an empty shape, never a partial one.
		return isPortalableOnWholeFace(state, face) ? VoxelShapes.func_197868_b() : VoxelShapes.func_197880_a();
	}

	/**
	 * Replacement for PortalableBlock.isPortalable. Mirrors it, except the
	 * per-block lookup routes to the ray-aware isPortalableAt. Handles the
	 * blacklist gamerule and the PORTALABLE tag itself.
	 */
	public static boolean isPortalable(BlockState state, BlockRayTraceResult hit, World world) {
		// PORTALABLE_BLACKLIST
		if (world.func_82736_K().func_223586_b(GameRuleInit.USE_PORTALABLE_BLACKLIST))
			return PortalableBlock.isPortalable(state, hit.func_216354_b(), world);

		// PORTALABLE tag plus the ray-aware per-block check
		return state.func_235714_a_(BlockTagInit.PORTALABLE)
				&& state.func_177230_c() instanceof HitPortalableBlock
				&& ((HitPortalableBlock) state.func_177230_c()).isPortalableAt(state, hit, world);
	}

	/**
	 * The ray-free support shape of a face. With the blacklist gamerule it is
	 * the full or empty shape from PortalableBlock.isPortalable; otherwise a
	 * tagged HitPortalableBlock supplies its own shape, and anything else is
	 * empty.
	 */
	public static VoxelShape getPortalableSupportShape(BlockState state, Direction face, World world) {
		// Gives the gamerule the same precedence as in isPortalable, so that the shape and the
		// yes/no answer agree.
		if (world.func_82736_K().func_223586_b(GameRuleInit.USE_PORTALABLE_BLACKLIST))
			return PortalableBlock.isPortalable(state, face, world) ? VoxelShapes.func_197868_b() : VoxelShapes.func_197880_a();
		if (state.func_235714_a_(BlockTagInit.PORTALABLE) && state.func_177230_c() instanceof HitPortalableBlock)
			return ((HitPortalableBlock) state.func_177230_c()).getPortalableSupportShape(state, face);
		return VoxelShapes.func_197880_a();
	}

}
