// Stand-in for the extended mod (portalmod)'s FaithPlateTargetBakedModel (host, not rebuilt): only what this mod calls.
package net.portalmod.common.sorted.faithplate;

import java.util.function.Function;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.model.BakedQuad;
import net.minecraft.client.renderer.model.ModelBakery;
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
		// The whole block's face, its own side moved margin out (in the bakery's sixteenths).
		float[] from = {0, 0, 0}, to = {16, 16, 16};
		int axis = face.func_176740_k().ordinal();
		if (face.func_176743_c() == Direction.AxisDirection.POSITIVE)
			to[axis] += margin * 16;
		else
			from[axis] -= margin * 16;
		TextureAtlasSprite sprite = sprite();
		int[] data = ModelBakery.vertices(face, from, to, new float[] {0, 0, 16, 16}, sprite);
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
