// Stand-in for Minecraft 1.16.5's PlayerRenderer (host, not rebuilt): only what this mod calls.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.entity.player.AbstractClientPlayerEntity;
import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.math.vector.Vector3f;

/** Draws players. The stand-in's player model has no parts, so a player draws no vertices. */
public class PlayerRenderer extends net.minecraft.client.renderer.entity.LivingRenderer<net.minecraft.client.entity.player.AbstractClientPlayerEntity, net.minecraft.client.renderer.entity.model.EntityModel<net.minecraft.client.entity.player.AbstractClientPlayerEntity>> {
	private static final ResourceLocation DEFAULT_SKIN = new ResourceLocation("textures/entity/steve.png");

	public PlayerRenderer(EntityRendererManager renderManager) {
		super(renderManager, new PartlessModel(), 0.5F);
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

	/** A model with no parts: posing does nothing and drawing writes no vertex. */
	private static final class PartlessModel extends EntityModel<AbstractClientPlayerEntity> {
		@Override
		public void func_225597_a_(AbstractClientPlayerEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks,
				float netHeadYaw, float headPitch) {
		}

		@Override
		public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red,
				float green, float blue, float alpha) {
		}
	}
}
