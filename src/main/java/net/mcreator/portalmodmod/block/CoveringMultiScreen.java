package net.mcreator.portalmodmod.block;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;

/**
 * Multi-cell screens made of absorbable coverings on one surface.
 *
 * <ul>
 * <li>A corner of a quad screen splits the quad into two double screens.
 * <li>A half of a double screen clears it, together with matching halves beside it, back to single coverings.
 * <li>A single covering joins a quad screen with its neighbours if possible, otherwise a double screen.
 * </ul>
 */
public final class CoveringMultiScreen {
	private static final String DOUBLE_MESSAGE = "message.portalmod_mod.panel.double_applied";
	private static final String QUAD_MESSAGE = "message.portalmod_mod.panel.quad_applied";
	private static final String CLEARED_MESSAGE = "message.portalmod_mod.panel.double_cleared";

	private CoveringMultiScreen() {
	}

	/**
	 * Applies the next screen size at the given covering and tells the player. Returns whether the size changed.
	 */
	public static boolean toggle(World world, BlockPos pos, PlayerEntity player) {
		AbsorbableTileEntity covering = coveringAt(world, pos);
		if (covering == null)
			return false;
		PanelScreenCell cell = covering.getCell();
		if (cell.isCorner()) {
			// Both sides return true, but only the server changes cells and sends the message.
			if (!world.field_72995_K) {
				split(world, pos, cell);
				player.func_146105_b(new TranslationTextComponent(DOUBLE_MESSAGE), true);
			}
			return true;
		}
		if (cell.isHalf()) {
			if (!world.field_72995_K) {
				clearHalves(world, pos, cell);
				player.func_146105_b(new TranslationTextComponent(CLEARED_MESSAGE), true);
			}
			return true;
		}
		// A 2x2 screen is tried first. A double screen is used only when no quad fits.
		Picture picture = findQuad(world, pos);
		boolean quad = picture != null;
		if (picture == null)
			picture = findDouble(world, pos);
		if (picture == null)
			return false;
		if (!world.field_72995_K) {
			picture.apply(world);
			player.func_146105_b(new TranslationTextComponent(quad ? QUAD_MESSAGE : DOUBLE_MESSAGE), true);
		}
		return true;
	}

	/**
	 * Releases every other piece of the group the broken piece belonged to back to an independent covering.
	 */
	public static void releaseGroup(World world, BlockPos pos, BlockState state, PanelScreenCell had) {
		// The state must be the broken block's, since its FACING is used to locate the partners. A
		// cell that was not part of a group releases nothing.
		if (!had.isPart() || world.field_72995_K || !(state.func_177230_c() instanceof AbsorbableCoveringBlock))
			return;
		for (PanelScreenCell other : had.others()) {
			BlockPos partner = partner(world, pos, state, had, other);
			if (partner != null)
				setCell(world, partner, PanelScreenCell.NONE);
		}
	}

	private static void split(World world, BlockPos pos, PanelScreenCell cell) {
		BlockState state = world.func_180495_p(pos);
		// The clicked corner is changed first. This does not disturb the partner lookups, which
		// only check the other positions.
		setCell(world, pos, cell.asHalf());
		for (PanelScreenCell other : cell.others()) {
			BlockPos partner = partner(world, pos, state, cell, other);
			if (partner != null)
				setCell(world, partner, other.asHalf());
		}
	}

	/**
	 * Clears the half, its partner, and matching halves right and left of it back to single coverings.
	 */
	private static void clearHalves(World world, BlockPos pos, PanelScreenCell cell) {
		BlockState state = world.func_180495_p(pos);
		clearHalf(world, pos, state, cell);
		Direction right = coveringRight(state);
		for (Direction beside : new Direction[]{right, right.func_176734_d()}) {
			BlockPos neighbour = pos.func_177972_a(beside);
			AbsorbableTileEntity covering = coveringAt(world, neighbour);
			// Only the immediate neighbour on each side is checked. It must hold the same half
			// cell on the same facing.
			if (covering != null && covering.getCell() == cell && sameSurface(world, neighbour, state))
				clearHalf(world, neighbour, state, cell);
		}
	}

	private static void clearHalf(World world, BlockPos pos, BlockState state, PanelScreenCell cell) {
		// For a half, others() is expected to hold its single partner first.
		BlockPos partner = partner(world, pos, state, cell, cell.others()[0]);
		setCell(world, pos, PanelScreenCell.NONE);
		if (partner != null)
			setCell(world, partner, PanelScreenCell.NONE);
	}

	/**
	 * The position of the wanted cell of the same group, provided a covering holding that cell is there on the same surface.
	 */
	@Nullable
	private static BlockPos partner(World world, BlockPos pos, BlockState state, PanelScreenCell mine,
			PanelScreenCell want) {
		BlockPos there = pos;
		// One step vertically when top and bottom differ. Only corners also step sideways, since
		// both halves share a column.
		if (mine.isTop() != want.isTop())
			there = there.func_177972_a(want.isTop() ? coveringUp(state) : coveringUp(state).func_176734_d());
		if (mine.isCorner() && mine.isLeft() != want.isLeft())
			there = there.func_177972_a(want.isLeft() ? coveringRight(state).func_176734_d() : coveringRight(state));
		AbsorbableTileEntity covering = coveringAt(world, there);
		// Yields null when the partner no longer holds the wanted cell, so pieces that were
		// already changed or removed are skipped.
		return covering != null && covering.getCell() == want && sameSurface(world, there, state) ? there : null;
	}

	/**
	 * A joinable 2x2 arrangement that includes the clicked covering, or {@code null} when none fits.
	 */
	@Nullable
	private static Picture findQuad(World world, BlockPos pos) {
		BlockState state = world.func_180495_p(pos);
		Direction up = coveringUp(state);
		Direction right = coveringRight(state);
		// Tried in the order up-right, up-left, down-right, down-left. The first fully joinable
		// 2x2 block wins.
		for (boolean upwards : new boolean[]{true, false}) {
			for (boolean rightwards : new boolean[]{true, false}) {
				Direction across = rightwards ? right : right.func_176734_d();
				Direction along = upwards ? up : up.func_176734_d();
				Picture picture = new Picture().at(pos, PanelScreenCell.corner(!upwards, rightwards))
						.at(pos.func_177972_a(across), PanelScreenCell.corner(!upwards, !rightwards))
						.at(pos.func_177972_a(along), PanelScreenCell.corner(upwards, rightwards))
						.at(pos.func_177972_a(along).func_177972_a(across), PanelScreenCell.corner(upwards, !rightwards));
				if (picture.isFree(world, state))
					return picture;
			}
		}
		return null;
	}

	/**
	 * A joinable arrangement of the clicked covering and the one above or below it, or {@code null} when none fits.
	 */
	@Nullable
	private static Picture findDouble(World world, BlockPos pos) {
		BlockState state = world.func_180495_p(pos);
		Direction up = coveringUp(state);
		for (boolean upwards : new boolean[]{true, false}) {
			Picture picture = new Picture().at(pos, PanelScreenCell.half(!upwards))
					.at(pos.func_177972_a(upwards ? up : up.func_176734_d()), PanelScreenCell.half(upwards));
			if (picture.isFree(world, state))
				return picture;
		}
		return null;
	}

	private static final class Picture {
		/**
		 * Holds at most four squares. A fifth at() would overflow the arrays.
		 */
		private final BlockPos[] squares = new BlockPos[4];
		private final PanelScreenCell[] cells = new PanelScreenCell[4];
		private int size = 0;

		Picture at(BlockPos pos, PanelScreenCell cell) {
			this.squares[this.size] = pos;
			this.cells[this.size] = cell;
			this.size++;
			return this;
		}

		/**
		 * Whether every square is a covering on {@code reference}'s surface that can join the first one.
		 */
		boolean isFree(World world, BlockState reference) {
			AbsorbableTileEntity first = coveringAt(world, this.squares[0]);
			if (first == null)
				return false;
			// Index 0 is checked too, so the clicked covering itself must also be eligible and not
			// already part of a screen.
			for (int index = 0; index < this.size; index++) {
				AbsorbableTileEntity covering = coveringAt(world, this.squares[index]);
				if (covering == null || !sameSurface(world, this.squares[index], reference)
						|| !joinable(first, covering))
					return false;
			}
			return true;
		}

		/**
		 * Does not recheck. It is only called right after isFree succeeded.
		 */
		void apply(World world) {
			for (int index = 0; index < this.size; index++)
				setCell(world, this.squares[index], this.cells[index]);
		}
	}

	/**
	 * Whether two coverings hold the same eligible absorbed block and face, and the other is not already part of a screen.
	 */
	private static boolean joinable(AbsorbableTileEntity first, AbsorbableTileEntity other) {
		Block block = first.getAbsorbed();
		// Absorbed blocks are compared by identity. A covering with nothing absorbed never joins.
		return block != null && block == other.getAbsorbed() && PanelMultiScreen.isEligible(block)
				&& first.getFace() == other.getFace() && !other.getCell().isPart();
	}

	/**
	 * Whether the position holds an absorbable covering facing the same way as the reference state.
	 */
	private static boolean sameSurface(World world, BlockPos pos, BlockState reference) {
		BlockState state = world.func_180495_p(pos);
		return state.func_177230_c() instanceof AbsorbableCoveringBlock && state
				.func_177229_b(AbsorbableCoveringBlock.FACING) == reference.func_177229_b(AbsorbableCoveringBlock.FACING);
	}

	/**
	 * The screen's up direction in the face plane.
	 */
	private static Direction coveringUp(BlockState state) {
		Direction facing = state.func_177229_b(AbsorbableCoveringBlock.FACING);
		if (facing.func_176740_k().func_176722_c())
			return Direction.UP;
		// A covering facing UP uses SOUTH as up, and one facing DOWN uses NORTH. Side faces always
		// use world up.
		return facing == Direction.UP ? Direction.SOUTH : Direction.NORTH;
	}

	/**
	 * The direction of the screen's own right, in the face plane and orthogonal to {@link #coveringUp(BlockState)}, pointing at the player's
	 * right when looking at the face.
	 */
	private static Direction coveringRight(BlockState state) {
		Direction up = coveringUp(state);
		Direction view = state.func_177229_b(AbsorbableCoveringBlock.FACING).func_176734_d();
		// Cross product view x up. For FACING NORTH, view = (0,0,1) and up = (0,1,0) give
		// (-1,0,0), which is WEST.
		int x = view.func_96559_d() * up.func_82599_e() - view.func_82599_e() * up.func_96559_d();
		int y = view.func_82599_e() * up.func_82601_c() - view.func_82601_c() * up.func_82599_e();
		int z = view.func_82601_c() * up.func_96559_d() - view.func_96559_d() * up.func_82601_c();
		for (Direction direction : Direction.values()) {
			if (direction.func_82601_c() == x && direction.func_96559_d() == y && direction.func_82599_e() == z)
				return direction;
		}
		// Never reached: up is always perpendicular to the view, so the cross product is always a
		// unit direction.
		return Direction.EAST;
	}

	private static void setCell(World world, BlockPos pos, PanelScreenCell cell) {
		AbsorbableTileEntity covering = coveringAt(world, pos);
		if (covering != null)
			covering.setCell(cell);
	}

	@Nullable
	private static AbsorbableTileEntity coveringAt(World world, BlockPos pos) {
		// A position yields a tile entity only when its block is an absorbable covering.
		return world.func_180495_p(pos).func_177230_c() instanceof AbsorbableCoveringBlock
				? Absorbables.at(world, pos)
				: null;
	}
}
