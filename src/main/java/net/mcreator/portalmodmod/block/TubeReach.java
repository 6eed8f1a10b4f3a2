package net.mcreator.portalmodmod.block;

import java.util.Locale;

/**
 * How far a tube's ends reach, stored per end in half-blocks.
 */
public final class TubeReach {
    /** The stored range, in half-blocks. */
    public static final int MIN = 0;
    /**
     * 32 half-blocks is 16 blocks.
     */
    public static final int MAX = 32;

    /** Defaults: the intake reaches 6 blocks, the exhaust 4. */
    public static final int DEFAULT_INTAKE = (int)Math.round(6 * 2.0);
    /**
     * DEFAULT_INTAKE is 12 half-blocks and this is 8, both within MIN..MAX.
     */
    public static final int DEFAULT_EXHAUST = (int)Math.round(4 * 2.0);
    /** The puff reach in blocks, and the same in half-blocks. */
    public static final double PUFF_REACH = 3.0;
    /**
     * 6 half-blocks.
     */
    public static final int DEFAULT_PUFFS = (int)Math.round(PUFF_REACH * 2);

    private TubeReach() {}

    /** The default for an end: the exhaust default for the exhaust end, else the intake default. */
    public static int defaultFor(boolean exhaust) {
        return exhaust ? DEFAULT_EXHAUST : DEFAULT_INTAKE;
    }

    /** The clamped value as a 0..1 fraction of the full range. */
    public static double fractionOf(int trim) {
        trim = Math.max(MIN, Math.min(MAX, trim));
        return (trim - MIN) / (double)(MAX - MIN);
    }

    /** The value in half-blocks a 0..1 fraction rounds to. */
    public static int valueAt(double fraction) {
        fraction = Math.max(0, Math.min(1, fraction));
        // The value rounds to the nearest half-block: 0.51 gives 16.32, which becomes 16, or 8
        // blocks.
        return MIN + (int)Math.round(fraction * (MAX - MIN));
    }

    /** A value clamped into range. */
    public static int sanitise(int value) {
        return Math.max(MIN, Math.min(MAX, value));
    }

    /** A reach in blocks - the clamped value halved. */
    public static double blocks(int value) {
        return sanitise(value) / 2.0;
    }

    /** The reach in blocks with one decimal. */
    public static String label(int value) {
        // Locale.ROOT keeps the decimal separator a dot in every locale. A value of 7 reads "3.5".
        return String.format(Locale.ROOT, "%.1f", blocks(value));
    }

}
