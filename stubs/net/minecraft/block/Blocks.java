// Stand-in for Minecraft 1.16.5's Blocks (host, not rebuilt): only what this mod calls.
package net.minecraft.block;

public class Blocks {
}
