// Stand-in for Minecraft 1.16.5's Framebuffer (host, not rebuilt): only what this mod calls.
package net.minecraft.client.shader;

/** The main render target, without GL: it only knows its size and that it has no stencil buffer. */
public class Framebuffer {
	public final int framebufferWidth;
	public final int framebufferHeight;

	public Framebuffer(int width, int height, boolean useDepth, boolean onMac) {
		this.framebufferWidth = width;
		this.framebufferHeight = height;
	}

	/** Forge: whether a stencil buffer was requested; never in the stand-in. */
	public boolean isStencilEnabled() {
		return false;
	}
}
