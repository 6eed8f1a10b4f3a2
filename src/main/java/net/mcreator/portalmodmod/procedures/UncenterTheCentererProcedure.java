/*
 * Rotates or resizes a centering-angle block at the given coordinates, depending on what the
 * entity holds in its main hand. With the wrench, the block advances one step around a four-state
 * cycle within its size: base, rotated 1, rotated 2, rotated 3, then back to base. With the tape
 * measure, the block swaps between the large and small variant and keeps the same rotation index.
 * Each swap starts from the target block's default state, copies in every old property value whose
 * name also exists on the target, and writes the result back. A sound command runs whenever either
 * item is held, before the block is even checked.
 */
package net.mcreator.portalmodmod.procedures;

import java.util.Iterator;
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
 * Holds no state; all work happens in the static execute method, which reads the entity and reads
 * and writes only the world passed in.
 */
public class UncenterTheCentererProcedure {
	/**
	 * x, y and z are taken as block coordinates; every new BlockPos floors them, so 4.9 becomes 4
	 * and -0.2 becomes -1. The entity is only read for its held item and is never modified.
	 */
	public static void execute(IWorld world, double x, double y, double z, Entity entity) {
		// Without an entity there is no held item to choose between wrench and tape measure, so
		// nothing happens, not even the sound.
		if (entity == null)
			return;
		// Only the main hand is checked, so a wrench in the off hand does nothing. A non-living
		// entity is treated as holding the empty stack. The wrench is fetched from the item
		// registry by its id on each call, while the tape measure below comes from the mod's own
		// item holder.
		if ((entity instanceof LivingEntity ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a).func_77973_b() == ForgeRegistries.ITEMS
				.getValue(new ResourceLocation("portalmod:wrench"))) {
			// The sound is issued as a command with permission level 4 and feedback disabled,
			// positioned at (x, y, z) so that ~ ~ ~ resolves to the clicked spot; it plays to
			// every player at volume 1. Only a server world runs it, but the block swap below has
			// no such guard. It also plays when the block turns out not to be a centering angle.
			if (world instanceof ServerWorld)
				((ServerWorld) world).func_73046_m().func_195571_aL().func_197059_a(
						new CommandSource(ICommandSource.field_213139_a_, new Vector3d(x, y, z), Vector2f.field_189974_a, (ServerWorld) world, 4, "",
								new StringTextComponent(""), ((ServerWorld) world).func_73046_m(), null).func_197031_a(),
						"playsound portalmod:item.wrench.use player @a ~ ~ ~ 1");
			// The branches form the wrench cycle: large base, 1, 2, 3, back to base, then the same
			// four for the small variant, never crossing sizes. The else-if chain matters: a block
			// just turned into rotated 1 is not matched again by the next test in the same call,
			// so each use advances exactly one step. Blocks outside these eight are left
			// untouched.
			if (world.func_180495_p(new BlockPos(x, y, z)).func_177230_c() == PortalmodModModBlocks.CENTERING_ANGLE.get()) {
				BlockPos pos = new BlockPos(x, y, z);
				// Begin from the default state of the next block in the cycle; the loop below
				// layers the old state's values onto it.
				BlockState newState = PortalmodModModBlocks.CENTERING_ANGLE_ROTATED_1.get().func_176223_P();
				// Read again at the same floored position; nothing has been written yet, so this
				// is the same state the condition above tested.
				BlockState oldState = world.func_180495_p(pos);
				// Walks every property/value pair of the old state. A property named on both
				// blocks keeps its old value. One that exists only on the old block is dropped.
				// One that exists only on the new block stays at the new block's default.
				for (Iterator<Map.Entry<Property<?>, Comparable<?>>> iterator = oldState.func_206871_b().entrySet().iterator(); iterator.hasNext();) {
					Map.Entry<Property<?>, Comparable<?>> entry = iterator.next();
					// Matching is by property name rather than by the Property object, so
					// separately created properties with the same name still line up. A null
					// result means the new block has no such property, and the old value is
					// discarded.
					Property property = newState.func_177230_c().func_176194_O().func_185920_a(entry.getKey().func_177701_a());
					// The raw Property type and the cast below are needed because each property
					// carries a different value type, which is unknown here.
					if (property != null && newState.func_177229_b(property) != null) {
						try {
							// The call to with rejects a value that the new property does not
							// allow, such as a same-named property with a different value set. The
							// empty catch swallows that, so newState keeps what it had (the
							// default or an earlier copy) and the remaining properties are still
							// copied.
							newState = newState.func_206870_a(property, (Comparable) entry.getValue());
						} catch (Exception e) {
						}
					}
				}
				// Flag 3 is 1 (notify neighbours) plus 2 (send the change to clients). The whole
				// block is replaced, not just its state values.
				world.func_180501_a(pos, newState, 3);
			} else if (world.func_180495_p(new BlockPos(x, y, z)).func_177230_c() == PortalmodModModBlocks.CENTERING_ANGLE_ROTATED_1.get()) {
				BlockPos pos = new BlockPos(x, y, z);
				// Rotated 1 advances to rotated 2; the property copy works exactly as in the first
				// branch.
				BlockState newState = PortalmodModModBlocks.CENTERING_ANGLE_ROTATED_2.get().func_176223_P();
				BlockState oldState = world.func_180495_p(pos);
				for (Iterator<Map.Entry<Property<?>, Comparable<?>>> iterator = oldState.func_206871_b().entrySet().iterator(); iterator.hasNext();) {
					Map.Entry<Property<?>, Comparable<?>> entry = iterator.next();
					Property property = newState.func_177230_c().func_176194_O().func_185920_a(entry.getKey().func_177701_a());
					if (property != null && newState.func_177229_b(property) != null) {
						try {
							newState = newState.func_206870_a(property, (Comparable) entry.getValue());
						} catch (Exception e) {
						}
					}
				}
				world.func_180501_a(pos, newState, 3);
			} else if (world.func_180495_p(new BlockPos(x, y, z)).func_177230_c() == PortalmodModModBlocks.CENTERING_ANGLE_ROTATED_2.get()) {
				BlockPos pos = new BlockPos(x, y, z);
				// Rotated 2 advances to rotated 3.
				BlockState newState = PortalmodModModBlocks.CENTERING_ANGLE_ROTATED_3.get().func_176223_P();
				BlockState oldState = world.func_180495_p(pos);
				for (Iterator<Map.Entry<Property<?>, Comparable<?>>> iterator = oldState.func_206871_b().entrySet().iterator(); iterator.hasNext();) {
					Map.Entry<Property<?>, Comparable<?>> entry = iterator.next();
					Property property = newState.func_177230_c().func_176194_O().func_185920_a(entry.getKey().func_177701_a());
					if (property != null && newState.func_177229_b(property) != null) {
						try {
							newState = newState.func_206870_a(property, (Comparable) entry.getValue());
						} catch (Exception e) {
						}
					}
				}
				world.func_180501_a(pos, newState, 3);
			} else if (world.func_180495_p(new BlockPos(x, y, z)).func_177230_c() == PortalmodModModBlocks.CENTERING_ANGLE_ROTATED_3.get()) {
				BlockPos pos = new BlockPos(x, y, z);
				// Rotated 3 wraps back to the large base block, so four wrench uses return the
				// block to where it started.
				BlockState newState = PortalmodModModBlocks.CENTERING_ANGLE.get().func_176223_P();
				BlockState oldState = world.func_180495_p(pos);
				for (Iterator<Map.Entry<Property<?>, Comparable<?>>> iterator = oldState.func_206871_b().entrySet().iterator(); iterator.hasNext();) {
					Map.Entry<Property<?>, Comparable<?>> entry = iterator.next();
					Property property = newState.func_177230_c().func_176194_O().func_185920_a(entry.getKey().func_177701_a());
					if (property != null && newState.func_177229_b(property) != null) {
						try {
							newState = newState.func_206870_a(property, (Comparable) entry.getValue());
						} catch (Exception e) {
						}
					}
				}
				world.func_180501_a(pos, newState, 3);
			} else if (world.func_180495_p(new BlockPos(x, y, z)).func_177230_c() == PortalmodModModBlocks.CENTERING_ANGLE_SMALL.get()) {
				BlockPos pos = new BlockPos(x, y, z);
				// The small cycle begins here and mirrors the large one: small base goes to small
				// rotated 1.
				BlockState newState = PortalmodModModBlocks.CENTERING_ANGLE_SMALL_ROTATED_1.get().func_176223_P();
				BlockState oldState = world.func_180495_p(pos);
				for (Iterator<Map.Entry<Property<?>, Comparable<?>>> iterator = oldState.func_206871_b().entrySet().iterator(); iterator.hasNext();) {
					Map.Entry<Property<?>, Comparable<?>> entry = iterator.next();
					Property property = newState.func_177230_c().func_176194_O().func_185920_a(entry.getKey().func_177701_a());
					if (property != null && newState.func_177229_b(property) != null) {
						try {
							newState = newState.func_206870_a(property, (Comparable) entry.getValue());
						} catch (Exception e) {
						}
					}
				}
				world.func_180501_a(pos, newState, 3);
			} else if (world.func_180495_p(new BlockPos(x, y, z)).func_177230_c() == PortalmodModModBlocks.CENTERING_ANGLE_SMALL_ROTATED_1.get()) {
				BlockPos pos = new BlockPos(x, y, z);
				// Small rotated 1 advances to small rotated 2.
				BlockState newState = PortalmodModModBlocks.CENTERING_ANGLE_SMALL_ROTATED_2.get().func_176223_P();
				BlockState oldState = world.func_180495_p(pos);
				for (Iterator<Map.Entry<Property<?>, Comparable<?>>> iterator = oldState.func_206871_b().entrySet().iterator(); iterator.hasNext();) {
					Map.Entry<Property<?>, Comparable<?>> entry = iterator.next();
					Property property = newState.func_177230_c().func_176194_O().func_185920_a(entry.getKey().func_177701_a());
					if (property != null && newState.func_177229_b(property) != null) {
						try {
							newState = newState.func_206870_a(property, (Comparable) entry.getValue());
						} catch (Exception e) {
						}
					}
				}
				world.func_180501_a(pos, newState, 3);
			} else if (world.func_180495_p(new BlockPos(x, y, z)).func_177230_c() == PortalmodModModBlocks.CENTERING_ANGLE_SMALL_ROTATED_2.get()) {
				BlockPos pos = new BlockPos(x, y, z);
				// Small rotated 2 advances to small rotated 3.
				BlockState newState = PortalmodModModBlocks.CENTERING_ANGLE_SMALL_ROTATED_3.get().func_176223_P();
				BlockState oldState = world.func_180495_p(pos);
				for (Iterator<Map.Entry<Property<?>, Comparable<?>>> iterator = oldState.func_206871_b().entrySet().iterator(); iterator.hasNext();) {
					Map.Entry<Property<?>, Comparable<?>> entry = iterator.next();
					Property property = newState.func_177230_c().func_176194_O().func_185920_a(entry.getKey().func_177701_a());
					if (property != null && newState.func_177229_b(property) != null) {
						try {
							newState = newState.func_206870_a(property, (Comparable) entry.getValue());
						} catch (Exception e) {
						}
					}
				}
				world.func_180501_a(pos, newState, 3);
			} else if (world.func_180495_p(new BlockPos(x, y, z)).func_177230_c() == PortalmodModModBlocks.CENTERING_ANGLE_SMALL_ROTATED_3.get()) {
				BlockPos pos = new BlockPos(x, y, z);
				// Small rotated 3 wraps back to the small base block, closing the small cycle of
				// four.
				BlockState newState = PortalmodModModBlocks.CENTERING_ANGLE_SMALL.get().func_176223_P();
				BlockState oldState = world.func_180495_p(pos);
				for (Iterator<Map.Entry<Property<?>, Comparable<?>>> iterator = oldState.func_206871_b().entrySet().iterator(); iterator.hasNext();) {
					Map.Entry<Property<?>, Comparable<?>> entry = iterator.next();
					Property property = newState.func_177230_c().func_176194_O().func_185920_a(entry.getKey().func_177701_a());
					if (property != null && newState.func_177229_b(property) != null) {
						try {
							newState = newState.func_206870_a(property, (Comparable) entry.getValue());
						} catch (Exception e) {
						}
					}
				}
				// Same write with flag 3 as the other branches; reached only for the last small
				// rotation.
				world.func_180501_a(pos, newState, 3);
			}
		} else if ((entity instanceof LivingEntity ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a)
				.func_77973_b() == PortalmodModModItems.TAPE_MEASURE.get()) {
			// Same command-based sound as in the wrench branch but with the tape measure's sound
			// id; again it plays before, and regardless of, the block test.
			if (world instanceof ServerWorld)
				((ServerWorld) world).func_73046_m().func_195571_aL().func_197059_a(
						new CommandSource(ICommandSource.field_213139_a_, new Vector3d(x, y, z), Vector2f.field_189974_a, (ServerWorld) world, 4, "",
								new StringTextComponent(""), ((ServerWorld) world).func_73046_m(), null).func_197031_a(),
						"playsound portalmod_mod:tape_measure player @a ~ ~ ~ 1");
			// The tape measure maps each block to the other size at the same rotation index, for
			// example large rotated 2 to small rotated 2. Applying it twice restores the original
			// block, and it never changes the rotation.
			if (world.func_180495_p(new BlockPos(x, y, z)).func_177230_c() == PortalmodModModBlocks.CENTERING_ANGLE.get()) {
				BlockPos pos = new BlockPos(x, y, z);
				// Large base becomes small base; properties are carried over the same way as in
				// the wrench branches.
				BlockState newState = PortalmodModModBlocks.CENTERING_ANGLE_SMALL.get().func_176223_P();
				BlockState oldState = world.func_180495_p(pos);
				for (Iterator<Map.Entry<Property<?>, Comparable<?>>> iterator = oldState.func_206871_b().entrySet().iterator(); iterator.hasNext();) {
					Map.Entry<Property<?>, Comparable<?>> entry = iterator.next();
					Property property = newState.func_177230_c().func_176194_O().func_185920_a(entry.getKey().func_177701_a());
					if (property != null && newState.func_177229_b(property) != null) {
						try {
							newState = newState.func_206870_a(property, (Comparable) entry.getValue());
						} catch (Exception e) {
						}
					}
				}
				world.func_180501_a(pos, newState, 3);
			} else if (world.func_180495_p(new BlockPos(x, y, z)).func_177230_c() == PortalmodModModBlocks.CENTERING_ANGLE_ROTATED_1.get()) {
				BlockPos pos = new BlockPos(x, y, z);
				// Large rotated 1 becomes small rotated 1.
				BlockState newState = PortalmodModModBlocks.CENTERING_ANGLE_SMALL_ROTATED_1.get().func_176223_P();
				BlockState oldState = world.func_180495_p(pos);
				for (Iterator<Map.Entry<Property<?>, Comparable<?>>> iterator = oldState.func_206871_b().entrySet().iterator(); iterator.hasNext();) {
					Map.Entry<Property<?>, Comparable<?>> entry = iterator.next();
					Property property = newState.func_177230_c().func_176194_O().func_185920_a(entry.getKey().func_177701_a());
					if (property != null && newState.func_177229_b(property) != null) {
						try {
							newState = newState.func_206870_a(property, (Comparable) entry.getValue());
						} catch (Exception e) {
						}
					}
				}
				world.func_180501_a(pos, newState, 3);
			} else if (world.func_180495_p(new BlockPos(x, y, z)).func_177230_c() == PortalmodModModBlocks.CENTERING_ANGLE_ROTATED_2.get()) {
				BlockPos pos = new BlockPos(x, y, z);
				// Large rotated 2 becomes small rotated 2.
				BlockState newState = PortalmodModModBlocks.CENTERING_ANGLE_SMALL_ROTATED_2.get().func_176223_P();
				BlockState oldState = world.func_180495_p(pos);
				for (Iterator<Map.Entry<Property<?>, Comparable<?>>> iterator = oldState.func_206871_b().entrySet().iterator(); iterator.hasNext();) {
					Map.Entry<Property<?>, Comparable<?>> entry = iterator.next();
					Property property = newState.func_177230_c().func_176194_O().func_185920_a(entry.getKey().func_177701_a());
					if (property != null && newState.func_177229_b(property) != null) {
						try {
							newState = newState.func_206870_a(property, (Comparable) entry.getValue());
						} catch (Exception e) {
						}
					}
				}
				world.func_180501_a(pos, newState, 3);
			} else if (world.func_180495_p(new BlockPos(x, y, z)).func_177230_c() == PortalmodModModBlocks.CENTERING_ANGLE_ROTATED_3.get()) {
				BlockPos pos = new BlockPos(x, y, z);
				// Large rotated 3 becomes small rotated 3.
				BlockState newState = PortalmodModModBlocks.CENTERING_ANGLE_SMALL_ROTATED_3.get().func_176223_P();
				BlockState oldState = world.func_180495_p(pos);
				for (Iterator<Map.Entry<Property<?>, Comparable<?>>> iterator = oldState.func_206871_b().entrySet().iterator(); iterator.hasNext();) {
					Map.Entry<Property<?>, Comparable<?>> entry = iterator.next();
					Property property = newState.func_177230_c().func_176194_O().func_185920_a(entry.getKey().func_177701_a());
					if (property != null && newState.func_177229_b(property) != null) {
						try {
							newState = newState.func_206870_a(property, (Comparable) entry.getValue());
						} catch (Exception e) {
						}
					}
				}
				world.func_180501_a(pos, newState, 3);
			} else if (world.func_180495_p(new BlockPos(x, y, z)).func_177230_c() == PortalmodModModBlocks.CENTERING_ANGLE_SMALL.get()) {
				BlockPos pos = new BlockPos(x, y, z);
				// Small base grows back to large base. This branch is reached only after all four
				// large tests have failed, so a block shrunk earlier in this call cannot grow
				// again.
				BlockState newState = PortalmodModModBlocks.CENTERING_ANGLE.get().func_176223_P();
				BlockState oldState = world.func_180495_p(pos);
				for (Iterator<Map.Entry<Property<?>, Comparable<?>>> iterator = oldState.func_206871_b().entrySet().iterator(); iterator.hasNext();) {
					Map.Entry<Property<?>, Comparable<?>> entry = iterator.next();
					Property property = newState.func_177230_c().func_176194_O().func_185920_a(entry.getKey().func_177701_a());
					if (property != null && newState.func_177229_b(property) != null) {
						try {
							newState = newState.func_206870_a(property, (Comparable) entry.getValue());
						} catch (Exception e) {
						}
					}
				}
				world.func_180501_a(pos, newState, 3);
			} else if (world.func_180495_p(new BlockPos(x, y, z)).func_177230_c() == PortalmodModModBlocks.CENTERING_ANGLE_SMALL_ROTATED_1.get()) {
				BlockPos pos = new BlockPos(x, y, z);
				// Small rotated 1 becomes large rotated 1.
				BlockState newState = PortalmodModModBlocks.CENTERING_ANGLE_ROTATED_1.get().func_176223_P();
				BlockState oldState = world.func_180495_p(pos);
				for (Iterator<Map.Entry<Property<?>, Comparable<?>>> iterator = oldState.func_206871_b().entrySet().iterator(); iterator.hasNext();) {
					Map.Entry<Property<?>, Comparable<?>> entry = iterator.next();
					Property property = newState.func_177230_c().func_176194_O().func_185920_a(entry.getKey().func_177701_a());
					if (property != null && newState.func_177229_b(property) != null) {
						try {
							newState = newState.func_206870_a(property, (Comparable) entry.getValue());
						} catch (Exception e) {
						}
					}
				}
				world.func_180501_a(pos, newState, 3);
			} else if (world.func_180495_p(new BlockPos(x, y, z)).func_177230_c() == PortalmodModModBlocks.CENTERING_ANGLE_SMALL_ROTATED_2.get()) {
				BlockPos pos = new BlockPos(x, y, z);
				// Small rotated 2 becomes large rotated 2.
				BlockState newState = PortalmodModModBlocks.CENTERING_ANGLE_ROTATED_2.get().func_176223_P();
				BlockState oldState = world.func_180495_p(pos);
				for (Iterator<Map.Entry<Property<?>, Comparable<?>>> iterator = oldState.func_206871_b().entrySet().iterator(); iterator.hasNext();) {
					Map.Entry<Property<?>, Comparable<?>> entry = iterator.next();
					Property property = newState.func_177230_c().func_176194_O().func_185920_a(entry.getKey().func_177701_a());
					if (property != null && newState.func_177229_b(property) != null) {
						try {
							newState = newState.func_206870_a(property, (Comparable) entry.getValue());
						} catch (Exception e) {
						}
					}
				}
				world.func_180501_a(pos, newState, 3);
			} else if (world.func_180495_p(new BlockPos(x, y, z)).func_177230_c() == PortalmodModModBlocks.CENTERING_ANGLE_SMALL_ROTATED_3.get()) {
				BlockPos pos = new BlockPos(x, y, z);
				// Small rotated 3 becomes large rotated 3, completing the eight size swaps.
				BlockState newState = PortalmodModModBlocks.CENTERING_ANGLE_ROTATED_3.get().func_176223_P();
				BlockState oldState = world.func_180495_p(pos);
				for (Iterator<Map.Entry<Property<?>, Comparable<?>>> iterator = oldState.func_206871_b().entrySet().iterator(); iterator.hasNext();) {
					Map.Entry<Property<?>, Comparable<?>> entry = iterator.next();
					Property property = newState.func_177230_c().func_176194_O().func_185920_a(entry.getKey().func_177701_a());
					if (property != null && newState.func_177229_b(property) != null) {
						try {
							newState = newState.func_206870_a(property, (Comparable) entry.getValue());
						} catch (Exception e) {
						}
					}
				}
				// Final write for the last size swap; a block that matched none of the eight tests
				// is never written.
				world.func_180501_a(pos, newState, 3);
			}
		}
	}
}
