// Stand-in for Minecraft 1.16.5's IWorld (host, not rebuilt): only what this mod calls.
package net.minecraft.world;

public interface IWorld extends net.minecraft.world.IWorldReader {
}
