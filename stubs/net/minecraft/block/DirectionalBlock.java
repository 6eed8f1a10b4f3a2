// Stand-in for Minecraft 1.16.5's DirectionalBlock (host, not rebuilt): only what this mod calls.
package net.minecraft.block;

public abstract class DirectionalBlock extends net.minecraft.block.Block {
}
