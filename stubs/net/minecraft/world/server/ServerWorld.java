// Stand-in for Minecraft 1.16.5's ServerWorld (host, not rebuilt): only what this mod calls.
package net.minecraft.world.server;

public class ServerWorld extends net.minecraft.world.World implements net.minecraft.world.IServerWorld {
}
