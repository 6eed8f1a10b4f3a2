/*
 * Replaces the block at the given coordinates with the broken monitor top's default state,
 * carrying over each property whose name both blocks share.
 */
package net.mcreator.portalmodmod.procedures;

import java.util.Map;

import net.mcreator.portalmodmod.init.PortalmodModModBlocks;
import net.minecraft.block.BlockState;
import net.minecraft.state.Property;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IWorld;

public class TopPrimateBrainProcedure {

	public static void execute(IWorld world, double x, double y, double z) {
		BlockPos blockPos = new BlockPos(x, y, z);
		BlockState targetState = PortalmodModModBlocks.WHEATLEY_MONITOR_1_TOP_BROKE.get().func_176223_P();
		BlockState currentState = world.func_180495_p(blockPos);

		// Copy every property shared with the current block onto the replacement state
		for (Map.Entry<Property<?>, Comparable<?>> entry : currentState.func_206871_b().entrySet()) {
			// Properties are matched by name, because each block declares its own Property
			// objects.
			Property<?> targetProp = targetState.func_177230_c().func_176194_O().func_185920_a(entry.getKey().func_177701_a());
			if (targetProp != null && targetState.func_177229_b(targetProp) != null) {
				try {
					// If the target property rejects the old value, it throws; the catch skips
					// that property and keeps the default.
					targetState = targetState.func_206870_a((Property) targetProp, (Comparable) entry.getValue());
				} catch (Exception e) {
					continue;
				}
			}
		}

		// Flag 3 updates the neighbours and sends the change to clients.
		world.func_180501_a(blockPos, targetState, 3);
	}

}
