// Stand-in for Minecraft 1.16.5's TileEntityRendererDispatcher (host, not rebuilt): only what this mod calls.
package net.minecraft.client.renderer.tileentity;

public class TileEntityRendererDispatcher {
}
