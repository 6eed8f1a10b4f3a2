// Stand-in for Minecraft 1.16.5's PlayerRenderer (host, not rebuilt): only what this mod calls.
package net.minecraft.client.renderer.entity;

public class PlayerRenderer extends net.minecraft.client.renderer.entity.LivingRenderer<net.minecraft.client.entity.player.AbstractClientPlayerEntity, net.minecraft.client.renderer.entity.model.EntityModel<net.minecraft.client.entity.player.AbstractClientPlayerEntity>> {
}
