// Stand-in for Minecraft 1.16.5's ServerPlayerEntity (host, not rebuilt): only what this mod calls.
package net.minecraft.entity.player;

public class ServerPlayerEntity extends net.minecraft.entity.player.PlayerEntity {
}
