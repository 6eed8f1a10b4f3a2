package net.mcreator.portalmodmod.block;

/**
 * A simple tick gate for periodic work.
 */
public final class TubeThrottle {

    /** A deadline that is always due. */
    public static final long DUE_NOW = Long.MIN_VALUE;

    private TubeThrottle() {}

    /** Whether the deadline has been reached. */
    public static boolean isDue(long worldTime, long nextCycle) {
        // Holds for any world time when the deadline is DUE_NOW.
        return worldTime >= nextCycle;
    }

    /** The deadline a fixed number of ticks after now. */
    public static long nextAfter(long worldTime, int cycle) {
        return worldTime + cycle;
    }
}
