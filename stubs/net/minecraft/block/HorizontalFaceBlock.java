// Stand-in for Minecraft 1.16.5's HorizontalFaceBlock (host, not rebuilt): only what this mod calls.
package net.minecraft.block;

import net.minecraft.item.BlockItemUseContext;
import net.minecraft.state.EnumProperty;
import net.minecraft.state.properties.AttachFace;
import net.minecraft.state.properties.BlockStateProperties;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IWorld;
import net.minecraft.world.IWorldReader;

import javax.annotation.Nullable;

/**
 * A block hung on a floor, wall or ceiling (FACE) and turned to a horizontal FACING; it needs a
 * whole face of the block it hangs on and drops off when that goes.
 */
public abstract class HorizontalFaceBlock extends net.minecraft.block.HorizontalBlock {
	/** FACE */
	public static final EnumProperty<AttachFace> field_196366_M = BlockStateProperties.field_208158_K;

	protected HorizontalFaceBlock(AbstractBlock.Properties builder) {
		super(builder);
	}

	/** getFacing: the direction the block points away from what it hangs on. */
	protected static Direction func_196365_i(BlockState state) {
		switch (state.func_177229_b(field_196366_M)) {
		case CEILING:
			return Direction.DOWN;
		case FLOOR:
			return Direction.UP;
		default:
			return state.func_177229_b(field_185512_D);
		}
	}

	@Override
	public boolean func_196260_a(BlockState state, IWorldReader worldIn, BlockPos pos) {
		Direction facing = func_196365_i(state);
		return Block.hasFullFace(worldIn, pos.func_177972_a(facing.func_176734_d()), facing);
	}

	/**
	 * Hangs the block on the side the player looks at most, else on the clicked face; null when
	 * neither has a whole face to hang on.
	 */
	@Nullable
	@Override
	public BlockState func_196258_a(BlockItemUseContext context) {
		Direction[] candidates = {context.func_196010_d(), context.func_196000_l().func_176734_d()};
		for (Direction direction : candidates) {
			BlockState state;
			if (direction.func_176740_k() == Direction.Axis.Y) {
				state = this.func_176223_P().func_206870_a(field_196366_M, direction == Direction.UP ? AttachFace.CEILING : AttachFace.FLOOR)
						.func_206870_a(field_185512_D, context.func_195992_f());
			} else {
				state = this.func_176223_P().func_206870_a(field_196366_M, AttachFace.WALL).func_206870_a(field_185512_D, direction.func_176734_d());
			}
			if (state.func_177230_c().func_196260_a(state, context.func_195991_k(), context.func_195995_a()))
				return state;
		}
		return null;
	}

	/** Drops off (becomes air) when the block it hangs on no longer has the face. */
	@Override
	public BlockState func_196271_a(BlockState stateIn, Direction facing, BlockState facingState, IWorld worldIn, BlockPos currentPos, BlockPos facingPos) {
		if (func_196365_i(stateIn).func_176734_d() == facing && !this.func_196260_a(stateIn, worldIn, currentPos))
			return Blocks.field_150350_a.func_176223_P();
		return super.func_196271_a(stateIn, facing, facingState, worldIn, currentPos, facingPos);
	}
}
