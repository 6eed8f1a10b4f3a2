package net.mcreator.portalmodmod.block;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Optional;

import net.minecraft.util.Direction;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.portalmod.common.sorted.portal.PortalEntity;
import net.portalmod.core.math.Vec3;

/**
 * The suction path, folded through any open portals along it.
 */
public final class TubeSuctionPortals {

    /** Most portal crossings a single suction path may take. */
    public static final int MOST_HOPS = 4;

    /** How far in front of a portal's plane its centre is taken. */
    private static final double OFF_PLANE = 0.1D;

    private TubeSuctionPortals() {}

    /** One portal crossed along the way. */
    public static final class Hop {
        public final Vector3d exit;
        public final Vector3d entry;
        /**
         * Yaw change in degrees, in [-180, 180) when it comes from turnThrough().
         */
        public final float turn;

        public Hop(Vector3d exit, Vector3d entry, float turn) {
            this.exit = exit;
            this.entry = entry;
            this.turn = turn;
        }
    }

    /** A straight run of the suction path. */
    public static final class Leg {
        public final Vector3d start;
        public final Vector3d ahead;
        public final double reach;
        /**
         * Distance covered before this leg's start; nearestThrough() keeps the candidate where it
         * is smallest.
         */
        public final double before;
        public final List<Hop> hops;

        public Leg(Vector3d start, Vector3d ahead, double reach, double before, List<Hop> hops) {
            this.start = start;
            this.ahead = ahead;
            this.reach = reach;
            this.before = before;
            // Copied and frozen, so a list that through() goes on adding to leaves this leg
            // unchanged.
            this.hops = Collections.unmodifiableList(new ArrayList<>(hops));
        }

        /** Whether this leg has come through at least one portal. */
        public boolean isFar() {
            return !hops.isEmpty();
        }
    }

    /**
     * The run continued out of a portal's partner, or {@code null} if the run
     * does not meet the portal's front or the portal lies outside the run.
     */
    public static Leg through(Leg leg, Vector3d entry, Vector3d entryNormal,
            Vector3d exit, Vector3d exitNormal, float turn) {
        // The run has to meet the portal roughly head on, from its front.
        if (entryNormal.func_72430_b(leg.ahead) > -0.5) {
            return null;
        }
        // Distance to the portal centre measured along the run. With start (0,0,0), ahead (1,0,0)
        // and entry (3,2,0) it is 3.
        double out = entry.func_178788_d(leg.start).func_72430_b(leg.ahead);
        // Too close to the start, or past the end of the run.
        if (out <= 0.05D || out >= leg.reach) {
            return null;
        }
        List<Hop> hops = new ArrayList<>(leg.hops);
        hops.add(new Hop(exit, entry, turn));
        // With reach 10 and out 3, the new leg starts at the partner's centre along its normal,
        // with reach 7 and before raised by 3.
        return new Leg(exit, exitNormal, leg.reach - out, leg.before + out, hops);
    }

    /**
     * The run from the mouth and every leg it continues as through portals,
     * nearest first, up to {@link #MOST_HOPS} crossings. {@code walls} is
     * consulted only when {@code throughWalls} is off.
     */
    public static List<Leg> legs(World world, Vector3d mouth, Vector3d ahead,
            double reach, double halfWidth, boolean throughWalls, PathCheck walls) {
        List<Leg> legs = new ArrayList<>();
        Leg leg = new Leg(mouth, ahead, reach, 0D, Collections.<Hop>emptyList());
        legs.add(leg);
        // Each leg adds one hop, so at most MOST_HOPS + 1 legs are returned, the first of them the
        // leg from the mouth.
        while (leg.hops.size() < MOST_HOPS && leg.reach > 0D) {
            Leg next = nearestThrough(world, leg, halfWidth, throughWalls, walls);
            if (next == null)
                break;
            legs.add(next);
            leg = next;
        }
        return legs;
    }

    /** The portal this leg meets first that still sends it out, or null. */
    private static Leg nearestThrough(World world, Leg leg, double halfWidth,
            boolean throughWalls, PathCheck walls) {
        Leg nearest = null;
        for (PortalEntity portal : PortalEntity.getOpenPortals(world, column(leg, halfWidth), p -> true)) {
            Optional<PortalEntity> other = portal.getOtherPortal();
            // A portal without a partner sends nothing out.
            if (!other.isPresent())
                continue;
            Vector3d entryNormal = normalOf(portal);
            Vector3d entry = centreOf(portal);
            Leg next = through(leg, entry, entryNormal, centreOf(other.get()), normalOf(other.get()),
                    turnThrough(other.get()));
            if (next == null)
                continue;
            // Only a strictly nearer portal replaces the one held, so on a tie the first found
            // stays.
            if (nearest != null && next.before >= nearest.before)
                continue;
            // A portal that is nearer but blocked is skipped without displacing the one already
            // held.
            if (!throughWalls && !walls.isClear(entry, leg.start, leg.ahead))
                continue;
            nearest = next;
        }
        return nearest;
    }

    /**
     * The box the leg sweeps, widened by {@code halfWidth} on the axes across
     * its direction.
     */
    public static AxisAlignedBB column(Leg leg, double halfWidth) {
        Vector3d ahead = leg.ahead;
        AxisAlignedBB box = new AxisAlignedBB(leg.start,
                leg.start.func_178787_e(ahead.func_186678_a(leg.reach)));
        // The axis the run mostly follows is not widened. For ahead (0,0,1) and halfWidth 0.5, x
        // and y each grow by 0.5 on both sides and z is unchanged.
        return box.func_72314_b(
                Math.abs(ahead.field_72450_a) > 0.5D ? 0D : halfWidth,
                Math.abs(ahead.field_72448_b) > 0.5D ? 0D : halfWidth,
                Math.abs(ahead.field_72449_c) > 0.5D ? 0D : halfWidth);
    }

    /**
     * The yaw change a portal gives its passengers, read from how it sends two
     * horizontal unit vectors, taking the one that comes out most horizontal.
     */
    private static float turnThrough(PortalEntity exit) {
        float best = 0F;
        // Starts below any squared length, so the first probe always wins.
        double level = -1D;
        Vector3d[] probes = {new Vector3d(1, 0, 0), new Vector3d(0, 0, 1)};
        for (Vector3d in : probes) {
            Vector3d out = exit.teleportVector(new Vec3(in)).to3d();
            double flat = out.field_72450_a * out.field_72450_a
                    + out.field_72449_c * out.field_72449_c;
            // Strict, so the x probe is kept on a tie.
            if (flat > level) {
                level = flat;
                best = wrap(yawOf(out) - yawOf(in));
            }
        }
        return best;
    }

    private static float yawOf(Vector3d direction) {
        // Degrees from atan2(-x, z): (0,0,1) gives 0 and (1,0,0) gives -90.
        return (float) Math.toDegrees(Math.atan2(-direction.field_72450_a, direction.field_72449_c));
    }

    private static float wrap(float degrees) {
        // Java's % keeps the sign, so this leaves (-360, 360); the shifts bring it into [-180,
        // 180), turning 270 into -90 and -200 into 160.
        degrees %= 360F;
        if (degrees >= 180F)
            degrees -= 360F;
        if (degrees < -180F)
            degrees += 360F;
        return degrees;
    }

    /** Whether the way from a leg's start to a portal is clear. */
    public interface PathCheck {
        boolean isClear(Vector3d face, Vector3d from, Vector3d ahead);
    }

    /** The portal's centre on its plane, moved out along its normal by {@link #OFF_PLANE}. */
    private static Vector3d centreOf(PortalEntity portal) {
        Vector3d normal = normalOf(portal);
        Vector3d middle = portal.func_174813_aQ().func_189972_c();
        // The box middle is pushed back onto the plane through the entity's position. With normal
        // (0,0,1), position z 5 and middle z 5.3, off is 0.3 and the result has z 5.1.
        double off = middle.func_178788_d(portal.func_213303_ch()).func_72430_b(normal);
        return middle.func_178788_d(normal.func_186678_a(off))
                .func_178787_e(normal.func_186678_a(OFF_PLANE));
    }

    private static Vector3d normalOf(PortalEntity portal) {
        Direction face = portal.func_174811_aO();
        return new Vector3d(face.func_82601_c(), face.func_96559_d(), face.func_82599_e());
    }
}
