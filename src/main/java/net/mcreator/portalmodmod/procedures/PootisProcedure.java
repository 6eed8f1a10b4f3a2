/*
 * Turns one item entity into a single fresh copy on the side a machine faces. When the block at
 * the given position is one of six machine-bottom blocks, the code removes the nearest item entity
 * with that block's item id, plays a vend sound, and summons one new item with the same id. Every
 * effect runs as a server command from a command source placed at (x, y, z), so nothing happens
 * unless the world is a ServerWorld. A direction helper reads the block's facing or axis property,
 * and each of the four horizontal results picks a spawn offset near one edge of the block. Within
 * each branch the kill runs before the summon; in the other order the kill's nearest-first
 * selector could pick the item that was just created.
 */
package net.mcreator.portalmodmod.procedures;

import net.mcreator.portalmodmod.init.PortalmodModModBlocks;
import net.minecraft.block.BlockState;
import net.minecraft.command.CommandSource;
import net.minecraft.command.ICommandSource;
import net.minecraft.state.DirectionProperty;
import net.minecraft.state.EnumProperty;
import net.minecraft.state.Property;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector2f;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.IWorld;
import net.minecraft.world.server.ServerWorld;

/**
 * Holds only the static entry point and keeps no state, so calls share nothing but the world they
 * act on.
 */
public class PootisProcedure {
	/**
	 * Runs one vend cycle for the block at (x, y, z). The block position comes from flooring the
	 * three doubles, while the command source uses them unrounded, so the ~ offsets in the
	 * commands are measured from the exact values passed in. If the block matches none of the six
	 * tested blocks, or the world is not a ServerWorld, the method returns with no effect. It
	 * returns nothing and reports neither success nor failure.
	 */
	public static void execute(IWorld world, double x, double y, double z) {
		// The six block tests form one else-if chain, so at most one machine type acts per call.
		// The block is read again for each test rather than once up front, and the outcome is the
		// same because nothing changes the world between these reads.
		if (world.func_180495_p(new BlockPos(x, y, z)).func_177230_c() == PortalmodModModBlocks.CITRAINIUM_MACHINE_BOTTOM.get()) {
			// The kill targets the item entity nearest (x, y, z) whose stack id matches this
			// machine's item; limit=1 caps it at one entity and dy=1 restricts the search volume
			// upward from the source position. Nothing checks whether an entity was found, so the
			// sound and the summon below still run when no matching item lies in range.
			if (world instanceof ServerWorld)
				((ServerWorld) world).func_73046_m().func_195571_aL().func_197059_a(
						new CommandSource(ICommandSource.field_213139_a_, new Vector3d(x, y, z), Vector2f.field_189974_a, ((ServerWorld) world), 4, "",
								new StringTextComponent(""), ((ServerWorld) world).func_73046_m(), null).func_197031_a(),
						"kill @e[type=item,nbt={Item:{id:\"portalmod_mod:citranium\"}},sort=nearest,limit=1,dy=1]");
			// The vend sound plays in the block category for every player, centred on (x, y, z)
			// with volume 1. Players too far from that point may not hear it.
			if (world instanceof ServerWorld)
				((ServerWorld) world).func_73046_m().func_195571_aL().func_197059_a(
						new CommandSource(ICommandSource.field_213139_a_, new Vector3d(x, y, z), Vector2f.field_189974_a, ((ServerWorld) world), 4, "",
								new StringTextComponent(""), ((ServerWorld) world).func_73046_m(), null).func_197031_a(),
						"playsound portalmod_mod:vend block @a ~ ~ ~ 1");
			// The facing is recomputed in each else-if test below by creating a new helper object
			// and reading the block again; every copy holds the same logic, so any change to how
			// facing is read has to be made in all of them.
			if (new Object() {
				// Resolves a Direction from a block state in three stages: a property named
				// facing, then one named axis, then a fixed fallback. The first stage that matches
				// wins.
				public Direction getDirection(BlockState _bs) {
					// Looks the property up by name on the block's state container; a block
					// without such a property fails the instanceof test below and falls through to
					// the axis check.
					Property<?> _prop = _bs.func_177230_c().func_176194_O().func_185920_a("facing");
					// The cast is valid because the instanceof test has just confirmed that the
					// property holds Direction values.
					if (_prop instanceof DirectionProperty)
						return (Direction) _bs.func_177229_b((DirectionProperty) _prop);
					// Second attempt, for blocks that store an axis instead of a full facing.
					_prop = _bs.func_177230_c().func_176194_O().func_185920_a("axis");
					// The first allowed value is tested to make sure the property's values are
					// Axis constants before the unchecked cast. Each axis maps to its positive
					// end, so X gives EAST, Z gives SOUTH and Y gives UP. An UP result matches
					// none of the four comparisons in this chain, so no item is summoned even
					// though the kill and the sound have already run.
					if (_prop instanceof EnumProperty && _prop.func_177700_c().toArray()[0] instanceof Direction.Axis)
						return Direction.func_211699_a((Direction.Axis) _bs.func_177229_b((EnumProperty<?>) _prop), Direction.AxisDirection.POSITIVE);
					// Blocks with neither property count as facing NORTH, so they drop their item
					// at the north edge.
					return Direction.NORTH;
				}
			}.getDirection(world.func_180495_p(new BlockPos(x, y, z))) == Direction.SOUTH) {
				// SOUTH is the +z side, so the item appears near the south edge at the block's x
				// centre. Example: for a block at (10, 64, -3) the item spawns at (10.5, 64.2,
				// -2.1).
				if (world instanceof ServerWorld)
					((ServerWorld) world).func_73046_m().func_195571_aL().func_197059_a(
							new CommandSource(ICommandSource.field_213139_a_, new Vector3d(x, y, z), Vector2f.field_189974_a, ((ServerWorld) world), 4, "",
									new StringTextComponent(""), ((ServerWorld) world).func_73046_m(), null).func_197031_a(),
							"summon item ~.5 ~.2 ~.9 {Item:{id:\"portalmod_mod:citranium\",Count:1b}}");
			} else if (new Object() {
				// Same lookup as above, reached only when the result was not SOUTH.
				public Direction getDirection(BlockState _bs) {
					Property<?> _prop = _bs.func_177230_c().func_176194_O().func_185920_a("facing");
					if (_prop instanceof DirectionProperty)
						return (Direction) _bs.func_177229_b((DirectionProperty) _prop);
					_prop = _bs.func_177230_c().func_176194_O().func_185920_a("axis");
					if (_prop instanceof EnumProperty && _prop.func_177700_c().toArray()[0] instanceof Direction.Axis)
						return Direction.func_211699_a((Direction.Axis) _bs.func_177229_b((EnumProperty<?>) _prop), Direction.AxisDirection.POSITIVE);
					return Direction.NORTH;
				}
			}.getDirection(world.func_180495_p(new BlockPos(x, y, z))) == Direction.EAST) {
				// EAST is +x, so the x offset goes to .9 and z stays centred. Example: from (10,
				// 64, -3) the item spawns at (10.9, 64.2, -2.5). If a centred value such as x =
				// 10.5 were passed instead, x would become 11.4, outside the block's column.
				if (world instanceof ServerWorld)
					((ServerWorld) world).func_73046_m().func_195571_aL().func_197059_a(
							new CommandSource(ICommandSource.field_213139_a_, new Vector3d(x, y, z), Vector2f.field_189974_a, ((ServerWorld) world), 4, "",
									new StringTextComponent(""), ((ServerWorld) world).func_73046_m(), null).func_197031_a(),
							"summon item ~.9 ~.2 ~.5 {Item:{id:\"portalmod_mod:citranium\",Count:1b}}");
			} else if (new Object() {
				// Third comparison in the chain, also the one taken by blocks that fall back to
				// NORTH in the helper.
				public Direction getDirection(BlockState _bs) {
					Property<?> _prop = _bs.func_177230_c().func_176194_O().func_185920_a("facing");
					if (_prop instanceof DirectionProperty)
						return (Direction) _bs.func_177229_b((DirectionProperty) _prop);
					_prop = _bs.func_177230_c().func_176194_O().func_185920_a("axis");
					if (_prop instanceof EnumProperty && _prop.func_177700_c().toArray()[0] instanceof Direction.Axis)
						return Direction.func_211699_a((Direction.Axis) _bs.func_177229_b((EnumProperty<?>) _prop), Direction.AxisDirection.POSITIVE);
					return Direction.NORTH;
				}
			}.getDirection(world.func_180495_p(new BlockPos(x, y, z))) == Direction.NORTH) {
				// NORTH is -z, so z is offset by only .1 from the block's corner. Example: from
				// (10, 64, -3) the item spawns at (10.5, 64.2, -2.9).
				if (world instanceof ServerWorld)
					((ServerWorld) world).func_73046_m().func_195571_aL().func_197059_a(
							new CommandSource(ICommandSource.field_213139_a_, new Vector3d(x, y, z), Vector2f.field_189974_a, ((ServerWorld) world), 4, "",
									new StringTextComponent(""), ((ServerWorld) world).func_73046_m(), null).func_197031_a(),
							"summon item ~.5 ~.2 ~.1 {Item:{id:\"portalmod_mod:citranium\",Count:1b}}");
			} else if (new Object() {
				// Last comparison; UP and DOWN fall past it.
				public Direction getDirection(BlockState _bs) {
					Property<?> _prop = _bs.func_177230_c().func_176194_O().func_185920_a("facing");
					if (_prop instanceof DirectionProperty)
						return (Direction) _bs.func_177229_b((DirectionProperty) _prop);
					_prop = _bs.func_177230_c().func_176194_O().func_185920_a("axis");
					if (_prop instanceof EnumProperty && _prop.func_177700_c().toArray()[0] instanceof Direction.Axis)
						return Direction.func_211699_a((Direction.Axis) _bs.func_177229_b((EnumProperty<?>) _prop), Direction.AxisDirection.POSITIVE);
					return Direction.NORTH;
				}
			}.getDirection(world.func_180495_p(new BlockPos(x, y, z))) == Direction.WEST) {
				// WEST is -x, so x gets the small .1 offset and z is centred. Example: from (10,
				// 64, -3) the item spawns at (10.1, 64.2, -2.5). The spawn height is always y +
				// 0.2 in this chain.
				if (world instanceof ServerWorld)
					((ServerWorld) world).func_73046_m().func_195571_aL().func_197059_a(
							new CommandSource(ICommandSource.field_213139_a_, new Vector3d(x, y, z), Vector2f.field_189974_a, ((ServerWorld) world), 4, "",
									new StringTextComponent(""), ((ServerWorld) world).func_73046_m(), null).func_197031_a(),
							"summon item ~.1 ~.2 ~.5 {Item:{id:\"portalmod_mod:citranium\",Count:1b}}");
			}
		} else if (world.func_180495_p(new BlockPos(x, y, z)).func_177230_c() == PortalmodModModBlocks.CITRANIUM_MACHINE_BOTTOM_DIET.get()) {
			// Diet variant of the machine: the same kill, sound and summon sequence, keyed to the
			// citranium_diet item id. The kill runs first so it cannot select the item summoned a
			// few lines below.
			if (world instanceof ServerWorld)
				((ServerWorld) world).func_73046_m().func_195571_aL().func_197059_a(
						new CommandSource(ICommandSource.field_213139_a_, new Vector3d(x, y, z), Vector2f.field_189974_a, ((ServerWorld) world), 4, "",
								new StringTextComponent(""), ((ServerWorld) world).func_73046_m(), null).func_197031_a(),
						"kill @e[type=item,nbt={Item:{id:\"portalmod_mod:citranium_diet\"}},sort=nearest,limit=1,dy=1]");
			// Uses the same sound and volume as the other machine types; only the item ids differ
			// between branches.
			if (world instanceof ServerWorld)
				((ServerWorld) world).func_73046_m().func_195571_aL().func_197059_a(
						new CommandSource(ICommandSource.field_213139_a_, new Vector3d(x, y, z), Vector2f.field_189974_a, ((ServerWorld) world), 4, "",
								new StringTextComponent(""), ((ServerWorld) world).func_73046_m(), null).func_197031_a(),
						"playsound portalmod_mod:vend block @a ~ ~ ~ 1");
			// Facing is resolved the same way as in the first branch, with facing taking priority
			// over axis and NORTH as the fallback.
			if (new Object() {
				// Helper for the diet branch, identical in behaviour to the one in the first
				// branch.
				public Direction getDirection(BlockState _bs) {
					Property<?> _prop = _bs.func_177230_c().func_176194_O().func_185920_a("facing");
					if (_prop instanceof DirectionProperty)
						return (Direction) _bs.func_177229_b((DirectionProperty) _prop);
					_prop = _bs.func_177230_c().func_176194_O().func_185920_a("axis");
					if (_prop instanceof EnumProperty && _prop.func_177700_c().toArray()[0] instanceof Direction.Axis)
						return Direction.func_211699_a((Direction.Axis) _bs.func_177229_b((EnumProperty<?>) _prop), Direction.AxisDirection.POSITIVE);
					return Direction.NORTH;
				}
			}.getDirection(world.func_180495_p(new BlockPos(x, y, z))) == Direction.SOUTH) {
				// South edge for the diet item, one block-fraction of 0.9 along +z; the spawned
				// stack holds exactly one item (Count:1b).
				if (world instanceof ServerWorld)
					((ServerWorld) world).func_73046_m().func_195571_aL().func_197059_a(
							new CommandSource(ICommandSource.field_213139_a_, new Vector3d(x, y, z), Vector2f.field_189974_a, ((ServerWorld) world), 4, "",
									new StringTextComponent(""), ((ServerWorld) world).func_73046_m(), null).func_197031_a(),
							"summon item ~.5 ~.2 ~.9 {Item:{id:\"portalmod_mod:citranium_diet\",Count:1b}}");
			} else if (new Object() {
				public Direction getDirection(BlockState _bs) {
					Property<?> _prop = _bs.func_177230_c().func_176194_O().func_185920_a("facing");
					if (_prop instanceof DirectionProperty)
						return (Direction) _bs.func_177229_b((DirectionProperty) _prop);
					_prop = _bs.func_177230_c().func_176194_O().func_185920_a("axis");
					if (_prop instanceof EnumProperty && _prop.func_177700_c().toArray()[0] instanceof Direction.Axis)
						return Direction.func_211699_a((Direction.Axis) _bs.func_177229_b((EnumProperty<?>) _prop), Direction.AxisDirection.POSITIVE);
					return Direction.NORTH;
				}
			}.getDirection(world.func_180495_p(new BlockPos(x, y, z))) == Direction.EAST) {
				// East-edge spawn for the diet item, at x + 0.9 and z + 0.5.
				if (world instanceof ServerWorld)
					((ServerWorld) world).func_73046_m().func_195571_aL().func_197059_a(
							new CommandSource(ICommandSource.field_213139_a_, new Vector3d(x, y, z), Vector2f.field_189974_a, ((ServerWorld) world), 4, "",
									new StringTextComponent(""), ((ServerWorld) world).func_73046_m(), null).func_197031_a(),
							"summon item ~.9 ~.2 ~.5 {Item:{id:\"portalmod_mod:citranium_diet\",Count:1b}}");
			} else if (new Object() {
				public Direction getDirection(BlockState _bs) {
					Property<?> _prop = _bs.func_177230_c().func_176194_O().func_185920_a("facing");
					if (_prop instanceof DirectionProperty)
						return (Direction) _bs.func_177229_b((DirectionProperty) _prop);
					_prop = _bs.func_177230_c().func_176194_O().func_185920_a("axis");
					if (_prop instanceof EnumProperty && _prop.func_177700_c().toArray()[0] instanceof Direction.Axis)
						return Direction.func_211699_a((Direction.Axis) _bs.func_177229_b((EnumProperty<?>) _prop), Direction.AxisDirection.POSITIVE);
					return Direction.NORTH;
				}
			}.getDirection(world.func_180495_p(new BlockPos(x, y, z))) == Direction.NORTH) {
				// North-edge spawn for the diet item; also the landing spot for a diet block
				// without a facing or axis property, because the helper defaults to NORTH.
				if (world instanceof ServerWorld)
					((ServerWorld) world).func_73046_m().func_195571_aL().func_197059_a(
							new CommandSource(ICommandSource.field_213139_a_, new Vector3d(x, y, z), Vector2f.field_189974_a, ((ServerWorld) world), 4, "",
									new StringTextComponent(""), ((ServerWorld) world).func_73046_m(), null).func_197031_a(),
							"summon item ~.5 ~.2 ~.1 {Item:{id:\"portalmod_mod:citranium_diet\",Count:1b}}");
			} else if (new Object() {
				public Direction getDirection(BlockState _bs) {
					Property<?> _prop = _bs.func_177230_c().func_176194_O().func_185920_a("facing");
					if (_prop instanceof DirectionProperty)
						return (Direction) _bs.func_177229_b((DirectionProperty) _prop);
					_prop = _bs.func_177230_c().func_176194_O().func_185920_a("axis");
					if (_prop instanceof EnumProperty && _prop.func_177700_c().toArray()[0] instanceof Direction.Axis)
						return Direction.func_211699_a((Direction.Axis) _bs.func_177229_b((EnumProperty<?>) _prop), Direction.AxisDirection.POSITIVE);
					return Direction.NORTH;
				}
			}.getDirection(world.func_180495_p(new BlockPos(x, y, z))) == Direction.WEST) {
				// West-edge spawn for the diet item, at x + 0.1 and z + 0.5.
				if (world instanceof ServerWorld)
					((ServerWorld) world).func_73046_m().func_195571_aL().func_197059_a(
							new CommandSource(ICommandSource.field_213139_a_, new Vector3d(x, y, z), Vector2f.field_189974_a, ((ServerWorld) world), 4, "",
									new StringTextComponent(""), ((ServerWorld) world).func_73046_m(), null).func_197031_a(),
							"summon item ~.1 ~.2 ~.5 {Item:{id:\"portalmod_mod:citranium_diet\",Count:1b}}");
			}
		} else if (world.func_180495_p(new BlockPos(x, y, z)).func_177230_c() == PortalmodModModBlocks.CITRANIUM_MACHINE_BOTTOM_CHERRY
				.get()) {
			// Cherry variant: removes one nearby citranium_cherry item. The block test above it is
			// reached only after the first two machine types failed to match.
			if (world instanceof ServerWorld)
				((ServerWorld) world).func_73046_m().func_195571_aL().func_197059_a(
						new CommandSource(ICommandSource.field_213139_a_, new Vector3d(x, y, z), Vector2f.field_189974_a, ((ServerWorld) world), 4, "",
								new StringTextComponent(""), ((ServerWorld) world).func_73046_m(), null).func_197031_a(),
						"kill @e[type=item,nbt={Item:{id:\"portalmod_mod:citranium_cherry\"}},sort=nearest,limit=1,dy=1]");
			// The sound is played before the summon, and this order holds in every branch.
			if (world instanceof ServerWorld)
				((ServerWorld) world).func_73046_m().func_195571_aL().func_197059_a(
						new CommandSource(ICommandSource.field_213139_a_, new Vector3d(x, y, z), Vector2f.field_189974_a, ((ServerWorld) world), 4, "",
								new StringTextComponent(""), ((ServerWorld) world).func_73046_m(), null).func_197031_a(),
						"playsound portalmod_mod:vend block @a ~ ~ ~ 1");
			// Picks the cherry item's exit side using the same three-stage direction lookup.
			if (new Object() {
				// Helper instance for the cherry branch; it keeps no state, so creating a new one
				// for each comparison changes nothing but allocation.
				public Direction getDirection(BlockState _bs) {
					Property<?> _prop = _bs.func_177230_c().func_176194_O().func_185920_a("facing");
					if (_prop instanceof DirectionProperty)
						return (Direction) _bs.func_177229_b((DirectionProperty) _prop);
					_prop = _bs.func_177230_c().func_176194_O().func_185920_a("axis");
					if (_prop instanceof EnumProperty && _prop.func_177700_c().toArray()[0] instanceof Direction.Axis)
						return Direction.func_211699_a((Direction.Axis) _bs.func_177229_b((EnumProperty<?>) _prop), Direction.AxisDirection.POSITIVE);
					return Direction.NORTH;
				}
			}.getDirection(world.func_180495_p(new BlockPos(x, y, z))) == Direction.SOUTH) {
				// Cherry item, south edge: a block at (0, 70, 0) would give (0.5, 70.2, 0.9).
				if (world instanceof ServerWorld)
					((ServerWorld) world).func_73046_m().func_195571_aL().func_197059_a(
							new CommandSource(ICommandSource.field_213139_a_, new Vector3d(x, y, z), Vector2f.field_189974_a, ((ServerWorld) world), 4, "",
									new StringTextComponent(""), ((ServerWorld) world).func_73046_m(), null).func_197031_a(),
							"summon item ~.5 ~.2 ~.9 {Item:{id:\"portalmod_mod:citranium_cherry\",Count:1b}}");
			} else if (new Object() {
				public Direction getDirection(BlockState _bs) {
					Property<?> _prop = _bs.func_177230_c().func_176194_O().func_185920_a("facing");
					if (_prop instanceof DirectionProperty)
						return (Direction) _bs.func_177229_b((DirectionProperty) _prop);
					_prop = _bs.func_177230_c().func_176194_O().func_185920_a("axis");
					if (_prop instanceof EnumProperty && _prop.func_177700_c().toArray()[0] instanceof Direction.Axis)
						return Direction.func_211699_a((Direction.Axis) _bs.func_177229_b((EnumProperty<?>) _prop), Direction.AxisDirection.POSITIVE);
					return Direction.NORTH;
				}
			}.getDirection(world.func_180495_p(new BlockPos(x, y, z))) == Direction.EAST) {
				// Cherry item, east edge: the same block would give (0.9, 70.2, 0.5).
				if (world instanceof ServerWorld)
					((ServerWorld) world).func_73046_m().func_195571_aL().func_197059_a(
							new CommandSource(ICommandSource.field_213139_a_, new Vector3d(x, y, z), Vector2f.field_189974_a, ((ServerWorld) world), 4, "",
									new StringTextComponent(""), ((ServerWorld) world).func_73046_m(), null).func_197031_a(),
							"summon item ~.9 ~.2 ~.5 {Item:{id:\"portalmod_mod:citranium_cherry\",Count:1b}}");
			} else if (new Object() {
				public Direction getDirection(BlockState _bs) {
					Property<?> _prop = _bs.func_177230_c().func_176194_O().func_185920_a("facing");
					if (_prop instanceof DirectionProperty)
						return (Direction) _bs.func_177229_b((DirectionProperty) _prop);
					_prop = _bs.func_177230_c().func_176194_O().func_185920_a("axis");
					if (_prop instanceof EnumProperty && _prop.func_177700_c().toArray()[0] instanceof Direction.Axis)
						return Direction.func_211699_a((Direction.Axis) _bs.func_177229_b((EnumProperty<?>) _prop), Direction.AxisDirection.POSITIVE);
					return Direction.NORTH;
				}
			}.getDirection(world.func_180495_p(new BlockPos(x, y, z))) == Direction.NORTH) {
				// Cherry item, north edge: the same block would give (0.5, 70.2, 0.1).
				if (world instanceof ServerWorld)
					((ServerWorld) world).func_73046_m().func_195571_aL().func_197059_a(
							new CommandSource(ICommandSource.field_213139_a_, new Vector3d(x, y, z), Vector2f.field_189974_a, ((ServerWorld) world), 4, "",
									new StringTextComponent(""), ((ServerWorld) world).func_73046_m(), null).func_197031_a(),
							"summon item ~.5 ~.2 ~.1 {Item:{id:\"portalmod_mod:citranium_cherry\",Count:1b}}");
			} else if (new Object() {
				public Direction getDirection(BlockState _bs) {
					Property<?> _prop = _bs.func_177230_c().func_176194_O().func_185920_a("facing");
					if (_prop instanceof DirectionProperty)
						return (Direction) _bs.func_177229_b((DirectionProperty) _prop);
					_prop = _bs.func_177230_c().func_176194_O().func_185920_a("axis");
					if (_prop instanceof EnumProperty && _prop.func_177700_c().toArray()[0] instanceof Direction.Axis)
						return Direction.func_211699_a((Direction.Axis) _bs.func_177229_b((EnumProperty<?>) _prop), Direction.AxisDirection.POSITIVE);
					return Direction.NORTH;
				}
			}.getDirection(world.func_180495_p(new BlockPos(x, y, z))) == Direction.WEST) {
				// Cherry item, west edge: the same block would give (0.1, 70.2, 0.5).
				if (world instanceof ServerWorld)
					((ServerWorld) world).func_73046_m().func_195571_aL().func_197059_a(
							new CommandSource(ICommandSource.field_213139_a_, new Vector3d(x, y, z), Vector2f.field_189974_a, ((ServerWorld) world), 4, "",
									new StringTextComponent(""), ((ServerWorld) world).func_73046_m(), null).func_197031_a(),
							"summon item ~.1 ~.2 ~.5 {Item:{id:\"portalmod_mod:citranium_cherry\",Count:1b}}");
			}
		} else if (world.func_180495_p(new BlockPos(x, y, z)).func_177230_c() == PortalmodModModBlocks.CITRANIUM_MACHINE_BOTTOM_CLASSIC.get()) {
			// Classic variant: the kill selector matches the citranium_classic id, so items of
			// other flavours above the machine are left alone.
			if (world instanceof ServerWorld)
				((ServerWorld) world).func_73046_m().func_195571_aL().func_197059_a(
						new CommandSource(ICommandSource.field_213139_a_, new Vector3d(x, y, z), Vector2f.field_189974_a, ((ServerWorld) world), 4, "",
								new StringTextComponent(""), ((ServerWorld) world).func_73046_m(), null).func_197031_a(),
						"kill @e[type=item,nbt={Item:{id:\"portalmod_mod:citranium_classic\"}},sort=nearest,limit=1,dy=1]");
			// The sound goes to all players (@a), not only to whoever triggered the machine.
			if (world instanceof ServerWorld)
				((ServerWorld) world).func_73046_m().func_195571_aL().func_197059_a(
						new CommandSource(ICommandSource.field_213139_a_, new Vector3d(x, y, z), Vector2f.field_189974_a, ((ServerWorld) world), 4, "",
								new StringTextComponent(""), ((ServerWorld) world).func_73046_m(), null).func_197031_a(),
						"playsound portalmod_mod:vend block @a ~ ~ ~ 1");
			// Exit direction for the classic item; a block with neither property falls back to
			// NORTH, so the north-edge summon below applies.
			if (new Object() {
				// Helper copy for the classic branch.
				public Direction getDirection(BlockState _bs) {
					Property<?> _prop = _bs.func_177230_c().func_176194_O().func_185920_a("facing");
					if (_prop instanceof DirectionProperty)
						return (Direction) _bs.func_177229_b((DirectionProperty) _prop);
					_prop = _bs.func_177230_c().func_176194_O().func_185920_a("axis");
					if (_prop instanceof EnumProperty && _prop.func_177700_c().toArray()[0] instanceof Direction.Axis)
						return Direction.func_211699_a((Direction.Axis) _bs.func_177229_b((EnumProperty<?>) _prop), Direction.AxisDirection.POSITIVE);
					return Direction.NORTH;
				}
			}.getDirection(world.func_180495_p(new BlockPos(x, y, z))) == Direction.SOUTH) {
				// Classic item at the south edge; the x and y offsets match those used in every
				// other branch's SOUTH case.
				if (world instanceof ServerWorld)
					((ServerWorld) world).func_73046_m().func_195571_aL().func_197059_a(
							new CommandSource(ICommandSource.field_213139_a_, new Vector3d(x, y, z), Vector2f.field_189974_a, ((ServerWorld) world), 4, "",
									new StringTextComponent(""), ((ServerWorld) world).func_73046_m(), null).func_197031_a(),
							"summon item ~.5 ~.2 ~.9 {Item:{id:\"portalmod_mod:citranium_classic\",Count:1b}}");
			} else if (new Object() {
				public Direction getDirection(BlockState _bs) {
					Property<?> _prop = _bs.func_177230_c().func_176194_O().func_185920_a("facing");
					if (_prop instanceof DirectionProperty)
						return (Direction) _bs.func_177229_b((DirectionProperty) _prop);
					_prop = _bs.func_177230_c().func_176194_O().func_185920_a("axis");
					if (_prop instanceof EnumProperty && _prop.func_177700_c().toArray()[0] instanceof Direction.Axis)
						return Direction.func_211699_a((Direction.Axis) _bs.func_177229_b((EnumProperty<?>) _prop), Direction.AxisDirection.POSITIVE);
					return Direction.NORTH;
				}
			}.getDirection(world.func_180495_p(new BlockPos(x, y, z))) == Direction.EAST) {
				// Classic item at the east edge.
				if (world instanceof ServerWorld)
					((ServerWorld) world).func_73046_m().func_195571_aL().func_197059_a(
							new CommandSource(ICommandSource.field_213139_a_, new Vector3d(x, y, z), Vector2f.field_189974_a, ((ServerWorld) world), 4, "",
									new StringTextComponent(""), ((ServerWorld) world).func_73046_m(), null).func_197031_a(),
							"summon item ~.9 ~.2 ~.5 {Item:{id:\"portalmod_mod:citranium_classic\",Count:1b}}");
			} else if (new Object() {
				public Direction getDirection(BlockState _bs) {
					Property<?> _prop = _bs.func_177230_c().func_176194_O().func_185920_a("facing");
					if (_prop instanceof DirectionProperty)
						return (Direction) _bs.func_177229_b((DirectionProperty) _prop);
					_prop = _bs.func_177230_c().func_176194_O().func_185920_a("axis");
					if (_prop instanceof EnumProperty && _prop.func_177700_c().toArray()[0] instanceof Direction.Axis)
						return Direction.func_211699_a((Direction.Axis) _bs.func_177229_b((EnumProperty<?>) _prop), Direction.AxisDirection.POSITIVE);
					return Direction.NORTH;
				}
			}.getDirection(world.func_180495_p(new BlockPos(x, y, z))) == Direction.NORTH) {
				// Classic item at the north edge.
				if (world instanceof ServerWorld)
					((ServerWorld) world).func_73046_m().func_195571_aL().func_197059_a(
							new CommandSource(ICommandSource.field_213139_a_, new Vector3d(x, y, z), Vector2f.field_189974_a, ((ServerWorld) world), 4, "",
									new StringTextComponent(""), ((ServerWorld) world).func_73046_m(), null).func_197031_a(),
							"summon item ~.5 ~.2 ~.1 {Item:{id:\"portalmod_mod:citranium_classic\",Count:1b}}");
			} else if (new Object() {
				public Direction getDirection(BlockState _bs) {
					Property<?> _prop = _bs.func_177230_c().func_176194_O().func_185920_a("facing");
					if (_prop instanceof DirectionProperty)
						return (Direction) _bs.func_177229_b((DirectionProperty) _prop);
					_prop = _bs.func_177230_c().func_176194_O().func_185920_a("axis");
					if (_prop instanceof EnumProperty && _prop.func_177700_c().toArray()[0] instanceof Direction.Axis)
						return Direction.func_211699_a((Direction.Axis) _bs.func_177229_b((EnumProperty<?>) _prop), Direction.AxisDirection.POSITIVE);
					return Direction.NORTH;
				}
			}.getDirection(world.func_180495_p(new BlockPos(x, y, z))) == Direction.WEST) {
				// Classic item at the west edge; when facing is UP or DOWN this chain ends here
				// with nothing summoned.
				if (world instanceof ServerWorld)
					((ServerWorld) world).func_73046_m().func_195571_aL().func_197059_a(
							new CommandSource(ICommandSource.field_213139_a_, new Vector3d(x, y, z), Vector2f.field_189974_a, ((ServerWorld) world), 4, "",
									new StringTextComponent(""), ((ServerWorld) world).func_73046_m(), null).func_197031_a(),
							"summon item ~.1 ~.2 ~.5 {Item:{id:\"portalmod_mod:citranium_classic\",Count:1b}}");
			}
		} else if (world.func_180495_p(new BlockPos(x, y, z))
				.func_177230_c() == PortalmodModModBlocks.CITRANIUM_MACHINE_BOTTOM_BLAST.get()) {
			// Blast variant: one citranium_blast item is removed. This test runs only when the
			// four earlier machine blocks did not match.
			if (world instanceof ServerWorld)
				((ServerWorld) world).func_73046_m().func_195571_aL().func_197059_a(
						new CommandSource(ICommandSource.field_213139_a_, new Vector3d(x, y, z), Vector2f.field_189974_a, ((ServerWorld) world), 4, "",
								new StringTextComponent(""), ((ServerWorld) world).func_73046_m(), null).func_197031_a(),
						"kill @e[type=item,nbt={Item:{id:\"portalmod_mod:citranium_blast\"}},sort=nearest,limit=1,dy=1]");
			// Sound cue for the blast machine, emitted from the command source's own position.
			if (world instanceof ServerWorld)
				((ServerWorld) world).func_73046_m().func_195571_aL().func_197059_a(
						new CommandSource(ICommandSource.field_213139_a_, new Vector3d(x, y, z), Vector2f.field_189974_a, ((ServerWorld) world), 4, "",
								new StringTextComponent(""), ((ServerWorld) world).func_73046_m(), null).func_197031_a(),
						"playsound portalmod_mod:vend block @a ~ ~ ~ 1");
			// Orientation check for the blast machine, repeated in each of the four comparisons
			// below.
			if (new Object() {
				// Blast-branch helper.
				public Direction getDirection(BlockState _bs) {
					Property<?> _prop = _bs.func_177230_c().func_176194_O().func_185920_a("facing");
					if (_prop instanceof DirectionProperty)
						return (Direction) _bs.func_177229_b((DirectionProperty) _prop);
					_prop = _bs.func_177230_c().func_176194_O().func_185920_a("axis");
					if (_prop instanceof EnumProperty && _prop.func_177700_c().toArray()[0] instanceof Direction.Axis)
						return Direction.func_211699_a((Direction.Axis) _bs.func_177229_b((EnumProperty<?>) _prop), Direction.AxisDirection.POSITIVE);
					return Direction.NORTH;
				}
			}.getDirection(world.func_180495_p(new BlockPos(x, y, z))) == Direction.SOUTH) {
				// Blast item at the south edge, spawned 0.2 above the block's y so it starts just
				// above the base of the block space.
				if (world instanceof ServerWorld)
					((ServerWorld) world).func_73046_m().func_195571_aL().func_197059_a(
							new CommandSource(ICommandSource.field_213139_a_, new Vector3d(x, y, z), Vector2f.field_189974_a, ((ServerWorld) world), 4, "",
									new StringTextComponent(""), ((ServerWorld) world).func_73046_m(), null).func_197031_a(),
							"summon item ~.5 ~.2 ~.9 {Item:{id:\"portalmod_mod:citranium_blast\",Count:1b}}");
			} else if (new Object() {
				public Direction getDirection(BlockState _bs) {
					Property<?> _prop = _bs.func_177230_c().func_176194_O().func_185920_a("facing");
					if (_prop instanceof DirectionProperty)
						return (Direction) _bs.func_177229_b((DirectionProperty) _prop);
					_prop = _bs.func_177230_c().func_176194_O().func_185920_a("axis");
					if (_prop instanceof EnumProperty && _prop.func_177700_c().toArray()[0] instanceof Direction.Axis)
						return Direction.func_211699_a((Direction.Axis) _bs.func_177229_b((EnumProperty<?>) _prop), Direction.AxisDirection.POSITIVE);
					return Direction.NORTH;
				}
			}.getDirection(world.func_180495_p(new BlockPos(x, y, z))) == Direction.EAST) {
				// Blast item at the east edge.
				if (world instanceof ServerWorld)
					((ServerWorld) world).func_73046_m().func_195571_aL().func_197059_a(
							new CommandSource(ICommandSource.field_213139_a_, new Vector3d(x, y, z), Vector2f.field_189974_a, ((ServerWorld) world), 4, "",
									new StringTextComponent(""), ((ServerWorld) world).func_73046_m(), null).func_197031_a(),
							"summon item ~.9 ~.2 ~.5 {Item:{id:\"portalmod_mod:citranium_blast\",Count:1b}}");
			} else if (new Object() {
				public Direction getDirection(BlockState _bs) {
					Property<?> _prop = _bs.func_177230_c().func_176194_O().func_185920_a("facing");
					if (_prop instanceof DirectionProperty)
						return (Direction) _bs.func_177229_b((DirectionProperty) _prop);
					_prop = _bs.func_177230_c().func_176194_O().func_185920_a("axis");
					if (_prop instanceof EnumProperty && _prop.func_177700_c().toArray()[0] instanceof Direction.Axis)
						return Direction.func_211699_a((Direction.Axis) _bs.func_177229_b((EnumProperty<?>) _prop), Direction.AxisDirection.POSITIVE);
					return Direction.NORTH;
				}
			}.getDirection(world.func_180495_p(new BlockPos(x, y, z))) == Direction.NORTH) {
				// Blast item at the north edge.
				if (world instanceof ServerWorld)
					((ServerWorld) world).func_73046_m().func_195571_aL().func_197059_a(
							new CommandSource(ICommandSource.field_213139_a_, new Vector3d(x, y, z), Vector2f.field_189974_a, ((ServerWorld) world), 4, "",
									new StringTextComponent(""), ((ServerWorld) world).func_73046_m(), null).func_197031_a(),
							"summon item ~.5 ~.2 ~.1 {Item:{id:\"portalmod_mod:citranium_blast\",Count:1b}}");
			} else if (new Object() {
				public Direction getDirection(BlockState _bs) {
					Property<?> _prop = _bs.func_177230_c().func_176194_O().func_185920_a("facing");
					if (_prop instanceof DirectionProperty)
						return (Direction) _bs.func_177229_b((DirectionProperty) _prop);
					_prop = _bs.func_177230_c().func_176194_O().func_185920_a("axis");
					if (_prop instanceof EnumProperty && _prop.func_177700_c().toArray()[0] instanceof Direction.Axis)
						return Direction.func_211699_a((Direction.Axis) _bs.func_177229_b((EnumProperty<?>) _prop), Direction.AxisDirection.POSITIVE);
					return Direction.NORTH;
				}
			}.getDirection(world.func_180495_p(new BlockPos(x, y, z))) == Direction.WEST) {
				// Blast item at the west edge.
				if (world instanceof ServerWorld)
					((ServerWorld) world).func_73046_m().func_195571_aL().func_197059_a(
							new CommandSource(ICommandSource.field_213139_a_, new Vector3d(x, y, z), Vector2f.field_189974_a, ((ServerWorld) world), 4, "",
									new StringTextComponent(""), ((ServerWorld) world).func_73046_m(), null).func_197031_a(),
							"summon item ~.1 ~.2 ~.5 {Item:{id:\"portalmod_mod:citranium_blast\",Count:1b}}");
			}
		} else if (world.func_180495_p(new BlockPos(x, y, z))
				.func_177230_c() == PortalmodModModBlocks.CITRANIUM_MACHINE_BOTTOM_LEMON_LINE.get()) {
			// Last machine type in the chain. This branch tests the block constant LEMON_LINE but
			// kills and summons the citranium_lemon_lime item id, and the two are used together
			// exactly as written. Any block after this test gets no handling.
			if (world instanceof ServerWorld)
				((ServerWorld) world).func_73046_m().func_195571_aL().func_197059_a(
						new CommandSource(ICommandSource.field_213139_a_, new Vector3d(x, y, z), Vector2f.field_189974_a, ((ServerWorld) world), 4, "",
								new StringTextComponent(""), ((ServerWorld) world).func_73046_m(), null).func_197031_a(),
						"kill @e[type=item,nbt={Item:{id:\"portalmod_mod:citranium_lemon_lime\"}},sort=nearest,limit=1,dy=1]");
			// Vend sound for the final machine type, with the same target, position and volume as
			// every other branch.
			if (world instanceof ServerWorld)
				((ServerWorld) world).func_73046_m().func_195571_aL().func_197059_a(
						new CommandSource(ICommandSource.field_213139_a_, new Vector3d(x, y, z), Vector2f.field_189974_a, ((ServerWorld) world), 4, "",
								new StringTextComponent(""), ((ServerWorld) world).func_73046_m(), null).func_197031_a(),
						"playsound portalmod_mod:vend block @a ~ ~ ~ 1");
			// Direction lookup for the lemon_lime machine; each of the comparisons that are
			// reached reads the block at the floored position again.
			if (new Object() {
				// Helper copy for the last branch.
				public Direction getDirection(BlockState _bs) {
					Property<?> _prop = _bs.func_177230_c().func_176194_O().func_185920_a("facing");
					if (_prop instanceof DirectionProperty)
						return (Direction) _bs.func_177229_b((DirectionProperty) _prop);
					_prop = _bs.func_177230_c().func_176194_O().func_185920_a("axis");
					if (_prop instanceof EnumProperty && _prop.func_177700_c().toArray()[0] instanceof Direction.Axis)
						return Direction.func_211699_a((Direction.Axis) _bs.func_177229_b((EnumProperty<?>) _prop), Direction.AxisDirection.POSITIVE);
					return Direction.NORTH;
				}
			}.getDirection(world.func_180495_p(new BlockPos(x, y, z))) == Direction.SOUTH) {
				// Lemon_lime item at the south edge.
				if (world instanceof ServerWorld)
					((ServerWorld) world).func_73046_m().func_195571_aL().func_197059_a(
							new CommandSource(ICommandSource.field_213139_a_, new Vector3d(x, y, z), Vector2f.field_189974_a, ((ServerWorld) world), 4, "",
									new StringTextComponent(""), ((ServerWorld) world).func_73046_m(), null).func_197031_a(),
							"summon item ~.5 ~.2 ~.9 {Item:{id:\"portalmod_mod:citranium_lemon_lime\",Count:1b}}");
			} else if (new Object() {
				public Direction getDirection(BlockState _bs) {
					Property<?> _prop = _bs.func_177230_c().func_176194_O().func_185920_a("facing");
					if (_prop instanceof DirectionProperty)
						return (Direction) _bs.func_177229_b((DirectionProperty) _prop);
					_prop = _bs.func_177230_c().func_176194_O().func_185920_a("axis");
					if (_prop instanceof EnumProperty && _prop.func_177700_c().toArray()[0] instanceof Direction.Axis)
						return Direction.func_211699_a((Direction.Axis) _bs.func_177229_b((EnumProperty<?>) _prop), Direction.AxisDirection.POSITIVE);
					return Direction.NORTH;
				}
			}.getDirection(world.func_180495_p(new BlockPos(x, y, z))) == Direction.EAST) {
				// Lemon_lime item at the east edge.
				if (world instanceof ServerWorld)
					((ServerWorld) world).func_73046_m().func_195571_aL().func_197059_a(
							new CommandSource(ICommandSource.field_213139_a_, new Vector3d(x, y, z), Vector2f.field_189974_a, ((ServerWorld) world), 4, "",
									new StringTextComponent(""), ((ServerWorld) world).func_73046_m(), null).func_197031_a(),
							"summon item ~.9 ~.2 ~.5 {Item:{id:\"portalmod_mod:citranium_lemon_lime\",Count:1b}}");
			} else if (new Object() {
				public Direction getDirection(BlockState _bs) {
					Property<?> _prop = _bs.func_177230_c().func_176194_O().func_185920_a("facing");
					if (_prop instanceof DirectionProperty)
						return (Direction) _bs.func_177229_b((DirectionProperty) _prop);
					_prop = _bs.func_177230_c().func_176194_O().func_185920_a("axis");
					if (_prop instanceof EnumProperty && _prop.func_177700_c().toArray()[0] instanceof Direction.Axis)
						return Direction.func_211699_a((Direction.Axis) _bs.func_177229_b((EnumProperty<?>) _prop), Direction.AxisDirection.POSITIVE);
					return Direction.NORTH;
				}
			}.getDirection(world.func_180495_p(new BlockPos(x, y, z))) == Direction.NORTH) {
				// Lemon_lime item at the north edge, also used when the block has no facing or
				// axis property.
				if (world instanceof ServerWorld)
					((ServerWorld) world).func_73046_m().func_195571_aL().func_197059_a(
							new CommandSource(ICommandSource.field_213139_a_, new Vector3d(x, y, z), Vector2f.field_189974_a, ((ServerWorld) world), 4, "",
									new StringTextComponent(""), ((ServerWorld) world).func_73046_m(), null).func_197031_a(),
							"summon item ~.5 ~.2 ~.1 {Item:{id:\"portalmod_mod:citranium_lemon_lime\",Count:1b}}");
			} else if (new Object() {
				public Direction getDirection(BlockState _bs) {
					Property<?> _prop = _bs.func_177230_c().func_176194_O().func_185920_a("facing");
					if (_prop instanceof DirectionProperty)
						return (Direction) _bs.func_177229_b((DirectionProperty) _prop);
					_prop = _bs.func_177230_c().func_176194_O().func_185920_a("axis");
					if (_prop instanceof EnumProperty && _prop.func_177700_c().toArray()[0] instanceof Direction.Axis)
						return Direction.func_211699_a((Direction.Axis) _bs.func_177229_b((EnumProperty<?>) _prop), Direction.AxisDirection.POSITIVE);
					return Direction.NORTH;
				}
			}.getDirection(world.func_180495_p(new BlockPos(x, y, z))) == Direction.WEST) {
				// Lemon_lime item at the west edge. This is the last summon in the method, and
				// nothing runs after it.
				if (world instanceof ServerWorld)
					((ServerWorld) world).func_73046_m().func_195571_aL().func_197059_a(
							new CommandSource(ICommandSource.field_213139_a_, new Vector3d(x, y, z), Vector2f.field_189974_a, ((ServerWorld) world), 4, "",
									new StringTextComponent(""), ((ServerWorld) world).func_73046_m(), null).func_197031_a(),
							"summon item ~.1 ~.2 ~.5 {Item:{id:\"portalmod_mod:citranium_lemon_lime\",Count:1b}}");
			}
		}
	}
}
