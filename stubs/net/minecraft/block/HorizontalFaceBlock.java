// Stand-in for Minecraft 1.16.5's HorizontalFaceBlock (host, not rebuilt): only what this mod calls.
package net.minecraft.block;

public abstract class HorizontalFaceBlock extends net.minecraft.block.HorizontalBlock {
}
