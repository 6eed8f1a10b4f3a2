// Stand-in for Minecraft 1.16.5's LivingRenderer (host, not rebuilt): only what this mod calls.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.util.math.vector.Vector3f;

/**
 * Draws a living entity through its model: turned to its body yaw, flipped into model space,
 * posed, and drawn with its texture in an entity cutout type.
 */
public abstract class LivingRenderer<T extends net.minecraft.entity.LivingEntity, M extends net.minecraft.client.renderer.entity.model.EntityModel<T>> extends net.minecraft.client.renderer.entity.EntityRenderer<T> {
	protected M entityModel;

	public LivingRenderer(EntityRendererManager renderManager, M entityModel, float shadowSize) {
		super(renderManager);
		this.entityModel = entityModel;
	}

	@Override
	public void func_225623_a_(T entity, float entityYaw, float partialTicks, MatrixStack matrixStack, IRenderTypeBuffer buffer,
			int packedLight) {
		matrixStack.func_227860_a_();
		try {
			float bodyYaw = lerpAngle(partialTicks, entity.field_70760_ar, entity.field_70761_aq);
			float headYaw = lerpAngle(partialTicks, entity.field_70758_at, entity.field_70759_as);
			float headPitch = entity.field_70127_C + (entity.field_70125_A - entity.field_70127_C) * partialTicks;
			float ageInTicks = entity.field_70173_aa + partialTicks;
			this.func_225621_a_(entity, matrixStack, ageInTicks, bodyYaw, partialTicks);
			// Model space has y down and x mirrored; models are authored 1.5 blocks above the feet.
			matrixStack.func_227862_a_(-1.0F, -1.0F, 1.0F);
			matrixStack.func_227861_a_(0.0D, -1.501F, 0.0D);
			float limbSwingAmount = entity.field_184618_aE + (entity.field_70721_aZ - entity.field_184618_aE) * partialTicks;
			if (limbSwingAmount > 1.0F)
				limbSwingAmount = 1.0F;
			this.entityModel.func_225597_a_(entity, 0.0F, limbSwingAmount, ageInTicks, headYaw - bodyYaw, headPitch);
			IVertexBuilder builder = buffer.getBuffer(RenderType.func_228638_b_(this.func_110775_a(entity)));
			this.entityModel.func_225598_a_(matrixStack, builder, packedLight, OverlayTexture.field_229196_a_, 1.0F, 1.0F, 1.0F, 1.0F);
		} finally {
			matrixStack.func_227865_b_();
		}
		super.func_225623_a_(entity, entityYaw, partialTicks, matrixStack, buffer, packedLight);
	}

	/** applyRotations: turns the body to face its yaw (180 - rotationYaw degrees about Y). */
	protected void func_225621_a_(T entity, MatrixStack matrixStack, float ageInTicks, float rotationYaw, float partialTicks) {
		matrixStack.func_227863_a_(Vector3f.field_229181_d_.func_229193_c_((float) Math.toRadians(180.0F - rotationYaw)));
	}

	private static float lerpAngle(float partialTicks, float from, float to) {
		float delta = to - from;
		while (delta < -180.0F)
			delta += 360.0F;
		while (delta >= 180.0F)
			delta -= 360.0F;
		return from + partialTicks * delta;
	}
}
