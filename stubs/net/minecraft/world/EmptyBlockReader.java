// Stand-in for Minecraft 1.16.5's EmptyBlockReader (host, not rebuilt): only what this mod calls.
package net.minecraft.world;

public enum EmptyBlockReader implements net.minecraft.world.IBlockReader {
	;
}
