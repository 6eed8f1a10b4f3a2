// Stand-in for Minecraft 1.16.5's BlockRendererDispatcher (host, not rebuilt): only what this mod calls.
package net.minecraft.client.renderer;

public class BlockRendererDispatcher {
}
