// Stand-in for Minecraft 1.16.5's MathHelper (host, not rebuilt): only what this mod calls.
package net.minecraft.util.math;

public class MathHelper {
	/** sqrt */
	public static float func_76129_c(float value) {
		return (float) Math.sqrt(value);
	}

	/** floor: the greatest int not above the value. */
	public static int func_76141_d(float value) {
		int i = (int) value;
		return value < i ? i - 1 : i;
	}

	/** floor: the greatest int not above the value. */
	public static int func_76128_c(double value) {
		int i = (int) value;
		return value < i ? i - 1 : i;
	}

	/** ceil: the least int not below the value. */
	public static int func_76143_f(double value) {
		int i = (int) value;
		return value > i ? i + 1 : i;
	}

	/** clamp */
	public static int func_76125_a(int value, int min, int max) {
		return value < min ? min : value > max ? max : value;
	}

	/** clamp */
	public static float func_76131_a(float value, float min, float max) {
		return value < min ? min : value > max ? max : value;
	}

	/** clamp */
	public static double func_151237_a(double value, double min, double max) {
		return value < min ? min : value > max ? max : value;
	}

	/** lerp: start + delta × (end − start). */
	public static double func_219803_d(double delta, double start, double end) {
		return start + delta * (end - start);
	}

	/** wrapDegrees: the same angle in [-180, 180). */
	public static float func_76142_g(float degrees) {
		float wrapped = degrees % 360.0F;
		if (wrapped >= 180.0F) wrapped -= 360.0F;
		if (wrapped < -180.0F) wrapped += 360.0F;
		return wrapped;
	}
}
