// Stand-in for the extended mod (portalmod)'s Mat4 (host, not rebuilt): only what this mod calls.
package net.portalmod.core.math;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/** A 4×4 matrix acting on column vectors (points have w = 1). */
public class Mat4 {
	/** Row-major: m[4 * row + column]. */
	private final double[] m;

	/** A matrix from its 16 values, row by row. */
	public Mat4(double... rowMajor) {
		if (rowMajor.length != 16) throw new IllegalArgumentException("A Mat4 needs 16 values, got " + rowMajor.length);
		this.m = rowMajor.clone();
	}

	public static Mat4 identity() {
		return createScale(1.0F, 1.0F, 1.0F);
	}

	public static Mat4 createScale(float x, float y, float z) {
		return new Mat4(
				x, 0, 0, 0,
				0, y, 0, 0,
				0, 0, z, 0,
				0, 0, 0, 1);
	}

	/** The value at row, column. */
	private double get(int row, int column) {
		return m[4 * row + column];
	}

	/** The point p transformed (as (x, y, z, 1), divided by the resulting w when it is not 1). */
	Vec3 transform(Vec3 p) {
		double x = get(0, 0) * p.x + get(0, 1) * p.y + get(0, 2) * p.z + get(0, 3);
		double y = get(1, 0) * p.x + get(1, 1) * p.y + get(1, 2) * p.z + get(1, 3);
		double z = get(2, 0) * p.x + get(2, 1) * p.y + get(2, 2) * p.z + get(2, 3);
		double w = get(3, 0) * p.x + get(3, 1) * p.y + get(3, 2) * p.z + get(3, 3);
		return w == 1.0D || w == 0.0D ? new Vec3(x, y, z) : new Vec3(x / w, y / w, z / w);
	}

	/** The matrix as 16 floats in column-major order (as a shader uniform takes it), ready to read. */
	public FloatBuffer toBuffer() {
		FloatBuffer buffer = ByteBuffer.allocateDirect(16 * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
		for (int column = 0; column < 4; column++) {
			for (int row = 0; row < 4; row++) {
				buffer.put((float) get(row, column));
			}
		}
		buffer.flip();
		return buffer;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder("Mat4[");
		for (int i = 0; i < 16; i++) {
			sb.append(i == 0 ? "" : i % 4 == 0 ? "; " : ", ").append(m[i]);
		}
		return sb.append(']').toString();
	}
}
