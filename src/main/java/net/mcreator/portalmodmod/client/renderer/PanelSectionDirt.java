/*
 * Tracks which 16-block sections have changed, so cached render data can tell when to rebuild.
 * Each mark gives a section the next number from a shared counter and records the current world
 * tick. Queries then scan every section a box touches and return the newest generation or tick
 * found. markAll wipes both maps and bumps the epoch. A model bake calls it through the nested
 * subscriber. Every public entry point synchronizes on the class, so the maps and counters are
 * only touched under that one lock.
 */
package net.mcreator.portalmodmod.client.renderer;

import it.unimi.dsi.fastutil.longs.Long2IntOpenHashMap;
import it.unimi.dsi.fastutil.longs.Long2LongOpenHashMap;

import net.minecraft.client.Minecraft;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ModelBakeEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

public final class PanelSectionDirt {
    /**
     * Shifting right by this floors toward negative infinity, so block 15 is section 0, block 16
     * is section 1 and block -1 is section -1.
     */
    private static final int LOG_BITS = 4;

    /**
     * An absent key reads as fastutil's default of 0. That is below any stored mark, because
     * generation is pre-incremented from 0.
     */
    private static final Long2IntOpenHashMap GENERATIONS = new Long2IntOpenHashMap();
    private static final Long2LongOpenHashMap TICKS = new Long2LongOpenHashMap();
    private static int generation = 0;
    private static int epoch = 0;
    private static long epochTick = Long.MIN_VALUE;

    private PanelSectionDirt() {
    }

    static {
        // Unmarked sections read as MIN_VALUE, so they never win the Math.max in latestMarkTick.
        TICKS.defaultReturnValue(Long.MIN_VALUE);
    }

    public static synchronized void mark(int x, int y, int z) {
        long key = key(x, y, z);
        // Pre-incrementing makes the first mark 1 and each later mark strictly larger, so a bigger
        // result from generationWithin means something in range was marked since.
        GENERATIONS.put(key, ++generation);
        TICKS.put(key, currentTick());
    }

    public static synchronized void markAll() {
        // generation itself is not reset, so marks after this still exceed any earlier value.
        // Queries return 0 until a section is marked again, which is why the epoch changes as
        // well.
        GENERATIONS.clear();
        TICKS.clear();
        ++epoch;
        epochTick = currentTick();
    }

    public static synchronized int epoch() {
        return epoch;
    }

    public static synchronized int generationWithin(AxisAlignedBB area) {
        // Each corner is floored before shifting, so a box whose max x is exactly 16.0 still
        // covers section 1.
        return generationWithin(
                MathHelper.func_76128_c(area.field_72340_a),
                MathHelper.func_76128_c(area.field_72338_b),
                MathHelper.func_76128_c(area.field_72339_c),
                MathHelper.func_76128_c(area.field_72336_d),
                MathHelper.func_76128_c(area.field_72337_e),
                MathHelper.func_76128_c(area.field_72334_f));
    }

    /**
     * Example: pos (20, 64, -3) with reach 2 spans x 18..22, y 62..66 and z -5..-1, which are
     * sections x 1, y 3..4 and z -1.
     */
    public static synchronized int generationAround(BlockPos pos, int reach) {
        return generationWithin(
                pos.func_177958_n() - reach,
                pos.func_177956_o() - reach,
                pos.func_177952_p() - reach,
                pos.func_177958_n() + reach,
                pos.func_177956_o() + reach,
                pos.func_177952_p() + reach);
    }

    public static synchronized long latestMarkTick(AxisAlignedBB area) {
        // Starting from epochTick means the result is never older than the last markAll, even when
        // no section in the box was marked.
        long latest = epochTick;
        for (int x = MathHelper.func_76128_c(area.field_72340_a) >> LOG_BITS, max = MathHelper.func_76128_c(area.field_72336_d) >> LOG_BITS; x <= max; ++x)
            for (int y = MathHelper.func_76128_c(area.field_72338_b) >> LOG_BITS, maxY = MathHelper.func_76128_c(area.field_72337_e) >> LOG_BITS; y <= maxY; ++y)
                for (int z = MathHelper.func_76128_c(area.field_72339_c) >> LOG_BITS, maxZ = MathHelper.func_76128_c(area.field_72334_f) >> LOG_BITS; z <= maxZ; ++z)
                    latest = Math.max(latest, TICKS.get(key(x, y, z)));
        return latest;
    }

    private static int generationWithin(int minX, int minY, int minZ, int maxX, int maxY, int maxZ) {
        // Stays 0 when no section in range has been marked since the last clear.
        int newest = 0;
        for (int x = minX >> LOG_BITS, max = maxX >> LOG_BITS; x <= max; ++x)
            for (int y = minY >> LOG_BITS, lastY = maxY >> LOG_BITS; y <= lastY; ++y)
                for (int z = minZ >> LOG_BITS, lastZ = maxZ >> LOG_BITS; z <= lastZ; ++z)
                    newest = Math.max(newest, GENERATIONS.get(key(x, y, z)));
        return newest;
    }

    private static long currentTick() {
        World world = Minecraft.func_71410_x().field_71441_e;
        // With no world loaded this yields MIN_VALUE, the same value an unmarked section reads as.
        return world == null ? Long.MIN_VALUE : world.func_82737_E();
    }

    // packs section coordinates into one long: 22 bits of x, 20 bits of y, 22 bits of z
    private static long key(int x, int y, int z) {
        // The masks keep the two's-complement low bits, so x = -1 packs as 0x3fffff in the top
        // field. Section coordinates that differ by a multiple of 2^22 (2^20 for y) share a key.
        return
                ((x & 0x3fffffL) << 42) |
                ((y & 0xfffffL) << 22) |
                (z & 0x3fffffL);
    }

    @Mod.EventBusSubscriber(modid = "portalmod_mod", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static final class Reloads {
        private Reloads() {
        }

        @SubscribeEvent
        public static void onModelBake(ModelBakeEvent event) {
            // After a model bake, every query compares against a new epoch and epochTick.
            markAll();
        }
    }
}
