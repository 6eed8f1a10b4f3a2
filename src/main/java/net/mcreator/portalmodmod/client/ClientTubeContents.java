package net.mcreator.portalmodmod.client;

import com.mojang.blaze3d.matrix.MatrixStack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.mcreator.portalmodmod.block.TubeContents;
import net.mcreator.portalmodmod.block.TubeEnd;
import net.mcreator.portalmodmod.block.TubeEnds;
import net.mcreator.portalmodmod.block.TubeGel;
import net.mcreator.portalmodmod.block.TubeGelMesh;
import net.mcreator.portalmodmod.block.TubeHeading;
import net.mcreator.portalmodmod.block.TubeRide;
import net.mcreator.portalmodmod.block.TubeSpeed;
import net.mcreator.portalmodmod.block.TubeTravel;
import net.mcreator.portalmodmod.block.TubeTumble;
import net.mcreator.portalmodmod.block.VacuumGrateTileEntity;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.ActiveRenderInfo;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.WorldRenderer;
import net.minecraft.client.renderer.culling.ClippingHelper;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Matrix4f;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.math.vector.Vector3f;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Draws the payload inside a contents vacuum's tube — the entities flowing along it, together with
 * the tube's gel.
 * <p>
 * <b>How it draws.</b> Each entity is drawn as a shared stand-in of its type, rendered with the
 * client's {@link EntityRendererManager} at its point on the tube's centre-line, oriented along the
 * tube; cubes and turrets may roll. The stand-in is touched for rendering alone, never added to the
 * world.
 * <p>
 * <b>Disposable.</b> The streams are rebuilt from the vacuums every {@link #REFRESH_EVERY} ticks, and
 * a change of world drops them all ({@link #forget()}).
 * <p>
 * <b>Stand-ins are cached per type.</b> A type whose entity cannot be built or rendered on the client
 * is cached as absent and skipped for good.
 */
@OnlyIn(Dist.CLIENT)
public final class ClientTubeContents {

	/** How often, in ticks, the stream set is rebuilt from the vacuums. */
	private static final int REFRESH_EVERY = 20;

	/** Hard ceiling on entities rendered in one frame — the constant that keeps this per-frame cost bounded. */
	private static final int MAX_PER_FRAME = 1024;

	/**
	 * How far a stream's path bounds are grown. The exact frustum test happens per entity, so the
	 * margin only has to stop whole streams being thrown out wrongly.
	 */
	private static final double BOUNDS_MARGIN = 2.0D;

	/** Live streams keyed on the vacuum's position: {@code pos -> stream}. */
	private static final Map<BlockPos, Stream> STREAMS = new HashMap<>();

	/** One stand-in entity per type, shared by every entity drawn of that type; {@code null} marks an undrawable type. */
	private static final Map<EntityType<?>, Entity> STAND_INS = new HashMap<>();

	/** The world the stream set was gathered in; a different one drops everything. */
	private static ClientWorld seenWorld;

	/**
	 * Ticks left before the next refresh.
	 */
	private static int untilRefresh;

	/** One stream ready to render: its path, and what travels through it. */
	private static final class Stream {
		/** The types to draw, in payload order. */
		final List<EntityType<?>> types = new ArrayList<>();

		/** Parallel to {@link #types}: each one's numeric weight. {@code null} unless randomising. */
		int[] weights;

		/** The randomised gaps: null unless spacing is a range. */
		TubeContents.Gaps gaps;

		/** The equal gap between one entity and the next; used when {@link #gaps} is null. */
		int spacing = 4;
		/** The speed percentage the stream advances at. */
		int speedPercent = 100;

		/** Whether weighted cubes drawn from this stream may roll. */
		boolean rollCubes = true;
		/** How violently the cubes roll. */
		int rollViolence = 100;
		/** Current and previous roll clocks, interpolated between ticks. */
		double rollClock;
		double previousRollClock;

		/** Whether Turrets drawn from this stream may roll. */
		boolean rollTurrets = true;
		int turretRollViolence = 100;
		double turretRollClock;
		double previousTurretRollClock;

		/** The seed for this stream's randomised order — see {@link TubeContents}. */
		long seed;

		/**
		 * The route fingerprint at the last path rebuild; 0 when a link had no tube end.
		 */
		long signature;

		/** The path the entities are drawn along, or {@code null} until that path is known. */
		TubeRide path;

		/** The gel's frames along the path, built once per path rebuild. */
		TubeGelMesh.Frames frames;

		/** The path's bounds, for the frustum test that throws the whole stream out at once. */
		AxisAlignedBB bounds;

		/**
		 * How far the payload has advanced along the path, in blocks, interpolated with
		 * previousPhase when drawn.
		 */
		double phase;

		double previousPhase;

		/** The gel's colour choice and its resolved tint. */
		TubeGel.Colour gelColour = TubeGel.Colour.NONE;
		/**
		 * The tint resolved from gelColour and the vacuum's custom colour.
		 */
		int gelRgb;

		/** The gel's shape, look and amount. */
		TubeGel.Shape gelShape = TubeGel.Shape.ROPE;
		TubeGel.Look gelLook = TubeGel.Look.FACETED;
		int gelAmount = 60;
		/** The gel animation clock, and its previous value for interpolation. */
		double gelClock;
		double previousGelClock;
	}

	/**
	 * Static members only; never instantiated.
	 */
	private ClientTubeContents() {
	}

	/** Drops every stream and stand-in. */
	public static void forget() {
		STREAMS.clear();
		STAND_INS.clear();
		seenWorld = null;
		untilRefresh = 0;
	}

	public static void tick() {
		Minecraft minecraft = Minecraft.func_71410_x();
		ClientWorld world = minecraft.field_71441_e;
		if (world != seenWorld) {
			forget();
			seenWorld = world;
		}
		if (world == null || minecraft.func_147113_T())
			return;
		// The counter starts at 0 and forget() puts it back to 0, so the first tick in a new world
		// refreshes at once rather than waiting 20 ticks.
		if (--untilRefresh <= 0) {
			untilRefresh = REFRESH_EVERY;
			refresh(world);
		}
		// Each clock copies its value into the previous one before advancing, so render() can
		// interpolate between the two with partialTicks.
		for (Stream stream : STREAMS.values()) {
			stream.previousPhase = stream.phase;
			stream.phase += TubeSpeed.blocksPerTick(stream.speedPercent);
			stream.previousRollClock = stream.rollClock;
			stream.rollClock += TubeTumble.clockRate(stream.rollViolence);
			stream.previousTurretRollClock = stream.turretRollClock;
			stream.turretRollClock += TubeTumble.clockRate(stream.turretRollViolence);
			stream.previousGelClock = stream.gelClock;
			// 0.05 per tick advances the gel clock by 1.0 every 20 ticks.
			stream.gelClock += 0.05;
		}
	}

	/**
	 * Rebuilds the stream set from the vacuums, rebuilding a path only where its signature changed.
	 * A new stream's {@link Stream#phase} is anchored to the world's game time.
	 */
	private static void refresh(ClientWorld world) {
		long performanceStarted = System.nanoTime();
		int tileEntitiesScanned = world.field_147482_g.size();
		int rebuilt = 0;
		Set<BlockPos> alive = new HashSet<>();
		for (TileEntity tileEntity : world.field_147482_g) {
			if (!(tileEntity instanceof VacuumGrateTileEntity) || tileEntity.func_145837_r())
				continue;
			VacuumGrateTileEntity grate = (VacuumGrateTileEntity) tileEntity;
			List<BlockPos> route = grate.getContentsRoute();
			if (!grate.showsContents() || route.size() < 2)
				continue;

			BlockPos pos = grate.func_174877_v().func_185334_h();
			Stream stream = STREAMS.get(pos);
			if (stream == null) {
				stream = new Stream();
				// The seed is a pure function of the vacuum's position: every client draws the same
				// order, and a reconnect does not reshuffle the tube.
				stream.seed = pos.func_218275_a();
				// Starting previousPhase equal to phase keeps the first frame from interpolating
				// up from 0.
				stream.phase = TubeContents.phaseAt(world.func_82737_E(), grate.getSpeedPercent());
				stream.previousPhase = stream.phase;
				STREAMS.put(pos, stream);
			}
			// An id that does not map to an entity type is skipped.
			stream.types.clear();
			// Pair each id with its weight as it resolves, so the two lists stay aligned even where an
			// id drops out: an id this client cannot resolve takes its weight with it, where pairing
			// afterwards would shift every later weight onto the wrong type.
			List<ResourceLocation> ids = grate.getContents();
			List<Integer> weights = grate.getContentsWeights();
			int[] shownWeights = new int[ids.size()];
			for (int index = 0; index < ids.size(); index++) {
				ResourceLocation id = ids.get(index);
				if (ForgeRegistries.ENTITIES.containsKey(id)) {
					// The slot written is types.size() before the add, so a type and its weight
					// share an index. A missing weight defaults to 10, and slots past the last
					// resolved type stay 0.
					shownWeights[stream.types.size()] = index < weights.size() ? weights.get(index) : 10;
					stream.types.add(ForgeRegistries.ENTITIES.getValue(id));
				}
			}
			// A null weights array means the order is not weighted.
			stream.weights = grate.isContentsRandom() ? shownWeights : null;
			stream.spacing = grate.getContentsSpacing();
			if (!grate.isContentsRandomSpacing()) {
				stream.gaps = null;
			} else if (stream.gaps == null
					|| !stream.gaps.matches(grate.getContentsSpacingMin(), grate.getContentsSpacingMax())) {
				// Rebuild only when the range changed.
				stream.gaps = TubeContents.Gaps.of(grate.getContentsSpacingMin(), grate.getContentsSpacingMax(),
						stream.seed);
			}
			stream.speedPercent = grate.getSpeedPercent();
			stream.rollCubes = grate.isCubeRolling();
			stream.rollViolence = grate.getRollViolence();
			stream.rollTurrets = grate.isTurretRolling();
			stream.turretRollViolence = grate.getTurretRollViolence();
			stream.gelColour = grate.getGelColour();
			stream.gelRgb = TubeGel.rgbOf(stream.gelColour, grate.getGelCustomRgb());
			stream.gelShape = grate.getGelShape();
			stream.gelLook = grate.getGelLook();
			stream.gelAmount = grate.getGelAmount();

			// A route with a missing tube end keeps its signature at 0 and no path, so it is built
			// again on every refresh until the end appears.
			long signature = signature(world, route);
			if (stream.path == null || signature != stream.signature) {
				stream.signature = signature;
				rebuild(world, stream, route);
				rebuilt++;
			}
			alive.add(pos);
		}

		// Drops streams whose vacuum is gone, no longer shows contents, or has a route of fewer
		// than two links.
		STREAMS.keySet().retainAll(alive);
		TubePerformanceDiagnostics.recordContentsRefresh(System.nanoTime() - performanceStarted,
				tileEntitiesScanned, rebuilt);
	}

	/**
	 * A cheap fingerprint of the route the payload travels — every link's position, its sides toward
	 * the previous and next links, those sides' handles, and the order. {@code 0} when a link has no
	 * tube end; never {@code 0} otherwise.
	 */
	private static long signature(ClientWorld world, List<BlockPos> route) {
		long signature = 17;
		for (int index = 0; index < route.size(); index++) {
			BlockPos here = route.get(index);
			TubeEnd end = TubeEnds.at(world, here);
			if (end == null)
				return 0;
			signature = signature * 31 + here.func_218275_a();
			if (index > 0) {
				Direction back = end.sideOf(route.get(index - 1));
				signature = signature * 31 + ordinal(back);
				// Float bits make any change in a handle alter the fingerprint. A null side feeds
				// -1 and 0.
				signature = signature * 31 + Float.floatToIntBits(back == null ? 0F : end.getHandle(back));
			}
			if (index + 1 < route.size()) {
				Direction on = end.sideOf(route.get(index + 1));
				signature = signature * 31 + ordinal(on);
				signature = signature * 31 + Float.floatToIntBits(on == null ? 0F : end.getHandle(on));
			}
		}
		// 0 is reserved for a missing tube end, so a genuine fingerprint that lands on 0 is
		// reported as 1.
		return signature == 0 ? 1 : signature;
	}

	private static int ordinal(Direction side) {
		// -1 differs from every side's ordinal, so a missing side changes the fingerprint.
		return side == null ? -1 : side.ordinal();
	}

	/** Rebuilds one stream's centre-line path, gel frames and bounds, or clears them when no path can be built. */
	private static void rebuild(ClientWorld world, Stream stream, List<BlockPos> route) {
		// A zero signature means a link had no tube end, so no path is attempted.
		List<Vector3d> points = stream.signature == 0 ? null : TubeTravel.curvePath(world, route);
		if (points == null || points.size() < 2) {
			stream.path = null;
			stream.frames = null;
			stream.bounds = null;
			return;
		}

		// Starting at the infinities lets the first point set every bound.
		double minX = Double.POSITIVE_INFINITY, minY = Double.POSITIVE_INFINITY, minZ = Double.POSITIVE_INFINITY;
		double maxX = Double.NEGATIVE_INFINITY, maxY = Double.NEGATIVE_INFINITY, maxZ = Double.NEGATIVE_INFINITY;

		for (Vector3d point : points) {
			minX = Math.min(minX, point.field_72450_a);
			minY = Math.min(minY, point.field_72448_b);
			minZ = Math.min(minZ, point.field_72449_c);
			maxX = Math.max(maxX, point.field_72450_a);
			maxY = Math.max(maxY, point.field_72448_b);
			maxZ = Math.max(maxZ, point.field_72449_c);
		}
		TubeRide path = new TubeRide(points, 0.0D);
		stream.path = path;
		stream.frames = new TubeGelMesh.Frames(new TubeGelMesh.Path() {
			@Override
			public double length() {
				return path.getLength();
			}
			@Override
			public void pointAt(double along, double[] out) {
				path.pointAt(along, out);
			}
		});
		// Grown by 2 blocks on every side, so a path of one block's extent becomes a box 5 blocks
		// across.
		stream.bounds = new AxisAlignedBB(minX, minY, minZ, maxX, maxY, maxZ).func_186662_g(BOUNDS_MARGIN);
	}

	/** Draws every visible stream's gel, and each entity in it that can be drawn. */
	public static void render(MatrixStack matrix, float partialTicks, ActiveRenderInfo camera, Matrix4f projection) {
		if (STREAMS.isEmpty())
			return;
		Minecraft minecraft = Minecraft.func_71410_x();
		ClientWorld world = minecraft.field_71441_e;
		// Until tick() has dropped the old world's streams, nothing is drawn.
		if (world == null || world != seenWorld)
			return;
		long performanceStarted = System.nanoTime();

		Vector3d eye = camera.func_216785_c();
		ClippingHelper frustum = new ClippingHelper(matrix.func_227866_c_().func_227870_a_(), projection);
		frustum.func_228952_a_(eye.field_72450_a, eye.field_72448_b, eye.field_72449_c);

		EntityRendererManager manager = minecraft.func_175598_ae();
		IRenderTypeBuffer.Impl buffers = minecraft.func_228019_au_().func_228487_b_();
		// A whole count rationed across every stream, so a world with many of them still has a
		// provable ceiling rather than multiplying out per stream.
		int[] budget = new int[] {MAX_PER_FRAME};
		int[] attempts = new int[] {0};
		int[] drawn = new int[] {0};
		// Fresh gel budget this frame, shared by every stream below.
		ClientTubeGel.beginFrame();

		// Stand-ins cast no shadows.
		manager.func_178633_a(false);
		try {
			for (Stream stream : STREAMS.values()) {
				if (stream.path == null || !frustum.func_228957_a_(stream.bounds))
					continue;

				// With previous 3.0, current 3.2 and partialTicks 0.5, the entities are drawn at
				// 3.1.
				double phase = stream.previousPhase + (stream.phase - stream.previousPhase) * partialTicks;
				// Gel first, ahead of the entity budget gate: a gel-only tube (no payload types)
				// still draws its gel.
				if (stream.gelColour != TubeGel.Colour.NONE && stream.frames != null) {
					double gelTime = stream.previousGelClock
							+ (stream.gelClock - stream.previousGelClock) * partialTicks;
					ClientTubeGel.render(world, buffers, frustum, matrix, eye, stream.frames, stream.gelRgb,
							stream.gelShape, stream.gelLook, stream.gelAmount, phase, gelTime, stream.seed);
				}
				// Once the budget is spent, later streams still draw their gel but no entities.
				if (budget[0] <= 0 || stream.types.isEmpty())
					continue;
				double rollTicks = stream.previousRollClock
						+ (stream.rollClock - stream.previousRollClock) * partialTicks;
				double turretRollTicks = stream.previousTurretRollClock
						+ (stream.turretRollClock - stream.previousTurretRollClock) * partialTicks;

				//@formatter:off
				TubeRide path = stream.path;
				TubeContents.NumberedPlacement place = (along, typeIndex, number) -> {
					// The stream keeps calling back after the budget is spent, so each call checks
					// it again.
					if (budget[0] <= 0) return;
					attempts[0]++;
					EntityType<?> type = stream.types.get(typeIndex);
					Entity standIn = standIn(world, type);
					if (standIn == null)
						return;
					// Each numbered entity gets its own roll seed from the stream's seed, and the
					// same number gives the same seed every frame, so its roll stays steady.
					long seed = stream.seed ^ (number * -7046029254386353131L);
					if (draw(world, manager, buffers, frustum, matrix, eye, path, along, standIn, type,
							partialTicks, stream.rollCubes, stream.rollTurrets, seed, rollTicks, turretRollTicks)) {
						// Only a successful draw spends budget; a culled or undrawable entity
						// counts as an attempt alone.
						budget[0]--;
						drawn[0]++;
					}
				};
				if (stream.gaps != null) TubeContents.forEachNumbered(phase, path.getLength(), stream.gaps, stream.types.size(), stream.weights, stream.seed, place);
				else TubeContents.forEachNumbered(phase, path.getLength(), stream.spacing, stream.types.size(), stream.weights, stream.seed, place);
				//@formatter:on
			}
		} finally {
			manager.func_178633_a(true);
			TubePerformanceDiagnostics.recordContentsRender(System.nanoTime() - performanceStarted,
					attempts[0], drawn[0], ClientTubeGel.drawnThisFrame());
		}
	}

	/**
	 * Counts streams whether or not they have a path.
	 */
	public static int diagnosticStreamCount() {
		return STREAMS.size();
	}

	/**
	 * Includes types cached as undrawable.
	 */
	public static int diagnosticStandInCount() {
		return STAND_INS.size();
	}

	/**
	 * Draws one entity's model at its point on the tube. Returns {@code false} on any failure rather
	 * than throwing: one type whose model cannot be rendered must cost one entity, not the frame. A
	 * type that throws is cached as absent and skipped from then on.
	 */
	private static boolean draw(ClientWorld world, EntityRendererManager manager, IRenderTypeBuffer buffers,
			ClippingHelper frustum, MatrixStack matrix, Vector3d eye, TubeRide path, double along, Entity standIn,
			EntityType<?> type, float partialTicks, boolean roll, boolean rollTurret, long seed, double rollTicks,
			double turretRollTicks) {
		Vector3d centre = path.pointAt(along);
		// The point a model is drawn at is its origin — the entity's feet — so drop the point to the
		// middle of the model and the entity sits ON the tube's centre-line rather than above it.
		double height = type.func_220344_i();
		// Half the larger of the type's two sizes, plus 0.25: for 0.6 and 1.8 that is 0.9 + 0.25 =
		// 1.15.
		double reach = Math.max(type.func_220333_h(), height) / 2.0D + 0.25D;
		if (!frustum.func_228957_a_(new AxisAlignedBB(centre.field_72450_a - reach, centre.field_72448_b - reach,
				centre.field_72449_c - reach, centre.field_72450_a + reach, centre.field_72448_b + reach,
				centre.field_72449_c + reach)))
			return false;
		pose(standIn, centre.field_72450_a, centre.field_72448_b - height / 2.0D, centre.field_72449_c);
		if (!standIn.func_145770_h(eye.field_72450_a, eye.field_72448_b, eye.field_72449_c))
			return false;

		// Every push is paired with the pop in the finally block, even when rendering throws.
		matrix.func_227860_a_();
		try {
			// The matrix is relative to the camera, so the entity is moved by its offset from the
			// eye.
			matrix.func_227861_a_(centre.field_72450_a - eye.field_72450_a, centre.field_72448_b - eye.field_72448_b,
					centre.field_72449_c - eye.field_72449_c);
			// Orient the model along the tube's heading.
			Vector3d heading = path.headingAt(along);
			// A near-zero heading gives no usable yaw or pitch, so the model is left unturned.
			if (heading.func_189985_c() > 1.0E-9D) {
				matrix.func_227863_a_(Vector3f.field_229181_d_.func_229193_c_((float) TubeHeading.yawOf(heading)));
				matrix.func_227863_a_(Vector3f.field_229179_b_.func_229193_c_((float) TubeHeading.pitchOf(heading)));
				// Living models are turned half round to face along the tube.
				if (standIn instanceof LivingEntity)
					matrix.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(-180.0F));
			}
			// Rolling happens before the drop by half the height, so the model turns about its
			// middle, which sits on the centre-line.
			if (roll && CubeRolling.isCube(standIn))
				CubeRolling.apply(matrix, seed, rollTicks);
			else if (rollTurret && CubeRolling.isTurret(standIn))
				CubeRolling.apply(matrix, seed, turretRollTicks);
			// Moves back down so the model's origin, its feet, lies half its height below the
			// centre-line.
			matrix.func_227861_a_(0, -height / 2.0D, 0);

			// Packed light at the block the entity is in.
			manager.func_229084_a_(standIn, 0.0D, 0.0D, 0.0D, 0.0F, partialTicks, matrix, buffers,
					WorldRenderer.func_228421_a_(world, new BlockPos(centre)));
			return true;
		} catch (RuntimeException broken) {
			// A type that throws is cached as null, and standIn() then returns null for it on
			// every later call.
			STAND_INS.put(type, null);
			return false;
		} finally {
			matrix.func_227865_b_();
		}
	}

	/** Places the shared stand-in at a point, at rest, with no movement worth animating from. */
	private static void pose(Entity standIn, double x, double y, double z) {
		standIn.func_70107_b(x, y, z);
		standIn.field_70142_S = x;
		standIn.field_70169_q = x;
		standIn.field_70137_T = y;
		standIn.field_70167_r = y;
		standIn.field_70136_U = z;
		standIn.field_70166_s = z;
		standIn.field_70126_B = 0.0F;
		standIn.field_70177_z = 0.0F;
		standIn.field_70127_C = 0.0F;
		standIn.field_70125_A = 0.0F;
		if (standIn instanceof LivingEntity) {
			LivingEntity living = (LivingEntity) standIn;
			living.field_70760_ar = 0.0F;
			living.field_70761_aq = 0.0F;
			living.field_70758_at = 0.0F;
			living.field_70759_as = 0.0F;
		}
	}

	/** The shared stand-in for a type, or {@code null} once the type has failed to build or render. */
	private static Entity standIn(ClientWorld world, EntityType<?> type) {
		// containsKey rather than get, so a cached null is honoured instead of building the type
		// again.
		if (STAND_INS.containsKey(type))
			return STAND_INS.get(type);
		Entity made;
		try {
			made = type.func_200721_a(world);
		} catch (RuntimeException cannot) {
			made = null;
		}
		STAND_INS.put(type, made);
		return made;
	}
}
