/*
 * Models blocks that push a plate out of one face of their cell, built from model-space pixel
 * boxes that are rolled by the deploy direction and the state's rotation, then turned to the
 * block's facing, with the resulting shapes, outline lines and cell lists cached in static maps
 * under integer keys. Outline, collision and ray-trace queries combine those cached shapes with
 * the tile entity's animation mode, deploy direction and progress. Portal placement looks up
 * PortalSurface records for plate cells or the housing and asks the panel whether the owning
 * screen accepts portals. Redstone edges start numbered waves that spread breadth-first through
 * touching panels, at once or on scheduled ticks, and a panel ignores any wave no newer than the
 * highest id it has recorded.
 */
package net.mcreator.portalmodmod.block;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Deque;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

import net.mcreator.portalmodmod.PortalmodModMod;
import net.mcreator.portalmodmod.api.HitPortalableBlock;
import net.mcreator.portalmodmod.compat.SlantedPortals;
import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockRenderType;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.DirectionalBlock;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.material.MaterialColor;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.ai.attributes.ModifiableAttributeInstance;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.item.ItemStack;
import net.minecraft.state.BooleanProperty;
import net.minecraft.state.DirectionProperty;
import net.minecraft.state.IntegerProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.Mirror;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.RayTraceContext;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.math.shapes.VoxelShapes;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.EmptyBlockReader;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.common.ForgeMod;
import net.portalmod.common.blocks.PortalableBlock;
import net.portalmod.core.util.ModUtil;

/**
 * Base block for panels that extend out of a face of their block and carry a
 * plate that portals can be placed on.
 */
public abstract class AnimatedPanelBlock extends Block implements HitPortalableBlock {
    /**
     * Block properties come from a freshly built material and a fixed sound type; the closing
     * lambda answers false for every state, reader and position, whatever that setting controls.
     */
    public AnimatedPanelBlock() {
        super(AbstractBlock.Properties.func_200945_a(new Material.Builder(MaterialColor.field_151660_b).func_200506_i())
                .func_200947_a(SoundType.field_235594_P_).func_200948_a(1.0F, 10.0F).func_226896_b_()
                .func_235828_a_((bs, br, bp) -> false));

        // Default state faces north with EXTENDED and BEAM false; ROTATION is left at the state
        // container's default, so a newly created panel starts retracted and unrotated.
        func_180632_j(this.field_176227_L.func_177621_b().func_206870_a(FACING, Direction.NORTH)
                .func_206870_a(EXTENDED, false).func_206870_a(BEAM, false));
    }

    // --- rendering --------------------------------------------------------

    @Override
    public boolean hasTileEntity(BlockState state) {
        // Every panel carries a tile entity; the animation mode, deploy direction, progress,
        // screens, power memory and wave bookkeeping read throughout this class all live on it.
        return true;
    }

    @Override
    public TileEntity createTileEntity(BlockState state, IBlockReader world) {
        return new AnimatedPanelTileEntity();
    }

    @Override
    public BlockRenderType func_149645_b(BlockState state) {
        // Animated entity-block rendering means the tile entity renderer draws the panel rather
        // than a baked block model.
        return BlockRenderType.ENTITYBLOCK_ANIMATED;
    }

    @Override
    public boolean func_200123_i(BlockState state, IBlockReader reader, BlockPos pos) {
        return true;
    }

    @Override
    public int func_200011_d(BlockState state, IBlockReader worldIn, BlockPos pos) {
        return 0;
    }

    @Override
    public VoxelShape func_199600_g(BlockState state, IBlockReader world, BlockPos pos) {
        return VoxelShapes.func_197880_a();
    }

    // --- shape -------------------------------------------------------------

    @Override
    public VoxelShape func_220053_a(BlockState state, IBlockReader world, BlockPos pos,
                                    ISelectionContext context) {
        // A missing tile entity is not an error here: resolveMode falls back to the family's
        // default mode, and the travelling check is simply skipped.
        AnimatedPanelTileEntity panel = getPanel(world, pos);
        boolean extended = state.func_177229_b(EXTENDED);
        PanelAnimationMode.Pose pose = resolveMode(panel).getPose(extended);
        // While the pose has no geometry, or the plate is still moving toward the EXTENDED value,
        // the outline is only the host shape, so a half-moved plate is never outlined.
        if (!pose.hasGeometry() || (panel != null && panel.isPanelTravelling(extended))) {
            return VoxelShapes.func_197868_b();
        }

        // Settled: the host block together with the deployed panel.
        int key = housedShapeKey(state, panel);
        VoxelShape housed = HOUSED_SHAPES.get(key);
        if (housed == null) {
            housed = VoxelShapes.func_197872_a(VoxelShapes.func_197868_b(), deployedShape(state, pos, panel));
            // putIfAbsent keeps the first union stored when two callers build the same key at
            // once; a caller that loses the race still returns its own union, built from the same
            // inputs.
            HOUSED_SHAPES.putIfAbsent(key, housed);
        }
        return housed;
    }

    /** The panel's plate and arms in the current pose. */
    protected VoxelShape deployedShape(BlockState state, BlockPos pos, AnimatedPanelTileEntity panel) {
        // Mode and direction come from the tile entity, or from the block's defaults when it is
        // null, before delegating to the static cached builder.
        PanelAnimationMode mode = resolveMode(panel);
        return deployedShape(mode, state.func_177229_b(EXTENDED),
                resolveDirection(mode, panel), state.func_177229_b(FACING), state.func_177229_b(ROTATION));
    }

    /** The plate alone in the current pose. Empty when that pose has none. */
    protected VoxelShape deployedPlateShape(BlockState state, AnimatedPanelTileEntity panel) {
        PanelAnimationMode mode = resolveMode(panel);
        return plateShape(mode, state.func_177229_b(EXTENDED),
                resolveDirection(mode, panel), state.func_177229_b(FACING), state.func_177229_b(ROTATION));
    }

    /**
     * Unions every plate prism of the pose after rolling and facing it; a pose with no plate
     * prisms leaves the starting empty shape, which is the empty result deployedPlateShape
     * promises. Its own map keeps plate entries apart from deployed shapes that share the same
     * shapeKey.
     */
    private static VoxelShape plateShape(PanelAnimationMode mode, boolean extended,
                                         PanelDeployDirection direction, Direction facing, int rotation) {
        int key = shapeKey(mode, extended, direction, facing, rotation);
        VoxelShape shape = PLATE_SHAPES.get(key);
        if (shape == null) {
            shape = VoxelShapes.func_197880_a();
            for (double[] prism : mode.getPose(extended).getPlate()) {
                shape = VoxelShapes.func_197872_a(shape, deployed(prism, direction, facing, rotation));
            }
            PLATE_SHAPES.putIfAbsent(key, shape);
        }
        return shape;
    }

    /**
     * Line endpoints outlining the plate and arms of the settled pose, six floats
     * per line in block units, or null when there is nothing to outline.
     */
    public float[] outlineLines(BlockState state, IBlockReader world, BlockPos pos) {
        AnimatedPanelTileEntity panel = getPanel(world, pos);
        boolean extended = state.func_177229_b(EXTENDED);
        PanelAnimationMode mode = resolveMode(panel);
        PanelAnimationMode.Pose pose = mode.getPose(extended);
        // Null in three cases: no geometry, plate still moving, or, checked next, a pose without
        // plate outline prisms, in which case its arms are not outlined either because the cached
        // builder is never reached.
        if (!pose.hasGeometry() || (panel != null && panel.isPanelTravelling(extended))) {
            return null;
        }

        if (pose.getPlateOutline().length == 0) {
            return null;
        }

        return outlineLines(mode, extended, resolveDirection(mode, panel),
                state.func_177229_b(FACING), state.func_177229_b(ROTATION));
    }

    /**
     * Outline prisms go in first, then arm boxes, each point rolled and faced before being
     * flattened. Example: one four-corner prism adds 12 lines and one arm box adds 12 more, so the
     * array holds 24 × 6 = 144 floats.
     */
    private static float[] outlineLines(PanelAnimationMode mode, boolean extended, PanelDeployDirection direction,
                                        Direction facing, int rotation) {
        int key = shapeKey(mode, extended, direction, facing, rotation);
        float[] cached = OUTLINE_LINES.get(key);
        if (cached != null) {
            return cached;
        }
        PanelAnimationMode.Pose pose = mode.getPose(extended);
        List<float[]> lines = new ArrayList<>();
        // The sum can exceed 3; roll and rolledDirection simply loop that many times, and four
        // quarter turns bring a box or direction back to where it began.
        int turns = direction.getQuarterTurns() + rotation;
        for (double[] prism : pose.getPlateOutline()) {
            addPrism(lines, prism, turns, facing);
        }
        for (double[] box : pose.getArms()) {
            addBox(lines, box, turns, facing);
        }
        // Flattened layout: line n occupies out[6n] to out[6n + 5] as x0, y0, z0, x1, y1, z1 in
        // block units.
        float[] out = new float[lines.size() * 6];
        for (int line = 0; line < lines.size(); line++) {
            System.arraycopy(lines.get(line), 0, out, line * 6, 6);
        }
        OUTLINE_LINES.putIfAbsent(key, out);
        return out;
    }

    /**
     * Unlike plateShape this also unions the arm prisms, so the housed outline shape shows the
     * arms while portal surfaces are built from the plate alone.
     */
    private static VoxelShape deployedShape(PanelAnimationMode mode, boolean extended,
                                            PanelDeployDirection direction, Direction facing, int rotation) {
        int key = shapeKey(mode, extended, direction, facing, rotation);
        VoxelShape shape = DEPLOYED_SHAPES.get(key);
        if (shape == null) {
            PanelAnimationMode.Pose pose = mode.getPose(extended);
            shape = VoxelShapes.func_197880_a();
            for (double[] prism : pose.getPlate()) {
                shape = VoxelShapes.func_197872_a(shape, deployed(prism, direction, facing, rotation));
            }
            for (double[] prism : pose.getArms()) {
                shape = VoxelShapes.func_197872_a(shape, deployed(prism, direction, facing, rotation));
            }
            DEPLOYED_SHAPES.putIfAbsent(key, shape);
        }

        return shape;
    }

    // Sized to the mode/pose/direction/facing/rotation space, so no two
    // combinations share a key.
    static int shapeKey(PanelAnimationMode mode, boolean extended,
                        PanelDeployDirection direction, Direction facing, int rotation) {
        // Mixed-radix key: each factor is the size of the next field, so every field must stay
        // inside its range (rotation 0 to 3) for keys to remain distinct. Example: mode ordinal 1,
        // extended, direction ordinal 0, facing ordinal 2, rotation 3 gives ((3·D + 0)·6 + 2)·4 +
        // 3 = 72·D + 11, where D is the number of deploy directions.
        return ((((mode.ordinal() * 2 + (extended ? 1 : 0)) * PanelDeployDirection.values().length
                + direction.ordinal()) * Direction.values().length + facing.ordinal()) * 4) + rotation;
    }

    /**
     * Widens shapeKey by MAX_SHAPE_VARIANTS and adds the state's variant. Example: shapeKey 11
     * with variant 1 gives 11 · 2 + 1 = 23; a variant of 2 or more would reach into the next key's
     * slots.
     */
    private int housedShapeKey(BlockState state, AnimatedPanelTileEntity panel) {
        PanelAnimationMode mode = resolveMode(panel);
        return shapeKey(mode, state.func_177229_b(EXTENDED),
                resolveDirection(mode, panel), state.func_177229_b(FACING), state.func_177229_b(ROTATION))
                * MAX_SHAPE_VARIANTS + shapeVariant(state);
    }

    /** The housed-shape cache key for a panel state. */
    static int deployedShapeKey(BlockState state, AnimatedPanelTileEntity panel) {
        // The state's block is cast directly, so callers must pass a panel state; any other block
        // throws a ClassCastException.
        AnimatedPanelBlock block = (AnimatedPanelBlock) state.func_177230_c();
        return block.housedShapeKey(state, panel);
    }

    /** How many shape variants this block's states use. */
    protected int shapeVariants() {
        // Subclasses with several variants raise this; housed and support-candidate keys reserve
        // only MAX_SHAPE_VARIANTS slots per key.
        return 1;
    }

    /** The shape variant a state uses, in {@code [0, shapeVariants())}. */
    protected int shapeVariant(BlockState state) {
        // Result feeds cache keys, so it must stay below MAX_SHAPE_VARIANTS and must not change
        // for a state over time.
        return 0;
    }

    // --- animation mode ----------------------------------------------------

    public static final DirectionProperty FACING = DirectionalBlock.field_176387_N;
    public static final BooleanProperty EXTENDED = BooleanProperty.func_177716_a("extended");
    /**
     * Quarter turns about the facing axis; every shape key and turn helper assumes values 0 to 3.
     */
    public static final IntegerProperty ROTATION = IntegerProperty.func_177719_a("rotation", 0, 3);
    public static final BooleanProperty BEAM = BooleanProperty.func_177716_a("beam");

    // Delay before a neighbouring panel follows a wave.
    private static final int PROPAGATION_DELAY_TICKS = 4;

    // Source of wave ids; a panel ignores waves older than the newest it has seen.
    private static long waveIdCounter = 0;

    // Slivers thinner than this are not counted as covering a cell.
    private static final double COLLAPSE_EPSILON = 0.03125;

    /**
     * These caches are static, shared by every panel block and every world, and nothing in this
     * class clears them; their keys come only from enum ordinals and small integers.
     */
    private static final Map<Integer, VoxelShape> DEPLOYED_SHAPES = new ConcurrentHashMap<>();
    private static final Map<Integer, VoxelShape> HOUSED_SHAPES = new ConcurrentHashMap<>();

    /** The plate, one shape per pose and deploy direction. */
    private static final Map<Integer, VoxelShape> PLATE_SHAPES = new ConcurrentHashMap<>();

    /** Line endpoints (in blocks) outlining each deployed shape. */
    private static final Map<Integer, float[]> OUTLINE_LINES = new ConcurrentHashMap<>();

    // Keyed by family, facing, rotation, shape variant and whether only far cells are wanted.
    private static final Map<Integer, List<BlockPos>> SUPPORT_CANDIDATES = new ConcurrentHashMap<>();

    // Offsets from a cell to every panel position whose plate could reach it.
    private static volatile List<BlockPos> REACHING_OFFSETS;

    /**
     * Half a model pixel, in sixteenths of a block, trimmed from each side of a box before its
     * cells are counted.
     */
    private static final double PIXEL_EPSILON = 0.5;

    // --- panel state --------------------------------------------------------

    /** A quarter turn about the facing axis: one per rotation. */
    static final int ROTATIONS = 4;

    /**
     * Two variant slots are reserved in housed-shape and support-candidate keys, whatever
     * shapeVariants() reports.
     */
    static final int MAX_SHAPE_VARIANTS = 2;

    /** The tile entity at the panel's origin, or null. */
    static AnimatedPanelTileEntity getPanel(IBlockReader world, BlockPos pos) {
        // Resolving any cell of a multi-cell panel to its origin first means every cell reads the
        // same tile entity; non-panel positions are read as given.
        BlockState state = world.func_180495_p(pos);
        if (state.func_177230_c() instanceof AnimatedPanelBlock) {
            pos = ((AnimatedPanelBlock) state.func_177230_c()).getPanelOrigin(state, pos);
        }
        TileEntity te = world.func_175625_s(pos);
        return te instanceof AnimatedPanelTileEntity ? (AnimatedPanelTileEntity) te : null;
    }

    /** The panel's animation mode, or the block's default without a tile entity. */
    private PanelAnimationMode resolveMode(AnimatedPanelTileEntity panel) {
        return panel == null ? defaultAnimationMode() : panel.getAnimationMode();
    }

    /** The deploy direction the mode actually uses for this panel. */
    private PanelDeployDirection resolveDirection(PanelAnimationMode mode, AnimatedPanelTileEntity panel) {
        // Without a tile entity the default deploy direction is used, and the mode may still
        // replace it through getEffectiveDirection.
        return mode.getEffectiveDirection(
                panel == null ? PanelDeployDirection.getDefault() : panel.getDeployDirection());
    }

    /** The mode a panel animates in when nothing has chosen another: its family's default. */
    public PanelAnimationMode defaultAnimationMode() {
        return PanelFamily.of(this).getDefaultMode();
    }

    /**
     * True when any mode of the block's family carries entities; only the worldless collision
     * query below uses it.
     */
    private boolean carriesEntities() {
        for (PanelAnimationMode mode : PanelFamily.of(this).getModes()) {
            if (mode.carriesEntities()) {
                return true;
            }
        }
        return false;
    }

    // --- portal-aware shapes ----------------------------------------------

    @Override
    public VoxelShape func_220071_b(BlockState state, IBlockReader world, BlockPos pos,
                                    ISelectionContext context) {
        // Queried without a world: include the travelling panel of a carrying mode.
        if (world == EmptyBlockReader.INSTANCE && !state.func_177229_b(EXTENDED) && carriesEntities()) {
            // Outward 0.0625 puts the extended EXTEND pose back by 15/16 of its travel. Example: a
            // travel of 1 block shifts every box by (1 − 0.0625) · 1 · 16 = 15 pixels toward the
            // block.
            return VoxelShapes.func_197872_a(VoxelShapes.func_197868_b(),
                    travellingShape(state, PanelAnimationMode.EXTEND, PanelDeployDirection.getDefault(), 0.0625));
        }
        // When PanelPortalOpening reports an opening for this position, state and context,
        // collision drops to the host shape alone.
        if (PanelPortalOpening.isOpen(pos, state, context)) {
            return VoxelShapes.func_197868_b();
        }

        VoxelShape settled = super.func_220071_b(state, world, pos, context);
        AnimatedPanelTileEntity panel = getPanel(world, pos);
        // A travelling panel's settled shape lacks the plate (the outline shape above returns only
        // the host then), so the moving plate is added at the distance PanelExtendPusher.travel
        // derives from the deploy progress.
        if (!settled.func_197766_b() && panel != null
                && panel.isPanelTravelling(state.func_177229_b(EXTENDED))) {
            PanelAnimationMode mode = panel.getAnimationMode();
            return VoxelShapes.func_197872_a(settled,
                    travellingShape(state, mode, panel.getDeployDirection(),
                            PanelExtendPusher.travel(mode, panel.getDeployProgress())));
        }
        return settled;
    }

    @Override
    public VoxelShape func_230335_e_(BlockState state, IBlockReader world, BlockPos pos) {
        return VoxelShapes.func_197868_b();
    }

    /** Always false: portalability is decided per hit by {@link #isPortalableAt}. */
    @Override
    public boolean isPortalableOnWholeFace(BlockState state, Direction side) {
        return false;
    }

    @Override
    public boolean isPortalableAt(BlockState state, BlockRayTraceResult hit, World world) {
        // The hit face and point decide it: a plate or housing surface there whose screen or
        // cavity accepts portals.
        return findPortalSurfaceAtHit(world, hit.func_216347_e(), hit.func_216354_b()) != null;
    }

    /**
     * The portalable plate on this support cell and face, otherwise the housing
     * surface there; {@code null} when neither exists.
     */
    public static PortalSurface findPortalSurfaceForSupport(World world, BlockPos supportPos, Direction face) {
        // A plate covering this support cell wins over the housing of the cell itself.
        PortalSurface plate = portalable(world, findPlateForSupport(world, supportPos, face));
        return plate != null ? plate : findHousingSurface(world, supportPos, face);
    }

    /**
     * Search order: the support cell, its six neighbours, then the farther candidates from
     * panelsThatCouldReach; the first panel offering a surface for exactly this cell and face
     * wins, so a nearer panel shadows a farther one.
     */
    private static PortalSurface findPlateForSupport(World world, BlockPos supportPos, Direction face) {
        PortalSurface surface = matchingSurface(world, supportPos, supportPos, face);
        if (surface != null) {
            return surface;
        }

        for (Direction direction : Direction.values()) {
            surface = matchingSurface(world, supportPos.func_177972_a(direction), supportPos, face);
            if (surface != null) {
                return surface;
            }
        }

        for (BlockPos panelPos : panelsThatCouldReach(supportPos)) {
            surface = matchingSurface(world, panelPos, supportPos, face);
            if (surface != null) {
                return surface;
            }
        }

        return null;
    }

    /**
     * Both the cell and the face must match; a surface for the same cell on another face is
     * ignored.
     */
    private static PortalSurface matchingSurface(World world, BlockPos panelPos, BlockPos supportPos, Direction face) {
        for (PortalSurface surface : getPortalSurfaces(world, panelPos)) {
            if (surface.supportPos.equals(supportPos) && surface.face == face) {
                return surface;
            }
        }
        return null;
    }

    /** The portalable surface a hit point is on: a plate, or else the housing. */
    public static PortalSurface findPortalSurfaceAtHit(World world, Vector3d hit, Direction face) {
        PortalSurface plate = portalable(world, findPlateAtHit(world, hit, face));
        // The housing fallback uses the cell behind the hit face rather than any plate lookup.
        return plate != null ? plate : findHousingSurface(world, hitCell(hit, face), face);
    }

    /** The cell just behind the hit face. */
    private static BlockPos hitCell(Vector3d hit, Direction face) {
        // Steps 0.001 block against the hit face's outward direction so a hit lying exactly on a
        // cell boundary lands in the cell that was hit. Example: a hit at z = 5.0 on a SOUTH face
        // gives z = 4.999, cell z 4.
        return new BlockPos(hit.field_72450_a + face.func_176734_d().func_82601_c() * 1e-3,
                hit.field_72448_b + face.func_176734_d().func_96559_d() * 1e-3,
                hit.field_72449_c + face.func_176734_d().func_82599_e() * 1e-3);
    }

    /** The plate the hit point lies on, or null. */
    public static PortalSurface findPlateAtHit(World world, Vector3d hit, Direction face) {
        PortalSurface surface = findPlateForSupport(world, hitCell(hit, face), face);
        // A surface found for the cell is still rejected when the point lies outside its piece, as
        // happens when a plate covers only part of the cell.
        return surface != null && surface.containsHit(hit, face) ? surface : null;
    }

    /**
     * Whether the plate, housing or slanted plate at a hit point accepts portals;
     * {@code null} when no panel surface is there.
     */
    public static Boolean platePortalabilityAtHit(World world, Vector3d hit, Direction face) {
        // Three-valued: true or false when a plate, a housing face or a slanted plate is found at
        // the hit, null when none is.
        PortalSurface surface = findPlateAtHit(world, hit, face);
        if (surface != null) {
            return portalable(world, surface) != null;
        }

        BlockPos cell = hitCell(hit, face);
        BlockState state = world.func_180495_p(cell);
        // Housing faces answer from findHousingSurface, which applies the cavity rules at the
        // origin.
        if (state.func_177230_c() instanceof AnimatedPanelBlock
                && ((AnimatedPanelBlock) state.func_177230_c()).isHousingFace(state, face)) {
            return findHousingSurface(world, cell, face) != null;
        }

        SlantedPlate ramp = findSlantedPlateAt(world, hit);
        // Slanted plates need the compatibility layer, every screen of the owner to be portalable,
        // and the run of slanted plates to hold a portal; the checks short-circuit in that order.
        return ramp == null ? null
                : SlantedPortals.isAvailable()
                && isSlantedPlatePortalable(world, ramp)
                && SlantedRun.of(world, ramp).canHoldPortal();
    }

    /** Whether every screen of the panel owning a slanted plate is portalable. */
    public static boolean isSlantedPlatePortalable(World world, SlantedPlate ramp) {
        // Every screen is asked with face UP; a panel with zero screens passes because the loop
        // never runs.
        BlockState state = world.func_180495_p(ramp.getOwnerPos());
        if (!(state.func_177230_c() instanceof AnimatedPanelBlock)) {
            return false;
        }
        AnimatedPanelBlock block = (AnimatedPanelBlock) state.func_177230_c();
        for (int screenIndex = 0; screenIndex < block.screenCount(); screenIndex++) {
            if (!block.isPlatePortalable(world, ramp.getOwnerPos(), Direction.UP, screenIndex)) {
                return false;
            }
        }
        return true;
    }

    /** A model-pixel point turned by the state's rotation and facing, in block units. */
    static Vector3d facePoint(double[] local, BlockState state) {
        // Example: local (8, 16, 0) with rotation 0 and facing NORTH stays as it is and becomes
        // (0.5, 1, 0) in block units.
        double[] p = turnPoint(local, state.func_177229_b(ROTATION), state.func_177229_b(FACING));
        return new Vector3d(p[0] / 16.0, p[1] / 16.0, p[2] / 16.0);
    }

    /** The part of a panel's plate inside one cell, relative to that cell. */
    static VoxelShape plateShapeInCell(World world, BlockPos panelPos, BlockPos cell) {
        // Works from any cell of the panel: it resolves the origin, takes the origin's plate and
        // clips it to the target cell's offset, so the result is in that cell's own 0 to 1 space.
        BlockState state = world.func_180495_p(panelPos);
        if (!(state.func_177230_c() instanceof AnimatedPanelBlock)) {
            return VoxelShapes.func_197880_a();
        }

        BlockPos originPos = ((AnimatedPanelBlock) state.func_177230_c()).getPanelOrigin(state, panelPos);
        BlockState originState = originPos.equals(panelPos) ? state : world.func_180495_p(originPos);
        if (!(originState.func_177230_c() instanceof AnimatedPanelBlock)) {
            return VoxelShapes.func_197880_a();
        }

        VoxelShape plate = ((AnimatedPanelBlock) originState.func_177230_c())
                .deployedPlateShape(originState, getPanel(world, originPos));
        return clipToCell(plate, cell.func_177973_b(originPos));
    }

    /** The slanted plate containing a point, searched from neighbouring and reaching panels. */
    public static SlantedPlate findSlantedPlateAt(World world, Vector3d hit) {
        // Order: the six neighbours, then the cell itself, then farther reaching panels; the first
        // slanted plate containing the point is returned.
        BlockPos cell = new BlockPos(hit);
        for (Direction direction : Direction.values()) {
            SlantedPlate state = SlantedPlate.of(world, cell.func_177972_a(direction));
            if (state != null && state.contains(hit)) {
                return state;
            }
        }
        SlantedPlate own = SlantedPlate.of(world, cell);
        if (own != null && own.contains(hit)) {
            return own;
        }
        for (BlockPos panelPos : panelsThatCouldReach(cell)) {
            SlantedPlate state = SlantedPlate.of(world, panelPos);
            if (state != null && state.contains(hit)) {
                return state;
            }
        }
        return null;
    }

    /**
     * Asks the owning panel which screen owns the support cell, with no hit point, and whether
     * that screen takes portals on the surface's face; returns the same surface or null.
     */
    private static PortalSurface portalable(World world, PortalSurface surface) {
        if (surface == null) {
            return null;
        }
        BlockState state = world.func_180495_p(surface.getPanelPos());
        if (!(state.func_177230_c() instanceof AnimatedPanelBlock)) {
            return null;
        }
        int screenIndex = ((AnimatedPanelBlock) state.func_177230_c()).screenIndexForCell(
                world, state, surface.getPanelPos(), surface.getSupportPos());
        return ((AnimatedPanelBlock) state.func_177230_c()).isPlatePortalable(
                world, surface.getPanelPos(), surface.getFace(), screenIndex)
                ? surface : null;
    }

    public boolean isPlatePortalable(World world, BlockPos panelPos, Direction face, int screenIndex) {
        // Default accepts every plate; subclasses that carry screens can answer through
        // isScreenPortalable.
        return true;
    }

    protected final boolean isScreenPortalable(World world, BlockPos panelPos, Direction face, int screenIndex) {
        // A missing tile entity means no; otherwise the screen needs a custom texture and a block
        // whose default state is portalable on the screen face's direction.
        AnimatedPanelTileEntity panel = getPanel(world, panelPos);
        if (panel == null) {
            return false;
        }

        PanelScreen screen = panel.getScreen(screenIndex);
        return screen.getTexture().isCustom() && screen.getBlock() != null
                && PortalableBlock.isPortalable(screen.getBlock().func_176223_P(), screen.getFace().getDirection(), world);
    }

    /**
     * Gates housing faces, cavity painting and plate screens; while false, clicks go straight to
     * the superclass.
     */
    public boolean isPaintable() {
        return false;
    }

    /** Whether the plate takes screens; defaults to {@link #isPaintable}. */
    public boolean isPlatePaintable() {
        return isPaintable();
    }

    /** Whether the housing's cavity block accepts a portal on this face. */
    public boolean isHousingPortalable(World world, BlockPos panelPos, Direction face) {
        // The housing takes a portal only when the block is paintable, the cavity is shown, and
        // the cavity block's default state is portalable on the face.
        if (!isPaintable()) {
            return false;
        }

        AnimatedPanelTileEntity panel = getPanel(world, panelPos);
        if (panel == null || panel.isCavityHidden() || panel.getCavityBlock() == null) {
            return false;
        }
        return PortalableBlock.isPortalable(panel.getCavityBlock().func_176223_P(), face, world);
    }

    /** Whether a face of this block belongs to the housing rather than the panel. */
    public boolean isHousingFace(BlockState state, Direction face) {
        // Once paintable, every side other than FACING is housing; the facing side belongs to the
        // panel.
        return isPaintable() && face != state.func_177229_b(FACING);
    }

    /** The housing surface of a panel cell on this face, or null when it is not portalable. */
    public static PortalSurface findHousingSurface(World world, BlockPos supportPos, Direction face) {
        // Housing surfaces cover the whole support cell and are owned by the origin, so
        // portalability is judged on the origin's tile entity even when another cell was hit.
        BlockState state = world.func_180495_p(supportPos);
        if (!(state.func_177230_c() instanceof AnimatedPanelBlock)) {
            return null;
        }

        AnimatedPanelBlock block = (AnimatedPanelBlock) state.func_177230_c();
        if (!block.isHousingFace(state, face)) {
            return null;
        }

        BlockPos originPos = block.getPanelOrigin(state, supportPos);
        BlockState originState = originPos.equals(supportPos) ? state : world.func_180495_p(originPos);
        if (!(originState.func_177230_c() instanceof AnimatedPanelBlock)
                || !((AnimatedPanelBlock) originState.func_177230_c()).isHousingPortalable(world, originPos, face)) {
            return null;
        }

        return new PortalSurface(originPos, supportPos, face, VoxelShapes.func_197868_b());
    }

    // --- paintable screens --------------------------------------------------

    /** How many {@link PanelScreen}s this panel carries, as declared by its family. */
    public final int screenCount() {
        return PanelFamily.of(this).getScreenCount();
    }

    /** Which screen owns {@code cell}, optionally refined by the hit point. */
    protected int screenIndexAt(World world, BlockState state, BlockPos originPos, BlockPos cell, Vector3d hit) {
        // Default is a single screen; subclasses with several map the cell and, when given, the
        // hit point to an index below screenCount().
        return 0;
    }

    protected final int screenIndexForCell(World world, BlockState state, BlockPos originPos, BlockPos cell) {
        // Passes a null hit point, so every override of screenIndexAt must accept null.
        return screenIndexAt(world, state, originPos, cell, null);
    }

    public static PanelScreens.Target screenTargetAt(World world, BlockPos panelPos, BlockPos cell) {
        return screenTargetAt(world, panelPos, cell, null);
    }

    public static PanelScreens.Target screenTargetAt(World world, BlockPos panelPos, BlockPos cell,
                                                     Vector3d hit) {
        // Any panel cell resolves to its origin; the index is asked of the addressed cell's block
        // using the origin's state.
        BlockState state = world.func_180495_p(panelPos);
        if (!(state.func_177230_c() instanceof AnimatedPanelBlock)) {
            return null;
        }

        AnimatedPanelBlock block = (AnimatedPanelBlock) state.func_177230_c();
        BlockPos originPos = block.getPanelOrigin(state, panelPos);
        BlockState originState = originPos.equals(panelPos) ? state : world.func_180495_p(originPos);
        if (!(originState.func_177230_c() instanceof AnimatedPanelBlock)) {
            return null;
        }

        return new PanelScreens.Target(originPos, block.screenIndexAt(world, originState, originPos, cell, hit));
    }

    @Override
    public ActionResultType func_225533_a_(BlockState state, World world, BlockPos pos, PlayerEntity player,
                                           Hand hand, BlockRayTraceResult hit) {
        // Paintable panels try the housing first (side faces, then the open alcove on the facing
        // side), then plate screens; anything unhandled goes to the superclass.
        if (!isPaintable()) {
            return super.func_225533_a_(state, world, pos, player, hand, hit);
        }

        // A click on the housing paints its cavity, outside or inside; otherwise the plate.
        PanelHousingSurface housing = null;
        if (isSideOfHousing(state, pos, hit)) {
            housing = PanelHousingSurface.OUTSIDE;
        } else if (isOpenAlcove(state, world, pos, hit)) {
            housing = PanelHousingSurface.INSIDE;
        }

        if (housing != null) {
            ActionResultType result = PanelScreens.applyCavity(
                    world, getPanelOrigin(state, pos), housing, player, hand);
            // A PASS from cavity painting falls back to the superclass; the plate is not tried for
            // a housing click.
            return result != ActionResultType.PASS
                    ? result : super.func_225533_a_(state, world, pos, player, hand, hit);
        }

        if (!isPlatePaintable()) {
            return super.func_225533_a_(state, world, pos, player, hand, hit);
        }

        // The screen is chosen from the clicked cell, with the point refined to where the look ray
        // meets a slanted plate if the origin owns one.
        return PanelScreens.apply(world, screenTargetAt(world, pos, pos,
                pointedAt(world, player, getPanelOrigin(state, pos), hit, reachOf(player))),
                player, hand);
    }

    /** A click on the facing side of the block while the panel is out of its housing. */
    private static boolean isOpenAlcove(BlockState state, World world, BlockPos pos,
                                        BlockRayTraceResult hit) {
        // Only facing-side hits count, within the cell widened by COLLAPSE_EPSILON on every side,
        // and only when the current pose is not housed. Example: a fraction of 1.02 passes, 1.04
        // fails the 1.03125 limit.
        if (hit.func_216354_b() != state.func_177229_b(FACING)) {
            return false;
        }

        Vector3d fraction = hit.func_216347_e().func_178786_a(pos.func_177958_n(), pos.func_177956_o(),
                pos.func_177952_p());
        if (fraction.field_72450_a < -COLLAPSE_EPSILON || fraction.field_72450_a > 1 + COLLAPSE_EPSILON
                || fraction.field_72448_b < -COLLAPSE_EPSILON || fraction.field_72448_b > 1 + COLLAPSE_EPSILON
                || fraction.field_72449_c < -COLLAPSE_EPSILON || fraction.field_72449_c > 1 + COLLAPSE_EPSILON) {
            return false;
        }

        AnimatedPanelTileEntity panel = getPanel(world,
                ((AnimatedPanelBlock) state.func_177230_c()).getPanelOrigin(state, pos));
        return panel != null && !panel.getAnimationMode().getPose(state.func_177229_b(EXTENDED)).isHoused();
    }

    /** A click on any side of the block other than the facing one. */
    private static boolean isSideOfHousing(BlockState state, BlockPos pos, BlockRayTraceResult hit) {
        // Same widened bounds as the alcove test, for non-facing sides, with no pose check, so
        // housing sides count in every pose.
        if (hit.func_216354_b() == state.func_177229_b(FACING)) {
            return false;
        }

        Vector3d fraction = hit.func_216347_e().func_178786_a(pos.func_177958_n(), pos.func_177956_o(),
                pos.func_177952_p());
        return fraction.field_72450_a >= -COLLAPSE_EPSILON && fraction.field_72450_a <= 1 + COLLAPSE_EPSILON
                && fraction.field_72448_b >= -COLLAPSE_EPSILON && fraction.field_72448_b <= 1 + COLLAPSE_EPSILON
                && fraction.field_72449_c >= -COLLAPSE_EPSILON && fraction.field_72449_c <= 1 + COLLAPSE_EPSILON;
    }

    /**
     * Ray-traces deployed plates between the ray's start and {@code found} (or the
     * ray's end), returning the first plate hit or null.
     */
    public static BlockRayTraceResult clipDeployedPlates(World world, RayTraceContext context,
                                                         BlockRayTraceResult found) {
        // Traces a second time from the ray start up to the block already found (or the ray's
        // end), visiting each cell on the way and testing only deployed plate shapes, so a plate
        // standing in front of that block is reported instead.
        Vector3d from = context.func_222253_b();
        Vector3d to = found == null ? context.func_222250_a() : found.func_216347_e();

        RayTraceContext upToTheHit = new RayTraceContext(from, to,
                RayTraceContext.BlockMode.COLLIDER, RayTraceContext.FluidMode.NONE, null);
        return IBlockReader.func_217300_a(upToTheHit,
                (ctx, pos) -> {
                    VoxelShape plate = deployedPlateShapeAt(world, pos);
                    // Cells without a plate answer null so the walk moves on; the first clip that
                    // meets a plate ends it, and the miss handler gives null overall.
                    return plate.func_197766_b() ? null : plate.func_212433_a(from, to, pos);
                },
                ctx -> null);
    }

    private static VoxelShape deployedPlateShapeAt(World world, BlockPos pos) {
        // Flat plates are checked before slanted ones for each cell.
        PortalSurface surface = plateAt(world, pos);
        if (surface != null) {
            return surface.getShape();
        }
        return slantedPlateShapeAt(world, pos);
    }

    /**
     * Neighbours first, then farther reaching panels; a candidate only counts when SlantedPlate.of
     * reports a slanted plate for it.
     */
    private static VoxelShape slantedPlateShapeAt(World world, BlockPos pos) {
        for (Direction direction : Direction.values()) {
            VoxelShape shape = slantedPlateOwnedFrom(world, pos.func_177972_a(direction), pos);
            if (!shape.func_197766_b()) {
                return shape;
            }
        }
        for (BlockPos panelPos : panelsThatCouldReach(pos)) {
            VoxelShape shape = slantedPlateOwnedFrom(world, panelPos, pos);
            if (!shape.func_197766_b()) {
                return shape;
            }
        }
        return VoxelShapes.func_197880_a();
    }

    private static VoxelShape slantedPlateOwnedFrom(World world, BlockPos panelPos, BlockPos pos) {
        return SlantedPlate.of(world, panelPos) == null ? VoxelShapes.func_197880_a()
                : plateShapeInCell(world, panelPos, pos);
    }

    /** The panel whose deployed plate lies in this cell, or null. */
    public static BlockPos findPanelDeployedInto(World world, BlockPos pos) {
        PortalSurface surface = plateAt(world, pos);
        return surface == null ? null : surface.getPanelPos();
    }

    /** The panel whose flat or slanted plate lies in this cell, or null. */
    private static BlockPos findPanelPlatedInto(World world, BlockPos pos) {
        // Falls back from flat plates to slanted ones, checking neighbours before farther reaching
        // panels.
        BlockPos panelPos = findPanelDeployedInto(world, pos);
        if (panelPos != null) {
            return panelPos;
        }

        for (Direction direction : Direction.values()) {
            BlockPos neighbour = pos.func_177972_a(direction);
            if (!slantedPlateOwnedFrom(world, neighbour, pos).func_197766_b()) {
                return neighbour;
            }
        }
        for (BlockPos candidate : panelsThatCouldReach(pos)) {
            if (!slantedPlateOwnedFrom(world, candidate, pos).func_197766_b()) {
                return candidate;
            }
        }
        return null;
    }

    /** The panel whose plate the player's look ray meets, or the clicked panel. */
    public static BlockPos findPanelUnderRay(World world, PlayerEntity player, Vector3d stoppedAt,
                                             BlockPos clicked) {
        PanelScreens.Target target = findScreenUnderRay(world, player, stoppedAt, clicked);
        return target == null ? null : target.getPanelPos();
    }

    /** The screen a click goes to. */
    public static PanelScreens.Target findScreenUnderRay(World world, PlayerEntity player, Vector3d stoppedAt,
                                                         BlockPos clicked) {
        return findScreenUnderRay(world, player, stoppedAt, clicked, reachOf(player));
    }

    public static PanelScreens.Target findScreenUnderRay(World world, PlayerEntity player, Vector3d stoppedAt,
                                                         BlockPos clicked, double reach) {
        // The ray runs from the eyes to stoppedAt, or reach blocks along the look vector when that
        // is null.
        Vector3d from = player.func_174824_e(1.0F);
        Vector3d to = stoppedAt != null ? stoppedAt
                : from.func_178787_e(player.func_70676_i(1.0F).func_186678_a(reach));
        RayTraceContext context = new RayTraceContext(from, to, RayTraceContext.BlockMode.OUTLINE,
                RayTraceContext.FluidMode.NONE, player);

        // Deployed plates have no block shape of their own, so trace them separately.
        BlockRayTraceResult hit = clipDeployedPlates(world, context, null);
        // Plates are tried before the clicked block, so a plate in front of another panel takes
        // the click.
        BlockPos onPlate = hit == null ? null : findPanelPlatedInto(world, hit.func_216350_a());
        if (onPlate != null) {
            return screenTargetAt(world, onPlate, hit.func_216350_a(),
                    pointedAt(world, player, onPlate, hit, reach));
        }
        if (clicked == null) {
            return null;
        }
        // A clicked cell that is not a panel yields null.
        return world.func_180495_p(clicked).func_177230_c() instanceof AnimatedPanelBlock
                ? screenTargetAt(world, clicked, clicked) : null;
    }

    /** Where the look ray meets a slanted plate, falling back to the hit point. */
    private static Vector3d pointedAt(World world, PlayerEntity player, BlockPos panelPos,
                                      BlockRayTraceResult hit, double reach) {
        // Without a slanted plate, or when the look ray misses it, the block hit point is used
        // unchanged.
        SlantedPlate ramp = SlantedPlate.of(world, panelPos);
        if (ramp == null) {
            return hit.func_216347_e();
        }

        Vector3d from = player.func_174824_e(1.0F);
        Vector3d onSheet = ramp.intersect(from,
                from.func_178787_e(player.func_70676_i(1.0F).func_186678_a(reach)));
        return onSheet != null ? onSheet : hit.func_216347_e();
    }

    /** The player's reach distance, 5 when the attribute is missing. */
    private static double reachOf(PlayerEntity player) {
        // Falls back to 5 blocks when the player has no reach attribute instance.
        ModifiableAttributeInstance reach = player.func_110148_a(ForgeMod.REACH_DISTANCE.get());
        return reach == null ? 5 : reach.func_111126_e();
    }

    /**
     * Unlike findPlateForSupport, the cell is never its own owner: plateOwnedFrom rejects surfaces
     * whose panel sits in the cell, so a housed panel's facing surface is not returned here.
     */
    private static PortalSurface plateAt(World world, BlockPos pos) {
        for (Direction direction : Direction.values()) {
            PortalSurface surface = plateOwnedFrom(world, pos.func_177972_a(direction), pos);
            if (surface != null) {
                return surface;
            }
        }
        for (BlockPos panelPos : panelsThatCouldReach(pos)) {
            PortalSurface surface = plateOwnedFrom(world, panelPos, pos);
            if (surface != null) {
                return surface;
            }
        }
        return null;
    }

    private static PortalSurface plateOwnedFrom(World world, BlockPos panelPos, BlockPos pos) {
        for (PortalSurface surface : getPortalSurfaces(world, panelPos)) {
            // The first surface for the cell is taken regardless of its face.
            if (surface.supportPos.equals(pos) && !surface.getPanelPos().equals(pos)) {
                return surface;
            }
        }
        return null;
    }

    public static String describePanelAt(World world, BlockPos pos) {
        // Diagnostic text for the panel at pos, else for the first panel among the six neighbours,
        // whether or not its plate reaches the cell. Example: a panel north of pos reads "panel
        // deployed from south facing ...", since the label uses the opposite of the step
        // direction.
        String own = describePanel(world, pos, "");
        if (own != null) {
            return own;
        }

        for (Direction direction : Direction.values()) {
            String neighbour = describePanel(world, pos.func_177972_a(direction),
                    " deployed from " + direction.func_176734_d());
            if (neighbour != null) {
                return neighbour;
            }
        }

        return null;
    }

    private static String describePanel(World world, BlockPos pos, String origin) {
        BlockState state = world.func_180495_p(pos);
        if (!(state.func_177230_c() instanceof AnimatedPanelBlock)) {
            return null;
        }

        AnimatedPanelTileEntity panel = getPanel(world, pos);
        // Example: "panel facing north closed (moving) " followed by the mode's key, or "(no tile
        // entity)" with no key when the tile entity is missing.
        return "panel" + origin + " facing " + state.func_177229_b(FACING)
                + (state.func_177229_b(EXTENDED) ? " extended" : " closed")
                + (panel == null ? " (no tile entity)" : panel.isPortalPlacementMoving() ? " (moving)" : "")
                + (panel == null ? "" : " " + panel.getAnimationMode().getKey());
    }

    /**
     * No surfaces without a tile entity or while portal placement is moving, so no lookup in this
     * class finds a plate mid-motion.
     */
    private static List<PortalSurface> getPortalSurfaces(World world, BlockPos panelPos) {
        BlockState state = world.func_180495_p(panelPos);
        if (!(state.func_177230_c() instanceof AnimatedPanelBlock)) {
            return Collections.emptyList();
        }

        AnimatedPanelBlock block = (AnimatedPanelBlock) state.func_177230_c();
        AnimatedPanelTileEntity panel = getPanel(world, panelPos);
        if (panel == null || panel.isPortalPlacementMoving()) {
            return Collections.emptyList();
        }

        return block.portalSurfaces(state, panelPos, panel);
    }

    /** The surfaces this panel offers in its current pose. */
    protected List<PortalSurface> portalSurfaces(BlockState state, BlockPos panelPos,
                                                 AnimatedPanelTileEntity panel) {
        Direction facing = state.func_177229_b(FACING);
        boolean extended = state.func_177229_b(EXTENDED);
        PanelAnimationMode mode = panel.getAnimationMode();

        // A housed panel offers its own cell's facing side.
        if (mode.getPose(extended).isHoused()) {
            // The housed surface is the whole own cell on FACING, owned and supported by the same
            // position.
            return Collections.singletonList(
                    new PortalSurface(panelPos, panelPos, facing, VoxelShapes.func_197868_b()));
        }

        PanelDeployDirection direction = mode.getEffectiveDirection(panel.getDeployDirection());
        return deployedPortalSurfaces(state, panelPos, mode, extended, direction);
    }

    /** One surface per cell the deployed plate covers, all facing the plate's turned face. */
    protected final List<PortalSurface> deployedPortalSurfaces(BlockState state, BlockPos panelPos,
                                                               PanelAnimationMode mode, boolean extended,
                                                               PanelDeployDirection direction) {
        // A pose with no plate face offers nothing even if it has plate geometry.
        Direction plateFace = mode.getPose(extended).getPlateFace();
        if (plateFace == null) {
            return Collections.emptyList();
        }
        Direction facing = state.func_177229_b(FACING);
        int rotation = state.func_177229_b(ROTATION);
        // The plate face is rolled by the deploy direction, then by the state's rotation, then
        // faced. Example: plate face NORTH is unchanged by rolling, which turns about the
        // north-south axis, and facing EAST makes it EAST.
        Direction lunecastFace = faceDirection(rolledDirection(rolledFace(plateFace, direction), rotation), facing);
        VoxelShape plate = plateShape(mode, extended, direction, facing, rotation);
        List<PortalSurface> surfaces = new ArrayList<>(2);
        // One surface per covered cell, each holding only the plate piece clipped into that cell;
        // cells holding nothing but slivers are skipped.
        for (BlockPos supportPos : cellsCovered(plate, panelPos)) {
            VoxelShape inCell = clipToCell(plate, supportPos.func_177973_b(panelPos));
            if (!inCell.func_197766_b()) {
                surfaces.add(new PortalSurface(panelPos, supportPos, lunecastFace, inCell));
            }
        }
        return surfaces;
    }

    /**
     * Shrinks the shape's bounds by COLLAPSE_EPSILON on every side and lists each cell of the
     * floored range as panelPos plus the offset. Example: bounds z from −1 to 0.125 become
     * −0.96875 to 0.09375, cells z −1 and 0. Bounds can name cells an L-shaped plate misses;
     * clipToCell drops those later.
     */
    private static List<BlockPos> cellsCovered(VoxelShape shape, BlockPos panelPos) {
        List<BlockPos> cells = new ArrayList<>(2);
        AxisAlignedBB bounds = shape.func_197752_a();
        int minX = MathHelper.func_76128_c(bounds.field_72340_a + COLLAPSE_EPSILON);
        int minY = MathHelper.func_76128_c(bounds.field_72338_b + COLLAPSE_EPSILON);
        int minZ = MathHelper.func_76128_c(bounds.field_72339_c + COLLAPSE_EPSILON);
        int maxX = MathHelper.func_76128_c(bounds.field_72336_d - COLLAPSE_EPSILON);
        int maxY = MathHelper.func_76128_c(bounds.field_72337_e - COLLAPSE_EPSILON);
        int maxZ = MathHelper.func_76128_c(bounds.field_72334_f - COLLAPSE_EPSILON);
        for (int x = minX; x <= maxX; x++) {
            for (int y = minY; y <= maxY; y++) {
                for (int z = minZ; z <= maxZ; z++) {
                    cells.add(panelPos.func_177982_a(x, y, z));
                }
            }
        }
        return cells;
    }

    /** The shape's boxes clipped to one cell, relative to that cell; slivers are dropped. */
    private static VoxelShape clipToCell(VoxelShape shape, BlockPos cell) {
        // Boxes are origin-relative in block units: subtract the cell offset, clamp to 0..1, drop
        // pieces no thicker than COLLAPSE_EPSILON on any axis, and rebuild in pixels. Example: z
        // 0.9 to 1.2 clipped to cell z + 1 gives 0 to 0.2; clipped to cell 0 it gives 0.9 to 1.0.
        VoxelShape clipped = VoxelShapes.func_197880_a();
        for (AxisAlignedBB box : shape.func_197756_d()) {
            double x1 = Math.max(box.field_72340_a - cell.func_177958_n(), 0.0);
            double y1 = Math.max(box.field_72338_b - cell.func_177956_o(), 0.0);
            double z1 = Math.max(box.field_72339_c - cell.func_177952_p(), 0.0);
            double x2 = Math.min(box.field_72336_d - cell.func_177958_n(), 1.0);
            double y2 = Math.min(box.field_72337_e - cell.func_177956_o(), 1.0);
            double z2 = Math.min(box.field_72334_f - cell.func_177952_p(), 1.0);
            if (!(x2 - x1 <= COLLAPSE_EPSILON) && !(y2 - y1 <= COLLAPSE_EPSILON) && !(z2 - z1 <= COLLAPSE_EPSILON)) {
                clipped = VoxelShapes.func_197872_a(clipped,
                        func_208617_a(x1 * 16.0, y1 * 16.0, z1 * 16.0, x2 * 16.0, y2 * 16.0, z2 * 16.0));
            }
        }
        return clipped;
    }

    /**
     * Boxes are moved in blocks, then scaled by 16 because the cuboid builder takes pixel
     * coordinates.
     */
    static VoxelShape offsetShape(VoxelShape shape, double x, double y, double z) {
        VoxelShape translated = VoxelShapes.func_197880_a();
        for (AxisAlignedBB box : shape.func_197756_d()) {
            translated = VoxelShapes.func_197872_a(translated,
                    func_208617_a((box.field_72340_a + x) * 16.0, (box.field_72338_b + y) * 16.0,
                            (box.field_72339_c + z) * 16.0, (box.field_72336_d + x) * 16.0,
                            (box.field_72337_e + y) * 16.0, (box.field_72334_f + z) * 16.0));
        }
        return translated;
    }

    /** A face rolled by the deploy direction's quarter turns. */
    private static Direction rolledFace(Direction face, PanelDeployDirection direction) {
        return rolledDirection(face, direction.getQuarterTurns());
    }

    /** Maps a model-space direction (model facing north) to world space for the given facing. */
    static Direction faceDirection(Direction direction, Direction facing) {
        // Model space faces north. Horizontal facings turn about the vertical axis and leave up
        // and down alone; vertical facings tip model north to the facing and leave east and west
        // alone. Example: facing UP sends model north to UP and model up to SOUTH.
        switch (facing) {
            case SOUTH:
                switch (direction) {
                    case NORTH:
                        return Direction.SOUTH;
                    case SOUTH:
                        return Direction.NORTH;
                    case EAST:
                        return Direction.WEST;
                    case WEST:
                        return Direction.EAST;
                    default:
                        return direction;
                }
            case EAST:
                switch (direction) {
                    case NORTH:
                        return Direction.EAST;
                    case SOUTH:
                        return Direction.WEST;
                    case EAST:
                        return Direction.SOUTH;
                    case WEST:
                        return Direction.NORTH;
                    default:
                        return direction;
                }
            case WEST:
                switch (direction) {
                    case NORTH:
                        return Direction.WEST;
                    case SOUTH:
                        return Direction.EAST;
                    case EAST:
                        return Direction.NORTH;
                    case WEST:
                        return Direction.SOUTH;
                    default:
                        return direction;
                }
            case UP:
                switch (direction) {
                    case NORTH:
                        return Direction.UP;
                    case SOUTH:
                        return Direction.DOWN;
                    case UP:
                        return Direction.SOUTH;
                    case DOWN:
                        return Direction.NORTH;
                    default:
                        return direction;
                }
            case DOWN:
                switch (direction) {
                    case NORTH:
                        return Direction.DOWN;
                    case SOUTH:
                        return Direction.UP;
                    case UP:
                        return Direction.NORTH;
                    case DOWN:
                        return Direction.SOUTH;
                    default:
                        return direction;
                }
            default:
                return direction;
        }
    }

    /** A portalable piece of a panel: its owning panel, the cell it lies in, its face and its shape in that cell. */
    public static final class PortalSurface {
        /**
         * Tolerance of 0.002 block for a hit to count as lying on a box face or within its edges.
         */
        private static final double HIT_EPSILON = 0.002;
        private final BlockPos panelPos;
        private final BlockPos supportPos;
        private final Direction face;
        private final VoxelShape shape;

        PortalSurface(BlockPos panelPos, BlockPos supportPos, Direction face, VoxelShape shape) {
            this.panelPos = panelPos;
            this.supportPos = supportPos;
            this.face = face;
            this.shape = shape;
        }

        public BlockPos getPanelPos() {
            return panelPos;
        }

        public BlockPos getSupportPos() {
            return supportPos;
        }

        public Direction getFace() {
            return face;
        }

        public VoxelShape getShape() {
            return shape;
        }

        /**
         * Hits are made relative to the support cell, matching the clipped shape, then must lie on
         * the outward side of some box for hitFace. Example: face UP and a box y 0 to 0.125: a hit
         * at y 0.1245 passes, one at 0.12 fails.
         */
        private boolean containsHit(Vector3d hit, Direction hitFace) {
            if (face != hitFace) {
                return false;
            }
            double x = hit.field_72450_a - supportPos.func_177958_n();
            double y = hit.field_72448_b - supportPos.func_177956_o();
            double z = hit.field_72449_c - supportPos.func_177952_p();
            for (AxisAlignedBB box : shape.func_197756_d()) {
                if (isOnFace(box, x, y, z, hitFace)) {
                    return true;
                }
            }
            return false;
        }

        /**
         * EAST is handled by the default branch, which checks the box's maximum x.
         */
        private static boolean isOnFace(AxisAlignedBB box, double x, double y, double z, Direction face) {
            switch (face) {
                case NORTH:
                    return within(x, box.field_72340_a, box.field_72336_d)
                            && within(y, box.field_72338_b, box.field_72337_e) && near(z, box.field_72339_c);
                case SOUTH:
                    return within(x, box.field_72340_a, box.field_72336_d)
                            && within(y, box.field_72338_b, box.field_72337_e) && near(z, box.field_72334_f);
                case WEST:
                    return within(y, box.field_72338_b, box.field_72337_e)
                            && within(z, box.field_72339_c, box.field_72334_f) && near(x, box.field_72340_a);
                case UP:
                    return within(x, box.field_72340_a, box.field_72336_d)
                            && within(z, box.field_72339_c, box.field_72334_f) && near(y, box.field_72337_e);
                case DOWN:
                    return within(x, box.field_72340_a, box.field_72336_d)
                            && within(z, box.field_72339_c, box.field_72334_f) && near(y, box.field_72338_b);
                default:
                    return within(y, box.field_72338_b, box.field_72337_e)
                            && within(z, box.field_72339_c, box.field_72334_f) && near(x, box.field_72336_d);
            }
        }

        private static boolean within(double value, double min, double max) {
            return value >= min - HIT_EPSILON && value <= max + HIT_EPSILON;
        }

        private static boolean near(double value, double expected) {
            return Math.abs(value - expected) <= HIT_EPSILON;
        }
    }

    // Prism layout: axis index, low and high extent along it, then corner pairs in the other two axes.
    private static void addPrism(List<float[]> lines, double[] prism, int turns, Direction facing) {
        // Axis indices 0, 1, 2 are x, y, z; the two remaining axes keep increasing order, so a z
        // stem puts corner pairs in x then y. points counts the corner pairs after the three
        // header values.
        int stem = (int) prism[0];
        int cross = stem == 0 ? 1 : 0;
        int bar = stem == 2 ? 1 : 2;
        int points = (prism.length - 3) / 2;

        for (int i = 0; i < points; i++) {
            // j wraps to 0, closing the polygon; each corner adds its edge at both ends plus one
            // side edge, 12 lines for a four-corner prism.
            int j = (i + 1) % points;
            double[] a0 = corner(prism, stem, cross, bar, i, prism[1]);
            double[] a1 = corner(prism, stem, cross, bar, j, prism[1]);
            double[] b0 = corner(prism, stem, cross, bar, i, prism[2]);
            double[] b1 = corner(prism, stem, cross, bar, j, prism[2]);

            addLine(lines, a0, a1, turns, facing);
            addLine(lines, b0, b1, turns, facing);
            addLine(lines, a0, b0, turns, facing);
        }
    }

    private static double[] corner(double[] prism, int stem, int cross, int bar,
                                   int point, double at) {
        double[] p = new double[3];
        p[stem] = at;
        p[cross] = prism[3 + point * 2];
        p[bar] = prism[4 + point * 2];
        return p;
    }

    /**
     * Box layout is x1, y1, z1, x2, y2, z2; for each axis the two low bits of i pick which of the
     * four parallel edges to add, 12 lines per box.
     */
    private static void addBox(List<float[]> lines, double[] box, int turns, Direction facing) {
        for (int stem = 0; stem < 3; stem++) {
            int cross = stem == 0 ? 1 : 0;
            int bar = stem == 2 ? 1 : 2;

            for (int i = 0; i < 4; i++) {
                double[] a = new double[3];
                a[cross] = box[cross + ((i & 1) == 0 ? 0 : 3)];
                a[bar] = box[bar + ((i & 2) == 0 ? 0 : 3)];
                a[stem] = box[stem];

                double[] b = a.clone();
                b[stem] = box[stem + 3];

                addLine(lines, a, b, turns, facing);
            }
        }
    }

    /**
     * Points are turned in pixels and only then divided by 16 into block units.
     */
    private static void addLine(List<float[]> lines, double[] a, double[] b, int turns, Direction facing) {
        double[] p0 = turnPoint(a, turns, facing);
        double[] p1 = turnPoint(b, turns, facing);
        lines.add(new float[] {
                (float) (p0[0] / 16), (float) (p0[1] / 16), (float) (p0[2] / 16),
                (float) (p1[0] / 16), (float) (p1[1] / 16), (float) (p1[2] / 16),
        });
    }

    /**
     * The extended pose pushed back into the block by {@code 1 - outward} of the
     * mode's travel.
     */
    public static VoxelShape travellingShape(BlockState state, PanelAnimationMode mode,
                                             PanelDeployDirection direction, double outward) {
        // Callers may pass the raw deploy direction; the mode's effective direction is applied
        // here. Outward 1 gives the extended pose itself and 0 pushes it back the whole travel.
        // Example: a 1-block travel at outward 0.25 moves every box 12 pixels.
        Direction facing = state.func_177229_b(FACING);
        int rotation = state.func_177229_b(ROTATION);
        PanelDeployDirection rolled = mode.getEffectiveDirection(direction);

        double mirror = (1 - outward) * mode.getTravelBlocks() * 16;
        VoxelShape shape = VoxelShapes.func_197880_a();
        PanelAnimationMode.Pose deployed = mode.getPose(true);
        for (double[] box : deployed.getPlate()) {
            shape = VoxelShapes.func_197872_a(shape, deployed(shiftBack(box, mirror), rolled, facing, rotation));
        }
        for (double[] box : deployed.getArms()) {
            shape = VoxelShapes.func_197872_a(shape, deployed(shiftBack(box, mirror), rolled, facing, rotation));
        }
        return shape;
    }

    private static double[] shiftBack(double[] box, double along) {
        // Adds along to both z edges, moving the box toward model south, which is into the block
        // for a north-facing model.
        return new double[] { box[0], box[1], box[2] + along, box[3], box[4], box[5] + along };
    }

    private static VoxelShape deployed(double[] box, PanelDeployDirection direction, Direction facing,
                                       int rotation) {
        // Boxes are in pixels: rolled by the deploy direction's quarter turns plus the rotation,
        // faced, then turned into a cuboid.
        double[] p = face(roll(box, direction.getQuarterTurns() + rotation), facing);
        return func_208617_a(p[0], p[1], p[2], p[3], p[4], p[5]);
    }

    /** A model-space direction turned by the state's rotation and facing. */
    public static Direction orientDirection(Direction direction, BlockState state) {
        return faceDirection(rolledDirection(direction, state.func_177229_b(ROTATION)), state.func_177229_b(FACING));
    }

    private static int rotationFacing(BlockState state, Direction up) {
        return rotationFacing(state.func_177229_b(FACING), up);
    }

    /** The rotation that turns model-space up to {@code up} for this facing, or 0. */
    static int rotationFacing(Direction facing, Direction up) {
        // Tries rotations 0 to 3 and falls back to 0 when none matches. Example: for facing UP,
        // model up lands on south, west, north and east for rotations 0 to 3; for a horizontal
        // facing it lands on up, west, down and east, so north and south give 0.
        for (int rotation = 0; rotation < 4; rotation++) {
            if (faceDirection(rolledDirection(Direction.UP, rotation), facing) == up) {
                return rotation;
            }
        }
        return 0;
    }

    /** A direction rolled a number of quarter turns about the north-south axis. */
    static Direction rolledDirection(Direction direction, int rotation) {
        // Each quarter turn maps east to up, up to west, west to down and down to east; north and
        // south lie on the axis and never change.
        Direction result = direction;
        for (int i = 0; i < rotation; i++) {
            switch (result) {
                case EAST:
                    result = Direction.UP;
                    break;
                case WEST:
                    result = Direction.DOWN;
                    break;
                case UP:
                    result = Direction.WEST;
                    break;
                case DOWN:
                    result = Direction.EAST;
                    break;
                default:
                    break;
            }
        }
        return result;
    }

    static double[] roll(double[] box, int turns) {
        double[] p = box;
        for (int i = 0; i < turns; i++) {
            // One quarter turn: new x spans 16 minus the old y range, new y is the old x range, z
            // is unchanged. Example: x 0..16, y 0..2 becomes x 14..16, y 0..16. Zero turns returns
            // the input array itself.
            p = new double[] { 16 - p[4], p[0], p[2], 16 - p[1], p[3], p[5] };
        }
        return p;
    }

    /** Roll then face, for a point rather than a box. */
    static double[] turnPoint(double[] point, int turns, Direction facing) {
        // A point is treated as a zero-size box, so after facing both corners hold the turned
        // point.
        double[] p = face(roll(new double[] { point[0], point[1], point[2], point[0], point[1], point[2] }, turns),
                facing);
        return new double[] { p[0], p[1], p[2] };
    }

    /** Turns a north-facing model box (in pixels) to the given facing. */
    static double[] face(double[] b, Direction facing) {
        // Example facing SOUTH: box z 0 to 2 at the model front becomes z 14 to 16 and x flips
        // likewise, a half turn about the vertical axis.
        switch (facing) {
            case SOUTH:
                return new double[] { 16 - b[3], b[1], 16 - b[5], 16 - b[0], b[4], 16 - b[2] };
            case EAST:
                return new double[] { 16 - b[5], b[1], b[0], 16 - b[2], b[4], b[3] };
            case WEST:
                return new double[] { b[2], b[1], 16 - b[3], b[5], b[4], 16 - b[0] };
            case UP:
                return new double[] { b[0], 16 - b[5], b[1], b[3], 16 - b[2], b[4] };
            case DOWN:
                return new double[] { b[0], b[2], 16 - b[4], b[3], b[5], 16 - b[1] };
            default:
                return b;
        }
    }

    // --- block state -----------------------------------------------------

    @Override
    protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
        super.func_206840_a(builder);
        // Every panel state therefore carries facing, extension, rotation and beam, whatever a
        // subclass adds through super.
        builder.func_206894_a(FACING, EXTENDED, ROTATION, BEAM);
    }

    @Override
    public BlockState func_196258_a(BlockItemUseContext context) {
        // Rotation is derived from the chosen facing, so subclasses overriding placementFacing get
        // a matching rotation automatically.
        Direction facing = placementFacing(context);
        return super.func_196258_a(context)
                .func_206870_a(FACING, facing)
                .func_206870_a(ROTATION, placementRotation(context, facing));
    }

    /** The facing for a placement: opposite the nearest looking direction. */
    protected Direction placementFacing(BlockItemUseContext context) {
        return context.func_196010_d().func_176734_d();
    }

    /**
     * Horizontal facings use rotation 0; vertical ones take the rotation whose
     * model-space up matches the player's horizontal facing.
     */
    protected int placementRotation(BlockItemUseContext context, Direction facing) {
        if (facing.func_176740_k().func_176722_c()) {
            return 0;
        }

        // Vertical facings take the player's horizontal facing as model up. Example: facing UP
        // while the player faces north gives rotation 2, since up rolled twice is down and facing
        // UP maps down to north.
        Direction look = context.func_195992_f();
        for (int rotation = 0; rotation < 4; rotation++) {
            if (faceDirection(rolledDirection(Direction.UP, rotation), facing) == look) {
                return rotation;
            }
        }
        return 0;
    }

    @Override
    public BlockState func_185499_a(BlockState state, Rotation rot) {
        // Horizontal facings only turn and keep ROTATION. For vertical ones model up is turned too
        // and the matching rotation found. Example: facing UP with rotation 2 points model up
        // north; a clockwise quarter turn points it east, so ROTATION becomes 3.
        BlockState rotated = state.func_206870_a(FACING, rot.func_185831_a(state.func_177229_b(FACING)));
        if (state.func_177229_b(FACING).func_176740_k().func_176722_c()) {
            return rotated;
        }

        // Vertical facings keep their model-space up pointing the same way after the turn.
        return rotated.func_206870_a(ROTATION,
                rotationFacing(rotated, rot.func_185831_a(orientDirection(Direction.UP, state))));
    }

    @Override
    public BlockState func_185471_a(BlockState state, Mirror mirrorIn) {
        // A mirror is applied as the rotation it implies for the current facing, so it goes
        // through the rotate override above, including the ROTATION fix for vertical facings.
        return state.func_185907_a(mirrorIn.func_185800_a(state.func_177229_b(FACING)));
    }

    /** The cell holding this panel's tile entity; the block's own cell by default. */
    public BlockPos getPanelOrigin(BlockState state, BlockPos pos) {
        return pos;
    }

    /** The cells this panel occupies, given its origin. */
    public BlockPos[] getOccupiedCells(BlockState state, BlockPos originPos) {
        return new BlockPos[] { originPos };
    }

    /** The occupied cells plus every cell a plate of any mode and pose can cover. */
    public BlockPos[] getSurfaceCells(BlockState state, BlockPos originPos) {
        // Occupied cells come first, then every plate cell near or far, de-duplicated in insertion
        // order.
        LinkedHashSet<BlockPos> cells = new LinkedHashSet<>();
        Collections.addAll(cells, getOccupiedCells(state, originPos));
        for (BlockPos offset : everyMotionsPlateCells(state, false)) {
            cells.add(originPos.func_177971_a(offset));
        }
        return cells.toArray(new BlockPos[0]);
    }

    /** Sets EXTENDED on the origin state and refreshes the plate supports. */
    protected void applyExtended(World world, BlockPos origin, BlockState originState, boolean extended) {
        // Flag 3 both notifies neighbours and sends the change to clients; supports are refreshed
        // for the new pose right after.
        BlockState newState = originState.func_206870_a(EXTENDED, extended);
        world.func_180501_a(origin, newState, 3);
        updatePlateSupport(world, origin, newState, true);
    }

    /**
     * Places {@link PanelPlateSupportBlock}s in air cells the plate covers beyond
     * the panel's own reach, and removes this panel's supports that are no longer
     * wanted.
     */
    static void updatePlateSupport(World world, BlockPos origin, BlockState state, boolean deployedFrom) {
        // Server only. With deployedFrom false nothing is wanted, so every support of this panel
        // among the candidate cells is removed, as the removal path uses.
        if (world.field_72995_K || !(state.func_177230_c() instanceof AnimatedPanelBlock)) {
            return;
        }

        AnimatedPanelBlock block = (AnimatedPanelBlock) state.func_177230_c();
        AnimatedPanelTileEntity panel = getPanel(world, origin);
        List<BlockPos> wanted = deployedFrom
                ? block.unreachablePlateCells(origin, state, panel)
                : Collections.emptyList();

        // Only candidate cells are visited, so a support lying outside every possible plate cell
        // is never removed here.
        for (BlockPos cell : block.supportCandidates(origin, state)) {
            BlockState current = world.func_180495_p(cell);
            if (wanted.contains(cell)) {
                // Only air is replaced; a solid block in a plate cell stays and that part of the
                // plate gets no support.
                if (!(current.func_177230_c() instanceof PanelPlateSupportBlock) && current.isAir(world, cell)) {
                    // The support is built from the offset from its cell back to the origin; a
                    // null result leaves the cell as it is.
                    BlockState support = PanelPlateSupportBlock.forPanel(origin.func_177973_b(cell));
                    if (support != null) {
                        world.func_180501_a(cell, support, 3);
                    }
                }
            } else if (PanelPlateSupportBlock.belongsTo(current, cell, origin)) {
                world.func_180501_a(cell, Blocks.field_150350_a.func_176223_P(), 3);
            }
        }
    }

    /**
     * Cells within Manhattan distance 1 of any occupied cell are dropped, since supports are
     * placed only beyond the panel's own reach.
     */
    private List<BlockPos> unreachablePlateCells(BlockPos origin, BlockState state,
                                                 AnimatedPanelTileEntity panel) {
        // Carrying modes are supported at their extended plate regardless of the current pose.
        PanelAnimationMode mode = resolveMode(panel);
        VoxelShape plate = mode.carriesEntities()
                ? plateShape(mode, true, resolveDirection(mode, panel),
                state.func_177229_b(FACING), state.func_177229_b(ROTATION))
                : deployedPlateShape(state, panel);

        BlockPos[] occupied = getOccupiedCells(state, origin);
        List<BlockPos> cells = new ArrayList<>(4);
        for (BlockPos cell : plateCells(plate, origin)) {
            if (!withinReach(cell, occupied)) {
                cells.add(cell);
            }
        }
        return cells;
    }

    /** Every cell a plate of this panel could need a support in. */
    private List<BlockPos> supportCandidates(BlockPos origin, BlockState state) {
        // Offsets are cached relative to the origin and rebased onto it for each call.
        List<BlockPos> cells = new ArrayList<>();
        for (BlockPos offset : everyMotionsPlateCells(state, true)) {
            cells.add(origin.func_177971_a(offset));
        }
        return cells;
    }

    /**
     * Offsets from the origin of every cell a plate of any mode, pose and deploy
     * direction covers for this facing and rotation; with {@code farOnly}, only
     * those out of the panel's reach. Cached.
     */
    private List<BlockPos> everyMotionsPlateCells(BlockState state, boolean farOnly) {
        Direction facing = state.func_177229_b(FACING);
        int rotation = state.func_177229_b(ROTATION);
        // Key example: family ordinal 0, facing ordinal 1, rotation 2, variant 0, farOnly: ((((0·6
        // + 1)·4 + 2)·2 + 0)·2) + 1 = 25.
        int key = ((((PanelFamily.of(this).ordinal() * Direction.values().length + facing.ordinal()) * ROTATIONS
                + rotation) * MAX_SHAPE_VARIANTS + shapeVariant(state)) * 2) + (farOnly ? 1 : 0);

        List<BlockPos> offsets = SUPPORT_CANDIDATES.get(key);
        if (offsets != null) {
            return offsets;
        }

        LinkedHashSet<BlockPos> found = new LinkedHashSet<>();
        // Computed at origin zero so the offsets fit any origin; the occupied cells at zero decide
        // which cells are far.
        BlockPos[] occupied = getOccupiedCells(state, BlockPos.field_177992_a);
        for (PanelAnimationMode mode : PanelFamily.of(this).getModes()) {
            for (int extended = 0; extended < 2; extended++) {
                for (PanelDeployDirection direction : PanelDeployDirection.values()) {
                    // Every deploy direction goes through the mode's effective direction; modes
                    // that replace it produce repeated cells, which the set absorbs.
                    VoxelShape plate = plateShape(mode, extended == 1,
                            mode.getEffectiveDirection(direction), facing, rotation);
                    for (BlockPos cell : plateCells(plate, BlockPos.field_177992_a)) {
                        if (farOnly && withinReach(cell, occupied)) {
                            continue;
                        }
                        found.add(cell);
                    }
                }
            }
        }
        offsets = new ArrayList<>(found);
        // The cached list is shared by every caller; the callers in this class only read it.
        SUPPORT_CANDIDATES.putIfAbsent(key, offsets);
        return offsets;
    }

    /** The cells each box of the plate covers. */
    private static List<BlockPos> plateCells(VoxelShape plate, BlockPos origin) {
        // Each box is measured on its own, so an L-shaped plate lists only the cells its boxes
        // span, unlike cellsCovered on the whole bounds.
        LinkedHashSet<BlockPos> cells = new LinkedHashSet<>();
        for (AxisAlignedBB box : plate.func_197756_d()) {
            cells.addAll(cellsCovered(VoxelShapes.func_197881_a(box), origin));
        }
        return new ArrayList<>(cells);
    }

    /**
     * Panel positions, beyond the direct neighbours, whose plate could reach the
     * given cell in any mode, pose, facing, rotation and deploy direction.
     */
    static Iterable<BlockPos> panelsThatCouldReach(BlockPos supported) {
        // Offsets are built once from every mode, both poses, all six facings, four rotations and
        // every deploy direction; the volatile field publishes the finished list, and callers
        // racing here compute equal lists. Each call returns a fresh list of absolute positions.
        List<BlockPos> offsets = REACHING_OFFSETS;
        if (offsets == null) {
            LinkedHashSet<BlockPos> found = new LinkedHashSet<>();
            for (PanelAnimationMode mode : PanelAnimationMode.values()) {
                for (int extended = 0; extended < 2; extended++) {
                    for (double[] box : mode.getPose(extended == 1).getPlate()) {
                        addReachingOffsets(box, found);
                    }
                }
            }
            offsets = new ArrayList<>(found);
            REACHING_OFFSETS = offsets;
        }

        List<BlockPos> candidates = new ArrayList<>(offsets.size());
        for (BlockPos offset : offsets) {
            candidates.add(supported.func_177971_a(offset));
        }
        return candidates;
    }

    /**
     * If a panel at P covers cell P + d, the cell C is reached from C − d, hence the negated
     * offset. Example: a box z −32 to 0 pixels floors to cells z −2 and −1; −1 is a direct
     * neighbour and skipped, −2 is stored as (0, 0, 2).
     */
    private static void addReachingOffsets(double[] prism, LinkedHashSet<BlockPos> into) {
        for (Direction host : Direction.values()) {
            for (int rotation = 0; rotation < ROTATIONS; rotation++) {
                for (PanelDeployDirection deploy : PanelDeployDirection.values()) {
                    double[] p = face(roll(prism, deploy.getQuarterTurns() + rotation), host);
                    // Shrink by half a pixel so a box merely touching a cell does not count.
                    int minX = MathHelper.func_76128_c((p[0] + PIXEL_EPSILON) / 16);
                    int minY = MathHelper.func_76128_c((p[1] + PIXEL_EPSILON) / 16);
                    int minZ = MathHelper.func_76128_c((p[2] + PIXEL_EPSILON) / 16);
                    int maxX = MathHelper.func_76128_c((p[3] - PIXEL_EPSILON) / 16);
                    int maxY = MathHelper.func_76128_c((p[4] - PIXEL_EPSILON) / 16);
                    int maxZ = MathHelper.func_76128_c((p[5] - PIXEL_EPSILON) / 16);

                    for (int dx = minX; dx <= maxX; dx++) {
                        for (int dy = minY; dy <= maxY; dy++) {
                            for (int dz = minZ; dz <= maxZ; dz++) {
                                // Offsets within Manhattan distance 1 are left out because every
                                // caller checks the cell and its six neighbours itself.
                                if (Math.abs(dx) + Math.abs(dy) + Math.abs(dz) > 1) {
                                    into.add(new BlockPos(-dx, -dy, -dz));
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /** Whether a cell is one of the panel's own cells or directly beside one. */
    private static boolean withinReach(BlockPos cell, BlockPos[] panel) {
        // Manhattan distance at most 1: the cell itself or one of its six face neighbours, never a
        // diagonal.
        for (BlockPos occupied : panel) {
            if (Math.abs(cell.func_177958_n() - occupied.func_177958_n())
                    + Math.abs(cell.func_177956_o() - occupied.func_177956_o())
                    + Math.abs(cell.func_177952_p() - occupied.func_177952_p()) <= 1) {
                return true;
            }
        }
        return false;
    }

    // --- neighbour-driven extension ----------------------------------------

    @Override
    public void func_220082_b(BlockState state, World world, BlockPos pos, BlockState oldState,
                              boolean moved) {
        super.func_220082_b(state, world, pos, oldState, moved);
        // Server only, and only for a real placement: a state change of the same block does not
        // re-run the rule.
        if (world.field_72995_K || state.func_177230_c() == oldState.func_177230_c()) {
            return;
        }

        // Any cell of a multi-block panel can be the one that was placed;
        // resolve to the origin so the rule below always runs against the same state.
        BlockPos origin = getPanelOrigin(state, pos);
        BlockState originState = origin.equals(pos) ? state : world.func_180495_p(origin);
        // An already extended panel, or an origin that is not a panel, needs nothing.
        if (!(originState.func_177230_c() instanceof AnimatedPanelBlock)
                || originState.func_177229_b(EXTENDED)) {
            return;
        }

        AnimatedPanelTileEntity panel = getPanel(world, origin);
        if (panel == null) {
            return;
        }

        // On its own: ignore an adjacent extended panel entirely.
        boolean onItsOwn = panel.getWaveMode() == PanelWaveMode.ON_ITS_OWN;
        // A new panel extends when powered, or, unless its wave mode is ON_ITS_OWN, when any of
        // its cells touches another extended panel.
        if (!isPanelPowered(world, origin)
                && (onItsOwn || !touchesExtendedPanel(world, origin, originState))) {
            return;
        }

        // Extend on a scheduled tick rather than immediately.
        panel.setPendingExtended(true, nextWaveId());
        // After PROPAGATION_DELAY_TICKS (4) the scheduled tick handler reads the pending target
        // and drops it if a newer wave has been seen.
        world.func_205220_G_().func_205360_a(origin, originState.func_177230_c(), PROPAGATION_DELAY_TICKS);
    }

    /** Whether any cell of the panel touches another, currently extended panel. */
    private static boolean touchesExtendedPanel(World world, BlockPos origin, BlockState originState) {
        // Cells of the same panel are skipped by comparing origins, and EXTENDED is read from the
        // neighbour's origin, where applyExtended writes it.
        AnimatedPanelBlock block = (AnimatedPanelBlock) originState.func_177230_c();
        for (BlockPos cell : block.getOccupiedCells(originState, origin)) {
            for (Direction direction : Direction.values()) {
                BlockPos neighborPos = cell.func_177972_a(direction);
                BlockState neighborState = world.func_180495_p(neighborPos);
                if (!(neighborState.func_177230_c() instanceof AnimatedPanelBlock)) {
                    continue;
                }

                BlockPos neighborOrigin = ((AnimatedPanelBlock) neighborState.func_177230_c())
                        .getPanelOrigin(neighborState, neighborPos);
                if (neighborOrigin.equals(origin)) {
                    continue;
                }

                BlockState originState2 = world.func_180495_p(neighborOrigin);
                if (originState2.func_177230_c() instanceof AnimatedPanelBlock
                        && originState2.func_177229_b(EXTENDED)) {
                    return true;
                }
            }
        }

        return false;
    }

    @Override
    public void func_220069_a(BlockState state, World world, BlockPos pos, Block block, BlockPos fromPos,
                              boolean isMoving) {
        // Every neighbour update, on any cell, is forwarded to powerChanged at the origin, which
        // ignores unchanged levels.
        super.func_220069_a(state, world, pos, block, fromPos, isMoving);
        if (world.field_72995_K) {
            return;
        }

        BlockPos origin = getPanelOrigin(state, pos);
        BlockState originState = origin.equals(pos) ? state : world.func_180495_p(origin);
        if (originState.func_177230_c() instanceof AnimatedPanelBlock) {
            powerChanged(world, origin, originState);
        }
    }

    /** Reacts to a change in the power reaching this panel; unchanged levels are ignored. */
    static void powerChanged(World world, BlockPos origin, BlockState state) {
        boolean powered = isPanelPowered(world, origin);
        AnimatedPanelTileEntity panel = getPanel(world, origin);
        // Without a tile entity there is no recorded level, so every change counts as an edge.
        boolean edge = panel == null || panel.wasPowered() != powered;
        if (panel != null) {
            // The new level is stored before the edge test returns, so the next call compares
            // against it.
            panel.setPowered(powered);
        }
        if (!edge) {
            return;
        }

        PortalmodModMod.LOGGER.info(
                "panel-wave: power edge at {} powered={} extended={}",
                origin, powered, state.func_177229_b(EXTENDED));
        long waveId = nextWaveId();
        // The new id is recorded on this panel first, so the same wave coming back from neighbours
        // is dropped.
        staleWave(panel, waveId);
        // If EXTENDED disagrees with power the panel moves and spreads; if it already matches, the
        // wave is only spread so neighbours can follow.
        if (state.func_177229_b(EXTENDED) != powered) {
            setExtended(world, origin, state, powered, waveId);
        } else {
            propagate(world, origin, state, powered, waveId);
        }
    }

    /**
     * Whether the panel is powered: redstone at any of its cells, a powered link,
     * or a powered indicator on its tile entity.
     */
    public static boolean isPanelPowered(World world, BlockPos pos) {
        // The origin is resolved first so PanelLinks is asked about the origin; any occupied cell
        // with a positive redstone level counts. A non-panel position is tested alone.
        BlockState state = world.func_180495_p(pos);
        BlockPos origin = pos;
        if (state.func_177230_c() instanceof AnimatedPanelBlock) {
            AnimatedPanelBlock block = (AnimatedPanelBlock) state.func_177230_c();
            origin = block.getPanelOrigin(state, pos);
            for (BlockPos cell : block.getOccupiedCells(state, origin)) {
                if (world.func_175687_A(cell) > 0) {
                    return true;
                }
            }
        } else if (world.func_175687_A(pos) > 0) {
            return true;
        }

        if (PanelLinks.isPowered(world, origin)) {
            return true;
        }

        // getPanel resolves the origin again, so the indicator is read from the shared tile
        // entity.
        AnimatedPanelTileEntity panel = getPanel(world, pos);
        return panel != null && panel.isIndicatorPowered();
    }

    @Override
    public void func_225534_a_(BlockState state, ServerWorld world, BlockPos pos, Random rand) {
        AnimatedPanelTileEntity panel = getPanel(world, pos);
        // The id is read before the pending target is consumed; a null target, from nothing
        // pending or no tile entity, ends the tick.
        long requested = panel == null ? 0 : panel.getPendingWaveId();
        Boolean targetState = panel == null ? null : panel.consumePendingExtended();
        if (targetState == null) {
            return;
        }

        // The same check records the id when it is new, so a later copy of this wave is dropped.
        if (staleWave(panel, requested)) {
            PortalmodModMod.LOGGER.info(
                    "panel-wave: {} drops stale wave {} (mark {})",
                    pos, requested, panel.getHighestWaveId());
            return;
        }

        // The panel's own power is read again on this tick; power keeps it extended.
        boolean powered = isPanelPowered(world, pos);
        panel.setPowered(powered);
        // Power overrides a retract. Example: a retract wave reaching a powered, extended panel
        // leaves it extended, and since the target differs from the wave's, an extend wave goes
        // out under a new id.
        boolean target = targetState || powered;
        boolean extended = state.func_177229_b(EXTENDED);
        if (extended != target) {
            // The move carries the incoming id on, so panels that already took this wave are
            // skipped.
            setExtended(world, pos, state, target, requested);
        } else if (target != targetState) {
            propagate(world, pos, state, target, nextWaveId());
        }
    }

    @Override
    public void func_196243_a(BlockState state, World world, BlockPos pos, BlockState newState,
                              boolean isMoving) {
        // Server only, and only when the block is replaced by a different block.
        if (!world.field_72995_K && state.func_177230_c() != newState.func_177230_c()) {
            // A removed extended panel retracts its neighbours.
            if (state.func_177229_b(EXTENDED)) {
                // A retract wave is started from the removed panel under a fresh id.
                propagate(world, pos, state, false, nextWaveId());
            }
            // Remove the supports this panel placed.
            if (getPanelOrigin(state, pos).equals(pos)) {
                // Only the origin cell clears supports, so a multi-cell panel does it once.
                updatePlateSupport(world, pos, state, false);
            }
        }

        super.func_196243_a(state, world, pos, newState, isMoving);
    }

    /** The next id in the series. */
    private static long nextWaveId() {
        // Pre-increment, so the first id is 1; 0 means no wave to staleWave and handOff. The
        // counter is static, shared by all panels and worlds.
        return ++waveIdCounter;
    }

    /**
     * Whether the panel has already seen this wave or a newer one; otherwise
     * records the wave as the newest seen.
     */
    private static boolean staleWave(AnimatedPanelTileEntity panel, long wave) {
        // A missing tile entity or id 0 is never stale and records nothing.
        if (panel == null || wave == 0) return false;
        // Example: with a mark of 7, waves 1 to 7 are stale; wave 8 raises the mark to 8 and
        // passes.
        if (panel.getHighestWaveId() >= wave) return true;
        panel.raiseHighestWaveId(wave);
        return false;
    }

    /** Moves the panel to the new state now and passes the wave on. */
    private static void setExtended(World world, BlockPos origin, BlockState state, boolean extended,
                                    long waveId) {
        PortalmodModMod.LOGGER.info(
                "panel-wave: setExtended at {} -> {}", origin, extended);
        applyExtendedNow(world, origin, state, extended);
        propagate(world, origin, state, extended, waveId);
    }

    /** Closes portals on the panel, starts its motion and applies the new state to every cell. */
    static void applyExtendedNow(World world, BlockPos origin, BlockState state, boolean extended) {
        // Order: portals on the panel close before the state changes, motion begins, EXTENDED is
        // written at the origin, then every occupied cell gets a block update so clients redraw.
        PanelPortalCloser.closePortalsOn(world, origin, state);

        AnimatedPanelTileEntity panel = getPanel(world, origin);
        if (panel != null) {
            panel.beginPortalMotion();
        }

        // The passed state's block is cast, so callers must pass a panel state.
        AnimatedPanelBlock block = (AnimatedPanelBlock) state.func_177230_c();
        block.applyExtended(world, origin, state, extended);

        for (BlockPos cell : block.getOccupiedCells(state, origin)) {
            BlockState current = world.func_180495_p(cell);
            world.func_184138_a(cell, current, current, 3);
        }
    }

    /**
     * Breadth-first spread of a wave through touching panels. {@code waveId}
     * stays the same the whole way out.
     */
    private static void propagate(World world, BlockPos fromOrigin, BlockState fromState,
                                  boolean targetState, long waveId) {
        // Only panels moved at once are queued here; delayed ones spread further from their own
        // scheduled tick. One id follows the whole wave so each panel acts on it once.
        Deque<BlockPos> carrying = new ArrayDeque<>();
        handOff(world, fromOrigin, fromState, targetState, waveId, carrying);

        while (!carrying.isEmpty()) {
            BlockPos origin = carrying.poll();
            BlockState originState = world.func_180495_p(origin);
            if (originState.func_177230_c() instanceof AnimatedPanelBlock) {
                handOff(world, origin, originState, targetState, waveId, carrying);
            }
        }
    }

    /**
     * Passes the wave from one panel to its neighbours according to its wave mode:
     * all at once applies immediately, otherwise neighbours follow on a scheduled tick.
     */
    private static void handOff(World world, BlockPos fromOrigin, BlockState fromState,
                                boolean targetState, long waveId, Deque<BlockPos> carrying) {
        // The sender's wave mode decides: ON_ITS_OWN sends nothing, ALL_AT_ONCE moves neighbours
        // now and queues them, any other mode schedules them after PROPAGATION_DELAY_TICKS; a
        // sender without a tile entity uses the default mode.
        AnimatedPanelTileEntity fromPanel = getPanel(world, fromOrigin);
        PanelWaveMode mode = fromPanel == null
                ? PanelWaveMode.getDefault()
                : fromPanel.getWaveMode();
        if (mode == PanelWaveMode.ON_ITS_OWN) {
            return;
        }

        boolean instantly = mode == PanelWaveMode.ALL_AT_ONCE;
        for (BlockPos neighbor : neighborPanels(world, fromOrigin, fromState)) {
            BlockState neighborState = world.func_180495_p(neighbor);
            // Neighbours already at the target state are skipped and are not marked with this
            // wave.
            if (!(neighborState.func_177230_c() instanceof AnimatedPanelBlock)
                    || neighborState.func_177229_b(EXTENDED) == targetState) {
                continue;
            }

            AnimatedPanelTileEntity neighborPanel = getPanel(world, neighbor);
            if (neighborPanel == null) {
                PortalmodModMod.LOGGER.warn(
                        "panel-wave: propagate from {} skips {} missing tile entity",
                        fromOrigin, neighbor);
                continue;
            }

            if (neighborPanel.getWaveMode() == PanelWaveMode.ON_ITS_OWN) {
                continue;
            }
            // A neighbour that has seen this wave or a newer one is skipped before anything is
            // recorded on it.
            if (waveId != 0 && neighborPanel.getHighestWaveId() >= waveId) {
                continue;
            }

            // An immediate retraction spares powered neighbours: they get a one-tick scheduled
            // update instead, where the tick handler keeps them extended and answers with an
            // extend wave.
            if (instantly && (targetState || !isPanelPowered(world, neighbor))) {
                // The id is recorded before the move so this neighbour cannot be entered again by
                // the same wave.
                staleWave(neighborPanel, waveId);
                applyExtendedNow(world, neighbor, neighborState, targetState);
                carrying.add(neighbor);
            } else {
                neighborPanel.setPendingExtended(targetState, waveId);
                world.func_205220_G_().func_205360_a(neighbor, neighborState.func_177230_c(),
                        instantly ? 1 : PROPAGATION_DELAY_TICKS);
            }
        }
    }

    /**
     * The origins of the panels touching this one, de-duplicated and excluding
     * the panel's own cells.
     */
    private static List<BlockPos> neighborPanels(World world, BlockPos origin, BlockState originState) {
        // Each occupied cell's six neighbours are checked; neighbours are reported by origin, once
        // each, in discovery order, and the panel's own cells are seeded into the seen set so they
        // are excluded.
        AnimatedPanelBlock originBlock = (AnimatedPanelBlock) originState.func_177230_c();
        LinkedHashSet<BlockPos> own = new LinkedHashSet<>();
        for (BlockPos cell : originBlock.getOccupiedCells(originState, origin)) {
            own.add(cell);
        }

        List<BlockPos> neighbors = new ArrayList<>();
        LinkedHashSet<BlockPos> seen = new LinkedHashSet<>(own);
        for (BlockPos cell : own) {
            for (Direction side : Direction.values()) {
                BlockPos nPos = cell.func_177972_a(side);
                BlockState nState = world.func_180495_p(nPos);
                if (!(nState.func_177230_c() instanceof AnimatedPanelBlock)) {
                    // A LunecastMonoBlock beside the panel is not treated as a panel; it is only
                    // logged.
                    if (nState.func_177230_c() instanceof LunecastMonoBlock) {
                        PortalmodModMod.LOGGER.warn(
                                "panel-wave: propagate from {} sees a stand-in state at {}",
                                origin, nPos);
                    }
                    continue;
                }

                AnimatedPanelBlock nBlock = (AnimatedPanelBlock) nState.func_177230_c();
                BlockPos nOrigin = nBlock.getPanelOrigin(nState, nPos);
                if (seen.add(nOrigin)) {
                    neighbors.add(nOrigin);
                }
            }
        }
        return neighbors;
    }

    // --- item tooltip ------------------------------------------------------

    @Override
    @OnlyIn(Dist.CLIENT)
    public void func_190948_a(ItemStack stack, IBlockReader world, List<ITextComponent> tooltip,
                              ITooltipFlag flag) {
        // Appends the tooltip named by getTooltipName through ModUtil.addTooltip; a null name adds
        // nothing beyond the superclass lines.
        super.func_190948_a(stack, world, tooltip, flag);
        String tooltipKey = getTooltipName();
        if (tooltipKey != null) {
            ModUtil.addTooltip(tooltipKey, tooltip);
        }
    }

    /** Name of the tooltip, or {@code null} for none. */
    @OnlyIn(Dist.CLIENT)
    protected String getTooltipName() {
        return null;
    }
}
