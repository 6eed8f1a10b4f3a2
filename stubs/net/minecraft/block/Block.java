// Stand-in for Minecraft 1.16.5's Block (host, not rebuilt): only what this mod calls.
package net.minecraft.block;

public class Block extends net.minecraft.block.AbstractBlock implements net.minecraft.util.IItemProvider {
}
