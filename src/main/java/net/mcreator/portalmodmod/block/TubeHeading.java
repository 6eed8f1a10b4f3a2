package net.mcreator.portalmodmod.block;

import net.minecraft.util.math.vector.Vector3d;

/**
 * Headings along a tube, their angles, and the eased look that follows them.
 */
public final class TubeHeading {
    // -- head-look tuning ------------------------------------------------------

    /** Horizontal-to-total magnitude ratio at or below which a heading has no meaningful yaw. */
    public static final double LOOK_VERTICAL = 0.05;
    /** Spring time constant for the look direction, seconds. */
    public static final double LOOK_EASE = 0.10;
    /** Spring time constant for the look yaw, seconds. */
    public static final double YAW_EASE = 0.15;
    /** Turn rate caps for the look direction and the look yaw, degrees per second. */
    public static final double MAX_LOOK_TURN = 360.0;
    public static final double MAX_YAW_TURN = 540.0;
    /** The largest timestep one ease consumes, seconds, so a long stall cannot snap the look onto its
     *  target in one step. */
    public static final double MAX_FRAME = 0.1;

    private TubeHeading() {}

    // -- heading to angles -----------------------------------------------------

    /** The horizontal bearing of a heading, in radians: a heading toward +Z reads 0 and +X reads a quarter
     *  turn. */
    public static double yawOf(Vector3d heading) {
        return Math.atan2(heading.field_72450_a, heading.field_72449_c);
    }

    /** The angle off straight up, in radians: 0 straight up, a quarter turn level, pi straight down. */
    public static double pitchOf(Vector3d heading) {
        return Math.atan2(Math.sqrt(heading.field_72450_a * heading.field_72450_a
                + heading.field_72449_c * heading.field_72449_c), heading.field_72448_b);
    }

    /** The look yaw of a heading, in degrees, in Minecraft's rotation convention. A heading that is nearly
     *  vertical (see {@link #LOOK_VERTICAL}) has no meaningful yaw and reads {@code fallbackDegrees}. */
    public static double lookYawOf(Vector3d heading, double fallbackDegrees) {
        double horizontal = Math.sqrt(heading.field_72450_a * heading.field_72450_a
                + heading.field_72449_c * heading.field_72449_c);
        // The test is scaled by the heading's length, so it does not depend on magnitude. A zero
        // heading gives 0 <= 0 and reads the fallback. (0.01, 1, 0.01) has a horizontal part of
        // about 0.014, under 0.05 of its length, so it also reads the fallback.
        if (horizontal <= LOOK_VERTICAL * heading.func_72433_c()) return fallbackDegrees;
        // Unlike yawOf, this is in degrees with the first component negated, so the two disagree
        // in sign and must not be mixed.
        return Math.toDegrees(Math.atan2(-heading.field_72450_a, heading.field_72449_c));
    }

    /** The look pitch of a heading, in degrees, in Minecraft's rotation convention: positive below the
     *  horizontal, negative above. */
    public static double lookPitchOf(Vector3d heading) {
        return Math.toDegrees(Math.atan2(-heading.field_72448_b,
                Math.sqrt(heading.field_72450_a * heading.field_72450_a
                        + heading.field_72449_c * heading.field_72449_c)));
    }

    /**
     * A smoothed view: the held unit direction plus the yaw and pitch read off it. The direction is eased as a
     * vector, so a near-vertical view has no polar singularity; the yaw eases on its own spring.
     */
    public static final class Look {
        public Vector3d direction;
        public double yaw, pitch;

        public Look(Vector3d direction, double yaw, double pitch) {
            // easeDirection reads the dot product as a cosine, so the held direction has to stay
            // unit length.
            this.direction = direction.func_72432_b();
            this.yaw = yaw;
            this.pitch = pitch;
        }
    }

    /** Ease {@code look} toward {@code towardCamera} for one step of {@code dt} seconds, capped at
     *  {@link #MAX_FRAME}. A zero target leaves the look as it is. The direction turns at the look-spring rate
     *  capped at {@link #MAX_LOOK_TURN}; the pitch is read straight off the eased direction and the yaw follows
     *  it on the yaw spring, capped at {@link #MAX_YAW_TURN}. */
    public static void easeLook(Look look, Vector3d towardCamera, double dt) {
        if (towardCamera.func_189985_c() < 1e-12) return; // no aim - hold
        // Negative steps clamp to 0 so the look never eases backward. A 0.5 s stall is eased as
        // 0.1 s.
        dt = Math.max(0, Math.min(MAX_FRAME, dt));
        look.direction = easeDirection(look.direction, towardCamera.func_72432_b(), dt, LOOK_EASE, MAX_LOOK_TURN);
        // Pitch and yaw are read after the direction moves. The current yaw is the fallback, so
        // passing through vertical holds the yaw instead of snapping it.
        look.pitch = lookPitchOf(look.direction);
        look.yaw = easeYaw(look.yaw, lookYawOf(look.direction, look.yaw), dt, YAW_EASE, MAX_YAW_TURN);
    }

    /** Rotate the unit vector {@code from} toward the unit vector {@code to} by an eased fraction of the angle
     *  between them, the turn rate capped at {@code maxDegreesPerSecond}. Returns {@code to} once the two
     *  coincide. */
    public static Vector3d easeDirection(Vector3d from, Vector3d to, double dt, double tau, double maxDegreesPerSecond) {
        // Rounding can push the dot of two unit vectors just past ±1, where acos returns NaN.
        double cos = Math.max(-1, Math.min(1, from.func_72430_b(to)));
        double arc = Math.acos(cos);
        // Returning the target itself lets repeated eases settle exactly instead of creeping.
        if (arc < 1e-9) return to;
        // Example: a 90° gap with dt 0.05 and tau 0.10 gives an eased share of 1 - e^-0.5 ≈ 0.39,
        // about 35°. The cap allows 360 * 0.05 = 18°, so the turn is 18°.
        double turn = Math.min(arc * easedFraction(dt, tau), Math.toRadians(maxDegreesPerSecond) * dt);
        Vector3d axis = from.func_72431_c(to);
        if (axis.func_189985_c() < 1e-12) { // antiparallel: take the turn round the world up, else round X
            axis = from.func_72431_c(new Vector3d(0, 1, 0));
            if (axis.func_189985_c() < 1e-12) axis = from.func_72431_c(new Vector3d(1, 0, 0));
        }
        axis = axis.func_72432_b();
        // from*cos + (axis x from)*sin is from rotated by turn about axis; renormalise against drift.
        Vector3d turned = from.func_186678_a(Math.cos(turn)).func_178787_e(axis.func_72431_c(from).func_186678_a(Math.sin(turn)));
        return turned.func_72432_b();
    }

    /** Move {@code from} a bounded distance toward {@code to} around the short way, so a 350-to-10 step crosses
     *  zero. */
    public static double easeYaw(double from, double to, double dt, double tau, double maxDegreesPerSecond) {
        // Wrapping first takes the short way: 10 - 350 = -340 wraps to 20.
        double delta = wrapDegrees(to - from);
        double turn = delta * easedFraction(dt, tau);
        double limit = maxDegreesPerSecond * dt;
        // Only the step is capped. The returned yaw is not wrapped and can drift outside [-180,
        // 180).
        return from + Math.max(-limit, Math.min(limit, turn));
    }

    /** The share of the remaining gap one step covers, {@code 1 - e^(-dt / tau)}. A non-positive time constant
     *  gives 1, pinning the ease to its target. */
    private static double easedFraction(double dt, double tau) {
        // Example: dt 0.05 with tau 0.15 covers about 0.28 of the gap.
        return tau <= 0 ? 1 : 1 - Math.exp(-dt / tau);
    }

    /** Wraps an angle into [-180, 180). */
    private static double wrapDegrees(double degrees) {
        // Java's % keeps the dividend's sign, so -190 % 360 stays -190 and is then lifted to 170.
        double wrapped = degrees % 360.0;
        if (wrapped >= 180) wrapped -= 360;
        if (wrapped < -180) wrapped += 360;
        return wrapped;
    }
}
