// Stand-in for Minecraft 1.16.5's MobRenderer (host, not rebuilt): only what this mod calls.
package net.minecraft.client.renderer.entity;

/** Draws a mob through its model. */
public abstract class MobRenderer<T extends net.minecraft.entity.MobEntity, M extends net.minecraft.client.renderer.entity.model.EntityModel<T>> extends net.minecraft.client.renderer.entity.LivingRenderer<T, M> {
	public MobRenderer(EntityRendererManager renderManager, M entityModel, float shadowSize) {
		super(renderManager, entityModel, shadowSize);
	}
}
