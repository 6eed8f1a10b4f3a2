/*
 * Animation speed is a percentage clamped to 10–400 with a default of 100. It converts to a
 * multiplier, so factor(250) is 2.5, and to and from a 0–1 slider.
 */
package net.mcreator.portalmodmod.block;

import net.minecraft.util.math.MathHelper;

public final class PanelAnimationSpeed {
	public static final int MIN_PERCENT = 10;
	public static final int DEFAULT_PERCENT = 100;
	public static final int MAX_PERCENT = 400;

	private PanelAnimationSpeed() {
	}

	public static int clamp(int percent) {
		return MathHelper.func_76125_a(percent, MIN_PERCENT, MAX_PERCENT);
	}

	public static double factor(int percent) {
		return clamp(percent) / 100.0D;
	}

	public static int fromSlider(double value) {
		double slider = MathHelper.func_151237_a(value, 0.0D, 1.0D);
		// Two log curves meet at 100: slider 0 gives 10, 0.25 gives about 32, 0.5 gives 100 and 1
		// gives 400.
		double percent = slider <= 0.5D ? 10.0D * Math.pow(10.0D, slider * 2.0D) : 100.0D * Math.pow(4.0D, slider * 2.0D - 1.0D);
		return clamp((int) Math.round(percent));
	}

	public static double toSlider(int percent) {
		int clamped = clamp(percent);
		// This inverts fromSlider piece by piece, so 100 maps back to 0.5 and 400 to 1.
		if (clamped <= DEFAULT_PERCENT)
			return Math.log(clamped / 10.0D) / Math.log(10.0D) / 2.0D;
		return 0.5D + Math.log(clamped / 100.0D) / Math.log(4.0D) / 2.0D;
	}
}
