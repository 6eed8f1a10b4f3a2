package net.mcreator.portalmodmod.client.renderer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.mcreator.portalmodmod.block.AbsorbableBlock;
import net.mcreator.portalmodmod.block.AbsorbablePicture;
import net.mcreator.portalmodmod.block.AbsorbableTileEntity;
import net.mcreator.portalmodmod.block.PanelMultiScreen;
import net.mcreator.portalmodmod.block.PanelScreenCell;
import net.mcreator.portalmodmod.block.PanelScreenFace;
import net.minecraft.block.BlockState;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.model.BakedQuad;
import net.minecraft.client.renderer.model.IBakedModel;
import net.minecraft.client.renderer.model.ItemCameraTransforms;
import net.minecraft.client.renderer.model.ItemOverrideList;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.util.Direction;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.MinecraftForgeClient;
import net.minecraftforge.client.model.data.IDynamicBakedModel;
import net.minecraftforge.client.model.data.IModelData;

/**
 * Wraps an absorbable block's baked model and re-points every quad drawn from an absorber
 * sheet at the coats of the paint the block (or the quad's face) wears. Other quads are
 * passed through from the inner {@code base} model in the solid layer.
 */
public class AbsorbableModel implements IDynamicBakedModel {
	/** Resolved coat stacks, keyed by the unturned paint. */
	private static final Map<AbsorbableTileEntity.Paint, Coats> LAYERS = new ConcurrentHashMap<>();

	/** Sprite path prefixes of the absorber sheets; panel sheets end in the cell's key. */
	private static final String BOARD_CELL_SHEET = "block/absorber_panel_";
	/**
	 * Also a prefix of BOARD_CELL_SHEET, so panel-cell sprites count as sheets too.
	 */
	private static final String SHEET = "block/absorber";

	/**
	 * Quad tag = (face ordinal + 1) * stride + coat, or just the coat when there is no face.
	 */
	private static final int FACE_TINT_STRIDE = 4096;

	private final IBakedModel base;
	private final RenderType solidLayer;

	public AbsorbableModel(IBakedModel base, RenderType solidLayer) {
		this.base = base;
		this.solidLayer = solidLayer;
	}

	/**
	 * Coats point at sprites, so they must be dropped whenever models are baked again.
	 */
	static void clearCache() {
		LAYERS.clear();
	}

	@Nonnull
	@Override
	public List<BakedQuad> getQuads(@Nullable BlockState state, @Nullable Direction side, @Nonnull Random rand,
									@Nonnull IModelData data) {
		List<BakedQuad> quads = base.getQuads(state, side, rand, data);
		AbsorbableTileEntity.Paint paint = data.getData(AbsorbableTileEntity.PAINT);
		AbsorbableTileEntity.FacePaint perFace = data.getData(AbsorbableTileEntity.FACE_PAINT);
		RenderType active = MinecraftForgeClient.getRenderLayer();
		// A null render layer means an unbatched call that wants every layer's quads at once.
		boolean batched = active != null;
		if ((paint != null || perFace != null) && !quads.isEmpty()) {
			// Unchanged quads belong to the solid layer only, so they are kept only in that pass
			// or when unbatched.
			boolean opaque = !batched || active == solidLayer;
			List<BakedQuad> result = new ArrayList<>(quads.size());
			for (BakedQuad quad : quads) {
				if (!isSheet(quad.func_187508_a())) {
					if (opaque)
						result.add(quad);
					continue;
				}
				AbsorbableTileEntity.Paint worn = perFace == null ? paint : perFace.get(quad.func_178210_d());
				if (worn == null) {
					if (opaque)
						result.add(quad);
					continue;
				}
				Coats coats = coatsOf(worn);
				// A sheet quad whose paint resolves to no coats is dropped rather than drawn
				// unpainted.
				if (coats.isEmpty())
					continue;
				boolean translucent = coats.isTranslucent();
				// All coats of one painted quad go to a single layer, chosen by the first coat.
				if (batched && active != (translucent ? RenderType.func_228645_f_() : solidLayer))
					continue;
				PanelScreenCell piece = worn.pieceOf(cellOf(quad.func_187508_a()));
				PanelScreenFace face = wornFaceOf(state, quad, worn);
				for (int layer = coats.start(piece, face); layer < coats.end(piece, face); layer++) {
					PanelPlateScreen.Layer coat = coats.get(layer);
					int tint = coat.getTintIndex() < 0
							? UNTINTED
							: tintOf(perFace == null ? null : quad.func_178210_d(), layer);
					// Rotation is applied per quad here, so the cache keyed by unturned paint is
					// shared by every rotation.
					result.add(repoint(quad, coat, tint, worn.getRotation()));
				}
			}
			return result;
		}
		// Nothing to paint: the base quads belong to the solid layer only.
		return batched && active != solidLayer ? Collections.emptyList() : quads;
	}

	private static final int UNTINTED = -1;

	/**
	 * The tag a baked quad is given: its painted face and its coat. Read back by
	 * {@link AbsorbableColors} so that per-face paint colours only the face they belong to.
	 */
	static int tintOf(@Nullable Direction face, int coat) {
		// The coat must stay below 4096 or it spills into the face part. Example: face ordinal 1,
		// coat 3 gives 2 * 4096 + 3 = 8195.
		return face == null ? coat : (face.ordinal() + 1) * FACE_TINT_STRIDE + coat;
	}

	@Nullable
	static Direction tintFace(int encoded) {
		// Tags below the stride carry no face. Example: 8195 / 4096 - 1 = ordinal 1, and 8195 %
		// 4096 = 3 for the coat.
		return encoded < FACE_TINT_STRIDE ? null : Direction.values()[encoded / FACE_TINT_STRIDE - 1];
	}

	static int tintCoat(int encoded) {
		return encoded % FACE_TINT_STRIDE;
	}

	/**
	 * The screen face a quad shows, as the absorbable block maps it from the quad's direction;
	 * other blocks use the paint's own face.
	 */
	private static PanelScreenFace wornFaceOf(@Nullable BlockState state, BakedQuad quad, AbsorbableTileEntity.Paint paint) {
		if (state == null || !(state.func_177230_c() instanceof AbsorbableBlock))
			return paint.getFace();
		return ((AbsorbableBlock) state.func_177230_c()).wornFace(state, quad.func_178210_d(), paint.getFace());
	}

	private static boolean isSheet(@Nullable TextureAtlasSprite sprite) {
		if (sprite == null)
			return false;
		ResourceLocation name = sprite.func_195668_m();
		return "portalmod_mod".equals(name.func_110624_b()) && name.func_110623_a().startsWith(SHEET);
	}

	/** Which cell of the panel a quad covers, read from the sheet its sprite comes from. */
	private static PanelScreenCell cellOf(@Nullable TextureAtlasSprite sprite) {
		if (sprite == null)
			return PanelScreenCell.NONE;
		ResourceLocation name = sprite.func_195668_m();
		if (!"portalmod_mod".equals(name.func_110624_b()))
			return PanelScreenCell.NONE;
		String path = name.func_110623_a();
		if (!path.startsWith(BOARD_CELL_SHEET))
			return PanelScreenCell.NONE;
		return PanelScreenCell.byKey(path.substring(BOARD_CELL_SHEET.length()));
	}

	/**
	 * All layers of a paint in one flat list, with the index range belonging to each
	 * cell and face.
	 */
	static final class Coats {
		private final List<PanelPlateScreen.Layer> flat;
		private final int[][] start, end;

		private Coats(List<PanelPlateScreen.Layer> flat, int[][] start, int[][] end) {
			this.flat = flat;
			this.start = start;
			this.end = end;
		}

		boolean isEmpty() {
			return flat.isEmpty();
		}

		/** Whether these coats are drawn in the translucent layer, judged by the first one. */
		boolean isTranslucent() {
			// Empty coats count as opaque.
			return !flat.isEmpty() && flat.get(0).isTranslucent();
		}

		int start(PanelScreenCell piece, PanelScreenFace face) {
			return start[piece.ordinal()][face.ordinal()];
		}

		int end(PanelScreenCell piece, PanelScreenFace face) {
			return end[piece.ordinal()][face.ordinal()];
		}

		PanelPlateScreen.Layer get(int index) {
			return flat.get(index);
		}

		int size() {
			return flat.size();
		}
	}

	/**
	 * Resolved once per unturned paint and cached until the next model bake. A plain paint on
	 * a whole cell only gets layers for {@link PanelScreenCell#NONE}.
	 */
	static Coats coatsOf(AbsorbableTileEntity.Paint paint) {
		return LAYERS.computeIfAbsent(paint.unturned(), AbsorbableModel::resolve);
	}

	private static Coats resolve(AbsorbableTileEntity.Paint paint) {
		PanelScreenCell[] pieces = PanelScreenCell.values();
		PanelScreenFace[] faces = PanelScreenFace.values();
		// A plain picture on a whole cell is the only case that skips the per-piece layers; every
		// other piece then gets an empty range with start equal to end.
		boolean whole = paint.getPicture() != AbsorbablePicture.PLAIN || paint.getCell().isPart();
		List<PanelPlateScreen.Layer> flat = new ArrayList<>();
		int[][] start = new int[pieces.length][faces.length];
		int[][] end = new int[pieces.length][faces.length];
		for (PanelScreenCell piece : pieces) {
			for (PanelScreenFace face : faces) {
				// Ranges are recorded for every piece and face, so start and end never go out of
				// bounds for any enum value.
				start[piece.ordinal()][face.ordinal()] = flat.size();
				if (piece == PanelScreenCell.NONE || whole)
					flat.addAll(PanelPlateScreen.layersOf(PanelMultiScreen.paintState(paint.getBlock(), piece, face, null),
							PanelMultiScreen.paintFace(piece, face), null, null));
				end[piece.ordinal()][face.ordinal()] = flat.size();
			}
		}
		return new Coats(flat, start, end);
	}

	/**
	 * Re-points a quad at another sprite, mapping each corner by its fractional position within
	 * the source sprite onto the same position in the target, turned by the given quarter turns.
	 */
	private static BakedQuad repoint(BakedQuad source, PanelPlateScreen.Layer with, int tint, int quarterTurns) {
		TextureAtlasSprite sprite = with.getSprite();
		TextureAtlasSprite from = source.func_187508_a();
		if (sprite == null || from == null)
			return source;
		// The source quad's data is cloned so the base model's quads stay untouched.
		int[] data = source.func_178209_a().clone();
		// Each of the four corners takes an equal share of the ints; u and v are read at offsets 4
		// and 5 of that share.
		int stride = data.length / 4;
		for (int corner = 0; corner < 4; corner++) {
			int base = corner * stride;
			float u = fraction(Float.intBitsToFloat(data[base + 4]), from.func_94209_e(), from.func_94212_f());
			float v = fraction(Float.intBitsToFloat(data[base + 5]), from.func_94206_g(), from.func_94210_h());
			// Rotate the (u, v) fraction one quarter turn per step.
			for (int turn = 0; turn < (quarterTurns & 3); turn++) {
				float turnedU = 1.0F - v;
				v = u;
				u = turnedU;
			}
			data[base + 4] = Float.floatToRawIntBits(sprite.func_94209_e() + u * (sprite.func_94212_f() - sprite.func_94209_e()));
			data[base + 5] = Float.floatToRawIntBits(sprite.func_94206_g() + v * (sprite.func_94210_h() - sprite.func_94206_g()));
		}
		return new BakedQuad(data, tint, source.func_178210_d(), sprite, source.func_239287_f_());
	}

	private static float fraction(float value, float min, float max) {
		float span = max - min;
		// A zero-wide sprite maps to 0 instead of dividing by zero.
		return span == 0 ? 0 : (value - min) / span;
	}

	@Override
	public boolean func_177555_b() {
		return base.func_177555_b();
	}

	@Override
	public boolean func_177556_c() {
		return base.func_177556_c();
	}

	@Override
	public boolean func_230044_c_() {
		return base.func_230044_c_();
	}

	@Override
	public boolean func_188618_c() {
		return base.func_188618_c();
	}

	@Nonnull
	@Override
	public TextureAtlasSprite func_177554_e() {
		return base.func_177554_e();
	}

	@Nonnull
	@Override
	public ItemOverrideList func_188617_f() {
		return base.func_188617_f();
	}

	@Nonnull
	@Override
	public ItemCameraTransforms func_177552_f() {
		return base.func_177552_f();
	}
}
