// Stand-in for Minecraft 1.16.5's CreatureEntity (host, not rebuilt): only what this mod calls.
package net.minecraft.entity;

public abstract class CreatureEntity extends net.minecraft.entity.MobEntity {
}
