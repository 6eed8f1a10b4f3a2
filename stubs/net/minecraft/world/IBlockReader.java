// Stand-in for Minecraft 1.16.5's IBlockReader (host, not rebuilt): only what this mod calls.
package net.minecraft.world;

public interface IBlockReader {
}
