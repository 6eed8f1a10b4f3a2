package net.mcreator.portalmodmod.block;

/**
 * Deterministic tumble maths for the tube's idle spin, so every visual that
 * shares a seed shows the same rotation.
 *
 * <p>Pure functions of {@code (seed, renderTick)}: no allocation, no client-only
 * classes, so the same answer comes out on server and client.</p>
 *
 * <h3>The dial</h3>
 * One violence percentage, {@link #sanitiseViolence sanitised} to multiples of
 * {@value #VIOLENCE_STEP} across {@value #MIN_VIOLENCE}%–{@value #MAX_VIOLENCE}%
 * and centred on {@value #DEFAULT_VIOLENCE}%.
 *
 * <p>Each side of the centre takes half the dial: the lower
 * {@value #MIN_VIOLENCE}%–{@value #DEFAULT_VIOLENCE}% maps to 0–0.5 and the upper
 * {@value #DEFAULT_VIOLENCE}%–{@value #MAX_VIOLENCE}% maps to 0.5–1.</p>
 *
 * <h3>Rate</h3>
 * {@link #clockRate} scales the render ticks before they are fed to {@link #at},
 * so the dial changes how fast tube-time advances.
 */
public final class TubeTumble {

    /** Angular frequency ranges, rad/tick. */
    public static final double MIN_SPIN = 0.12;
    public static final double MAX_SPIN = 0.3;
    public static final double MIN_DRIFT = 0.015;
    public static final double MAX_DRIFT = 0.045;

    /** The dial: whole percent, {@link #MIN_VIOLENCE}%–{@link #MAX_VIOLENCE}%, units of {@link #VIOLENCE_STEP}, centred on {@link #DEFAULT_VIOLENCE}%. */
    public static final int MIN_VIOLENCE = 10;
    public static final int MAX_VIOLENCE = 250;
    public static final int VIOLENCE_STEP = 10;
    public static final int DEFAULT_VIOLENCE = 100;

    /**
     * Tube-time advances at this many units per render tick at
     * {@value #DEFAULT_VIOLENCE}%, and scales linearly from there.
     */
    public static final double NORMAL_RATE = 3.0;

    private TubeTumble() {
    }

    // === THE DIAL ===

    /** Clamp a raw violence percentage and snap it to a legal step. */
    public static int sanitiseViolence(int percent) {
        // Snapping is done on the dial fraction, not on the raw percent, so each half of the dial
        // rounds by its own step width. An exact tie keeps the lower step: 15% lands on 10%, not
        // 20%.
        return valueAt(fractionOf(percent));
    }

    /**
     * Where this violence sits on the dial, 0&rarr;1.
     *
     * <p>{@value #DEFAULT_VIOLENCE}% sits at exactly 0.5.</p>
     */
    public static double fractionOf(int percent) {
        double p = Math.max(MIN_VIOLENCE, Math.min(MAX_VIOLENCE, percent));
        // The lower half spans 90 points over 0.5, so each 10% step is about 0.056. The upper half
        // spans 150 points, so each step is about 0.033. For example, 55% maps to 0.25 and 175%
        // maps to 0.75.
        if (p <= DEFAULT_VIOLENCE) return 0.5 * (p - MIN_VIOLENCE) / (DEFAULT_VIOLENCE - MIN_VIOLENCE);
        return 0.5 + 0.5 * (p - DEFAULT_VIOLENCE) / (MAX_VIOLENCE - DEFAULT_VIOLENCE);
    }

    /** Inverse of {@link #fractionOf}, snapped to a legal step. */
    public static int valueAt(double fraction) {
        double f = Math.max(0d, Math.min(1d, fraction));
        double p = f <= 0.5 ? MIN_VIOLENCE + (DEFAULT_VIOLENCE - MIN_VIOLENCE) * f / 0.5
                : DEFAULT_VIOLENCE + (MAX_VIOLENCE - DEFAULT_VIOLENCE) * (f - 0.5) / 0.5;
        // Floor to a step, then pick whichever of it and the next step is nearer in fraction
        // space.
        int v = (int) Math.floor(p / VIOLENCE_STEP) * VIOLENCE_STEP;
        v = Math.max(MIN_VIOLENCE, Math.min(MAX_VIOLENCE, v));
        // At 250% the next step is capped to 250%, so both distances match and the result never
        // exceeds MAX_VIOLENCE.
        return Math.abs(fractionOf(v) - f) <= Math.abs(fractionOf(Math.min(MAX_VIOLENCE, v + VIOLENCE_STEP)) - f) ? v : v + VIOLENCE_STEP;
    }

    /** Tube-time per render-tick at the given percentage. See {@link #NORMAL_RATE}. */
    public static double clockRate(int percent) {
        // For example, 10% gives 0.3, 100% gives 3.0 and 250% gives 7.5 tube-time per tick.
        return NORMAL_RATE * sanitiseViolence(percent) / DEFAULT_VIOLENCE;
    }

    // === THE CHAOS ===

    /** The output: the tumble as an axis and angle, {@code (nx, ny, nz, angle)} with angle in radians. */
    public static double[] at(long seed, double ticks, int violencePercent) {
        // The whole tick count is rescaled, so changing the violence jumps the pose at once as
        // well as changing its speed.
        return at(seed, ticks * clockRate(violencePercent));
    }

    /** Raw evaluation at a fixed rate, with {@code ticks} already in tube-time. */
    public static double[] at(long seed, double ticks) {
        // two slowly drifting spherical angles give the axis; the third angle spins faster about it
        double theta = random(seed, 1) * 2d * Math.PI + between(random(seed, 2), MIN_DRIFT, MAX_DRIFT) * ticks;
        // Streams 1 to 6 must stay distinct, or two angles would share a start phase or rate.
        double phi   = random(seed, 3) * 2d * Math.PI + between(random(seed, 4), MIN_DRIFT, MAX_DRIFT) * ticks;
        double angle = random(seed, 5) * 2d * Math.PI + between(random(seed, 6), MIN_SPIN,  MAX_SPIN ) * ticks;

        // The axis comes from spherical angles, so it is already unit length.
        double across = Math.cos(phi);
        // The y component is sin(phi), so phi is the elevation and theta the heading around the y
        // axis.
        return new double[] { across * Math.cos(theta), Math.sin(phi), across * Math.sin(theta), angle };
    }

    private static double between(double fraction, double low, double high) {
        return low + fraction * (high - low);
    }

    /**
     * A [0..1) double from a splitmix64 mix of (seed, stream).
     */
    private static double random(long seed, int stream) {
        // Changing any constant here changes the rotation of every existing seed.
        long z = seed + ((long) stream) * 0x9E3779B97F4A7C15L;
        z = (z ^ (z >>> 30)) * 0xBF58476D1CE4E5B9L;
        z = (z ^ (z >>> 27)) * 0x94D049BB133111EBL;
        z ^= z >>> 31;
        // The top 53 bits are scaled by 2^-53, so the result is in [0, 1) and never reaches 1.0.
        return (z >>> 11) * (1d / (1L << 53));
    }
}
