// Stand-in for Minecraft 1.16.5's RenderState (host, not rebuilt): only what this mod calls.
package net.minecraft.client.renderer;

public abstract class RenderState {

	public static class LayerState extends net.minecraft.client.renderer.RenderState {
	}

	public static class LineState extends net.minecraft.client.renderer.RenderState {
	}

	public static class TextureState extends net.minecraft.client.renderer.RenderState {
	}
}
