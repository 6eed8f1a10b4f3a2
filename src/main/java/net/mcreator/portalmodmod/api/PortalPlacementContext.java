package net.mcreator.portalmodmod.api;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import javax.annotation.Nullable;

import net.mcreator.portalmodmod.PortalmodModMod;
import net.mcreator.portalmodmod.block.AbsorbableBlock;
import net.mcreator.portalmodmod.block.AbsorbableCoveringBlock;
import net.mcreator.portalmodmod.block.Absorbables;
import net.mcreator.portalmodmod.block.AnimatedPanelBlock;
import net.mcreator.portalmodmod.block.AnimatedPanelBlock.PortalSurface;
import net.mcreator.portalmodmod.block.CoveringFamily;
import net.mcreator.portalmodmod.block.LunecastMonoBlock;
import net.mcreator.portalmodmod.init.PortalmodModModBlocks;
import net.minecraft.block.BlockState;
import net.minecraft.block.DirectionalBlock;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.shapes.IBooleanFunction;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.math.shapes.VoxelShapes;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;
import net.portalmod.common.blocks.PortalableBlock;
import net.portalmod.core.init.BlockTagInit;

/**
 * Per-thread state for the current portal shot: pending exact hits and the support area whose cells are
 * treated as portalable surfaces.
 */
public final class PortalPlacementContext {
    /**
     * Each ThreadLocal holds at most one value per thread, so a shot on one thread never sees
     * another thread's pending hit or support map.
     */
    private static final ThreadLocal<ExactHit> EXACT_HIT = new ThreadLocal<>();
    private static final ThreadLocal<ExactPanelHit> EXACT_PANEL_SURFACE = new ThreadLocal<>();
    private static final ThreadLocal<SupportArea> SUPPORT_AREA = new ThreadLocal<>();
    /**
     * Only the face of an accepted covering hit is kept, since getExactCoveringShotState needs
     * nothing more.
     */
    private static final ThreadLocal<Direction> EXACT_COVERING_FACE = new ThreadLocal<>();
    /**
     * One covering thickness, 1/16 block (0.0625); half of it, 0.03125, is the depth threshold in
     * stoppedOnCovering.
     */
    private static final double COVERING_STANDOFF = 1.0 / 16.0;

    private PortalPlacementContext() {
    }

    /**
     * Replaces any earlier pending hit on this thread; the hit waits until
     * consumeExactPortalability or clear() removes it.
     */
    public static void beginExactHit(World world, BlockRayTraceResult hit) {
        EXACT_HIT.set(new ExactHit(world, hit));
    }

    /** Exact-hit side for panel surfaces. */
    public static boolean beginPanelSurfaceHit(World world, Vector3d hit, Direction face) {
        // On a miss this returns false and leaves any earlier panel hit in place; only clear()
        // removes that.
        PortalSurface surface = AnimatedPanelBlock.findPortalSurfaceAtHit(world, hit, face);
        if (surface == null) return false;
        EXACT_PANEL_SURFACE.set(new ExactPanelHit(surface));
        return true;
    }

    public static boolean hasExactPanelSurface() {
        return EXACT_PANEL_SURFACE.get() != null;
    }

    /**
     * Diagnostic text only; the two cell lists keep their defaults until a later beginSupportArea
     * on the same thread fills them.
     */
    public static String describeExactPanelSurface() {
        ExactPanelHit exact = EXACT_PANEL_SURFACE.get();
        if (exact == null) return "none";
        return "hit " + exact.surface.getPanelPos() + " facing " + exact.surface.getFace()
                + "; portalable panel cells " + exact.supportCells
                + "; panels that did not count: " + exact.refusedCells;
    }

    /**
     * While a panel hit is pending, every call gets a lunecast state facing the panel surface's
     * face, whatever actualState was.
     */
    public static BlockState getExactPanelShotState(BlockState actualState) {
        ExactPanelHit exact = EXACT_PANEL_SURFACE.get();
        if (exact == null) return actualState;
        return lunecastSupportState(exact.surface.getFace());
    }

    /**
     * Consumes the pending exact hit. Non-null only when the hit was on this face of a hit-portalable block.
     */
    @Nullable
    public static Boolean consumeExactPortalability(BlockState state, Direction face) {
        // The pending hit is removed before the face and block checks, so one hit answers at most
        // one query, even when that query returns null.
        ExactHit exact = EXACT_HIT.get();
        if (exact == null) return null;
        EXACT_HIT.remove();

        BlockRayTraceResult hit = exact.hit;
        // A face other than the hit's face, or a block that is not hit-portalable, gives null.
        if (hit.func_216354_b() != face || !(state.func_177230_c() instanceof HitPortalableBlock)) return null;
        return HitPortalableBlock.isPortalable(state, hit, exact.world);
    }

    /**
     * Records for the current shot which cells act as panel or absorbable supports and which front cells
     * are portalable coverings.
     */
    public static void beginSupportArea(World world, Direction face, Collection<BlockPos> positions,
                                        Collection<BlockPos> frontPositions) {
        // The old map is dropped first, so any lookups through this class while the new map is
        // built answer from actual states, not from a previous shot's map.
        SUPPORT_AREA.remove();
        Map<BlockPos, PortalSurface> panelSurfaces = new HashMap<>();
        Map<BlockPos, VoxelShape> absorbableSurfaces = new HashMap<>();
        for (BlockPos pos : positions) {
            // Each cell gets at most one role, checked in this order: panel surface, wall under a
            // matching covering, then absorbable body. A cell matching none enters neither map and
            // keeps its real state and shape in later queries.
            PortalSurface surface = AnimatedPanelBlock.findPortalSurfaceForSupport(world, pos, face);
            if (surface != null) {
                panelSurfaces.put(pos.func_185334_h(), surface);
                continue;
            }
            // A covered wall supports on its bare portalable region, plus the covering's painted shape
            // when the covering holds portals too.
            VoxelShape covered = coveredWallSupportShape(world, pos, face);
            if (covered != null) {
                absorbableSurfaces.put(pos.func_185334_h(), covered);
                continue;
            }
            VoxelShape absorbable = absorbableBodySupportShape(world, pos, face);
            if (absorbable != null) {
                absorbableSurfaces.put(pos.func_185334_h(), absorbable);
            }
        }

        Set<BlockPos> portalableCoverings = new HashSet<>();
        // Front cells are kept apart from positions, so applyPortalableSupportShape treats them
        // only as coverings to hide.
        for (BlockPos pos : frontPositions) {
            // Coverings in front of the support that hold portals on this face.
            if (holdsPortalOnFace(world, pos, face)) {
                portalableCoverings.add(pos.func_185334_h());
            }
        }
        SUPPORT_AREA.set(new SupportArea(world, face, positions, panelSurfaces, absorbableSurfaces,
                portalableCoverings));

        // The rest only fills the diagnostic text of a pending panel hit and changes no placement
        // result.
        ExactPanelHit exact = EXACT_PANEL_SURFACE.get();
        if (exact == null) return;
        // The TreeSet sorts the positions, so the listed cells come out in a stable order.
        exact.supportCells = new TreeSet<>(panelSurfaces.keySet()).toString();
        StringBuilder refused = new StringBuilder();
        for (BlockPos pos : new TreeSet<>(positions)) {
            if (panelSurfaces.containsKey(pos)) continue;
            // Only non-panel cells that describePanelAt reports on are listed. With A as a panel,
            // B reported as "x" and C giving null, the result is "B x".
            String reason = AnimatedPanelBlock.describePanelAt(world, pos);
            if (reason != null) {
                refused.append(refused.length() == 0 ? "" : ", ").append(pos).append(' ').append(reason);
            }
        }
        exact.refusedCells = refused.length() == 0 ? "none" : refused.toString();
    }

    /** Within the active support area, panel and absorbable support cells report a lunecast state. */
    public static BlockState getPortalSupportState(World world, BlockPos pos, BlockState actualState) {
        SupportArea area = activeSupportArea();
        // With no current-tick map, or a map from a different world, actualState is returned
        // unchanged.
        if (area == null || area.world != world) return actualState;

        PortalSurface surface = area.panelSurfaces.get(pos);
        // Panel cells face their surface's own face; absorbable cells use the shot's face.
        if (surface != null) return lunecastSupportState(surface.getFace());

        return area.absorbableSurfaces.containsKey(pos) ? lunecastSupportState(area.face) : actualState;
    }

    /**
     * Portalable part of an absorbable block's own body on this face, or null when it has none.
     */
    @Nullable
    private static VoxelShape absorbableBodySupportShape(World world, BlockPos pos, Direction face) {
        BlockState state = world.func_180495_p(pos);
        // All three conditions must hold. An empty overlap becomes null rather than an empty
        // shape, so callers can test for a null instead.
        if (state.func_177230_c() instanceof AbsorbableBlock
                && ((AbsorbableBlock) state.func_177230_c()).supportsPortalInOwnCell()
                && Absorbables.isPortalable(world, pos, face)) {
            // Only the part of the collision shape inside the worn portalable region counts.
            VoxelShape worn = ((AbsorbableBlock) state.func_177230_c()).wornPortalableRegion(state, face);
            VoxelShape body = VoxelShapes.func_197878_a(
                    state.func_196954_c(world, pos), worn, IBooleanFunction.field_223238_i_);
            return body.func_197766_b() ? null : body;
        }
        return null;
    }

    /**
     * Support shape of a wall covered on this face by an absorbable covering: the wall's own portalable
     * region outside the covering's painted shape, joined with the painted shape when the covering itself
     * is portalable. Null when there is no such covering.
     */
    @Nullable
    private static VoxelShape coveredWallSupportShape(World world, BlockPos pos, Direction face) {
        // The covering must sit in the neighbouring cell on the face side and face the same way; a
        // covering facing elsewhere does not count.
        BlockPos coveringPos = pos.func_177972_a(face);
        BlockState covering = world.func_180495_p(coveringPos);
        if (!(covering.func_177230_c() instanceof AbsorbableCoveringBlock)
                || covering.func_177229_b(AbsorbableCoveringBlock.FACING) != face) {
            return null;
        }
        VoxelShape painted = ((AbsorbableCoveringBlock) covering.func_177230_c())
                .getVariant().getPortalSupportShape(face);
        // If the wall's own region is the full cube and the painted shape covers its left half,
        // bare is the right half; a portalable covering adds the left half back, giving the full
        // cube.
        VoxelShape bare = VoxelShapes.func_197878_a(
                ownPortalableRegion(world, pos, face), painted, IBooleanFunction.field_223234_e_);
        return Absorbables.isPortalable(world, coveringPos, face) ? VoxelShapes.func_197872_a(bare, painted) : bare;
    }

    /** The part of a wall cell itself that holds a portal on this face — never including covering paint. */
    private static VoxelShape ownPortalableRegion(World world, BlockPos pos, Direction face) {
        // An absorbable body wins. Otherwise hit-portalable blocks give the overlap of their
        // physical and portalable shapes, and other blocks give the whole physical shape or
        // nothing, as PortalableBlock.isPortalable decides.
        VoxelShape absorbable = absorbableBodySupportShape(world, pos, face);
        if (absorbable != null) return absorbable;
        BlockState state = world.func_180495_p(pos);
        VoxelShape physical = state.func_196954_c(world, pos);
        if (state.func_177230_c() instanceof HitPortalableBlock) {
            VoxelShape portalable = HitPortalableBlock.getPortalableSupportShape(state, face, world);
            // Here an empty portalable shape yields an empty region. applyPortalableSupportShape
            // instead falls back to the physical shape in that case.
            return portalable.func_197766_b() ? VoxelShapes.func_197880_a()
                    : VoxelShapes.func_197878_a(physical, portalable, IBooleanFunction.field_223238_i_);
        }
        return PortalableBlock.isPortalable(state, face, world) ? physical : VoxelShapes.func_197880_a();
    }

    private static boolean holdsPortalOnFace(World world, BlockPos pos, Direction face) {
        BlockState state = world.func_180495_p(pos);
        // Only blocks in a covering family whose DirectionalBlock.field_176387_N property equals
        // face qualify. Absorbable coverings then ask Absorbables, and other coverings go by the
        // PORTALABLE tag.
        if (CoveringFamily.familyOf(state.func_177230_c()) == null
                || !state.func_235901_b_(DirectionalBlock.field_176387_N)
                || state.func_177229_b(DirectionalBlock.field_176387_N) != face) {
            return false;
        }
        if (state.func_177230_c() instanceof AbsorbableCoveringBlock) {
            return Absorbables.isPortalable(world, pos, face);
        }
        return state.func_235714_a_(BlockTagInit.PORTALABLE);
    }

    /** Exact-pick surface for the exposed face of an absorbable covering. */
    public static boolean beginCoveringSurfaceHit(World world, Vector3d hit, Direction face) {
        // Block type and facing are checked first, then hit depth, then Absorbables. Any failure
        // returns false and leaves EXACT_COVERING_FACE untouched.
        BlockPos coveringPos = coveringHitCell(hit, face);
        BlockState covering = world.func_180495_p(coveringPos);
        if (!(covering.func_177230_c() instanceof AbsorbableCoveringBlock)
                || covering.func_177229_b(AbsorbableCoveringBlock.FACING) != face) {
            return false;
        }
        if (!stoppedOnCovering(hit, coveringPos, face)) return false;
        if (!Absorbables.isPortalable(world, coveringPos, face)) return false;
        EXACT_COVERING_FACE.set(face);
        return true;
    }

    /**
     * Whether the hit lies further out from the covered wall's plane than half the covering's thickness.
     */
    private static boolean stoppedOnCovering(Vector3d hit, BlockPos coveringPos, Direction face) {
        Direction.Axis axis = face.func_176740_k();
        // faxelPlane is the covering cell's wall-side boundary along the face axis: the cell's low
        // edge for a positive face, its high edge (coordinate plus one) for a negative face.
        double faxelPlane = axis.func_196052_a(coveringPos.func_177958_n(), coveringPos.func_177956_o(),
                coveringPos.func_177952_p())
                + (face.func_176743_c() == Direction.AxisDirection.NEGATIVE ? 1.0 : 0.0);
        // Multiplying by the axis sign turns the offset into distance outward from the wall. For a
        // negative face and a covering cell at 5, the plane is 6: a hit at 5.96 gives (5.96 - 6) *
        // -1 = 0.04, which beats 0.03125, while a hit at 5.99 gives 0.01 and fails.
        double traveled = (axis.func_196051_a(hit.func_82615_a(), hit.func_82617_b(), hit.func_82616_c())
                - faxelPlane) * face.func_176743_c().func_179524_a();
        return traveled > COVERING_STANDOFF / 2.0;
    }

    private static BlockPos coveringHitCell(Vector3d hit, Direction face) {
        // The hit is nudged 0.001 along the face direction before flooring to a cell, so a hit
        // lying exactly on a cell boundary lands in the cell on the face side.
        return new BlockPos(hit.func_178787_e(Vector3d.func_237491_b_(face.func_176730_m()).func_186678_a(0.001)));
    }

    /**
     * Offset of one covering thickness from the covering's exposed face back toward the wall.
     */
    public static Vector3d coveringSurfaceOffset(Direction face) {
        // The result has length 1/16 and points opposite face.
        return Vector3d.func_237491_b_(face.func_176734_d().func_176730_m())
                .func_186678_a(COVERING_STANDOFF);
    }

    public static BlockState getExactCoveringShotState(BlockState actualState) {
        Direction exactFace = EXACT_COVERING_FACE.get();
        // While a covering hit is pending, every call gets a lunecast state facing that face.
        return exactFace == null ? actualState : lunecastSupportState(exactFace);
    }

    /**
     * Pass-through to PortalableBlock, with no per-shot substitution.
     */
    public static boolean isPortalable(BlockState state, Direction face, World world) {
        return PortalableBlock.isPortalable(state, face, world);
    }

    /** Authoritative answer while this shot has a mapping; null means ordinary portability is correct. */
    @Nullable
    public static Boolean getSupportPortalability(BlockState state, Direction face, World world) {
        SupportArea area = activeSupportArea();
        // Only hit-portalable blocks queried in the map's world and on the shot's own face get an
        // answer. It is true exactly when their portalable support shape is non-empty.
        if (area == null || area.world != world || area.face != face
                || !(state.func_177230_c() instanceof HitPortalableBlock)) {
            return null;
        }
        return !HitPortalableBlock.getPortalableSupportShape(state, face, world).func_197766_b();
    }

    public static VoxelShape applyPortalableSupportShape(BlockState state, IBlockReader reader, BlockPos pos, VoxelShape physicalShape) {
        SupportArea area = activeSupportArea();
        // A position outside both position sets keeps its physical shape.
        if (area == null || area.world != reader) return physicalShape;
        if (!area.positions.contains(pos)) {
            // Portalable coverings in front of the support get no shape of their own.
            return area.portalableCoverings.contains(pos) ? VoxelShapes.func_197880_a() : physicalShape;
        }

        // Support cells take the first mapped shape in this order: panel surface, absorbable
        // shape, then for hit-portalable blocks the overlap of the physical and portalable shapes.
        PortalSurface surface = area.panelSurfaces.get(pos);
        if (surface != null) return surface.getShape();
        VoxelShape covered = area.absorbableSurfaces.get(pos);
        if (covered != null) return covered;
        if (!(state.func_177230_c() instanceof HitPortalableBlock)) return physicalShape;

        VoxelShape portalableShape = HitPortalableBlock.getPortalableSupportShape(state, area.face, area.world);
        // An empty portalable shape leaves the physical shape unchanged rather than making it
        // empty.
        if (portalableShape.func_197766_b()) return physicalShape;
        return VoxelShapes.func_197878_a(physicalShape, portalableShape, IBooleanFunction.field_223238_i_);
    }

    @Nullable
    private static SupportArea activeSupportArea() {
        SupportArea area = SUPPORT_AREA.get();
        if (area == null) return null;
        // gameTime was read from the same world when the map was built, so any later tick counts
        // as stale.
        long now = area.world.func_82737_E();
        if (now != area.gameTime) {
            // A support map is only valid during the game tick it was built in.
            SUPPORT_AREA.remove();
            // The warning reports the map's size, its age in ticks, and the side of the world it
            // belonged to.
            PortalmodModMod.LOGGER.warn("panel-wave: dropped stale portal support map ({} panel cells, {} ticks old, {})",
                    area.panelSurfaces.size(), now - area.gameTime,
                    area.world.field_72995_K ? "client" : "server");
            return null;
        }
        return area;
    }

    /**
     * Ends a shot by removing all four per-thread values, so a thread that is reused never carries
     * a hit or map into a later shot.
     */
    public static void clear() {
        EXACT_HIT.remove();
        EXACT_COVERING_FACE.remove();
        EXACT_PANEL_SURFACE.remove();
        SUPPORT_AREA.remove();
    }

    /**
     * Drops only the support map and keeps any pending exact hits.
     */
    public static void clearSupportArea() {
        SUPPORT_AREA.remove();
    }

    private static BlockState lunecastSupportState(Direction face) {
        // LUNECAST_MONO's default state with its FACING set to the given face is the state every
        // substitution hands out.
        return PortalmodModModBlocks.LUNECAST_MONO.get().func_176223_P()
                .func_206870_a(LunecastMonoBlock.FACING, face);
    }

    /**
     * Snapshot of one beginSupportArea call. The maps are kept by reference, while positions is
     * copied into a new set.
     */
    private static final class SupportArea {
        private final World world;
        private final Direction face;
        private final Set<BlockPos> positions;
        private final Map<BlockPos, PortalSurface> panelSurfaces;
        private final Map<BlockPos, VoxelShape> absorbableSurfaces;
        private final Set<BlockPos> portalableCoverings;
        /**
         * Game time at construction; activeSupportArea discards the area once the world's time
         * differs.
         */
        private final long gameTime;

        private SupportArea(World world, Direction face, Collection<BlockPos> positions,
                            Map<BlockPos, PortalSurface> panelSurfaces,
                            Map<BlockPos, VoxelShape> absorbableSurfaces, Set<BlockPos> portalableCoverings) {
            this.world = world;
            this.face = face;
            this.positions = new HashSet<>(positions);
            this.panelSurfaces = panelSurfaces;
            this.absorbableSurfaces = absorbableSurfaces;
            this.portalableCoverings = portalableCoverings;
            this.gameTime = world.func_82737_E();
        }
    }

    /**
     * A raw ray hit and its world, read once by consumeExactPortalability.
     */
    private static final class ExactHit {
        private final World world;
        private final BlockRayTraceResult hit;

        private ExactHit(World world, BlockRayTraceResult hit) {
            this.world = world;
            this.hit = hit;
        }
    }

    private static final class ExactPanelHit {
        private final PortalSurface surface;
        /**
         * Defaults shown by describeExactPanelSurface until beginSupportArea replaces them.
         */
        private String supportCells = "[]", refusedCells = "none";

        private ExactPanelHit(PortalSurface surface) { this.surface = surface; }
    }
}
