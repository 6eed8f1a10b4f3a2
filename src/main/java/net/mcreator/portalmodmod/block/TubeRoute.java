package net.mcreator.portalmodmod.block;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Deque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.block.BlockState;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * Routing over the vacuum-tube graph: breadth-first searches over
 * {@link TubeLinks#partnersOf} between intake and exhaust ends.
 *
 * <p>Every method reports "no path" as null rather than throwing, including
 * when the world is missing or client-side.
 */
public final class TubeRoute {

	/** Upper bound on the number of tube ends a search may visit. */
	public static final int MAX_ENDS = 128;

	private TubeRoute() {}

	/** A grate in EXHAUST mode, or otherwise a dropper end. */
	private static boolean isExhaust(World world, BlockPos pos) {
		BlockState state = world.func_180495_p(pos);
		// A grate in INTAKE mode is not an exhaust; the dropper check applies only to blocks that
		// are not grates.
		if (state.func_177230_c() instanceof VacuumGrateBlock)
			return state.func_177229_b(VacuumGrateBlock.MODE) == VacuumGrateMode.EXHAUST;
		return TubeEnds.isDropper(world, pos);
	}

	/**
	 * Finds the nearest exhaust reachable from {@code intake} and returns the
	 * tube-end path from the intake to it (both endpoints included).
	 *
	 * @return the path, or null when nothing is reachable or on the client.
	 */
	@Nullable
	public static List<BlockPos> toExhaust(World world, BlockPos intake) {
		if (world == null || world.field_72995_K)
			return null;
		return walk(intake, world::func_175667_e,
				pos -> TubeLinks.partnersOf(world, pos), pos -> isExhaust(world, pos));
	}

	/**
	 * Breadth-first search from {@code from} to the nearest other position
	 * matching {@code found}, stepping only onto loaded positions and visiting
	 * at most {@link #MAX_ENDS} ends.
	 *
	 * <p>The world is reached only through {@code loaded} and {@code partners},
	 * so the search also runs on plain graphs.
	 *
	 * @return the path from {@code from} to the match, or null when none is found.
	 */
	@Nullable
	public static List<BlockPos> walk(BlockPos from, Predicate<BlockPos> loaded,
			Function<BlockPos, Iterable<BlockPos>> partners, Predicate<BlockPos> found) {
		Map<BlockPos, BlockPos> came = new HashMap<>();
		Set<BlockPos> seen = new HashSet<>();
		Deque<BlockPos> queue = new ArrayDeque<>();
		seen.add(from);
		queue.add(from);

		// The limit counts every position marked seen, including unloaded ones that were skipped.
		// The search stops once 129 are recorded, even with ends still queued.
		while (!queue.isEmpty() && seen.size() <= MAX_ENDS) {
			BlockPos pos = queue.poll();

			// The start never matches itself, so searching from an exhaust finds a different one.
			if (!pos.equals(from) && found.test(pos))
				return trace(came, from, pos);

			for (BlockPos next : partners.apply(pos)) {
				// Marking seen before the loaded check means an unloaded partner uses up a slot
				// and is never retried.
				if (!seen.add(next) || !loaded.test(next))
					continue;
				// Each end records the end it was first reached from; breadth-first order makes
				// the traced path one of fewest steps.
				came.put(next, pos);
				queue.add(next);
			}
		}
		return null;
	}

	/** The given position itself if it is an intake, otherwise the nearest
	 *  intake reachable from it; null when there is none or on the client. */
	@Nullable
	public static BlockPos intakeFor(World world, BlockPos exhaust) {
		if (world == null || world.field_72995_K)
			return null;
		if (isIntake(world, exhaust))
			return exhaust;
		List<BlockPos> route = walk(exhaust, world::func_175667_e,
				pos -> TubeLinks.partnersOf(world, pos), pos -> isIntake(world, pos));
		// The last element of the route is the intake that was found.
		return route == null ? null : route.get(route.size() - 1);
	}

	/** The nearest running intake found by searching from the route's first end
	 *  without stepping back onto its second end. Null for routes shorter than
	 *  two ends, when none is found, or on the client. */
	@Nullable
	public static BlockPos liveIntakeBehind(World world, List<BlockPos> route) {
		if (world == null || world.field_72995_K || route == null || route.size() < 2)
			return null;
		// Blocking the second end makes this search look backwards along the route. The first end
		// itself is returned if it is a running intake.
		List<BlockPos> back = search(route.get(0), route.get(1), world::func_175667_e,
				pos -> TubeLinks.partnersOf(world, pos), pos -> isLiveIntake(world, pos));
		return back == null ? null : back.get(back.size() - 1);
	}

	/** Route to an exhaust through the segment between the two given ends, in
	 *  whichever direction works; null when neither does or on the client. */
	@Nullable
	public static List<BlockPos> fromSegment(World world, BlockPos selected, BlockPos nextEnd) {
		if (world == null || world.field_72995_K)
			return null;
		return outOf(selected, nextEnd, world::func_175667_e,
				pos -> TubeLinks.partnersOf(world, pos), pos -> isExhaust(world, pos),
				pos -> isLiveIntake(world, pos));
	}

	/** The shorter of the two directed routes through the segment; when only
	 *  one exists it is returned, when none exists null. */
	@Nullable
	public static List<BlockPos> outOf(BlockPos selected, BlockPos nextEnd,
			Predicate<BlockPos> loaded, Function<BlockPos, Iterable<BlockPos>> partners,
			Predicate<BlockPos> exhaust, Predicate<BlockPos> liveIntake) {
		List<BlockPos> forward = downstream(selected, nextEnd, loaded, partners, exhaust, liveIntake);
		List<BlockPos> backward = downstream(nextEnd, selected, loaded, partners, exhaust, liveIntake);
		if (backward == null)
			return forward;
		if (forward == null)
			return backward;
		// On equal length the forward route wins.
		return backward.size() < forward.size() ? backward : forward;
	}

	/** Route starting at {@code selected} and continuing through {@code nextEnd}
	 *  to an exhaust; only valid when a live intake is reachable behind
	 *  {@code selected}. */
	@Nullable
	private static List<BlockPos> downstream(BlockPos selected, BlockPos nextEnd,
			Predicate<BlockPos> loaded, Function<BlockPos, Iterable<BlockPos>> partners,
			Predicate<BlockPos> exhaust, Predicate<BlockPos> liveIntake) {
		// The tail starts at nextEnd and is just that end when it is itself an exhaust.
		List<BlockPos> tail = search(nextEnd, selected, loaded, partners, exhaust);
		if (tail == null)
			return null;
		// A running intake must be reachable from selected without first stepping onto nextEnd;
		// selected itself may be that intake.
		if (search(selected, nextEnd, loaded, partners, liveIntake) == null)
			return null;
		List<BlockPos> out = new ArrayList<>(tail.size() + 1);
		out.add(selected);
		out.addAll(tail);
		return out;
	}

	/** Like {@link #walk}, except the start itself may match and the first step
	 *  may not go to {@code blocked}. */
	@Nullable
	private static List<BlockPos> search(BlockPos start, BlockPos blocked, Predicate<BlockPos> loaded,
			Function<BlockPos, Iterable<BlockPos>> partners, Predicate<BlockPos> found) {
		// Unlike walk, an unloaded start gives null.
		if (!loaded.test(start))
			return null;
		if (found.test(start)) {
			List<BlockPos> self = new ArrayList<>(1);
			self.add(start);
			return self;
		}
		// Only the start's own partners lose blocked; later steps may still reach it by another
		// way round.
		return walk(start, loaded, pos -> {
			Iterable<BlockPos> links = partners.apply(pos);
			return pos.equals(start) ? without(links, blocked) : links;
		}, found);
	}

	private static List<BlockPos> without(Iterable<BlockPos> links, BlockPos forbidden) {
		List<BlockPos> kept = new ArrayList<>();
		for (BlockPos link : links) {
			if (!link.equals(forbidden))
				kept.add(link);
		}
		return kept;
	}

	/** A grate in INTAKE mode. */
	private static boolean isIntake(World world, BlockPos pos) {
		BlockState state = world.func_180495_p(pos);
		return state.func_177230_c() instanceof VacuumGrateBlock
				&& state.func_177229_b(VacuumGrateBlock.MODE) == VacuumGrateMode.INTAKE;
	}

	/** An intake grate whose tile entity is currently running. */
	private static boolean isLiveIntake(World world, BlockPos pos) {
		BlockState state = world.func_180495_p(pos);
		if (!(state.func_177230_c() instanceof VacuumGrateBlock)
				|| state.func_177229_b(VacuumGrateBlock.MODE) != VacuumGrateMode.INTAKE)
			return false;
		TileEntity be = world.func_175625_s(pos);
		return be instanceof VacuumGrateTileEntity && ((VacuumGrateTileEntity) be).isRunning();
	}

	/** Follows {@code came} back from {@code end} to {@code from} and returns
	 *  the path in forward order. */
	private static List<BlockPos> trace(Map<BlockPos, BlockPos> came, BlockPos from, BlockPos end) {
		List<BlockPos> reversed = new ArrayList<>();
		BlockPos pos = end;
		// Every position except from has an entry in came, so the loop ends at from.
		while (pos != null && !pos.equals(from)) {
			reversed.add(pos);
			pos = came.get(pos);
		}
		reversed.add(from);
		Collections.reverse(reversed);
		return reversed;
	}

	/**
	 * @return true only when both ends are loaded and still linked to each other.
	 */
	public static boolean stillJoined(World world, BlockPos endpoint, BlockPos neighbour) {
		if (world == null || !world.func_175667_e(endpoint) || !world.func_175667_e(neighbour))
			return false;
		// Only the endpoint's partner list is consulted.
		return TubeLinks.partnersOf(world, endpoint).contains(neighbour);
	}
}
