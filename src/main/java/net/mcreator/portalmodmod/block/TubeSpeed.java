package net.mcreator.portalmodmod.block;

/**
 * Vacuum tube's adjustable run speed, stored as an integer percentage and
 * mapped to and from a 0..1 slider position.
 */
public final class TubeSpeed {

	public static final int MIN = 5;
	public static final int NORMAL = 100;
	public static final int MAX = 250;

	/** Quantisation step below {@link #NORMAL}. */
	private static final int SLOW_STEP = 5;
	/** Quantisation step from {@link #NORMAL} upwards. */
	private static final int FAST_STEP = 10;

	private TubeSpeed() {
	}

	/** Maps MIN..NORMAL linearly onto 0..0.5 and NORMAL..MAX onto 0.5..1. */
	public static double fractionOf(int speed) {
		// Out-of-range speeds clamp first; 50 maps to about 0.237 and 175 to 0.75.
		double percent = Math.max(MIN, Math.min(MAX, speed));
		if (percent <= NORMAL)
			return 0.5 * (percent - MIN) / (NORMAL - MIN);
		return 0.5 + 0.5 * (percent - NORMAL) / (MAX - NORMAL);
	}

	/** Quantises a slider position to the nearest value in 5% steps below
	 *  NORMAL and 10% steps above it. */
	public static int valueAt(double fraction) {
		double clamped = Math.max(0, Math.min(1, fraction));
		double natural = clamped <= 0.5
				? MIN + (NORMAL - MIN) * clamped / 0.5
				: NORMAL + (MAX - NORMAL) * (clamped - 0.5) / 0.5;
		int step = natural < NORMAL ? SLOW_STEP : FAST_STEP;
		int lower = Math.max(MIN, Math.min(MAX, (int) Math.floor(natural / step) * step));
		int upper = Math.min(MAX, lower + step);
		double a = fractionOf(lower);
		double b = fractionOf(upper);
		// Compares in slider space because the two halves scale differently; ties keep the lower
		// value. A fraction of 0.3 gives natural 62, lying between 60 and 65, and returns 60.
		return Math.abs(a - clamped) <= Math.abs(b - clamped) ? lower : upper;
	}

	public static int sanitise(int speed) {
		// Snaps any value onto the step grid within MIN..MAX; 0 gives 5, 1000 gives 250 and 103
		// gives 100.
		return valueAt(fractionOf(speed));
	}

	public static double blocksPerTick(int speed) {
		// NORMAL moves 0.55 blocks per tick and MAX moves 1.375.
		return 0.55 * sanitise(speed) / 100.0;
	}
}
