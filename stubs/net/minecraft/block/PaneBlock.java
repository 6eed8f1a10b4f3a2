// Stand-in for Minecraft 1.16.5's PaneBlock (host, not rebuilt): only what this mod calls.
package net.minecraft.block;

public class PaneBlock extends net.minecraft.block.Block {
}
