// Stand-in for Minecraft 1.16.5's ProjectileEntity (host, not rebuilt): only what this mod calls.
package net.minecraft.entity.projectile;

public abstract class ProjectileEntity extends net.minecraft.entity.Entity {
}
