// Stand-in for Minecraft 1.16.5's PlayerEntity (host, not rebuilt): only what this mod calls.
package net.minecraft.entity.player;

public abstract class PlayerEntity extends net.minecraft.entity.LivingEntity {
}
