package net.mcreator.portalmodmod.client.renderer;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.mcreator.portalmodmod.block.ExteriorPanelLampTileEntity;
import net.minecraft.block.BlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.model.BakedQuad;
import net.minecraft.client.renderer.model.IBakedModel;
import net.minecraft.client.renderer.texture.AtlasTexture;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.renderer.tileentity.TileEntityRenderer;
import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;
import net.minecraft.util.Direction;
import net.minecraft.util.ResourceLocation;

/**
 * Draws the panels' lamp quads again at full brightness, so the lamp stays lit whatever the
 * world light is.
 *
 * <p>The lamp quads are picked out of the block's baked model by where they sit on the panel
 * texture, cached per block state, and drawn flat white with full-bright light.
 */
public class ExteriorPanelLampRenderer extends TileEntityRenderer<ExteriorPanelLampTileEntity> {
	/** Max-block-light packed brightness. */
	private static final int FULL_BRIGHT = 0xF000F0;

	/** The panel texture the lamp lives on. */
	private static final ResourceLocation LAMP_SHEET = new ResourceLocation("portalmod_mod", "block/panel");

	/**
	 * The lamp's texel on the panel sheet. A quad counts as the lamp only if every corner's UV
	 * lies inside that texel; {@link #UV_SLACK} absorbs float rounding of the quad's UVs.
	 */
	private static final int LAMP_TEXEL_X = 0x1f;
	private static final int LAMP_TEXEL_Y = 0x05;
	private static final double UV_PER_TEXEL = 0.5;
	private static final float UV_SLACK = 1.0E-5F;

	/** Fixed seed for {@code getQuads}, so models that pick variants give the same quads every time. */
	private static final long QUAD_SEED = 42L;

	/** The lamp's quads per block state, found once; may be the shared empty list. */
	private static final Map<BlockState, List<BakedQuad>> LAMPS = new HashMap<>();

	/** Drops the cached lamp quads so they are found again from the current models. */
	public static void forgetModels() { LAMPS.clear(); }

	public ExteriorPanelLampRenderer(TileEntityRendererDispatcher dispatcher) {
		super(dispatcher);
	}

	@Override
	public void func_225616_a_(ExteriorPanelLampTileEntity be, float partial, MatrixStack pose, IRenderTypeBuffer buffers, int light, int overlay) {
		List<BakedQuad> lamp = lampQuads(be.func_195044_w());
		// No buffer is fetched when the state has no lamp quads.
		if (lamp.isEmpty()) return;
		IVertexBuilder b = buffers.getBuffer(PanelRenderTypes.getEntityCutoutFlatOverlay(AtlasTexture.field_110575_b));
		MatrixStack.Entry e = pose.func_227866_c_();
		for (BakedQuad q : lamp)
			// Flat white, always: the colour lives in the texture, and nothing the world does
			// may dim it.
			b.func_227889_a_(e, q, 1f, 1f, 1f, FULL_BRIGHT, overlay);
	}

	/** The lamp quads among the state's model quads, extracted once per state. */
	private static List<BakedQuad> lampQuads(BlockState state) {
		List<BakedQuad> cached = LAMPS.get(state);
		// Empty results are cached too, including failed model lookups, so a state without a lamp
		// is searched only once until forgetModels clears the map.
		if (cached != null) return cached;
		List<BakedQuad> lamp = findLampQuads(state);
		LAMPS.put(state, lamp);
		return lamp;
	}

	private static List<BakedQuad> findLampQuads(BlockState state) {
		IBakedModel model;
		try {
			// A failed model lookup means no lamp, not a render-thread crash.
			model = Minecraft.func_71410_x().func_175602_ab().func_184389_a(state);
		} catch (RuntimeException e) { return Collections.emptyList(); }
		List<BakedQuad> lamp = new ArrayList<>(6);
		// One random instance for the unsided call and all six sides.
		Random rand = new Random(QUAD_SEED);
		collect(model, state, null, rand, lamp);
		for (Direction d : Direction.values()) collect(model, state, d, rand, lamp);
		// States with no lamp share the immutable empty list instead of each keeping its own empty
		// ArrayList.
		return lamp.isEmpty() ? Collections.emptyList() : lamp;
	}

	private static void collect(IBakedModel model, BlockState state, Direction side, Random rand, List<BakedQuad> into) {
		// Reseed before each call so every side sees the same random stream.
		rand.setSeed(QUAD_SEED);
		// Unsided quads are collected first, then the six sides in Direction order.
		for (BakedQuad q : model.func_200117_a(state, side, rand))
			if (isLamp(q)) into.add(q);
	}

	/** Whether every corner of the quad lies, by UV, inside the lamp's texel on the panel sheet. */
	private static boolean isLamp(BakedQuad q) {
		TextureAtlasSprite s = q.func_187508_a();
		// Quads without a sprite, or textured from any other sheet, are never the lamp.
		if (s == null || !LAMP_SHEET.equals(s.func_195668_m())) return false;
		// Sprite UVs are interpolated on a 0 to 16 scale, so a texel is 0.5 wide. Texel 31 spans
		// 15.5 to 16.0 in U, and texel 5 spans 2.5 to 3.0 in V.
		float u0 = s.func_94214_a(LAMP_TEXEL_X * UV_PER_TEXEL) - UV_SLACK, u1 = s.func_94214_a((LAMP_TEXEL_X + 1) * UV_PER_TEXEL) + UV_SLACK;
		float v0 = s.func_94207_b(LAMP_TEXEL_Y * UV_PER_TEXEL) - UV_SLACK, v1 = s.func_94207_b((LAMP_TEXEL_Y + 1) * UV_PER_TEXEL) + UV_SLACK;
		int[] data = q.func_178209_a();
		int stride = data.length / 4;
		for (int i = 0; i < 4; i++) {
			// Each vertex is read as stride ints, with U and V taken as floats at ints 4 and 5.
			// This relies on the block vertex format, where position takes ints 0 to 2 and colour
			// int 3.
			float u = Float.intBitsToFloat(data[i * stride + 4]);
			float v = Float.intBitsToFloat(data[i * stride + 5]);
			// A single corner outside the texel rejects the quad, so a quad that only partly
			// overlaps the lamp is never drawn bright.
			if (u < u0 || u > u1 || v < v0 || v > v1) return false;
		}
		return true;
	}

}
