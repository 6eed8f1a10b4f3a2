/*
 * Implements a two-block-wide poster that can hang on a wall, floor or ceiling, stored as a LEFT
 * and a RIGHT half in adjacent cells. Placement picks the half according to which neighbouring
 * cell is free. The placed-by callback then writes the partner with the opposite half. The
 * neighbour-update hook turns a half into air once its partner is gone, so removing either half
 * removes both. getLeftDirection and getDirectionToOther are the shared geometry every step uses
 * to find the partner cell.
 */
package net.mcreator.portalmodmod.block;

import javax.annotation.Nullable;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.HorizontalBlock;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.material.MaterialColor;
import net.minecraft.block.material.PushReaction;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.item.ItemStack;
import net.minecraft.state.DirectionProperty;
import net.minecraft.state.EnumProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.state.properties.AttachFace;
import net.minecraft.state.properties.BlockStateProperties;
import net.minecraft.util.Direction;
import net.minecraft.util.IStringSerializable;
import net.minecraft.util.Mirror;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.math.shapes.VoxelShapes;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.IWorld;
import net.minecraft.world.World;

public abstract class VintagePosterBlock extends Block {

	public static final EnumProperty<AttachFace> FACE = BlockStateProperties.field_208158_K;
	public static final DirectionProperty FACING = HorizontalBlock.field_185512_D;
	/**
	 * Property named "half", serialised through the enum's lowercase names.
	 */
	public static final EnumProperty<Half> HALF = EnumProperty.func_177709_a("half", Half.class);

	public enum Half implements IStringSerializable {
		LEFT("left"), RIGHT("right");

		private final String name;

		private Half(String name) {
			this.name = name;
		}

		public String func_176610_l() {
			return this.name;
		}

		/**
		 * Used when writing the partner, so the two cells hold different halves.
		 */
		public Half opposite() {
			return this == LEFT ? RIGHT : LEFT;
		}
	}

	public VintagePosterBlock() {
		super(AbstractBlock.Properties.func_200945_a(new Material.Builder(MaterialColor.field_151660_b).func_200506_i()).func_200947_a(SoundType.field_185857_j)
				.func_200948_a(1f, 10f).func_200942_a().func_226896_b_().func_235828_a_((bs, br, bp) -> false));
		// Defaults to a north-facing wall poster whose own cell is the right half.
		this.func_180632_j(this.field_176227_L.func_177621_b().func_206870_a(FACE, AttachFace.WALL).func_206870_a(FACING, Direction.NORTH).func_206870_a(HALF, Half.RIGHT));
	}

	// Direction from the right half towards the left half for the given attachment
	public static Direction getLeftDirection(BlockState state) {
		Direction facing = state.func_177229_b(FACING);
		// For a wall poster facing NORTH this yields EAST; floor posters take the
		// counter-clockwise turn of the facing, while ceiling and wall posters take the clockwise
		// turn.
		switch (state.func_177229_b(FACE)) {
			case FLOOR :
				return facing.func_176735_f();
			case CEILING :
				return facing.func_176746_e();
			case WALL :
			default :
				return facing.func_176746_e();
		}
	}

	public static Direction getDirectionToOther(BlockState state) {
		Direction toLeft = getLeftDirection(state);
		// A RIGHT half finds its partner toward the left and a LEFT half the reverse, e.g. on a
		// north-facing wall RIGHT looks EAST and LEFT looks WEST.
		return state.func_177229_b(HALF) == Half.RIGHT ? toLeft : toLeft.func_176734_d();
	}

	@Override
	protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
		super.func_206840_a(builder);
		builder.func_206894_a(FACE).func_206894_a(FACING).func_206894_a(HALF);
	}

	@Override
	@Nullable
	public BlockState func_196258_a(BlockItemUseContext context) {
		BlockState state;
		// The clicked face decides the attachment: the top face gives a floor poster, the bottom
		// face a ceiling one, and any side face a wall poster facing away from the clicked block.
		Direction direction = context.func_196000_l();
		if (direction == Direction.UP) {
			state = this.func_176223_P().func_206870_a(FACE, AttachFace.FLOOR).func_206870_a(FACING, context.func_195992_f());
		} else if (direction == Direction.DOWN) {
			state = this.func_176223_P().func_206870_a(FACE, AttachFace.CEILING).func_206870_a(FACING, context.func_195992_f());
		} else {
			state = this.func_176223_P().func_206870_a(FACE, AttachFace.WALL).func_206870_a(FACING, direction);
		}
		Direction toLeft = getLeftDirection(state);
		BlockPos pos = context.func_195995_a();
		// Prefers making this cell the right half with the partner toward the left; only if that
		// cell can't be replaced does it try the opposite cell, and returning null cancels
		// placement when neither fits.
		if (context.func_195991_k().func_180495_p(pos.func_177972_a(toLeft)).func_196953_a(context)) {
			return state.func_206870_a(HALF, Half.RIGHT);
		}
		if (context.func_195991_k().func_180495_p(pos.func_177972_a(toLeft.func_176734_d())).func_196953_a(context)) {
			return state.func_206870_a(HALF, Half.LEFT);
		}
		return null;
	}

	@Override
	public void func_180633_a(World world, BlockPos pos, BlockState state, @Nullable LivingEntity placer, ItemStack stack) {
		super.func_180633_a(world, pos, state, placer, stack);
		// Runs only on the server; the partner is written with flags 3 so clients and neighbours
		// see it, overwriting the replaceable block that was checked at placement.
		if (!world.field_72995_K) {
			BlockPos other = pos.func_177972_a(getDirectionToOther(state));
			world.func_180501_a(other, state.func_206870_a(HALF, state.func_177229_b(HALF).opposite()), 3);
			// Neighbour notification and diagonal shape updates for this cell follow the partner
			// write, so surrounding blocks react to the full two-block poster.
			world.func_230547_a_(pos, Blocks.field_150350_a);
			state.func_235734_a_(world, pos, 3);
		}
	}

	@Override
	public BlockState func_196271_a(BlockState state, Direction facing, BlockState facingState, IWorld world, BlockPos pos, BlockPos facingPos) {
		// Only a change in the partner cell matters: the half survives while that cell holds this
		// block with the other half, otherwise it becomes air, which is how breaking one half
		// clears the other.
		if (facing == getDirectionToOther(state)) {
			return facingState.func_203425_a(this) && facingState.func_177229_b(HALF) != state.func_177229_b(HALF) ? state
					: Blocks.field_150350_a.func_176223_P();
		} else {
			return super.func_196271_a(state, facing, facingState, world, pos, facingPos);
		}
	}

	@Override
	public void func_176208_a(World world, BlockPos pos, BlockState state, PlayerEntity player) {
		if (!world.field_72995_K) {
			// In creative mode, breaking the right half removes the left partner directly and
			// plays the break effect for its state so its particles and sound still show; breaking
			// the left half relies on the neighbour-update rule instead.
			if (player.func_184812_l_() && state.func_177229_b(HALF) == Half.RIGHT) {
				BlockPos other = pos.func_177972_a(getDirectionToOther(state));
				BlockState otherState = world.func_180495_p(other);
				if (otherState.func_203425_a(this) && otherState.func_177229_b(HALF) == Half.LEFT) {
					world.func_180501_a(other, Blocks.field_150350_a.func_176223_P(), 35);
					world.func_217378_a(player, 2001, other, Block.func_196246_j(otherState));
				}
			}
		}
		super.func_176208_a(world, pos, state, player);
	}

	@Override
	public VoxelShape func_220053_a(BlockState state, IBlockReader world, BlockPos pos, ISelectionContext context) {
		// Shapes are plates one sixteenth thick; a wall poster sits on the side opposite its
		// facing, so one facing SOUTH occupies z 0–1, against the block it was clicked on.
		switch (state.func_177229_b(FACE)) {
			case FLOOR :
				return func_208617_a(0, 0, 0, 16, 1, 16);
			case CEILING :
				return func_208617_a(0, 15, 0, 16, 16, 16);
			case WALL :
			default :
				switch ((Direction) state.func_177229_b(FACING)) {
					case SOUTH :
						return func_208617_a(0, 0, 0, 16, 16, 1);
					case EAST :
						return func_208617_a(0, 0, 0, 1, 16, 16);
					case WEST :
						return func_208617_a(15, 0, 0, 16, 16, 16);
					case NORTH :
					default :
						return func_208617_a(0, 0, 15, 16, 16, 16);
				}
		}
	}

	public VoxelShape func_199600_g(BlockState state, IBlockReader world, BlockPos pos) {
		return VoxelShapes.func_197880_a();
	}

	@Override
	public boolean func_200122_a(BlockState state, BlockState adjacentBlockState, Direction side) {
		// Skips drawing faces between two posters so adjacent halves render as one surface.
		return adjacentBlockState.func_177230_c() == this ? true : super.func_200122_a(state, adjacentBlockState, side);
	}

	public boolean func_200123_i(BlockState state, IBlockReader reader, BlockPos pos) {
		return true;
	}

	public int func_200011_d(BlockState state, IBlockReader worldIn, BlockPos pos) {
		return 0;
	}

	public BlockState func_185499_a(BlockState state, Rotation rot) {
		return state.func_206870_a(FACING, rot.func_185831_a((Direction) state.func_177229_b(FACING)));
	}

	public BlockState func_185471_a(BlockState state, Mirror mirrorIn) {
		return state.func_185907_a(mirrorIn.func_185800_a((Direction) state.func_177229_b(FACING)));
	}

	@Override
	public boolean func_196253_a(BlockState state, BlockItemUseContext context) {
		// Any held item except this block's own item can replace the poster, so clicking it with
		// another poster doesn't overwrite it.
		return context.func_195996_i().func_77973_b() != this.func_199767_j();
	}

	public PushReaction func_149656_h(BlockState state) {
		// Pistons break the poster rather than moving it.
		return PushReaction.DESTROY;
	}
}
