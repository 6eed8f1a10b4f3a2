// Stand-in for Minecraft 1.16.5's ClientPlayerEntity (host, not rebuilt): only what this mod calls.
package net.minecraft.client.entity.player;

public class ClientPlayerEntity extends net.minecraft.client.entity.player.AbstractClientPlayerEntity {
}
