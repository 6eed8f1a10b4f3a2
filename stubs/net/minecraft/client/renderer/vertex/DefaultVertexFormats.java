// Stand-in for Minecraft 1.16.5's DefaultVertexFormats (host, not rebuilt): only what this mod calls.
package net.minecraft.client.renderer.vertex;

public class DefaultVertexFormats {
}
