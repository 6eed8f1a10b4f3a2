// Stand-in for Minecraft 1.16.5's EntityRenderer (host, not rebuilt): only what this mod calls.
package net.minecraft.client.renderer.entity;

public abstract class EntityRenderer<T extends net.minecraft.entity.Entity> {
}
