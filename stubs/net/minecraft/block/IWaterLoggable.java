// Stand-in for Minecraft 1.16.5's IWaterLoggable (host, not rebuilt): only what this mod calls.
package net.minecraft.block;

/** Marks a block whose states can hold water (through the WATERLOGGED property). */
public interface IWaterLoggable {
}
