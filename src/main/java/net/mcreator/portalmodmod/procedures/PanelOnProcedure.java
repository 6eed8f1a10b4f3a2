/*
 * Mirror of the panel-off procedure: switches an open panel at x, y, z to its closed counterpart
 * for the plain, lunecast and blackplate kinds. Matching property names are copied from the old
 * state onto the closed block's default state, and the result is written with flag 3.
 */
package net.mcreator.portalmodmod.procedures;

import java.util.Map;

import net.mcreator.portalmodmod.init.PortalmodModModBlocks;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.state.Property;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IWorld;

public class PanelOnProcedure {
	public static void execute(IWorld world, double x, double y, double z) {
		// The checks are separate ifs, but each swap produces a closed block that no later check
		// tests for, so one call changes the block at most once.
		if ((world.func_180495_p(new BlockPos(x, y, z))).func_177230_c() == PortalmodModModBlocks.PANEL.get()) {
			{
				BlockPos _bp = new BlockPos(x, y, z);
				// The closed block's default state is the base; only properties with matching
				// names and accepted values are carried over.
				BlockState _bs = ((Block) (PortalmodModModBlocks.PANEL_CLOSED.get())).func_176223_P();
				BlockState _bso = world.func_180495_p(_bp);
				for (Map.Entry<Property<?>, Comparable<?>> entry : _bso.func_206871_b().entrySet()) {
					// A null lookup means the closed block lacks this property, and its old value
					// is lost.
					Property _property = _bs.func_177230_c().func_176194_O().func_185920_a(entry.getKey().func_177701_a());
					if (_property != null && _bs.func_177229_b(_property) != null)
						try {
							_bs = (BlockState) _bs.func_206870_a(_property, entry.getValue());
						} catch (Exception e) {
						}
				}
				world.func_180501_a(_bp, _bs, 3);
			}
		}
		// Lunecast open panel becomes the lunecast closed panel in the same way.
		if ((world.func_180495_p(new BlockPos(x, y, z))).func_177230_c() == PortalmodModModBlocks.PANEL_LUNECAST.get()) {
			{
				BlockPos _bp = new BlockPos(x, y, z);
				BlockState _bs = ((Block) (PortalmodModModBlocks.PANEL_LUNECAST_CLOSED.get())).func_176223_P();
				BlockState _bso = world.func_180495_p(_bp);
				for (Map.Entry<Property<?>, Comparable<?>> entry : _bso.func_206871_b().entrySet()) {
					Property _property = _bs.func_177230_c().func_176194_O().func_185920_a(entry.getKey().func_177701_a());
					if (_property != null && _bs.func_177229_b(_property) != null)
						try {
							_bs = (BlockState) _bs.func_206870_a(_property, entry.getValue());
						} catch (Exception e) {
						}
				}
				world.func_180501_a(_bp, _bs, 3);
			}
		}
		// Blackplate open panel becomes the blackplate closed panel.
		if ((world.func_180495_p(new BlockPos(x, y, z))).func_177230_c() == PortalmodModModBlocks.PANEL_BLACKPLATE.get()) {
			{
				BlockPos _bp = new BlockPos(x, y, z);
				BlockState _bs = ((Block) (PortalmodModModBlocks.PANEL_BLACKPLATE_CLOSED.get())).func_176223_P();
				BlockState _bso = world.func_180495_p(_bp);
				for (Map.Entry<Property<?>, Comparable<?>> entry : _bso.func_206871_b().entrySet()) {
					Property _property = _bs.func_177230_c().func_176194_O().func_185920_a(entry.getKey().func_177701_a());
					if (_property != null && _bs.func_177229_b(_property) != null)
						try {
							_bs = (BlockState) _bs.func_206870_a(_property, entry.getValue());
						} catch (Exception e) {
						}
				}
				// Flag 3 notifies neighbours and sends the change to clients.
				world.func_180501_a(_bp, _bs, 3);
			}
		}
	}
}
