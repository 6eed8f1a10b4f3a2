// Stand-in for Minecraft 1.16.5's HorizontalBlock (host, not rebuilt): only what this mod calls.
package net.minecraft.block;

public abstract class HorizontalBlock extends net.minecraft.block.Block {
}
