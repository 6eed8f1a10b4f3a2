/*
 * Renders the block model of the chosen info-sign variant, scaled to fit a square area of the GUI.
 * The owning screen switches variants with setVariant and calls render each frame inside a scissor
 * box. render measures the bounds of the baked model's actual quads, then centres and scales the
 * model so that the larger of its width and height fills FILL of the square. It draws the model in
 * a fixed wall-mounted, north-facing state at full brightness.
 */
package net.mcreator.portalmodmod.client.gui;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.systems.RenderSystem;

import java.util.List;
import java.util.Random;

import net.mcreator.portalmodmod.block.InfoSignBlock;
import net.mcreator.portalmodmod.block.InfoSignVariant;
import net.minecraft.block.BlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BlockRendererDispatcher;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.model.BakedQuad;
import net.minecraft.client.renderer.model.IBakedModel;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.state.properties.AttachFace;
import net.minecraft.util.Direction;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.math.vector.Vector3f;
import net.minecraftforge.client.model.data.EmptyModelData;

public class InfoSignPreviewWidget
{
	private static final float DEPTH = 100;
	private static final int FULL_BRIGHT = 0xf000f0;
	private static final float FILL = 0.8f;

	private final int x;
	private final int y;
	private final int size;

	private InfoSignVariant variant;

	public InfoSignPreviewWidget(int x, int y, int size, InfoSignVariant variant)
	{
		this.x = x;
		this.y = y;
		this.size = size;
		this.variant = variant;
	}

	public void setVariant(InfoSignVariant variant)
	{
		this.variant = variant;
	}

	public void render()
	{
		Minecraft minecraft = Minecraft.func_71410_x();
		// Nothing is looked up or drawn while field_71441_e is null.
		if(minecraft.field_71441_e == null)
		{
			return;
		}

		BlockState state = getPreviewState();
		BlockRendererDispatcher blockRendererManager = minecraft.func_175602_ab();
		IBakedModel model = blockRendererManager.func_184389_a(state);

		AxisAlignedBB bounds = getModelBounds(model, state);
		Vector3d centre = bounds.func_189972_c();
		// Only the X and Y extents set the scale, since the model is seen face on. With size 98
		// and a model one block wide, the scale is 98 * 0.8 / 1 = 78.4 pixels per block.
		float scale = (float)(size * FILL / Math.max(bounds.func_216364_b(), bounds.func_216360_c()));

		RenderSystem.pushMatrix();
		RenderSystem.translatef(x + size / 2f, y + size / 2f, DEPTH);
		// Y is negated because model Y points up while GUI Y grows downward.
		RenderSystem.scalef(scale, -scale, scale);

		MatrixStack matrixStack = new MatrixStack();
		// Rotate 180 degrees about the Y axis.
		matrixStack.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(180f));
		// This applies to vertices before the rotation above, so it moves the model's centre to
		// the origin; the model then turns in place and lands in the middle of the square.
		matrixStack.func_227861_a_(-centre.field_72450_a, -centre.field_72448_b, -centre.field_72449_c);

		IRenderTypeBuffer.Impl buffer = minecraft.func_228019_au_().func_228487_b_();
		RenderSystem.enableDepthTest();
		RenderSystem.color4f(1, 1, 1, 1);

		// FULL_BRIGHT is passed as the light value, so the preview's shading does not depend on
		// any world lighting.
		blockRendererManager.func_175019_b().renderModel(matrixStack.func_227866_c_(), buffer.getBuffer(RenderType.func_228643_e_()), state, model, 1, 1, 1, FULL_BRIGHT, OverlayTexture.field_229196_a_, EmptyModelData.INSTANCE);

		// Buffered geometry is drawn only when the buffer is flushed, so the flush must happen
		// before popMatrix, while the translate and scale are still in effect.
		buffer.func_228461_a_();
		RenderSystem.popMatrix();
	}

	// Union the bounds of every quad the model produces, culled or not.
	private static AxisAlignedBB getModelBounds(IBakedModel model, BlockState state)
	{
		Random random = new Random();
		// The bounds start inverted so the first vertex sets every one of them; if no vertex
		// arrives, min stays above max, which the check below detects.
		float[] bounds = {Float.MAX_VALUE, Float.MAX_VALUE, Float.MAX_VALUE, -Float.MAX_VALUE, -Float.MAX_VALUE, -Float.MAX_VALUE};

		// Reseeding to the same value before each query keeps any random quad choice the same
		// across calls and frames, so the fitted size does not jitter.
		random.setSeed(42L);
		growToFit(bounds, model.getQuads(state, null, random, EmptyModelData.INSTANCE));
		for(Direction face : Direction.values())
		{
			random.setSeed(42L);
			growToFit(bounds, model.getQuads(state, face, random, EmptyModelData.INSTANCE));
		}

		if(bounds[0] > bounds[3])
		{
			// The model produced no geometry - fall back to the full block.
			return new AxisAlignedBB(0, 0, 0, 1, 1, 1);
		}

		return new AxisAlignedBB(bounds[0], bounds[1], bounds[2], bounds[3], bounds[4], bounds[5]);
	}

	private static void growToFit(float[] bounds, List<BakedQuad> quads)
	{
		// Vertex stride in ints for the block format; the x, y and z of each vertex are its first
		// three ints, stored as float bits. With a stride of 8, a 32-int quad yields vertices at
		// 0, 8, 16 and 24, and the loop bound skips any trailing partial vertex.
		int stride = DefaultVertexFormats.field_176600_a.func_181719_f();
		for(BakedQuad quad : quads)
		{
			int[] data = quad.func_178209_a();
			for(int vertex = 0; vertex + stride <= data.length; vertex += stride)
			{
				for(int axis = 0; axis < 3; ++axis)
				{
					float value = Float.intBitsToFloat(data[vertex + axis]);
					bounds[axis] = Math.min(bounds[axis], value);
					bounds[axis + 3] = Math.max(bounds[axis + 3], value);
				}
			}
		}
	}

	private BlockState getPreviewState()
	{
		// A fixed orientation means every variant is previewed the same way, however the real sign
		// is placed.
		return variant.getBlock().func_176223_P().func_206870_a(InfoSignBlock.FACE, AttachFace.WALL).func_206870_a(InfoSignBlock.FACING, Direction.NORTH);
	}
}
