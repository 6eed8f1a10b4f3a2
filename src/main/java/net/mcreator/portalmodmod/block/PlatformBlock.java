/*
 * Defines a platform block mounted on one face, whose face is split into four quadrants that each
 * hold a PlatformFill, plus flags for sitting flush and for carrying a beam segment behind it.
 * Placement chooses the mount from a neighbouring platform, a beam, or the player's facing.
 * Placing the same item into an existing platform refills an empty quadrant. Using it with a beam
 * item toggles the segment, and items known to Platforms are laid onto it. Shapes come from
 * PlatformShapes, keyed by mount, fills, flush and beam. Portals are allowed only on DECK
 * quadrants of the mount face, and rotation and mirroring carry each quadrant's fill to wherever
 * its centre point moves.
 */
package net.mcreator.portalmodmod.block;

import java.util.function.UnaryOperator;

import javax.annotation.Nullable;

import net.mcreator.portalmodmod.api.HitPortalableBlock;
import net.mcreator.portalmodmod.event.PanelWrenchHandler;
import net.mcreator.portalmodmod.init.PortalmodModModBlocks;
import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.material.MaterialColor;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.RenderTypeLookup;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.BlockItem;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.item.ItemStack;
import net.minecraft.state.BooleanProperty;
import net.minecraft.state.DirectionProperty;
import net.minecraft.state.EnumProperty;
import net.minecraft.state.Property;
import net.minecraft.state.StateContainer;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.Mirror;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.Rotation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.math.shapes.VoxelShapes;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.IWorld;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.portalmod.common.blocks.FrameBlock;
import net.portalmod.common.sorted.platform.BeamBearer;
import net.portalmod.common.sorted.platform.PlatformBeamBlock;
import net.portalmod.core.util.ModUtil;

/**
 * Implements BeamBearer with the mount as its beam direction, so another platform sees this one as
 * a beam when choosing its mount.
 */
public class PlatformBlock extends Block implements HitPortalableBlock, BeamBearer {
    /** The face this platform is mounted on, like a sconce. */
    public static final DirectionProperty MOUNT = DirectionProperty.func_196962_a("mount", Direction.values());
    /** Meeting the wall flush, rather than standing proud of it. */
    public static final BooleanProperty FLUSH = BooleanProperty.func_177716_a("flush");
    /** A segment of platform beam runs down from the platform, where mounted on one. */
    public static final BooleanProperty BEAM = BooleanProperty.func_177716_a("beam");
    /** The beam is the rusty kind. */
    public static final BooleanProperty RUSTY_BEAM = BooleanProperty.func_177716_a("rusty_beam");
    private static final ResourceLocation RUSTY_PLATFORM_BEAM = new ResourceLocation("portalmod", "rusty_platform_beam");
    public static final BooleanProperty RUSTY_LAST = BooleanProperty.func_177716_a("rusty_last");
    /** One fill state per face quadrant. */
    public static final EnumProperty<PlatformFill>[] QUADRANTS = quadrantProperties();

    public PlatformBlock(AbstractBlock.Properties properties) {
        super(properties);
        // The default state is an upward, flush, fully decked platform with no beam. QUADRANTS is
        // a static field and is already built when this runs.
        BlockState state = this.field_176227_L.func_177621_b()
                .func_206870_a(MOUNT, Direction.UP)
                .func_206870_a(FLUSH, true)
                .func_206870_a(BEAM, false)
                .func_206870_a(RUSTY_BEAM, false)
                .func_206870_a(RUSTY_LAST, false);

        for (EnumProperty<PlatformFill> quadrant : QUADRANTS) {
            state = state.func_206870_a(quadrant, PlatformFill.DECK);
        }
        func_180632_j(state);
    }

    /**
     * Hardness 1 and blast resistance 10. The position predicate passed last answers false for
     * every block.
     */
    public static Properties properties(SoundType sound) {
        return Properties.func_200945_a(new Material.Builder(MaterialColor.field_151660_b).func_200506_i())
                .func_200947_a(sound)
                .func_200948_a(1f, 10f)
                .func_226896_b_()
                .func_235828_a_((bs, br, bp) -> false);
    }

    /**
     * Client-only. The two plain platforms draw in the cutout layer, while the absorbable one
     * accepts both the cutout and translucent layers.
     */
    @OnlyIn(Dist.CLIENT)
    public static void registerRenderLayer() {
        RenderTypeLookup.setRenderLayer(PortalmodModModBlocks.LUNECAST_PLATFORM.get(), RenderType.func_228643_e_());
        RenderTypeLookup.setRenderLayer(PortalmodModModBlocks.BLACKPLATE_PLATFORM.get(), RenderType.func_228643_e_());
        RenderTypeLookup.setRenderLayer(PortalmodModModBlocks.ABSORBABLE_PLATFORM.get(),
                layer -> layer == RenderType.func_228643_e_()
                        || layer == RenderType.func_228645_f_());
    }

    @SuppressWarnings("unchecked")
    private static EnumProperty<PlatformFill>[] quadrantProperties() {
        // Builds the four properties q0..q3. Index i is the quadrant number that
        // FaceQuadrants.quadrantAt returns, and the same number is decoded bit by bit in middleOf.
        EnumProperty<PlatformFill>[] properties = new EnumProperty[4];

        for (int quadrant = 0; quadrant < properties.length; quadrant++) {
            properties[quadrant] = EnumProperty.func_177709_a("q" + quadrant, PlatformFill.class);
        }
        return properties;
    }

    /**
     * Returns a fresh array, ordered by quadrant index, of the four fills read from the state.
     */
    public static PlatformFill[] fills(BlockState state) {
        PlatformFill[] fills = new PlatformFill[QUADRANTS.length];

        for (int quadrant = 0; quadrant < fills.length; quadrant++) {
            fills[quadrant] = state.func_177229_b(QUADRANTS[quadrant]);
        }
        return fills;
    }

    /**
     * Subtracts the block corner from the hit to get block-local coordinates. For example, a hit
     * at (10.3, 65.0, -2.2) on pos (10, 64, -3) becomes (0.3, 1.0, 0.8) before FaceQuadrants picks
     * the quadrant on the mount face.
     */
    public static int quadrantOf(BlockState state, BlockPos pos, Vector3d hit) {
        return FaceQuadrants.quadrantAt(state.func_177229_b(MOUNT), hit.func_178786_a(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p()));
    }

    @Override
    protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
        // MOUNT, FLUSH, BEAM, RUSTY_BEAM, RUSTY_LAST and all four quadrants must be registered
        // here, or the constructor's default state and every later read of them would fail.
        super.func_206840_a(builder);
        builder.func_206894_a(MOUNT);
        builder.func_206894_a(FLUSH);
        builder.func_206894_a(BEAM);
        builder.func_206894_a(RUSTY_BEAM);
        builder.func_206894_a(RUSTY_LAST);

        for (Property<?> quadrant : QUADRANTS) {
            builder.func_206894_a(quadrant);
        }
    }

    /**
     * The outline is rebuilt from the state on each call, so emptying a quadrant or adding a beam
     * changes what can be targeted.
     */
    @Override
    public VoxelShape func_220053_a(BlockState state, IBlockReader reader, BlockPos pos, ISelectionContext context) {
        return PlatformShapes.of(state.func_177229_b(MOUNT), fills(state), state.func_177229_b(FLUSH), state.func_177229_b(BEAM));
    }

    @Override
    public VoxelShape func_220071_b(BlockState state, IBlockReader reader, BlockPos pos, ISelectionContext context) {
        return PlatformShapes.collision(state.func_177229_b(MOUNT), fills(state), state.func_177229_b(FLUSH), state.func_177229_b(BEAM));
    }

    /**
     * An empty occlusion shape, a skylight pass-through of true and a light block of 0 keep the
     * partly open platform from darkening or culling what lies behind it.
     */
    @Override
    public VoxelShape func_199600_g(BlockState state, IBlockReader reader, BlockPos pos) {
        return VoxelShapes.func_197880_a();
    }

    @Override
    public boolean func_200123_i(BlockState state, IBlockReader reader, BlockPos pos) {
        return true;
    }

    @Override
    public int func_200011_d(BlockState state, IBlockReader worldIn, BlockPos pos) {
        return 0;
    }

    /**
     * Chooses the placed state from four cases in priority order: refill the existing platform,
     * copy a neighbouring platform's mount and flush, mount on a beam's axis, or face the player.
     */
    @Override
    public BlockState func_196258_a(BlockItemUseContext context) {
        World world = context.func_195991_k();
        BlockPos pos = context.func_195995_a();
        BlockState existing = world.func_180495_p(pos);

        // Aiming into a platform already here refills the quadrant aimed at.
        if (existing.func_177230_c() == this) {
            // This case is reached only when func_196253_a allowed the replacement, which means
            // the quadrant aimed at was NONE.
            int quadrant = quadrantOf(existing, pos, context.func_221532_j());
            return existing.func_206870_a(QUADRANTS[quadrant], PlatformFill.DECK);
        }

        Direction face = context.func_196000_l();
        // Without a player the platform counts as not sneaking and is placed flush. Sneaking
        // places it standing proud.
        boolean sneaking = context.func_195999_j() != null && context.func_195999_j().func_225608_bj_();

        // Placed against another platform off its mount axis: take over its mount and flush.
        BlockState against = world.func_180495_p(pos.func_177972_a(face.func_176734_d()));
        // The block clicked on is the one behind the clicked face. Copying applies only across
        // axes: clicking the side of a floor platform (mount UP, clicked face NORTH) copies UP,
        // while clicking its top face falls through to the later cases.
        if (against.func_177230_c() == this && against.func_177229_b(MOUNT).func_176740_k() != face.func_176740_k()) {
            return decked(against.func_177229_b(MOUNT), against.func_177229_b(FLUSH), world, pos);
        }

        // Placed against a beam running along the clicked face's axis: mount on that face.
        Direction beam = beamDirectionOf(against);
        // For example, a vertical beam clicked on its top (face UP, axis Y) gives mount UP.
        // Clicking its side fails the axis test, and the platform then faces the player.
        if (beam != null && beam.func_176740_k() == face.func_176740_k()) {
            return decked(face, !sneaking, world, pos);
        }

        // Otherwise it faces the player.
        return decked(context.func_196010_d().func_176734_d(), !sneaking, world, pos);
    }

    /**
     * Builds a fully decked state for the given mount and flush. BEAM is derived from the world,
     * so a segment exists from the start only when a real beam already stands behind the mount
     * face.
     */
    private BlockState decked(Direction mount, boolean flush, IWorld world, BlockPos pos) {
        BlockState state = this.func_176223_P()
                .func_206870_a(MOUNT, mount)
                .func_206870_a(FLUSH, flush);

        for (EnumProperty<PlatformFill> quadrant : QUADRANTS) {
            state = state.func_206870_a(quadrant, PlatformFill.DECK);
        }

        // RUSTY_BEAM is set only together with BEAM, so the rusty flag never stands alone.
        boolean beam = hasBeamBelow(state, world, pos);
        return state.func_206870_a(BEAM, beam)
                .func_206870_a(RUSTY_BEAM, beam && rustyBeamBelow(state, world, pos));
    }

    /**
     * Matches the block behind the mount face by registry name rather than by class.
     */
    private static boolean rustyBeamBelow(BlockState state, IWorld world, BlockPos pos) {
        BlockState below = world.func_180495_p(pos.func_177972_a(state.func_177229_b(MOUNT).func_176734_d()));
        return RUSTY_PLATFORM_BEAM.equals(below.func_177230_c().getRegistryName());
    }

    private static boolean isRustyBeamItem(ItemStack stack) {
        return RUSTY_PLATFORM_BEAM.equals(stack.func_77973_b().getRegistryName());
    }

    @Nullable
    private static Direction beamDirectionOf(BlockState state) {
        return state.func_177230_c() instanceof BeamBearer ? ((BeamBearer) state.func_177230_c()).getBeamDirection(state) : null;
    }

    /** @return true only when the block behind the face carries a beam laid along the mount axis. */
    public static boolean hasBeamBelow(BlockState state, IWorld world, BlockPos pos) {
        // "Below" means the block behind the mount face, one step opposite the mount. For a floor
        // platform (mount UP) that is the block underneath; for a platform mounted NORTH it is the
        // block to the south.
        Direction mount = state.func_177229_b(MOUNT);
        BlockState below = world.func_180495_p(pos.func_177972_a(mount.func_176734_d()));

        // Only platform beams and frames count as a beam below.
        if (!(below.func_177230_c() instanceof PlatformBeamBlock) && !(below.func_177230_c() instanceof FrameBlock)) return false;

        // Both the block type and the axis must match. With mount UP, a beam pointing DOWN or UP
        // counts, while one pointing EAST does not. A platform behind does not pass the type test
        // above.
        Direction beam = beamDirectionOf(below);
        return beam != null && beam.func_176740_k() == mount.func_176740_k();
    }

    @Override
    @Nullable
    public Direction getBeamDirection(BlockState state) {
        return state.func_177229_b(MOUNT);
    }

    /**
     * Reacts only to a change of the block behind the mount face that leaves a beam there. It then
     * turns the segment on and refreshes its rust, and any other change leaves the state as is,
     * including a segment toggled by hand.
     */
    @Override
    public BlockState func_196271_a(BlockState state, Direction facing, BlockState facingState, IWorld world, BlockPos pos, BlockPos facingPos) {
        if (facing == state.func_177229_b(MOUNT).func_176734_d() && hasBeamBelow(state, world, pos)) {
            return state.func_206870_a(BEAM, true)
                    .func_206870_a(RUSTY_BEAM, rustyBeamBelow(state, world, pos));
        }
        return state;
    }

    @Override
    public boolean func_196253_a(BlockState state, BlockItemUseContext context) {
        ItemStack held = context.func_195996_i();

        // With this platform's own item, a platform is replaceable only where the quadrant aimed
        // at is empty. That lets func_196258_a refill that one quadrant, and aiming at a filled
        // quadrant places nothing into it.
        if (held.func_77973_b() instanceof BlockItem && ((BlockItem) held.func_77973_b()).func_179223_d() == this) {
            return state.func_177229_b(QUADRANTS[quadrantOf(state, context.func_195995_a(), context.func_221532_j())]) == PlatformFill.NONE;
        }
        return super.func_196253_a(state, context);
    }

    /**
     * Handles clicks in order: a wrench passes so its own handler can act, a beam item toggles the
     * segment, a layable item is handed to Platforms.lay, and anything else falls to the default.
     */
    @Override
    public ActionResultType func_225533_a_(BlockState state, World world, BlockPos pos, PlayerEntity entity, Hand hand, BlockRayTraceResult hit) {
        ItemStack held = entity.func_184586_b(hand);

        // Wrench clicks are left to the wrench handler.
        if (PanelWrenchHandler.isWrench(held)) return ActionResultType.PASS;

        // A beam item toggles the beam segment, matching its rusty kind.
        if (PlatformBeamBlock.isBeamItem(held.func_77973_b())) {
            return toggleBeam(state, world, pos, entity, isRustyBeamItem(held));
        }
        // Platforms.lay receives the raw hit point, so it can work out which quadrant to fill from
        // it.
        if (Platforms.laidBy(held) != null) {
            Platforms.lay(world, new Platforms.Target(pos, state, hit.func_216347_e()), held);
            return ActionResultType.SUCCESS;
        }

        return super.func_225533_a_(state, world, pos, entity, hand, hit);
    }

    /**
     * The FAIL result for a real beam below keeps a hand toggle from contradicting the segment
     * that func_196271_a derives from the world.
     */
    private static ActionResultType toggleBeam(BlockState state, World world, BlockPos pos, PlayerEntity entity, boolean rusty) {
        // A real beam below decides the segment; it can't be toggled by hand.
        if (hasBeamBelow(state, world, pos)) return ActionResultType.FAIL;

        // A missing segment turns on, a segment of the same kind turns off, and a segment of the
        // other kind stays on but switches kind. For example, BEAM true and RUSTY_BEAM false used
        // with a rusty item gives beam true and rusty true.
        boolean beam = !state.func_177229_b(BEAM) || state.func_177229_b(RUSTY_BEAM) != rusty;

        // The state, message and sound are changed only on the server side. Both sides still
        // return SUCCESS, so the client shows the use.
        if (!world.field_72995_K) {
            // Flag 3 notifies neighbours and sends the change to clients.
            world.func_180501_a(pos,
                    state.func_206870_a(BEAM, beam)
                            .func_206870_a(RUSTY_BEAM, beam && rusty),
                    3);
            entity.func_146105_b(new TranslationTextComponent("actionbar.portalmod.platform." + (beam ? "beam" : "normal")), true);
            world.func_184133_a(null, pos, SoundEvents.field_187845_fY, SoundCategory.BLOCKS, 1f, 0.8f * ModUtil.randomSlightSoundPitch());
        }
        return ActionResultType.SUCCESS;
    }

    @Override
    public BlockState func_185499_a(BlockState state, Rotation rot) {
        // The mount direction is rotated by the vanilla rule. Quadrant centres turn about the
        // vertical axis through the block centre, where clockwise 90 maps (x, z) to (1 - z, x).
        return remap(state, rot.func_185831_a(state.func_177229_b(MOUNT)), point -> {
            switch (rot) {
                case CLOCKWISE_90:
                    // For example, (0.25, 0.5, 0.75) becomes (0.25, 0.5, 0.25), and y is always
                    // left alone.
                    return new Vector3d(1.0 - point.field_72449_c, point.field_72448_b, point.field_72450_a);
                case CLOCKWISE_180:
                    return new Vector3d(1.0 - point.field_72450_a, point.field_72448_b, 1.0 - point.field_72449_c);
                case COUNTERCLOCKWISE_90:
                    return new Vector3d(point.field_72449_c, point.field_72448_b, 1.0 - point.field_72450_a);
                default:
                    return point;
            }
        });
    }

    @Override
    public BlockState func_185471_a(BlockState state, Mirror mirrorIn) {
        // LEFT_RIGHT flips z and FRONT_BACK flips x. Any other mirror leaves both the points and
        // the mount where they are.
        return remap(state, mirrorIn.func_185803_b(state.func_177229_b(MOUNT)), point -> {
            switch (mirrorIn) {
                case LEFT_RIGHT:
                    return new Vector3d(point.field_72450_a, point.field_72448_b, 1.0 - point.field_72449_c);
                case FRONT_BACK:
                    return new Vector3d(1.0 - point.field_72450_a, point.field_72448_b, point.field_72449_c);
                default:
                    return point;
            }
        });
    }

    /** Move every part to where the transform puts it, re-deriving its quadrant on the face it now sits over. */
    private static BlockState remap(BlockState state, Direction mount, UnaryOperator<Vector3d> move) {
        // The new state starts with the old fills, and each old quadrant then writes its fill into
        // the new quadrant its moved centre falls in. When the move permutes the four quadrants,
        // every target is written exactly once.
        BlockState turned = state.func_206870_a(MOUNT, mount);

        for (int quadrant = 0; quadrant < QUADRANTS.length; quadrant++) {
            // Each centre is taken on the old mount's face, and its quadrant is found on the new
            // mount's face.
            Vector3d middle = move.apply(middleOf(state.func_177229_b(MOUNT), quadrant));
            turned = turned.func_206870_a(QUADRANTS[FaceQuadrants.quadrantAt(mount, middle)], state.func_177229_b(QUADRANTS[quadrant]));
        }
        return turned;
    }

    /**
     * Returns the centre of one quadrant in block-local coordinates, with the axis through the
     * face left at 0.5.
     */
    private static Vector3d middleOf(Direction mount, int quadrant) {
        double[] point = {0.5, 0.5, 0.5};
        Direction.Axis[] across = FaceQuadrants.acrossFace(mount.func_176740_k());

        for (int i = 0; i < 2; i++) {
            // Bit i of the quadrant number picks 0.75 or 0.25 along the i-th axis across the face,
            // and the axis ordinal (X, Y, Z in order) indexes the array. For quadrant 2 (binary
            // 10), across[0] gets 0.25 and across[1] gets 0.75.
            point[across[i].ordinal()] = (quadrant & (1 << i)) != 0 ? 0.75 : 0.25;
        }
        return new Vector3d(point[0], point[1], point[2]);
    }

    @Override
    public boolean isPortalableAt(BlockState state, BlockRayTraceResult hit, World world) {
        // Portals may sit only on the mount face, never on the platform's sides or back.
        if (hit.func_216354_b() != state.func_177229_b(MOUNT)) return false;

        // Only a DECK quadrant takes a portal, so NONE, MESH and the laid fills all refuse one.
        return state.func_177229_b(QUADRANTS[quadrantOf(state, hit.func_216350_a(), hit.func_216347_e())]) == PlatformFill.DECK;
    }

    /**
     * Whole-face portal placement needs all four quadrants to be DECK on the mount face.
     */
    @Override
    public boolean isPortalableOnWholeFace(BlockState state, Direction face) {
        if (face != state.func_177229_b(MOUNT)) return false;

        for (EnumProperty<PlatformFill> quadrant : QUADRANTS) {
            if (state.func_177229_b(quadrant) != PlatformFill.DECK) return false;
        }
        return true;
    }

    /**
     * Support is offered only on the mount face, where it depends on the fills and the flush flag;
     * every other face gets an empty shape.
     */
    @Override
    public VoxelShape getPortalableSupportShape(BlockState state, Direction face) {
        return face == state.func_177229_b(MOUNT) ? PlatformShapes.support(face, fills(state), state.func_177229_b(FLUSH)) : VoxelShapes.func_197880_a();
    }
}
