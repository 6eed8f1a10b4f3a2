// Stand-in for Minecraft 1.16.5's Framebuffer (host, not rebuilt): only what this mod calls.
package net.minecraft.client.shader;

/** The main render target, without GL: it only knows that it has no stencil buffer. */
public class Framebuffer {
	/** Forge: whether a stencil buffer was requested; never in the stand-in. */
	public boolean isStencilEnabled() {
		return false;
	}
}
