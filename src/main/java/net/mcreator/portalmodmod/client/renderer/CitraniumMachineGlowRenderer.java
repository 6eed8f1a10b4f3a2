package net.mcreator.portalmodmod.client.renderer;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.function.Function;

import net.mcreator.portalmodmod.block.CitraniumMachineGlowTileEntity;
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
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.TextureStitchEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Listens on the client mod bus so the emission sprites can be added during atlas stitching.
 */
@Mod.EventBusSubscriber(modid = "portalmod_mod", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class CitraniumMachineGlowRenderer extends TileEntityRenderer<CitraniumMachineGlowTileEntity> {

	// Glow quads render at full brightness whatever the light at the machine position.
	private static final int FULL_BRIGHT = 0xF000F0;

	// The machine sheet base names; each has an emission sibling with EMISSION_SUFFIX stitched into the atlas.
	private static final String[] SHEETS = {
			"block/citrainium_machine", "block/citrainium_machine_classic", "block/citrainium_machine_blast",
			"block/citrainium_machine_cherry", "block/citrainium_machine_diet", "block/citrainium_machine_lemon_lime"
	};
	private static final String EMISSION_SUFFIX = "_e";

	// Fixed seed for every baked-model query, so the same quads are picked each time.
	private static final long QUAD_SEED = 42L;

	// Glow quads per block state, in emission-sheet UVs, built lazily on first render.
	private static final Map<BlockState, List<BakedQuad>> GLOWS = new HashMap<>();

	public CitraniumMachineGlowRenderer(TileEntityRendererDispatcher rendererDispatcherIn) {
		super(rendererDispatcherIn);
	}

	@SubscribeEvent
	public static void onTextureStitch(TextureStitchEvent.Pre event) {
		// The stitch event fires for every atlas; only the block atlas receives the emission
		// sprites.
		if (!AtlasTexture.field_110575_b.equals(event.getMap().func_229223_g_())) {
			return;
		}
		for (String sheet : SHEETS) {
			// Every sheet's emission sibling must be stitched here, or toEmission finds no
			// matching sprite and that sheet never glows.
			event.addSprite(new ResourceLocation("portalmod_mod", sheet + EMISSION_SUFFIX));
		}
	}

	// Drops the cached glow quads so they are rebuilt from the current baked models.
	public static void forgetModels() {
		GLOWS.clear();
	}

	@Override
	public void func_225616_a_(CitraniumMachineGlowTileEntity tile, float partialTicks, MatrixStack poseStack, IRenderTypeBuffer bufferSource, int combinedLight, int combinedOverlay) {
		List<BakedQuad> glow = glowQuads(tile.func_195044_w());
		// States without glow quads never request a buffer.
		if (glow.isEmpty()) {
			return;
		}
		IVertexBuilder buffer = bufferSource.getBuffer(PanelRenderTypes.getEntityCutoutFlatOverlay(AtlasTexture.field_110575_b));
		MatrixStack.Entry entry = poseStack.func_227866_c_();
		for (BakedQuad quad : glow) {
			// FULL_BRIGHT replaces combinedLight, so the glow ignores the light at the machine.
			buffer.func_227889_a_(entry, quad, 1.0F, 1.0F, 1.0F, FULL_BRIGHT, combinedOverlay);
		}
	}

	// Glow quads for a state: the block's baked quads textured from a machine sheet, with their UVs moved into
	// the matching emission sprite. Cached per state, including empty results.
	private static List<BakedQuad> glowQuads(BlockState state) {
		List<BakedQuad> cached = GLOWS.get(state);
		if (cached != null) {
			return cached;
		}
		List<BakedQuad> glow = buildGlowQuads(state);
		// Failed and empty results are cached as well, so a state is rebuilt only after
		// forgetModels.
		GLOWS.put(state, glow);
		return glow;
	}

	private static List<BakedQuad> buildGlowQuads(BlockState state) {
		IBakedModel model;
		Function<ResourceLocation, TextureAtlasSprite> sprites;
		try {
			model = Minecraft.func_71410_x().func_175602_ab().func_184389_a(state);
			sprites = Minecraft.func_71410_x().func_228015_a_(AtlasTexture.field_110575_b);
		} catch (RuntimeException e) {
			// Model or atlas unavailable: no glow quads for this state.
			return Collections.emptyList();
		}
		List<BakedQuad> glow = new ArrayList<>();
		Random random = new Random(QUAD_SEED);
		// The null side gives the quads not culled by any face; each face is then queried in turn.
		collect(model, state, null, random, sprites, glow);
		for (Direction side : Direction.values()) {
			collect(model, state, side, random, sprites, glow);
		}
		return glow.isEmpty() ? Collections.emptyList() : glow;
	}

	private static void collect(IBakedModel model, BlockState state, Direction side, Random random, Function<ResourceLocation, TextureAtlasSprite> sprites, List<BakedQuad> into) {
		// Reseeding before each query gives every side the same random sequence, so the quads
		// picked do not depend on query order.
		random.setSeed(QUAD_SEED);
		for (BakedQuad quad : model.func_200117_a(state, side, random)) {
			BakedQuad lit = toEmission(quad, sprites);
			if (lit != null) {
				into.add(lit);
			}
		}
	}

	// Rewrite one quad: keep it only when it is textured from a machine sheet, swap in the sibling emission
	// sprite, and remap every vertex UV from the base sprite's extent into the emission sprite's. Returns null
	// when the quad has no emission counterpart.
	private static BakedQuad toEmission(BakedQuad quad, Function<ResourceLocation, TextureAtlasSprite> sprites) {
		TextureAtlasSprite base = quad.func_187508_a();
		if (base == null) {
			return null;
		}
		ResourceLocation name = base.func_195668_m();
		if (!isMachineSheet(name)) {
			return null;
		}
		TextureAtlasSprite mask = sprites.apply(new ResourceLocation(name.func_110624_b(), name.func_110623_a() + EMISSION_SUFFIX));
		if (mask == null || !mask.func_195668_m().func_110623_a().endsWith(EMISSION_SUFFIX)) {
			// No emission sprite in the atlas (the lookup fell back to another sprite): the face stays dark.
			return null;
		}
		// The copy leaves the source quad's vertex data untouched.
		int[] data = quad.func_178209_a().clone();
		// There are four vertices, and U and V sit at ints 4 and 5 of each. With a stride of 8,
		// corner 2 has U at 20 and V at 21.
		int stride = data.length / 4;
		for (int corner = 0; corner < 4; corner++) {
			int u = corner * stride + 4;
			int v = u + 1;
			data[u] = Float.floatToRawIntBits(remap(Float.intBitsToFloat(data[u]), base.func_94209_e(), base.func_94212_f(), mask.func_94209_e(), mask.func_94212_f()));
			data[v] = Float.floatToRawIntBits(remap(Float.intBitsToFloat(data[v]), base.func_94206_g(), base.func_94210_h(), mask.func_94206_g(), mask.func_94210_h()));
		}
		// The tint index, face and shade flag are kept; only the sprite and UVs change.
		return new BakedQuad(data, quad.func_178211_c(), quad.func_178210_d(), mask, quad.func_239287_f_());
	}

	private static boolean isMachineSheet(ResourceLocation name) {
		if (!"portalmod_mod".equals(name.func_110624_b())) {
			return false;
		}
		for (String sheet : SHEETS) {
			if (sheet.equals(name.func_110623_a())) {
				return true;
			}
		}
		return false;
	}

	private static float remap(float value, float fromMin, float fromMax, float toMin, float toMax) {
		float span = fromMax - fromMin;
		// A zero-width source span would divide by zero, so every value maps to the target start.
		if (span == 0.0F) {
			return toMin;
		}
		// With a source span of 0.25 to 0.5, a target of 0.5 to 0.75 and a value of 0.3, the
		// result is 0.5 + (0.05 / 0.25) × 0.25 = 0.55.
		return toMin + ((value - fromMin) / span) * (toMax - toMin);
	}
}
