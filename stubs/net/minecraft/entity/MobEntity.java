// Stand-in for Minecraft 1.16.5's MobEntity (host, not rebuilt): only what this mod calls.
package net.minecraft.entity;

public abstract class MobEntity extends net.minecraft.entity.LivingEntity {
}
