/*
 * Places the lower monitor block under the given position and turns it to match the orientation of
 * the block at the position. The orientation is read first from a facing property, then from axis
 * properties, and NORTH is used as a default. The lower block must be placed before its
 * orientation is set, because the second write reads the newly placed state.
 */
package net.mcreator.portalmodmod.procedures;

import net.mcreator.portalmodmod.init.PortalmodModModBlocks;
import net.minecraft.block.BlockState;
import net.minecraft.state.DirectionProperty;
import net.minecraft.state.EnumProperty;
import net.minecraft.state.Property;
import net.minecraft.state.properties.BlockStateProperties;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IWorld;

public class DoubleMonitorProcedure {
	public static void execute(IWorld world, double x, double y, double z) {
		world.func_180501_a(new BlockPos(x, (y - 1), z), PortalmodModModBlocks.WHEATLEY_MONITOR_1_BOTTOM.get().func_176223_P(), 3);
		{
			// The facing property is tried first. If there is none, an axis value becomes the
			// positive direction along that axis, so axis X gives EAST. With neither property
			// present, the result is NORTH.
			Direction _dir = new Object() {
				public Direction getDirection(BlockPos pos) {
					BlockState _bs = world.func_180495_p(pos);
					{
						Property<?> property = _bs.func_177230_c().func_176194_O().func_185920_a("facing");
						if (property != null && _bs.func_177229_b(property) instanceof Direction)
							return (Direction) _bs.func_177229_b(property);
					}
					{
						if (_bs.func_235901_b_(BlockStateProperties.field_208148_A))
							return Direction.func_211699_a((Direction.Axis) _bs.func_177229_b(BlockStateProperties.field_208148_A), Direction.AxisDirection.POSITIVE);
					}
					{
						if (_bs.func_235901_b_(BlockStateProperties.field_208199_z))
							return Direction.func_211699_a((Direction.Axis) _bs.func_177229_b(BlockStateProperties.field_208199_z), Direction.AxisDirection.POSITIVE);
					}
					return Direction.NORTH;
				}
			}.getDirection(new BlockPos(x, y, z));
			{
				BlockPos _pos = new BlockPos(x, (y - 1), z);
				BlockState _bs = world.func_180495_p(_pos);
				// If the placed block has a facing property, it receives the direction unchanged.
				// Otherwise its axis property is set to the direction's axis, so SOUTH becomes Z.
				DirectionProperty _property = (DirectionProperty) _bs.func_177230_c().func_176194_O().func_185920_a("facing");
				if (_property != null)
					world.func_180501_a(_pos, _bs.func_206870_a(_property, _dir), 3);
				else
					world.func_180501_a(_pos, _bs.func_206870_a(((EnumProperty<Direction.Axis>) _bs.func_177230_c().func_176194_O().func_185920_a("axis")), _dir.func_176740_k()), 3);
			}
		}
	}
}
