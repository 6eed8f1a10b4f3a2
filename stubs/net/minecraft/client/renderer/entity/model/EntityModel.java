// Stand-in for Minecraft 1.16.5's EntityModel (host, not rebuilt): only what this mod calls.
package net.minecraft.client.renderer.entity.model;

public abstract class EntityModel<T extends net.minecraft.entity.Entity> {
}
