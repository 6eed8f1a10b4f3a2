// Stand-in for Minecraft 1.16.5's IServerWorld (host, not rebuilt): only what this mod calls.
package net.minecraft.world;

public interface IServerWorld extends net.minecraft.world.IWorld {
}
