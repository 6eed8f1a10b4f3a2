// Stand-in for Minecraft 1.16.5's Vector3f (host, not rebuilt): only what this mod calls.
package net.minecraft.util.math.vector;

/** A mutable 3D vector of floats. */
public final class Vector3f {
	/** XP: the unit vector along +x. */
	public static final Vector3f field_229179_b_ = new Vector3f(1.0F, 0.0F, 0.0F);
	/** YP: the unit vector along +y. */
	public static final Vector3f field_229181_d_ = new Vector3f(0.0F, 1.0F, 0.0F);

	private float x;
	private float y;
	private float z;

	public Vector3f() {
	}

	public Vector3f(float x, float y, float z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	/** getX */
	public float func_195899_a() {
		return x;
	}

	/** getY */
	public float func_195900_b() {
		return y;
	}

	/** getZ */
	public float func_195902_c() {
		return z;
	}

	/** set */
	public void func_195905_a(float x, float y, float z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	/** mul: multiplies component by component. */
	public void func_229192_b_(float mx, float my, float mz) {
		x *= mx;
		y *= my;
		z *= mz;
	}

	/** transform: this = matrix × this. */
	public void func_229188_a_(Matrix3f matrix) {
		float[] m = matrix.toArray();
		func_195905_a(
				m[0] * x + m[1] * y + m[2] * z,
				m[3] * x + m[4] * y + m[5] * z,
				m[6] * x + m[7] * y + m[8] * z);
	}

	/** copy */
	public Vector3f func_229195_e_() {
		return new Vector3f(x, y, z);
	}

	/** rotation: the rotation about this axis by an angle in radians. */
	public Quaternion func_229193_c_(float radians) {
		return new Quaternion(this, radians, false);
	}

	/** rotationDegrees: the rotation about this axis by an angle in degrees. */
	public Quaternion func_229187_a_(float degrees) {
		return new Quaternion(this, degrees, true);
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof Vector3f)) return false;
		Vector3f other = (Vector3f) o;
		return Float.compare(other.x, x) == 0 && Float.compare(other.y, y) == 0 && Float.compare(other.z, z) == 0;
	}

	@Override
	public int hashCode() {
		return 31 * (31 * Float.hashCode(x) + Float.hashCode(y)) + Float.hashCode(z);
	}

	@Override
	public String toString() {
		return "[" + x + ", " + y + ", " + z + "]";
	}
}
