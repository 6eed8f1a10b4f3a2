// Stand-in for Minecraft 1.16.5's TextureAtlasSprite (host, not rebuilt): only what this mod calls.
package net.minecraft.client.renderer.texture;

import net.minecraft.util.ResourceLocation;

/** A named rectangle of an atlas; its u/v bounds are fractions of the atlas size. */
public class TextureAtlasSprite {
	private final ResourceLocation name;
	private final int x;
	private final int y;
	private final int width;
	private final int height;
	private final float minU;
	private final float maxU;
	private final float minV;
	private final float maxV;

	/** Host constructor: the sprite {@code name} at pixel (x, y), width × height, on an atlasWidth × atlasHeight atlas. */
	public TextureAtlasSprite(ResourceLocation name, int x, int y, int width, int height,
			int atlasWidth, int atlasHeight) {
		this.name = name;
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		this.minU = (float) x / (float) atlasWidth;
		this.maxU = (float) (x + width) / (float) atlasWidth;
		this.minV = (float) y / (float) atlasHeight;
		this.maxV = (float) (y + height) / (float) atlasHeight;
	}

	/** getName */
	public ResourceLocation func_195668_m() {
		return this.name;
	}

	/** getMinU */
	public float func_94209_e() {
		return this.minU;
	}

	/** getMaxU */
	public float func_94212_f() {
		return this.maxU;
	}

	/** getMinV */
	public float func_94206_g() {
		return this.minV;
	}

	/** getMaxV */
	public float func_94210_h() {
		return this.maxV;
	}

	/** getInterpolatedU: the atlas u at {@code u} sixteenths across the sprite. */
	public float func_94214_a(double u) {
		float span = this.maxU - this.minU;
		return this.minU + span * (float) u / 16.0F;
	}

	/** getInterpolatedV: the atlas v at {@code v} sixteenths down the sprite. */
	public float func_94207_b(double v) {
		float span = this.maxV - this.minV;
		return this.minV + span * (float) v / 16.0F;
	}

	@Override
	public String toString() {
		return "TextureAtlasSprite[" + this.name + " at " + this.x + "," + this.y + " " + this.width + "x" + this.height
				+ " u " + this.minU + ".." + this.maxU + " v " + this.minV + ".." + this.maxV + "]";
	}
}
