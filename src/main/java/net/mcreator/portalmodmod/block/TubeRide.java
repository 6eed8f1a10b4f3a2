package net.mcreator.portalmodmod.block;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.math.vector.Vector3d;

/**
 * A point moving at a fixed speed along a polyline, measured by arc length. Hops mark points reached by a jump
 * rather than by travel.
 */
public class TubeRide {
    /** How far behind and ahead of a distance {@link #headingAt} measures its chord. */
    private static final double HEADING_SPAN = 0.5;

    /** Shared empty arrays for rides without hops. */
    private static final int[] NO_HOPS = new int[0];
    private static final float[] NO_TURNS = new float[0];

    private final List<Vector3d> points;
    private final double[] cumulative;
    private final double total;
    private final double speed;
    /** The point indices reached by a hop; the segment into each counts no length. */
    private final int[] hops;
    /** A turn per hop, parallel to {@code hops}. */
    private final float[] turns;

    private double travelled;
    private double previousTravelled;

    public TubeRide(List<Vector3d> points, double speed) {
        this(points, speed, NO_HOPS, NO_TURNS);
    }

    public TubeRide(List<Vector3d> points, double speed, int[] hops, float[] turns) {
        // The point list is copied and the hop and turn arrays are cloned, so later edits by the
        // caller do not reach the ride.
        this.points = new ArrayList<>(points);
        this.speed = speed;
        this.hops = hops.clone();
        this.turns = turns.clone();
        this.cumulative = new double[this.points.size()];
        // cumulative[0] stays 0, and cumulative[i] is the arc length up to point i. Example:
        // (0,0,0), (3,0,0), (3,0,4) with a hop at 2 gives 0, 3, 3 and a total of 3.
        for (int i = 1; i < this.points.size(); i++) {
            // A hop covers no distance.
            cumulative[i] = cumulative[i - 1] + (isHop(i) ? 0 : this.points.get(i - 1).func_72438_d(this.points.get(i)));
        }
        // An empty point list gives a total of 0.
        this.total = cumulative.length == 0 ? 0 : cumulative[cumulative.length - 1];
    }

    private boolean isHop(int index) {
        for (int h : hops) if (h == index) return true;
        return false;
    }

    /** A copy of the hop indices. */
    public int[] getHops() {
        return hops.clone();
    }

    /** A copy of the turns, parallel to {@link #getHops()}. */
    public float[] getTurns() {
        return turns.clone();
    }

    /**
     * The hop passed during the last {@link #advance}, as its position in the hop list, or -1. */
    public int hopCrossed() {
        for (int i = 0; i < hops.length; i++) {
            // The half-open test reports a hop in exactly the advance that reaches its slot. When
            // several hops fall in one step, only the first in the list is returned.
            double slot = cumulative[hops[i]];
            if (previousTravelled < slot && slot <= travelled) return i;
        }
        return -1;
    }

    /** The turn of a hop, or 0 out of range. */
    public float turnOf(int slot) {
        return slot >= 0 && slot < turns.length ? turns[slot] : 0;
    }

    public List<Vector3d> getPoints() {
        // Returns the internal list itself, unlike getHops.
        return points;
    }

    public double getSpeed() {
        return speed;
    }

    public double getLength() {
        return total;
    }

    public double getTravelled() {
        return travelled;
    }

    /** The ticks the whole ride takes at its speed, capped at 536870911, which a non-positive speed also
     *  returns. */
    public int ticksToFinish() {
        // Example: a total of 10 at speed 3 gives 4 ticks.
        return speed <= 0 ? 536870911 : (int)Math.min(536870911, Math.ceil(total / speed));
    }

    /** Whether the ride has reached (or overshot) its end. */
    public boolean isDone() {
        // With fewer than two points the ride is done before any advance.
        return points.size() < 2 || travelled >= total;
    }

    /** Advance one tick toward the end, clamped to the track. */
    public void advance() {
        previousTravelled = travelled;
        // The final step can be shorter than speed, because travelled never passes total.
        travelled = Math.min(total, travelled + speed);
    }

    /** The current position on the track. */
    public Vector3d position() {
        return pointAt(travelled);
    }

    /** The displacement over the last advance. Across a hop it is the heading scaled by the distance travelled,
     *  not the jump itself. */
    public Vector3d velocity() {
        // Across a hop the position difference would include the jump, so the heading is scaled by
        // the distance covered instead.
        return hopCrossed() >= 0 ? headingAt(travelled).func_186678_a(travelled - previousTravelled) : position().func_178788_d(pointAt(previousTravelled));
    }

    /** The position at {@code distance} along the track, clamped to the ends, by binary search of the cumulative
     *  lengths. */
    public Vector3d pointAt(double distance) {
        if (points.isEmpty()) return Vector3d.field_186680_a;
        // Distances at or past either end return the end points directly, so the search below only
        // runs with 0 < distance < total.
        if (points.size() == 1 || distance <= 0) return points.get(0);
        if (distance >= total) return points.get(points.size() - 1);

        // Invariant: cumulative[lo] <= distance < cumulative[hi]; ends when the bracket is one segment.
        int lo = 0, hi = points.size() - 1;
        while (lo + 1 < hi) {
            int mid = (lo + hi) >>> 1;
            // Using <= moves lo past runs of equal lengths, so the bracket ends on the last point
            // at that length.
            if (cumulative[mid] <= distance) lo = mid; else hi = mid;
        }

        double segment = cumulative[lo + 1] - cumulative[lo];
        double t = segment <= 0 ? 0 : (distance - cumulative[lo]) / segment;
        return lerp(points.get(lo), points.get(lo + 1), t);
    }

    /** {@link #pointAt}, written into {@code out} instead of allocated. */
    public void pointAt(double distance, double[] out) {
        // Clamping is the same as in pointAt. out must hold at least three entries.
        if (points.isEmpty()) { out[0] = 0; out[1] = 0; out[2] = 0; return; }
        if (points.size() == 1 || distance <= 0) { write(points.get(0), out); return; }
        if (distance >= total) { write(points.get(points.size() - 1), out); return; }

        // Same bracket invariant as pointAt.
        int lo = 0, hi = points.size() - 1;
        while (lo + 1 < hi) {
            int mid = (lo + hi) >>> 1;
            if (cumulative[mid] <= distance) lo = mid; else hi = mid;
        }

        double segment = cumulative[lo + 1] - cumulative[lo];
        double t = segment <= 0 ? 0 : (distance - cumulative[lo]) / segment;
        Vector3d a = points.get(lo), b = points.get(lo + 1);
        out[0] = a.field_72450_a + (b.field_72450_a - a.field_72450_a) * t;
        out[1] = a.field_72448_b + (b.field_72448_b - a.field_72448_b) * t;
        out[2] = a.field_72449_c + (b.field_72449_c - a.field_72449_c) * t;
    }

    private static void write(Vector3d v, double[] out) {
        out[0] = v.field_72450_a;
        out[1] = v.field_72448_b;
        out[2] = v.field_72449_c;
    }

    /** The distance travelled at a partial tick, between the last advance and this one. */
    public double progressAt(double partialTick) {
        // partialTick 0 gives the previous distance and 1 the current, which gives positions
        // between ticks.
        return previousTravelled + (travelled - previousTravelled) * partialTick;
    }

    /**
     * The unit direction of the track at {@code distance}: the chord between the points {@link #HEADING_SPAN}
     * behind and ahead, kept within the stretch between hops so it never spans a jump. Zero when the track is
     * too short or the chord vanishes.
     */
    public Vector3d headingAt(double distance) {
        if (points.size() < 2 || total <= 0) return Vector3d.field_186680_a;
        double from = 0;
        double to = total;
        for (int hop : hops) {
            double slot = cumulative[hop];
            // from becomes the latest hop at or before distance, and to sits just short of the
            // first hop after it, so both chord ends stay on one stretch.
            if (slot <= distance) from = Math.max(from, slot);
            else to = Math.min(to, slot - 1e-6);
        }
        // Example: at distance 0.2 with no hops, behind clamps to 0 and ahead is 0.7, so the chord
        // near the start is one-sided.
        double behind = Math.max(from, Math.min(to, distance - HEADING_SPAN));
        double ahead = Math.max(from, Math.min(to, distance + HEADING_SPAN));
        Vector3d chord = pointAt(ahead).func_178788_d(pointAt(behind));
        // Returns zero rather than NaN when the chord ends coincide, as on a stretch with no
        // length.
        return chord.func_189985_c() < 1e-12 ? Vector3d.field_186680_a : chord.func_72432_b();
    }

    private static Vector3d lerp(Vector3d a, Vector3d b, double t) {
        return new Vector3d(
                a.field_72450_a + (b.field_72450_a - a.field_72450_a) * t,
                a.field_72448_b + (b.field_72448_b - a.field_72448_b) * t,
                a.field_72449_c + (b.field_72449_c - a.field_72449_c) * t);
    }
}
