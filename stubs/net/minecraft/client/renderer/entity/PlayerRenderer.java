// Stand-in for Minecraft 1.16.5's PlayerRenderer (host, not rebuilt): only what this mod calls.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.entity.player.AbstractClientPlayerEntity;
import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.vector.Matrix3f;
import net.minecraft.util.math.vector.Matrix4f;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.math.vector.Vector3f;
import net.minecraft.util.math.vector.Vector4f;

/** Draws players. The stand-in's player model is the torso alone. */
public class PlayerRenderer extends net.minecraft.client.renderer.entity.LivingRenderer<net.minecraft.client.entity.player.AbstractClientPlayerEntity, net.minecraft.client.renderer.entity.model.EntityModel<net.minecraft.client.entity.player.AbstractClientPlayerEntity>> {
	private static final ResourceLocation DEFAULT_SKIN = new ResourceLocation("textures/entity/steve.png");

	public PlayerRenderer(EntityRendererManager renderManager) {
		super(renderManager, new TorsoModel(), 0.5F);
	}

	@Override
	public ResourceLocation func_110775_a(AbstractClientPlayerEntity entity) {
		return DEFAULT_SKIN;
	}

	/**
	 * applyRotations: the body turn, and while flying with an elytra the body is laid along the
	 * look and banked by the angle between its horizontal motion and its horizontal look.
	 */
	@Override
	protected void func_225621_a_(AbstractClientPlayerEntity player, MatrixStack matrixStack, float ageInTicks, float rotationYaw,
			float partialTicks) {
		super.func_225621_a_(player, matrixStack, ageInTicks, rotationYaw, partialTicks);
		if (!player.func_184613_cA())
			return;
		float pitch = player.field_70127_C + (player.field_70125_A - player.field_70127_C) * partialTicks;
		matrixStack.func_227863_a_(Vector3f.field_229179_b_.func_229187_a_(-90.0F - pitch));
		Vector3d look = player.func_70676_i(partialTicks);
		Vector3d motion = player.func_213322_ci();
		double motionSq = motion.field_72450_a * motion.field_72450_a + motion.field_72449_c * motion.field_72449_c;
		double lookSq = look.field_72450_a * look.field_72450_a + look.field_72449_c * look.field_72449_c;
		if (motionSq > 0.0D && lookSq > 0.0D) {
			double cos = (motion.field_72450_a * look.field_72450_a + motion.field_72449_c * look.field_72449_c) / Math.sqrt(motionSq * lookSq);
			double side = motion.field_72450_a * look.field_72449_c - motion.field_72449_c * look.field_72450_a;
			double bank = Math.signum(side) * Math.acos(Math.max(-1.0D, Math.min(1.0D, cos)));
			matrixStack.func_227863_a_(Vector3f.field_229181_d_.func_229193_c_((float) bank));
		}
	}

	/**
	 * The player's model, reduced to its torso: a box 8 pixels wide, 12 high and 4 deep, hanging
	 * from the neck (model space: y down from 1.5 blocks above the feet). Posing does nothing.
	 */
	private static final class TorsoModel extends EntityModel<AbstractClientPlayerEntity> {
		private static final float HALF_WIDTH = 4.0F / 16.0F, HEIGHT = 12.0F / 16.0F, HALF_DEPTH = 2.0F / 16.0F;
		/** The box's faces: outward normal, then four corners as signs along x and z and 0/1 along y. */
		private static final float[][] FACES = {
				{ 1, 0, 0, 1, 0, -1, 1, 0, 1, 1, 1, 1, 1, 1, -1 }, { -1, 0, 0, -1, 0, 1, -1, 0, -1, -1, 1, -1, -1, 1, 1 },
				{ 0, 1, 0, -1, 1, -1, -1, 1, 1, 1, 1, 1, 1, 1, -1 }, { 0, -1, 0, -1, 0, 1, -1, 0, -1, 1, 0, -1, 1, 0, 1 },
				{ 0, 0, 1, -1, 0, 1, 1, 0, 1, 1, 1, 1, -1, 1, 1 }, { 0, 0, -1, 1, 0, -1, -1, 0, -1, -1, 1, -1, 1, 1, -1 } };

		@Override
		public void func_225597_a_(AbstractClientPlayerEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks,
				float netHeadYaw, float headPitch) {
		}

		@Override
		public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red,
				float green, float blue, float alpha) {
			Matrix4f pose = matrixStack.func_227866_c_().func_227870_a_();
			Matrix3f normals = matrixStack.func_227866_c_().func_227872_b_();
			for (float[] face : FACES) {
				Vector3f normal = new Vector3f(face[0], face[1], face[2]);
				normal.func_229188_a_(normals);
				for (int corner = 0; corner < 4; corner++) {
					Vector4f point = new Vector4f(face[3 + corner * 3] * HALF_WIDTH, face[4 + corner * 3] * HEIGHT,
							face[5 + corner * 3] * HALF_DEPTH, 1.0F);
					point.func_229372_a_(pose);
					buffer.func_225588_a_(point.func_195910_a(), point.func_195913_b(), point.func_195914_c(), red, green, blue, alpha,
							corner == 0 || corner == 1 ? 0.0F : 1.0F, corner == 1 || corner == 2 ? 1.0F : 0.0F, packedOverlay, packedLight,
							normal.func_195899_a(), normal.func_195900_b(), normal.func_195902_c());
				}
			}
		}
	}
}
