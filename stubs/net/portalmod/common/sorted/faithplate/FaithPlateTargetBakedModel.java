// Stand-in for the extended mod (portalmod)'s FaithPlateTargetBakedModel (host, not rebuilt): only what this mod calls.
package net.portalmod.common.sorted.faithplate;

import java.util.function.Function;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.model.BakedQuad;
import net.minecraft.client.renderer.texture.AtlasTexture;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.util.Direction;
import net.minecraft.util.ResourceLocation;
import net.portalmod.core.init.TextureInit;

/** The faith plate target decal: one quad over a whole face of a block, with the target sprite. */
public class FaithPlateTargetBakedModel {
	/**
	 * The quad covering face of the block at the origin, lifted margin off it along the face, seen
	 * from outside; vertices in the block format (x, y, z, colour, u, v, light, normal).
	 */
	public BakedQuad getQuad(Direction face, float margin) {
		float lo = -margin;
		float hi = 1 + margin;
		float[][] corners;
		switch (face) {
			case UP:
				corners = new float[][] { { 0, hi, 0 }, { 0, hi, 1 }, { 1, hi, 1 }, { 1, hi, 0 } };
				break;
			case DOWN:
				corners = new float[][] { { 0, lo, 1 }, { 0, lo, 0 }, { 1, lo, 0 }, { 1, lo, 1 } };
				break;
			case NORTH:
				corners = new float[][] { { 1, 1, lo }, { 1, 0, lo }, { 0, 0, lo }, { 0, 1, lo } };
				break;
			case SOUTH:
				corners = new float[][] { { 0, 1, hi }, { 0, 0, hi }, { 1, 0, hi }, { 1, 1, hi } };
				break;
			case WEST:
				corners = new float[][] { { lo, 1, 0 }, { lo, 0, 0 }, { lo, 0, 1 }, { lo, 1, 1 } };
				break;
			case EAST:
			default:
				corners = new float[][] { { hi, 1, 1 }, { hi, 0, 1 }, { hi, 0, 0 }, { hi, 1, 0 } };
				break;
		}
		TextureAtlasSprite sprite = sprite();
		float[][] uvs = { { 0, 0 }, { 0, 16 }, { 16, 16 }, { 16, 0 } };
		int normal = (face.func_82601_c() * 127 & 0xFF) | (face.func_96559_d() * 127 & 0xFF) << 8 | (face.func_82599_e() * 127 & 0xFF) << 16;
		int[] data = new int[32];
		for (int i = 0; i < 4; i++) {
			int at = i * 8;
			data[at] = Float.floatToRawIntBits(corners[i][0]);
			data[at + 1] = Float.floatToRawIntBits(corners[i][1]);
			data[at + 2] = Float.floatToRawIntBits(corners[i][2]);
			data[at + 3] = -1;
			data[at + 4] = Float.floatToRawIntBits(sprite == null ? uvs[i][0] / 16F : sprite.func_94214_a(uvs[i][0]));
			data[at + 5] = Float.floatToRawIntBits(sprite == null ? uvs[i][1] / 16F : sprite.func_94207_b(uvs[i][1]));
			data[at + 6] = 0;
			data[at + 7] = normal;
		}
		return new BakedQuad(data, -1, face, sprite, false);
	}

	private static TextureAtlasSprite sprite() {
		Minecraft minecraft = Minecraft.func_71410_x();
		if (minecraft == null)
			return null;
		Function<ResourceLocation, TextureAtlasSprite> atlas = minecraft.func_228015_a_(AtlasTexture.field_110575_b);
		return atlas == null ? null : atlas.apply(TextureInit.FAITHPLATE_TARGET);
	}
}
