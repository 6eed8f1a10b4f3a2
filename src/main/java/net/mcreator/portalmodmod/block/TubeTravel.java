package net.mcreator.portalmodmod.block;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.annotation.Nullable;

import net.mcreator.portalmodmod.PortalmodModMod;
import net.mcreator.portalmodmod.network.TubeRideStartMessage;
import net.mcreator.portalmodmod.network.TubeRideStopMessage;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.fml.network.PacketDistributor;

/**
 * Carries entities along vacuum tube routes on the server and tells tracking
 * clients when a ride starts and stops.
 */
public final class TubeTravel {

    /** Blocks per tick. */
    public static final double SPEED = 0.55D;

    /** Spacing of the points sampled along each spline of the route. */
    private static final double SAMPLE_EVERY = 0.4D;

    private static final double OVERSHOOT = 1.5D;

    /** Step used when probing for room past the exit. */
    private static final double CLEARANCE_STEP = 0.25D;

    /** Half size of the box tested for room past the exit. */
    private static final double TRAVELLING_HALF = 0.25D;

    /** Shortest remaining path a ride started inside the tube will carry. */
    private static final double SHORTEST_RESCUE = 2.0D;

    /** Ticks a ride is kept while its entity cannot be found. */
    private static final int MAX_TICKS = 40 * 60;

    /** Persistent data key marking an entity as travelling through a tube. */
    public static final String TRAVEL_TAG = "PortalmodVacuumTube";

    private static final Map<UUID, TubeRide> RIDING = new ConcurrentHashMap<>();
    /**
     * Counts the consecutive ticks a rider's entity was not found; reset to 0 each tick it is
     * found.
     */
    private static final Map<UUID, Integer> AGE = new ConcurrentHashMap<>();

    /** The cube dropper each rider is delivered to when its ride ends. */
    private static final Map<UUID, BlockPos> DELIVER = new ConcurrentHashMap<>();

    private TubeTravel() {}

    /** Whether the entity carries the travel mark. */
    public static boolean isTravelling(Entity entity) {
        // A key that is absent reads as false.
        return entity != null && entity.getPersistentData().func_74767_n(TRAVEL_TAG);
    }

    /** Whether a ride is currently held for this entity. */
    public static boolean hasRide(Entity entity) {
        return entity != null && RIDING.containsKey(entity.func_110124_au());
    }

    /**
     * Clears a travel mark that no ride holds.
     *
     * @return whether the mark was cleared.
     */
    public static boolean clearStaleMark(Entity entity) {
        if (entity == null || !isTravelling(entity) || hasRide(entity)) {
            return false;
        }
        mark(entity, false);
        return true;
    }

    public static boolean start(World world, BlockPos intake, Entity traveller, List<BlockPos> route) {
        return startThroughPortals(world, intake, traveller, route, Collections.emptyList());
    }

    /**
     * Starts a ride along the route, first passing through the given portal
     * crossings, with the pace and options of the intake grate.
     */
    public static boolean startThroughPortals(World world, BlockPos intake, Entity entity,
            List<BlockPos> ends, List<TubeSuctionPortals.Hop> through) {
        // Joining ends into splines needs at least two; rides start only on the server, for a live
        // entity not already marked.
        if (!canStart(world, entity) || ends == null || ends.size() < 2) {
            return false;
        }
        List<Vector3d> route = pathFor(world, ends, entity);
        if (route == null) {
            return false;
        }
        // Each crossing adds its exit and entry points ahead of the tube path,
        // and records where along the path its turn is applied.
        List<Vector3d> tail = new ArrayList<>();
        int[] hopAt = new int[through.size()];
        float[] turns = new float[through.size()];
        // Hops are walked last to first, so hopAt[0] and turns[0] belong to the last crossing in
        // the list.
        for (int hop = through.size() - 1, at = 0; hop >= 0; hop--, at++) {
            TubeSuctionPortals.Hop crossed = through.get(hop);
            tail.add(crossed.exit);
            tail.add(crossed.entry);
            // The +1 counts the body centre that begin() puts at index 0. With one hop the curve
            // runs centre, exit, entry, so hopAt[0] is 2, the index of the entry point.
            hopAt[at] = tail.size() - 1 + 1;
            turns[at] = crossed.turn;
        }
        // The crossing points come before the tube path.
        route.addAll(0, tail);
        report(world, intake, entity, ends);
        return begin(entity, route, VacuumGrateTileEntity.blocksPerTick(world, intake),
                VacuumGrateTileEntity.locksCamera(world, intake),
                VacuumGrateTileEntity.rollsCubes(world, intake),
                VacuumGrateTileEntity.rollViolence(world, intake),
                VacuumGrateTileEntity.rollsTurrets(world, intake),
                VacuumGrateTileEntity.turretRollViolence(world, intake), dropperAt(world, ends),
                hopAt, turns);
    }

    /** The route's last end if it is a cube dropper, otherwise null. */
    @Nullable
    private static BlockPos dropperAt(World world, List<BlockPos> ends) {
        BlockPos last = ends.get(ends.size() - 1);
        return TubeEnds.isDropper(world, last) ? last : null;
    }

    /**
     * Starts a ride part way along the route, skipping the first
     * {@code reached} blocks. Refused if less than {@link #SHORTEST_RESCUE}
     * blocks would be left.
     */
    public static boolean startInside(World world, Entity entity, List<BlockPos> route,
            double reached, @Nullable BlockPos intake) {
        if (!canStart(world, entity) || route == null || route.size() < 2) {
            return false;
        }
        // The whole route is built first and then trimmed, so the remaining length is measured
        // after skipping.
        List<Vector3d> path = pathFor(world, route, entity);
        if (path == null || path.size() < 2) {
            return false;
        }
        skipTo(path, reached);
        if (lengthOf(path) < SHORTEST_RESCUE) {
            TubeDiagnostics.report(entity, "  refused: %.2f blocks left to travel, under the %.2f minimum",
                    lengthOf(path), SHORTEST_RESCUE);
            return false;
        }
        return begin(entity, path, VacuumGrateTileEntity.blocksPerTick(world, intake),
                VacuumGrateTileEntity.locksCamera(world, intake),
                VacuumGrateTileEntity.rollsCubes(world, intake),
                VacuumGrateTileEntity.rollViolence(world, intake),
                VacuumGrateTileEntity.rollsTurrets(world, intake),
                VacuumGrateTileEntity.turretRollViolence(world, intake), dropperAt(world, route),
                new int[0], new float[0]);
    }

    private static void report(World world, BlockPos intake, Entity entity, List<BlockPos> ends) {
        if (!TubeDiagnostics.anyone() || ends == null) {
            return;
        }
        StringBuilder path = new StringBuilder();
        for (BlockPos end : ends) {
            path.append(path.length() == 0 ? "" : " -> ").append(TubeDiagnostics.at(end));
        }
        TubeDiagnostics.report(entity, "swallowed at %s, route %s", TubeDiagnostics.at(intake), path);
    }

    private static boolean canStart(World world, Entity entity) {
        // field_72995_K is the client-side flag, so only the server starts rides.
        return world != null && !world.field_72995_K && entity != null && entity.func_70089_S()
                && !isTravelling(entity);
    }

    private static boolean begin(Entity entity, @Nullable List<Vector3d> curve, double speed,
            boolean lockCamera, boolean rollCubes, int rollViolence, boolean rollTurrets,
            int turretRollViolence, @Nullable BlockPos dropper, int[] hopAt, float[] turns) {
        if (curve == null || curve.size() < 2) {
            return false;
        }
        // The entry is replaced or cleared, so a dropper left from an earlier ride is never
        // delivered to.
        if (dropper != null) {
            DELIVER.put(entity.func_110124_au(), dropper.func_185334_h());
        } else {
            DELIVER.remove(entity.func_110124_au());
        }

        // The ride starts from the middle of the entity's body.
        Vector3d centre = entity.func_213303_ch().func_72441_c(0, entity.func_213302_cg() / 2D, 0);
        // Shifts every later index by one, which the hopAt values already allow for.
        curve.add(0, centre);
        if (TubeDiagnostics.anyone()) {
            TubeDiagnostics.report(entity, "riding: %d points, %.2f blocks, %s -> %s", curve.size(),
                    lengthOf(curve), TubeDiagnostics.at(curve.get(0)),
                    TubeDiagnostics.at(curve.get(curve.size() - 1)));
        }
        RIDING.put(entity.func_110124_au(), new TubeRide(curve, speed, hopAt, turns));
        AGE.put(entity.func_110124_au(), 0);
        // Set after the ride is stored, so clearStaleMark() never removes the mark of a ride being
        // started.
        mark(entity, true);
        // Goes to every client tracking the entity, and to the entity itself if it is a player.
        PortalmodModMod.PACKET_HANDLER.send(PacketDistributor.TRACKING_ENTITY_AND_SELF.with(() -> entity),
                new TubeRideStartMessage(entity.func_145782_y(), curve, speed, lockCamera,
                        rollCubes, rollViolence, rollTurrets, turretRollViolence, hopAt, turns));
        TurretDeath.start(entity);
        return true;
    }

    private static double lengthOf(List<Vector3d> points) {
        double total = 0D;
        // Sums straight segments, so fewer than two points give 0.
        for (int i = 1; i < points.size(); i++) {
            total += points.get(i - 1).func_72438_d(points.get(i));
        }
        return total;
    }

    /** Drops the points of the path that lie within the distance already travelled. */
    private static void skipTo(List<Vector3d> path, double reached) {
        if (reached <= 0D) {
            return;
        }
        // Always keeps at least the last two points.
        int after = 0;
        double walked = 0D;
        // With four 1-block segments and reached 2.5, three points are dropped and the ride starts
        // 3 along, leaving 1 block, which startInside() then refuses.
        while (after + 2 < path.size() && walked < reached) {
            walked += path.get(after).func_72438_d(path.get(after + 1));
            after++;
        }
        if (after > 0) {
            path.subList(0, after).clear();
        }
    }

    public static void tick(ServerWorld world) {
        if (RIDING.isEmpty()) {
            return;
        }
        // Riders leave through the iterator; a ConcurrentHashMap iterator tolerates changes made
        // while it runs.
        Iterator<Map.Entry<UUID, TubeRide>> riders = RIDING.entrySet().iterator();
        while (riders.hasNext()) {
            Map.Entry<UUID, TubeRide> next = riders.next();
            Entity entity = world.func_217461_a(next.getKey());
            if (entity == null) {
                // The entity is not in this world; give up on the ride after a while.
                if (AGE.merge(next.getKey(), 1, Integer::sum) > MAX_TICKS) {
                    riders.remove();
                    DELIVER.remove(next.getKey());
                }
                continue;
            }

            TubeRide ride = next.getValue();
            AGE.put(next.getKey(), 0);

            // Dead entities and spectators leave the tube.
            if (!entity.func_70089_S() || (entity instanceof PlayerEntity && ((PlayerEntity) entity).func_175149_v())) {
                riders.remove();
                escape(entity);
                continue;
            }

            // Advancing before reading means the position and velocity carried belong to this
            // tick.
            ride.advance();
            Vector3d centre = ride.position();
            Vector3d velocity = ride.velocity();
            carry(entity, centre, velocity);
            // Apply the turn of a portal crossed this tick.
            if (ride.hopCrossed() >= 0) {
                hopped(entity, ride.turnOf(ride.hopCrossed()));
            }
            // Delivery happens only if a dropper is still found at the stored spot and is linked.
            if (ride.isDone()) {
                riders.remove();
                land(entity, velocity);
                BlockPos dropper = DELIVER.remove(next.getKey());
                CubeDropperTubeEnd cube = dropper == null ? null
                        : CubeDropperTubeEnd.at(world, dropper);
                if (cube != null && cube.isLinked()) {
                    cube.deliver();
                }
                continue;
            }
        }
    }

    /** Places the entity with its body centred on the given point and gives it the ride's motion. */
    public static void carry(Entity entity, Vector3d centre, Vector3d velocity) {
        // The given point is the body centre, so the feet go half the height below it.
        entity.func_70107_b(centre.field_72450_a, centre.field_72448_b - entity.func_213302_cg() / 2D,
                centre.field_72449_c);
        entity.func_213317_d(velocity);
        // Zeroed every tick, so the ride never builds up fall damage.
        entity.field_70143_R = 0F;
        stopWalking(entity);
    }

    /**
     * Turns the entity by a portal's yaw change and resets its previous
     * position so the crossing is not interpolated.
     */
    public static void hopped(Entity entity, float turn) {
        entity.field_70169_q = entity.field_70142_S = entity.func_226277_ct_();
        entity.field_70167_r = entity.field_70137_T = entity.func_226278_cu_();
        entity.field_70166_s = entity.field_70136_U = entity.func_226281_cx_();
        entity.field_70177_z += turn;
        // With the previous yaw matched, the turn is not drawn as a spin.
        entity.field_70126_B = entity.field_70177_z;
        if (entity instanceof LivingEntity) {
            LivingEntity living = (LivingEntity) entity;
            // Head and body yaw turn with the entity, so neither lags behind.
            living.field_70759_as += turn;
            living.field_70758_at = living.field_70759_as;
            living.field_70761_aq += turn;
            living.field_70760_ar = living.field_70761_aq;
        }
    }

    private static void stopWalking(Entity entity) {
        if (!(entity instanceof LivingEntity)) {
            return;
        }
        LivingEntity living = (LivingEntity) entity;
        // Keeps the walking animation still while riding.
        living.field_70721_aZ = 0F;
        living.field_184618_aE = 0F;
    }

    /**
     * Strips the travel mark and places the entity again so its body middle
     * stays where it was after the size refresh.
     */
    public static void release(Entity entity) {
        // The body middle is taken before mark() refreshes the size. If the height goes from 0.6
        // to 1.8 with feet at y 10, the middle stays at 10.3 and the feet move to 9.4.
        double floor = entity.func_226278_cu_() + entity.func_213302_cg() / 2D;
        mark(entity, false);
        entity.func_70107_b(entity.func_226277_ct_(), floor - entity.func_213302_cg() / 2D,
                entity.func_226281_cx_());
    }

    /** Ends a ride that reached the end of its path. */
    private static void land(Entity entity, Vector3d velocity) {
        // The caller has already removed the ride and its dropper entry.
        AGE.remove(entity.func_110124_au());
        TubeStrays.landed(entity);
        release(entity);
        // Motion is set after release(), which moves the entity again; field_70133_I asks for the
        // new motion to be sent to clients.
        entity.func_213317_d(velocity);
        entity.field_70133_I = true;
        entity.field_70143_R = 0F;
        if (TubeDiagnostics.anyone()) {
            TubeDiagnostics.report(entity, "put down at %s, %.2f wide %.2f tall, speed %.3f",
                    TubeDiagnostics.at(entity.func_213303_ch()), entity.func_213311_cf(),
                    entity.func_213302_cg(), velocity.func_72433_c());
        }
        PortalmodModMod.PACKET_HANDLER.send(PacketDistributor.TRACKING_ENTITY_AND_SELF.with(() -> entity),
                new TubeRideStopMessage(entity.func_145782_y()));
    }

    /**
     * Ends a ride for any reason other than reaching the end, and also clears
     * a travel mark left on an entity without a ride.
     */
    public static void escape(Entity entity) {
        // Only the server ends rides.
        if (entity == null || entity.field_70170_p.field_72995_K) {
            return;
        }
        UUID id = entity.func_110124_au();
        boolean rode = RIDING.remove(id) != null;
        AGE.remove(id);
        DELIVER.remove(id);
        // Nothing to undo when there was neither a ride nor a mark.
        if (!rode && !isTravelling(entity)) {
            return;
        }
        TubeStrays.landed(entity);
        mark(entity, false);
        // A ride may have been started again in the meantime.
        if (RIDING.remove(id) != null) {
            AGE.remove(id);
            DELIVER.remove(id);
            mark(entity, false);
        }
        entity.field_70143_R = 0F;
        TubeDiagnostics.report(entity, "escaped the tube at %s", TubeDiagnostics.at(entity.func_213303_ch()));
        PortalmodModMod.PACKET_HANDLER.send(PacketDistributor.TRACKING_ENTITY_AND_SELF.with(() -> entity),
                new TubeRideStopMessage(entity.func_145782_y(), true));
    }

    /**
     * Sets or removes the travel mark, then refreshes the entity's size.
     */
    public static void mark(Entity entity, boolean travelling) {
        if (travelling) {
            entity.getPersistentData().func_74757_a(TRAVEL_TAG, true);
        } else {
            entity.getPersistentData().func_82580_o(TRAVEL_TAG);
        }
        // Refreshing the size lets the entity's box follow the change of mark.
        entity.func_213323_x_();
    }

    /**
     * Travel marks stay on the entities; clearStaleMark() removes them later, since no ride holds
     * them any more.
     */
    public static void forget() {
        RIDING.clear();
        AGE.clear();
        DELIVER.clear();
    }

    // ---------------------------------------------------------------------
    // Where it runs to
    // ---------------------------------------------------------------------

    /**
     * The whole route as one curve, then its end: into a cube dropper's hold,
     * or out of the exit end as far as there is room.
     */
    @Nullable
    private static List<Vector3d> pathFor(World world, List<BlockPos> ends, @Nullable Entity rider) {
        List<Vector3d> path = curvePath(world, ends);
        if (path == null) {
            return null;
        }
        BlockPos last = ends.get(ends.size() - 1);
        if (path.size() >= 2 && TubeEnds.isDropper(world, last)) {
            // The height is the entity type's height, not the rider's current one; with no rider
            // it is 1.
            double height = rider == null ? 1D : rider.func_200600_R().func_220344_i();
            Vector3d held = TubeEnds.dropperHold(last, height);
            path.add(held);
            if (TubeDiagnostics.anyone()) {
                TubeDiagnostics.report(rider, "into the cube dropper at %s: lid %s, set down at %s",
                        TubeDiagnostics.at(last), TubeDiagnostics.at(path.get(path.size() - 2)),
                        TubeDiagnostics.at(held));
            }
            return path;
        }

        TubeEnd end = TubeEnds.at(world, last);
        if (end != null && path.size() >= 2) {
            // When the end cannot tell the incoming side, the rider leaves along the tube's own
            // facing.
            Direction side = end.sideOf(ends.get(ends.size() - 2));
            Vector3d arriving = path.get(path.size() - 1);
            Vector3d pointing = exitAlong(side == null ? end.getTubeFacing().func_176734_d() : side);
            // Leave from the end's far face when the incoming side is known.
            Vector3d mouth = arriving;
            if (side != null) {
                mouth = TubeEnds.mouth(last, end.getTubeFacing(), side.func_176734_d());
                path.add(mouth);
            }
            double overshoot = clearAhead(world, mouth, pointing, rider);
            // With no room past the mouth, the path ends at the mouth.
            if (overshoot > 0D) {
                path.add(mouth.func_178787_e(pointing.func_186678_a(overshoot)));
            }
            if (TubeDiagnostics.anyone()) {
                TubeDiagnostics.report(rider, "exit at %s %s: tube on %s, air side %s, leaving %s",
                        TubeDiagnostics.at(last), end.getTubeFacing(),
                        side == null ? "?" : side, side == null ? "?" : side.func_176734_d(),
                        TubeDiagnostics.at(pointing));
                TubeDiagnostics.report(rider, "  curve ends %s, far face %s, then %.2f blocks clear -> %s",
                        TubeDiagnostics.at(arriving), TubeDiagnostics.at(mouth), overshoot,
                        TubeDiagnostics.at(path.get(path.size() - 1)));
            }
        }
        return path;
    }

    /**
     * The route sampled as points along the splines between its ends, or null
     * if two ends cannot be joined.
     */
    @Nullable
    public static List<Vector3d> curvePath(IBlockReader world, List<BlockPos> ends) {
        List<Vector3d> path = new ArrayList<>();
        for (int leg = 0; leg + 1 < ends.size(); leg++) {
            TubeSpline spline = TubeSpline.betweenFaces(world, ends.get(leg), ends.get(leg + 1));
            if (spline == null) {
                return null;
            }
            // Later legs skip their first point, which the previous leg already added.
            int points = Math.max(2, (int) Math.ceil(spline.length() / SAMPLE_EVERY));
            for (int i = leg == 0 ? 0 : 1; i <= points; i++) {
                path.add(spline.pointAt(spline.length() * i / points));
            }
        }
        return path;
    }

    /** The direction opposite the given face. */
    public static Vector3d exitAlong(Direction face) {
        return new Vector3d(-face.func_82601_c(), -face.func_96559_d(), -face.func_82599_e());
    }

    /**
     * How far past the mouth a small box can go along the heading without
     * colliding, probed in steps of {@link #CLEARANCE_STEP} up to 1.5 blocks.
     */
    private static double clearAhead(World world, Vector3d mouth, Vector3d pointing, @Nullable Entity rider) {
        double open = 0D;
        // Six steps of 0.25, up to 1.5; the small tolerance keeps the last step in despite
        // rounding.
        for (double probe = CLEARANCE_STEP; probe <= CLEARANCE_STEP * 6D + 1e-9D; probe += CLEARANCE_STEP) {
            Vector3d point = mouth.func_178787_e(pointing.func_186678_a(probe));
            AxisAlignedBB body = new AxisAlignedBB(
                    point.field_72450_a - TRAVELLING_HALF, point.field_72448_b - TRAVELLING_HALF,
                    point.field_72449_c - TRAVELLING_HALF,
                    point.field_72450_a + TRAVELLING_HALF, point.field_72448_b + TRAVELLING_HALF,
                    point.field_72449_c + TRAVELLING_HALF);
            // The first probe that collides ends the search, so free space beyond a block is never
            // reached. If 0.75 is blocked, 0.5 is returned.
            if (!world.func_226664_a_(body)) {
                if (TubeDiagnostics.anyone()) {
                    // The block is looked up only for the diagnostic message.
                    BlockPos in = new BlockPos(point);
                    TubeDiagnostics.report(rider, "  the way out is blocked %.2f along, at %s by %s",
                            probe, TubeDiagnostics.at(in),
                            world.func_180495_p(in).func_177230_c().getRegistryName());
                }
                break;
            }
            open = probe;
        }
        return open;
    }
}
