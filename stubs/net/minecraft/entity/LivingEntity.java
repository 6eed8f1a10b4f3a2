// Stand-in for Minecraft 1.16.5's LivingEntity (host, not rebuilt): only what this mod calls.
package net.minecraft.entity;

public abstract class LivingEntity extends net.minecraft.entity.Entity {
}
