// Stand-in for Minecraft 1.16.5's OverlayTexture (host, not rebuilt): only what this mod calls.
package net.minecraft.client.renderer.texture;

public class OverlayTexture {
}
