// Stand-in for Minecraft 1.16.5's IRenderTypeBuffer (host, not rebuilt): only what this mod calls.
package net.minecraft.client.renderer;

public interface IRenderTypeBuffer {

	public static class Impl implements net.minecraft.client.renderer.IRenderTypeBuffer {
	}
}
