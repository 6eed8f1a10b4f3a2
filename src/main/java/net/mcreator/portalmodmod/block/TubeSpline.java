package net.mcreator.portalmodmod.block;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.util.Direction;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.IBlockReader;

/**
 * A cubic Bezier through the two free ends of an item tube.
 *
 * <p>An orb follows this curve rather than the blocks, so a run is one curve
 * laid over the grid, not a chain of short legs joined at right angles.
 *
 * <h2>Everything hangs off arc length</h2>
 *
 * <p>Distance along the curve is read from one table built in the constructor,
 * so every question asked in terms of "how far along" gets the same answer.
 */
public final class TubeSpline {

    /** Steps the arc table is built from. Every formula that talks in "how far
     *  along the curve" reads this table, so they cannot disagree. */
    public static final int SAMPLES = 64;

    /**
     * The shortest a handle is allowed to be, whatever the user asks.
     */
    public static final float MIN_HANDLE = 0.5F;

    /** A handle may reach this many times the straight-line gap between the two
     *  ends. */
    public static final float MAX_HANDLE_FACTOR = 2.0F;

    private final Vector3d start;
    private final Vector3d control1;
    private final Vector3d control2;
    private final Vector3d end;

    /** {@code arc[i]} = arc length from the start to {@code i/SAMPLES} of the
     *  way along. */
    private final double[] arc = new double[SAMPLES + 1];

    /** Carried frame at evenly spaced intervals along the curve, built in
     *  {@link #buildFrame}. Walked once with re-squaring so the orientation turns
     *  smoothly even when successive tangents do not. */
    private Vector3d[] frame;
    private int frameSteps;

    /**
     * Cached result of {@link #unwind()}; null until first asked.
     */
    private Double unwind;

    /** How far a grate end is moved out from its mouth when a standoff is asked for. */
    public static final double GRATE_STANDOFF = 0.187;

    /**
     * The two handles leave the ends along their axes: control1 = start + startHandle along
     * startAxis, control2 = end + endHandle along endAxis. The curve always leaves and arrives
     * square to each end's exit side.
     */
    public TubeSpline(Vector3d start, Direction startAxis, float startHandle,
                       Vector3d end, Direction endAxis, float endHandle) {
        // The gap is measured between the anchors themselves. It feeds both the default handle and
        // the upper clamp in resolveHandle.
        double gap = start.func_72438_d(end);
        this.start = start;
        this.end = end;
        this.control1 = start.func_178787_e(reach(startAxis, resolveHandle(startHandle, gap)));
        this.control2 = end.func_178787_e(reach(endAxis, resolveHandle(endHandle, gap)));

        // arc[0] stays 0 from array initialisation. Each entry adds one chord, so the table is
        // non-decreasing, and the total is a polyline length that can fall slightly short of the
        // true curve.
        Vector3d previous = this.start;
        for (int i = 1; i <= SAMPLES; i++) {
            Vector3d here = at(i / (double) SAMPLES);
            arc[i] = arc[i - 1] + previous.func_72438_d(here);
            previous = here;
        }
    }

    /**
     * The run's geometry with every end, grates included, on its mouth.
     */
    @Nullable
    public static TubeSpline betweenFaces(IBlockReader world, BlockPos startHub, BlockPos endHub) {
        return between(world, startHub, endHub, false);
    }

    /**
     * The curve between two linked ends, or null if they do not form a tube.
     *
     * <p>The curve leaves each end at that end's handle along that end's exit
     * axis. Grate ends are moved out by {@link #GRATE_STANDOFF}.
     */
    @Nullable
    public static TubeSpline between(IBlockReader world, BlockPos startHub, BlockPos endHub) {
        return between(world, startHub, endHub, true);
    }

    /** @param standoff {@code true} moves a grate end out from its mouth by
     *         {@link #GRATE_STANDOFF}; {@code false} leaves every end on its
     *         mouth. */
    @Nullable
    private static TubeSpline between(IBlockReader world, BlockPos startHub, BlockPos endHub,
                                      boolean standoff) {
        TubeEnd a = TubeEnds.at(world, startHub);
        TubeEnd b = TubeEnds.at(world, endHub);
        if (a == null || b == null) return null;

        // Each end must have a side facing the other hub. Without one the pair is not a tube, and
        // null comes back.
        Direction aAxis = a.sideOf(endHub);
        Direction bAxis = b.sideOf(startHub);
        if (aAxis == null || bAxis == null) return null;

        return new TubeSpline(anchor(a, startHub, aAxis, standoff), aAxis, a.getHandle(aAxis),
                              anchor(b, endHub, bAxis, standoff), bAxis, b.getHandle(bAxis));
    }

    /**
     * Where an end sits: its mouth, or for a grate with a standoff, that far out
     * along its side.
     */
    private static Vector3d anchor(TubeEnd end, BlockPos pos, Direction side, boolean standoff) {
        Vector3d mouth = TubeEnds.mouth(pos, end.getTubeFacing(), side);
        // Only grates get the standoff. Every other end type stays on its mouth even when standoff
        // is true.
        if (standoff && end instanceof VacuumGrateTileEntity)
            return mouth.func_178787_e(reach(side, GRATE_STANDOFF));
        return mouth;
    }

    /**
     * The handle a run uses when nothing sets one: a third of the straight-line
     * gap.
     */
    public static float defaultHandle(double gap) {
        return (float) (gap / 3.0);
    }

    /** -1 means "not set": compute it from the gap. Anything else is an explicit
     *  length for that end. Either way it is clamped to at least MIN_HANDLE and
     *  at most MAX_HANDLE_FACTOR times the gap. */
    public static double resolveHandle(float stored, double gap) {
        // -1 is matched exactly as the "not set" marker; any other value, negative ones included,
        // is taken as a length. Example: gap 6 with -1 gives 2.
        double handle = stored == -1F ? defaultHandle(gap) : stored;
        // The inner max keeps the upper bound from dropping below MIN_HANDLE. Example: gap 0.1
        // gives bounds 0.5..max(0.5, 0.2) = 0.5. With gap 6, a stored 20 is cut to 12.
        return Math.max(MIN_HANDLE, Math.min(handle, Math.max(MIN_HANDLE, gap * MAX_HANDLE_FACTOR)));
    }

    private static Vector3d reach(Direction axis, double length) {
        // Direction offsets are -1, 0 or 1 per component, so this is an axis-aligned vector
        // exactly length long.
        return new Vector3d(axis.func_82601_c() * length,
                            axis.func_96559_d() * length,
                            axis.func_82599_e() * length);
    }


    // --- The curve itself ---

    /** Total arc length. */
    public double length() {
        // This is the chord sum from the table, so it is slightly shorter than the true arc
        // length.
        return arc[SAMPLES];
    }

    /** Point at parameter {@code t} in [0,1]. Not an arc-length function. */
    public Vector3d at(double t) {
        double u = 1 - t;
        double a = u * u * u;
        double b = 3 * u * u * t;
        double c = 3 * u * t * t;
        double d = t * t * t;
        return new Vector3d(
                a * start.field_72450_a + b * control1.field_72450_a + c * control2.field_72450_a + d * end.field_72450_a,
                a * start.field_72448_b + b * control1.field_72448_b + c * control2.field_72448_b + d * end.field_72448_b,
                a * start.field_72449_c + b * control1.field_72449_c + c * control2.field_72449_c + d * end.field_72449_c);
    }

    /** The point {@code distance} blocks along the pipe. */
    public Vector3d pointAt(double distance) {
        return at(parameterAt(distance));
    }

    /** Unit tangent in the direction of travel at the given distance along. */
    public Vector3d tangentAt(double distance) {
        double t = parameterAt(distance);
        double u = 1 - t;
        double a = 3 * u * u;
        double b = 6 * u * t;
        double c = 3 * t * t;
        Vector3d derivative = new Vector3d(
                a * (control1.field_72450_a - start.field_72450_a) + b * (control2.field_72450_a - control1.field_72450_a) + c * (end.field_72450_a - control2.field_72450_a),
                a * (control1.field_72448_b - start.field_72448_b) + b * (control2.field_72448_b - control1.field_72448_b) + c * (end.field_72448_b - control2.field_72448_b),
                a * (control1.field_72449_c - start.field_72449_c) + b * (control2.field_72449_c - control1.field_72449_c) + c * (end.field_72449_c - control2.field_72449_c));
        // Where the derivative vanishes, the straight start-to-end direction stands in so callers
        // still get a unit vector.
        return derivative.func_189985_c() < 1.0E-12 ? end.func_178788_d(start).func_72432_b() : derivative.func_72432_b();
    }

    /**
     * Parameter at which the arc length reaches {@code distance}, by binary
     * search over the table and linear interpolation within a step. Clamped to
     * the ends.
     */
    public double parameterAt(double distance) {
        double total = length();
        if (total <= 0) return 0;
        // Distances outside [0, total] clamp to the end parameters instead of extrapolating.
        if (distance <= 0) return 0;
        if (distance >= total) return 1;

        int lo = 0;
        int hi = SAMPLES;
        // Invariant: arc[lo] <= distance < arc[hi]. Example: a distance halfway between arc[10]
        // and arc[11] returns 10.5/64.
        while (lo + 1 < hi) {
            int mid = (lo + hi) >>> 1;
            if (arc[mid] <= distance) lo = mid;
            else hi = mid;
        }
        double span = arc[hi] - arc[lo];
        // A zero span means two samples coincide; the lower one is used so no division by zero
        // occurs.
        double frac = span <= 0 ? 0 : (distance - arc[lo]) / span;
        return (lo + frac) / SAMPLES;
    }


    // --- Where the pipe sits ---

    /** Bounding box around the sampled curve, grown by {@code radius}. */
    public AxisAlignedBB bounds(double radius) {
        // Only the 65 samples are boxed, and the curve between them can bulge slightly past this
        // box before radius is added.
        double minX = Double.MAX_VALUE, minY = Double.MAX_VALUE, minZ = Double.MAX_VALUE;
        double maxX = -Double.MAX_VALUE, maxY = -Double.MAX_VALUE, maxZ = -Double.MAX_VALUE;
        for (int i = 0; i <= SAMPLES; i++) {
            Vector3d p = at(i / (double) SAMPLES);
            minX = Math.min(minX, p.field_72450_a);
            minY = Math.min(minY, p.field_72448_b);
            minZ = Math.min(minZ, p.field_72449_c);
            maxX = Math.max(maxX, p.field_72450_a);
            maxY = Math.max(maxY, p.field_72448_b);
            maxZ = Math.max(maxZ, p.field_72449_c);
        }
        return new AxisAlignedBB(minX - radius, minY - radius, minZ - radius,
                                 maxX + radius, maxY + radius, maxZ + radius);
    }

    /** Sample spacing for the coarse pass of the nearest-point search, in
     *  blocks. */
    private static final double NEAREST_SWEEP = 0.25;

    /** Ternary-search rounds that narrow the bracket around the best sample. */
    private static final int NEAREST_ROUNDS = 30;

    /**
     * The distance along the curve that is nearest to a point.
     *
     * <p>Sample every {@link #NEAREST_SWEEP} blocks, then narrow the bracket
     * around the best sample by ternary search.
     */
    public double nearestDistanceTo(Vector3d target) {
        double total = length();
        if (total <= 0) return 0;

        // There are at least 2 samples, about 0.25 blocks apart. Example: length 3 gives 12
        // samples.
        int samples = Math.max(2, (int) Math.ceil(total / NEAREST_SWEEP));
        int bestI = 0;
        double best = Double.MAX_VALUE;
        for (int i = 0; i <= samples; i++) {
            double gap = gapTo(total * i / samples, target);
            if (gap < best) {
                best = gap;
                bestI = i;
            }
        }

        // The minimum is taken to lie within one sample either side of the
        // best one.
        double lo = total * Math.max(0, bestI - 1) / samples;
        double hi = total * Math.min(samples, bestI + 1) / samples;

        // Ternary search assumes one minimum inside the bracket. Thirty rounds shrink it by
        // (2/3)^30, about 5e-6, so a 0.5-block bracket ends near 3e-6 blocks wide.
        for (int i = 0; i < NEAREST_ROUNDS; i++) {
            double a = lo + (hi - lo) / 3;
            double b = hi - (hi - lo) / 3;
            if (gapTo(a, target) <= gapTo(b, target)) hi = b;
            else lo = a;
        }
        return (lo + hi) / 2;
    }

    private double gapTo(double distance, Vector3d target) {
        // Squared distance keeps the same ordering as true distance, so comparisons are unaffected
        // and no square root is needed.
        return pointAt(distance).func_72436_e(target); // squared - enough to compare
    }


    // --- Orientation ---

    /**
     * The frame to hold an orb by: perpendicular to the run and turning with it,
     * interpolated from the frame built by {@link #buildFrame} and re-squared
     * against the tangent here.
     */
    public Vector3d carriedAt(double distance) {
        buildFrame();
        double total = length();
        // Distance maps linearly onto frame indices. Example: total 3 gives 60 steps, and distance
        // 1.5 lands at index 30.
        double at = total <= 0 ? 0 : (distance / total) * frameSteps;
        if (at < 0) at = 0;
        else if (at > frameSteps) at = frameSteps;
        int i = (int) Math.floor(at);
        // The last entry has no successor to blend with.
        if (i >= frameSteps) return reSquare(frame[frameSteps], tangentAt(distance));
        double f = at - i;
        // A blend of two unit vectors is shorter than unit and not quite perpendicular, so
        // reSquare restores both.
        Vector3d carried = frame[i].func_186678_a(1 - f).func_178787_e(frame[i + 1].func_186678_a(f));
        return reSquare(carried, tangentAt(distance));
    }

    /** Walks the curve once, carrying a perpendicular along by re-squaring it
     *  against each tangent, and caches the result. */
    private void buildFrame() {
        // Built once per spline and reused. frameSteps is assigned before frame, so frame is only
        // non-null once its step count is in place.
        if (frame != null) return;
        double total = length();
        // There is always at least one step, so a zero-length curve still gets two entries.
        // Example: length 3 at 0.05 gives 60 steps.
        int steps = Math.max(1, (int) Math.ceil(total / FRAME_STEP));
        Vector3d[] built = new Vector3d[steps + 1];
        Vector3d carried = null;
        for (int i = 0; i <= steps; i++) {
            Vector3d tangent = tangentAt(total * i / steps);
            // Only the first entry is arbitrary. Each later one is the previous vector re-squared,
            // which keeps turns gradual between close tangents.
            carried = carried == null ? anyPerpendicular(tangent) : reSquare(carried, tangent);
            built[i] = carried;
        }
        frameSteps = steps;
        frame = built;
    }

    /**
     * How far the carried frame at the far end is turned from square, with
     * whole quarter turns taken off.
     */
    public double unwind() {
        if (unwind != null) return unwind;

        double answer = 0;
        double total = length();
        // Runs of 1e-4 blocks or less report no unwind.
        if (total > 1.0E-4) {
            Vector3d tangent = tangentAt(total);
            Vector3d carried = carriedAt(total);
            Vector3d square = anyPerpendicular(tangent);

            // This is the signed angle between the carried vector and the fixed square one,
            // measured about the tangent.
            double turned = Math.atan2(carried.func_72431_c(square).func_72430_b(tangent),
                                       carried.func_72430_b(square));
            double quarter = Math.PI / 2;
            // Whole quarter turns are removed, leaving a value in [-pi/4, pi/4]. Example: 1.7 rad
            // minus one quarter turn gives about 0.129.
            answer = turned - quarter * Math.round(turned / quarter);
        }
        unwind = answer;
        return answer;
    }

    /**
     * Spacing, in blocks, of the samples the carried frame is built from.
     */
    static final double FRAME_STEP = 0.05;

    /**
     * The carried frame rolled by a share of {@code unwind} that grows from
     * nothing at the start to all of it at the far end, as
     * {@code {normal, binormal}}.
     */
    public Vector3d[] rolledFrameAt(double distance) {
        Vector3d tangent = tangentAt(distance);
        Vector3d carried = carriedAt(distance);
        Vector3d binormal = tangent.func_72431_c(carried).func_72432_b();

        double total = length();
        // Roll grows linearly from 0 at the start to the full unwind at the far end.
        double roll = total <= 0 ? 0 : unwind() * distance / total;
        if (roll == 0) return new Vector3d[]{carried, binormal};

        double cos = Math.cos(roll);
        double sin = Math.sin(roll);
        // Rotating both vectors by the same angle in their own plane keeps them unit and
        // perpendicular.
        return new Vector3d[]{
                carried.func_186678_a(cos).func_178787_e(binormal.func_186678_a(sin)),
                binormal.func_186678_a(cos).func_178788_d(carried.func_186678_a(sin))};
    }

    /** Sub-cells per block edge in the wall masks. */
    public static final int RESOLUTION = 4;

    /** Depth steps sampled through the wall at each rim point. */
    private static final int THROUGH = 4;

    /**
     * Every block the run's wall passes through, with a bit mask of the
     * sub-cells it touches.
     */
    public Map<BlockPos, Long> wallCells() {
        Map<BlockPos, Long> cells = new HashMap<>();
        double total = length();
        // Rings are spaced at most TubeProfile.wallStep apart along the run, with at least one
        // step, so both ends are sampled.
        int along = Math.max(1, (int) Math.ceil(total / TubeProfile.wallStep()));
        int around = 96;

        for (int i = 0; i <= along; i++) {
            double distance = total * i / along;
            Vector3d centre = pointAt(distance);
            Vector3d[] frame = rolledFrameAt(distance);

            for (int a = 0; a < around; a++) {
                double rim = a / (double) around;
                for (int r = 0; r <= THROUGH; r++) {
                    // Depths run 0, 0.025, 0.05, 0.075 and 0.1, five samples through the wall.
                    double depth = 0.1 * r / (double) THROUGH;
                    mark(cells, TubeProfile.wallPoint(centre, frame[0], frame[1], rim, depth));
                }
            }
        }
        return cells;
    }

    /** Marks one wall point into the cell and sub-cell it lands in. */
    private static void mark(Map<BlockPos, Long> cells, Vector3d point) {
        // floor, not a cast alone, sends negative coordinates to the lower cell. Example: -0.3
        // falls in cell -1 at fraction 0.7, which is sub-cell 2.
        int x = (int) Math.floor(point.field_72450_a);
        int y = (int) Math.floor(point.field_72448_b);
        int z = (int) Math.floor(point.field_72449_c);
        // The clamp keeps a fraction that rounds up to a whole block inside the 0..RESOLUTION-1
        // range.
        int sx = clamp((int) Math.floor((point.field_72450_a - x) * RESOLUTION));
        int sy = clamp((int) Math.floor((point.field_72448_b - y) * RESOLUTION));
        int sz = clamp((int) Math.floor((point.field_72449_c - z) * RESOLUTION));

        BlockPos cell = new BlockPos(x, y, z);
        // The bit index reaches RESOLUTION^3 - 1 = 63, so RESOLUTION^3 must stay at or below 64 to
        // fit in a long.
        long bit = 1L << ((sx * RESOLUTION + sy) * RESOLUTION + sz);
        Long existing = cells.get(cell);
        cells.put(cell, existing == null ? bit : existing | bit);
    }

    private static int clamp(int v) {
        return v < 0 ? 0 : (v >= RESOLUTION ? RESOLUTION - 1 : v);
    }


    // --- Vector helpers ---

    public static Vector3d anyPerpendicular(Vector3d tangent) {
        // The chosen axis is never within |0.9| of a unit tangent. That keeps the squared
        // remainder at 0.19 or more, so reSquare does not fall back and recurse.
        Vector3d candidate = Math.abs(tangent.field_72448_b) > 0.9
                ? new Vector3d(1, 0, 0) : new Vector3d(0, 1, 0);
        return reSquare(candidate, tangent);
    }

    /** Strip {@code previous} of its component along {@code tangent} and
     *  renormalise. Falls back to an arbitrary perpendicular when the two are
     *  parallel. */
    public static Vector3d reSquare(Vector3d previous, Vector3d tangent) {
        Vector3d squared = previous.func_178788_d(tangent.func_186678_a(previous.func_72430_b(tangent)));
        // This fallback is the only path back into anyPerpendicular, and it cannot recur for a
        // unit tangent.
        if (squared.func_189985_c() < 1.0E-9) return anyPerpendicular(tangent);
        return squared.func_72432_b();
    }


    // --- Reading results back ---

    /** Control points in order. */
    public Vector3d[] controlPoints() {
        // A fresh array is returned each call, so callers cannot reorder the spline's own fields
        // through it.
        return new Vector3d[]{start, control1, control2, end};
    }
}
