/*
 * Defines a block whose cells combine into groups when a sneaking player places one against
 * another: a vertical double, a wall beside a double, a flat floor of lone cells, or a full cube
 * finished from a wall or floor. Placement chooses the new cell's STATE and AXIS, the placed-by
 * hook then writes the rest of the group, carries paint across and takes spare blocks, and shape
 * updates drop a cell whose partner is gone back to a smaller form. Each cell holds an
 * AbsorbableTileEntity with paint and a unified flag. Clicks and face painting spread to intact
 * partners, and removing a unified cell clears its partners and drops one item for the group.
 */
package net.mcreator.portalmodmod.block;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.annotation.Nullable;

import net.mcreator.portalmodmod.init.PortalmodModModBlocks;
import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.material.MaterialColor;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.RenderTypeLookup;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.loot.LootContext;
import net.minecraft.loot.LootParameters;
import net.minecraft.state.EnumProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.state.properties.BlockStateProperties;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.Direction.Axis;
import net.minecraft.util.Direction.AxisDirection;
import net.minecraft.util.Hand;
import net.minecraft.util.Mirror;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.IWorld;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.portalmod.core.util.ModUtil;

public class AbsorbableCubeBlock extends Block implements AbsorbableBlock {
	/**
	 * Which place this block fills in its group, SINGLE meaning ungrouped; partner checks also
	 * require a matching AXIS.
	 */
	public static final EnumProperty<AbsorbableCubeState> STATE = EnumProperty.func_177709_a("state",
			AbsorbableCubeState.class);
	public static final EnumProperty<Axis> AXIS = BlockStateProperties.field_208199_z;

	/**
	 * Flag 2 sends the change to clients, and flag 16 skips neighbour shape updates, so writing a
	 * group's cells does not make half-built partners revert to singles.
	 */
	static final int QUIETLY = 2 | 16;
	/** Spare blocks taken for each kind of group. */
	private static final int WALL_COST = 1, FLOOR_COST = 1, CUBE_COST = 3;

	/**
	 * New blocks start as a SINGLE with axis Z.
	 */
	public AbsorbableCubeBlock() {
		super(AbstractBlock.Properties
			.func_200945_a(new Material.Builder(MaterialColor.field_151660_b).func_200506_i())
			.func_200947_a(SoundType.field_185852_e).func_200948_a(1.0f, 10.0f).func_226896_b_().func_235828_a_((bs, br, bp) -> false));
		this.func_180632_j(this.field_176227_L.func_177621_b().func_206870_a(STATE, AbsorbableCubeState.SINGLE)
				.func_206870_a(AXIS, Axis.Z));
	}

	/**
	 * Client-only; it must be called on the client, and it lets the block render in either of two
	 * layers.
	 */
	@OnlyIn(Dist.CLIENT)
	public static void registerRenderLayer() {
		RenderTypeLookup.setRenderLayer((Block) PortalmodModModBlocks.ABSORBABLE_BLOCK.get(),
				layer -> layer == RenderType.func_228643_e_() || layer == RenderType.func_228645_f_());
	}

	@Override
	protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
		super.func_206840_a(builder);
		builder.func_206894_a(STATE, AXIS);
	}

	/**
	 * Skylight does not pass down through this block.
	 */
	@Override
	public boolean func_200123_i(BlockState state, IBlockReader reader, BlockPos pos) {
		return false;
	}
	@Override
	public int func_200011_d(BlockState state, IBlockReader world, BlockPos pos) {
		// Returns the world's maximum light level, so the block fully stops light.
		return world.func_201572_C();
	}

	@Override
	public boolean hasTileEntity(BlockState state) {
		// Every cell gets a tile entity, which stores its paint and unified flag.
		return true;
	}
	@Nullable
	@Override
	public TileEntity createTileEntity(BlockState state, IBlockReader world) {
		return new AbsorbableTileEntity();
	}

	/** Panels on the bottom and top read differently from sides. */
	@Override
	public PanelScreenFace wornFace(BlockState state, Direction quadFace, PanelScreenFace chosen) {
		// The chosen face is ignored; only the quad's direction decides.
		if(quadFace == Direction.UP) return PanelScreenFace.TOP;
		return quadFace == Direction.DOWN ? PanelScreenFace.BOTTOM : PanelScreenFace.SIDE;
	}

	@Override
	public AbsorbablePicture wornPicture(BlockState state, AbsorbablePicture saved) {
		// The saved picture is ignored.
		return AbsorbablePicture.WHOLE;
	}

	@Override
	public ActionResultType func_225533_a_(BlockState state, World world, BlockPos pos, PlayerEntity player,
			Hand hand, BlockRayTraceResult hit) {
		// Paint is only shared on the server, and only when absorb did something other than PASS.
		ActionResultType result = Absorbables.absorb(world, pos, player, hand);
		if(result != ActionResultType.PASS && !world.field_72995_K) spreadPaint(world, pos, state);
		return result;
	}

	/** Copies the clicked cell's paint to the cells joined with it. */
	private static void spreadPaint(World world, BlockPos pos, BlockState state) {
		AbsorbableTileEntity clicked = Absorbables.at(world, pos);
		// Without a tile entity there is no paint to copy.
		if(clicked == null) return;
		for(AbsorbableTileEntity partner: partnersOf(world, pos, state))
			partner.copyPaintFrom(clicked.getAbsorbed(), clicked.getFace(), clicked.getFaces());
	}

	/**
	 * Paints one face of the clicked cell and of every cell joined with it, playing
	 * the sound once if anything changed.
	 */
	public static boolean paintFace(World world, BlockPos pos, BlockState state, Direction side,
			@Nullable Block worn) {
		AbsorbableTileEntity clicked = Absorbables.at(world, pos);
		if(clicked == null) return false;
		// The |= below keeps painting every partner after the first change, where a short-circuit
		// || would stop early.
		boolean changed = clicked.paintFace(side, worn);
		for(AbsorbableTileEntity partner: partnersOf(world, pos, state))
			changed |= partner.paintFace(side, worn);
		// The sound plays once at the clicked cell, not once per cell.
		if(changed) Absorbables.playApplySound(world, pos, worn);
		return changed;
	}

	/** The other cells of this one's group that are still in place. */
	private static List<AbsorbableTileEntity> partnersOf(World world, BlockPos pos, BlockState state) {
		AbsorbableCubeState cell = state.func_177229_b(STATE);
		// A single has no group, so it has no partners.
		if(!cell.isPart()) return Collections.emptyList();
		BlockPos[] group = AbsorbableCubes.groupOf(cell, state.func_177229_b(AXIS), pos);
		// cells[i] is the state expected at group[i], so both arrays are walked by the same index.
		AbsorbableCubeState[] cells = AbsorbableCubes.groupCells(cell);
		List<AbsorbableTileEntity> partners = new ArrayList<>(group.length - 1);
		for(int index = 0; index < group.length; index++) {
			if(group[index].equals(pos)) continue;
			// Positions broken or replaced since the group formed are skipped, so only intact
			// partners are returned.
			if(!isCell(state, world.func_180495_p(group[index]), cells[index])) continue;
			AbsorbableTileEntity partner = Absorbables.at(world, group[index]);
			if(partner != null) partners.add(partner);
		}
		return partners;
	}

	@Override
	public boolean isPortalableOnWholeFace(BlockState state, Direction face) {
		// Portals never cover a whole face of this block.
		return false;
	}

	@OnlyIn(Dist.CLIENT)
	@Override
	public void func_190948_a(ItemStack stack, IBlockReader world, List<ITextComponent> list,
			ITooltipFlag flag) {
		super.func_190948_a(stack, world, list, flag);
		// Adds the translated tooltip line after the default ones.
		ModUtil.addTooltip("portalmod_mod.absorbable_block", list);
	}

	@Override
	public BlockState func_196258_a(BlockItemUseContext context) {
		World world = context.func_195991_k();
		Direction clicked = context.func_196000_l();
		// The placed position minus the clicked face is the block that was clicked on.
		BlockPos againstPos = context.func_195995_a().func_177972_a(clicked.func_176734_d());
		BlockState against = world.func_180495_p(againstPos);
		PlayerEntity player = context.func_195999_j();
		// combining only happens when sneaking against another of these blocks
		if(against.func_177230_c() != this || player == null || !player.func_225608_bj_())
			return this.func_176223_P();

		AbsorbableCubeState cell = against.func_177229_b(STATE);
		Axis axis = against.func_177229_b(AXIS);
		// A horizontal face means placing beside; an up or down face means placing above or below,
		// and doubleState(true) marks the placed cell as the bottom one when clicking DOWN.
		boolean sideways = clicked.func_176740_k().func_176722_c();

		// above or below a single makes a double
		if(cell.isSingle() && !sideways) return this.func_176223_P().func_206870_a(STATE,
				AbsorbableCubeState.doubleState(clicked == Direction.DOWN));

		// beside a double makes a wall
		if(cell.isDouble() && sideways) {
			// The left flag comes only from the face: WEST or SOUTH clicks count as left.
			boolean left = clicked == Direction.WEST || clicked == Direction.SOUTH;
			// The cell above or below the placed one must be free for the second half of the wall;
			// if it isn't, or no spare is held, the later checks run and end at the default state.
			if(free(context, context.func_195995_a().func_177972_a(cell.getVerticalFacing()))
					&& AbsorbableCubes.hasSpare(player, this, context.func_195996_i(), WALL_COST))
				return this.func_176223_P()
						.func_206870_a(STATE, AbsorbableCubeState.wallState(cell.isBottom(), left))
						.func_206870_a(AXIS, clicked.func_176740_k());
		}

		// beside a single builds a floor
		if(cell.isSingle() && sideways) return floorPlacement(context, againstPos, clicked, player);

		// a wall's long side or a floor's top or bottom completes a cube
		if(cell.isWall() && sideways && clicked.func_176740_k() != axis)
			return cubePlacement(context, player, cell,
					axis, againstPos, AbsorbableCubeState.cubeState(cell.isBottom(),
							axis == Axis.Z ? !cell.isLeft()
									: clicked == Direction.NORTH,
							axis == Axis.Z ? clicked == Direction.WEST
									: cell.isLeft()));
		// Clicking a floor's top or bottom adds the cube's other layer; clicking DOWN makes it the
		// bottom layer.
		if(cell.isFloor() && !sideways) return cubePlacement(context, player, cell,
				axis, againstPos, AbsorbableCubeState.cubeState(clicked == Direction.DOWN,
						!cell.isBottom(), cell.isLeft()));

		// Every other case places a plain single.
		return this.func_176223_P();
	}

	/** A lone block next to another lone block joins it as a floor. */
	private BlockState floorPlacement(BlockItemUseContext context, BlockPos againstPos, Direction clicked,
			PlayerEntity player) {
		// Both sides across the clicked face are tried, because a floor is two lone cells beside
		// two free cells.
		Direction left = clicked.func_176746_e(), right = clicked.func_176735_f();
		boolean pairsLeft = isLoneCell(context, againstPos.func_177972_a(left))
				&& free(context, context.func_195995_a().func_177972_a(left));
		boolean pairsRight = isLoneCell(context, againstPos.func_177972_a(right))
				&& free(context, context.func_195995_a().func_177972_a(right));
		// No pairing side or no spare block means a plain single.
		if((!pairsLeft && !pairsRight) || !AbsorbableCubes.hasSpare(player, this, context.func_195996_i(), FLOOR_COST))
			return this.func_176223_P();
		// When both sides pair, the half of the block the click landed on picks the side.
		Direction across = pairsLeft && (!pairsRight || clickedToward(context, left)) ? left : right;
		BlockPos placed = context.func_195995_a(), beside = placed.func_177972_a(across);
		// For example, with the clicked cell at x=0,z=0, the placed cell at x=1,z=0 and the beside
		// cell at x=1,z=1, west is 1 <= 0, false, and south is 0 > 0, false.
		boolean west = placed.func_177958_n() <= Math.min(againstPos.func_177958_n(), beside.func_177958_n());
		boolean south = placed.func_177952_p() > Math.min(againstPos.func_177952_p(), beside.func_177952_p());
		return this.func_176223_P().func_206870_a(STATE, AbsorbableCubeState.floorState(south, west));
	}

	/**
	 * Finishing a cube: every cube cell that is neither the placed one nor part of
	 * the growing group must be free.
	 */
	private BlockState cubePlacement(BlockItemUseContext context, PlayerEntity player, AbsorbableCubeState grown,
			Axis axis, BlockPos againstPos, AbsorbableCubeState placed) {
		// The spare check comes first, so a player without spares gets a single without any scan
		// of the cube's cells.
		if(!AbsorbableCubes.hasSpare(player, this, context.func_195996_i(), CUBE_COST))
			return this.func_176223_P();
		// Cells already in the wall or floor being grown are taken as occupied by design, not as
		// blockers.
		List<BlockPos> growing = Arrays.asList(AbsorbableCubes.groupOf(grown, axis, againstPos));
		// The cube's origin comes from where and as what the new cell is placed, and every cube
		// cell is found from it.
		BlockPos origin = AbsorbableCubes.cubeOrigin(context.func_195995_a(), placed);
		for(AbsorbableCubeState other: AbsorbableCubeState.VALUES) {
			if(!other.isCube()) continue;
			BlockPos there = AbsorbableCubes.cubeCell(origin, other);
			if(there.equals(context.func_195995_a()) || growing.contains(there)) continue;
			// Any blocked cube cell turns the whole attempt into a plain single.
			if(!free(context, there)) return this.func_176223_P();
		}
		// The cube keeps the axis of the group it grew from.
		return this.func_176223_P().func_206870_a(STATE, placed).func_206870_a(AXIS, axis);
	}

	/**
	 * Fills in the rest of a combined group, carries its paint over and takes the
	 * spare blocks it cost.
	 */
	@Override
	public void func_180633_a(World world, BlockPos pos, BlockState state, @Nullable LivingEntity placer,
			ItemStack stack) {
		// Super runs first, then a single stops here, so only grouped placements fill cells and
		// charge spares.
		super.func_180633_a(world, pos, state, placer, stack);
		AbsorbableCubeState cell = state.func_177229_b(STATE);
		if(!cell.isPart()) return;
		BlockPos[] group = AbsorbableCubes.groupOf(cell, state.func_177229_b(AXIS), pos);
		AbsorbableCubeState[] cells = AbsorbableCubes.groupCells(cell);
		// The group's paint is read before any partner cell is rewritten, then put on every cell
		// below, including cells that were empty before.
		AbsorbableCubes.Paint paint = AbsorbableCubes.paintOf(world, group);
		for(int index = 0; index < group.length; index++) {
			if(group[index].equals(pos)) continue;
			// Each other position gets this state with its own group cell, written quietly.
			world.func_180501_a(group[index],
					state.func_206870_a(STATE, cells[index]), QUIETLY);
		}
		// the group's paint goes onto every cell
		if(paint != null) for(BlockPos there: group) paint.applyTo(world, there);
		// newly joined cells start out not unified
		for(BlockPos there: group) {
			// Every cell, the new one included, ends not unified.
			AbsorbableTileEntity joined = Absorbables.at(world, there);
			if(joined != null) joined.setUnified(false);
		}
		// Spares are taken only on the server and only from a player placer.
		if(!world.field_72995_K && placer instanceof PlayerEntity) AbsorbableCubes
			.takeSpare((PlayerEntity) placer, this, stack, spareCost(cell));
	}

	private static int spareCost(AbsorbableCubeState cell) {
		// Costs match the checks in placement: a double costs nothing, a cube three and a wall or
		// floor one.
		if(cell.isDouble()) return 0;
		if(cell.isCube()) return CUBE_COST;
		return cell.isWall() ? WALL_COST : FLOOR_COST;
	}

	/** Losing a partner drops a wall back to a double, and anything else to a single. */
	@Override
	public BlockState func_196271_a(BlockState state, Direction direction, BlockState neighbour, IWorld world,
			BlockPos pos, BlockPos neighbourPos) {
		AbsorbableCubeState cell = state.func_177229_b(STATE);
		if(!cell.isPart()) return state;
		Axis axis = state.func_177229_b(AXIS);
		// wanted is the cell this one needs in that direction; null means no partner lies that
		// way, so the change is ignored.
		AbsorbableCubeState wanted = AbsorbableCubes.partnerCell(cell, axis, direction);
		if(wanted == null || isCell(state, neighbour, wanted)) return state;
		// A wall cut off from its side partner keeps its vertical pair and becomes a double with
		// the same bottom flag; any other loss makes a single. Only this cell's own state changes
		// here.
		if(cell.isWall() && direction == AbsorbableCubes.wallLateral(cell, axis))
			return state.func_206870_a(STATE, AbsorbableCubeState.doubleState(cell.isBottom()));
		return state.func_206870_a(STATE, AbsorbableCubeState.SINGLE);
	}

	private static boolean isCell(BlockState state, BlockState neighbour, AbsorbableCubeState wanted) {
		// The block must be this exact block, not a subclass, with the same axis and the expected
		// cell state.
		return neighbour.func_177230_c() == state.func_177230_c()
				&& neighbour.func_177229_b(AXIS) == state.func_177229_b(AXIS)
				&& neighbour.func_177229_b(STATE) == wanted;
	}

	/** Set while a collapse clears a group, so the removals it causes don't collapse again. */
	private static boolean collapsing = false;

	/** Removing a unified cell clears the rest of its group. */
	@Override
	public void func_196243_a(BlockState state, World world, BlockPos pos, BlockState newState,
			boolean moved) {
		// Only server-side removals that swap in another block count; state changes within this
		// block, such as becoming a single, don't collapse anything.
		if(!world.field_72995_K && !collapsing && newState.func_177230_c() != this) {
			AbsorbableTileEntity cell = Absorbables.at(world, pos);
			// The tile entity is read before super runs, since super takes it away when the block
			// changes.
			if(cell != null && cell.isUnified()) collapse(world, pos, state);
		}
		super.func_196243_a(state, world, pos, newState, moved);
	}

	/**
	 * Partners are set straight to air, so they drop nothing of their own and the unified cell's
	 * drop stands for the group.
	 */
	private static void collapse(World world, BlockPos pos, BlockState state) {
		AbsorbableCubeState cell = state.func_177229_b(STATE);
		if(!cell.isPart()) return;
		BlockPos[] group = AbsorbableCubes.groupOf(cell, state.func_177229_b(AXIS), pos);
		AbsorbableCubeState[] cells = AbsorbableCubes.groupCells(cell);
		// Each partner removal calls back into the removal hook, which the flag makes return
		// without collapsing again.
		collapsing = true;
		try {
			for(int index = 0; index < group.length; index++) {
				if(group[index].equals(pos)) continue;
				if(isCell(state, world.func_180495_p(group[index]), cells[index]))
					world.func_180501_a(group[index], Blocks.field_150350_a.func_176223_P(), QUIETLY);
			}
		} finally {
			// Reset in finally, so an exception doesn't leave every later removal unable to
			// collapse.
			collapsing = false;
		}
	}

	/** A unified group drops as one item for the whole group. */
	@Override
	public List<ItemStack> func_220076_a(BlockState state, LootContext.Builder builder) {
		// The tile entity comes from the loot context; a null item from the group lookup also
		// falls back to the normal drops.
		Item whole = wholeGroupItem(state, builder.func_216019_b(LootParameters.field_216288_h));
		return whole == null ? super.func_220076_a(state, builder)
				: Collections.singletonList(new ItemStack(whole));
	}

	/** The group drop item, only when this cell's tile entity is unified. */
	@Nullable
	private static Item wholeGroupItem(BlockState state, @Nullable TileEntity tileEntity) {
		// Missing, foreign or not unified tile entities give null, meaning normal drops.
		if(!(tileEntity instanceof AbsorbableTileEntity)
				|| !((AbsorbableTileEntity) tileEntity).isUnified()) return null;
		return AbsorbableGroups.itemOf(state.func_177229_b(STATE));
	}

	/** Walls swap axis each quarter turn; other group cells turn their state clockwise. */
	@Override
	public BlockState func_185499_a(BlockState state, Rotation rotation) {
		AbsorbableCubeState cell = state.func_177229_b(STATE);
		int quarters = quartersOf(rotation);
		// Singles and doubles look the same from every side, so they stay as they are.
		if(quarters == 0 || cell.isDouble() || !cell.isPart()) return state;
		if(cell.isWall()) {
			// Each quarter turn swaps X and Z, and mirrors left and right when landing on Z; a
			// half turn from X goes to Z and mirrors, then back to X, leaving one mirror.
			for(int turn = 0; turn < quarters; turn++) {
				state = state.func_206870_a(AXIS,
						state.func_177229_b(AXIS) == Axis.X ? Axis.Z : Axis.X);
				if(state.func_177229_b(AXIS) == Axis.Z)
					state = state.func_206870_a(STATE,
							state.func_177229_b(STATE).mirrorLeftRight());
			}
			return state;
		}
		// Floors and cubes step their state clockwise once per quarter; counter-clockwise counts
		// as three steps.
		for(int turn = 0; turn < quarters; turn++)
			state = state.func_206870_a(STATE, state.func_177229_b(STATE).rotateClockwise());
		return state;
	}

	@Override
	public BlockState func_185471_a(BlockState state, Mirror mirror) {
		AbsorbableCubeState cell = state.func_177229_b(STATE);
		if(mirror == Mirror.NONE || cell.isDouble() || !cell.isPart()) return state;
		// FRONT_BACK flips the X direction, and LEFT_RIGHT flips Z.
		boolean acrossX = mirror == Mirror.FRONT_BACK;
		// Lying cells are tested first, so this branch wins over the wall and floor ones for them.
		if(cell.isLying()) {
			Direction end = cell.getLyingEnd();
			// A lying cell flips only when its end points along the axis being flipped.
			boolean flips = acrossX == (end.func_176740_k() == Axis.X);
			return flips ? state.func_206870_a(STATE, cell.mirrorLying()) : state;
		}
		if(cell.isWall()) {
			// A wall flips left and right only when its axis is the flipped one.
			boolean flips = acrossX == (state.func_177229_b(AXIS) == Axis.X);
			return flips ? state.func_206870_a(STATE, cell.mirrorLeftRight()) : state;
		}
		// Floors swap left and right across X and use mirrorUpDown across Z.
		if(cell.isFloor()) return state.func_206870_a(STATE,
				acrossX ? cell.mirrorLeftRight() : cell.mirrorUpDown());
		// All remaining group cells swap left and right across X, or north and south across Z.
		return state.func_206870_a(STATE,
				acrossX ? cell.mirrorLeftRight() : cell.mirrorNorthSouth());
	}

	/**
	 * Counts clockwise quarter turns; NONE falls to the default and gives 0.
	 */
	private static int quartersOf(Rotation rotation) {
		switch(rotation) {
		case CLOCKWISE_90:
			return 1;
		case CLOCKWISE_180:
			return 2;
		case COUNTERCLOCKWISE_90:
			return 3;
		default:
			return 0;
		}
	}

	private static boolean isLoneCell(BlockItemUseContext context, BlockPos pos) {
		BlockState state = context.func_195991_k().func_180495_p(pos);
		// Uses instanceof, so subclasses count here, unlike the exact match in isCell.
		return state.func_177230_c() instanceof AbsorbableCubeBlock
				&& state.func_177229_b(STATE).isSingle();
	}

	/** A cell can go where the block there can be replaced and the player may build. */
	private static boolean free(BlockItemUseContext context, BlockPos pos) {
		// The block at the position must be replaceable in this context, and a player, when
		// present, must be allowed to change it.
		if(!context.func_195991_k().func_180495_p(pos).func_196953_a(context)) return false;
		return context.func_195999_j() == null
				|| context.func_195991_k().func_175660_a(context.func_195999_j(), pos);
	}

	/** Whether the click landed on the half of the block facing the given direction. */
	private static boolean clickedToward(BlockItemUseContext context, Direction direction) {
		BlockPos pos = context.func_195995_a();
		Vector3d hit = context.func_221532_j();
		double along;
		switch(direction.func_176740_k()) {
		case X:
			along = hit.field_72450_a - pos.func_177958_n();
			break;
		case Y:
			along = hit.field_72448_b - pos.func_177956_o();
			break;
		default:
			along = hit.field_72449_c - pos.func_177952_p();
			break;
		}
		// The hit is in world coordinates, so subtracting the placed position gives where in that
		// block it landed; for WEST with hit x 5.3 and pos x 5, along is 0.3, not above 0.5,
		// matching the negative direction, so the result is true. Exactly 0.5 counts as the
		// negative half.
		return (along > 0.5) == (direction.func_176743_c() == AxisDirection.POSITIVE);
	}
}
