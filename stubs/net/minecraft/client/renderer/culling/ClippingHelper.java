// Stand-in for Minecraft 1.16.5's ClippingHelper (host, not rebuilt): only what this mod calls.
package net.minecraft.client.renderer.culling;

import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.vector.Matrix4f;
import net.minecraft.util.math.vector.Vector4f;

/**
 * The view frustum of a view (camera-relative) matrix and a projection matrix, as six planes
 * (a, b, c, d) in camera-relative world space: a point p is inside a plane when
 * a*p.x + b*p.y + c*p.z + d > 0. Boxes are tested relative to the camera position.
 */
public class ClippingHelper {
	/** The clip-space planes: -w < x, x < w, -w < y, y < w, -w < z, z < w. */
	private static final float[][] CLIP_PLANES = {
			{ 1, 0, 0, 1 }, { -1, 0, 0, 1 }, { 0, 1, 0, 1 }, { 0, -1, 0, 1 }, { 0, 0, 1, 1 }, { 0, 0, -1, 1 } };

	/** frustum: the six planes. */
	private final Vector4f[] field_228948_a_ = new Vector4f[6];
	/** cameraX */
	private double field_228949_b_;
	/** cameraY */
	private double field_228950_c_;
	/** cameraZ */
	private double field_228951_d_;

	public ClippingHelper(Matrix4f viewMatrix, Matrix4f projectionMatrix) {
		// The columns of projection * view: the images of the basis vectors through view, then projection.
		float[][] columns = new float[4][];
		for (int axis = 0; axis < 4; axis++) {
			Vector4f basis = new Vector4f(axis == 0 ? 1 : 0, axis == 1 ? 1 : 0, axis == 2 ? 1 : 0, axis == 3 ? 1 : 0);
			basis.func_229372_a_(viewMatrix);
			basis.func_229372_a_(projectionMatrix);
			columns[axis] = new float[] { basis.func_195910_a(), basis.func_195913_b(), basis.func_195914_c(), basis.func_195915_d() };
		}
		// A clip-space plane p becomes the plane p . (M v): its coefficient for each world axis is p . column.
		for (int plane = 0; plane < 6; plane++) {
			float[] p = CLIP_PLANES[plane];
			float[] coefficients = new float[4];
			for (int axis = 0; axis < 4; axis++) {
				float[] column = columns[axis];
				coefficients[axis] = p[0] * column[0] + p[1] * column[1] + p[2] * column[2] + p[3] * column[3];
			}
			this.field_228948_a_[plane] = new Vector4f(coefficients[0], coefficients[1], coefficients[2], coefficients[3]);
		}
	}

	/** setCameraPosition */
	public void func_228952_a_(double cameraX, double cameraY, double cameraZ) {
		this.field_228949_b_ = cameraX;
		this.field_228950_c_ = cameraY;
		this.field_228951_d_ = cameraZ;
	}

	/** isBoundingBoxInFrustum: false only when the whole box lies outside one of the planes. */
	public boolean func_228957_a_(AxisAlignedBB box) {
		return this.isBoxInFrustum(box.field_72340_a, box.field_72338_b, box.field_72339_c, box.field_72336_d, box.field_72337_e, box.field_72334_f);
	}

	private boolean isBoxInFrustum(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
		float x0 = (float) (minX - this.field_228949_b_);
		float y0 = (float) (minY - this.field_228950_c_);
		float z0 = (float) (minZ - this.field_228951_d_);
		float x1 = (float) (maxX - this.field_228949_b_);
		float y1 = (float) (maxY - this.field_228950_c_);
		float z1 = (float) (maxZ - this.field_228951_d_);
		for (Vector4f plane : this.field_228948_a_) {
			float a = plane.func_195910_a();
			float b = plane.func_195913_b();
			float c = plane.func_195914_c();
			float d = plane.func_195915_d();
			if (a * x0 + b * y0 + c * z0 + d > 0.0F || a * x1 + b * y0 + c * z0 + d > 0.0F
					|| a * x0 + b * y1 + c * z0 + d > 0.0F || a * x1 + b * y1 + c * z0 + d > 0.0F
					|| a * x0 + b * y0 + c * z1 + d > 0.0F || a * x1 + b * y0 + c * z1 + d > 0.0F
					|| a * x0 + b * y1 + c * z1 + d > 0.0F || a * x1 + b * y1 + c * z1 + d > 0.0F)
				continue;
			return false;
		}
		return true;
	}
}
