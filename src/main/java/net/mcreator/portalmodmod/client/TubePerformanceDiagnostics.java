/*
 * Gathers per-window performance counters for the tube code and logs them from the client tick.
 * Forge tick events time frames and server ticks by pairing their START and END phases, while
 * renderer and contents code push figures through the record methods into shared AtomicLong
 * counters. At the END of each client tick a change of world resets everything; otherwise, once
 * the window deadline passes, report drains every counter to zero, works out GC deltas and writes
 * four log lines, but only if its tile entity census finds fill or end tile entities. Either way a
 * new window then begins.
 */
package net.mcreator.portalmodmod.client;

import java.lang.management.GarbageCollectorMXBean;
import java.lang.management.ManagementFactory;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicLong;

import net.mcreator.portalmodmod.block.TubeShapes;
import net.mcreator.portalmodmod.block.VacuumGrateTileEntity;
import net.mcreator.portalmodmod.block.VacuumTubeEndTileEntity;
import net.mcreator.portalmodmod.block.VacuumTubeFillTileEntity;
import net.mcreator.portalmodmod.block.VacuumTubeNodeTileEntity;
import net.mcreator.portalmodmod.client.renderer.VacuumTubeSegmentRenderer;
import net.minecraft.client.Minecraft;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * VACUUM TUBE PROFILER.
 *
 * <p>Collects frame, server tick and tube rendering counters and logs a summary
 * every report window while the world contains tube blocks.</p>
 */
@OnlyIn(Dist.CLIENT)
@Mod.EventBusSubscriber(modid = "portalmod_mod", value = Dist.CLIENT)
public final class TubePerformanceDiagnostics {
	private static final Logger LOGGER = LogManager.getLogger("portalmod_mod/tube-perf");
	/**
	 * Report window length in nanoseconds, 5 seconds, compared against System.nanoTime values.
	 */
	private static final long REPORT_EVERY = 5_000_000_000L;

	/**
	 * Counters shared by the event handlers, the record methods and report; report and
	 * clearCounters empty them with getAndSet, so each holds only the current window's total, or
	 * for the MAX fields its largest single value.
	 */
	private static final AtomicLong FRAMES = new AtomicLong();
	private static final AtomicLong FRAME_NANOS = new AtomicLong();
	private static final AtomicLong FRAME_MAX_NANOS = new AtomicLong();
	private static final AtomicLong SERVER_TICKS = new AtomicLong();
	private static final AtomicLong SERVER_NANOS = new AtomicLong();
	private static final AtomicLong SERVER_MAX_NANOS = new AtomicLong();
	private static final AtomicLong TUBE_RENDER_CALLS = new AtomicLong();
	private static final AtomicLong TUBE_RENDER_NANOS = new AtomicLong();
	private static final AtomicLong SEGMENTS = new AtomicLong();
	private static final AtomicLong LIGHT_SAMPLES = new AtomicLong();
	private static final AtomicLong CUTOUT_QUADS = new AtomicLong();
	private static final AtomicLong GLASS_QUADS = new AtomicLong();
	private static final AtomicLong LATE_ADDS = new AtomicLong();
	private static final AtomicLong LATE_MAX = new AtomicLong();
	private static final AtomicLong CACHE_HITS = new AtomicLong();
	private static final AtomicLong CACHE_MISSES = new AtomicLong();
	private static final AtomicLong BUILD_NANOS = new AtomicLong();
	private static final AtomicLong LATE_PASSES = new AtomicLong();
	private static final AtomicLong LATE_PASS_NANOS = new AtomicLong();
	private static final AtomicLong LATE_PASS_QUADS = new AtomicLong();
	private static final AtomicLong CONTENT_REFRESHES = new AtomicLong();
	private static final AtomicLong CONTENT_REFRESH_NANOS = new AtomicLong();
	private static final AtomicLong CONTENT_TILES_SCANNED = new AtomicLong();
	private static final AtomicLong CONTENT_REBUILDS = new AtomicLong();
	private static final AtomicLong CONTENT_RENDERS = new AtomicLong();
	private static final AtomicLong CONTENT_RENDER_NANOS = new AtomicLong();
	private static final AtomicLong CONTENT_ATTEMPTS = new AtomicLong();
	private static final AtomicLong CONTENT_DRAWN = new AtomicLong();
	private static final AtomicLong GEL_QUADS = new AtomicLong();
	private static final AtomicLong STREAK_SPAWNED = new AtomicLong();

	/**
	 * World seen at the last client tick; any different value, including a change to or from null,
	 * triggers reset.
	 */
	private static ClientWorld seenWorld;
	private static long reportWindowStarted;
	private static long nextReport;
	/**
	 * Start stamps of the frame and server tick in progress, where 0 means no START has been seen
	 * since the last END or reset.
	 */
	private static long renderStarted;
	private static long serverStarted;
	/**
	 * GC totals at the start of the window, so report can log only the collections made during it.
	 */
	private static long lastGcCount;
	private static long lastGcMillis;

	private TubePerformanceDiagnostics() {
	}

	@SubscribeEvent
	public static void onRenderTick(TickEvent.RenderTickEvent event) {
		// START only stores the stamp; END measures the time since it.
		if (event.phase == TickEvent.Phase.START) {
			renderStarted = System.nanoTime();
			return;
		}
		// An END without a matching START, such as the first one after reset, is skipped so no
		// bogus duration is counted.
		if (renderStarted == 0L) {
			return;
		}
		long elapsed = System.nanoTime() - renderStarted;
		// Clearing the stamp makes a second END without a new START skip as well.
		renderStarted = 0L;
		FRAMES.incrementAndGet();
		FRAME_NANOS.addAndGet(elapsed);
		keepMax(FRAME_MAX_NANOS, elapsed);
	}

	@SubscribeEvent
	public static void onServerTick(TickEvent.ServerTickEvent event) {
		// Same START/END pairing as onRenderTick, fed by the server tick event instead.
		if (event.phase == TickEvent.Phase.START) {
			serverStarted = System.nanoTime();
			return;
		}
		if (serverStarted == 0L) {
			return;
		}
		long elapsed = System.nanoTime() - serverStarted;
		serverStarted = 0L;
		SERVER_TICKS.incrementAndGet();
		SERVER_NANOS.addAndGet(elapsed);
		keepMax(SERVER_MAX_NANOS, elapsed);
	}

	@SubscribeEvent
	public static void onClientTick(TickEvent.ClientTickEvent event) {
		// Only the END phase runs, so at most one report happens per client tick.
		if (event.phase != TickEvent.Phase.END) {
			return;
		}
		Minecraft minecraft = Minecraft.func_71410_x();
		ClientWorld world = minecraft.field_71441_e;
		long now = System.nanoTime();
		// Counters gathered in the previous world are dropped here, so the first window of a new
		// world holds only its own figures.
		if (world != seenWorld) {
			seenWorld = world;
			reset(now);
		}
		// With no world loaded nothing is logged, and nextReport keeps the deadline set by the
		// last reset.
		if (world != null && now >= nextReport) {
			report(world, now);
		}
	}

	/**
	 * Called once per tube render: every figure is summed except lateSize, where only the largest
	 * value seen in the window is kept.
	 */
	public static void recordTubeRender(long nanos, int segments, int lightSamples, int cutoutQuads, int glassQuads,
			int lateAdds, int lateSize) {
		TUBE_RENDER_CALLS.incrementAndGet();
		TUBE_RENDER_NANOS.addAndGet(nanos);
		SEGMENTS.addAndGet(segments);
		LIGHT_SAMPLES.addAndGet(lightSamples);
		CUTOUT_QUADS.addAndGet(cutoutQuads);
		GLASS_QUADS.addAndGet(glassQuads);
		LATE_ADDS.addAndGet(lateAdds);
		keepMax(LATE_MAX, lateSize);
	}

	/**
	 * Build time is counted only on a miss; the value passed with a hit is ignored.
	 */
	public static void recordTubeCache(boolean hit, long buildNanos) {
		if (hit) {
			CACHE_HITS.incrementAndGet();
		} else {
			CACHE_MISSES.incrementAndGet();
			BUILD_NANOS.addAndGet(buildNanos);
		}
	}

	/**
	 * passes is added as given, so one call can account for several passes.
	 */
	public static void recordLatePass(long nanos, int passes, int quads) {
		LATE_PASSES.addAndGet(passes);
		LATE_PASS_NANOS.addAndGet(nanos);
		LATE_PASS_QUADS.addAndGet(quads);
	}

	public static void recordContentsRefresh(long nanos, int tileEntitiesScanned, int rebuilt) {
		CONTENT_REFRESHES.incrementAndGet();
		CONTENT_REFRESH_NANOS.addAndGet(nanos);
		CONTENT_TILES_SCANNED.addAndGet(tileEntitiesScanned);
		CONTENT_REBUILDS.addAndGet(rebuilt);
	}

	public static void recordContentsRender(long nanos, int attempts, int drawn, int gelQuads) {
		CONTENT_RENDERS.incrementAndGet();
		CONTENT_RENDER_NANOS.addAndGet(nanos);
		CONTENT_ATTEMPTS.addAndGet(attempts);
		CONTENT_DRAWN.addAndGet(drawn);
		GEL_QUADS.addAndGet(gelQuads);
	}

	public static void recordStreakParticle() {
		STREAK_SPAWNED.incrementAndGet();
	}

	private static void report(ClientWorld world, long now) {
		long censusStarted = System.nanoTime();
		int fills = 0;
		int grates = 0;
		int running = 0;
		int nodes = 0;
		int ends = 0;
		int partnerReferences = 0;
		// The checks are independent ifs, so a tile entity that is an instance of several of these
		// types is counted in each category.
		for (TileEntity tile : world.field_147482_g) {
			if (tile instanceof VacuumTubeFillTileEntity) {
				fills++;
			}
			if (tile instanceof VacuumGrateTileEntity) {
				grates++;
				if (((VacuumGrateTileEntity) tile).isRunning()) {
					running++;
				}
			}
			if (tile instanceof VacuumTubeNodeTileEntity) {
				nodes++;
			}
			if (tile instanceof VacuumTubeEndTileEntity) {
				ends++;
				partnerReferences += ((VacuumTubeEndTileEntity) tile).getPartners().size();
			}
		}
		long censusNanos = System.nanoTime() - censusStarted;
		// Clamped to at least 1 ns so seconds below is never zero; for example a 5,000,000,000 ns
		// window gives 5.0 s, and 300 frames in it log fps=60.0.
		long interval = Math.max(1L, now - reportWindowStarted);

		// Counters are drained before the tube check below so a window with no tubes does not
		// carry its figures into the next one.
		long frames = take(FRAMES);
		long frameNanos = take(FRAME_NANOS);
		long frameMax = take(FRAME_MAX_NANOS);
		long serverTicks = take(SERVER_TICKS);
		long serverNanos = take(SERVER_NANOS);
		long serverMax = take(SERVER_MAX_NANOS);
		long renderCalls = take(TUBE_RENDER_CALLS);
		long tubeNanos = take(TUBE_RENDER_NANOS);
		long segments = take(SEGMENTS);
		long lightSamples = take(LIGHT_SAMPLES);
		long cutoutQuads = take(CUTOUT_QUADS);
		long glassQuads = take(GLASS_QUADS);
		long lateAdds = take(LATE_ADDS);
		long lateMax = take(LATE_MAX);
		long hits = take(CACHE_HITS);
		long misses = take(CACHE_MISSES);
		long buildNanos = take(BUILD_NANOS);
		long latePasses = take(LATE_PASSES);
		long lateNanos = take(LATE_PASS_NANOS);
		long lateQuads = take(LATE_PASS_QUADS);
		long refreshes = take(CONTENT_REFRESHES);
		long refreshNanos = take(CONTENT_REFRESH_NANOS);
		long tilesScanned = take(CONTENT_TILES_SCANNED);
		long rebuilds = take(CONTENT_REBUILDS);
		long contentRenders = take(CONTENT_RENDERS);
		long contentNanos = take(CONTENT_RENDER_NANOS);
		long attempts = take(CONTENT_ATTEMPTS);
		long drawn = take(CONTENT_DRAWN);
		long gelQuads = take(GEL_QUADS);
		long streaks = take(STREAK_SPAWNED);

		long gcCount = gcCount();
		long gcMillis = gcMillis();
		// Clamped to zero so a total lower than the stored baseline never logs a negative delta.
		long gcCountDelta = Math.max(0L, gcCount - lastGcCount);
		long gcMillisDelta = Math.max(0L, gcMillis - lastGcMillis);
		lastGcCount = gcCount;
		lastGcMillis = gcMillis;

		// Without fill or end tile entities the window is closed silently; the counters and GC
		// baselines were already reset above.
		if (fills + ends == 0) {
			finishWindow(now);
			return;
		}

		Runtime runtime = Runtime.getRuntime();
		long used = runtime.totalMemory() - runtime.freeMemory();
		long committed = runtime.totalMemory();
		long maximum = runtime.maxMemory();
		double seconds = interval / 1_000_000_000.0;

		// Each x/y pair of timings is the average then the maximum; averageMillis gives 0 when the
		// count is zero.
		LOGGER.info(String.format(Locale.ROOT,
				"[tube-perf] %.1fs fps=%.1f frames=%d frame=%.2f/%.2fms serverTicks=%d server=%.2f/%.2fms GC=%d/%dms heap=%d/%d/%dMiB",
				seconds, frames / seconds, frames, averageMillis(frameNanos, frames), millis(frameMax),
				serverTicks, averageMillis(serverNanos, serverTicks), millis(serverMax), gcCountDelta, gcMillisDelta,
				mib(used), mib(committed), mib(maximum)));
		LOGGER.info(String.format(Locale.ROOT,
				"[tube-perf] world loadedTE=%d census=%.2fms fills=%d ends=%d(grates=%d running=%d nodes=%d) partnerRefs=%d masks=%d",
				world.field_147482_g.size(), millis(censusNanos), fills, ends, grates, running, nodes, partnerReferences,
				TubeShapes.diagnosticMaskCacheSize()));
		// Per-frame tube time divides the summed milliseconds by the frame count and logs 0.0 when
		// no frame completed.
		LOGGER.info(String.format(Locale.ROOT,
				"[tube-perf] render calls=%d segments=%d cpu=%.2fms (%.3fms/frame) light=%d quads=%d+%d cache=%d %.1fMiB hit/miss=%d/%d build=%.2fms",
				renderCalls, segments, millis(tubeNanos), frames == 0 ? 0.0 : millis(tubeNanos) / frames,
				lightSamples, cutoutQuads, glassQuads, VacuumTubeSegmentRenderer.diagnosticCacheSize(),
				VacuumTubeSegmentRenderer.diagnosticCacheBytes() / 1048576.0, hits, misses, millis(buildNanos)));
		LOGGER.info(String.format(Locale.ROOT,
				"[tube-perf] glass lateNow/max/adds=%d/%d/%d passes=%d quads=%d cpu=%.2fms; contents streams=%d standIns=%d render=%d/%.2fms attempts/drawn=%d/%d gelQuads=%d refresh=%d/%.2fms scanned=%d rebuilt=%d streaks=%d",
				VacuumTubeSegmentRenderer.diagnosticLateSize(), lateMax, lateAdds, latePasses, lateQuads, millis(lateNanos),
				ClientTubeContents.diagnosticStreamCount(), ClientTubeContents.diagnosticStandInCount(),
				contentRenders, millis(contentNanos), attempts, drawn, gelQuads, refreshes, millis(refreshNanos),
				tilesScanned, rebuilds, streaks));
		finishWindow(now);
	}

	/**
	 * Starts a fresh window: empties counters, takes new GC baselines and clears the start stamps,
	 * so an END already in flight is ignored rather than measured from an old START.
	 */
	private static void reset(long now) {
		clearCounters();
		reportWindowStarted = now;
		nextReport = now + REPORT_EVERY;
		lastGcCount = gcCount();
		lastGcMillis = gcMillis();
		renderStarted = 0L;
		serverStarted = 0L;
	}

	/**
	 * Counters are not touched here because report has already drained them.
	 */
	private static void finishWindow(long now) {
		reportWindowStarted = now;
		nextReport = now + REPORT_EVERY;
	}

	private static void clearCounters() {
		take(FRAMES);
		take(FRAME_NANOS);
		take(FRAME_MAX_NANOS);
		take(SERVER_TICKS);
		take(SERVER_NANOS);
		take(SERVER_MAX_NANOS);
		take(TUBE_RENDER_CALLS);
		take(TUBE_RENDER_NANOS);
		take(SEGMENTS);
		take(LIGHT_SAMPLES);
		take(CUTOUT_QUADS);
		take(GLASS_QUADS);
		take(LATE_ADDS);
		take(LATE_MAX);
		take(CACHE_HITS);
		take(CACHE_MISSES);
		take(BUILD_NANOS);
		take(LATE_PASSES);
		take(LATE_PASS_NANOS);
		take(LATE_PASS_QUADS);
		take(CONTENT_REFRESHES);
		take(CONTENT_REFRESH_NANOS);
		take(CONTENT_TILES_SCANNED);
		take(CONTENT_REBUILDS);
		take(CONTENT_RENDERS);
		take(CONTENT_RENDER_NANOS);
		take(CONTENT_ATTEMPTS);
		take(CONTENT_DRAWN);
		take(GEL_QUADS);
		take(STREAK_SPAWNED);
	}

	/**
	 * getAndSet reads and zeroes in one atomic step, so an add racing with report lands in either
	 * this window or the next instead of being lost.
	 */
	private static long take(AtomicLong counter) {
		return counter.getAndSet(0L);
	}

	/**
	 * Compare-and-set loop that stops once value is not larger than the stored maximum or the swap
	 * succeeds; with 3 stored and 5 offered it writes 5, but if another thread stored 7 first the
	 * swap fails, 7 is reread and the loop ends.
	 */
	private static void keepMax(AtomicLong counter, long value) {
		for (long had = counter.get(); value > had && !counter.compareAndSet(had, value); had = counter.get()) {
		}
	}

	/**
	 * For example 800,000,000 ns over 50 ticks gives 16.0 ms.
	 */
	private static double averageMillis(long nanos, long count) {
		return count == 0L ? 0.0 : (double) nanos / (double) count / 1_000_000.0;
	}

	private static double millis(long nanos) {
		return nanos / 1_000_000.0;
	}

	/**
	 * Integer division truncates, so 1,572,864 bytes gives 1 MiB.
	 */
	private static long mib(long bytes) {
		return bytes / 1048576L;
	}

	private static long gcCount() {
		long total = 0L;
		for (GarbageCollectorMXBean bean : ManagementFactory.getGarbageCollectorMXBeans()) {
			// The bean reports -1 when the count is undefined, so negative values are skipped
			// rather than added to the total.
			if (bean.getCollectionCount() >= 0L) {
				total += bean.getCollectionCount();
			}
		}
		return total;
	}

	private static long gcMillis() {
		long total = 0L;
		for (GarbageCollectorMXBean bean : ManagementFactory.getGarbageCollectorMXBeans()) {
			// Same rule for the accumulated collection time, which is in milliseconds.
			if (bean.getCollectionTime() >= 0L) {
				total += bean.getCollectionTime();
			}
		}
		return total;
	}
}
