// Stand-in for Minecraft 1.16.5's Vector4f (host, not rebuilt): only what this mod calls.
package net.minecraft.util.math.vector;

/** A mutable 4D vector of floats (a homogeneous point when w is 1). */
public class Vector4f {
	private float x;
	private float y;
	private float z;
	private float w;

	public Vector4f() {
	}

	public Vector4f(float x, float y, float z, float w) {
		this.x = x;
		this.y = y;
		this.z = z;
		this.w = w;
	}

	/** getX */
	public float func_195910_a() {
		return x;
	}

	/** getY */
	public float func_195913_b() {
		return y;
	}

	/** getZ */
	public float func_195914_c() {
		return z;
	}

	/** getW */
	public float func_195915_d() {
		return w;
	}

	/** set */
	public void func_195911_a(float x, float y, float z, float w) {
		this.x = x;
		this.y = y;
		this.z = z;
		this.w = w;
	}

	/** transform: this = matrix × this. */
	public void func_229372_a_(Matrix4f matrix) {
		float[] m = matrix.toArray();
		func_195911_a(
				m[0] * x + m[1] * y + m[2] * z + m[3] * w,
				m[4] * x + m[5] * y + m[6] * z + m[7] * w,
				m[8] * x + m[9] * y + m[10] * z + m[11] * w,
				m[12] * x + m[13] * y + m[14] * z + m[15] * w);
	}

	@Override
	public String toString() {
		return "[" + x + ", " + y + ", " + z + ", " + w + "]";
	}
}
