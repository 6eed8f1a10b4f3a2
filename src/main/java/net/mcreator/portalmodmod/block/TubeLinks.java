package net.mcreator.portalmodmod.block;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.util.RegistryKey;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.event.world.WorldEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * A server-side index of which tube ends are bound to which, per world, so partners are looked up in memory.
 * Everything for a world is dropped when it unloads.
 */
@Mod.EventBusSubscriber(modid = "portalmod_mod")
public final class TubeLinks {
    /** World -> end position -> the ends bound to it. */
    private static final Map<RegistryKey<World>, Map<BlockPos, Set<BlockPos>>> BY_END = new ConcurrentHashMap<>();

    private TubeLinks() {}

    public static void link(World world, BlockPos endA, BlockPos endB) {
        // Client worlds never get entries, because every mutator and reader returns early on them.
        if (world == null || world.field_72995_K) return;
        Map<BlockPos, Set<BlockPos>> byEnd = BY_END.computeIfAbsent(world.func_234923_W_(), d -> new ConcurrentHashMap<>());
        // The binding is recorded both ways so that either end finds the other. The sets keep
        // partners in the order they were bound.
        byEnd.computeIfAbsent(endA.func_185334_h(), d -> new LinkedHashSet<>()).add(endB.func_185334_h());
        byEnd.computeIfAbsent(endB.func_185334_h(), d -> new LinkedHashSet<>()).add(endA.func_185334_h());
    }

    public static void unlink(World world, BlockPos endA, BlockPos endB) {
        if (world == null || world.field_72995_K) return;
        Map<BlockPos, Set<BlockPos>> byEnd = BY_END.get(world.func_234923_W_());
        if (byEnd == null) return;
        drop(byEnd, endA, endB);
        drop(byEnd, endB, endA);
    }

    private static void drop(Map<BlockPos, Set<BlockPos>> byEnd, BlockPos from, BlockPos to) {
        Set<BlockPos> set = byEnd.get(from);
        if (set == null) return;
        set.remove(to);
        // Empty sets are removed, so an end with no partners has no entry and partnersOf returns
        // the shared empty set.
        if (set.isEmpty()) byEnd.remove(from);
    }

    /** Drops one end's entry, leaving its partners' entries as they are. */
    public static void unload(World world, BlockPos base) {
        if (world == null || world.field_72995_K) return;
        Map<BlockPos, Set<BlockPos>> byEnd = BY_END.get(world.func_234923_W_());
        // Partners keep their reference to base, so base still appears in their partnersOf until
        // unlink or forget.
        if (byEnd != null) byEnd.remove(base);
    }

    /** Drops an end's entry and removes the end from each of its partners' entries. */
    public static void forget(World world, BlockPos hub) {
        if (world == null || world.field_72995_K) return;
        Map<BlockPos, Set<BlockPos>> byEnd = BY_END.get(world.func_234923_W_());
        if (byEnd == null) return;
        // Hub's entry is removed before the loop. Because of that, a self-link's drop finds
        // nothing, and the loop edits only the partners' sets, never the one it iterates.
        Set<BlockPos> partners = byEnd.remove(hub);
        if (partners == null) return;
        for (BlockPos partner : partners) drop(byEnd, partner, hub);
    }

    /** The ends bound to {@code base}, read-only; empty on the client or when none are known. */
    public static Set<BlockPos> partnersOf(World world, BlockPos base) {
        if (world == null || world.field_72995_K) return Collections.emptySet();
        Map<BlockPos, Set<BlockPos>> byEnd = BY_END.get(world.func_234923_W_());
        if (byEnd == null) return Collections.emptySet();
        Set<BlockPos> own = byEnd.get(base);
        // This is a read-only view, not a copy, so later link and unlink calls show through it.
        return own == null ? Collections.emptySet() : Collections.unmodifiableSet(own);
    }

    /** Drops everything for a server world being unloaded. */
    @SubscribeEvent
    public static void onWorldUnload(WorldEvent.Unload event) {
        if (event.getWorld() instanceof World && !((World)event.getWorld()).field_72995_K) {
            // Entries are keyed by the world's registry key, so a world loaded again later starts
            // empty.
            BY_END.remove(((World)event.getWorld()).func_234923_W_());
        }
    }
}
