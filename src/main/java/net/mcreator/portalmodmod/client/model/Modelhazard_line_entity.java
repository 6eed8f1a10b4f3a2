package net.mcreator.portalmodmod.client.model;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.entity.Entity;
import net.minecraft.util.math.vector.Matrix3f;
import net.minecraft.util.math.vector.Matrix4f;
import net.minecraft.util.math.vector.Vector3f;
import net.minecraft.util.math.vector.Vector4f;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * The hazard-lines entity: one flat 16 by 16 pixel square lying on the ground, showing the whole
 * texture. It has no moving parts.
 */
@OnlyIn(Dist.CLIENT)
public class Modelhazard_line_entity<T extends Entity> extends EntityModel<T> {

	/** Model space has y down with the ground 24 pixels below the origin. */
	private static final float GROUND = 24.0F / 16.0F;
	private static final float HALF = 8.0F / 16.0F;

	/**
	 * Corners as {x, z, u, v}, in the order that faces them up once the renderer has flipped
	 * model space.
	 */
	private static final float[][] CORNERS = {
			{HALF, -HALF, 0.0F, 0.0F}, {HALF, HALF, 0.0F, 1.0F}, {-HALF, HALF, 1.0F, 1.0F}, {-HALF, -HALF, 1.0F, 0.0F}};

	public Modelhazard_line_entity() {
	}

	@Override
	public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
	}

	@Override
	public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		Matrix4f pose = matrixStack.func_227866_c_().func_227870_a_();
		Matrix3f normals = matrixStack.func_227866_c_().func_227872_b_();
		// Up in model space, where y points down.
		Vector3f normal = new Vector3f(0.0F, -1.0F, 0.0F);
		normal.func_229188_a_(normals);
		for (float[] corner : CORNERS) {
			Vector4f position = new Vector4f(corner[0], GROUND, corner[1], 1.0F);
			position.func_229372_a_(pose);
			buffer.func_225588_a_(position.func_195910_a(), position.func_195913_b(), position.func_195914_c(), red, green, blue, alpha, corner[2], corner[3],
					packedOverlay, packedLight, normal.func_195899_a(), normal.func_195900_b(), normal.func_195902_c());
		}
	}
}
