// Stand-in for Minecraft 1.16.5's TextureManager (host, not rebuilt): only what this mod calls.
package net.minecraft.client.renderer.texture;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.util.ResourceLocation;

/** The loaded textures. Binding runs no GL; the last texture bound is remembered. */
public class TextureManager {
	private final Map<ResourceLocation, AtlasTexture> atlases = new ConcurrentHashMap<>();
	private volatile ResourceLocation bound;

	public TextureManager() {
	}

	/** bindTexture */
	public void func_110577_a(ResourceLocation texture) {
		this.bound = texture;
	}

	// ---- host side ----

	/** The texture last bound, or null. */
	public ResourceLocation getBoundTexture() {
		return this.bound;
	}

	/** The atlas at that location, made the first time it is asked for. */
	public AtlasTexture getAtlas(ResourceLocation location) {
		return this.atlases.computeIfAbsent(location, AtlasTexture::new);
	}
}
