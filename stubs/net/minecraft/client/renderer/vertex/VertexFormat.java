// Stand-in for Minecraft 1.16.5's VertexFormat (host, not rebuilt): only what this mod calls.
package net.minecraft.client.renderer.vertex;

public class VertexFormat {
}
