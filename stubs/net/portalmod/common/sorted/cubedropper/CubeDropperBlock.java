// Stand-in for the extended mod (portalmod)'s CubeDropperBlock (host, not rebuilt): only what this mod calls.
package net.portalmod.common.sorted.cubedropper;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.LivingEntity;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.item.ItemStack;
import net.minecraft.state.BooleanProperty;
import net.minecraft.state.EnumProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.state.properties.DoubleBlockHalf;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.IWorld;
import net.minecraft.world.World;

/**
 * A cube dropper: two blocks high, placed as the lower half with the upper half above it. The upper
 * half is the main position and holds the tile entity; OPEN is kept the same on both halves.
 */
public class CubeDropperBlock extends Block {
	public static final BooleanProperty OPEN = BooleanProperty.func_177716_a("open");
	public static final EnumProperty<DoubleBlockHalf> HALF = EnumProperty.func_177709_a("half", DoubleBlockHalf.class);

	public CubeDropperBlock(AbstractBlock.Properties properties) {
		super(properties);
		this.func_180632_j(this.field_176227_L.func_177621_b().func_206870_a(OPEN, false).func_206870_a(HALF, DoubleBlockHalf.LOWER));
	}

	@Override
	protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
		builder.func_206894_a(OPEN, HALF);
	}

	/** The upper half's position, where the tile entity lives. */
	public BlockPos getMainPosition(BlockState state, BlockPos pos) {
		return state.func_177229_b(HALF) == DoubleBlockHalf.UPPER ? pos : pos.func_177984_a();
	}

	private static BlockPos otherHalf(BlockState state, BlockPos pos) {
		return state.func_177229_b(HALF) == DoubleBlockHalf.UPPER ? pos.func_177979_c(1) : pos.func_177984_a();
	}

	/** Opens or closes the dropper's hatch (both halves). */
	public void setOpen(boolean open, BlockState state, World world, BlockPos pos) {
		world.func_180501_a(pos, state.func_206870_a(OPEN, open), 3);
		BlockPos other = otherHalf(state, pos);
		BlockState otherState = world.func_180495_p(other);
		if (otherState.func_177230_c() == this)
			world.func_180501_a(other, otherState.func_206870_a(OPEN, open), 3);
	}

	@Override
	public BlockState func_196258_a(BlockItemUseContext context) {
		BlockPos above = context.func_195995_a().func_177984_a();
		if (!context.func_195991_k().func_180495_p(above).func_196953_a(context))
			return null;
		return this.func_176223_P();
	}

	@Override
	public void func_180633_a(World world, BlockPos pos, BlockState state, LivingEntity placer, ItemStack stack) {
		world.func_180501_a(pos.func_177984_a(), state.func_206870_a(HALF, DoubleBlockHalf.UPPER), 3);
	}

	/** A half whose partner is gone goes too. */
	@Override
	public BlockState func_196271_a(BlockState state, Direction facing, BlockState facingState, IWorld world, BlockPos pos, BlockPos facingPos) {
		boolean towardsPartner = state.func_177229_b(HALF) == DoubleBlockHalf.UPPER ? facing == Direction.DOWN : facing == Direction.UP;
		if (towardsPartner && (facingState.func_177230_c() != this || facingState.func_177229_b(HALF) == state.func_177229_b(HALF)))
			return Blocks.field_150350_a.func_176223_P();
		return state;
	}

	@Override
	public void func_196243_a(BlockState state, World world, BlockPos pos, BlockState newState, boolean isMoving) {
		if (newState.func_177230_c() != this) {
			TileEntity tileEntity = world.func_175625_s(pos);
			if (tileEntity instanceof CubeDropperTileEntity)
				((CubeDropperTileEntity) tileEntity).onRemove();
			BlockPos other = otherHalf(state, pos);
			if (world.func_180495_p(other).func_177230_c() == this)
				world.func_217377_a(other, false);
		}
		super.func_196243_a(state, world, pos, newState, isMoving);
	}

	@Override
	public boolean hasTileEntity(BlockState state) {
		return state.func_177229_b(HALF) == DoubleBlockHalf.UPPER;
	}

	@Override
	public TileEntity createTileEntity(BlockState state, IBlockReader world) {
		return new CubeDropperTileEntity();
	}
}
