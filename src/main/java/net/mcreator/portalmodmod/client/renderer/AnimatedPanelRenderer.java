package net.mcreator.portalmodmod.client.renderer;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import java.io.IOException;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

import javax.annotation.Nullable;

import net.mcreator.portalmodmod.block.AnimatedPanelBlock;
import net.mcreator.portalmodmod.block.AnimatedPanelTileEntity;
import net.mcreator.portalmodmod.client.model.AnimatedPanelModel;
import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.NativeImage;
import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;
import net.minecraft.resources.IResource;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector3f;

import software.bernie.geckolib3.geo.render.built.GeoBone;
import software.bernie.geckolib3.geo.render.built.GeoCube;
import software.bernie.geckolib3.geo.render.built.GeoModel;
import software.bernie.geckolib3.geo.render.built.GeoQuad;
import software.bernie.geckolib3.geo.render.built.GeoVertex;
import software.bernie.geckolib3.renderers.geo.GeoBlockRenderer;

/**
 * Renders the animated panel model: a body pass, an emission pass for the cubes that reach a lit texel of the
 * emission sheet, and the painted-face screen. Frames whose geometry is already recorded are replayed from
 * the geometry cache instead of being rebuilt.
 */
public class AnimatedPanelRenderer extends GeoBlockRenderer<AnimatedPanelTileEntity> {

	// Horizontal offset to the block centre, about which the facing rotation is applied.
	private static final float FLOOR_TO_CENTER = 0.5F;

	// Vertical lift applied before rotateBlock, which takes it back out.
	private static final float GECKOLIB_LIFT = 0.01F;

	// Packed full-bright lightmap coordinate.
	private static final int FULL_BRIGHT = 15728880;

	// True while drawing the emission pass, so renderCube only draws the glowing cubes.
	private boolean emissivePass = false;

	// Cubes with at least one quad over a non-transparent texel of the emission sheet; null when the sheet could
	// not be read, in which case every cube is drawn. Rescanned when the model or the section epoch changes.
	private Set<GeoCube> glowCubes;
	/**
	 * The model and section epoch that glowCubes was scanned for; glowingCubes rescans only when
	 * either differs.
	 */
	private GeoModel glowModel;
	private int glowEpoch = -1;

	// Compositor for painted faces.
	private final PanelPlateScreen screen = new PanelPlateScreen();
	// World light sampled once per frame and shared by both passes.
	private final PanelWorldLight worldLight = new PanelWorldLight();
	// Recorded geometry replayed on unchanged frames.
	private final PanelGeometryCache cache = new PanelGeometryCache();

	public AnimatedPanelRenderer(TileEntityRendererDispatcher rendererDispatcherIn) {
		this(rendererDispatcherIn, new AnimatedPanelModel());
	}

	public AnimatedPanelRenderer(TileEntityRendererDispatcher rendererDispatcherIn, AnimatedPanelModel modelProvider) {
		super(rendererDispatcherIn, modelProvider);
	}

	@Override
	public void func_225616_a_(TileEntity tileEntity, float partialTick, MatrixStack poseStack, IRenderTypeBuffer bufferSource, int packedLight, int packedOverlay) {
		AnimatedPanelTileEntity position = (AnimatedPanelTileEntity) tileEntity;
		AnimatedPanelModel provider = (AnimatedPanelModel) this.getGeoModelProvider();
		// The clock is read only when profiling is on, so the normal path pays nothing for it.
		long profileStart = PanelGeometryCache.PROFILE ? System.nanoTime() : 0L;
		boolean profileReplay = false;
		try {
			// Advance the animation once per frame; the returned progress also keys the geometry cache.
			double t = provider.advance(position);
			GeoModel geo = modelFor(provider, position);
			PanelGeometryCache.Entry entry = (geo == null) ? null
				: this.cache.lookup(position, geo, t, packedLight, packedOverlay);
			// Replay a recorded frame unless a parity check is due, in which case the live path runs and is
			// compared against the entry.
			if (entry != null && !this.cache.parityDue(position)) {
				// The early return still runs the finally block, so endFrame and the batch end
				// happen on replayed frames too.
				this.cache.replay(entry, poseStack, bufferSource, position.func_174877_v());
				profileReplay = true;
				return;
			}
			// The entry, when present, is handed on only as the parity reference; with no entry
			// nothing is compared.
			this.renderLive(position, partialTick, poseStack, bufferSource, packedLight, packedOverlay, geo, t, entry);
		} finally {
			// Runs after replay, after the live path, and when either throws, so every advance is
			// paired with one endFrame.
			provider.endFrame();
			PanelRenderTypes.endPanelBatch(bufferSource);
			if (PanelGeometryCache.PROFILE) {
				PanelGeometryCache.profile(System.nanoTime() - profileStart, profileReplay);
			}
		}
	}

	// The full live path: body pass, emission pass and screen flush, recorded into the geometry cache when a
	// model is available.
	private void renderLive(AnimatedPanelTileEntity position, float partialTick, MatrixStack poseStack,
			IRenderTypeBuffer bufferSource, int packedLight, int packedOverlay,
			@Nullable GeoModel geo, double t, @Nullable PanelGeometryCache.Entry parityEntry) {
		// The world light must be started before recording begins, because the recorder is given
		// it.
		this.worldLight.begin(position.func_145831_w(), position.func_174877_v(), poseStack.func_227866_c_());
		PanelGeometryCache.Recorder recorder = (geo == null) ? null
			: this.cache.beginRecording(position, geo, t, packedLight, packedOverlay, this.worldLight, bufferSource);
		// When recording, all three stages write through the recorder so the whole frame can be
		// replayed later.
		IRenderTypeBuffer sink = (recorder == null) ? bufferSource : recorder;
		this.screen.setCapture(recorder);
		PanelCoveredFaces covered = PanelCoveredFaces.near(position.func_145831_w(),
			position.getRenderBoundingBox(), this.worldLight);
		try {
			this.beginScreen(position);
			// The covered faces are keyed to the body texture for this pass and switched to the
			// emission sheet before the emission pass.
			this.screen.setCovered(covered, this.getTextureLocation(position));
			super.func_225616_a_(position, partialTick, poseStack, sink, packedLight, packedOverlay);
			this.screen.setCovered(covered, AnimatedPanelModel.EMISSION);
			this.renderEmissive(position, partialTick, poseStack, sink, packedOverlay);
			this.screen.flushInWorld(sink);
			// The frame is stored only after body, emission and screen all completed; if any stage
			// throws, the recording is never finished.
			if (recorder != null) {
				this.cache.finish(recorder, position, parityEntry);
			}
		} finally {
			// These are cleared even on failure, so a later frame never writes into a stale
			// recorder or covered set.
			this.screen.setCovered(null, null);
			this.screen.setCapture(null);
			this.worldLight.end();
		}
	}

	// Always draw the panel, even when its bounding box is off-screen.
	@Override
	public boolean func_188185_a(TileEntity tileEntity) {
		return true;
	}

	// The model for this panel, or null when resolving it fails.
	@javax.annotation.Nullable
	private static GeoModel modelFor(AnimatedPanelModel provider, AnimatedPanelTileEntity animatable) {
		try {
			return provider.getModel(provider.getModelLocation(animatable));
		} catch (RuntimeException e) {
			return null;
		}
	}

	// Second pass with the emission sheet at full brightness, limited to the glowing cubes.
	private void renderEmissive(AnimatedPanelTileEntity animatable, float partialTick, MatrixStack poseStack, IRenderTypeBuffer bufferSource, int packedOverlay) {
		GeoModel model;
		AnimatedPanelModel provider = (AnimatedPanelModel) this.getGeoModelProvider();
		try {
			model = provider.getModel(provider.getModelLocation(animatable));
		} catch (RuntimeException e) {
			// Skip the emission pass for this frame; the body already drew.
			return;
		}
		poseStack.func_227860_a_();
		// Lift, then centre; rotateBlock takes the lift back out, so for a horizontal facing the
		// net offset is (0.5, 0, 0.5) before the stock rotation.
		poseStack.func_227861_a_(0.0D, (double) GECKOLIB_LIFT, 0.0D);
		poseStack.func_227861_a_((double) FLOOR_TO_CENTER, 0.0D, (double) FLOOR_TO_CENTER);
		this.rotateBlock((Direction) animatable.func_195044_w().func_177229_b(AnimatedPanelBlock.FACING), poseStack);
		// The set must be in place before emissivePass is raised, because renderCube reads it
		// during the pass.
		this.glowCubes = this.glowingCubes(model);
		this.emissivePass = true;
		try {
			// 15728880 is the same packed value as FULL_BRIGHT (0xF000F0), and the tint is white
			// with full alpha.
			this.render(model, animatable, partialTick, PanelRenderTypes.getEntityCutoutFlat(AnimatedPanelModel.EMISSION), poseStack, bufferSource, (IVertexBuilder) null, 15728880, packedOverlay, 1.0F, 1.0F, 1.0F, 1.0F);
		} finally {
			this.emissivePass = false;
			// Popping in finally keeps the pose stack balanced even when rendering throws.
			poseStack.func_227865_b_();
		}
	}

	@javax.annotation.Nullable
	private Set<GeoCube> glowingCubes(GeoModel model) {
		int epoch = PanelSectionDirt.epoch();
		// A null result from a failed read is kept as well, so an unreadable sheet is not reopened
		// every frame, only after the model or epoch changes.
		if (model != this.glowModel || epoch != this.glowEpoch) {
			this.glowModel = model;
			this.glowEpoch = epoch;
			this.glowCubes = scanGlowingCubes(model);
		}
		return this.glowCubes;
	}

	// Reads the emission sheet and collects every cube that samples a non-transparent texel; null if the sheet
	// cannot be read.
	@javax.annotation.Nullable
	private static Set<GeoCube> scanGlowingCubes(GeoModel model) {
		NativeImage sheet;
		// The image is read out of the resource before try-with-resources closes its stream.
		try (IResource resource = Minecraft.func_71410_x().func_195551_G().func_199002_a(AnimatedPanelModel.EMISSION)) {
			sheet = NativeImage.func_195713_a(resource.func_199027_b());
		} catch (IOException | RuntimeException e) {
			return null;
		}
		try {
			// Identity membership, because renderCube looks up the same cube objects that came
			// from this model.
			Set<GeoCube> glowing = Collections.newSetFromMap(new IdentityHashMap<>());
			for (GeoBone bone : model.topLevelBones) {
				collectGlowingCubes(bone, sheet, glowing);
			}
			return glowing;
		} finally {
			// The image is closed whether or not the scan throws.
			sheet.close();
		}
	}

	private static void collectGlowingCubes(GeoBone bone, NativeImage sheet, Set<GeoCube> glowing) {
		for (GeoCube cube : bone.childCubes) {
			for (GeoQuad face : cube.quads) {
				// Null quad entries are skipped.
				if (face != null && reachesLitTexel(face, sheet)) {
					glowing.add(cube);
					// One lit quad is enough to mark the cube.
					break;
				}
			}
		}
		for (GeoBone child : bone.childBones) {
			collectGlowingCubes(child, sheet, glowing);
		}
	}

	// Whether the quad's UV rectangle, widened by one texel, touches a texel with non-zero alpha. Quads with UVs
	// outside the sheet count as glowing.
	private static boolean reachesLitTexel(GeoQuad face, NativeImage sheet) {
		float minU = Float.POSITIVE_INFINITY;
		float maxU = Float.NEGATIVE_INFINITY;
		float minV = Float.POSITIVE_INFINITY;
		float maxV = Float.NEGATIVE_INFINITY;
		for (GeoVertex vertex : face.vertices) {
			minU = Math.min(minU, vertex.textureU);
			maxU = Math.max(maxU, vertex.textureU);
			minV = Math.min(minV, vertex.textureV);
			maxV = Math.max(maxV, vertex.textureV);
		}
		// UVs outside 0..1 have no texel to test, so the face is treated as glowing.
		if (minU < 0.0F || minV < 0.0F || maxU > 1.0F || maxV > 1.0F) {
			return true;
		}
		int width = sheet.func_195702_a();
		int height = sheet.func_195714_b();
		// The rectangle is widened by one texel and clamped to the sheet. With width 64 and U from
		// 0.25 to 0.5, columns 15 to 33 are checked; maxU 1.0 gives 65, which clamps to 63.
		int fromX = Math.max(0, MathHelper.func_76141_d(minU * width) - 1);
		int toX = Math.min(width - 1, MathHelper.func_76141_d(maxU * width) + 1);
		int fromY = Math.max(0, MathHelper.func_76141_d(minV * height) - 1);
		int toY = Math.min(height - 1, MathHelper.func_76141_d(maxV * height) + 1);
		for (int y = fromY; y <= toY; y++) {
			for (int x = fromX; x <= toX; x++) {
				// The top byte is the alpha; any non-zero alpha counts as lit.
				if (sheet.func_195709_a(x, y) >>> 24 != 0) {
					return true;
				}
			}
		}
		return false;
	}

	@Override
	public RenderType getRenderType(AnimatedPanelTileEntity animatable, float partialTicks, MatrixStack stack, IRenderTypeBuffer renderTypeBuffer, IVertexBuilder vertexBuilder, int packedLightIn, ResourceLocation textureLocation) {
		// The body and emission passes share this render type, differing only in texture.
		return PanelRenderTypes.getEntityCutoutFlat(textureLocation);
	}

	// Prepares the screen with this frame's model; falls back to no model when resolving it fails.
	private void beginScreen(TileEntity tileEntity) {
		AnimatedPanelModel provider = (AnimatedPanelModel) this.getGeoModelProvider();
		// Tile entities of other types leave the screen without a begin call.
		if (!(tileEntity instanceof AnimatedPanelTileEntity)) {
			return;
		}
		try {
			this.screen.begin(provider.getModel(provider.getModelLocation((AnimatedPanelTileEntity) tileEntity)), provider.getFamily(), this.worldLight);
		} catch (RuntimeException e) {
			// A failed model lookup still begins the screen, with no model.
			this.screen.begin(null, provider.getFamily(), this.worldLight);
		}
	}

	// Horizontal facings use the stock rotation; up and down tilt the model a quarter turn about X around the
	// block centre.
	@Override
	protected void rotateBlock(Direction facing, MatrixStack stack) {
		// Undoes the lift added before the call, so only the rotation remains.
		stack.func_227861_a_(0.0D, (double) (-GECKOLIB_LIFT), 0.0D);
		if (facing.func_176740_k().func_176722_c()) {
			super.rotateBlock(facing, stack);
			return;
		}
		// Shift, turn, shift back: together with the earlier centring, the quarter turn pivots
		// about the block centre. UP turns +90° about X and DOWN turns -90°.
		stack.func_227861_a_(0.0D, 0.5D, 0.0D);
		stack.func_227863_a_(Vector3f.field_229179_b_.func_229187_a_(facing == Direction.UP ? 90.0F : -90.0F));
		stack.func_227861_a_(0.0D, -0.5D, 0.0D);
	}

	public void renderCube(GeoCube cube, MatrixStack stack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		if (this.emissivePass) {
			// Emission pass: only glowing cubes are drawn, without world light.
			if (this.glowCubes == null || this.glowCubes.contains(cube)) {
				// Passing null for the world light leaves only the full-bright light from the
				// render call.
				PanelPlateScreen.renderCubePlain(this, cube, stack, buffer, packedLight, packedOverlay, red, green, blue, alpha, null, this.screen);
			}
			return;
		}
		// Painted faces of paintable panels go through the screen; everything else draws plain with world light.
		AnimatedPanelTileEntity te = (AnimatedPanelTileEntity) animatable;
		// A missing tile entity gives a null block, which is never paintable.
		net.minecraft.block.Block block = (te == null) ? null : te.func_195044_w().func_177230_c();
		boolean paintable = (block instanceof AnimatedPanelBlock) && ((AnimatedPanelBlock) block).isPaintable();
		if (paintable && this.screen.hasPaintedFace(cube, te)) {
			this.screen.renderCube(this, cube, stack, buffer, packedLight, packedOverlay, red, green, blue, alpha, te, null, null);
			return;
		}
		PanelPlateScreen.renderCubePlain(this, cube, stack, buffer, packedLight, packedOverlay, red, green, blue, alpha, this.worldLight, this.screen);
	}

}
