// Stand-in for Minecraft 1.16.5's Matrix4f (host, not rebuilt): only what this mod calls.
package net.minecraft.util.math.vector;

/**
 * A 4×4 float matrix acting on column vectors. Rows 0 to 2 keep their SRG field names (the mod's
 * Matrix4fAccessor reads them as m00 … m23); the math works on the entries as a row-major array.
 */
public final class Matrix4f {
	/** m00 */
	float field_226575_a_;
	/** m01 */
	float field_226576_b_;
	/** m02 */
	float field_226577_c_;
	/** m03 */
	float field_226578_d_;
	/** m10 */
	float field_226579_e_;
	/** m11 */
	float field_226580_f_;
	/** m12 */
	float field_226581_g_;
	/** m13 */
	float field_226582_h_;
	/** m20 */
	float field_226583_i_;
	/** m21 */
	float field_226584_j_;
	/** m22 */
	float field_226585_k_;
	/** m23 */
	float field_226586_l_;
	float m30;
	float m31;
	float m32;
	float m33;

	/** The zero matrix. */
	public Matrix4f() {
	}

	/** The rotation matrix of a quaternion. */
	public Matrix4f(Quaternion q) {
		float[] r = new Matrix3f(q).toArray();
		fromArray(new float[] {
				r[0], r[1], r[2], 0,
				r[3], r[4], r[5], 0,
				r[6], r[7], r[8], 0,
				0, 0, 0, 1 });
	}

	/** A translation matrix (host helper). */
	public static Matrix4f makeTranslate(float x, float y, float z) {
		Matrix4f m = new Matrix4f();
		m.fromArray(new float[] { 1, 0, 0, x, 0, 1, 0, y, 0, 0, 1, z, 0, 0, 0, 1 });
		return m;
	}

	/**
	 * perspective: the projection of a camera looking down -z with the vertical field of view (degrees)
	 * and aspect ratio, clipping at the near and far distances.
	 */
	public static Matrix4f func_195876_a(double fov, float aspectRatio, float near, float far) {
		float f = (float) (1.0D / Math.tan(Math.toRadians(fov) / 2.0D));
		Matrix4f m = new Matrix4f();
		m.fromArray(new float[] { f / aspectRatio, 0, 0, 0, 0, f, 0, 0, 0, 0, (far + near) / (near - far), 2.0F * far * near / (near - far), 0, 0, -1, 0 });
		return m;
	}

	/** A scaling matrix (host helper). */
	public static Matrix4f makeScale(float x, float y, float z) {
		Matrix4f m = new Matrix4f();
		m.fromArray(new float[] { x, 0, 0, 0, 0, y, 0, 0, 0, 0, z, 0, 0, 0, 0, 1 });
		return m;
	}

	/** Sets this to the identity (host helper). */
	public void setIdentity() {
		fromArray(new float[] { 1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1 });
	}

	/** this = this × other (host helper). */
	public void mul(Matrix4f other) {
		float[] a = toArray();
		float[] b = other.toArray();
		float[] r = new float[16];
		for (int row = 0; row < 4; row++) {
			for (int col = 0; col < 4; col++) {
				for (int k = 0; k < 4; k++) {
					r[row * 4 + col] += a[row * 4 + k] * b[k * 4 + col];
				}
			}
		}
		fromArray(r);
	}

	/** this = this × rotation(q) (host helper). */
	public void mul(Quaternion q) {
		mul(new Matrix4f(q));
	}

	/** invert: in place; false (and unchanged) when the matrix is singular. */
	public boolean func_226600_c_() {
		float[] m = toArray();
		float[] inv = new float[16];
		// inverse = adjugate / determinant; inv[i] is the cofactor for the transposed position.
		inv[0] = m[5] * m[10] * m[15] - m[5] * m[11] * m[14] - m[9] * m[6] * m[15] + m[9] * m[7] * m[14] + m[13] * m[6] * m[11] - m[13] * m[7] * m[10];
		inv[4] = -m[4] * m[10] * m[15] + m[4] * m[11] * m[14] + m[8] * m[6] * m[15] - m[8] * m[7] * m[14] - m[12] * m[6] * m[11] + m[12] * m[7] * m[10];
		inv[8] = m[4] * m[9] * m[15] - m[4] * m[11] * m[13] - m[8] * m[5] * m[15] + m[8] * m[7] * m[13] + m[12] * m[5] * m[11] - m[12] * m[7] * m[9];
		inv[12] = -m[4] * m[9] * m[14] + m[4] * m[10] * m[13] + m[8] * m[5] * m[14] - m[8] * m[6] * m[13] - m[12] * m[5] * m[10] + m[12] * m[6] * m[9];
		inv[1] = -m[1] * m[10] * m[15] + m[1] * m[11] * m[14] + m[9] * m[2] * m[15] - m[9] * m[3] * m[14] - m[13] * m[2] * m[11] + m[13] * m[3] * m[10];
		inv[5] = m[0] * m[10] * m[15] - m[0] * m[11] * m[14] - m[8] * m[2] * m[15] + m[8] * m[3] * m[14] + m[12] * m[2] * m[11] - m[12] * m[3] * m[10];
		inv[9] = -m[0] * m[9] * m[15] + m[0] * m[11] * m[13] + m[8] * m[1] * m[15] - m[8] * m[3] * m[13] - m[12] * m[1] * m[11] + m[12] * m[3] * m[9];
		inv[13] = m[0] * m[9] * m[14] - m[0] * m[10] * m[13] - m[8] * m[1] * m[14] + m[8] * m[2] * m[13] + m[12] * m[1] * m[10] - m[12] * m[2] * m[9];
		inv[2] = m[1] * m[6] * m[15] - m[1] * m[7] * m[14] - m[5] * m[2] * m[15] + m[5] * m[3] * m[14] + m[13] * m[2] * m[7] - m[13] * m[3] * m[6];
		inv[6] = -m[0] * m[6] * m[15] + m[0] * m[7] * m[14] + m[4] * m[2] * m[15] - m[4] * m[3] * m[14] - m[12] * m[2] * m[7] + m[12] * m[3] * m[6];
		inv[10] = m[0] * m[5] * m[15] - m[0] * m[7] * m[13] - m[4] * m[1] * m[15] + m[4] * m[3] * m[13] + m[12] * m[1] * m[7] - m[12] * m[3] * m[5];
		inv[14] = -m[0] * m[5] * m[14] + m[0] * m[6] * m[13] + m[4] * m[1] * m[14] - m[4] * m[2] * m[13] - m[12] * m[1] * m[6] + m[12] * m[2] * m[5];
		inv[3] = -m[1] * m[6] * m[11] + m[1] * m[7] * m[10] + m[5] * m[2] * m[11] - m[5] * m[3] * m[10] - m[9] * m[2] * m[7] + m[9] * m[3] * m[6];
		inv[7] = m[0] * m[6] * m[11] - m[0] * m[7] * m[10] - m[4] * m[2] * m[11] + m[4] * m[3] * m[10] + m[8] * m[2] * m[7] - m[8] * m[3] * m[6];
		inv[11] = -m[0] * m[5] * m[11] + m[0] * m[7] * m[9] + m[4] * m[1] * m[11] - m[4] * m[3] * m[9] - m[8] * m[1] * m[7] + m[8] * m[3] * m[5];
		inv[15] = m[0] * m[5] * m[10] - m[0] * m[6] * m[9] - m[4] * m[1] * m[10] + m[4] * m[2] * m[9] + m[8] * m[1] * m[6] - m[8] * m[2] * m[5];
		float det = m[0] * inv[0] + m[1] * inv[4] + m[2] * inv[8] + m[3] * inv[12];
		if (Math.abs(det) <= 1.0E-6F) return false;
		for (int i = 0; i < 16; i++) {
			inv[i] /= det;
		}
		fromArray(inv);
		return true;
	}

	/** copy */
	public Matrix4f func_226601_d_() {
		Matrix4f copy = new Matrix4f();
		copy.fromArray(toArray());
		return copy;
	}

	/** The entries row by row. */
	float[] toArray() {
		return new float[] {
				field_226575_a_, field_226576_b_, field_226577_c_, field_226578_d_,
				field_226579_e_, field_226580_f_, field_226581_g_, field_226582_h_,
				field_226583_i_, field_226584_j_, field_226585_k_, field_226586_l_,
				m30, m31, m32, m33 };
	}

	private void fromArray(float[] a) {
		field_226575_a_ = a[0]; field_226576_b_ = a[1]; field_226577_c_ = a[2]; field_226578_d_ = a[3];
		field_226579_e_ = a[4]; field_226580_f_ = a[5]; field_226581_g_ = a[6]; field_226582_h_ = a[7];
		field_226583_i_ = a[8]; field_226584_j_ = a[9]; field_226585_k_ = a[10]; field_226586_l_ = a[11];
		m30 = a[12]; m31 = a[13]; m32 = a[14]; m33 = a[15];
	}

	@Override
	public String toString() {
		return "Matrix4f" + java.util.Arrays.toString(toArray());
	}
}
