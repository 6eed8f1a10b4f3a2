package net.mcreator.portalmodmod.block;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;
import net.portalmod.common.sorted.panel.PanelBlock;
import net.portalmod.common.sorted.panel.PanelState;

/**
 * Groups neighbouring animated panel screens into double and quad pictures, and works out the block state and face each cell of such a picture is painted with.
 */
public final class PanelMultiScreen {

	private static final String DOUBLE_MESSAGE = "message.portalmod_mod.panel.double_applied";
	private static final String QUAD_MESSAGE = "message.portalmod_mod.panel.quad_applied";
	private static final String CLEARED_MESSAGE = "message.portalmod_mod.panel.double_cleared";

	private PanelMultiScreen() {
	}

	/** Whether the block is a panel block that has a STATE property. */
	public static boolean isEligible(Block block) {
		return block instanceof PanelBlock && block.func_176223_P().func_235901_b_(PanelBlock.STATE);
	}

	/**
	 * The block state that paints cell {@code cell} of {@code face}.
	 *
	 * @param panel the panel the picture is on, used to pick the axis of floor pictures
	 */
	public static BlockState paintState(Block block, PanelScreenCell cell, PanelScreenFace face, @Nullable BlockState panel) {
		BlockState state = block.func_176223_P();
		// Cells outside a picture, and blocks without a STATE property, get the default state
		// unchanged.
		if (!cell.isPart() || !isEligible(block)) {
			return state;
		}
		if (cell.isHalf()) {
			return state.func_206870_a(PanelBlock.STATE, cell.isTop() ? PanelState.TOP : PanelState.BOTTOM);
		}
		if (face == PanelScreenFace.SIDE) {
			// Wall pictures always use the X axis.
			return state.func_206870_a(PanelBlock.STATE, PanelState.wallState(!cell.isTop(), cell.isLeft())).func_206870_a(PanelBlock.AXIS, Direction.Axis.X);
		}
		// On the bottom face the top and bottom rows swap.
		boolean ceiling = face == PanelScreenFace.BOTTOM;
		// Worked: a top cell passes false on the top face and true on the bottom face.
		return state.func_206870_a(PanelBlock.STATE, PanelState.floorState(ceiling == cell.isTop(), cell.isLeft())).func_206870_a(PanelBlock.AXIS, pictureAxis(panel));
	}

	/** The face direction a cell is painted on. */
	public static Direction paintFace(PanelScreenCell cell, PanelScreenFace face) {
		// Halves are always painted on the side face.
		if (cell.isHalf()) {
			return PanelScreenFace.SIDE.getDirection();
		}
		// Corners on a side face are painted facing south.
		return cell.isCorner() && face == PanelScreenFace.SIDE ? Direction.SOUTH : face.getDirection();
	}

	/**
	 * The axis a floor picture is laid along on the given panel; Z when there is no animated panel.
	 */
	private static Direction.Axis pictureAxis(@Nullable BlockState panel) {
		if (panel != null && panel.func_177230_c() instanceof AnimatedPanelBlock) {
			Direction up = plateUp(panel);
			// A horizontal up gives the axis directly; otherwise take the axis across the plate's right.
			return up.func_176740_k().func_176722_c() ? up.func_176740_k() : plateRight(panel).func_176740_k() == Direction.Axis.X ? Direction.Axis.Z : Direction.Axis.X;
		}
		return Direction.Axis.Z;
	}

	/**
	 * Toggles a picture at the target: a corner is split into halves, halves are cleared, and a free square starts a quad or, failing that, a double.
	 *
	 * @return whether anything was done
	 */
	public static boolean toggle(World world, PanelScreens.Target target, PlayerEntity player) {
		PanelScreen screen = screenAt(world, target);
		BlockState state = panelState(world, target);
		if (screen == null || state == null) {
			return false;
		}
		PanelScreenCell cell = screen.getCell();
		if (cell.isCorner()) {
			// World changes and messages happen only when field_72995_K is false, but both sides
			// return the same result, so both treat the action as handled.
			if (!world.field_72995_K) {
				split(world, target, cell);
				player.func_146105_b(new TranslationTextComponent(DOUBLE_MESSAGE), true);
			}
			return true;
		}
		if (cell.isHalf()) {
			if (!world.field_72995_K) {
				clearHalves(world, target, state, cell);
				player.func_146105_b(new TranslationTextComponent(CLEARED_MESSAGE), true);
			}
			return true;
		}
		// A quad is preferred; a double is tried only when no quad is free.
		Picture picture = findQuad(world, target, state, screen);
		boolean quad = picture != null;
		if (picture == null) {
			picture = findDouble(world, target, state, screen);
		}
		if (picture == null) {
			return false;
		}
		if (!world.field_72995_K) {
			picture.apply(world);
			player.func_146105_b(new TranslationTextComponent(quad ? QUAD_MESSAGE : DOUBLE_MESSAGE), true);
		}
		return true;
	}

	/** Clears the other cells of the group the given cell belonged to. */
	public static void releaseGroup(World world, PanelScreens.Target target, PanelScreenCell had) {
		if (!had.isPart()) {
			return;
		}
		BlockState state = panelState(world, target);
		if (state == null) {
			return;
		}
		// The given target's own cell is left as it is; only the other members are cleared.
		for (PanelScreenCell other : had.others()) {
			PanelScreens.Target partner = partner(world, target, state, had, other);
			if (partner != null) {
				setCell(world, partner, PanelScreenCell.NONE);
			}
		}
	}

	/** Turns the quad the target belongs to into halves. */
	private static void split(World world, PanelScreens.Target target, PanelScreenCell cell) {
		BlockState state = panelState(world, target);
		if (state == null) {
			return;
		}
		// Each partner is looked up by its current corner cell before it is changed, so members
		// that are missing or already changed are skipped.
		setCell(world, target, cell.asHalf());
		for (PanelScreenCell other : cell.others()) {
			PanelScreens.Target partner = partner(world, target, state, cell, other);
			if (partner != null) {
				setCell(world, partner, other.asHalf());
			}
		}
	}

	/**
	 * Clears the half at the target with its partner, and the same halves directly to the left and right of it.
	 */
	private static void clearHalves(World world, PanelScreens.Target target, BlockState state, PanelScreenCell cell) {
		BlockPos here = cellOf(world, target);
		// Only one step to each side is checked, so halves further along a row are not cleared.
		clearHalf(world, target, state, cell);
		if (here == null) {
			return;
		}
		Direction right = plateRight(state);
		for (Direction beside : new Direction[] {right, right.func_176734_d()}) {
			PanelScreens.Target neighbour = squareAt(world, here.func_177972_a(beside), state);
			PanelScreen screen = screenAt(world, neighbour);
			if (screen != null && screen.getCell() == cell) {
				clearHalf(world, neighbour, state, cell);
			}
		}
	}

	/** Clears one half and its partner. */
	private static void clearHalf(World world, PanelScreens.Target target, BlockState state, PanelScreenCell cell) {
		PanelScreens.Target partner = partner(world, target, state, cell, cell.others()[0]);
		setCell(world, target, PanelScreenCell.NONE);
		if (partner != null) {
			setCell(world, partner, PanelScreenCell.NONE);
		}
	}

	/**
	 * A free two-by-two picture containing the target, tried in all four directions.
	 *
	 * @return null when none of them is free
	 */
	@Nullable
	private static Picture findQuad(World world, PanelScreens.Target target, BlockState state, PanelScreen screen) {
		BlockPos here = cellOf(world, target);
		if (here == null) {
			return null;
		}
		Direction up = plateUp(state);
		Direction right = plateRight(state);
		// The order is up-right, up-left, down-right, down-left, and the first free square wins.
		// In each, the target takes the row and column flags opposite to the squares it extends
		// towards.
		for (boolean upwards : new boolean[] {true, false}) {
			for (boolean rightwards : new boolean[] {true, false}) {
				Direction across = rightwards ? right : right.func_176734_d();
				Direction along = upwards ? up : up.func_176734_d();
				// Squares with no matching panel are added as null and make isFree fail.
				Picture picture = new Picture()
						.at(target, PanelScreenCell.corner(!upwards, rightwards))
						.at(squareAt(world, here.func_177972_a(across), state), PanelScreenCell.corner(!upwards, !rightwards))
						.at(squareAt(world, here.func_177972_a(along), state), PanelScreenCell.corner(upwards, rightwards))
						.at(squareAt(world, here.func_177972_a(along).func_177972_a(across), state), PanelScreenCell.corner(upwards, !rightwards));
				// The target is among the squares, so it must not already be in a group either.
				if (picture.isFree(world, screen)) {
					return picture;
				}
			}
		}
		return null;
	}

	/**
	 * A free two-high picture containing the target, trying upwards first.
	 *
	 * @return null when neither is free
	 */
	@Nullable
	private static Picture findDouble(World world, PanelScreens.Target target, BlockState state, PanelScreen screen) {
		BlockPos here = cellOf(world, target);
		if (here == null) {
			return null;
		}
		Direction up = plateUp(state);
		for (boolean upwards : new boolean[] {true, false}) {
			Picture picture = new Picture()
					.at(target, PanelScreenCell.half(!upwards))
					.at(squareAt(world, here.func_177972_a(upwards ? up : up.func_176734_d()), state), PanelScreenCell.half(upwards));
			if (picture.isFree(world, screen)) {
				return picture;
			}
		}
		return null;
	}

	/**
	 * The member of the target's group that holds cell {@code want}.
	 *
	 * @return that member, or null when no panel with that cell stands there
	 */
	@Nullable
	private static PanelScreens.Target partner(World world, PanelScreens.Target target, BlockState state, PanelScreenCell mine, PanelScreenCell want) {
		BlockPos here = cellOf(world, target);
		if (here == null) {
			return null;
		}
		BlockPos there = here;
		// Rows are compared for every cell, but columns only for corners, because halves have no
		// left or right partner.
		if (mine.isTop() != want.isTop()) {
			there = there.func_177972_a(want.isTop() ? plateUp(state) : plateUp(state).func_176734_d());
		}
		if (mine.isCorner() && mine.isLeft() != want.isLeft()) {
			there = there.func_177972_a(want.isLeft() ? plateRight(state).func_176734_d() : plateRight(state));
		}
		PanelScreens.Target partner = squareAt(world, there, state);
		PanelScreen screen = screenAt(world, partner);
		// A square that now holds a different cell is not treated as a partner.
		return screen != null && screen.getCell() == want ? partner : null;
	}

	private static final class Picture {

		/**
		 * A picture holds at most four squares; a fifth call to at would overflow the arrays.
		 */
		private final PanelScreens.Target[] squares = new PanelScreens.Target[4];
		private final PanelScreenCell[] cells = new PanelScreenCell[4];
		private int size = 0;

		Picture at(@Nullable PanelScreens.Target target, PanelScreenCell cell) {
			this.squares[this.size] = target;
			this.cells[this.size] = cell;
			this.size++;
			return this;
		}

		/** Whether every square has a screen that can join {@code first}. */
		boolean isFree(World world, PanelScreen first) {
			for (int index = 0; index < this.size; index++) {
				PanelScreen screen = PanelMultiScreen.screenAt(world, this.squares[index]);
				if (screen == null || !PanelMultiScreen.joinable(first, screen)) {
					return false;
				}
			}
			return true;
		}

		void apply(World world) {
			for (int index = 0; index < this.size; index++) {
				PanelMultiScreen.setCell(world, this.squares[index], this.cells[index]);
			}
		}
	}

	/**
	 * Whether {@code other} can join a picture started at {@code first}: same eligible block, custom textures, same face and rotation, and not already in a group.
	 */
	private static boolean joinable(PanelScreen first, PanelScreen other) {
		Block block = first.getBlock();
		// Both textures must be custom, so the starting screen is checked here too.
		return block != null && block == other.getBlock() && isEligible(block) && first.getTexture().isCustom() && other.getTexture().isCustom()
				&& first.getFace() == other.getFace() && first.getRotation() == other.getRotation()
				&& !other.getCell().isPart();
	}

	/**
	 * The block position of the target's screen; the upper block for the second screen of a multi-screen panel.
	 */
	@Nullable
	private static BlockPos cellOf(World world, @Nullable PanelScreens.Target target) {
		BlockState state = panelState(world, target);
		if (state == null) {
			return null;
		}
		// target is not null here, because panelState returns null for a null target.
		return ((AnimatedPanelBlock) state.func_177230_c()).screenCount() > 1 && target.getIndex() == 1 ? target.getPanelPos().func_177972_a(TallPanelBlock.upward(state)) : target.getPanelPos();
	}

	/** The screen target at a block, or null when no paintable panel with the same facing (and, off the walls, the same rotation) is there. */
	@Nullable
	private static PanelScreens.Target squareAt(World world, BlockPos cell, BlockState reference) {
		BlockState state = world.func_180495_p(cell);
		if (!(state.func_177230_c() instanceof AnimatedPanelBlock)) {
			return null;
		}
		AnimatedPanelBlock block = (AnimatedPanelBlock) state.func_177230_c();
		if (!block.isPlatePaintable() || state.func_177229_b(AnimatedPanelBlock.FACING) != reference.func_177229_b(AnimatedPanelBlock.FACING)) {
			return null;
		}
		// Floor and ceiling panels must also share the rotation.
		if (!reference.func_177229_b(AnimatedPanelBlock.FACING).func_176740_k().func_176722_c() && ((Integer) state.func_177229_b(AnimatedPanelBlock.ROTATION)).intValue() != ((Integer) reference.func_177229_b(AnimatedPanelBlock.ROTATION)).intValue()) {
			return null;
		}
		BlockPos origin = block.getPanelOrigin(state, cell);
		// Index 1 marks the second screen of a multi-screen panel whose origin lies at another
		// block.
		return new PanelScreens.Target(origin, block.screenCount() > 1 && !origin.equals(cell) ? 1 : 0);
	}

	/** Up on the plate: world up on walls, the oriented up on floors and ceilings. */
	private static Direction plateUp(BlockState state) {
		return state.func_177229_b(AnimatedPanelBlock.FACING).func_176740_k().func_176722_c() ? Direction.UP : AnimatedPanelBlock.orientDirection(Direction.UP, state);
	}

	/** Right on the plate, or east when it cannot be worked out. */
	private static Direction plateRight(BlockState state) {
		// On walls up is UP and the facing is horizontal, so the two are never parallel and EAST
		// is used only on floors and ceilings.
		Direction right = cross(((Direction) state.func_177229_b(AnimatedPanelBlock.FACING)).func_176734_d(), plateUp(state));
		return right == null ? Direction.EAST : right;
	}

	/**
	 * The quarter turns about the facing from the panel's drawn up to the plate's up, or 0 when the cell is not part of a picture.
	 */
	public static int pictureTurns(PanelScreenCell cell, @Nullable BlockState panel) {
		if (!cell.isPart() || panel == null || !(panel.func_177230_c() instanceof AnimatedPanelBlock)) {
			return 0;
		}
		Direction facing = panel.func_177229_b(AnimatedPanelBlock.FACING);
		Direction drawnUp = AnimatedPanelBlock.orientDirection(Direction.UP, panel);
		Direction up = plateUp(panel);
		// Each step turns drawnUp a quarter about the facing. After four misses, or when a cross
		// product is null, the result is 0.
		for (int turns = 0; turns < 4 && drawnUp != null; turns++) {
			if (drawnUp == up) {
				return turns;
			}
			drawnUp = cross(facing, drawnUp);
		}
		return 0;
	}

	/** The cross product of two directions, or null when they are parallel. */
	@Nullable
	private static Direction cross(Direction a, Direction b) {
		// Worked: a=(1,0,0) and b=(0,1,0) give (0,0,1). Equal or opposite directions give (0,0,0),
		// which matches no direction.
		int x = a.func_96559_d() * b.func_82599_e() - a.func_82599_e() * b.func_96559_d();
		int y = a.func_82599_e() * b.func_82601_c() - a.func_82601_c() * b.func_82599_e();
		int z = a.func_82601_c() * b.func_96559_d() - a.func_96559_d() * b.func_82601_c();
		for (Direction direction : Direction.values()) {
			if (direction.func_82601_c() == x && direction.func_96559_d() == y && direction.func_82599_e() == z) {
				return direction;
			}
		}
		return null;
	}

	private static void setCell(World world, @Nullable PanelScreens.Target target, PanelScreenCell cell) {
		AnimatedPanelTileEntity panel = panelAt(world, target);
		if (panel != null) {
			// target is not null here, because panelAt returns null for a null target.
			panel.setScreenCell(target.getIndex(), cell);
		}
	}

	@Nullable
	private static PanelScreen screenAt(World world, @Nullable PanelScreens.Target target) {
		AnimatedPanelTileEntity panel = panelAt(world, target);
		return panel == null ? null : panel.getScreen(target.getIndex());
	}

	@Nullable
	private static AnimatedPanelTileEntity panelAt(World world, @Nullable PanelScreens.Target target) {
		if (panelState(world, target) == null) {
			return null;
		}
		// The tile entity is read at the panel origin; the index then picks the screen within it.
		TileEntity tileEntity = world.func_175625_s(target.getPanelPos());
		return tileEntity instanceof AnimatedPanelTileEntity ? (AnimatedPanelTileEntity) tileEntity : null;
	}

	@Nullable
	private static BlockState panelState(World world, @Nullable PanelScreens.Target target) {
		if (target == null) {
			return null;
		}
		BlockState state = world.func_180495_p(target.getPanelPos());
		// Only paintable animated panels count; every lookup in this class goes through this
		// check.
		return state.func_177230_c() instanceof AnimatedPanelBlock && ((AnimatedPanelBlock) state.func_177230_c()).isPlatePaintable() ? state : null;
	}
}
