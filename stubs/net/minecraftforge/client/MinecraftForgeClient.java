// Stand-in for Forge 36's MinecraftForgeClient (host, not rebuilt): only what this mod calls.
package net.minecraftforge.client;

import net.minecraft.client.renderer.RenderType;

public class MinecraftForgeClient {
	private static final ThreadLocal<RenderType> RENDER_LAYER = new ThreadLocal<>();

	private MinecraftForgeClient() {
	}

	/** The chunk layer being drawn on this thread, null outside chunk-layer drawing. */
	public static RenderType getRenderLayer() {
		return RENDER_LAYER.get();
	}

	/** Host: set around drawing a chunk layer, null after. */
	public static void setRenderLayer(RenderType layer) {
		RENDER_LAYER.set(layer);
	}
}
