// Stand-in for Minecraft 1.16.5's OverlayTexture (host, not rebuilt): only what this mod calls.
package net.minecraft.client.renderer.texture;

/** The entity overlay (hurt flash, white flash) coordinates, packed as u | v << 16. */
public class OverlayTexture {
	/** NO_OVERLAY: u 0, v 10. */
	public static final int field_229196_a_ = func_229201_a_(0, 10);

	/** getPackedUV */
	public static int func_229201_a_(int u, int v) {
		return u | v << 16;
	}
}
