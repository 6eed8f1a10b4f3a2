// Stand-in for Blaze3D's MatrixStack (host, not rebuilt): only what this mod calls.
package com.mojang.blaze3d.matrix;

import java.util.ArrayDeque;
import java.util.Deque;

import net.minecraft.util.math.vector.Matrix3f;
import net.minecraft.util.math.vector.Matrix4f;
import net.minecraft.util.math.vector.Quaternion;

/** A stack of transforms: each entry holds the pose matrix and the matrix for normals. */
public class MatrixStack {
	private final Deque<Entry> stack = new ArrayDeque<>();

	public MatrixStack() {
		Matrix4f matrix = new Matrix4f();
		matrix.setIdentity();
		Matrix3f normal = new Matrix3f();
		normal.setIdentity();
		stack.addLast(new Entry(matrix, normal));
	}

	/** translate: appends a translation to the top entry. */
	public void func_227861_a_(double x, double y, double z) {
		stack.getLast().matrix.mul(Matrix4f.makeTranslate((float) x, (float) y, (float) z));
	}

	/** scale: appends a scaling to the top entry; normals get the inverse scaling, kept at unit size. */
	public void func_227862_a_(float x, float y, float z) {
		Entry last = stack.getLast();
		last.matrix.mul(Matrix4f.makeScale(x, y, z));
		if (x == 0.0F || y == 0.0F || z == 0.0F) return;
		float size = (float) Math.cbrt(Math.abs((double) x * y * z));
		last.normal.mul(Matrix3f.makeScaleMatrix(size / x, size / y, size / z));
	}

	/** rotate: appends a rotation to the top entry (pose and normals). */
	public void func_227863_a_(Quaternion rotation) {
		Entry last = stack.getLast();
		last.matrix.mul(rotation);
		last.normal.mul(rotation);
	}

	/** push: a copy of the top entry becomes the new top. */
	public void func_227860_a_() {
		Entry last = stack.getLast();
		stack.addLast(new Entry(last.matrix.func_226601_d_(), last.normal.func_226121_d_()));
	}

	/** pop: drops the top entry. */
	public void func_227865_b_() {
		stack.removeLast();
	}

	/** getLast: the top entry. */
	public MatrixStack.Entry func_227866_c_() {
		return stack.getLast();
	}

	public static final class Entry {
		private final Matrix4f matrix;
		private final Matrix3f normal;

		Entry(Matrix4f matrix, Matrix3f normal) {
			this.matrix = matrix;
			this.normal = normal;
		}

		/** getMatrix: the pose matrix (live, not a copy). */
		public Matrix4f func_227870_a_() {
			return matrix;
		}

		/** getNormal: the normal matrix (live, not a copy). */
		public Matrix3f func_227872_b_() {
			return normal;
		}
	}
}
