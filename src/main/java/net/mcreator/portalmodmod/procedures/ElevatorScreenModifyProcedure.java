/*
 * Swaps an elevator-screen platform block for a sibling variant when an entity uses a held item on
 * it. A held wrench plays a sound command for all players and then moves the block one step
 * through a three-state cycle within its shape group. A held beam item, or the item form of one
 * vanilla block, plays a stone placement sound and toggles the block between its plain and beam
 * form while keeping its cycle variant. Every swap builds the target block's default state, copies
 * over same-named property values from the old state, and writes it with flag 3. The single static
 * method keeps no state, and each call makes at most one swap.
 */
package net.mcreator.portalmodmod.procedures;

import net.mcreator.portalmodmod.init.PortalmodModModBlocks;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.command.CommandSource;
import net.minecraft.command.ICommandSource;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.state.Property;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector2f;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.IWorld;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Stateless holder for the one static entry point; nothing is instantiated or kept between calls.
 */
public class ElevatorScreenModifyProcedure {
	/**
	 * The double coordinates are floored into a BlockPos for every lookup, so x = 3.7, y = 64.2, z
	 * = -1.5 addresses block (3, 64, -2). The block is read again before each branch test, and the
	 * else-if chain stops at the first match, which limits each call to one step. With separate
	 * ifs, a BOTTOM block just set to BOTTOM_AP would then match the AP test and move on to
	 * AP_DARK in the same call.
	 */
	public static void execute(IWorld world, double x, double y, double z, Entity entity) {
		// A null entity gives no held item to inspect, so the call does nothing.
		if (entity == null)
			return;
		// Only the main-hand stack counts, and an entity that is not a LivingEntity is treated as
		// holding the empty stack. The wrench is looked up in the Forge item registry by id on
		// every call and compared by identity. This test runs first, so a wrench never reaches the
		// beam branch below.
		if (((entity instanceof LivingEntity) ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a)
				.func_77973_b() == ForgeRegistries.ITEMS.getValue(new ResourceLocation("portalmod:wrench"))) {
			// The sound is issued as a playsound command through the server's command manager, so
			// it only runs on a ServerWorld; on any other world the block is still swapped, just
			// without the sound. The source sits at the given coordinates with permission level 4
			// and feedback disabled, so ~ ~ ~ resolves to that point and nothing is echoed to
			// chat. The sound is issued before the block is checked, so it plays even when the
			// target is none of the listed variants.
			if (world instanceof ServerWorld) {
				((ServerWorld) world).func_73046_m().func_195571_aL()
						.func_197059_a(
								new CommandSource(ICommandSource.field_213139_a_, new Vector3d(x, y, z), Vector2f.field_189974_a, (ServerWorld) world, 4, "",
										new StringTextComponent(""), ((ServerWorld) world).func_73046_m(), null)
												.func_197031_a(),
								("playsound portalmod:item.wrench.use player @a ~ ~ ~ 1"));
			}
			// Wrench cycle, one group per shape: BOTTOM, TOP, BOTTOM_BEAM and TOP_BEAM each go
			// from plain to AP, from AP to AP_DARK, and from AP_DARK back to plain, so three uses
			// return a block to where it started. Plain and beam forms never cross in this chain.
			if (world.func_180495_p(new BlockPos(x, y, z)).func_177230_c() == PortalmodModModBlocks.BROKEN_ELEVATOR_SCREEN_PLATFORM_BOTTOM.get()) {
				{
					BlockPos _bp = new BlockPos(x, y, z);
					// The swap starts from the target block's default state, so any property the
					// old block does not share keeps its default value.
					BlockState _bs = PortalmodModModBlocks.BROKEN_ELEVATOR_SCREEN_PLATFORM_BOTTOM_AP.get().func_176223_P();
					// The old state is read before the write, so its values are still there to
					// copy.
					BlockState _bso = world.func_180495_p(_bp);
					// carry over matching properties from the old state
					for (java.util.Map.Entry<Property<?>, Comparable<?>> entry : _bso.func_206871_b().entrySet()) {
						// Properties are matched by name rather than by object, so a value can
						// pass across even when the two blocks define the property as separate
						// objects. A name the target block lacks yields null and is skipped.
						Property _property = _bs.func_177230_c().func_176194_O().func_185920_a(entry.getKey().func_177701_a());
						// The second check confirms the target state actually holds a value for
						// the matched property before overwriting it.
						if (_property != null && _bs.func_177229_b(_property) != null)
							try {
								// Raw types let the old value go through the generic with-call
								// unchecked. If the target property rejects the value, for
								// instance because its value set differs, the exception is
								// swallowed and the default stays, so the swap still completes.
								_bs = (BlockState) _bs.func_206870_a(_property, (Comparable) entry.getValue());
							} catch (Exception e) {
							}
					}
					// Flag 3 both notifies neighbours and sends the change to clients; every swap
					// in this method uses the same flag.
					world.func_180501_a(_bp, _bs, 3);
				}
			} else if (world.func_180495_p(new BlockPos(x, y, z)).func_177230_c() == PortalmodModModBlocks.BROKEN_ELEVATOR_SCREEN_PLATFORM_BOTTOM_AP.get()) {
				{
					// This is the second step of the bottom cycle, AP to AP_DARK, with the same
					// property copy as the first branch.
					BlockPos _bp = new BlockPos(x, y, z);
					BlockState _bs = PortalmodModModBlocks.BROKEN_ELEVATOR_SCREEN_PLATFORM_BOTTOM_AP_DARK.get().func_176223_P();
					BlockState _bso = world.func_180495_p(_bp);
					for (java.util.Map.Entry<Property<?>, Comparable<?>> entry : _bso.func_206871_b().entrySet()) {
						Property _property = _bs.func_177230_c().func_176194_O().func_185920_a(entry.getKey().func_177701_a());
						if (_property != null && _bs.func_177229_b(_property) != null)
							try {
								_bs = (BlockState) _bs.func_206870_a(_property, (Comparable) entry.getValue());
							} catch (Exception e) {
							}
					}
					world.func_180501_a(_bp, _bs, 3);
				}
			} else if (world.func_180495_p(new BlockPos(x, y, z)).func_177230_c() == PortalmodModModBlocks.BROKEN_ELEVATOR_SCREEN_PLATFORM_BOTTOM_AP_DARK.get()) {
				{
					// AP_DARK goes back to plain BOTTOM, which closes the bottom loop at three
					// states.
					BlockPos _bp = new BlockPos(x, y, z);
					BlockState _bs = PortalmodModModBlocks.BROKEN_ELEVATOR_SCREEN_PLATFORM_BOTTOM.get().func_176223_P();
					BlockState _bso = world.func_180495_p(_bp);
					for (java.util.Map.Entry<Property<?>, Comparable<?>> entry : _bso.func_206871_b().entrySet()) {
						Property _property = _bs.func_177230_c().func_176194_O().func_185920_a(entry.getKey().func_177701_a());
						if (_property != null && _bs.func_177229_b(_property) != null)
							try {
								_bs = (BlockState) _bs.func_206870_a(_property, (Comparable) entry.getValue());
							} catch (Exception e) {
							}
					}
					world.func_180501_a(_bp, _bs, 3);
				}
			} else if (world.func_180495_p(new BlockPos(x, y, z)).func_177230_c() == PortalmodModModBlocks.BROKEN_ELEVATOR_SCREEN_PLATFORM_TOP.get()) {
				{
					// The top cycle mirrors the bottom one, starting with TOP to TOP_AP.
					BlockPos _bp = new BlockPos(x, y, z);
					BlockState _bs = PortalmodModModBlocks.BROKEN_ELEVATOR_SCREEN_PLATFORM_TOP_AP.get().func_176223_P();
					BlockState _bso = world.func_180495_p(_bp);
					for (java.util.Map.Entry<Property<?>, Comparable<?>> entry : _bso.func_206871_b().entrySet()) {
						Property _property = _bs.func_177230_c().func_176194_O().func_185920_a(entry.getKey().func_177701_a());
						if (_property != null && _bs.func_177229_b(_property) != null)
							try {
								_bs = (BlockState) _bs.func_206870_a(_property, (Comparable) entry.getValue());
							} catch (Exception e) {
							}
					}
					world.func_180501_a(_bp, _bs, 3);
				}
			} else if (world.func_180495_p(new BlockPos(x, y, z)).func_177230_c() == PortalmodModModBlocks.BROKEN_ELEVATOR_SCREEN_PLATFORM_TOP_AP.get()) {
				{
					// TOP_AP moves on to TOP_AP_DARK.
					BlockPos _bp = new BlockPos(x, y, z);
					BlockState _bs = PortalmodModModBlocks.BROKEN_ELEVATOR_SCREEN_PLATFORM_TOP_AP_DARK.get().func_176223_P();
					BlockState _bso = world.func_180495_p(_bp);
					for (java.util.Map.Entry<Property<?>, Comparable<?>> entry : _bso.func_206871_b().entrySet()) {
						Property _property = _bs.func_177230_c().func_176194_O().func_185920_a(entry.getKey().func_177701_a());
						if (_property != null && _bs.func_177229_b(_property) != null)
							try {
								_bs = (BlockState) _bs.func_206870_a(_property, (Comparable) entry.getValue());
							} catch (Exception e) {
							}
					}
					world.func_180501_a(_bp, _bs, 3);
				}
			} else if (world.func_180495_p(new BlockPos(x, y, z)).func_177230_c() == PortalmodModModBlocks.BROKEN_ELEVATOR_SCREEN_PLATFORM_TOP_AP_DARK.get()) {
				{
					// TOP_AP_DARK returns to TOP, closing the top cycle.
					BlockPos _bp = new BlockPos(x, y, z);
					BlockState _bs = PortalmodModModBlocks.BROKEN_ELEVATOR_SCREEN_PLATFORM_TOP.get().func_176223_P();
					BlockState _bso = world.func_180495_p(_bp);
					for (java.util.Map.Entry<Property<?>, Comparable<?>> entry : _bso.func_206871_b().entrySet()) {
						Property _property = _bs.func_177230_c().func_176194_O().func_185920_a(entry.getKey().func_177701_a());
						if (_property != null && _bs.func_177229_b(_property) != null)
							try {
								_bs = (BlockState) _bs.func_206870_a(_property, (Comparable) entry.getValue());
							} catch (Exception e) {
							}
					}
					world.func_180501_a(_bp, _bs, 3);
				}
			} else if (world.func_180495_p(new BlockPos(x, y, z)).func_177230_c() == PortalmodModModBlocks.BROKEN_ELEVATOR_SCREEN_PLATFORM_BOTTOM_BEAM.get()) {
				{
					// Beam blocks cycle only among themselves, so the wrench never removes a beam;
					// this branch moves BOTTOM_BEAM to BOTTOM_BEAM_AP.
					BlockPos _bp = new BlockPos(x, y, z);
					BlockState _bs = PortalmodModModBlocks.BROKEN_ELEVATOR_SCREEN_PLATFORM_BOTTOM_BEAM_AP.get().func_176223_P();
					BlockState _bso = world.func_180495_p(_bp);
					for (java.util.Map.Entry<Property<?>, Comparable<?>> entry : _bso.func_206871_b().entrySet()) {
						Property _property = _bs.func_177230_c().func_176194_O().func_185920_a(entry.getKey().func_177701_a());
						if (_property != null && _bs.func_177229_b(_property) != null)
							try {
								_bs = (BlockState) _bs.func_206870_a(_property, (Comparable) entry.getValue());
							} catch (Exception e) {
							}
					}
					world.func_180501_a(_bp, _bs, 3);
				}
			} else if (world.func_180495_p(new BlockPos(x, y, z)).func_177230_c() == PortalmodModModBlocks.BROKEN_ELEVATOR_SCREEN_PLATFORM_BOTTOM_BEAM_AP.get()) {
				{
					BlockPos _bp = new BlockPos(x, y, z);
					// The dark bottom-beam target is the block registered without the BROKEN
					// prefix. The next branch tests for that same block, and the beam branch below
					// toggles it with BOTTOM_AP_DARK, so all three places must name the same
					// block.
					BlockState _bs = PortalmodModModBlocks.ELEVATOR_SCREEN_PLATFORM_BOTTOM_BEAM_AP_DARK.get().func_176223_P();
					BlockState _bso = world.func_180495_p(_bp);
					for (java.util.Map.Entry<Property<?>, Comparable<?>> entry : _bso.func_206871_b().entrySet()) {
						Property _property = _bs.func_177230_c().func_176194_O().func_185920_a(entry.getKey().func_177701_a());
						if (_property != null && _bs.func_177229_b(_property) != null)
							try {
								_bs = (BlockState) _bs.func_206870_a(_property, (Comparable) entry.getValue());
							} catch (Exception e) {
							}
					}
					world.func_180501_a(_bp, _bs, 3);
				}
			} else if (world.func_180495_p(new BlockPos(x, y, z)).func_177230_c() == PortalmodModModBlocks.ELEVATOR_SCREEN_PLATFORM_BOTTOM_BEAM_AP_DARK.get()) {
				{
					// ELEVATOR_SCREEN_PLATFORM_BOTTOM_BEAM_AP_DARK returns to
					// BROKEN_ELEVATOR_SCREEN_PLATFORM_BOTTOM_BEAM, closing the bottom-beam cycle.
					BlockPos _bp = new BlockPos(x, y, z);
					BlockState _bs = PortalmodModModBlocks.BROKEN_ELEVATOR_SCREEN_PLATFORM_BOTTOM_BEAM.get().func_176223_P();
					BlockState _bso = world.func_180495_p(_bp);
					for (java.util.Map.Entry<Property<?>, Comparable<?>> entry : _bso.func_206871_b().entrySet()) {
						Property _property = _bs.func_177230_c().func_176194_O().func_185920_a(entry.getKey().func_177701_a());
						if (_property != null && _bs.func_177229_b(_property) != null)
							try {
								_bs = (BlockState) _bs.func_206870_a(_property, (Comparable) entry.getValue());
							} catch (Exception e) {
							}
					}
					world.func_180501_a(_bp, _bs, 3);
				}
			} else if (world.func_180495_p(new BlockPos(x, y, z)).func_177230_c() == PortalmodModModBlocks.BROKEN_ELEVATOR_SCREEN_PLATFORM_TOP_BEAM.get()) {
				{
					// The top-beam cycle starts here with TOP_BEAM to TOP_BEAM_AP.
					BlockPos _bp = new BlockPos(x, y, z);
					BlockState _bs = PortalmodModModBlocks.BROKEN_ELEVATOR_SCREEN_PLATFORM_TOP_BEAM_AP.get().func_176223_P();
					BlockState _bso = world.func_180495_p(_bp);
					for (java.util.Map.Entry<Property<?>, Comparable<?>> entry : _bso.func_206871_b().entrySet()) {
						Property _property = _bs.func_177230_c().func_176194_O().func_185920_a(entry.getKey().func_177701_a());
						if (_property != null && _bs.func_177229_b(_property) != null)
							try {
								_bs = (BlockState) _bs.func_206870_a(_property, (Comparable) entry.getValue());
							} catch (Exception e) {
							}
					}
					world.func_180501_a(_bp, _bs, 3);
				}
			} else if (world.func_180495_p(new BlockPos(x, y, z)).func_177230_c() == PortalmodModModBlocks.BROKEN_ELEVATOR_SCREEN_PLATFORM_TOP_BEAM_AP.get()) {
				{
					// TOP_BEAM_AP moves on to TOP_BEAM_AP_DARK.
					BlockPos _bp = new BlockPos(x, y, z);
					BlockState _bs = PortalmodModModBlocks.BROKEN_ELEVATOR_SCREEN_PLATFORM_TOP_BEAM_AP_DARK.get().func_176223_P();
					BlockState _bso = world.func_180495_p(_bp);
					for (java.util.Map.Entry<Property<?>, Comparable<?>> entry : _bso.func_206871_b().entrySet()) {
						Property _property = _bs.func_177230_c().func_176194_O().func_185920_a(entry.getKey().func_177701_a());
						if (_property != null && _bs.func_177229_b(_property) != null)
							try {
								_bs = (BlockState) _bs.func_206870_a(_property, (Comparable) entry.getValue());
							} catch (Exception e) {
							}
					}
					world.func_180501_a(_bp, _bs, 3);
				}
			} else if (world.func_180495_p(new BlockPos(x, y, z)).func_177230_c() == PortalmodModModBlocks.BROKEN_ELEVATOR_SCREEN_PLATFORM_TOP_BEAM_AP_DARK.get()) {
				{
					// TOP_BEAM_AP_DARK returns to TOP_BEAM. A block outside all twelve tested
					// variants falls through unchanged, after the wrench sound has already been
					// issued.
					BlockPos _bp = new BlockPos(x, y, z);
					BlockState _bs = PortalmodModModBlocks.BROKEN_ELEVATOR_SCREEN_PLATFORM_TOP_BEAM.get().func_176223_P();
					BlockState _bso = world.func_180495_p(_bp);
					for (java.util.Map.Entry<Property<?>, Comparable<?>> entry : _bso.func_206871_b().entrySet()) {
						Property _property = _bs.func_177230_c().func_176194_O().func_185920_a(entry.getKey().func_177701_a());
						if (_property != null && _bs.func_177229_b(_property) != null)
							try {
								_bs = (BlockState) _bs.func_206870_a(_property, (Comparable) entry.getValue());
							} catch (Exception e) {
							}
					}
					world.func_180501_a(_bp, _bs, 3);
				}
			}
		} else if (((entity instanceof LivingEntity) ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a).func_77973_b() == Blocks.field_222413_lB.func_199767_j()
				|| ((entity instanceof LivingEntity) ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a)
						.func_77973_b() == ForgeRegistries.ITEMS.getValue(new ResourceLocation("portalmod:platform_beam"))
				|| ((entity instanceof LivingEntity) ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a)
						.func_77973_b() == ForgeRegistries.ITEMS.getValue(new ResourceLocation("portalmod:rusty_platform_beam"))) {
			// This branch is reached only when the main hand holds no wrench but holds one of
			// three items: the item form of a block from the vanilla Blocks table, or either beam
			// item looked up by id. The sound needs a full World, so a plain IWorld gets the swap
			// without any sound. The stone place sound uses volume 0.3 and pitch 1 and plays
			// before the block test, so it is heard even when nothing is swapped.
			if (world instanceof World) {
				// On the logical server the sound is sent with a null player, so nearby clients
				// hear it. On the client it plays locally with no distance delay.
				if (!((World) world).func_201670_d()) {
					((World) world).func_184133_a(null, new BlockPos(x, y, z),
							(SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.stone.place")), SoundCategory.BLOCKS, (float) 0.3, (float) 1);
				} else {
					((World) world).func_184134_a(x, y, z,
							(SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.stone.place")), SoundCategory.BLOCKS, (float) 0.3, (float) 1, false);
				}
			}
			// Beam toggle: each of the six plain variants swaps with its beam twin and back,
			// keeping its AP or AP_DARK suffix, so two uses restore the original block. Using a
			// beam item on a block that already has a beam removes the beam.
			if (world.func_180495_p(new BlockPos(x, y, z)).func_177230_c() == PortalmodModModBlocks.BROKEN_ELEVATOR_SCREEN_PLATFORM_BOTTOM.get()) {
				{
					// BOTTOM gains a beam and becomes BOTTOM_BEAM.
					BlockPos _bp = new BlockPos(x, y, z);
					BlockState _bs = PortalmodModModBlocks.BROKEN_ELEVATOR_SCREEN_PLATFORM_BOTTOM_BEAM.get().func_176223_P();
					BlockState _bso = world.func_180495_p(_bp);
					for (java.util.Map.Entry<Property<?>, Comparable<?>> entry : _bso.func_206871_b().entrySet()) {
						Property _property = _bs.func_177230_c().func_176194_O().func_185920_a(entry.getKey().func_177701_a());
						if (_property != null && _bs.func_177229_b(_property) != null)
							try {
								_bs = (BlockState) _bs.func_206870_a(_property, (Comparable) entry.getValue());
							} catch (Exception e) {
							}
					}
					world.func_180501_a(_bp, _bs, 3);
				}
			} else if (world.func_180495_p(new BlockPos(x, y, z)).func_177230_c() == PortalmodModModBlocks.BROKEN_ELEVATOR_SCREEN_PLATFORM_BOTTOM_BEAM.get()) {
				{
					// BOTTOM_BEAM loses its beam and returns to BOTTOM, the inverse of the branch
					// above.
					BlockPos _bp = new BlockPos(x, y, z);
					BlockState _bs = PortalmodModModBlocks.BROKEN_ELEVATOR_SCREEN_PLATFORM_BOTTOM.get().func_176223_P();
					BlockState _bso = world.func_180495_p(_bp);
					for (java.util.Map.Entry<Property<?>, Comparable<?>> entry : _bso.func_206871_b().entrySet()) {
						Property _property = _bs.func_177230_c().func_176194_O().func_185920_a(entry.getKey().func_177701_a());
						if (_property != null && _bs.func_177229_b(_property) != null)
							try {
								_bs = (BlockState) _bs.func_206870_a(_property, (Comparable) entry.getValue());
							} catch (Exception e) {
							}
					}
					world.func_180501_a(_bp, _bs, 3);
				}
			} else if (world.func_180495_p(new BlockPos(x, y, z)).func_177230_c() == PortalmodModModBlocks.BROKEN_ELEVATOR_SCREEN_PLATFORM_TOP.get()) {
				{
					// TOP gains a beam and becomes TOP_BEAM.
					BlockPos _bp = new BlockPos(x, y, z);
					BlockState _bs = PortalmodModModBlocks.BROKEN_ELEVATOR_SCREEN_PLATFORM_TOP_BEAM.get().func_176223_P();
					BlockState _bso = world.func_180495_p(_bp);
					for (java.util.Map.Entry<Property<?>, Comparable<?>> entry : _bso.func_206871_b().entrySet()) {
						Property _property = _bs.func_177230_c().func_176194_O().func_185920_a(entry.getKey().func_177701_a());
						if (_property != null && _bs.func_177229_b(_property) != null)
							try {
								_bs = (BlockState) _bs.func_206870_a(_property, (Comparable) entry.getValue());
							} catch (Exception e) {
							}
					}
					world.func_180501_a(_bp, _bs, 3);
				}
			} else if (world.func_180495_p(new BlockPos(x, y, z)).func_177230_c() == PortalmodModModBlocks.BROKEN_ELEVATOR_SCREEN_PLATFORM_TOP_BEAM.get()) {
				{
					// TOP_BEAM returns to TOP.
					BlockPos _bp = new BlockPos(x, y, z);
					BlockState _bs = PortalmodModModBlocks.BROKEN_ELEVATOR_SCREEN_PLATFORM_TOP.get().func_176223_P();
					BlockState _bso = world.func_180495_p(_bp);
					for (java.util.Map.Entry<Property<?>, Comparable<?>> entry : _bso.func_206871_b().entrySet()) {
						Property _property = _bs.func_177230_c().func_176194_O().func_185920_a(entry.getKey().func_177701_a());
						if (_property != null && _bs.func_177229_b(_property) != null)
							try {
								_bs = (BlockState) _bs.func_206870_a(_property, (Comparable) entry.getValue());
							} catch (Exception e) {
							}
					}
					world.func_180501_a(_bp, _bs, 3);
				}
			} else if (world.func_180495_p(new BlockPos(x, y, z)).func_177230_c() == PortalmodModModBlocks.BROKEN_ELEVATOR_SCREEN_PLATFORM_BOTTOM_AP.get()) {
				{
					// AP variants toggle among themselves, so the wrench cycle position survives
					// adding or removing a beam; this branch moves BOTTOM_AP to BOTTOM_BEAM_AP.
					BlockPos _bp = new BlockPos(x, y, z);
					BlockState _bs = PortalmodModModBlocks.BROKEN_ELEVATOR_SCREEN_PLATFORM_BOTTOM_BEAM_AP.get().func_176223_P();
					BlockState _bso = world.func_180495_p(_bp);
					for (java.util.Map.Entry<Property<?>, Comparable<?>> entry : _bso.func_206871_b().entrySet()) {
						Property _property = _bs.func_177230_c().func_176194_O().func_185920_a(entry.getKey().func_177701_a());
						if (_property != null && _bs.func_177229_b(_property) != null)
							try {
								_bs = (BlockState) _bs.func_206870_a(_property, (Comparable) entry.getValue());
							} catch (Exception e) {
							}
					}
					world.func_180501_a(_bp, _bs, 3);
				}
			} else if (world.func_180495_p(new BlockPos(x, y, z)).func_177230_c() == PortalmodModModBlocks.BROKEN_ELEVATOR_SCREEN_PLATFORM_BOTTOM_BEAM_AP.get()) {
				{
					// BOTTOM_BEAM_AP returns to BOTTOM_AP.
					BlockPos _bp = new BlockPos(x, y, z);
					BlockState _bs = PortalmodModModBlocks.BROKEN_ELEVATOR_SCREEN_PLATFORM_BOTTOM_AP.get().func_176223_P();
					BlockState _bso = world.func_180495_p(_bp);
					for (java.util.Map.Entry<Property<?>, Comparable<?>> entry : _bso.func_206871_b().entrySet()) {
						Property _property = _bs.func_177230_c().func_176194_O().func_185920_a(entry.getKey().func_177701_a());
						if (_property != null && _bs.func_177229_b(_property) != null)
							try {
								_bs = (BlockState) _bs.func_206870_a(_property, (Comparable) entry.getValue());
							} catch (Exception e) {
							}
					}
					world.func_180501_a(_bp, _bs, 3);
				}
			} else if (world.func_180495_p(new BlockPos(x, y, z)).func_177230_c() == PortalmodModModBlocks.BROKEN_ELEVATOR_SCREEN_PLATFORM_TOP_AP.get()) {
				{
					// TOP_AP gains a beam and becomes TOP_BEAM_AP.
					BlockPos _bp = new BlockPos(x, y, z);
					BlockState _bs = PortalmodModModBlocks.BROKEN_ELEVATOR_SCREEN_PLATFORM_TOP_BEAM_AP.get().func_176223_P();
					BlockState _bso = world.func_180495_p(_bp);
					for (java.util.Map.Entry<Property<?>, Comparable<?>> entry : _bso.func_206871_b().entrySet()) {
						Property _property = _bs.func_177230_c().func_176194_O().func_185920_a(entry.getKey().func_177701_a());
						if (_property != null && _bs.func_177229_b(_property) != null)
							try {
								_bs = (BlockState) _bs.func_206870_a(_property, (Comparable) entry.getValue());
							} catch (Exception e) {
							}
					}
					world.func_180501_a(_bp, _bs, 3);
				}
			} else if (world.func_180495_p(new BlockPos(x, y, z)).func_177230_c() == PortalmodModModBlocks.BROKEN_ELEVATOR_SCREEN_PLATFORM_TOP_BEAM_AP.get()) {
				{
					// TOP_BEAM_AP returns to TOP_AP.
					BlockPos _bp = new BlockPos(x, y, z);
					BlockState _bs = PortalmodModModBlocks.BROKEN_ELEVATOR_SCREEN_PLATFORM_TOP_AP.get().func_176223_P();
					BlockState _bso = world.func_180495_p(_bp);
					for (java.util.Map.Entry<Property<?>, Comparable<?>> entry : _bso.func_206871_b().entrySet()) {
						Property _property = _bs.func_177230_c().func_176194_O().func_185920_a(entry.getKey().func_177701_a());
						if (_property != null && _bs.func_177229_b(_property) != null)
							try {
								_bs = (BlockState) _bs.func_206870_a(_property, (Comparable) entry.getValue());
							} catch (Exception e) {
							}
					}
					world.func_180501_a(_bp, _bs, 3);
				}
			} else if (world.func_180495_p(new BlockPos(x, y, z)).func_177230_c() == PortalmodModModBlocks.BROKEN_ELEVATOR_SCREEN_PLATFORM_BOTTOM_AP_DARK.get()) {
				{
					// The dark bottom variant gains a beam by becoming the block named without the
					// BROKEN prefix, the same block the wrench cycle uses as its dark bottom-beam
					// step.
					BlockPos _bp = new BlockPos(x, y, z);
					BlockState _bs = PortalmodModModBlocks.ELEVATOR_SCREEN_PLATFORM_BOTTOM_BEAM_AP_DARK.get().func_176223_P();
					BlockState _bso = world.func_180495_p(_bp);
					for (java.util.Map.Entry<Property<?>, Comparable<?>> entry : _bso.func_206871_b().entrySet()) {
						Property _property = _bs.func_177230_c().func_176194_O().func_185920_a(entry.getKey().func_177701_a());
						if (_property != null && _bs.func_177229_b(_property) != null)
							try {
								_bs = (BlockState) _bs.func_206870_a(_property, (Comparable) entry.getValue());
							} catch (Exception e) {
							}
					}
					world.func_180501_a(_bp, _bs, 3);
				}
			} else if (world.func_180495_p(new BlockPos(x, y, z)).func_177230_c() == PortalmodModModBlocks.ELEVATOR_SCREEN_PLATFORM_BOTTOM_BEAM_AP_DARK.get()) {
				{
					// That block returns to BROKEN_ELEVATOR_SCREEN_PLATFORM_BOTTOM_AP_DARK,
					// closing the pair.
					BlockPos _bp = new BlockPos(x, y, z);
					BlockState _bs = PortalmodModModBlocks.BROKEN_ELEVATOR_SCREEN_PLATFORM_BOTTOM_AP_DARK.get().func_176223_P();
					BlockState _bso = world.func_180495_p(_bp);
					for (java.util.Map.Entry<Property<?>, Comparable<?>> entry : _bso.func_206871_b().entrySet()) {
						Property _property = _bs.func_177230_c().func_176194_O().func_185920_a(entry.getKey().func_177701_a());
						if (_property != null && _bs.func_177229_b(_property) != null)
							try {
								_bs = (BlockState) _bs.func_206870_a(_property, (Comparable) entry.getValue());
							} catch (Exception e) {
							}
					}
					world.func_180501_a(_bp, _bs, 3);
				}
			} else if (world.func_180495_p(new BlockPos(x, y, z)).func_177230_c() == PortalmodModModBlocks.BROKEN_ELEVATOR_SCREEN_PLATFORM_TOP_AP_DARK.get()) {
				{
					// TOP_AP_DARK gains a beam and becomes TOP_BEAM_AP_DARK.
					BlockPos _bp = new BlockPos(x, y, z);
					BlockState _bs = PortalmodModModBlocks.BROKEN_ELEVATOR_SCREEN_PLATFORM_TOP_BEAM_AP_DARK.get().func_176223_P();
					BlockState _bso = world.func_180495_p(_bp);
					for (java.util.Map.Entry<Property<?>, Comparable<?>> entry : _bso.func_206871_b().entrySet()) {
						Property _property = _bs.func_177230_c().func_176194_O().func_185920_a(entry.getKey().func_177701_a());
						if (_property != null && _bs.func_177229_b(_property) != null)
							try {
								_bs = (BlockState) _bs.func_206870_a(_property, (Comparable) entry.getValue());
							} catch (Exception e) {
							}
					}
					world.func_180501_a(_bp, _bs, 3);
				}
			} else if (world.func_180495_p(new BlockPos(x, y, z)).func_177230_c() == PortalmodModModBlocks.BROKEN_ELEVATOR_SCREEN_PLATFORM_TOP_BEAM_AP_DARK.get()) {
				{
					// TOP_BEAM_AP_DARK returns to TOP_AP_DARK. A block outside these twelve
					// variants leaves the world unchanged, though the stone sound has already
					// played.
					BlockPos _bp = new BlockPos(x, y, z);
					BlockState _bs = PortalmodModModBlocks.BROKEN_ELEVATOR_SCREEN_PLATFORM_TOP_AP_DARK.get().func_176223_P();
					BlockState _bso = world.func_180495_p(_bp);
					for (java.util.Map.Entry<Property<?>, Comparable<?>> entry : _bso.func_206871_b().entrySet()) {
						Property _property = _bs.func_177230_c().func_176194_O().func_185920_a(entry.getKey().func_177701_a());
						if (_property != null && _bs.func_177229_b(_property) != null)
							try {
								_bs = (BlockState) _bs.func_206870_a(_property, (Comparable) entry.getValue());
							} catch (Exception e) {
							}
					}
					world.func_180501_a(_bp, _bs, 3);
				}
			}
		}
	}
}
