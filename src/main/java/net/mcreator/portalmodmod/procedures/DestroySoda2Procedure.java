/*
 * Removes the lower half of a two-block machine when it sits directly below the given position.
 * Six bottom variants are tested in order. A match is replaced with air using flag 3, so
 * neighbours are notified and clients are updated. A block below that is none of the six is kept,
 * which stops this from clearing unrelated blocks under the position.
 */
package net.mcreator.portalmodmod.procedures;

import net.mcreator.portalmodmod.init.PortalmodModModBlocks;
import net.minecraft.block.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IWorld;

public class DestroySoda2Procedure {
	public static void execute(IWorld world, double x, double y, double z) {
		// Each branch reads the block below again. BlockPos floors y - 1, so y = 64.0 checks block
		// 63, and y = 64.5 also checks block 63.
		if (world.func_180495_p(new BlockPos(x, (y - 1), z)).func_177230_c() == PortalmodModModBlocks.CITRAINIUM_MACHINE_BOTTOM.get()) {
			// Every matching branch does the same removal. The separate branches only decide
			// whether the block below qualifies.
			world.func_180501_a(new BlockPos(x, (y - 1), z), Blocks.field_150350_a.func_176223_P(), 3);
		} else if (world.func_180495_p(new BlockPos(x, (y - 1), z)).func_177230_c() == PortalmodModModBlocks.CITRANIUM_MACHINE_BOTTOM_DIET.get()) {
			world.func_180501_a(new BlockPos(x, (y - 1), z), Blocks.field_150350_a.func_176223_P(), 3);
		} else if (world.func_180495_p(new BlockPos(x, (y - 1), z)).func_177230_c() == PortalmodModModBlocks.CITRANIUM_MACHINE_BOTTOM_CHERRY.get()) {
			world.func_180501_a(new BlockPos(x, (y - 1), z), Blocks.field_150350_a.func_176223_P(), 3);
		} else if (world.func_180495_p(new BlockPos(x, (y - 1), z)).func_177230_c() == PortalmodModModBlocks.CITRANIUM_MACHINE_BOTTOM_CLASSIC.get()) {
			world.func_180501_a(new BlockPos(x, (y - 1), z), Blocks.field_150350_a.func_176223_P(), 3);
		} else if (world.func_180495_p(new BlockPos(x, (y - 1), z)).func_177230_c() == PortalmodModModBlocks.CITRANIUM_MACHINE_BOTTOM_BLAST.get()) {
			world.func_180501_a(new BlockPos(x, (y - 1), z), Blocks.field_150350_a.func_176223_P(), 3);
		} else if (world.func_180495_p(new BlockPos(x, (y - 1), z)).func_177230_c() == PortalmodModModBlocks.CITRANIUM_MACHINE_BOTTOM_LEMON_LINE.get()) {
			world.func_180501_a(new BlockPos(x, (y - 1), z), Blocks.field_150350_a.func_176223_P(), 3);
		}
	}
}
