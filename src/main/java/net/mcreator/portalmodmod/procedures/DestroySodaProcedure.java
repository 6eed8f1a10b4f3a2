/*
 * Removes the upper machine block above the given position when it is one of the known top
 * variants.
 */
package net.mcreator.portalmodmod.procedures;

import net.mcreator.portalmodmod.init.PortalmodModModBlocks;
import net.minecraft.block.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IWorld;

public class DestroySodaProcedure {
	public static void execute(IWorld world, double x, double y, double z) {
		// Removes the upper half of a two-block machine that sits directly above the given
		// position, using flag 3 so neighbours are notified and clients see the change. Each of
		// the six flavour variants is accepted in both its unpowered and its powered form, so the
		// top is cleared whatever its current power state. Any other block above is left in place,
		// so nothing unrelated above the position is destroyed. All six branches perform the same
		// air placement. They differ only in which pair of block types they accept.
		if (world.func_180495_p(new BlockPos(x, (y + 1), z)).func_177230_c() == PortalmodModModBlocks.CITRAINIUM_MACHINE_TOP.get()
				|| world.func_180495_p(new BlockPos(x, (y + 1), z)).func_177230_c() == PortalmodModModBlocks.CITRANIUM_MACHINE_TOP_POWERED.get()) {
			world.func_180501_a(new BlockPos(x, (y + 1), z), Blocks.field_150350_a.func_176223_P(), 3);
		} else if (world.func_180495_p(new BlockPos(x, (y + 1), z)).func_177230_c() == PortalmodModModBlocks.CITRANIUM_MACHINE_TOP_DIET.get()
				|| world.func_180495_p(new BlockPos(x, (y + 1), z)).func_177230_c() == PortalmodModModBlocks.CITRANIUM_MACHINE_TOP_DIET_POWERED.get()) {
			world.func_180501_a(new BlockPos(x, (y + 1), z), Blocks.field_150350_a.func_176223_P(), 3);
		} else if (world.func_180495_p(new BlockPos(x, (y + 1), z)).func_177230_c() == PortalmodModModBlocks.CITRANIUM_MACHINE_TOP_CHERRY.get()
				|| world.func_180495_p(new BlockPos(x, (y + 1), z)).func_177230_c() == PortalmodModModBlocks.CITRANIUM_MACHINE_TOP_CHERRY_POWERED.get()) {
			world.func_180501_a(new BlockPos(x, (y + 1), z), Blocks.field_150350_a.func_176223_P(), 3);
		} else if (world.func_180495_p(new BlockPos(x, (y + 1), z)).func_177230_c() == PortalmodModModBlocks.CITRANIUM_MACHINE_TOP_CLASSIC.get()
				|| world.func_180495_p(new BlockPos(x, (y + 1), z)).func_177230_c() == PortalmodModModBlocks.CITRANIUM_MACHINE_TOP_CLASSIC_POWERED.get()) {
			world.func_180501_a(new BlockPos(x, (y + 1), z), Blocks.field_150350_a.func_176223_P(), 3);
		} else if (world.func_180495_p(new BlockPos(x, (y + 1), z)).func_177230_c() == PortalmodModModBlocks.CITRANIUM_MACHINE_TOP_BLAST.get()
				|| world.func_180495_p(new BlockPos(x, (y + 1), z)).func_177230_c() == PortalmodModModBlocks.CITRANIUM_MACHINE_TOP_BLAST_POWERED.get()) {
			world.func_180501_a(new BlockPos(x, (y + 1), z), Blocks.field_150350_a.func_176223_P(), 3);
		} else if (world.func_180495_p(new BlockPos(x, (y + 1), z)).func_177230_c() == PortalmodModModBlocks.CITRANIUM_MACHINE_TOP_LEMON_LIME.get()
				|| world.func_180495_p(new BlockPos(x, (y + 1), z)).func_177230_c() == PortalmodModModBlocks.CITRANIUM_MACHINE_TOP_LEMON_LIME_POWERED.get()) {
			// The lemon-lime pair is the last check, so any block above that is not one of the
			// twelve listed types remains.
			world.func_180501_a(new BlockPos(x, (y + 1), z), Blocks.field_150350_a.func_176223_P(), 3);
		}
	}
}
