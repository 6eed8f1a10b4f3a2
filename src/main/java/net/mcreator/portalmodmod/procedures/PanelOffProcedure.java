/*
 * Switches a closed panel at x, y, z to its open counterpart, for the plain, lunecast and
 * blackplate panels. The new state starts from the open block's default and takes over each old
 * property whose name the open block also has, then is written with flag 3.
 */
package net.mcreator.portalmodmod.procedures;

import java.util.Map;

import net.mcreator.portalmodmod.init.PortalmodModModBlocks;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.state.Property;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IWorld;

public class PanelOffProcedure {
	public static void execute(IWorld world, double x, double y, double z) {
		// The three checks are separate ifs, each re-reading the block; since a swap only produces
		// an open panel, which none of the later checks matches, at most one swap happens.
		if ((world.func_180495_p(new BlockPos(x, y, z))).func_177230_c() == PortalmodModModBlocks.PANEL_CLOSED.get()) {
			{
				BlockPos _bp = new BlockPos(x, y, z);
				// Properties not matched by name in the loop keep the open panel's default values.
				BlockState _bs = ((Block) (PortalmodModModBlocks.PANEL.get())).func_176223_P();
				BlockState _bso = world.func_180495_p(_bp);
				for (Map.Entry<Property<?>, Comparable<?>> entry : _bso.func_206871_b().entrySet()) {
					// Looks up a property of the same name on the open block; null means it has
					// none and the value is dropped.
					Property _property = _bs.func_177230_c().func_176194_O().func_185920_a(entry.getKey().func_177701_a());
					if (_property != null && _bs.func_177229_b(_property) != null)
						try {
							// A value that the new property rejects makes the call throw; the
							// empty catch skips it and keeps the default.
							_bs = (BlockState) _bs.func_206870_a(_property, entry.getValue());
						} catch (Exception e) {
						}
				}
				// Flag 3 notifies neighbours and updates clients.
				world.func_180501_a(_bp, _bs, 3);
			}
		}
		// The lunecast variant is handled the same way, using its own closed and open blocks.
		if ((world.func_180495_p(new BlockPos(x, y, z))).func_177230_c() == PortalmodModModBlocks.PANEL_LUNECAST_CLOSED.get()) {
			{
				BlockPos _bp = new BlockPos(x, y, z);
				BlockState _bs = ((Block) (PortalmodModModBlocks.PANEL_LUNECAST.get())).func_176223_P();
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
		// The blackplate variant, likewise.
		if ((world.func_180495_p(new BlockPos(x, y, z))).func_177230_c() == PortalmodModModBlocks.PANEL_BLACKPLATE_CLOSED.get()) {
			{
				BlockPos _bp = new BlockPos(x, y, z);
				BlockState _bs = ((Block) (PortalmodModModBlocks.PANEL_BLACKPLATE.get())).func_176223_P();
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
	}
}
