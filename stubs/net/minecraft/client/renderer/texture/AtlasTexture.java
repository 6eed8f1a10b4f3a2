// Stand-in for Minecraft 1.16.5's AtlasTexture (host, not rebuilt): only what this mod calls.
package net.minecraft.client.renderer.texture;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.util.ResourceLocation;

/**
 * A texture atlas, {@value #SIZE}×{@value #SIZE} pixels. Sprites are made on demand, the first time
 * their name is asked for, and laid on a fixed grid of {@value #CELL}-pixel cells in the order they
 * were made ({@value #PER_ROW} to a row), so their u/v are known in advance.
 */
public class AtlasTexture {
	/** LOCATION_BLOCKS_TEXTURE */
	public static final ResourceLocation field_110575_b = new ResourceLocation("textures/atlas/blocks.png");

	/** The atlas size in pixels, both ways. */
	public static final int SIZE = 1024;
	/** The size of one grid cell (one sprite) in pixels. */
	public static final int CELL = 16;
	/** Cells to a row. */
	public static final int PER_ROW = SIZE / CELL;

	private final ResourceLocation textureLocation;
	private final Map<ResourceLocation, TextureAtlasSprite> sprites = new LinkedHashMap<>();

	public AtlasTexture(ResourceLocation textureLocation) {
		this.textureLocation = textureLocation;
	}

	/** getTextureLocation */
	public ResourceLocation func_229223_g_() {
		return this.textureLocation;
	}

	/** getSprite: the sprite of that name, made in the next free cell if it is new. */
	public synchronized TextureAtlasSprite func_195424_a(ResourceLocation name) {
		TextureAtlasSprite sprite = this.sprites.get(name);
		if (sprite == null) {
			int index = this.sprites.size();
			sprite = new TextureAtlasSprite(name, index % PER_ROW * CELL, index / PER_ROW * CELL, CELL, CELL, SIZE, SIZE);
			this.sprites.put(name, sprite);
		}
		return sprite;
	}

	@Override
	public String toString() {
		return "AtlasTexture[" + this.textureLocation + ", " + this.sprites.size() + " sprites]";
	}
}
