/*
 * Completes a two-block machine. When the position above (x, y, z) holds Blocks.field_150350_a and
 * the block at (x, y, z) is one of six bottom blocks, the matching top block is written one block
 * higher and then turned to match the bottom. Each branch runs the same three steps in order:
 * write the top block's default state, read a direction from the bottom's state, then read the new
 * top state back and set its "facing" or "axis" property. Only the first matching branch runs, and
 * any other bottom block or an occupied space above leaves the world unchanged.
 */
package net.mcreator.portalmodmod.procedures;

import net.mcreator.portalmodmod.init.PortalmodModModBlocks;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.state.DirectionProperty;
import net.minecraft.state.EnumProperty;
import net.minecraft.state.Property;
import net.minecraft.state.properties.BlockStateProperties;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IWorld;

/**
 * Holds no state of its own, so each call works only from its arguments and what it reads from the
 * world.
 */
public class PlacingSodaMachineProcedure {
	/**
	 * The double coordinates go straight into BlockPos, so a fractional value lands in the block
	 * that contains it. world is final because each anonymous helper below reads it.
	 */
	public static void execute(final IWorld world, double x, double y, double z) {
		// Guard on the space above: the top block is only placed where the state at y + 1 has the
		// Blocks.field_150350_a block, so an existing block there is never replaced.
		if (world.func_180495_p(new BlockPos(x, (y + 1), z)).func_177230_c() == Blocks.field_150350_a) {
			// The bottom block's identity picks the top variant. The comparison is by registered
			// block instance, so the bottom's property values play no part in the choice.
			if (world.func_180495_p(new BlockPos(x, y, z)).func_177230_c() == PortalmodModModBlocks.CITRAINIUM_MACHINE_BOTTOM.get()) {
				// The top is written first with its default state and flag 3, so the orientation
				// step below has a real top state to read and change.
				world.func_180501_a(new BlockPos(x, (y + 1), z), PortalmodModModBlocks.CITRAINIUM_MACHINE_TOP.get().func_176223_P(), 3);
				// Derives the bottom's orientation in a fixed priority: a "facing" property
				// holding a Direction wins, then the property in
				// BlockStateProperties.field_208148_A, then field_208199_z, and NORTH if none
				// apply. For example, a bottom with facing EAST gives EAST, while one with only an
				// axis value of X gives the positive X direction, EAST.
				Direction direction = new Object() {
					public Direction getDirection(BlockPos pos) {
						BlockState blockState = world.func_180495_p(pos);
						// The property is looked up by name in the block's state container, so any
						// property called "facing" is found. The instanceof check on the next line
						// keeps a non-Direction value from being returned.
						Property<?> property = blockState.func_177230_c().func_176194_O().func_185920_a("facing");
						if (property != null && blockState.func_177229_b(property) instanceof Direction)
							return (Direction) blockState.func_177229_b(property);
						// Both axis fallbacks always choose the positive side of the axis, so the
						// sign is lost and an axis of Y maps to UP, never DOWN.
						if (blockState.func_235901_b_(BlockStateProperties.field_208148_A))
							return Direction.func_211699_a((Direction.Axis) blockState.func_177229_b(BlockStateProperties.field_208148_A),
									Direction.AxisDirection.POSITIVE);
						if (blockState.func_235901_b_(BlockStateProperties.field_208199_z))
							return Direction.func_211699_a((Direction.Axis) blockState.func_177229_b(BlockStateProperties.field_208199_z), Direction.AxisDirection.POSITIVE);
						// Reached when the bottom has no usable orientation property. The top then
						// gets NORTH, or axis Z if it only has an axis.
						return Direction.NORTH;
					}
				}.getDirection(new BlockPos(x, y, z));
				// The state is read back from the world rather than built from the placed default,
				// so the property lookup runs on the state that is actually stored after
				// placement.
				BlockPos abovePos = new BlockPos(x, (y + 1), z);
				BlockState aboveState = world.func_180495_p(abovePos);
				// The cast to DirectionProperty assumes that a "facing" property on the top holds
				// directions. The null check below sends tops without one to the axis branch.
				DirectionProperty property = (DirectionProperty) aboveState.func_177230_c().func_176194_O().func_185920_a("facing");
				// With a facing property the direction is copied as it is; otherwise only its axis
				// is kept. For example, EAST and WEST both set axis X, and NORTH and SOUTH both
				// set axis Z.
				if (property != null)
					world.func_180501_a(abovePos, aboveState.func_206870_a(property, direction), 3);
				else
					world.func_180501_a(abovePos, aboveState.func_206870_a((EnumProperty<Direction.Axis>) aboveState.func_177230_c().func_176194_O().func_185920_a("axis"), direction.func_176740_k()),
							3);
			} else if (world.func_180495_p(new BlockPos(x, y, z)).func_177230_c() == PortalmodModModBlocks.CITRANIUM_MACHINE_BOTTOM_DIET.get()) {
				// Same placement, orientation and read-back steps as the first branch, here with
				// the diet top block.
				world.func_180501_a(new BlockPos(x, (y + 1), z), PortalmodModModBlocks.CITRANIUM_MACHINE_TOP_DIET.get().func_176223_P(), 3);
				// Each branch builds its own copy of this helper, so any change to the direction
				// rules has to be made in all six copies to keep the variants in step.
				Direction direction = new Object() {
					public Direction getDirection(BlockPos pos) {
						BlockState blockState = world.func_180495_p(pos);
						Property<?> property = blockState.func_177230_c().func_176194_O().func_185920_a("facing");
						if (property != null && blockState.func_177229_b(property) instanceof Direction)
							return (Direction) blockState.func_177229_b(property);
						if (blockState.func_235901_b_(BlockStateProperties.field_208148_A))
							return Direction.func_211699_a((Direction.Axis) blockState.func_177229_b(BlockStateProperties.field_208148_A),
									Direction.AxisDirection.POSITIVE);
						if (blockState.func_235901_b_(BlockStateProperties.field_208199_z))
							return Direction.func_211699_a((Direction.Axis) blockState.func_177229_b(BlockStateProperties.field_208199_z), Direction.AxisDirection.POSITIVE);
						return Direction.NORTH;
					}
				}.getDirection(new BlockPos(x, y, z));
				BlockPos abovePos = new BlockPos(x, (y + 1), z);
				BlockState aboveState = world.func_180495_p(abovePos);
				DirectionProperty property = (DirectionProperty) aboveState.func_177230_c().func_176194_O().func_185920_a("facing");
				if (property != null)
					world.func_180501_a(abovePos, aboveState.func_206870_a(property, direction), 3);
				else
					world.func_180501_a(abovePos, aboveState.func_206870_a((EnumProperty<Direction.Axis>) aboveState.func_177230_c().func_176194_O().func_185920_a("axis"), direction.func_176740_k()),
							3);
			} else if (world.func_180495_p(new BlockPos(x, y, z)).func_177230_c() == PortalmodModModBlocks.CITRANIUM_MACHINE_BOTTOM_CHERRY.get()) {
				// Same three steps, here pairing the cherry bottom with the cherry top.
				world.func_180501_a(new BlockPos(x, (y + 1), z), PortalmodModModBlocks.CITRANIUM_MACHINE_TOP_CHERRY.get().func_176223_P(), 3);
				Direction direction = new Object() {
					public Direction getDirection(BlockPos pos) {
						BlockState blockState = world.func_180495_p(pos);
						Property<?> property = blockState.func_177230_c().func_176194_O().func_185920_a("facing");
						if (property != null && blockState.func_177229_b(property) instanceof Direction)
							return (Direction) blockState.func_177229_b(property);
						if (blockState.func_235901_b_(BlockStateProperties.field_208148_A))
							return Direction.func_211699_a((Direction.Axis) blockState.func_177229_b(BlockStateProperties.field_208148_A),
									Direction.AxisDirection.POSITIVE);
						if (blockState.func_235901_b_(BlockStateProperties.field_208199_z))
							return Direction.func_211699_a((Direction.Axis) blockState.func_177229_b(BlockStateProperties.field_208199_z), Direction.AxisDirection.POSITIVE);
						return Direction.NORTH;
					}
				}.getDirection(new BlockPos(x, y, z));
				BlockPos abovePos = new BlockPos(x, (y + 1), z);
				BlockState aboveState = world.func_180495_p(abovePos);
				DirectionProperty property = (DirectionProperty) aboveState.func_177230_c().func_176194_O().func_185920_a("facing");
				if (property != null)
					world.func_180501_a(abovePos, aboveState.func_206870_a(property, direction), 3);
				else
					world.func_180501_a(abovePos, aboveState.func_206870_a((EnumProperty<Direction.Axis>) aboveState.func_177230_c().func_176194_O().func_185920_a("axis"), direction.func_176740_k()),
							3);
			} else if (world.func_180495_p(new BlockPos(x, y, z)).func_177230_c() == PortalmodModModBlocks.CITRANIUM_MACHINE_BOTTOM_CLASSIC.get()) {
				// Same three steps, here pairing the classic bottom with the classic top.
				world.func_180501_a(new BlockPos(x, (y + 1), z), PortalmodModModBlocks.CITRANIUM_MACHINE_TOP_CLASSIC.get().func_176223_P(), 3);
				Direction direction = new Object() {
					public Direction getDirection(BlockPos pos) {
						BlockState blockState = world.func_180495_p(pos);
						Property<?> property = blockState.func_177230_c().func_176194_O().func_185920_a("facing");
						if (property != null && blockState.func_177229_b(property) instanceof Direction)
							return (Direction) blockState.func_177229_b(property);
						if (blockState.func_235901_b_(BlockStateProperties.field_208148_A))
							return Direction.func_211699_a((Direction.Axis) blockState.func_177229_b(BlockStateProperties.field_208148_A),
									Direction.AxisDirection.POSITIVE);
						if (blockState.func_235901_b_(BlockStateProperties.field_208199_z))
							return Direction.func_211699_a((Direction.Axis) blockState.func_177229_b(BlockStateProperties.field_208199_z), Direction.AxisDirection.POSITIVE);
						return Direction.NORTH;
					}
				}.getDirection(new BlockPos(x, y, z));
				BlockPos abovePos = new BlockPos(x, (y + 1), z);
				BlockState aboveState = world.func_180495_p(abovePos);
				DirectionProperty property = (DirectionProperty) aboveState.func_177230_c().func_176194_O().func_185920_a("facing");
				if (property != null)
					world.func_180501_a(abovePos, aboveState.func_206870_a(property, direction), 3);
				else
					world.func_180501_a(abovePos, aboveState.func_206870_a((EnumProperty<Direction.Axis>) aboveState.func_177230_c().func_176194_O().func_185920_a("axis"), direction.func_176740_k()),
							3);
			} else if (world.func_180495_p(new BlockPos(x, y, z)).func_177230_c() == PortalmodModModBlocks.CITRANIUM_MACHINE_BOTTOM_BLAST.get()) {
				// Same three steps, here pairing the blast bottom with the blast top.
				world.func_180501_a(new BlockPos(x, (y + 1), z), PortalmodModModBlocks.CITRANIUM_MACHINE_TOP_BLAST.get().func_176223_P(), 3);
				Direction direction = new Object() {
					public Direction getDirection(BlockPos pos) {
						BlockState blockState = world.func_180495_p(pos);
						Property<?> property = blockState.func_177230_c().func_176194_O().func_185920_a("facing");
						if (property != null && blockState.func_177229_b(property) instanceof Direction)
							return (Direction) blockState.func_177229_b(property);
						if (blockState.func_235901_b_(BlockStateProperties.field_208148_A))
							return Direction.func_211699_a((Direction.Axis) blockState.func_177229_b(BlockStateProperties.field_208148_A),
									Direction.AxisDirection.POSITIVE);
						if (blockState.func_235901_b_(BlockStateProperties.field_208199_z))
							return Direction.func_211699_a((Direction.Axis) blockState.func_177229_b(BlockStateProperties.field_208199_z), Direction.AxisDirection.POSITIVE);
						return Direction.NORTH;
					}
				}.getDirection(new BlockPos(x, y, z));
				BlockPos abovePos = new BlockPos(x, (y + 1), z);
				BlockState aboveState = world.func_180495_p(abovePos);
				DirectionProperty property = (DirectionProperty) aboveState.func_177230_c().func_176194_O().func_185920_a("facing");
				if (property != null)
					world.func_180501_a(abovePos, aboveState.func_206870_a(property, direction), 3);
				else
					world.func_180501_a(abovePos, aboveState.func_206870_a((EnumProperty<Direction.Axis>) aboveState.func_177230_c().func_176194_O().func_185920_a("axis"), direction.func_176740_k()),
							3);
			} else if (world.func_180495_p(new BlockPos(x, y, z)).func_177230_c() == PortalmodModModBlocks.CITRANIUM_MACHINE_BOTTOM_LEMON_LINE.get()) {
				// The last branch pairs CITRANIUM_MACHINE_BOTTOM_LEMON_LINE with
				// CITRANIUM_MACHINE_TOP_LEMON_LIME. A bottom block outside these six falls through
				// with nothing written, even when the space above is free.
				world.func_180501_a(new BlockPos(x, (y + 1), z), PortalmodModModBlocks.CITRANIUM_MACHINE_TOP_LEMON_LIME.get().func_176223_P(), 3);
				Direction direction = new Object() {
					public Direction getDirection(BlockPos pos) {
						BlockState blockState = world.func_180495_p(pos);
						Property<?> property = blockState.func_177230_c().func_176194_O().func_185920_a("facing");
						if (property != null && blockState.func_177229_b(property) instanceof Direction)
							return (Direction) blockState.func_177229_b(property);
						if (blockState.func_235901_b_(BlockStateProperties.field_208148_A))
							return Direction.func_211699_a((Direction.Axis) blockState.func_177229_b(BlockStateProperties.field_208148_A),
									Direction.AxisDirection.POSITIVE);
						if (blockState.func_235901_b_(BlockStateProperties.field_208199_z))
							return Direction.func_211699_a((Direction.Axis) blockState.func_177229_b(BlockStateProperties.field_208199_z), Direction.AxisDirection.POSITIVE);
						return Direction.NORTH;
					}
				}.getDirection(new BlockPos(x, y, z));
				BlockPos abovePos = new BlockPos(x, (y + 1), z);
				BlockState aboveState = world.func_180495_p(abovePos);
				DirectionProperty property = (DirectionProperty) aboveState.func_177230_c().func_176194_O().func_185920_a("facing");
				if (property != null)
					world.func_180501_a(abovePos, aboveState.func_206870_a(property, direction), 3);
				else
					world.func_180501_a(abovePos, aboveState.func_206870_a((EnumProperty<Direction.Axis>) aboveState.func_177230_c().func_176194_O().func_185920_a("axis"), direction.func_176740_k()),
							3);
			}
		}
	}
}
