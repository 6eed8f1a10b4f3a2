/*
 * Replaces the block directly above the given position with air, whatever it is, and notifies
 * neighbours and clients through flag 3.
 */
package net.mcreator.portalmodmod.procedures;

import net.minecraft.block.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IWorld;

public class DestroyScreenProcedure {
	public static void execute(IWorld world, double x, double y, double z) {
		world.func_180501_a(new BlockPos(x, (y + 1), z), Blocks.field_150350_a.func_176223_P(), 3);
	}
}
