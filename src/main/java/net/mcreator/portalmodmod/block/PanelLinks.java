/*
 * Keeps a static two-level map from a dimension's registry key, to a panel origin, to the
 * indicator positions linked to that origin. link and unlink add and remove entries, while
 * isLinked and isPowered answer panel queries. A world unload event drops the whole map for that
 * dimension. Each method that takes a World returns early, or answers false, when
 * world.field_72995_K is true.
 */
package net.mcreator.portalmodmod.block;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.block.BlockState;
import net.minecraft.util.RegistryKey;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.event.world.WorldEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Side table of "panel -> indicators driving it" (origin-keyed), kept per dimension and
 * not saved. It is rebuilt each world load as indicators re-register themselves via
 * their tile entity's onLoad, and updated whenever an indicator re-links.
 */
@Mod.EventBusSubscriber(modid = "portalmod_mod")
public final class PanelLinks {
	private static final Map<RegistryKey<World>, Map<BlockPos, Set<BlockPos>>> BY_PANEL = new ConcurrentHashMap<>();

	private PanelLinks() {
	}

	public static void link(World world, BlockPos indicatorPos, Collection<BlockPos> panels) {
		// An empty collection returns before computeIfAbsent, so no empty dimension map is created
		// for it.
		if (world == null || world.field_72995_K || panels.isEmpty())
			return;
		Map<BlockPos, Set<BlockPos>> byPanel = BY_PANEL.computeIfAbsent(world.func_234923_W_(), $ -> new ConcurrentHashMap<>());
		for (BlockPos panel : panels)
			byPanel.computeIfAbsent(panel.func_185334_h(), $ -> new LinkedHashSet<>())
					.add(indicatorPos.func_185334_h());
	}

	public static void unlink(World world, BlockPos indicatorPos, Collection<BlockPos> panels) {
		if (world == null || world.field_72995_K)
			return;
		Map<BlockPos, Set<BlockPos>> byPanel = BY_PANEL.get(world.func_234923_W_());
		if (byPanel == null)
			return;
		for (BlockPos panel : panels) {
			Set<BlockPos> indicators = byPanel.get(panel);
			if (indicators == null)
				continue;
			indicators.remove(indicatorPos);
			// Emptied sets are removed so that isLinked, which only checks for the key, turns
			// false once the last indicator unlinks.
			if (indicators.isEmpty())
				byPanel.remove(panel);
		}
	}

	public static boolean isLinked(World world, BlockPos panelOrigin) {
		if (world == null || world.field_72995_K)
			return false;
		Map<BlockPos, Set<BlockPos>> byPanel = BY_PANEL.get(world.func_234923_W_());
		return byPanel != null && byPanel.containsKey(panelOrigin);
	}

	public static boolean isPowered(World world, BlockPos panelOrigin) {
		if (world == null || world.field_72995_K)
			return false;
		Map<BlockPos, Set<BlockPos>> byPanel = BY_PANEL.get(world.func_234923_W_());
		if (byPanel == null)
			return false;

		Set<BlockPos> indicators = byPanel.get(panelOrigin);
		if (indicators == null)
			return false;

		// Scans the whole set instead of stopping at the first driving indicator, so stale entries
		// are pruned in one pass. Example: A driving, B now stone and C in an unloaded area gives
		// true, removes B and keeps C.
		boolean powered = false;
		Iterator<BlockPos> it = indicators.iterator();
		while (it.hasNext()) {
			BlockPos indicatorPos = it.next();
			// Indicators at positions failing func_175667_e are neither counted nor removed, since
			// their state cannot be checked.
			if (!world.func_175667_e(indicatorPos))
				continue;

			BlockState state = world.func_180495_p(indicatorPos);
			if (!(state.func_177230_c() instanceof PanelLinkageIndicatorBlock)) {
				it.remove();
				continue;
			}

			if (PanelLinkageIndicatorBlock.isDriving(state))
				powered = true;
		}

		// Pruning can empty the set, which is then dropped for the same reason as in unlink.
		if (indicators.isEmpty())
			byPanel.remove(panelOrigin);
		return powered;
	}

	@SubscribeEvent
	public static void onWorldUnload(WorldEvent.Unload event) {
		// The event's world is checked with instanceof before the cast, and only that dimension's
		// map is dropped.
		if (event.getWorld() instanceof World)
			forget((World) event.getWorld());
	}

	private static void forget(World world) {
		if (world == null || world.field_72995_K)
			return;
		BY_PANEL.remove(world.func_234923_W_());
	}
}
