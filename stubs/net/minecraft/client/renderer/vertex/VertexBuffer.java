// Stand-in for Minecraft 1.16.5's VertexBuffer (host, not rebuilt): only what this mod calls.
package net.minecraft.client.renderer.vertex;

public class VertexBuffer implements java.lang.AutoCloseable {
	public void close() {
	}
}
