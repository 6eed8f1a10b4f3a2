/*
 * Turns a powered machine-top block back into its matching unpowered block after a queued delay,
 * and keeps every block-state property the two blocks share by name. Six powered variants are
 * checked in turn, and each maps to exactly one unpowered variant. Any other block at the position
 * is left as it is. The check and the swap both run inside the queued task, so they act on
 * whatever block is there when the task runs, not when execute is called.
 */
package net.mcreator.portalmodmod.procedures;

import java.util.Map;

import net.mcreator.portalmodmod.PortalmodModMod;
import net.mcreator.portalmodmod.init.PortalmodModModBlocks;
import net.minecraft.block.BlockState;
import net.minecraft.state.Property;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IWorld;

public class DeathProcedure {
	/**
	 * The BlockPos constructor floors the coordinates, so x = 10.6 resolves to block column 10.
	 */
	public static void execute(IWorld world, double x, double y, double z) {
		// The queued task captures world and the coordinates. If a player has replaced the block
		// before the task runs, no branch matches and nothing is changed.
		PortalmodModMod.queueServerWork(20, () -> {
			// Only the block type is compared, not its state. The branches are exclusive, so each
			// run performs at most one swap.
			if (world.func_180495_p(new BlockPos(x, y, z)).func_177230_c() == PortalmodModModBlocks.CITRANIUM_MACHINE_TOP_POWERED.get()) {
				{
					BlockPos _bp = new BlockPos(x, y, z);
					// The unpowered block's default state is the starting point. The loop below
					// overwrites each property that the old block has under the same name.
					BlockState _bs = PortalmodModModBlocks.CITRAINIUM_MACHINE_TOP.get().func_176223_P();
					BlockState _bso = world.func_180495_p(_bp);
					// Properties are copied by name. For example, if the powered block has
					// facing=east and the unpowered block also defines facing, the result keeps
					// east. A property the target block lacks is skipped, because the name lookup
					// returns null.
					for (Map.Entry<Property<?>, Comparable<?>> entry : _bso.func_206871_b().entrySet()) {
						Property property = _bs.func_177230_c().func_176194_O().func_185920_a(entry.getKey().func_177701_a());
						if (property != null && _bs.func_177229_b(property) != null) {
							// Setting a value that the target property does not accept throws an
							// exception. It is swallowed, so that property keeps its default and
							// the remaining properties still copy.
							try {
								_bs = (BlockState) _bs.func_206870_a(property, (Comparable) entry.getValue());
							} catch (Exception e) {
							}
						}
					}
					// Flag 3 notifies neighbouring blocks and sends the change to clients.
					world.func_180501_a(_bp, _bs, 3);
				}
			} else if (world.func_180495_p(new BlockPos(x, y, z)).func_177230_c() == PortalmodModModBlocks.CITRANIUM_MACHINE_TOP_DIET_POWERED.get()) {
				{
					BlockPos _bp = new BlockPos(x, y, z);
					// This is the same property-preserving swap as the first branch, for the diet
					// variant.
					BlockState _bs = PortalmodModModBlocks.CITRANIUM_MACHINE_TOP_DIET.get().func_176223_P();
					BlockState _bso = world.func_180495_p(_bp);
					for (Map.Entry<Property<?>, Comparable<?>> entry : _bso.func_206871_b().entrySet()) {
						Property property = _bs.func_177230_c().func_176194_O().func_185920_a(entry.getKey().func_177701_a());
						if (property != null && _bs.func_177229_b(property) != null) {
							try {
								_bs = (BlockState) _bs.func_206870_a(property, (Comparable) entry.getValue());
							} catch (Exception e) {
							}
						}
					}
					world.func_180501_a(_bp, _bs, 3);
				}
			} else if (world.func_180495_p(new BlockPos(x, y, z)).func_177230_c() == PortalmodModModBlocks.CITRANIUM_MACHINE_TOP_CHERRY_POWERED.get()) {
				{
					BlockPos _bp = new BlockPos(x, y, z);
					// This is the same swap for the cherry variant.
					BlockState _bs = PortalmodModModBlocks.CITRANIUM_MACHINE_TOP_CHERRY.get().func_176223_P();
					BlockState _bso = world.func_180495_p(_bp);
					for (Map.Entry<Property<?>, Comparable<?>> entry : _bso.func_206871_b().entrySet()) {
						Property property = _bs.func_177230_c().func_176194_O().func_185920_a(entry.getKey().func_177701_a());
						if (property != null && _bs.func_177229_b(property) != null) {
							try {
								_bs = (BlockState) _bs.func_206870_a(property, (Comparable) entry.getValue());
							} catch (Exception e) {
							}
						}
					}
					world.func_180501_a(_bp, _bs, 3);
				}
			} else if (world.func_180495_p(new BlockPos(x, y, z)).func_177230_c() == PortalmodModModBlocks.CITRANIUM_MACHINE_TOP_CLASSIC_POWERED.get()) {
				{
					BlockPos _bp = new BlockPos(x, y, z);
					// This is the same swap for the classic variant.
					BlockState _bs = PortalmodModModBlocks.CITRANIUM_MACHINE_TOP_CLASSIC.get().func_176223_P();
					BlockState _bso = world.func_180495_p(_bp);
					for (Map.Entry<Property<?>, Comparable<?>> entry : _bso.func_206871_b().entrySet()) {
						Property property = _bs.func_177230_c().func_176194_O().func_185920_a(entry.getKey().func_177701_a());
						if (property != null && _bs.func_177229_b(property) != null) {
							try {
								_bs = (BlockState) _bs.func_206870_a(property, (Comparable) entry.getValue());
							} catch (Exception e) {
							}
						}
					}
					world.func_180501_a(_bp, _bs, 3);
				}
			} else if (world.func_180495_p(new BlockPos(x, y, z)).func_177230_c() == PortalmodModModBlocks.CITRANIUM_MACHINE_TOP_BLAST_POWERED.get()) {
				{
					BlockPos _bp = new BlockPos(x, y, z);
					// This is the same swap for the blast variant.
					BlockState _bs = PortalmodModModBlocks.CITRANIUM_MACHINE_TOP_BLAST.get().func_176223_P();
					BlockState _bso = world.func_180495_p(_bp);
					for (Map.Entry<Property<?>, Comparable<?>> entry : _bso.func_206871_b().entrySet()) {
						Property property = _bs.func_177230_c().func_176194_O().func_185920_a(entry.getKey().func_177701_a());
						if (property != null && _bs.func_177229_b(property) != null) {
							try {
								_bs = (BlockState) _bs.func_206870_a(property, (Comparable) entry.getValue());
							} catch (Exception e) {
							}
						}
					}
					world.func_180501_a(_bp, _bs, 3);
				}
			} else if (world.func_180495_p(new BlockPos(x, y, z)).func_177230_c() == PortalmodModModBlocks.CITRANIUM_MACHINE_TOP_LEMON_LIME_POWERED.get()) {
				{
					BlockPos _bp = new BlockPos(x, y, z);
					// This is the same swap for the lemon-lime variant. It is the last check, so
					// any other block falls through untouched.
					BlockState _bs = PortalmodModModBlocks.CITRANIUM_MACHINE_TOP_LEMON_LIME.get().func_176223_P();
					BlockState _bso = world.func_180495_p(_bp);
					for (Map.Entry<Property<?>, Comparable<?>> entry : _bso.func_206871_b().entrySet()) {
						Property property = _bs.func_177230_c().func_176194_O().func_185920_a(entry.getKey().func_177701_a());
						if (property != null && _bs.func_177229_b(property) != null) {
							try {
								_bs = (BlockState) _bs.func_206870_a(property, (Comparable) entry.getValue());
							} catch (Exception e) {
							}
						}
					}
					world.func_180501_a(_bp, _bs, 3);
				}
			}
		});
	}
}
