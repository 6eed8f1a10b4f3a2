/*
 * Places the broken elevator screen top one block above x, y, z, but only if that space is air,
 * and then turns it to match the orientation of the block at x, y, z. The orientation is read as a
 * direction from the lower block's facing, axis or horizontal axis property, and written to the
 * top block's facing property, or to its axis property when it has no facing.
 */
package net.mcreator.portalmodmod.procedures;

import net.mcreator.portalmodmod.init.PortalmodModModBlocks;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.state.DirectionProperty;
import net.minecraft.state.EnumProperty;
import net.minecraft.state.Property;
import net.minecraft.state.properties.BlockStateProperties;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IWorld;

public class PlaceingScreenProcedure {
	public static void execute(IWorld world, double x, double y, double z) {
		// Only air above counts; any other block there, including a previously placed top, leaves
		// the world unchanged.
		if (world.func_180495_p(new BlockPos(x, (y + 1), z)).func_177230_c() == (Blocks.field_150350_a)) {
			world.func_180501_a(new BlockPos(x, (y + 1), z),
					((Block) (PortalmodModModBlocks.BROKEN_ELEVATOR_SCREEN_PLATFORM_TOP.get())).func_176223_P(), 3);
			// The helper picks a direction in order: a facing property holding a Direction,
			// otherwise the positive end of an axis or horizontal axis (axis X gives east),
			// otherwise north.
			Direction _dir = (new Object() {
				public Direction getDirection(BlockPos pos) {
					BlockState _bs = world.func_180495_p(pos);
					Property<?> property = _bs.func_177230_c().func_176194_O().func_185920_a("facing");
					if (property != null && _bs.func_177229_b(property) instanceof Direction)
						return (Direction) _bs.func_177229_b(property);
					if (_bs.func_235901_b_(BlockStateProperties.field_208148_A))
						return Direction.func_211699_a((Direction.Axis) _bs.func_177229_b(BlockStateProperties.field_208148_A),
								Direction.AxisDirection.POSITIVE);
					if (_bs.func_235901_b_(BlockStateProperties.field_208199_z))
						return Direction.func_211699_a((Direction.Axis) _bs.func_177229_b(BlockStateProperties.field_208199_z),
								Direction.AxisDirection.POSITIVE);
					return Direction.NORTH;
				}
			}).getDirection(new BlockPos(x, y, z));
			{
				// The state is read back after placement, so the orientation is applied to the
				// freshly placed top block.
				BlockPos _pos0 = new BlockPos(x, (y + 1), z);
				BlockState _blockState = world.func_180495_p(_pos0);
				DirectionProperty _property = (DirectionProperty) _blockState.func_177230_c().func_176194_O().func_185920_a("facing");
				// With a facing property the direction is stored whole; otherwise only its axis
				// goes into the axis property, so east and west both give X.
				if (_property != null)
					world.func_180501_a(_pos0, (BlockState) _blockState.func_206870_a((Property) _property, _dir), 3);
				else
					world.func_180501_a(_pos0,
							(BlockState) _blockState.func_206870_a((EnumProperty) _blockState.func_177230_c().func_176194_O().func_185920_a("axis"), _dir.func_176740_k()), 3);
			}
		}
	}
}
