// Stand-in for Minecraft 1.16.5's Matrix3f (host, not rebuilt): only what this mod calls.
package net.minecraft.util.math.vector;

/**
 * A 3×3 float matrix acting on column vectors. The entries keep their SRG field names (the mod's
 * Matrix3fAccessor reads them as m00 … m22); the math works on them as a row-major array.
 */
public final class Matrix3f {
	/** m00 */
	float field_226097_a_;
	/** m01 */
	float field_226098_b_;
	/** m02 */
	float field_226099_c_;
	/** m10 */
	float field_226100_d_;
	/** m11 */
	float field_226101_e_;
	/** m12 */
	float field_226102_f_;
	/** m20 */
	float field_226103_g_;
	/** m21 */
	float field_226104_h_;
	/** m22 */
	float field_226105_i_;

	/** The zero matrix. */
	public Matrix3f() {
	}

	/** The rotation matrix of a quaternion. */
	public Matrix3f(Quaternion q) {
		float x = q.func_195889_a();
		float y = q.func_195891_b();
		float z = q.func_195893_c();
		float w = q.func_195894_d();
		fromArray(new float[] {
				1.0F - 2.0F * (y * y + z * z), 2.0F * (x * y - z * w), 2.0F * (x * z + y * w),
				2.0F * (x * y + z * w), 1.0F - 2.0F * (x * x + z * z), 2.0F * (y * z - x * w),
				2.0F * (x * z - y * w), 2.0F * (y * z + x * w), 1.0F - 2.0F * (x * x + y * y) });
	}

	/** A diagonal scaling matrix (host helper). */
	public static Matrix3f makeScaleMatrix(float x, float y, float z) {
		Matrix3f m = new Matrix3f();
		m.fromArray(new float[] { x, 0, 0, 0, y, 0, 0, 0, z });
		return m;
	}

	/** Sets this to the identity (host helper). */
	public void setIdentity() {
		fromArray(new float[] { 1, 0, 0, 0, 1, 0, 0, 0, 1 });
	}

	/** this = this × other (host helper). */
	public void mul(Matrix3f other) {
		float[] a = toArray();
		float[] b = other.toArray();
		float[] r = new float[9];
		for (int row = 0; row < 3; row++) {
			for (int col = 0; col < 3; col++) {
				for (int k = 0; k < 3; k++) {
					r[row * 3 + col] += a[row * 3 + k] * b[k * 3 + col];
				}
			}
		}
		fromArray(r);
	}

	/** this = this × rotation(q) (host helper). */
	public void mul(Quaternion q) {
		mul(new Matrix3f(q));
	}

	/** transpose: in place. */
	public void func_226110_a_() {
		float[] a = toArray();
		fromArray(new float[] { a[0], a[3], a[6], a[1], a[4], a[7], a[2], a[5], a[8] });
	}

	/** copy */
	public Matrix3f func_226121_d_() {
		Matrix3f copy = new Matrix3f();
		copy.fromArray(toArray());
		return copy;
	}

	/** The entries row by row. */
	float[] toArray() {
		return new float[] {
				field_226097_a_, field_226098_b_, field_226099_c_,
				field_226100_d_, field_226101_e_, field_226102_f_,
				field_226103_g_, field_226104_h_, field_226105_i_ };
	}

	private void fromArray(float[] a) {
		field_226097_a_ = a[0]; field_226098_b_ = a[1]; field_226099_c_ = a[2];
		field_226100_d_ = a[3]; field_226101_e_ = a[4]; field_226102_f_ = a[5];
		field_226103_g_ = a[6]; field_226104_h_ = a[7]; field_226105_i_ = a[8];
	}

	@Override
	public String toString() {
		return "Matrix3f" + java.util.Arrays.toString(toArray());
	}
}
