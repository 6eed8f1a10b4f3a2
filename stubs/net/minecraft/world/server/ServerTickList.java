// Stand-in for Minecraft 1.16.5's ServerTickList (host, not rebuilt): only what this mod calls.
package net.minecraft.world.server;

public class ServerTickList<T> implements net.minecraft.world.ITickList<T> {
}
