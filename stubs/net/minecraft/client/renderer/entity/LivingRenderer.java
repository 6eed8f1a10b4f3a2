// Stand-in for Minecraft 1.16.5's LivingRenderer (host, not rebuilt): only what this mod calls.
package net.minecraft.client.renderer.entity;

public abstract class LivingRenderer<T extends net.minecraft.entity.LivingEntity, M extends net.minecraft.client.renderer.entity.model.EntityModel<T>> extends net.minecraft.client.renderer.entity.EntityRenderer<T> {
}
