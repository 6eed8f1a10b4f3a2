// Stand-in for Minecraft 1.16.5's BlockModelRenderer (host, not rebuilt): only what this mod calls.
package net.minecraft.client.renderer;

import java.util.Random;

import javax.annotation.Nullable;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.block.BlockState;
import net.minecraft.client.renderer.color.BlockColors;
import net.minecraft.client.renderer.model.BakedQuad;
import net.minecraft.client.renderer.model.IBakedModel;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockDisplayReader;
import net.minecraftforge.client.model.data.IModelData;

/** Writes a model's quads to a vertex builder. */
public class BlockModelRenderer {
	private static final long QUAD_SEED = 42L;

	private final BlockColors blockColors;

	public BlockModelRenderer(BlockColors blockColors) {
		this.blockColors = blockColors;
	}

	/**
	 * renderModel (Forge form): every quad of the model, each side's and then the unculled ones,
	 * through addQuad; tinted quads take the given colour, untinted ones white.
	 */
	public void renderModel(MatrixStack.Entry matrixEntry, IVertexBuilder buffer, @Nullable BlockState state, IBakedModel model,
			float red, float green, float blue, int combinedLight, int combinedOverlay, IModelData modelData) {
		Random random = new Random();
		for (Direction side : Direction.values()) {
			random.setSeed(QUAD_SEED);
			renderQuads(matrixEntry, buffer, model.getQuads(state, side, random, modelData), red, green, blue, combinedLight, combinedOverlay);
		}
		random.setSeed(QUAD_SEED);
		renderQuads(matrixEntry, buffer, model.getQuads(state, null, random, modelData), red, green, blue, combinedLight, combinedOverlay);
	}

	/**
	 * Host: one block of a chunk, as the chunk builder draws it: each side's quads unless the
	 * neighbour on that side is an opaque cube, then the unculled ones; tinted quads take the block
	 * colour at the position, side quads the light of the neighbouring cell, the rest the block's.
	 */
	public void renderBlock(IBlockDisplayReader world, IBakedModel model, BlockState state, BlockPos pos, MatrixStack.Entry matrixEntry,
			IVertexBuilder buffer, int combinedOverlay, IModelData modelData) {
		Random random = new Random();
		for (Direction side : Direction.values()) {
			BlockPos next = pos.func_177972_a(side);
			if (world.func_180495_p(next).func_200015_d(world, next))
				continue;
			random.setSeed(QUAD_SEED);
			this.renderTinted(world, state, pos, matrixEntry, buffer, model.getQuads(state, side, random, modelData),
					WorldRenderer.func_228421_a_(world, next), combinedOverlay);
		}
		random.setSeed(QUAD_SEED);
		this.renderTinted(world, state, pos, matrixEntry, buffer, model.getQuads(state, null, random, modelData),
				WorldRenderer.func_228421_a_(world, pos), combinedOverlay);
	}

	private void renderTinted(IBlockDisplayReader world, BlockState state, BlockPos pos, MatrixStack.Entry matrixEntry, IVertexBuilder buffer,
			java.util.List<BakedQuad> quads, int combinedLight, int combinedOverlay) {
		for (BakedQuad quad : quads) {
			float r = 1.0F;
			float g = 1.0F;
			float b = 1.0F;
			if (quad.func_178212_b()) {
				int color = this.blockColors.func_228054_a_(state, world, pos, quad.func_178211_c());
				r = (color >> 16 & 255) / 255.0F;
				g = (color >> 8 & 255) / 255.0F;
				b = (color & 255) / 255.0F;
			}
			buffer.func_227889_a_(matrixEntry, quad, r, g, b, combinedLight, combinedOverlay);
		}
	}

	private static void renderQuads(MatrixStack.Entry matrixEntry, IVertexBuilder buffer, java.util.List<BakedQuad> quads,
			float red, float green, float blue, int combinedLight, int combinedOverlay) {
		for (BakedQuad quad : quads) {
			float r = 1.0F;
			float g = 1.0F;
			float b = 1.0F;
			if (quad.func_178212_b()) {
				r = clamp(red);
				g = clamp(green);
				b = clamp(blue);
			}
			buffer.func_227889_a_(matrixEntry, quad, r, g, b, combinedLight, combinedOverlay);
		}
	}

	private static float clamp(float value) {
		return value < 0.0F ? 0.0F : value > 1.0F ? 1.0F : value;
	}

}
