package net.mcreator.portalmodmod.block;

import java.util.List;
import java.util.function.UnaryOperator;

import net.mcreator.portalmodmod.event.PanelWrenchHandler;
import net.mcreator.portalmodmod.init.PortalmodModModBlocks;
import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.HorizontalBlock;
import net.minecraft.block.HorizontalFaceBlock;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.material.MaterialColor;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.RenderTypeLookup;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.item.ItemStack;
import net.minecraft.state.BooleanProperty;
import net.minecraft.state.DirectionProperty;
import net.minecraft.state.Property;
import net.minecraft.state.StateContainer;
import net.minecraft.state.properties.AttachFace;
import net.minecraft.state.properties.BlockStateProperties;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.Mirror;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.math.shapes.VoxelShapes;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.IWorld;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.portalmod.core.util.ModUtil;

/**
 * Vent block that connects to neighbouring vents and can be adjusted with a wrench.
 */
public class VentBlock extends Block {

	/**
	 * The face the vent is mounted against.
	 */
	public static final DirectionProperty MOUNT = DirectionProperty.func_196962_a("mount", Direction.values());

	public static final BooleanProperty NORTH = BlockStateProperties.field_208151_D;
	public static final BooleanProperty SOUTH = BlockStateProperties.field_208153_F;
	public static final BooleanProperty EAST = BlockStateProperties.field_208152_E;
	public static final BooleanProperty WEST = BlockStateProperties.field_208154_G;
	public static final BooleanProperty UP = BlockStateProperties.field_208149_B;
	public static final BooleanProperty DOWN = BlockStateProperties.field_208150_C;
	/**
	 * Lookup from Direction.ordinal() to that side's property; every SIDES[x.ordinal()] read
	 * relies on the static block below filling all six slots.
	 */
	private static final BooleanProperty[] SIDES = new BooleanProperty[6];

	// grille on the face opposite the mount
	public static final BooleanProperty GRILLE = BooleanProperty.func_177716_a("grille");
	// grille on the mount face
	public static final BooleanProperty GRILLE_BACK = BooleanProperty.func_177716_a("grille_back");

	// whether the vent carries a tile entity with severed sides
	public static final BooleanProperty MODIFIED = BooleanProperty.func_177716_a("modified");

	static{
		SIDES[Direction.DOWN.ordinal()] = DOWN;
		SIDES[Direction.UP.ordinal()] = UP;
		SIDES[Direction.NORTH.ordinal()] = NORTH;
		SIDES[Direction.SOUTH.ordinal()] = SOUTH;
		SIDES[Direction.WEST.ordinal()] = WEST;
		SIDES[Direction.EAST.ordinal()] = EAST;
	}

	public VentBlock(){
		super(AbstractBlock.Properties.func_200945_a(new Material.Builder(MaterialColor.field_151660_b).func_200506_i())
				.func_200947_a(SoundType.field_185852_e)
				.func_200948_a(1f, 10f)
				.func_226896_b_()
				.func_235828_a_((bs, br, bp) -> false));
		this.func_180632_j(field_176227_L.func_177621_b()
				.func_206870_a(MOUNT, Direction.DOWN)
				.func_206870_a(NORTH, false)
				.func_206870_a(SOUTH, false)
				.func_206870_a(EAST, false)
				.func_206870_a(WEST, false)
				.func_206870_a(UP, false)
				.func_206870_a(DOWN, false)
				.func_206870_a(GRILLE, false)
				.func_206870_a(GRILLE_BACK, false)
				.func_206870_a(MODIFIED, false)
		);
	}

	@Override
	protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder){
		super.func_206840_a(builder);
		// Every property given a value in the constructor's default state must be declared here,
		// or setting it there fails.
		builder.func_206894_a(MOUNT, NORTH, SOUTH, EAST, WEST, UP, DOWN, GRILLE, GRILLE_BACK, MODIFIED);
	}

	@OnlyIn(Dist.CLIENT)
	public static void registerRenderLayer(){
		RenderTypeLookup.setRenderLayer(PortalmodModModBlocks.VENT.get(), RenderType.func_228643_e_());
	}

	@Override
	@OnlyIn(Dist.CLIENT)
	public void func_190948_a(ItemStack itemstack, IBlockReader world, List<ITextComponent> list, ITooltipFlag flag){
		super.func_190948_a(itemstack, world, list, flag);
		ModUtil.addTooltip("portalmod_mod.vent", list);
	}

	public boolean func_200123_i(BlockState state, IBlockReader reader, BlockPos pos){
		return true;
	}

	public int func_200011_d(BlockState state, IBlockReader worldIn, BlockPos pos){
		return 0;
	}

	public VoxelShape func_199600_g(BlockState state, IBlockReader world, BlockPos pos){
		return VoxelShapes.func_197880_a();
	}

	@Override
	public VoxelShape func_220053_a(BlockState state, IBlockReader world, BlockPos pos, ISelectionContext context){
		Direction mount = state.func_177229_b(MOUNT);
		int connections = connectionMask(state);
		// connections along the run, leaving out the mount axis
		int runs = connections & ~(1 << mount.func_176734_d().ordinal()) & ~(1 << mount.ordinal());
		return VentShapes.forPose(mount, runs,
				state.func_177229_b(SIDES[mount.func_176734_d().ordinal()]),
				state.func_177229_b(SIDES[mount.ordinal()]));
	}

	/** Bitmask of the connected sides, indexed by {@link Direction#ordinal()}. */
	private static int connectionMask(BlockState state){
		// Bit n is the side with ordinal n. NORTH and EAST connected gives (1<<2)|(1<<5) = 36.
		int mask = 0;
		for(Direction side : Direction.values()){
			if(state.func_177229_b(SIDES[side.ordinal()])) mask |= 1 << side.ordinal();
		}
		return mask;
	}

	@Override
	public BlockState func_196258_a(BlockItemUseContext context){
		World world = context.func_195991_k();
		BlockPos pos = context.func_195995_a();
		Direction face = context.func_196000_l();

		// The block the player clicked, one step back through the clicked face.
		BlockState clicked = world.func_180495_p(pos.func_177972_a(face.func_176734_d()));
		// Default lie is opposite the player's horizontal facing. The branches below may replace
		// it.
		Direction lie = context.func_195992_f().func_176734_d();
		Direction mount;

		// Order matters: the first matching case wins. branchesFrom must be tested before
		// climbsFrom, because both accept the face opposite the mount; swapped, a horizontal vent
		// could never branch.
		Direction alongDouble = doubleCrossRun(clicked, face);
		if(alongDouble != null){
			// placed against the side of a double cross
			mount = alongDouble;
			lie = face.func_176734_d();
		}else if (clicked.func_177230_c() != this){
			// clicked something other than a vent
			mount = face.func_176734_d();
			Direction carried = mountCarryingOn(world, pos, mount);
			if(carried != null) mount = carried;
		}else if(branchesFrom(clicked, face)){
			// branching off a horizontally mounted vent
			mount = Direction.UP;
			lie = face.func_176734_d();
		}else if(dropsFrom(clicked, face)){
			// clicked the mount face of a vent that can drop through it
			mount = dropMount(clicked, context);
			lie = face.func_176734_d();
		}else if(climbsFrom(clicked, face)){
			// clicked the face opposite the vent's mount
			mount = climbMount(clicked, context);
			lie = face.func_176734_d();
		}else{
			// mounts at the same mount as the clicked vent
			mount = clicked.func_177229_b(MOUNT);
		}

		BlockState seed = lieAlong(func_176223_P().func_206870_a(MOUNT, mount), lie);
		// A freshly placed vent has no tile entity, so nothing is severed.
		return rebuild(world, pos, seed, (byte)0);
	}

	/**
	 * The mount for a vent placed against a horizontal face of a floor or ceiling
	 * double cross block, or null when the clicked block is no such double cross.
	 */
	private static Direction doubleCrossRun(BlockState clicked, Direction face){
		// Only floor or ceiling double crosses clicked on a horizontal face qualify; everything
		// else returns null.
		if(!isDoubleCross(clicked.func_177230_c()) || face.func_176740_k() == Direction.Axis.Y) return null;
		AttachFace against = clicked.func_177229_b(HorizontalFaceBlock.field_196366_M);
		if(against == AttachFace.WALL) return null;
		Direction facing = clicked.func_177229_b(HorizontalBlock.field_185512_D);
		// The boolean != acts as XOR: the rotated 1 and 3 variants swap which horizontal axis
		// counts as the lower one.
		boolean lower = (face.func_176740_k() == facing.func_176740_k()) != crossedDoubleCross(clicked.func_177230_c());
		// A ceiling double cross inverts the floor result, so the same face gives UP instead of
		// DOWN.
		return (lower == (against == AttachFace.FLOOR)) ? Direction.DOWN : Direction.UP;
	}

	/** Whether the block is any variant of the double cross vent. */
	private static boolean isDoubleCross(Block block){
		return block == PortalmodModModBlocks.VENT_DOUBLE_CROSS.get()
				|| block == PortalmodModModBlocks.VENT_DOUBLE_CROSS_ROTATED_1.get()
				|| block == PortalmodModModBlocks.VENT_DOUBLE_CROSS_ROTATED_2.get()
				|| block == PortalmodModModBlocks.VENT_DOUBLE_CROSS_ROTATED_3.get();
	}

	/** Whether the block is the rotated 1 or rotated 3 double cross variant. */
	private static boolean crossedDoubleCross(Block block){
		return block == PortalmodModModBlocks.VENT_DOUBLE_CROSS_ROTATED_1.get()
				|| block == PortalmodModModBlocks.VENT_DOUBLE_CROSS_ROTATED_3.get();
	}

	/**
	 * Returns whether the click starts a branch: the clicked vent is mounted
	 * horizontally, the face opposite its mount was clicked, and it has no single
	 * arm or only a vertical one.
	 */
	private static boolean branchesFrom(BlockState clicked, Direction face){
		Direction mount = clicked.func_177229_b(MOUNT);
		if(mount.func_176740_k() == Direction.Axis.Y || face != mount.func_176734_d()) return false;
		Direction arm = soleArm(clicked, mount);
		return arm == null || arm.func_176740_k() == Direction.Axis.Y;
	}

	/** Returns the shared mount of the neighbouring vents that could connect here if
	 * they all agree, null otherwise or when the given mount already joins a vent */
	private Direction mountCarryingOn(IWorld world, BlockPos pos, Direction surface){
		// A mount that already joins a neighbouring vent is kept unchanged.
		if(joinsAnything(world, pos, surface)) return null;
		Direction carried = null;
		for(Direction side : Direction.values()){
			BlockState neighbour = world.func_180495_p(pos.func_177972_a(side));
			if(neighbour.func_177230_c() != this) continue;
			Direction mount = neighbour.func_177229_b(MOUNT);
			if(!VentShapes.canConnect(mount, side)) continue;
			// Two connectable neighbours with different mounts give no carried mount. No
			// connectable neighbour at all also returns null.
			if(carried != null && carried != mount) return null;
			carried = mount;
		}
		return carried;
	}

	/**
	 * Returns true if the placed mount would join the vent system it's placed alongside.
	 */
	private boolean joinsAnything(IWorld world, BlockPos pos, Direction mount){
		for(Direction side : Direction.values()){
			if(!VentShapes.canConnect(mount, side)) continue;
			if(joins(world.func_180495_p(pos.func_177972_a(side)), mount, side)) return true;
		}
		return false;
	}

	/**
	 * Returns whether the mount face was clicked on a vent whose connections let it
	 * drop through that face.
	 */
	private static boolean dropsFrom(BlockState clicked, Direction face){
		Direction mount = clicked.func_177229_b(MOUNT);
		if(face != mount) return false;
		int across = 0;
		for(Direction side : Direction.values()){
			// Only sides the mount allows are counted, so flags on the mount axis never reach
			// canDrop.
			if(VentShapes.canConnect(mount, side) && clicked.func_177229_b(SIDES[side.ordinal()])) across |= 1 << side.ordinal();
		}
		return VentShapes.canDrop(mount, across);
	}

	/** Returns if the clicked face is the one opposite the vent's mount. */
	private static boolean climbsFrom(BlockState clicked, Direction face){
		return face == clicked.func_177229_b(MOUNT).func_176734_d();
	}

	/** The mount for a vent climbing from the clicked one: toward the clicked end of
	 * its sole arm, or the player's facing when it has none. */
	private static Direction climbMount(BlockState clicked, BlockItemUseContext context){
		Direction along = soleArm(clicked, clicked.func_177229_b(MOUNT));
		// No arm, or several arms, falls back to the player's horizontal facing.
		if(along == null) return context.func_195992_f();
		return clickedTowards(context, along) ? along : along.func_176734_d();
	}

	/** The mount for a vent dropping from the clicked one: its sole arm, falling back
	 * to the climbing mount. */
	private static Direction dropMount(BlockState clicked, BlockItemUseContext context){
		Direction arm = soleArm(clicked, clicked.func_177229_b(MOUNT));
		return arm != null ? arm : climbMount(clicked, context);
	}

	/** Whether the click landed on the half of the clicked block toward the given side. */
	private static boolean clickedTowards(BlockItemUseContext context, Direction side){
		BlockPos clicked = context.func_195995_a().func_177972_a(context.func_196000_l().func_176734_d());
		Vector3d hit = context.func_221532_j();
		double across;
		switch(side.func_176740_k()){
			case X:
				// across is the hit's offset inside the clicked block, 0 to 1. A hit at x 10.7 on
				// block 10 gives 0.7, so the click counts as toward EAST.
				across = hit.field_72450_a - clicked.func_177958_n();
				break;
			case Y:
				across = hit.field_72448_b - clicked.func_177956_o();
				break;
			default:
				across = hit.field_72449_c - clicked.func_177952_p();
				break;
		}
		// A hit exactly on the midpoint counts toward neither half.
		return side.func_176743_c() == Direction.AxisDirection.POSITIVE ? across > .5 : across < .5;
	}

	/**
	 * Returns the single connected side the mount allows, or null if there are none or several.
	 */
	private static Direction soleArm(BlockState state, Direction mount){
		Direction only = null;
		for(Direction side : Direction.values()){
			if(!VentShapes.canConnect(mount, side) || !state.func_177229_b(SIDES[side.ordinal()])) continue;
			// A second allowed arm means there is no sole arm.
			if(only != null) return null;
			only = side;
		}
		return only;
	}

	@Override
	public BlockState func_196271_a(BlockState state, Direction side, BlockState neighbour, IWorld world, BlockPos pos, BlockPos neighbourPos){
		// Rebuild this vent's connections from whatever now surrounds it.
		byte severed = 0;
		// Severed sides live only in the tile entity, which only MODIFIED vents have. A missing
		// tile entity severs nothing.
		if(state.func_177229_b(MODIFIED)){
			TileEntity te = world.func_175625_s(pos);
			if(te instanceof VentTileEntity) severed = ((VentTileEntity)te).getSevered();
		}
		return rebuild(world, pos, state, severed);
	}

	/**
	 * Recomputes a vent's mount and connection sides from the vents around it.
	 * Sides set in {@code severed} are never connected.
	 */
	BlockState rebuild(IWorld world, BlockPos pos, BlockState state, byte severed){
		// Remounting must happen before the loop, because which sides canConnect allows depends on
		// the mount. The corner check runs first and may turn a horizontal mount into UP.
		state = asCornerIfBranched(world, pos, state);
		state = asUprightIfStackedInside(world, pos, state);
		Direction mount = state.func_177229_b(MOUNT);
		BlockState out = state;
		int connections = 0;

		// join each side the mount allows where a neighbouring vent meets this one
		for(Direction side : Direction.values()){
			// A severed bit blocks its side even when a matching neighbour is there.
			boolean joined = VentShapes.canConnect(mount, side)
					&& (severed & (1 << side.ordinal())) == 0
					&& joins(world.func_180495_p(pos.func_177972_a(side)), mount, side);
			out = out.func_206870_a(SIDES[side.ordinal()], joined);
			if(joined) connections |= 1 << side.ordinal();
		}

		Direction riser = mount.func_176734_d();
		BlockState above = world.func_180495_p(pos.func_177972_a(riser));
		// An isolated vent still keeps one arm, so it gets a sole arm and can rise or drop.
		if(connections == 0){
			// nothing joined: lie along the arm of a vent above, or keep the existing lie
			Direction lie = climbArm(above, mount);
			if(lie == null) lie = laidAlong(state, mount);
			if(lie != null){
				out = out.func_206870_a(SIDES[lie.ordinal()], true);
				connections |= 1 << lie.ordinal();
			}
		}
		// rise into the vent opposite the mount
		boolean rising = VentShapes.canRise(mount, connections)
				&& (severed & (1 << riser.ordinal())) == 0
				&& rises(above, mount, out);
		out = out.func_206870_a(SIDES[riser.ordinal()], rising);

		// drop through the mount face only when not rising
		boolean dropping = !rising && VentShapes.canDrop(mount, connections)
				&& (severed & (1 << mount.ordinal())) == 0
				&& drops(world.func_180495_p(pos.func_177972_a(mount)), mount, out);
		return out.func_206870_a(SIDES[mount.ordinal()], dropping);
	}

	/** Whether this vent drops into the vent behind its mount face: that vent must be
	 * mounted on another axis, and this one must run straight through or have its
	 * sole arm on that vent's mount. */
	private boolean drops(BlockState below, Direction mount, BlockState self){
		if(below.func_177230_c() != this) return false;
		Direction wall = below.func_177229_b(MOUNT);
		if(wall.func_176740_k() == mount.func_176740_k()) return false;
		// a straight run always drops
		if(VentShapes.straightThrough(connectionMask(self) & ~(1 << mount.ordinal()) & ~(1 << mount.func_176734_d().ordinal())))
			return true;
		Direction arm = soleArm(self, mount);
		// With no straight run, this vent needs a sole arm, and the vent behind must be mounted on
		// that arm.
		return arm != null && wall == arm;
	}

	/** The side opposite the mount of a vent above this one that is mounted on another
	 * axis, if this mount allows connecting there. Null otherwise. */
	private Direction climbArm(BlockState above, Direction mount){
		if(above.func_177230_c() != this) return null;
		Direction wall = above.func_177229_b(MOUNT);
		if(wall.func_176740_k() == mount.func_176740_k()) return null;
		Direction arm = wall.func_176734_d();
		return VentShapes.canConnect(mount, arm) ? arm : null;
	}

	/** The first connected side the mount allows, or null. */
	private static Direction laidAlong(BlockState state, Direction mount){
		for(Direction side : Direction.values()){
			if(VentShapes.canConnect(mount, side) && state.func_177229_b(SIDES[side.ordinal()]))
				return side;
		}
		return null;
	}

	/** Connects the vent along the given side if its mount allows it. */
	static BlockState lieAlong(BlockState vent, Direction along){
		Direction mount = vent.func_177229_b(MOUNT);
		return VentShapes.canConnect(mount, along)
				? vent.func_206870_a(SIDES[along.ordinal()], true) : vent;
	}

	/** Whether the neighbouring vent meets this one along the given shared face. */
	private boolean joins(BlockState neighbour, Direction mount, Direction side){
		if(neighbour.func_177230_c() != this) return false;
		// Vents on the same mount always join. Otherwise the neighbour must turn into this one.
		return neighbour.func_177229_b(MOUNT) == mount || climbsInto(neighbour, mount, side);
	}

	/** Whether the neighbour is mounted on the shared side with its sole arm pointing
	 * opposite to this vent's mount. */
	private boolean climbsInto(BlockState neighbour, Direction mount, Direction side){
		if(neighbour.func_177229_b(MOUNT) != side) return false;
		Direction arm = soleArm(neighbour, side);
		return arm != null && arm.func_176734_d() == mount;
	}

	/** Whether the vent above continues this one's run upward. This vent needs a
	 * sole arm; a vent above on another axis must be mounted opposite that arm. */
	private boolean rises(BlockState above, Direction mount, BlockState self){
		if(above.func_177230_c() != this) return false;
		Direction arm = soleArm(self, mount);
		if(arm == null) return false;
		Direction other = above.func_177229_b(MOUNT);
		// When the vent above sits on another axis, it is enough for it to be mounted opposite
		// this vent's arm.
		if(other.func_176740_k() != mount.func_176740_k()) return other == arm.func_176734_d();
		// same axis: the vent above must face back with the same sole arm
		return other == mount.func_176734_d() && soleArm(above, other) == arm;
	}

	/**
	 * Remounts a horizontally mounted vent to UP when the vent in front of it,
	 * opposite its mount, is mounted UP.
	 */
	private BlockState asCornerIfBranched(IWorld world, BlockPos pos, BlockState state){
		Direction mount = state.func_177229_b(MOUNT);
		if(mount.func_176740_k() == Direction.Axis.Y) return state;
		BlockState outward = world.func_180495_p(pos.func_177972_a(mount.func_176734_d()));
		// Only a vent directly in front that is mounted UP triggers the remount.
		if(outward.func_177230_c() == this && outward.func_177229_b(MOUNT) == Direction.UP)
			return state.func_206870_a(MOUNT, Direction.UP);
		return state;
	}

	/**
	 * Remounts a vertically mounted vent with a sole arm onto that arm when the vent
	 * opposite its mount is mounted on that arm too.
	 */
	private BlockState asUprightIfStackedInside(IWorld world, BlockPos pos, BlockState state){
		Direction mount = state.func_177229_b(MOUNT);
		if(mount.func_176740_k() != Direction.Axis.Y) return state;
		Direction arm = soleArm(state, mount);
		if(arm == null) return state;
		BlockState stacked = world.func_180495_p(pos.func_177972_a(mount.func_176734_d()));
		// The sole arm is taken from the incoming state, before rebuild recomputes connections.
		if(stacked.func_177230_c() == this && stacked.func_177229_b(MOUNT) == arm)
			return state.func_206870_a(MOUNT, arm);
		return state;
	}

	public BlockState func_185499_a(BlockState state, Rotation rot){
		return turned(state, rot::func_185831_a);
	}

	public BlockState func_185471_a(BlockState state, Mirror mirror){
		return turned(state, mirror::func_185803_b);
	}

	/** The state with its mount and every side flag moved the way {@code turn} moves a direction. */
	private static BlockState turned(BlockState state, UnaryOperator<Direction> turn){
		BlockState out = state.func_206870_a(MOUNT, turn.apply(state.func_177229_b(MOUNT)));
		for(Direction side : Direction.values()){
			// Each side's flag moves to its turned side, so the flags stay attached to the same
			// physical neighbours.
			out = out.func_206870_a(SIDES[turn.apply(side).ordinal()], state.func_177229_b(SIDES[side.ordinal()]));
		}
		return out;
	}

	public boolean hasTileEntity(BlockState state){
		// only modified vents carry override data
		return state.func_177229_b(MODIFIED);
	}

	public TileEntity createTileEntity(BlockState state, IBlockReader world){
		return new VentTileEntity();
	}

	@Override
	public ActionResultType func_225533_a_(BlockState state, World world, BlockPos pos, PlayerEntity player, Hand hand, BlockRayTraceResult hit){
		// Non-wrench items pass, leaving the interaction to other handling.
		if(!PanelWrenchHandler.isWrench(player.func_184586_b(hand))) return ActionResultType.PASS;
		// The client only reports success; every state change happens on the server.
		if(world.field_72995_K) return ActionResultType.SUCCESS;
		Direction side = hit.func_216354_b();
		Direction mount = state.func_177229_b(MOUNT);
		// The face opposite the mount toggles the front grille and the mount face toggles the back
		// grille. Any other face severs that side. Flag 3 notifies neighbours and sends the change
		// to clients.
		if(side == mount.func_176734_d()){
			// front grille
			world.func_180501_a(pos, state.func_206870_a(GRILLE, !state.func_177229_b(GRILLE)), 3);
		}else if(side == mount){
			// back grille
			world.func_180501_a(pos, state.func_206870_a(GRILLE_BACK, !state.func_177229_b(GRILLE_BACK)), 3);
		}else{
			sever(world, pos, state, side);
		}
		PanelWrenchHandler.playWrenchSound(world, pos);
		return ActionResultType.SUCCESS;
	}

	/**
	 * Toggles whether a side is severed, marking the vent modified so it gets its tile
	 * entity. The mark is cleared again when {@link VentTileEntity#toggle} reports
	 * that no override is left.
	 */
	private void sever(World world, BlockPos pos, BlockState state, Direction side){
		if(!state.func_177229_b(MODIFIED)){
			// MODIFIED must be set first so the position gets a tile entity. The state is re-read
			// so rebuild starts from the stored value.
			world.func_180501_a(pos, state.func_206870_a(MODIFIED, true), 3);
			state = world.func_180495_p(pos);
		}
		TileEntity te = world.func_175625_s(pos);
		// Without a tile entity the vent stays MODIFIED with nothing toggled.
		if(!(te instanceof VentTileEntity)) return;
		boolean stillOverridden = ((VentTileEntity)te).toggle(side);
		byte severed = ((VentTileEntity)te).getSevered();
		BlockState rebuilt = rebuild(world, pos, state, severed)
				.func_206870_a(MODIFIED, stillOverridden);
		world.func_180501_a(pos, rebuilt, 3);
	}
}
