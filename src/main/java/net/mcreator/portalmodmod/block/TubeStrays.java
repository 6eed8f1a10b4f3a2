package net.mcreator.portalmodmod.block;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

/**
 * Entities that are inside a tube's bore without travelling in it, and the one
 * place that puts them on a route.
 */
public final class TubeStrays {

    /**
     * Ticks between checks of one entity's position against the tubes around
     * it.
     */
    private static final int TEST_EVERY = 5;

    /**
     * Ticks an entity is left alone after a ride ends before it may be taken
     * into a tube again.
     */
    private static final int RECAPTURE_AFTER = 40;

    /**
     * When each entity is due for its next check.
     */
    private static final Map<UUID, Long> NEXT_TEST = new ConcurrentHashMap<>();

    /**
     * When each entity may next be handed back to a tube.
     *
     * <p>Kept apart from {@link #NEXT_TEST} because the two are set on
     * different occasions and for different spans.
     */
    private static final Map<UUID, Long> HELD_OFF = new ConcurrentHashMap<>();

    /** Size above which due entries are dropped from the maps. */
    private static final int PRUNE_ABOVE = 256;

    /** How far past the nearest point along the run a point may lie and still
     *  count as inside. */
    private static final double AXIAL_SLACK = 0.05;

    private TubeStrays() {}

    /**
     * Checks whether an entity stands inside a tube's bore and, if so, starts
     * it along that run. Rate-limited per entity by {@link #TEST_EVERY}.
     */
    public static void noticed(World world, Entity entity) {
        // These early exits come before the throttle is touched, so rejected entities never get a
        // NEXT_TEST entry.
        if (world == null || world.field_72995_K || entity == null || !entity.func_70089_S()) return;

        // Passengers and anything already travelling are left alone.
        if (entity.func_184218_aH() || TubeTravel.isTravelling(entity)) return;

        if (entity instanceof PlayerEntity && ((PlayerEntity) entity).func_175149_v()) return;

        UUID who = entity.func_110124_au();
        long now = world.func_82737_E();
        // An entity with no entry is compared against Long.MIN_VALUE, the earliest possible time.
        if (!TubeThrottle.isDue(now, NEXT_TEST.getOrDefault(who, Long.MIN_VALUE))) return;
        prune(now);
        // The next check is booked before the hold-off and bore tests. Held-off or missed entities
        // are therefore still looked at only every TEST_EVERY ticks.
        NEXT_TEST.put(who, TubeThrottle.nextAfter(now, TEST_EVERY));

        long heldOff = HELD_OFF.getOrDefault(who, Long.MIN_VALUE);
        if (!TubeThrottle.isDue(now, heldOff)) {
            TubeDiagnostics.report(entity, "in a tube's cells, held off for another %d ticks",
                    heldOff - now);
            return;
        }

        // The test point is mid-height on the entity, not its feet.
        Vector3d centre = new Vector3d(entity.func_226277_ct_(),
                entity.func_226278_cu_() + entity.func_213302_cg() / 2,
                entity.func_226281_cx_());

        List<BlockPos[]> segments = segmentsAround(world, entity);
        if (TubeDiagnostics.anyone())
            TubeDiagnostics.report(entity, "at %s, touching %d segment(s)",
                    TubeDiagnostics.at(centre), segments.size());

        for (BlockPos[] segment : segments) {
            // The first segment that takes the entity wins; later overlapping segments are not
            // tried.
            if (take(world, segment[0], segment[1], entity, centre)) return;
        }
    }

    /**
     * The traveller has come out of a ride; it is held off from being taken
     * back into a tube for {@link #RECAPTURE_AFTER} ticks.
     */
    public static void landed(Entity traveller) {
        if (traveller == null) return;
        World world = traveller.func_130014_f_();
        if (world == null || world.field_72995_K) return;
        // The hold-off runs from the world time when the ride ended. Stale entries are dropped by
        // prune.
        HELD_OFF.put(traveller.func_110124_au(), TubeThrottle.nextAfter(world.func_82737_E(), RECAPTURE_AFTER));
        TubeDiagnostics.report(traveller, "ride over - not picking it up again for %d ticks", RECAPTURE_AFTER);
    }

    /**
     * Both maps are static and outlive any one world, so they must be emptied when the world goes
     * away.
     */
    public static void forget() {
        NEXT_TEST.clear();
        HELD_OFF.clear();
        TubeDiagnostics.forget();
    }

    /** The segments claimed by the tube fill blocks the entity's bounding box
     *  overlaps, each listed once whichever way round. */
    private static List<BlockPos[]> segmentsAround(World world, Entity entity) {
        List<BlockPos[]> segments = new ArrayList<>();
        AxisAlignedBB box = entity.func_174813_aQ();

        // The corners are floored to block positions and both are inclusive. A box edge lying
        // exactly on a block boundary also pulls in the next block.
        for (BlockPos pos : BlockPos.func_218278_a(
                new BlockPos(box.field_72340_a, box.field_72338_b, box.field_72339_c),
                new BlockPos(box.field_72336_d, box.field_72337_e, box.field_72334_f))) {
            TileEntity te = world.func_175625_s(pos);
            if (!(te instanceof VacuumTubeFillTileEntity)) continue;

            for (BlockPos[] segment : ((VacuumTubeFillTileEntity) te).claimedSegments()) {
                if (!already(segments, segment)) segments.add(segment);
            }
        }
        return segments;
    }

    private static boolean already(List<BlockPos[]> segments, BlockPos[] candidate) {
        for (BlockPos[] segment : segments)
            if ((segment[0].equals(candidate[0]) && segment[1].equals(candidate[1]))
             || (segment[0].equals(candidate[1]) && segment[1].equals(candidate[0])))
                return true;
        return false;
    }

    /**
     * Where along this run the point lies inside the bore, or -1 if it is not
     * inside it.
     */
    public static double insideAt(TubeSpline spline, Vector3d point) {
        double along = spline.nearestDistanceTo(point);
        Vector3d offset = point.func_178788_d(spline.pointAt(along));
        // Inside the run the offset is nearly perpendicular to the tangent. Past an end the
        // nearest point sticks at that end, so more than 0.05 along the tangent means the point
        // lies beyond the mouth.
        if (Math.abs(offset.func_72430_b(spline.tangentAt(along))) > AXIAL_SLACK) return -1;
        Vector3d[] frame = spline.rolledFrameAt(along);
        // Across and up are measured in the rolled frame, the same one wallCells uses for the
        // wall.
        return TubeProfile.insideBore(offset.func_72430_b(frame[0]), offset.func_72430_b(frame[1]))
                ? along : -1;
    }

    /** Returns true and takes the entity if the test passes. */
    private static boolean take(World world, BlockPos a, BlockPos b, Entity entity, Vector3d centre) {
        // This spline uses the grate standoff, so the bore test matches the curve a ride follows.
        TubeSpline spline = TubeSpline.between(world, a, b);
        if (spline == null) return false;

        double along = insideAt(spline, centre);
        // The nearest point is worked out again here only for the report; the decision rests on
        // along.
        if (TubeDiagnostics.anyone()) {
            double nearest = spline.nearestDistanceTo(centre);
            Vector3d offset = centre.func_178788_d(spline.pointAt(nearest));
            Vector3d[] f = spline.rolledFrameAt(nearest);
            TubeDiagnostics.report(entity,
                    "  %s-%s %.2f long: %.2f along, across %+.2f up %+.2f, past the"
                            + " end %+.2f -> %s",
                    TubeDiagnostics.at(a), TubeDiagnostics.at(b),
                    spline.length(), nearest,
                    offset.func_72430_b(f[0]), offset.func_72430_b(f[1]),
                    offset.func_72430_b(spline.tangentAt(nearest)),
                    along < 0 ? "outside" : "INSIDE");
        }
        if (along < 0) return false;

        List<BlockPos> route = TubeRoute.fromSegment(world, a, b);
        if (route == null) {
            TubeDiagnostics.report(entity, "  no way out - this run needs an"
                    + " exhaust one way and a powered intake the other");
            return false;
        }

        // The same intake is both checked against the filter and handed to the ride.
        BlockPos intake = TubeRoute.liveIntakeBehind(world, route);
        if (!VacuumGrateTileEntity.admits(world, intake, entity)) {
            TubeDiagnostics.report(entity, "  refused by the filter on this run's"
                    + " intake");
            return false;
        }

        // Measure from the end the route starts at, which may be either end of
        // this segment.
        double into = route.get(0).equals(a) ? along : spline.length() - along;
        TubeDiagnostics.report(entity, "  picking it up, %.2f into the leg from %s",
                into, TubeDiagnostics.at(route.get(0)));
        return TubeTravel.startInside(world, entity, route, into, intake);
    }

    private static void prune(long now) {
        // Pruning waits until a map passes 256 entries. Only entries already due are removed, so
        // live throttles and hold-offs survive.
        if (NEXT_TEST.size() > PRUNE_ABOVE)
            NEXT_TEST.values().removeIf(at -> TubeThrottle.isDue(now, at));
        if (HELD_OFF.size() > PRUNE_ABOVE)
            HELD_OFF.values().removeIf(at -> TubeThrottle.isDue(now, at));
    }
}
