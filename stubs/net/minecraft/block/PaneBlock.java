// Stand-in for Minecraft 1.16.5's PaneBlock (host, not rebuilt): only what this mod calls.
package net.minecraft.block;

import com.google.common.collect.ImmutableMap;
import net.minecraft.fluid.FluidState;
import net.minecraft.fluid.Fluids;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.state.BooleanProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.state.properties.BlockStateProperties;
import net.minecraft.util.Direction;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.math.shapes.VoxelShapes;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.IWorld;

import java.util.Map;

/**
 * A thin pane: a centre post with an arm towards each horizontal neighbour it joins (another pane
 * or a whole face); can hold water.
 */
public class PaneBlock extends net.minecraft.block.Block implements IWaterLoggable {
	private static final BooleanProperty WATERLOGGED = BlockStateProperties.field_208198_y;
	/** FACING_TO_PROPERTY_MAP: the arm property for each horizontal direction. */
	protected static final Map<Direction, BooleanProperty> field_196415_z = ImmutableMap.of(
			Direction.NORTH, BlockStateProperties.field_208151_D,
			Direction.EAST, BlockStateProperties.field_208152_E,
			Direction.SOUTH, BlockStateProperties.field_208153_F,
			Direction.WEST, BlockStateProperties.field_208154_G);

	private static final VoxelShape POST = Block.func_208617_a(7.0D, 0.0D, 7.0D, 9.0D, 16.0D, 9.0D);
	private static final Map<Direction, VoxelShape> ARMS = ImmutableMap.of(
			Direction.NORTH, Block.func_208617_a(7.0D, 0.0D, 0.0D, 9.0D, 16.0D, 9.0D),
			Direction.EAST, Block.func_208617_a(7.0D, 0.0D, 7.0D, 16.0D, 16.0D, 9.0D),
			Direction.SOUTH, Block.func_208617_a(7.0D, 0.0D, 7.0D, 9.0D, 16.0D, 16.0D),
			Direction.WEST, Block.func_208617_a(0.0D, 0.0D, 7.0D, 9.0D, 16.0D, 9.0D));

	public PaneBlock(AbstractBlock.Properties builder) {
		super(builder);
		BlockState state = this.field_176227_L.func_177621_b().func_206870_a(WATERLOGGED, false);
		for (BooleanProperty arm : field_196415_z.values())
			state = state.func_206870_a(arm, false);
		this.func_180632_j(state);
	}

	@Override
	protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
		builder.func_206894_a(BlockStateProperties.field_208151_D, BlockStateProperties.field_208152_E,
				BlockStateProperties.field_208154_G, BlockStateProperties.field_208153_F, WATERLOGGED);
	}

	/** Whether a pane joins the neighbour: another pane, or a whole face turned towards it. */
	private boolean attachesTo(IBlockReader world, BlockPos neighbourPos, Direction towards) {
		// A neighbour joins only when it is another pane or shows a whole face towards this one;
		// vanilla panes also join blocks in the minecraft:walls tag, which this stub does not
		// check.
		BlockState neighbour = world.func_180495_p(neighbourPos);
		return neighbour.func_177230_c() instanceof PaneBlock || Block.hasFullFace(world, neighbourPos, towards.func_176734_d());
	}

	@Override
	public BlockState func_196258_a(BlockItemUseContext context) {
		IBlockReader world = context.func_195991_k();
		BlockPos pos = context.func_195995_a();
		BlockState state = this.func_176223_P();
		for (Map.Entry<Direction, BooleanProperty> arm : field_196415_z.entrySet())
			state = state.func_206870_a(arm.getValue(), attachesTo(world, pos.func_177972_a(arm.getKey()), arm.getKey()));
		boolean water = context.func_195991_k().func_204610_c(pos).func_206886_c() == Fluids.field_204546_a;
		return state.func_206870_a(WATERLOGGED, water);
	}

	@Override
	public BlockState func_196271_a(BlockState stateIn, Direction facing, BlockState facingState, IWorld worldIn, BlockPos currentPos, BlockPos facingPos) {
		if (stateIn.func_177229_b(WATERLOGGED))
			worldIn.func_205219_F_().func_205360_a(currentPos, Fluids.field_204546_a, Fluids.field_204546_a.func_205569_a(worldIn));
		if (facing.func_176740_k().func_176722_c())
			return stateIn.func_206870_a(field_196415_z.get(facing), attachesTo(worldIn, facingPos, facing));
		return super.func_196271_a(stateIn, facing, facingState, worldIn, currentPos, facingPos);
	}

	@Override
	public VoxelShape func_220053_a(BlockState state, IBlockReader worldIn, BlockPos pos, ISelectionContext context) {
		VoxelShape shape = POST;
		for (Map.Entry<Direction, BooleanProperty> arm : field_196415_z.entrySet()) {
			if (state.func_177229_b(arm.getValue()))
				shape = VoxelShapes.func_197872_a(shape, ARMS.get(arm.getKey()));
		}
		return shape;
	}

	@Override
	public FluidState func_204507_t(BlockState state) {
		return state.func_177229_b(WATERLOGGED) ? Fluids.field_204546_a.func_207204_a(false) : super.func_204507_t(state);
	}

	/** A face against the same pane is hidden above/below, and sideways where both arms meet. */
	@Override
	public boolean func_200122_a(BlockState state, BlockState adjacentBlockState, Direction side) {
		if (adjacentBlockState.func_203425_a(this)) {
			if (!side.func_176740_k().func_176722_c())
				return true;
			if (state.func_177229_b(field_196415_z.get(side)) && adjacentBlockState.func_177229_b(field_196415_z.get(side.func_176734_d())))
				return true;
		}
		return super.func_200122_a(state, adjacentBlockState, side);
	}

	/** The arms turn with the block. */
	@Override
	public BlockState func_185499_a(BlockState state, Rotation rot) {
		BlockState turned = state;
		for (Map.Entry<Direction, BooleanProperty> arm : field_196415_z.entrySet())
			turned = turned.func_206870_a(field_196415_z.get(rot.func_185831_a(arm.getKey())), state.func_177229_b(arm.getValue()));
		return turned;
	}
}
