package net.mcreator.portalmodmod.block;

/**
 * The trim handle's quantisation. Every reader of the handle maps it through here, so no two of them can
 * disagree about which step a setting rounds to.
 */
public final class TubeHandle {
    /** Trim steps are 0.5 blocks - a whole number or a half. */
    public static final float STEP = 0.5F;
    /** The longest trim, in blocks. */
    public static final float MAX = 13F;
    /** The number of step indices - 0..STEPS - 1. */
    public static final int STEPS = 27;

    private TubeHandle() {}

    /** The step a trim value rounds to: 0 for an unset (-1) or NaN handle, otherwise the nearest step,
     *  clamped to 1..STEPS - 1. */
    public static int indexOf(float handle) {
        if (handle == -1F || Float.isNaN(handle)) return 0;
        // Small handles can round to index 0 (0.2 / 0.5 rounds to 0), so the lower clamp to 1
        // keeps index 0 for unset only. A handle of 20 gives 40, which clamps to 26, or 13 blocks,
        // the MAX.
        return Math.max(1, Math.min(STEPS - 1, Math.round(handle / STEP)));
    }

    /** The trim in blocks a step index stands for - the inverse of {@link #indexOf}. Index 0 is the unset
     *  value -1. */
    public static float atIndex(int index) {
        // Out-of-range indices are clamped first, so index 0 is the only way to read -1, and 26
        // gives 13.0, matching MAX.
        index = Math.max(0, Math.min(STEPS - 1, index));
        return index == 0 ? -1F : index * STEP;
    }

    /** The handle's step as a 0..1 fraction of the full trim range - the inverse of
     *  {@link #valueAt(double)}. */
    public static double fractionOf(float handle) {
        // An unset handle reads 0, and the first real step, 0.5 blocks, reads 1/26.
        return indexOf(handle) / (double)(STEPS - 1);
    }

    /** The trim in blocks a 0..1 fraction rounds to. Rounds to the nearest step rather than flooring. */
    public static float valueAt(double fraction) {
        fraction = Math.max(0, Math.min(1, fraction));
        return atIndex((int)Math.round(fraction * (STEPS - 1)));
    }

    /** A value projected onto the quantised set - what a stored handle reads back as. */
    public static float sanitise(float handle) {
        return atIndex(indexOf(handle));
    }
}
