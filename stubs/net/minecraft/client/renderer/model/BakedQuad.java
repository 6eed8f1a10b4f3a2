// Stand-in for Minecraft 1.16.5's BakedQuad (host, not rebuilt): only what this mod calls.
package net.minecraft.client.renderer.model;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.util.Direction;

/**
 * One baked face: four vertices in the block format, 8 ints each (x, y, z as float bits, colour
 * ABGR, u, v as float bits, packed light, packed normal), a tint index, a face and a sprite.
 */
public class BakedQuad {
	protected final int[] vertexData;
	protected final int tintIndex;
	protected final Direction face;
	protected final TextureAtlasSprite sprite;
	private final boolean applyDiffuseLighting;

	public BakedQuad(int[] vertexData, int tintIndex, Direction face, TextureAtlasSprite sprite, boolean applyDiffuseLighting) {
		this.vertexData = vertexData;
		this.tintIndex = tintIndex;
		this.face = face;
		this.sprite = sprite;
		this.applyDiffuseLighting = applyDiffuseLighting;
	}

	/** getVertexData: the quad's own array, not a copy. */
	public int[] func_178209_a() {
		return this.vertexData;
	}

	/** hasTintIndex */
	public boolean func_178212_b() {
		return this.tintIndex != -1;
	}

	/** getTintIndex: -1 for an untinted quad. */
	public int func_178211_c() {
		return this.tintIndex;
	}

	/** getFace */
	public Direction func_178210_d() {
		return this.face;
	}

	/** getSprite */
	public TextureAtlasSprite func_187508_a() {
		return this.sprite;
	}

	/** applyDiffuseLighting: whether the quad is shaded by its facing. */
	public boolean func_239287_f_() {
		return this.applyDiffuseLighting;
	}

	@Override
	public String toString() {
		return "BakedQuad[face=" + this.face + ", tint=" + this.tintIndex + ", sprite=" + (this.sprite == null ? null : this.sprite.func_195668_m()) + "]";
	}
}
