// Stand-in for Minecraft 1.16.5's ClippingHelper (host, not rebuilt): only what this mod calls.
package net.minecraft.client.renderer.culling;

public class ClippingHelper {
}
