// Stand-in for Minecraft 1.16.5's RenderType (host, not rebuilt): only what this mod calls.
package net.minecraft.client.renderer;

public abstract class RenderType extends net.minecraft.client.renderer.RenderState {

	public static final class State {
	}
}
