package net.mcreator.portalmodmod.client.renderer;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.mcreator.portalmodmod.block.TubeSpline;
import net.mcreator.portalmodmod.block.VacuumTubeEndTileEntity;
import net.mcreator.portalmodmod.client.TubePerformanceDiagnostics;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.WorldRenderer;
import net.minecraft.client.renderer.texture.AtlasTexture;
import net.minecraft.client.renderer.tileentity.TileEntityRenderer;
import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.client.renderer.vertex.VertexBuffer;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

import org.lwjgl.opengl.GL11;

/**
 * Renders the vacuum tube body by bending TubeTileModel's tile along the
 * spline. The cutout half draws immediately; the glass half is queued and
 * drawn from the chunk glass hooks. Each segment is baked once and drawn from
 * cached vertex buffers, which are re-uploaded only when the sampled light,
 * the overlay or the glass sort order changes.
 */
public class VacuumTubeSegmentRenderer extends TileEntityRenderer<VacuumTubeEndTileEntity> {
	private static final RenderType CUTOUT = PanelRenderTypes.getTubeCutout(AtlasTexture.field_110575_b);
	private static final RenderType TRANSLUCENT = PanelRenderTypes.getTubeTranslucent(AtlasTexture.field_110575_b);
	// Glass render type used with Fabulous graphics.
	private static final RenderType GLASS_FABULOUS = PanelRenderTypes.getTubeTranslucentFabulous(AtlasTexture.field_110575_b);
	private static final RenderType GLASS_DEPTH = PanelRenderTypes.getTubeGlassDepth(AtlasTexture.field_110575_b);
	/**
	 * Cache size above which the eldest entry may be evicted, provided nothing
	 * used it during the current pass.
	 */
	private static final int KEEP = 48;
	/**
	 * Bumps once per rendered frame (in endChunkGlass); the eviction rule below
	 * reads it to tell entries used this frame from ones that were not.
	 */
	private static int pass = 0;

	/**
	 * Scratch builder the vertices are emitted into before they are uploaded
	 * to a half's vertex buffer.
	 */
	private static final BufferBuilder UPLOAD = new BufferBuilder(256);

	/**
	 * Access order (true) makes get() move an entry to the tail, so the eldest entry is the least
	 * recently looked up. removeEldestEntry runs only after a put and drops at most one entry, so
	 * the map can stay above KEEP while every entry is used this pass.
	 */
	private static final Map<Key, Built> CACHE = new LinkedHashMap<Key, Built>(32, 0.75F, true) {
		@Override
		protected boolean removeEldestEntry(Map.Entry<Key, Built> eldest) {
			// Only drop an entry nothing rendered this pass; it is rebuilt
			// when it is rendered again.
			boolean drop = size() > KEEP && (eldest.getValue() == null || eldest.getValue().usedPass != pass);
			// The entry's vertex buffers are released here because the map drops its last
			// reference.
			if (drop && eldest.getValue() != null)
				eldest.getValue().close();
			return drop;
		}
	};

	public VacuumTubeSegmentRenderer(TileEntityRendererDispatcher dispatcher) {
		super(dispatcher);
	}

	@Override
	public boolean func_188185_a(VacuumTubeEndTileEntity blockEntity) {
		// True keeps the end drawn when its own block is out of view, since a segment reaches past
		// it.
		return true;
	}

	@Override
	public void func_225616_a_(VacuumTubeEndTileEntity end, float partialTicks, MatrixStack matrix,
			IRenderTypeBuffer buffer, int light, int overlay) {
		long performanceStarted = System.nanoTime();
		int renderedSegments = 0;
		int refreshedLightSamples = 0;
		int cutoutQuadPasses = 0;
		int glassQuadPasses = 0;
		int lateGlassQueued = 0;
		try {
			World world = end.func_145831_w();
			if (world == null || !TubeTileModel.ready())
				return;
			boolean fabulous = net.minecraft.client.Minecraft.func_238218_y_();
			// Camera position, taken relative to this end's block for the
			// glass sort.
			Vector3d eye = Minecraft.func_71410_x().field_71460_t.func_215316_n().func_216785_c();
			BlockPos pos = end.getTubePos();
			for (BlockPos partner : end.getPartners()) {
				// Draw only the segments this end owns; the partner draws the
				// rest.
				if (!end.ownsSegmentTo(partner))
					continue;
				TubeSpline spline = end.splineTo(partner);
				if (spline == null)
					continue;
				Built built = builtFor(world, pos, partner, spline);
				if (built == null)
					continue;
				renderedSegments++;
				cutoutQuadPasses += built.cutout == null ? 0 : built.cutout.quads;
				glassQuadPasses += built.glass == null ? 0 : built.glass.quads;
				// Camera offset from this end's block, in the same block-local space as the baked
				// vertex positions.
				refreshedLightSamples += built.prepare(world, overlay, eye.field_72450_a - pos.func_177958_n(),
						eye.field_72448_b - pos.func_177956_o(), eye.field_72449_c - pos.func_177952_p());
				draw(built.cutout, CUTOUT, matrix);
				// Glass always waits for beginChunkGlass; outside Fabulous it
				// is also queued for the late pass in endChunkGlass.
				if (built.glass != null && built.glass.quads > 0) {
					// One Late object goes into both lists. EARLY is cleared by beginChunkGlass
					// and LATE by endChunkGlass, so both hooks must run every frame.
					Late queued = new Late(built, pos);
					EARLY.add(queued);
					if (!fabulous) {
						LATE.add(queued);
						lateGlassQueued++;
					}
				}
			}
		} finally {
			// This runs in finally, so early returns and skipped segments are still recorded.
			TubePerformanceDiagnostics.recordTubeRender(System.nanoTime() - performanceStarted, renderedSegments,
					refreshedLightSamples, cutoutQuadPasses, glassQuadPasses, lateGlassQueued, LATE.size());
		}
	}

	/** Glass drawn again by endChunkGlass, after the chunk glass; only filled
	 * outside Fabulous. */
	private static final List<Late> LATE = new ArrayList<>();
	/** Glass drawn by beginChunkGlass. */
	private static final List<Late> EARLY = new ArrayList<>();

	private static final class Late {
		private final Built built;
		private final BlockPos pos;
		Late(Built built, BlockPos pos) {
			this.built = built;
			this.pos = pos;
		}
	}

	/**
	 * Draws the glass queued this frame, with the Fabulous glass type when
	 * Fabulous graphics are on and the plain translucent one otherwise.
	 */
	public static void beginChunkGlass(MatrixStack matrix, double cx, double cy, double cz) {
		if (EARLY.isEmpty())
			return;
		RenderType glass = Minecraft.func_238218_y_() ? GLASS_FABULOUS : TRANSLUCENT;
		drawQueued(EARLY, glass, matrix, cx, cy, cz);
		EARLY.clear();
	}

	/** Whether the chunk glass should be marked in the stencil this frame:
	 * only when late glass is queued, Fabulous is off, the framebuffer has a
	 * stencil buffer and the stencil test is not already in use. */
	public static boolean wantsChunkGlassMark() {
		if (LATE.isEmpty() || net.minecraft.client.Minecraft.func_238218_y_())
			return false;
		if (!net.minecraft.client.Minecraft.func_71410_x().func_147110_a().isStencilEnabled())
			return false;
		// An already active stencil test means another user owns the stencil, so no mark is taken.
		return !GL11.glIsEnabled(GL11.GL_STENCIL_TEST);
	}

	/** Set by beginChunkGlassMark, cleared by endChunkGlass. */
	private static boolean marking = false;
	/** The stencil bit set wherever chunk glass was marked. */
	private static final int CHUNK_GLASS_MARK = 0x80;

	/**
	 * Stamps CHUNK_GLASS_MARK wherever the following draw leaves a fragment
	 * that passes the alpha test, without writing colour or depth.
	 */
	public static void beginChunkGlassMark() {
		RenderSystem.colorMask(false, false, false, false);
		RenderSystem.depthMask(false);
		RenderSystem.enableAlphaTest();
		// Only texels with alpha above OPAQUE_TEXEL are marked; more see-through chunk glass is
		// left unmarked.
		RenderSystem.alphaFunc(GL11.GL_GREATER, OPAQUE_TEXEL);
		GL11.glEnable(GL11.GL_STENCIL_TEST);
		RenderSystem.stencilMask(CHUNK_GLASS_MARK);
		// On depth pass, the mark bit is replaced with the reference. The write mask leaves the
		// other bits alone, and fragments that fail depth are not marked.
		RenderSystem.stencilFunc(GL11.GL_ALWAYS, CHUNK_GLASS_MARK, CHUNK_GLASS_MARK);
		RenderSystem.stencilOp(GL11.GL_KEEP, GL11.GL_KEEP, GL11.GL_REPLACE);
		marking = true;
	}

	/**
	 * marking is left set so endChunkGlass knows the stencil holds marks.
	 */
	public static void endChunkGlassMark() {
		GL11.glDisable(GL11.GL_STENCIL_TEST);
		RenderSystem.colorMask(true, true, true, true);
		RenderSystem.depthMask(true);
	}

	/**
	 * Draws the late glass: when the chunk glass was marked, first as
	 * translucent glass on the marked pixels only (then the mark is cleared),
	 * and in every case with the depth glass type. Ends the pass.
	 */
	public static void endChunkGlass(MatrixStack matrix, double cx, double cy, double cz) {
		// pass must advance and marking must reset on every frame, even when nothing was queued
		// late; otherwise used-this-pass checks never expire.
		if (LATE.isEmpty()) {
			marking = false;
			pass++;
			return;
		}
		long performanceStarted = System.nanoTime();
		// With marks, each late quad is drawn twice; this only affects the diagnostic count.
		int passes = marking ? 2 : 1;
		int quads = 0;
		for (Late late : LATE)
			quads += (late.built.glass == null ? 0 : late.built.glass.quads) * passes;
		// The late glass is drawn only where the mark bit is set, with stencil writes masked off
		// so the mark survives the draw.
		if (marking) {
			GL11.glEnable(GL11.GL_STENCIL_TEST);
			RenderSystem.stencilMask(0);
			RenderSystem.stencilFunc(GL11.GL_EQUAL, CHUNK_GLASS_MARK, CHUNK_GLASS_MARK);
			RenderSystem.stencilOp(GL11.GL_KEEP, GL11.GL_KEEP, GL11.GL_KEEP);
			drawLate(TRANSLUCENT, matrix, cx, cy, cz);
			GL11.glDisable(GL11.GL_STENCIL_TEST);
			// Only the mark bit is cleared, because the clear honours the stencil write mask;
			// after that the full mask and an always-pass function are put back.
			RenderSystem.stencilMask(CHUNK_GLASS_MARK);
			RenderSystem.clear(GL11.GL_STENCIL_BUFFER_BIT, Minecraft.field_142025_a);
			RenderSystem.stencilMask(0xFF);
			RenderSystem.stencilFunc(GL11.GL_ALWAYS, 0, 0xFF);
			marking = false;
		}
		drawLate(GLASS_DEPTH, matrix, cx, cy, cz);
		LATE.clear();
		pass++;
		TubePerformanceDiagnostics.recordLatePass(System.nanoTime() - performanceStarted, passes, quads);
	}

	/** The cached bake of one segment. Generation is checked on lookup, so an
	 * old entry lives at most until its place is rendered again after the next
	 * resource reload. */
	private static final class Built {
		private final TubeSpline spline;
		private final int generation;
		/** pass of the last render that used this - -1 = never */
		private int usedPass = -1;
		/** Packed light per one-block sample along the spline, re-sampled at
		 * most once per game tick. */
		private final int[] lights;
		private final BlockPos[] lightPositions;
		private long lightTick = Long.MIN_VALUE;
		/** The overlay the vertices were emitted with; a different one forces
		 * a re-upload. */
		private int uploadedOverlay = Integer.MIN_VALUE;
		/**
		 * True whenever a half's vertices need uploading again.
		 */
		private boolean cutoutDirty = true;
		private boolean glassDirty = true;
		private Half cutout, glass;

		Built(TubeSpline spline, int generation, int lights) {
			this.spline = spline;
			this.generation = generation;
			this.lights = new int[lights];
			this.lightPositions = new BlockPos[lights];
			double length = spline.length();
			for (int i = 0; i < lights; i++) {
				// Samples sit mid-block along the arc; the BlockPos constructor floors the
				// coordinates.
				Vector3d c = spline.pointAt(Math.min(i + 0.5, length));
				lightPositions[i] = new BlockPos(c.field_72450_a, c.field_72448_b, c.field_72449_c);
			}
		}

		/**
		 * Re-samples the light once per game tick, re-sorts the glass for the
		 * camera and uploads whichever half changed.
		 *
		 * Returns how many light samples were read this call (0 when the tick
		 * has not changed).
		 */
		int prepare(World world, int overlay, double apexX, double apexY, double apexZ) {
			long tick = world.func_82737_E();
			int refreshedSamples = 0;
			// Game time, so several frames within one tick reuse the samples.
			if (lightTick != tick) {
				lightTick = tick;
				refreshedSamples = lights.length;
				boolean moved = false;
				for (int i = 0; i < lights.length; i++) {
					int light = WorldRenderer.func_228421_a_(world, lightPositions[i]);
					if (light != lights[i]) {
						lights[i] = light;
						moved = true;
					}
				}
				// Halves are re-uploaded only when a sample actually changed.
				if (moved)
					cutoutDirty = glassDirty = true;
			}
			if (uploadedOverlay != overlay) {
				uploadedOverlay = overlay;
				cutoutDirty = glassDirty = true;
			}
			// The sort must run before upload, because emit writes quads in the sorted order; a
			// new order is only seen after a re-upload.
			if (glass != null && glass.sort(apexX, apexY, apexZ))
				glassDirty = true;
			if (cutoutDirty) {
				upload(cutout, overlay);
				cutoutDirty = false;
			}
			if (glassDirty) {
				upload(glass, overlay);
				glassDirty = false;
			}
			return refreshedSamples;
		}

		private void upload(Half half, int overlay) {
			if (half == null || half.quads == 0)
				return;
			// The chained calls in emit must follow this vertex format's element order.
			UPLOAD.func_181668_a(GL11.GL_QUADS, DefaultVertexFormats.field_227849_i_);
			VacuumTubeSegmentRenderer.emit(half, this, UPLOAD, overlay);
			UPLOAD.func_178977_d();
			// One VBO per half, allocated once and refilled in full on change.
			if (half.buffer == null)
				half.buffer = new VertexBuffer(DefaultVertexFormats.field_227849_i_);
			half.buffer.func_227875_a_(UPLOAD);
		}

		void close() {
			if (cutout != null)
				cutout.close();
			if (glass != null)
				glass.close();
		}

		/** Baked numbers only, not the GPU buffer. */
		long diagnosticBytes() {
			return lights.length * 4L
					+ (cutout == null ? 0L : cutout.diagnosticBytes())
					+ (glass == null ? 0L : glass.diagnosticBytes());
		}
	}

	/** One render layer's baked quads: parallel float/int arrays, 4 vertices
	 * per quad, with a normal, a shade and a light slot per quad. */
	private static final class Half {
		private final int quads;
		private final float[] xyz, uv, normal, shade;
		private final int[] slot;
		/** Created on the first upload, refilled on every later one. */
		private VertexBuffer buffer;
		/**
		 * The quad order the glass is drawn in, most-distant first. null until
		 * the first sort; the cutout half is never sorted.
		 */
		private int[] order;
		private double sortedX = Double.NaN, sortedY, sortedZ;

		Half(int quads) {
			this.quads = quads;
			// 4 vertices times 3 coordinates; uv holds 4 times 2.
			this.xyz = new float[quads * 12];
			this.uv = new float[quads * 8];
			this.normal = new float[quads * 3];
			this.shade = new float[quads];
			this.slot = new int[quads];
		}

		/** Same accounting basis as Built.diagnosticBytes: excludes the GPU
		 * buffer and measures only retained CPU baked data. */
		long diagnosticBytes() {
			return xyz.length * 4L + uv.length * 4L + normal.length * 4L
					+ shade.length * 4L + slot.length * 4L;
		}

		/**
		 * Re-orders the quads for the camera if it has moved more than a block
		 * since the last ordering. Returns true when the order changed, so the
		 * caller re-uploads.
		 */
		boolean sort(double cx, double cy, double cz) {
			double dx = cx - sortedX, dy = cy - sortedY, dz = cz - sortedZ;
			// Squared distance, so 1.0 means one block. On the first call order is null, so the
			// NaN start values are never compared.
			if (order != null && dx * dx + dy * dy + dz * dz <= 1.0)
				return false;
			if (order == null) {
				order = new int[quads];
				for (int i = 0; i < quads; i++)
					order[i] = i;
			}
			// Quicksort in descending distance, so the farthest quad is emitted first.
			sort(order, 0, order.length - 1, cx, cy, cz);
			sortedX = cx;
			sortedY = cy;
			sortedZ = cz;
			return true;
		}

		private void sort(int[] ids, int lo, int hi, double cx, double cy, double cz) {
			int i = lo, j = hi;
			// The middle element is the pivot; >>> 1 keeps lo + hi from going negative.
			double pivot = distance(ids[(lo + hi) >>> 1], cx, cy, cz);
			while (i <= j) {
				while (distance(ids[i], cx, cy, cz) > pivot)
					i++;
				while (distance(ids[j], cx, cy, cz) < pivot)
					j--;
				if (i <= j) {
					int t = ids[i];
					ids[i++] = ids[j];
					ids[j--] = t;
				}
			}
			if (lo < j)
				sort(ids, lo, j, cx, cy, cz);
			if (i < hi)
				sort(ids, i, hi, cx, cy, cz);
		}

		private double distance(int quad, double cx, double cy, double cz) {
			// Squared distance from the camera to the quad's centroid.
			double x = 0, y = 0, z = 0;
			for (int c = 0; c < 4; c++) {
				int v = (quad * 4 + c) * 3;
				x += xyz[v];
				y += xyz[v + 1];
				z += xyz[v + 2];
			}
			x = x * 0.25 - cx;
			y = y * 0.25 - cy;
			z = z * 0.25 - cz;
			return x * x + y * y + z * z;
		}

		void close() {
			if (buffer != null) {
				buffer.close();
				buffer = null;
			}
		}
	}

	private static void draw(Half half, RenderType type, MatrixStack matrix) {
		if (half == null || half.quads == 0)
			return;
		type.func_228547_a_();
		try {
			drawBuffer(half, matrix);
		} finally {
			// The buffer is unbound and format and render-type state are reset in finally, so a
			// failed draw leaves no GL state behind.
			VertexBuffer.func_177361_b();
			DefaultVertexFormats.field_227849_i_.func_227895_d_();
			type.func_228549_b_();
		}
	}

	private static void drawBuffer(Half half, MatrixStack matrix) {
		if (half == null || half.buffer == null || half.quads == 0)
			return;
		half.buffer.func_177359_a();
		DefaultVertexFormats.field_227849_i_.func_227892_a_(0L);
		half.buffer.func_227874_a_(matrix.func_227866_c_().func_227870_a_(), GL11.GL_QUADS);
	}

	/** Draws every late glass half with the given render type. */
	private static void drawLate(RenderType type, MatrixStack matrix, double cx, double cy, double cz) {
		drawQueued(LATE, type, matrix, cx, cy, cz);
	}

	/** Draws each queued glass half offset to its segment's block, relative to
	 * the camera. */
	private static void drawQueued(List<Late> queued, RenderType type, MatrixStack matrix, double cx, double cy, double cz) {
		type.func_228547_a_();
		try {
			for (Late late : queued) {
				// Each segment is translated from the camera to its block; push and pop keep the
				// offsets from adding up.
				matrix.func_227860_a_();
				matrix.func_227861_a_(late.pos.func_177958_n() - cx, late.pos.func_177956_o() - cy, late.pos.func_177952_p() - cz);
				drawBuffer(late.built.glass, matrix);
				matrix.func_227865_b_();
			}
		} finally {
			VertexBuffer.func_177361_b();
			DefaultVertexFormats.field_227849_i_.func_227895_d_();
			type.func_228549_b_();
		}
	}

	private static void emit(Half half, Built built, IVertexBuilder builder, int overlay) {
		for (int rank = 0; rank < half.quads; rank++) {
			// A glass half may be drawn in sorted order; the cutout half
			// (order == null) never is.
			int i = half.order == null ? rank : half.order[rank];
			float shade = half.shade[i];
			int packed = built.lights[half.slot[i]];
			float nx = half.normal[i * 3], ny = half.normal[i * 3 + 1], nz = half.normal[i * 3 + 2];
			for (int c = 0; c < 4; c++) {
				int v = i * 4 + c;
				builder.func_225582_a_(half.xyz[v * 3], half.xyz[v * 3 + 1], half.xyz[v * 3 + 2])
						.func_227885_a_(shade, shade, shade, 1f)
						.func_225583_a_(half.uv[v * 2], half.uv[v * 2 + 1])
						.func_227891_b_(overlay)
						.func_227886_a_(packed)
						.func_225584_a_(nx, ny, nz)
						.func_181675_d();
			}
		}
	}

	private static Built builtFor(World world, BlockPos self, BlockPos partner, TubeSpline spline) {
		Key key = new Key(self, partner);
		Built had = CACHE.get(key);
		// Reused while the spline object and the tile model generation are
		// unchanged.
		if (had != null && had.spline == spline && had.generation == TubeTileModel.generation()) {
			had.usedPass = pass;
			TubePerformanceDiagnostics.recordTubeCache(true, 0L);
			return had;
		}
		long performanceStarted = System.nanoTime();
		Built fresh = build(world, self, spline);
		if (fresh != null)
			fresh.usedPass = pass;
		// A null bake is stored as well; it never passes the reuse check, so it is rebuilt on
		// every lookup, and eviction may drop it at any time.
		Built replaced = CACHE.put(key, fresh);
		// The replaced bake's vertex buffers are freed before the new one is drawn.
		if (replaced != null)
			replaced.close();
		TubePerformanceDiagnostics.recordTubeCache(false, System.nanoTime() - performanceStarted);
		return fresh;
	}

	/** Diagnostic accounting only. */
	public static int diagnosticCacheSize() {
		return CACHE.size();
	}

	/** Diagnostic accounting only. */
	public static long diagnosticCacheBytes() {
		long bytes = 0L;
		for (Built built : CACHE.values())
			if (built != null)
				bytes += built.diagnosticBytes();
		return bytes;
	}

	/** Diagnostic accounting only. */
	public static int diagnosticLateSize() {
		return LATE.size();
	}

	/**
	 * Bakes one segment: as many tile copies as the spline's length needs, the
	 * last one trimmed at the spline's end. Returns null for a spline or tile
	 * of (near) zero length.
	 */
	private static Built build(World world, BlockPos origin, TubeSpline spline) {
		double length = spline.length();
		double tile = TubeTileModel.length();
		if (length <= 0.0001 || tile <= 0.0001)
			return null;
		double[] stops = TubeTileModel.stops();
		// The 1e-9 stops a length that is a whole number of tiles in theory, but slightly over in
		// floating point, from adding an empty copy. For example, length 2.5 with tile 1.0 gives 3
		// copies, and the last has base 2.0 and land 0.5.
		int copies = Math.max(1, (int) Math.ceil(length / tile - 1e-9));
		// One light sample per started block of arc length: length 2.2 gives 3 samples, at 0.5,
		// 1.5 and 2.2 (the last is clamped to the end).
		Built built = new Built(spline, TubeTileModel.generation(), Math.max(1, (int) Math.ceil(length)));
		Builder builder = new Builder(world, spline, origin, length, tile, stops, copies, built);
		built.cutout = builder.bend(TubeTileModel.cutout());
		built.glass = builder.bend(TubeTileModel.glass());
		return built;
	}

	/** Alpha above which a chunk glass texel is marked in the stencil. */
	private static final float OPAQUE_TEXEL = 0.99F;

	private static final class Builder {
		private final World world;
		private final TubeSpline spline;
		private final BlockPos origin;
		private final double length, tile;
		private final double[] stops;
		private final int copies;
		private final Built built;
		private final Vector3d[] centre, across, up, ahead;
		/** The frame at the spline's end, used for corners whose stop lies
		 * past it. */
		private final Vector3d endCentre, endAcross, endUp, endAhead;

		Builder(World world, TubeSpline spline, BlockPos origin, double length, double tile, double[] stops, int copies, Built built) {
			this.world = world;
			this.spline = spline;
			this.origin = origin;
			this.length = length;
			this.tile = tile;
			this.stops = stops;
			this.copies = copies;
			this.built = built;
			this.centre = new Vector3d[stops.length];
			this.across = new Vector3d[stops.length];
			this.up = new Vector3d[stops.length];
			this.ahead = new Vector3d[stops.length];
			Vector3d[] seam = spline.rolledFrameAt(length);
			this.endCentre = spline.pointAt(length);
			this.endUp = seam[0];
			this.endAcross = seam[1];
			// Forward is up crossed with across, matching the per-stop frames.
			this.endAhead = seam[0].func_72431_c(seam[1]);
		}

		/** Bends every copy of the tile's quads along the spline, keeping only
		 * quads that start before the spline's end. Returns null for a missing
		 * or empty shape. */
		Half bend(TubeTileModel.Tile shape) {
			if (shape == null || shape.quads == 0)
				return null;
			// Pass 1 counts the quads that survive the trim.
			int emitted = 0;
			for (int copy = 0; copy < copies; copy++) {
				double base = copy * tile;
				// Arc length left from this copy's start; a quad is kept only if its nearest stop
				// lies strictly before it.
				double land = length - base;
				// This count must use exactly the same test as the filling loop below, since Half
				// is sized from it and emit writes one quad per match.
				for (int face = 0; face < shape.quads; face++)
					if (nearest(shape, face) < land)
						emitted++;
			}
			Half half = new Half(emitted);
			int at = 0;
			for (int copy = 0; copy < copies; copy++) {
				double base = copy * tile;
				double land = length - base;
				frames(base, land);
				for (int face = 0; face < shape.quads; face++)
					if (nearest(shape, face) < land)
						at = emit(shape, face, half, at, base, land);
			}
			return half;
		}

		private double nearest(TubeTileModel.Tile shape, int face) {
			double out = Double.MAX_VALUE;
			for (int c = 0; c < 4; c++)
				out = Math.min(out, stops[shape.stop[face * 4 + c]]);
			return out;
		}

		private void frames(double base, double land) {
			for (int i = 0; i < stops.length; i++) {
				// Stops past the spline's end get no frame.
				if (stops[i] > land) {
					centre[i] = null;
					continue;
				}
				double t = base + stops[i];
				Vector3d[] frame = spline.rolledFrameAt(t);
				centre[i] = spline.pointAt(t);
				up[i] = frame[0];
				across[i] = frame[1];
				ahead[i] = frame[0].func_72431_c(frame[1]);
			}
		}

		private int emit(TubeTileModel.Tile shape, int face, Half half, int at, double base, double land) {
			// The baked normal is turned with the frame at the quad's
			// lowest-stop corner.
			int anchor = 0;
			for (int c = 1; c < 4; c++)
				if (stops[shape.stop[face * 4 + c]] < stops[shape.stop[face * 4 + anchor]])
					anchor = c;
			int corner0 = at * 4;
			for (int c = 0; c < 4; c++) {
				int v = face * 4 + c;
				int s = shape.stop[v];
				float acrossU = shape.across[v];
				float upU = shape.up[v];
				float uU = shape.u[v];
				float vU = shape.v[v];
				Vector3d point = centre[s];
				Vector3d p = across[s];
				Vector3d q = up[s];
				if (point == null) {
					// Past the spline's end: mix the offsets and UVs toward
					// the quad's opposite corner by how far the end lies
					// between the two stops, and place the corner on the end
					// frame.
					int paired = face * 4 + (3 - c);
					int stopPaired = shape.stop[paired];
					double a0 = stops[stopPaired];
					double a1 = stops[s];
					double frac = a1 - a0 <= 1e-9 ? 0 : (land - a0) / (a1 - a0);
					frac = Math.max(0, Math.min(1, frac));
					acrossU = (float) (shape.across[paired] + (acrossU - shape.across[paired]) * frac);
					upU = (float) (shape.up[paired] + (upU - shape.up[paired]) * frac);
					uU = (float) (shape.u[paired] + (uU - shape.u[paired]) * frac);
					vU = (float) (shape.v[paired] + (vU - shape.v[paired]) * frac);
					point = endCentre;
					p = endAcross;
					q = endUp;
				}
				int g = (corner0 + c) * 3;
				// Positions are stored relative to the origin block so floats keep precision, and
				// the buffer can be placed by translating to the block.
				half.xyz[g] = (float) (point.field_72450_a + p.field_72450_a * acrossU + q.field_72450_a * upU - origin.func_177958_n());
				half.xyz[g + 1] = (float) (point.field_72448_b + p.field_72448_b * acrossU + q.field_72448_b * upU - origin.func_177956_o());
				half.xyz[g + 2] = (float) (point.field_72449_c + p.field_72449_c * acrossU + q.field_72449_c * upU - origin.func_177952_p());
				half.uv[(corner0 + c) * 2] = uU;
				half.uv[(corner0 + c) * 2 + 1] = vU;
			}
			int baseStop = shape.stop[face * 4 + anchor];
			Vector3d p = across[baseStop], q = up[baseStop], t = ahead[baseStop];
			double na = shape.normalAcross[face], nt = shape.normalAlong[face], nu = shape.normalUp[face];
			double nx = p.field_72450_a * na + t.field_72450_a * nt + q.field_72450_a * nu;
			double ny = p.field_72448_b * na + t.field_72448_b * nt + q.field_72448_b * nu;
			double nz = p.field_72449_c * na + t.field_72449_c * nt + q.field_72449_c * nu;
			half.normal[at * 3] = (float) nx;
			half.normal[at * 3 + 1] = (float) ny;
			half.normal[at * 3 + 2] = (float) nz;
			half.shade[at] = shade(nx, ny, nz);
			// The light slot is the whole-block index of the anchor's arc position, clamped to the
			// sample range; base 2.0 plus stop 0.3 uses sample 2.
			half.slot[at] = Math.max(0, Math.min(built.lights.length - 1, (int) (base + stops[baseStop])));
			return at + 1;
		}

		/** The world's directional shade, weighted by the squared normal
		 * components. */
		private float shade(double x, double y, double z) {
			// For a unit normal the three weights add to 1, so an axis-aligned face takes that
			// direction's shade alone.
			return (float) (x * x * world.func_230487_a_(x >= 0 ? Direction.EAST : Direction.WEST, true)
					+ y * y * world.func_230487_a_(y >= 0 ? Direction.UP : Direction.DOWN, true)
					+ z * z * world.func_230487_a_(z >= 0 ? Direction.SOUTH : Direction.NORTH, true));
		}
	}

	private static final class Key {
		private final long self, partner;

		Key(BlockPos self, BlockPos partner) {
			this.self = self.func_218275_a();
			this.partner = partner.func_218275_a();
		}

		@Override
		public boolean equals(Object other) {
			if (!(other instanceof Key))
				return false;
			Key key = (Key) other;
			return self == key.self && partner == key.partner;
		}

		@Override
		public int hashCode() {
			// The order of self and partner matters, so (a, b) and (b, a) are different keys.
			return (int) (self ^ (self >>> 32)) * 31 + (int) (partner ^ (partner >>> 32));
		}
	}
}
