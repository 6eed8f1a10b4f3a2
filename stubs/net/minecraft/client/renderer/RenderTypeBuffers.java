// Stand-in for Minecraft 1.16.5's RenderTypeBuffers (host, not rebuilt): only what this mod calls.
package net.minecraft.client.renderer;

/** The buffers Minecraft holds for drawing a frame. */
public class RenderTypeBuffers {
	private final IRenderTypeBuffer.Impl bufferSource = new IRenderTypeBuffer.Impl();

	public RenderTypeBuffers() {
	}

	/** getBufferSource: the main buffer source, the same object every time. */
	public IRenderTypeBuffer.Impl func_228487_b_() {
		return this.bufferSource;
	}
}
