// Stand-in for GeckoLib 3's RenderUtils (host, not rebuilt): only what this mod calls.
package software.bernie.geckolib3.util;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.util.math.vector.Vector3f;

import software.bernie.geckolib3.geo.render.built.GeoBone;
import software.bernie.geckolib3.geo.render.built.GeoCube;

/** Matrix-stack steps shared by the renderers: model pixels are 1/16 block. */
public class RenderUtils {
	private static final Vector3f X_AXIS = new Vector3f(1, 0, 0);
	private static final Vector3f Y_AXIS = new Vector3f(0, 1, 0);
	private static final Vector3f Z_AXIS = new Vector3f(0, 0, 1);

	public static void moveToPivot(GeoCube cube, MatrixStack stack) {
		stack.func_227861_a_(cube.pivot.func_195899_a() / 16f, cube.pivot.func_195900_b() / 16f, cube.pivot.func_195902_c() / 16f);
	}

	public static void moveBackFromPivot(GeoCube cube, MatrixStack stack) {
		stack.func_227861_a_(-cube.pivot.func_195899_a() / 16f, -cube.pivot.func_195900_b() / 16f, -cube.pivot.func_195902_c() / 16f);
	}

	/** Turns by the cube's rotation: about Z, then Y, then X. */
	public static void rotate(GeoCube cube, MatrixStack stack) {
		rotate(stack, cube.rotation.func_195899_a(), cube.rotation.func_195900_b(), cube.rotation.func_195902_c());
	}

	public static void translate(GeoBone bone, MatrixStack stack) {
		// position x runs opposite to game x, as the pivots' mirrored x does
		stack.func_227861_a_(-bone.getPositionX() / 16f, bone.getPositionY() / 16f, bone.getPositionZ() / 16f);
	}

	public static void moveToPivot(GeoBone bone, MatrixStack stack) {
		stack.func_227861_a_(bone.pivotX / 16f, bone.pivotY / 16f, bone.pivotZ / 16f);
	}

	public static void moveBackFromPivot(GeoBone bone, MatrixStack stack) {
		stack.func_227861_a_(-bone.pivotX / 16f, -bone.pivotY / 16f, -bone.pivotZ / 16f);
	}

	public static void rotate(GeoBone bone, MatrixStack stack) {
		rotate(stack, bone.getRotationX(), bone.getRotationY(), bone.getRotationZ());
	}

	public static void scale(GeoBone bone, MatrixStack stack) {
		stack.func_227862_a_(bone.getScaleX(), bone.getScaleY(), bone.getScaleZ());
	}

	private static void rotate(MatrixStack stack, float x, float y, float z) {
		if (z != 0)
			stack.func_227863_a_(Z_AXIS.func_229193_c_(z));
		if (y != 0)
			stack.func_227863_a_(Y_AXIS.func_229193_c_(y));
		if (x != 0)
			stack.func_227863_a_(X_AXIS.func_229193_c_(x));
	}
}
