// Stand-in for Minecraft 1.16.5's BlockState (host, not rebuilt): only what this mod calls.
package net.minecraft.block;

public class BlockState extends net.minecraft.block.AbstractBlock.AbstractBlockState {
}
