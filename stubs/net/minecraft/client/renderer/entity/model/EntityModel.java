// Stand-in for Minecraft 1.16.5's EntityModel (host, not rebuilt): only what this mod calls.
package net.minecraft.client.renderer.entity.model;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

/** An entity's model: posed from the entity each frame, then drawn into a vertex builder. */
public abstract class EntityModel<T extends net.minecraft.entity.Entity> {
	protected EntityModel() {
	}

	/** setRotationAngles: poses the model for the entity. */
	public abstract void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw,
			float headPitch);

	/** render: draws the posed model with the stack's transform. */
	public abstract void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red,
			float green, float blue, float alpha);
}
