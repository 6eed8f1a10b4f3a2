// Stand-in for the extended mod (portalmod)'s AbstractGelBlock (host, not rebuilt): only what this mod calls.
package net.portalmod.common.sorted.gel;

import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.state.BooleanProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.state.properties.BlockStateProperties;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.math.shapes.VoxelShapes;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;

/**
 * A coat of gel lying on the sides of its cell: STATES.get(side) is true where the gel covers that
 * side of the cell (the side touching the block it was spread on).
 */
public abstract class AbstractGelBlock extends Block {
	public static final Map<Direction, BooleanProperty> STATES;
	/** How thick the coat is on each covered side. */
	private static final double COAT = 1.0 / 16.0;

	static {
		Map<Direction, BooleanProperty> states = new EnumMap<>(Direction.class);
		states.put(Direction.DOWN, BlockStateProperties.field_208150_C);
		states.put(Direction.UP, BlockStateProperties.field_208149_B);
		states.put(Direction.NORTH, BlockStateProperties.field_208151_D);
		states.put(Direction.SOUTH, BlockStateProperties.field_208153_F);
		states.put(Direction.WEST, BlockStateProperties.field_208154_G);
		states.put(Direction.EAST, BlockStateProperties.field_208152_E);
		STATES = Collections.unmodifiableMap(states);
	}

	public AbstractGelBlock(AbstractBlock.Properties properties) {
		super(properties);
		BlockState state = this.field_176227_L.func_177621_b();
		for (BooleanProperty property : STATES.values()) {
			state = state.func_206870_a(property, false);
		}
		this.func_180632_j(state);
	}

	@Override
	protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
		builder.func_206894_a(STATES.values().toArray(new BooleanProperty[0]));
	}

	/** getShape: a thin coat on every covered side of the cell. */
	@Override
	public VoxelShape func_220053_a(BlockState state, IBlockReader world, BlockPos pos, ISelectionContext context) {
		VoxelShape shape = VoxelShapes.func_197880_a();
		for (Map.Entry<Direction, BooleanProperty> side : STATES.entrySet()) {
			if (!state.func_177229_b(side.getValue()))
				continue;
			double[] min = {0.0, 0.0, 0.0}, max = {1.0, 1.0, 1.0};
			int axis = side.getKey().func_176740_k().ordinal();
			if (side.getKey().func_176743_c() == Direction.AxisDirection.POSITIVE)
				min[axis] = 1.0 - COAT;
			else
				max[axis] = COAT;
			shape = VoxelShapes.func_197872_a(shape, VoxelShapes.func_197873_a(min[0], min[1], min[2], max[0], max[1], max[2]));
		}
		return shape;
	}

	/** Spreads onto the side of the cell that touches the clicked block, adding to gel already there. */
	@Override
	public BlockState func_196258_a(BlockItemUseContext context) {
		World world = context.func_195991_k();
		BlockPos pos = context.func_195995_a();
		BlockState existing = world.func_180495_p(pos);
		BlockState state = existing.func_177230_c() == this ? existing : this.func_176223_P();
		return state.func_206870_a(STATES.get(context.func_196000_l().func_176734_d()), true);
	}

	/** The state without gel on side; air once no side is left. */
	public BlockState removeSide(Direction side, BlockState state) {
		BlockState removed = state.func_206870_a(STATES.get(side), false);
		for (BooleanProperty property : STATES.values()) {
			if (removed.func_177229_b(property))
				return removed;
		}
		return Blocks.field_150350_a.func_176223_P();
	}
}
