/*
 * Replaces the vent block at a floored position with the next vent block in a fixed cycle when the
 * acting entity holds a wrench or a tape measure in its main hand. A single static method first
 * plays a sound through a server command when the world is a server world. It then walks one long
 * else-if chain for that tool, comparing the block at the position against each known vent block
 * and writing the matching branch's target. Every write starts from the target's default state,
 * copies the old state's properties across by name, and uses block-update flags. No state is kept
 * between calls: each call reads the world afresh, so repeated uses step the same cycle forward
 * one block at a time.
 */
package net.mcreator.portalmodmod.procedures;

import java.util.Map;

import net.mcreator.portalmodmod.init.PortalmodModModBlocks;
import net.mcreator.portalmodmod.init.PortalmodModModItems;
import net.minecraft.block.BlockState;
import net.minecraft.command.CommandSource;
import net.minecraft.command.ICommandSource;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.state.Property;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector2f;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.IWorld;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Wrench and tape-measure actions on the mod's vent blocks. Each use replaces the block at the
 * given position with another vent block and keeps every block-state property the two blocks share
 * by name.
 */
public class VentSwapProcedure {

	/**
	 * Runs once per use. x, y, z give the block position (floored) and the sound origin. The
	 * wrench steps a vent piece through its rotations, and the tape measure steps it through
	 * shapes while keeping the rotation. Any other held item leaves the world untouched, and so
	 * does any block without a branch below.
	 */
	public static void execute(IWorld world, double x, double y, double z, Entity entity) {
		// Without an entity there is no held item to test, so nothing happens, not even the sound.
		if (entity == null)
			return;
		// Only the main hand counts, and a non-living entity is treated as holding the empty
		// stack. The wrench is found by registry name on every call; the tape measure below comes
		// from the mod's own item holder.
		if ((entity instanceof LivingEntity ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a)
				.func_77973_b() == ForgeRegistries.ITEMS.getValue(new ResourceLocation("portalmod:wrench"))) {
			// The command needs a server to run on, so the sound is skipped on any other world.
			// The block swap below has no such guard and runs on whichever side calls this. The
			// source sits at x, y, z with permission level 4, so "~ ~ ~" is the used block and @a
			// plays it to every player. The sound plays before the block is checked, so it is
			// heard even when no branch matches.
			if (world instanceof ServerWorld) {
				((ServerWorld) world).func_73046_m().func_195571_aL()
						.func_197059_a(new CommandSource(ICommandSource.field_213139_a_, new Vector3d(x, y, z), Vector2f.field_189974_a,
								(ServerWorld) world, 4, "", new StringTextComponent(""), ((ServerWorld) world).func_73046_m(), null).func_197031_a(),
								"playsound portalmod:item.wrench.use player @a ~ ~ ~ 1");
			}
			// This is one else-if chain keyed on the block as it is before the swap, so each use
			// moves exactly one step. Separate ifs would re-match the block just placed: VENT
			// would turn into VENT_ROTATED and then back into VENT in the same call. Wrench
			// cycles: VENT and VENT_ROTATED swap. The corner, turn and tee families each run base,
			// ROTATED_1, ROTATED_2, ROTATED_3, then back to base. The exterior and double-cross
			// pieces swap with one rotated form.
			if (world.func_180495_p(new BlockPos(x, y, z)).func_177230_c() == PortalmodModModBlocks.VENT.get()) {
				// The double constructor floors each coordinate, e.g. (3.7, 64.0, -0.5) becomes
				// (3, 64, -1).
				BlockPos _bp = new BlockPos(x, y, z);
				// Starts from the target block's default state; only the properties copied below
				// differ from it.
				BlockState _bs = PortalmodModModBlocks.VENT_ROTATED.get().func_176223_P();
				// The state being replaced, read again at the same position, so it is the state
				// that matched the branch test.
				BlockState _bso = world.func_180495_p(_bp);
				// Copies properties across by name, so a setting both blocks share survives the
				// swap. A property the old block lacks keeps the target's default, and a property
				// the new block lacks is dropped.
				for (Map.Entry<Property<?>, Comparable<?>> entry : _bso.func_206871_b().entrySet()) {
					// Matched by name rather than by Property object, because each block owns its
					// own property instances. The raw type lets a value of unknown type reach the
					// setter.
					Property _property = _bs.func_177230_c().func_176194_O().func_185920_a(entry.getKey().func_177701_a());
					// Null means the target block has no property with this name.
					if (_property != null && _bs.func_177229_b(_property) != null)
						try {
							// A value the target property does not allow throws here. It is
							// ignored and that property keeps its default, so the swap still takes
							// place.
							_bs = (BlockState) _bs.func_206870_a(_property, entry.getValue());
						} catch (Exception e) {
						}
				}
				// Flag 3 is 1 (notify neighbours) plus 2 (send the change to clients).
				world.func_180501_a(_bp, _bs, 3);
			} else if (world.func_180495_p(new BlockPos(x, y, z)).func_177230_c() == PortalmodModModBlocks.VENT_ROTATED.get()) {
				// Uses the same floored position as the branch test, so the write below goes to
				// the block whose type chose this branch and never to a neighbour.
				BlockPos _bp = new BlockPos(x, y, z);
				// Back to the plain vent; together with the branch above, the wrench toggles
				// between the two.
				BlockState _bs = PortalmodModModBlocks.VENT.get().func_176223_P();
				// Neither this read nor the line above writes to the world, so building _bs first
				// and reading the old state second gives the same result as the reverse order.
				BlockState _bso = world.func_180495_p(_bp);
				// Every property of the old state is offered, including ones VENT does not
				// declare; the null check below turns those entries away.
				for (Map.Entry<Property<?>, Comparable<?>> entry : _bso.func_206871_b().entrySet()) {
					Property _property = _bs.func_177230_c().func_176194_O().func_185920_a(entry.getKey().func_177701_a());
					// _property comes from the target's own state definition, so this reads the
					// default value the copy is about to replace; the name lookup on the line
					// above is what filters out missing names.
					if (_property != null && _bs.func_177229_b(_property) != null)
						try {
							// The cast is required because passing the raw Property needs an
							// unchecked conversion, and that erases the setter's generic return
							// type to Object.
							_bs = (BlockState) _bs.func_206870_a(_property, entry.getValue());
						} catch (Exception e) {
						}
				}
				// Two wrench uses on a plain vent bring it back to the start: VENT becomes
				// VENT_ROTATED, and the next use matches this branch and writes VENT, carrying
				// shared property values through both swaps.
				world.func_180501_a(_bp, _bs, 3);
			} else if (world.func_180495_p(new BlockPos(x, y, z)).func_177230_c() == PortalmodModModBlocks.VENT_CORNER_1.get()) {
				// Only the rotation changes on this path and the corner number 1 stays; only the
				// tape measure branches further down step a corner from 1 to 2 to 3.
				BlockPos _bp = new BlockPos(x, y, z);
				// First step of the four-rotation cycle for corner 1.
				BlockState _bs = PortalmodModModBlocks.VENT_CORNER_1_ROTATED_1.get().func_176223_P();
				// Holds the corner's full state. The rotated target is a different block, so none
				// of its values can be reused directly and each one must be matched by name.
				BlockState _bso = world.func_180495_p(_bp);
				for (Map.Entry<Property<?>, Comparable<?>> entry : _bso.func_206871_b().entrySet()) {
					Property _property = _bs.func_177230_c().func_176194_O().func_185920_a(entry.getKey().func_177701_a());
					// Only names the target also declares reach the setter. A value the corner
					// held under a name the rotated form lacks is lost in this swap, and swapping
					// back brings back only that property's default.
					if (_property != null && _bs.func_177229_b(_property) != null)
						try {
							// Only Exception subclasses are caught, so an Error thrown by the
							// setter would still end the call before any block is written.
							_bs = (BlockState) _bs.func_206870_a(_property, entry.getValue());
						} catch (Exception e) {
						}
				}
				// After this write the block is VENT_CORNER_1_ROTATED_1, so the next wrench use
				// falls into the following branch rather than this one.
				world.func_180501_a(_bp, _bs, 3);
			} else if (world.func_180495_p(new BlockPos(x, y, z)).func_177230_c() == PortalmodModModBlocks.VENT_CORNER_1_ROTATED_1.get()) {
				BlockPos _bp = new BlockPos(x, y, z);
				// Rotation 1 steps to rotation 2. The default state is fetched anew on every use,
				// so apart from the copied properties nothing carries over from earlier swaps.
				BlockState _bs = PortalmodModModBlocks.VENT_CORNER_1_ROTATED_2.get().func_176223_P();
				BlockState _bso = world.func_180495_p(_bp);
				for (Map.Entry<Property<?>, Comparable<?>> entry : _bso.func_206871_b().entrySet()) {
					Property _property = _bs.func_177230_c().func_176194_O().func_185920_a(entry.getKey().func_177701_a());
					// Each successful step replaces only the one property it names in _bs, so
					// entries with different names never overwrite each other.
					if (_property != null && _bs.func_177229_b(_property) != null)
						try {
							_bs = (BlockState) _bs.func_206870_a(_property, entry.getValue());
						} catch (Exception e) {
						}
				}
				// Starting from VENT_CORNER_1, this is the write made by the second wrench use in
				// a row.
				world.func_180501_a(_bp, _bs, 3);
			} else if (world.func_180495_p(new BlockPos(x, y, z)).func_177230_c() == PortalmodModModBlocks.VENT_CORNER_1_ROTATED_2.get()) {
				BlockPos _bp = new BlockPos(x, y, z);
				// Rotation 2 steps to rotation 3, the last rotated form before the cycle wraps.
				BlockState _bs = PortalmodModModBlocks.VENT_CORNER_1_ROTATED_3.get().func_176223_P();
				BlockState _bso = world.func_180495_p(_bp);
				for (Map.Entry<Property<?>, Comparable<?>> entry : _bso.func_206871_b().entrySet()) {
					Property _property = _bs.func_177230_c().func_176194_O().func_185920_a(entry.getKey().func_177701_a());
					if (_property != null && _bs.func_177229_b(_property) != null)
						try {
							_bs = (BlockState) _bs.func_206870_a(_property, entry.getValue());
						} catch (Exception e) {
						}
				}
				// A third wrench use starting from VENT_CORNER_1 ends here, at
				// VENT_CORNER_1_ROTATED_3.
				world.func_180501_a(_bp, _bs, 3);
			} else if (world.func_180495_p(new BlockPos(x, y, z)).func_177230_c() == PortalmodModModBlocks.VENT_CORNER_1_ROTATED_3.get()) {
				BlockPos _bp = new BlockPos(x, y, z);
				// The last corner 1 rotation wraps to the base corner, closing its four-step
				// cycle.
				BlockState _bs = PortalmodModModBlocks.VENT_CORNER_1.get().func_176223_P();
				BlockState _bso = world.func_180495_p(_bp);
				// The loop runs once per property of the old state. A block with no properties
				// skips it entirely, and the target is written in its default state.
				for (Map.Entry<Property<?>, Comparable<?>> entry : _bso.func_206871_b().entrySet()) {
					Property _property = _bs.func_177230_c().func_176194_O().func_185920_a(entry.getKey().func_177701_a());
					if (_property != null && _bs.func_177229_b(_property) != null)
						try {
							_bs = (BlockState) _bs.func_206870_a(_property, entry.getValue());
						} catch (Exception e) {
						}
				}
				// The rotation follows the number of wrench uses modulo 4: six uses from
				// VENT_CORNER_1 leave it at ROTATED_2, and eight bring it back to VENT_CORNER_1.
				world.func_180501_a(_bp, _bs, 3);
			} else if (world.func_180495_p(new BlockPos(x, y, z)).func_177230_c() == PortalmodModModBlocks.VENT_CORNER_2.get()) {
				// This branch runs only after six earlier tests have failed (VENT, VENT_ROTATED
				// and the four corner 1 forms), and each of those tests reads the world once.
				BlockPos _bp = new BlockPos(x, y, z);
				// Corner 2 follows the same four-step cycle as corner 1.
				BlockState _bs = PortalmodModModBlocks.VENT_CORNER_2_ROTATED_1.get().func_176223_P();
				BlockState _bso = world.func_180495_p(_bp);
				for (Map.Entry<Property<?>, Comparable<?>> entry : _bso.func_206871_b().entrySet()) {
					Property _property = _bs.func_177230_c().func_176194_O().func_185920_a(entry.getKey().func_177701_a());
					if (_property != null && _bs.func_177229_b(_property) != null)
						try {
							_bs = (BlockState) _bs.func_206870_a(_property, entry.getValue());
						} catch (Exception e) {
						}
				}
				// The tape measure turns VENT_CORNER_1 into VENT_CORNER_2 at the same rotation, so
				// a corner reached that way continues this wrench cycle from the rotation it
				// already has.
				world.func_180501_a(_bp, _bs, 3);
			} else if (world.func_180495_p(new BlockPos(x, y, z)).func_177230_c() == PortalmodModModBlocks.VENT_CORNER_2_ROTATED_1.get()) {
				BlockPos _bp = new BlockPos(x, y, z);
				// VENT_CORNER_2_ROTATED_1 steps to rotation 2, the same step the corner 1 branches
				// make.
				BlockState _bs = PortalmodModModBlocks.VENT_CORNER_2_ROTATED_2.get().func_176223_P();
				BlockState _bso = world.func_180495_p(_bp);
				for (Map.Entry<Property<?>, Comparable<?>> entry : _bso.func_206871_b().entrySet()) {
					Property _property = _bs.func_177230_c().func_176194_O().func_185920_a(entry.getKey().func_177701_a());
					if (_property != null && _bs.func_177229_b(_property) != null)
						try {
							_bs = (BlockState) _bs.func_206870_a(_property, entry.getValue());
						} catch (Exception e) {
						}
				}
				// Shared property values carry over here as well: whatever the old rotation held
				// under a name the new one also declares is written unchanged.
				world.func_180501_a(_bp, _bs, 3);
			} else if (world.func_180495_p(new BlockPos(x, y, z)).func_177230_c() == PortalmodModModBlocks.VENT_CORNER_2_ROTATED_2.get()) {
				BlockPos _bp = new BlockPos(x, y, z);
				// Rotation 2 steps to rotation 3 for corner 2.
				BlockState _bs = PortalmodModModBlocks.VENT_CORNER_2_ROTATED_3.get().func_176223_P();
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
			} else if (world.func_180495_p(new BlockPos(x, y, z)).func_177230_c() == PortalmodModModBlocks.VENT_CORNER_2_ROTATED_3.get()) {
				BlockPos _bp = new BlockPos(x, y, z);
				// Wraps back to VENT_CORNER_2.
				BlockState _bs = PortalmodModModBlocks.VENT_CORNER_2.get().func_176223_P();
				BlockState _bso = world.func_180495_p(_bp);
				for (Map.Entry<Property<?>, Comparable<?>> entry : _bso.func_206871_b().entrySet()) {
					// The name lookup returns the target's own Property object, which is why the
					// set call below uses _property rather than entry.getKey().
					Property _property = _bs.func_177230_c().func_176194_O().func_185920_a(entry.getKey().func_177701_a());
					if (_property != null && _bs.func_177229_b(_property) != null)
						try {
							_bs = (BlockState) _bs.func_206870_a(_property, entry.getValue());
						} catch (Exception e) {
						}
				}
				// Four wrench uses from VENT_CORNER_2 land back on VENT_CORNER_2; the corner
				// number never changes in this chain.
				world.func_180501_a(_bp, _bs, 3);
			} else if (world.func_180495_p(new BlockPos(x, y, z)).func_177230_c() == PortalmodModModBlocks.VENT_CORNER_3.get()) {
				// The first matching test wins, so if a block were listed twice in this chain,
				// only its earlier branch would ever run.
				BlockPos _bp = new BlockPos(x, y, z);
				// Corner 3 follows the same four-step cycle.
				BlockState _bs = PortalmodModModBlocks.VENT_CORNER_3_ROTATED_1.get().func_176223_P();
				BlockState _bso = world.func_180495_p(_bp);
				for (Map.Entry<Property<?>, Comparable<?>> entry : _bso.func_206871_b().entrySet()) {
					Property _property = _bs.func_177230_c().func_176194_O().func_185920_a(entry.getKey().func_177701_a());
					if (_property != null && _bs.func_177229_b(_property) != null)
						try {
							_bs = (BlockState) _bs.func_206870_a(_property, entry.getValue());
						} catch (Exception e) {
						}
				}
				// The result is VENT_CORNER_3_ROTATED_1. The tape measure would instead send
				// VENT_CORNER_3 to VENT_CORNER_1 with no rotation suffix.
				world.func_180501_a(_bp, _bs, 3);
			} else if (world.func_180495_p(new BlockPos(x, y, z)).func_177230_c() == PortalmodModModBlocks.VENT_CORNER_3_ROTATED_1.get()) {
				BlockPos _bp = new BlockPos(x, y, z);
				// Rotation 1 steps to rotation 2 for corner 3.
				BlockState _bs = PortalmodModModBlocks.VENT_CORNER_3_ROTATED_2.get().func_176223_P();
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
			} else if (world.func_180495_p(new BlockPos(x, y, z)).func_177230_c() == PortalmodModModBlocks.VENT_CORNER_3_ROTATED_2.get()) {
				BlockPos _bp = new BlockPos(x, y, z);
				// Rotation 2 steps to rotation 3 for corner 3.
				BlockState _bs = PortalmodModModBlocks.VENT_CORNER_3_ROTATED_3.get().func_176223_P();
				BlockState _bso = world.func_180495_p(_bp);
				for (Map.Entry<Property<?>, Comparable<?>> entry : _bso.func_206871_b().entrySet()) {
					Property _property = _bs.func_177230_c().func_176194_O().func_185920_a(entry.getKey().func_177701_a());
					if (_property != null && _bs.func_177229_b(_property) != null)
						try {
							_bs = (BlockState) _bs.func_206870_a(_property, entry.getValue());
						} catch (Exception e) {
						}
				}
				// Three wrench uses starting from VENT_CORNER_3 end on this write.
				world.func_180501_a(_bp, _bs, 3);
			} else if (world.func_180495_p(new BlockPos(x, y, z)).func_177230_c() == PortalmodModModBlocks.VENT_CORNER_3_ROTATED_3.get()) {
				BlockPos _bp = new BlockPos(x, y, z);
				// Wraps back to VENT_CORNER_3.
				BlockState _bs = PortalmodModModBlocks.VENT_CORNER_3.get().func_176223_P();
				BlockState _bso = world.func_180495_p(_bp);
				for (Map.Entry<Property<?>, Comparable<?>> entry : _bso.func_206871_b().entrySet()) {
					Property _property = _bs.func_177230_c().func_176194_O().func_185920_a(entry.getKey().func_177701_a());
					if (_property != null && _bs.func_177229_b(_property) != null)
						try {
							_bs = (BlockState) _bs.func_206870_a(_property, entry.getValue());
						} catch (Exception e) {
						}
				}
				// Each corner family closes after four steps. The wrench alone visits the 4
				// rotations of one corner and the tape alone the 3 corners of one rotation, so the
				// two together reach all 12 corner blocks.
				world.func_180501_a(_bp, _bs, 3);
			} else if (world.func_180495_p(new BlockPos(x, y, z)).func_177230_c() == PortalmodModModBlocks.VENT_TURN.get()) {
				// The turn branches sit after the two straight-vent tests and all twelve corner
				// tests, so a turn is matched only once those fourteen tests have failed.
				BlockPos _bp = new BlockPos(x, y, z);
				// The turn piece follows the same four-step rotation cycle.
				BlockState _bs = PortalmodModModBlocks.VENT_TURN_ROTATED_1.get().func_176223_P();
				BlockState _bso = world.func_180495_p(_bp);
				for (Map.Entry<Property<?>, Comparable<?>> entry : _bso.func_206871_b().entrySet()) {
					Property _property = _bs.func_177230_c().func_176194_O().func_185920_a(entry.getKey().func_177701_a());
					if (_property != null && _bs.func_177229_b(_property) != null)
						try {
							_bs = (BlockState) _bs.func_206870_a(_property, entry.getValue());
						} catch (Exception e) {
						}
				}
				// After this write the block is VENT_TURN_ROTATED_1, which the tape measure chain
				// would step on to VENT_TEE_ROTATED_1, keeping rotation 1.
				world.func_180501_a(_bp, _bs, 3);
			} else if (world.func_180495_p(new BlockPos(x, y, z)).func_177230_c() == PortalmodModModBlocks.VENT_TURN_ROTATED_1.get()) {
				BlockPos _bp = new BlockPos(x, y, z);
				// Rotation 1 steps to rotation 2 for the turn.
				BlockState _bs = PortalmodModModBlocks.VENT_TURN_ROTATED_2.get().func_176223_P();
				BlockState _bso = world.func_180495_p(_bp);
				for (Map.Entry<Property<?>, Comparable<?>> entry : _bso.func_206871_b().entrySet()) {
					Property _property = _bs.func_177230_c().func_176194_O().func_185920_a(entry.getKey().func_177701_a());
					if (_property != null && _bs.func_177229_b(_property) != null)
						try {
							_bs = (BlockState) _bs.func_206870_a(_property, entry.getValue());
						} catch (Exception e) {
						}
				}
				// Two wrench uses starting from VENT_TURN end here, at VENT_TURN_ROTATED_2.
				world.func_180501_a(_bp, _bs, 3);
			} else if (world.func_180495_p(new BlockPos(x, y, z)).func_177230_c() == PortalmodModModBlocks.VENT_TURN_ROTATED_2.get()) {
				BlockPos _bp = new BlockPos(x, y, z);
				// Rotation 2 steps to rotation 3 for the turn.
				BlockState _bs = PortalmodModModBlocks.VENT_TURN_ROTATED_3.get().func_176223_P();
				BlockState _bso = world.func_180495_p(_bp);
				for (Map.Entry<Property<?>, Comparable<?>> entry : _bso.func_206871_b().entrySet()) {
					Property _property = _bs.func_177230_c().func_176194_O().func_185920_a(entry.getKey().func_177701_a());
					if (_property != null && _bs.func_177229_b(_property) != null)
						try {
							_bs = (BlockState) _bs.func_206870_a(_property, entry.getValue());
						} catch (Exception e) {
						}
				}
				// Three wrench uses starting from VENT_TURN end here, at VENT_TURN_ROTATED_3.
				world.func_180501_a(_bp, _bs, 3);
			} else if (world.func_180495_p(new BlockPos(x, y, z)).func_177230_c() == PortalmodModModBlocks.VENT_TURN_ROTATED_3.get()) {
				BlockPos _bp = new BlockPos(x, y, z);
				// Wraps back to VENT_TURN.
				BlockState _bs = PortalmodModModBlocks.VENT_TURN.get().func_176223_P();
				BlockState _bso = world.func_180495_p(_bp);
				for (Map.Entry<Property<?>, Comparable<?>> entry : _bso.func_206871_b().entrySet()) {
					Property _property = _bs.func_177230_c().func_176194_O().func_185920_a(entry.getKey().func_177701_a());
					// An exception from the setter leaves _bs as it was before that entry, so
					// properties set earlier in the loop stay set and later entries are still
					// tried.
					if (_property != null && _bs.func_177229_b(_property) != null)
						try {
							_bs = (BlockState) _bs.func_206870_a(_property, entry.getValue());
						} catch (Exception e) {
						}
				}
				// Four wrench uses from VENT_TURN return it to VENT_TURN; for example, five uses
				// leave it at VENT_TURN_ROTATED_1.
				world.func_180501_a(_bp, _bs, 3);
			} else if (world.func_180495_p(new BlockPos(x, y, z)).func_177230_c() == PortalmodModModBlocks.VENT_TEE.get()) {
				// The tee tests follow the four turn tests, which makes VENT_TEE the nineteenth
				// test in the wrench chain.
				BlockPos _bp = new BlockPos(x, y, z);
				// The tee piece follows the same four-step rotation cycle.
				BlockState _bs = PortalmodModModBlocks.VENT_TEE_ROTATED_1.get().func_176223_P();
				BlockState _bso = world.func_180495_p(_bp);
				for (Map.Entry<Property<?>, Comparable<?>> entry : _bso.func_206871_b().entrySet()) {
					Property _property = _bs.func_177230_c().func_176194_O().func_185920_a(entry.getKey().func_177701_a());
					if (_property != null && _bs.func_177229_b(_property) != null)
						try {
							_bs = (BlockState) _bs.func_206870_a(_property, entry.getValue());
						} catch (Exception e) {
						}
				}
				// A tee placed by a tape-measure use on VENT_TURN can be rotated from this branch,
				// because VENT_TEE has its own wrench branch.
				world.func_180501_a(_bp, _bs, 3);
			} else if (world.func_180495_p(new BlockPos(x, y, z)).func_177230_c() == PortalmodModModBlocks.VENT_TEE_ROTATED_1.get()) {
				BlockPos _bp = new BlockPos(x, y, z);
				// Rotation 1 steps to rotation 2 for the tee.
				BlockState _bs = PortalmodModModBlocks.VENT_TEE_ROTATED_2.get().func_176223_P();
				BlockState _bso = world.func_180495_p(_bp);
				for (Map.Entry<Property<?>, Comparable<?>> entry : _bso.func_206871_b().entrySet()) {
					Property _property = _bs.func_177230_c().func_176194_O().func_185920_a(entry.getKey().func_177701_a());
					if (_property != null && _bs.func_177229_b(_property) != null)
						try {
							_bs = (BlockState) _bs.func_206870_a(_property, entry.getValue());
						} catch (Exception e) {
						}
				}
				// Two wrench uses starting from VENT_TEE end here, at VENT_TEE_ROTATED_2.
				world.func_180501_a(_bp, _bs, 3);
			} else if (world.func_180495_p(new BlockPos(x, y, z)).func_177230_c() == PortalmodModModBlocks.VENT_TEE_ROTATED_2.get()) {
				BlockPos _bp = new BlockPos(x, y, z);
				// Rotation 2 steps to rotation 3 for the tee.
				BlockState _bs = PortalmodModModBlocks.VENT_TEE_ROTATED_3.get().func_176223_P();
				BlockState _bso = world.func_180495_p(_bp);
				for (Map.Entry<Property<?>, Comparable<?>> entry : _bso.func_206871_b().entrySet()) {
					Property _property = _bs.func_177230_c().func_176194_O().func_185920_a(entry.getKey().func_177701_a());
					if (_property != null && _bs.func_177229_b(_property) != null)
						try {
							_bs = (BlockState) _bs.func_206870_a(_property, entry.getValue());
						} catch (Exception e) {
						}
				}
				// Three wrench uses starting from VENT_TEE end here, at VENT_TEE_ROTATED_3.
				world.func_180501_a(_bp, _bs, 3);
			} else if (world.func_180495_p(new BlockPos(x, y, z)).func_177230_c() == PortalmodModModBlocks.VENT_TEE_ROTATED_3.get()) {
				BlockPos _bp = new BlockPos(x, y, z);
				// Wraps back to VENT_TEE.
				BlockState _bs = PortalmodModModBlocks.VENT_TEE.get().func_176223_P();
				BlockState _bso = world.func_180495_p(_bp);
				for (Map.Entry<Property<?>, Comparable<?>> entry : _bso.func_206871_b().entrySet()) {
					Property _property = _bs.func_177230_c().func_176194_O().func_185920_a(entry.getKey().func_177701_a());
					if (_property != null && _bs.func_177229_b(_property) != null)
						try {
							_bs = (BlockState) _bs.func_206870_a(_property, entry.getValue());
						} catch (Exception e) {
						}
				}
				// VENT_TEE_ROTATED_3 wraps here, so the tee, like the turn and the corners,
				// returns to its base block after four wrench uses.
				world.func_180501_a(_bp, _bs, 3);
			} else if (world.func_180495_p(new BlockPos(x, y, z)).func_177230_c() == PortalmodModModBlocks.VENT_EXTERIOR.get()) {
				// The exterior pair is tested after all turn and tee forms, while the plain
				// straight vents are tested first at the top of the chain.
				BlockPos _bp = new BlockPos(x, y, z);
				// The exterior piece has one rotated form, so the wrench toggles between the two.
				BlockState _bs = PortalmodModModBlocks.VENT_EXTERIOR_ROTATED.get().func_176223_P();
				BlockState _bso = world.func_180495_p(_bp);
				for (Map.Entry<Property<?>, Comparable<?>> entry : _bso.func_206871_b().entrySet()) {
					Property _property = _bs.func_177230_c().func_176194_O().func_185920_a(entry.getKey().func_177701_a());
					if (_property != null && _bs.func_177229_b(_property) != null)
						try {
							_bs = (BlockState) _bs.func_206870_a(_property, entry.getValue());
						} catch (Exception e) {
						}
				}
				// VENT_EXTERIOR becomes VENT_EXTERIOR_ROTATED. The tape measure chain maps this
				// result to VENT_ROTATED, so the two tools together link all four straight pieces.
				world.func_180501_a(_bp, _bs, 3);
			} else if (world.func_180495_p(new BlockPos(x, y, z)).func_177230_c() == PortalmodModModBlocks.VENT_EXTERIOR_ROTATED.get()) {
				BlockPos _bp = new BlockPos(x, y, z);
				// Back to VENT_EXTERIOR, so two wrench uses restore the exterior piece.
				BlockState _bs = PortalmodModModBlocks.VENT_EXTERIOR.get().func_176223_P();
				BlockState _bso = world.func_180495_p(_bp);
				for (Map.Entry<Property<?>, Comparable<?>> entry : _bso.func_206871_b().entrySet()) {
					Property _property = _bs.func_177230_c().func_176194_O().func_185920_a(entry.getKey().func_177701_a());
					if (_property != null && _bs.func_177229_b(_property) != null)
						try {
							_bs = (BlockState) _bs.func_206870_a(_property, entry.getValue());
						} catch (Exception e) {
						}
				}
				// This branch closes the exterior pair after two wrench uses, unlike the four-step
				// turn, tee and corner families.
				world.func_180501_a(_bp, _bs, 3);
			} else if (world.func_180495_p(new BlockPos(x, y, z)).func_177230_c() == PortalmodModModBlocks.VENT_DOUBLE_CROSS.get()) {
				// The two double-cross tests are the last in this chain, the twenty-fifth and
				// twenty-sixth.
				BlockPos _bp = new BlockPos(x, y, z);
				// The double cross toggles with its first rotation only. Blocks with no branch in
				// this chain, such as the cross pieces, are left as they are.
				BlockState _bs = PortalmodModModBlocks.VENT_DOUBLE_CROSS_ROTATED_1.get().func_176223_P();
				BlockState _bso = world.func_180495_p(_bp);
				for (Map.Entry<Property<?>, Comparable<?>> entry : _bso.func_206871_b().entrySet()) {
					Property _property = _bs.func_177230_c().func_176194_O().func_185920_a(entry.getKey().func_177701_a());
					if (_property != null && _bs.func_177229_b(_property) != null)
						try {
							_bs = (BlockState) _bs.func_206870_a(_property, entry.getValue());
						} catch (Exception e) {
						}
				}
				// The result, VENT_DOUBLE_CROSS_ROTATED_1, is also where the tape measure sends
				// VENT_CROSS_ROTATED_1, so the wrench can take a piece built that way back to
				// VENT_DOUBLE_CROSS.
				world.func_180501_a(_bp, _bs, 3);
			} else if (world.func_180495_p(new BlockPos(x, y, z)).func_177230_c() == PortalmodModModBlocks.VENT_DOUBLE_CROSS_ROTATED_1.get()) {
				BlockPos _bp = new BlockPos(x, y, z);
				// Back to VENT_DOUBLE_CROSS, completing the two-step toggle.
				BlockState _bs = PortalmodModModBlocks.VENT_DOUBLE_CROSS.get().func_176223_P();
				BlockState _bso = world.func_180495_p(_bp);
				for (Map.Entry<Property<?>, Comparable<?>> entry : _bso.func_206871_b().entrySet()) {
					Property _property = _bs.func_177230_c().func_176194_O().func_185920_a(entry.getKey().func_177701_a());
					if (_property != null && _bs.func_177229_b(_property) != null)
						try {
							_bs = (BlockState) _bs.func_206870_a(_property, entry.getValue());
						} catch (Exception e) {
						}
				}
				// A block that matched none of the twenty-six tests leaves the chain here with no
				// write, though on a server world the wrench sound has already played.
				world.func_180501_a(_bp, _bs, 3);
			}
		} else if ((entity instanceof LivingEntity ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a)
				.func_77973_b() == PortalmodModModItems.TAPE_MEASURE.get()) {
			// Same sound command as for the wrench, with this item's own sound id.
			if (world instanceof ServerWorld) {
				((ServerWorld) world).func_73046_m().func_195571_aL()
						.func_197059_a(new CommandSource(ICommandSource.field_213139_a_, new Vector3d(x, y, z), Vector2f.field_189974_a,
								(ServerWorld) world, 4, "", new StringTextComponent(""), ((ServerWorld) world).func_73046_m(), null).func_197031_a(),
								"playsound portalmod_mod:tape_measure player @a ~ ~ ~ 1");
			}
			// The tape measure changes the shape and keeps the rotation; it uses the same one-step
			// else-if rule as the wrench chain. Straight vents toggle with their exterior form.
			// For each rotation (base, then ROTATED_1 to _3) the cycle runs turn, tee, cross,
			// double cross, then turn again. Corners cycle 1, 2, 3, then 1 again within each
			// rotation.
			if (world.func_180495_p(new BlockPos(x, y, z)).func_177230_c() == PortalmodModModBlocks.VENT.get()) {
				// The tape chain also starts with the straight vents, so VENT is the first of its
				// thirty-two tests.
				BlockPos _bp = new BlockPos(x, y, z);
				// VENT and VENT_EXTERIOR swap here and two branches below; VENT_ROTATED and
				// VENT_EXTERIOR_ROTATED swap the same way.
				BlockState _bs = PortalmodModModBlocks.VENT_EXTERIOR.get().func_176223_P();
				BlockState _bso = world.func_180495_p(_bp);
				// The tape chain uses the same copy loop, so shape swaps keep shared properties in
				// the same way rotations do.
				for (Map.Entry<Property<?>, Comparable<?>> entry : _bso.func_206871_b().entrySet()) {
					Property _property = _bs.func_177230_c().func_176194_O().func_185920_a(entry.getKey().func_177701_a());
					if (_property != null && _bs.func_177229_b(_property) != null)
						try {
							_bs = (BlockState) _bs.func_206870_a(_property, entry.getValue());
						} catch (Exception e) {
						}
				}
				// The rotation is kept: VENT goes to VENT_EXTERIOR and never to the rotated
				// exterior.
				world.func_180501_a(_bp, _bs, 3);
			} else if (world.func_180495_p(new BlockPos(x, y, z)).func_177230_c() == PortalmodModModBlocks.VENT_ROTATED.get()) {
				BlockPos _bp = new BlockPos(x, y, z);
				// The rotation is carried by choosing the matching rotated target, not by any
				// property copy, because the rotation is part of which block this is.
				BlockState _bs = PortalmodModModBlocks.VENT_EXTERIOR_ROTATED.get().func_176223_P();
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
			}else if (world.func_180495_p(new BlockPos(x, y, z)).func_177230_c() == PortalmodModModBlocks.VENT_EXTERIOR.get()) {
				BlockPos _bp = new BlockPos(x, y, z);
				// Exterior back to plain vent. Mixing tools changes the outcome: VENT, tape to
				// VENT_EXTERIOR, wrench to VENT_EXTERIOR_ROTATED, tape to VENT_ROTATED.
				BlockState _bs = PortalmodModModBlocks.VENT.get().func_176223_P();
				BlockState _bso = world.func_180495_p(_bp);
				for (Map.Entry<Property<?>, Comparable<?>> entry : _bso.func_206871_b().entrySet()) {
					Property _property = _bs.func_177230_c().func_176194_O().func_185920_a(entry.getKey().func_177701_a());
					if (_property != null && _bs.func_177229_b(_property) != null)
						try {
							_bs = (BlockState) _bs.func_206870_a(_property, entry.getValue());
						} catch (Exception e) {
						}
				}
				// After this write the block is VENT again, and the next tape use sends it back to
				// VENT_EXTERIOR.
				world.func_180501_a(_bp, _bs, 3);
			} else if (world.func_180495_p(new BlockPos(x, y, z)).func_177230_c() == PortalmodModModBlocks.VENT_EXTERIOR_ROTATED.get()) {
				BlockPos _bp = new BlockPos(x, y, z);
				// Rotated exterior back to rotated vent, closing the second two-block loop.
				BlockState _bs = PortalmodModModBlocks.VENT_ROTATED.get().func_176223_P();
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
			} else if (world.func_180495_p(new BlockPos(x, y, z)).func_177230_c() == PortalmodModModBlocks.VENT_TURN.get()) {
				// The tests for the turn, tee, cross and double cross start here, after the four
				// straight-vent tests.
				BlockPos _bp = new BlockPos(x, y, z);
				// Start of the unrotated shape cycle: turn becomes tee.
				BlockState _bs = PortalmodModModBlocks.VENT_TEE.get().func_176223_P();
				BlockState _bso = world.func_180495_p(_bp);
				for (Map.Entry<Property<?>, Comparable<?>> entry : _bso.func_206871_b().entrySet()) {
					Property _property = _bs.func_177230_c().func_176194_O().func_185920_a(entry.getKey().func_177701_a());
					if (_property != null && _bs.func_177229_b(_property) != null)
						try {
							_bs = (BlockState) _bs.func_206870_a(_property, entry.getValue());
						} catch (Exception e) {
						}
				}
				// Shared property values carry from turn to tee in the same way as in the wrench
				// swaps.
				world.func_180501_a(_bp, _bs, 3);
			} else if (world.func_180495_p(new BlockPos(x, y, z)).func_177230_c() == PortalmodModModBlocks.VENT_TEE.get()) {
				BlockPos _bp = new BlockPos(x, y, z);
				// Tee to cross with no rotation. VENT_CROSS is placed only by this branch within
				// this method.
				BlockState _bs = PortalmodModModBlocks.VENT_CROSS.get().func_176223_P();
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
			} else if (world.func_180495_p(new BlockPos(x, y, z)).func_177230_c() == PortalmodModModBlocks.VENT_CROSS.get()) {
				BlockPos _bp = new BlockPos(x, y, z);
				// Cross to double cross. From VENT_DOUBLE_CROSS the wrench chain offers a toggle
				// to VENT_DOUBLE_CROSS_ROTATED_1.
				BlockState _bs = PortalmodModModBlocks.VENT_DOUBLE_CROSS.get().func_176223_P();
				BlockState _bso = world.func_180495_p(_bp);
				for (Map.Entry<Property<?>, Comparable<?>> entry : _bso.func_206871_b().entrySet()) {
					Property _property = _bs.func_177230_c().func_176194_O().func_185920_a(entry.getKey().func_177701_a());
					if (_property != null && _bs.func_177229_b(_property) != null)
						try {
							_bs = (BlockState) _bs.func_206870_a(_property, entry.getValue());
						} catch (Exception e) {
						}
				}
				// After this write, a wrench use would toggle the block to
				// VENT_DOUBLE_CROSS_ROTATED_1 and so move it into the rotation 1 shape loop below.
				world.func_180501_a(_bp, _bs, 3);
			} else if (world.func_180495_p(new BlockPos(x, y, z)).func_177230_c() == PortalmodModModBlocks.VENT_DOUBLE_CROSS.get()) {
				BlockPos _bp = new BlockPos(x, y, z);
				// The double cross wraps back to the turn, closing the four-shape cycle.
				BlockState _bs = PortalmodModModBlocks.VENT_TURN.get().func_176223_P();
				BlockState _bso = world.func_180495_p(_bp);
				for (Map.Entry<Property<?>, Comparable<?>> entry : _bso.func_206871_b().entrySet()) {
					Property _property = _bs.func_177230_c().func_176194_O().func_185920_a(entry.getKey().func_177701_a());
					if (_property != null && _bs.func_177229_b(_property) != null)
						try {
							_bs = (BlockState) _bs.func_206870_a(_property, entry.getValue());
						} catch (Exception e) {
						}
				}
				// Four tape uses from VENT_TURN run through VENT_TEE, VENT_CROSS and
				// VENT_DOUBLE_CROSS and back to VENT_TURN; five leave it at VENT_TEE.
				world.func_180501_a(_bp, _bs, 3);
			} 
			
			
			
			else if (world.func_180495_p(new BlockPos(x, y, z)).func_177230_c() == PortalmodModModBlocks.VENT_TURN_ROTATED_1.get()) {
				// These tests are reached only after the eight earlier straight-vent and unrotated
				// shape tests have failed.
				BlockPos _bp = new BlockPos(x, y, z);
				// Same shape cycle for rotation 1. Every target keeps the _ROTATED_1 suffix, so
				// the orientation does not change.
				BlockState _bs = PortalmodModModBlocks.VENT_TEE_ROTATED_1.get().func_176223_P();
				BlockState _bso = world.func_180495_p(_bp);
				for (Map.Entry<Property<?>, Comparable<?>> entry : _bso.func_206871_b().entrySet()) {
					// Nothing in this loop depends on the rotation, so the rotation 1 branches
					// copy properties exactly as the unrotated ones do.
					Property _property = _bs.func_177230_c().func_176194_O().func_185920_a(entry.getKey().func_177701_a());
					if (_property != null && _bs.func_177229_b(_property) != null)
						try {
							_bs = (BlockState) _bs.func_206870_a(_property, entry.getValue());
						} catch (Exception e) {
						}
				}
				// A VENT_TURN_ROTATED_1 made by one wrench use on VENT_TURN lands here on the next
				// tape use and becomes VENT_TEE_ROTATED_1.
				world.func_180501_a(_bp, _bs, 3);
			} else if (world.func_180495_p(new BlockPos(x, y, z)).func_177230_c() == PortalmodModModBlocks.VENT_TEE_ROTATED_1.get()) {
				BlockPos _bp = new BlockPos(x, y, z);
				// VENT_CROSS_ROTATED_1 is placed only by this branch within this method.
				BlockState _bs = PortalmodModModBlocks.VENT_CROSS_ROTATED_1.get().func_176223_P();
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
			} else if (world.func_180495_p(new BlockPos(x, y, z)).func_177230_c() == PortalmodModModBlocks.VENT_CROSS_ROTATED_1.get()) {
				BlockPos _bp = new BlockPos(x, y, z);
				// This leads to VENT_DOUBLE_CROSS_ROTATED_1, the same block the wrench makes from
				// VENT_DOUBLE_CROSS, so the two tools meet at this form.
				BlockState _bs = PortalmodModModBlocks.VENT_DOUBLE_CROSS_ROTATED_1.get().func_176223_P();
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
			} else if (world.func_180495_p(new BlockPos(x, y, z)).func_177230_c() == PortalmodModModBlocks.VENT_DOUBLE_CROSS_ROTATED_1.get()) {
				BlockPos _bp = new BlockPos(x, y, z);
				// The double cross at rotation 1 wraps to the turn at rotation 1.
				BlockState _bs = PortalmodModModBlocks.VENT_TURN_ROTATED_1.get().func_176223_P();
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
			
			else if (world.func_180495_p(new BlockPos(x, y, z)).func_177230_c() == PortalmodModModBlocks.VENT_TURN_ROTATED_2.get()) {
				// The rotation 2 shapes begin here, and each target below carries the _ROTATED_2
				// suffix.
				BlockPos _bp = new BlockPos(x, y, z);
				// Same shape cycle for rotation 2.
				BlockState _bs = PortalmodModModBlocks.VENT_TEE_ROTATED_2.get().func_176223_P();
				BlockState _bso = world.func_180495_p(_bp);
				for (Map.Entry<Property<?>, Comparable<?>> entry : _bso.func_206871_b().entrySet()) {
					Property _property = _bs.func_177230_c().func_176194_O().func_185920_a(entry.getKey().func_177701_a());
					if (_property != null && _bs.func_177229_b(_property) != null)
						try {
							_bs = (BlockState) _bs.func_206870_a(_property, entry.getValue());
						} catch (Exception e) {
						}
				}
				// Turn to tee at rotation 2.
				world.func_180501_a(_bp, _bs, 3);
			} else if (world.func_180495_p(new BlockPos(x, y, z)).func_177230_c() == PortalmodModModBlocks.VENT_TEE_ROTATED_2.get()) {
				BlockPos _bp = new BlockPos(x, y, z);
				// Tee to cross at rotation 2.
				BlockState _bs = PortalmodModModBlocks.VENT_CROSS_ROTATED_2.get().func_176223_P();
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
			} else if (world.func_180495_p(new BlockPos(x, y, z)).func_177230_c() == PortalmodModModBlocks.VENT_CROSS_ROTATED_2.get()) {
				BlockPos _bp = new BlockPos(x, y, z);
				// Cross to double cross at rotation 2; the next tape use wraps it to
				// VENT_TURN_ROTATED_2 in the branch below.
				BlockState _bs = PortalmodModModBlocks.VENT_DOUBLE_CROSS_ROTATED_2.get().func_176223_P();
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
			} else if (world.func_180495_p(new BlockPos(x, y, z)).func_177230_c() == PortalmodModModBlocks.VENT_DOUBLE_CROSS_ROTATED_2.get()) {
				BlockPos _bp = new BlockPos(x, y, z);
				// Wraps to the turn at rotation 2; the wrench can then take VENT_TURN_ROTATED_2 on
				// to VENT_TURN_ROTATED_3.
				BlockState _bs = PortalmodModModBlocks.VENT_TURN_ROTATED_2.get().func_176223_P();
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
			
			
			
			else if (world.func_180495_p(new BlockPos(x, y, z)).func_177230_c() == PortalmodModModBlocks.VENT_TURN_ROTATED_3.get()) {
				// The rotation 3 shapes begin here, the last of the four shape loops.
				BlockPos _bp = new BlockPos(x, y, z);
				// Same shape cycle for rotation 3.
				BlockState _bs = PortalmodModModBlocks.VENT_TEE_ROTATED_3.get().func_176223_P();
				BlockState _bso = world.func_180495_p(_bp);
				for (Map.Entry<Property<?>, Comparable<?>> entry : _bso.func_206871_b().entrySet()) {
					Property _property = _bs.func_177230_c().func_176194_O().func_185920_a(entry.getKey().func_177701_a());
					if (_property != null && _bs.func_177229_b(_property) != null)
						try {
							_bs = (BlockState) _bs.func_206870_a(_property, entry.getValue());
						} catch (Exception e) {
						}
				}
				// Turn at rotation 3 becomes tee at rotation 3; a wrench use afterwards would wrap
				// the tee to VENT_TEE.
				world.func_180501_a(_bp, _bs, 3);
			} else if (world.func_180495_p(new BlockPos(x, y, z)).func_177230_c() == PortalmodModModBlocks.VENT_TEE_ROTATED_3.get()) {
				BlockPos _bp = new BlockPos(x, y, z);
				// Tee to cross at rotation 3.
				BlockState _bs = PortalmodModModBlocks.VENT_CROSS_ROTATED_3.get().func_176223_P();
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
			} else if (world.func_180495_p(new BlockPos(x, y, z)).func_177230_c() == PortalmodModModBlocks.VENT_CROSS_ROTATED_3.get()) {
				BlockPos _bp = new BlockPos(x, y, z);
				// Cross to double cross at rotation 3.
				BlockState _bs = PortalmodModModBlocks.VENT_DOUBLE_CROSS_ROTATED_3.get().func_176223_P();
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
			} else if (world.func_180495_p(new BlockPos(x, y, z)).func_177230_c() == PortalmodModModBlocks.VENT_DOUBLE_CROSS_ROTATED_3.get()) {
				BlockPos _bp = new BlockPos(x, y, z);
				// The double cross at rotation 3 wraps to the turn at rotation 3, closing the last
				// shape loop.
				BlockState _bs = PortalmodModModBlocks.VENT_TURN_ROTATED_3.get().func_176223_P();
				BlockState _bso = world.func_180495_p(_bp);
				for (Map.Entry<Property<?>, Comparable<?>> entry : _bso.func_206871_b().entrySet()) {
					Property _property = _bs.func_177230_c().func_176194_O().func_185920_a(entry.getKey().func_177701_a());
					if (_property != null && _bs.func_177229_b(_property) != null)
						try {
							_bs = (BlockState) _bs.func_206870_a(_property, entry.getValue());
						} catch (Exception e) {
						}
				}
				// After this write the turn is at rotation 3, and a wrench use would take it to
				// VENT_TURN, back into the unrotated loop.
				world.func_180501_a(_bp, _bs, 3);
			} 
						else if (world.func_180495_p(new BlockPos(x, y, z)).func_177230_c() == PortalmodModModBlocks.VENT_CORNER_1.get()) {
				// The corner tests fill the last twelve places in this chain, starting with the
				// twenty-first test.
				BlockPos _bp = new BlockPos(x, y, z);
				// Corner shapes cycle 1, 2, 3 without changing rotation.
				BlockState _bs = PortalmodModModBlocks.VENT_CORNER_2.get().func_176223_P();
				BlockState _bso = world.func_180495_p(_bp);
				// Corner shapes may declare different properties from one another; only names both
				// declare survive the step from corner 1 to corner 2.
				for (Map.Entry<Property<?>, Comparable<?>> entry : _bso.func_206871_b().entrySet()) {
					Property _property = _bs.func_177230_c().func_176194_O().func_185920_a(entry.getKey().func_177701_a());
					if (_property != null && _bs.func_177229_b(_property) != null)
						try {
							_bs = (BlockState) _bs.func_206870_a(_property, entry.getValue());
						} catch (Exception e) {
						}
				}
				world.func_180501_a(_bp, _bs, 3);
			} else if (world.func_180495_p(new BlockPos(x, y, z)).func_177230_c() == PortalmodModModBlocks.VENT_CORNER_2.get()) {
				BlockPos _bp = new BlockPos(x, y, z);
				// Corner 2 to corner 3, still without a rotation suffix.
				BlockState _bs = PortalmodModModBlocks.VENT_CORNER_3.get().func_176223_P();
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
			}else if (world.func_180495_p(new BlockPos(x, y, z)).func_177230_c() == PortalmodModModBlocks.VENT_CORNER_3.get()) {
				BlockPos _bp = new BlockPos(x, y, z);
				// Corner 3 wraps back to corner 1.
				BlockState _bs = PortalmodModModBlocks.VENT_CORNER_1.get().func_176223_P();
				BlockState _bso = world.func_180495_p(_bp);
				for (Map.Entry<Property<?>, Comparable<?>> entry : _bso.func_206871_b().entrySet()) {
					Property _property = _bs.func_177230_c().func_176194_O().func_185920_a(entry.getKey().func_177701_a());
					if (_property != null && _bs.func_177229_b(_property) != null)
						try {
							_bs = (BlockState) _bs.func_206870_a(_property, entry.getValue());
						} catch (Exception e) {
						}
				}
				// Three tape uses from VENT_CORNER_1 pass through VENT_CORNER_2 and VENT_CORNER_3
				// and end back on VENT_CORNER_1.
				world.func_180501_a(_bp, _bs, 3);
			}
			
			
			else if (world.func_180495_p(new BlockPos(x, y, z)).func_177230_c() == PortalmodModModBlocks.VENT_CORNER_1_ROTATED_1.get()) {
				// Rotation 1 corners: every target below keeps the _ROTATED_1 suffix.
				BlockPos _bp = new BlockPos(x, y, z);
				// Same corner cycle for rotation 1.
				BlockState _bs = PortalmodModModBlocks.VENT_CORNER_2_ROTATED_1.get().func_176223_P();
				BlockState _bso = world.func_180495_p(_bp);
				for (Map.Entry<Property<?>, Comparable<?>> entry : _bso.func_206871_b().entrySet()) {
					Property _property = _bs.func_177230_c().func_176194_O().func_185920_a(entry.getKey().func_177701_a());
					if (_property != null && _bs.func_177229_b(_property) != null)
						try {
							_bs = (BlockState) _bs.func_206870_a(_property, entry.getValue());
						} catch (Exception e) {
						}
				}
				// Corner 1 becomes corner 2 at rotation 1 with this write.
				world.func_180501_a(_bp, _bs, 3);
			} else if (world.func_180495_p(new BlockPos(x, y, z)).func_177230_c() == PortalmodModModBlocks.VENT_CORNER_2_ROTATED_1.get()) {
				BlockPos _bp = new BlockPos(x, y, z);
				// Corner 2 to corner 3 at rotation 1.
				BlockState _bs = PortalmodModModBlocks.VENT_CORNER_3_ROTATED_1.get().func_176223_P();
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
			}else if (world.func_180495_p(new BlockPos(x, y, z)).func_177230_c() == PortalmodModModBlocks.VENT_CORNER_3_ROTATED_1.get()) {
				BlockPos _bp = new BlockPos(x, y, z);
				// Corner 3 wraps to corner 1 at rotation 1.
				BlockState _bs = PortalmodModModBlocks.VENT_CORNER_1_ROTATED_1.get().func_176223_P();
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
			
			
			else if (world.func_180495_p(new BlockPos(x, y, z)).func_177230_c() == PortalmodModModBlocks.VENT_CORNER_1_ROTATED_2.get()) {
				// The rotation 2 corners follow, with each target keeping the _ROTATED_2 suffix.
				BlockPos _bp = new BlockPos(x, y, z);
				// Same corner cycle for rotation 2.
				BlockState _bs = PortalmodModModBlocks.VENT_CORNER_2_ROTATED_2.get().func_176223_P();
				BlockState _bso = world.func_180495_p(_bp);
				for (Map.Entry<Property<?>, Comparable<?>> entry : _bso.func_206871_b().entrySet()) {
					Property _property = _bs.func_177230_c().func_176194_O().func_185920_a(entry.getKey().func_177701_a());
					if (_property != null && _bs.func_177229_b(_property) != null)
						try {
							_bs = (BlockState) _bs.func_206870_a(_property, entry.getValue());
						} catch (Exception e) {
						}
				}
				// Corner 1 becomes corner 2 at rotation 2 with this write.
				world.func_180501_a(_bp, _bs, 3);
			} else if (world.func_180495_p(new BlockPos(x, y, z)).func_177230_c() == PortalmodModModBlocks.VENT_CORNER_2_ROTATED_2.get()) {
				BlockPos _bp = new BlockPos(x, y, z);
				// Corner 2 to corner 3 at rotation 2.
				BlockState _bs = PortalmodModModBlocks.VENT_CORNER_3_ROTATED_2.get().func_176223_P();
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
			}else if (world.func_180495_p(new BlockPos(x, y, z)).func_177230_c() == PortalmodModModBlocks.VENT_CORNER_3_ROTATED_2.get()) {
				BlockPos _bp = new BlockPos(x, y, z);
				// Corner 3 wraps to corner 1 at rotation 2.
				BlockState _bs = PortalmodModModBlocks.VENT_CORNER_1_ROTATED_2.get().func_176223_P();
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
			
			
			else if (world.func_180495_p(new BlockPos(x, y, z)).func_177230_c() == PortalmodModModBlocks.VENT_CORNER_1_ROTATED_3.get()) {
				// The rotation 3 corners are the final three tests of this chain.
				BlockPos _bp = new BlockPos(x, y, z);
				// Same corner cycle for rotation 3.
				BlockState _bs = PortalmodModModBlocks.VENT_CORNER_2_ROTATED_3.get().func_176223_P();
				BlockState _bso = world.func_180495_p(_bp);
				for (Map.Entry<Property<?>, Comparable<?>> entry : _bso.func_206871_b().entrySet()) {
					Property _property = _bs.func_177230_c().func_176194_O().func_185920_a(entry.getKey().func_177701_a());
					if (_property != null && _bs.func_177229_b(_property) != null)
						try {
							_bs = (BlockState) _bs.func_206870_a(_property, entry.getValue());
						} catch (Exception e) {
						}
				}
				// Corner 1 becomes corner 2 at rotation 3 with this write.
				world.func_180501_a(_bp, _bs, 3);
			} else if (world.func_180495_p(new BlockPos(x, y, z)).func_177230_c() == PortalmodModModBlocks.VENT_CORNER_2_ROTATED_3.get()) {
				BlockPos _bp = new BlockPos(x, y, z);
				// Corner 2 to corner 3 at rotation 3.
				BlockState _bs = PortalmodModModBlocks.VENT_CORNER_3_ROTATED_3.get().func_176223_P();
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
			}else if (world.func_180495_p(new BlockPos(x, y, z)).func_177230_c() == PortalmodModModBlocks.VENT_CORNER_3_ROTATED_3.get()) {
				BlockPos _bp = new BlockPos(x, y, z);
				// Corner 3 wraps to corner 1 at rotation 3. VENT_CORNER_3_ROTATED_3 is the
				// thirty-second and last tape test, so a block matching nothing falls through
				// after thirty-two reads with no write.
				BlockState _bs = PortalmodModModBlocks.VENT_CORNER_1_ROTATED_3.get().func_176223_P();
				BlockState _bso = world.func_180495_p(_bp);
				for (Map.Entry<Property<?>, Comparable<?>> entry : _bso.func_206871_b().entrySet()) {
					Property _property = _bs.func_177230_c().func_176194_O().func_185920_a(entry.getKey().func_177701_a());
					if (_property != null && _bs.func_177229_b(_property) != null)
						try {
							_bs = (BlockState) _bs.func_206870_a(_property, entry.getValue());
						} catch (Exception e) {
						}
				}
				// The method returns after this write, because the chain stops at the first test
				// that matches.
				world.func_180501_a(_bp, _bs, 3);
			}
		}
	}
}
