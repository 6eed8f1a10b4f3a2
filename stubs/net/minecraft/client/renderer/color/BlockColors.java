// Stand-in for Minecraft 1.16.5's BlockColors (host, not rebuilt): only what this mod calls.
package net.minecraft.client.renderer.color;

public class BlockColors {
}
