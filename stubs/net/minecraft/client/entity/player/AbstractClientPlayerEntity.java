// Stand-in for Minecraft 1.16.5's AbstractClientPlayerEntity (host, not rebuilt): only what this mod calls.
package net.minecraft.client.entity.player;

public abstract class AbstractClientPlayerEntity extends net.minecraft.entity.player.PlayerEntity {
}
