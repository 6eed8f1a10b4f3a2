/*
 * Cycles the block at a given position to the next covering variant when the acting entity holds
 * the wrench in its main hand. execute first checks the held item, then on a server world runs a
 * playsound command for all players at the position. Only after that does it inspect the block, so
 * the sound plays even when the block matches no listed variant. Each matching branch builds the
 * next variant's default state, copies every property whose name both blocks share, and writes the
 * result back. Blackplate and lunecast each have a fourteen-step loop of half, corner and
 * checkered variants, plus a two-step toggle between the plain covering and its second form.
 */
package net.mcreator.portalmodmod.procedures;

import java.util.Map;

import net.mcreator.portalmodmod.init.PortalmodModModBlocks;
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
 * Holds only a static entry point and no fields, so separate calls share no state beyond the world
 * they are handed.
 */
public class CoveringHalfWrenchingProcedure {
	/**
	 * Every BlockPos here is built from the double coordinates by flooring, so x = 3.7, y = 64.0,
	 * z = -0.5 addresses block (3, 64, -1). The same position is rebuilt in every condition and
	 * branch. Without the wrench nothing happens at all. With it, the sound still plays on a
	 * server even when the block is outside every cycle.
	 */
	public static void execute(IWorld world, double x, double y, double z, Entity entity) {
		// The guard has to come before the held-item test, which dereferences the entity.
		if (entity == null)
			return;
		// Entities that are not living cannot hold items, so an empty stack stands in for their
		// hand before the comparison. Only the main hand is read, so a wrench held in the off hand
		// has no effect.
		if ((entity instanceof LivingEntity ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a)
				.func_77973_b() == ForgeRegistries.ITEMS.getValue(new ResourceLocation("portalmod:wrench"))) {
			// Commands can only be dispatched through the server, so on a client world the sound
			// is skipped while the block change below still runs. The command source sits at x, y,
			// z with zero rotation and permission level 4, above what playsound needs. The ~ ~ ~
			// in the command therefore resolve to the block coordinates, and @a sends the sound in
			// the player category at volume 1 to every player.
			if (world instanceof ServerWorld) {
				((ServerWorld) world).func_73046_m().func_195571_aL().func_197059_a(new CommandSource(ICommandSource.field_213139_a_, new Vector3d(x, y, z), Vector2f.field_189974_a,
						(ServerWorld) world, 4, "", new StringTextComponent(""), ((ServerWorld) world).func_73046_m(), null).func_197031_a(),
						"playsound portalmod:item.wrench.use player @a ~ ~ ~ 1");
			}
			// Branches are tried in order, and the first block identity that matches wins. Every
			// branch tests a different block, so at most one runs per call. The state is re-read
			// in each condition, but nothing changes between tests, so every read sees the same
			// block. Blackplate half is step 1 of 14 in its loop and advances to half 2.
			if (world.func_180495_p(new BlockPos((double) x, (double) y, (double) z)).func_177230_c() == PortalmodModModBlocks.BLACKPLATE_COVERING_HALF.get()) {
				// Rebuilt from the same doubles as the condition, so it names exactly the block
				// just tested.
				BlockPos _bp = new BlockPos((double) x, (double) y, (double) z);
				// Starts from the target block's default state; any property not copied below
				// keeps that default value.
				BlockState _bs = PortalmodModModBlocks.BLACKPLATE_COVERING_HALF_2.get().func_176223_P();
				// The old state is read again here so its property values can be carried across to
				// the new block.
				BlockState _bso = world.func_180495_p(_bp);
				// Walks every property of the old state. If the old block has a property named
				// facing set to north and the new block also declares facing, the new state ends
				// up facing north. A property that only the old block has is dropped.
				for (Map.Entry<Property<?>, Comparable<?>> property : _bso.func_206871_b().entrySet()) {
					// Properties are matched by name through the new block's state container, not
					// by object identity, so same-named properties of two different blocks line
					// up. A name the new block lacks yields null and is skipped.
					Property _property = _bs.func_177230_c().func_176194_O().func_185920_a(property.getKey().func_177701_a());
					// Both checks must pass before a value is applied. The cast below is
					// unchecked, so a value of the wrong type or outside the new property's
					// allowed set shows up only at the call that sets it.
					if (_property != null && _bs.func_177229_b(_property) != null)
						try {
							// Returns a new state carrying the value. If that call throws because
							// the value does not fit, the catch leaves _bs unchanged, so this
							// property stays at its default and the loop moves on to the next one.
							_bs = _bs.func_206870_a(_property, (Comparable) property.getValue());
						} catch (Exception e) {
						}
				}
				// Flag 3 updates neighbours and sends the change to clients. The new block
				// replaces the old one in a single write, made only after all properties have been
				// copied.
				world.func_180501_a(_bp, _bs, 3);
			} else if (world.func_180495_p(new BlockPos((double) x, (double) y, (double) z)).func_177230_c() == PortalmodModModBlocks.BLACKPLATE_COVERING_HALF_2.get()) {
				BlockPos _bp = new BlockPos((double) x, (double) y, (double) z);
				BlockState _bs = PortalmodModModBlocks.BLACKPLATE_COVERING_HALF_3.get().func_176223_P();
				BlockState _bso = world.func_180495_p(_bp);
				for (Map.Entry<Property<?>, Comparable<?>> property : _bso.func_206871_b().entrySet()) {
					Property _property = _bs.func_177230_c().func_176194_O().func_185920_a(property.getKey().func_177701_a());
					if (_property != null && _bs.func_177229_b(_property) != null)
						try {
							_bs = _bs.func_206870_a(_property, (Comparable) property.getValue());
						} catch (Exception e) {
						}
				}
				world.func_180501_a(_bp, _bs, 3);
			} else if (world.func_180495_p(new BlockPos((double) x, (double) y, (double) z)).func_177230_c() == PortalmodModModBlocks.BLACKPLATE_COVERING_HALF_3.get()) {
				BlockPos _bp = new BlockPos((double) x, (double) y, (double) z);
				BlockState _bs = PortalmodModModBlocks.BLACKPLATE_COVERING_HALF_4.get().func_176223_P();
				BlockState _bso = world.func_180495_p(_bp);
				for (Map.Entry<Property<?>, Comparable<?>> property : _bso.func_206871_b().entrySet()) {
					Property _property = _bs.func_177230_c().func_176194_O().func_185920_a(property.getKey().func_177701_a());
					if (_property != null && _bs.func_177229_b(_property) != null)
						try {
							_bs = _bs.func_206870_a(_property, (Comparable) property.getValue());
						} catch (Exception e) {
						}
				}
				world.func_180501_a(_bp, _bs, 3);
			} else if (world.func_180495_p(new BlockPos((double) x, (double) y, (double) z)).func_177230_c() == PortalmodModModBlocks.BLACKPLATE_COVERING_HALF_4.get()) {
				BlockPos _bp = new BlockPos((double) x, (double) y, (double) z);
				BlockState _bs = PortalmodModModBlocks.BLACKPLATE_COVERING_CORNER.get().func_176223_P();
				BlockState _bso = world.func_180495_p(_bp);
				for (Map.Entry<Property<?>, Comparable<?>> property : _bso.func_206871_b().entrySet()) {
					Property _property = _bs.func_177230_c().func_176194_O().func_185920_a(property.getKey().func_177701_a());
					if (_property != null && _bs.func_177229_b(_property) != null)
						try {
							_bs = _bs.func_206870_a(_property, (Comparable) property.getValue());
						} catch (Exception e) {
						}
				}
				world.func_180501_a(_bp, _bs, 3);
			} else if (world.func_180495_p(new BlockPos((double) x, (double) y, (double) z)).func_177230_c() == PortalmodModModBlocks.BLACKPLATE_COVERING_CORNER.get()) {
				BlockPos _bp = new BlockPos((double) x, (double) y, (double) z);
				BlockState _bs = PortalmodModModBlocks.BLACKPLATE_COVERING_CORNER_2.get().func_176223_P();
				BlockState _bso = world.func_180495_p(_bp);
				for (Map.Entry<Property<?>, Comparable<?>> property : _bso.func_206871_b().entrySet()) {
					Property _property = _bs.func_177230_c().func_176194_O().func_185920_a(property.getKey().func_177701_a());
					if (_property != null && _bs.func_177229_b(_property) != null)
						try {
							_bs = _bs.func_206870_a(_property, (Comparable) property.getValue());
						} catch (Exception e) {
						}
				}
				world.func_180501_a(_bp, _bs, 3);
			} else if (world.func_180495_p(new BlockPos((double) x, (double) y, (double) z)).func_177230_c() == PortalmodModModBlocks.BLACKPLATE_COVERING_CORNER_2.get()) {
				BlockPos _bp = new BlockPos((double) x, (double) y, (double) z);
				BlockState _bs = PortalmodModModBlocks.BLACKPLATE_COVERING_CORNER_3.get().func_176223_P();
				BlockState _bso = world.func_180495_p(_bp);
				for (Map.Entry<Property<?>, Comparable<?>> property : _bso.func_206871_b().entrySet()) {
					Property _property = _bs.func_177230_c().func_176194_O().func_185920_a(property.getKey().func_177701_a());
					if (_property != null && _bs.func_177229_b(_property) != null)
						try {
							_bs = _bs.func_206870_a(_property, (Comparable) property.getValue());
						} catch (Exception e) {
						}
				}
				world.func_180501_a(_bp, _bs, 3);
			} else if (world.func_180495_p(new BlockPos((double) x, (double) y, (double) z)).func_177230_c() == PortalmodModModBlocks.BLACKPLATE_COVERING_CORNER_3.get()) {
				BlockPos _bp = new BlockPos((double) x, (double) y, (double) z);
				BlockState _bs = PortalmodModModBlocks.BLACKPLATE_COVERING_CORNER_4.get().func_176223_P();
				BlockState _bso = world.func_180495_p(_bp);
				for (Map.Entry<Property<?>, Comparable<?>> property : _bso.func_206871_b().entrySet()) {
					Property _property = _bs.func_177230_c().func_176194_O().func_185920_a(property.getKey().func_177701_a());
					if (_property != null && _bs.func_177229_b(_property) != null)
						try {
							_bs = _bs.func_206870_a(_property, (Comparable) property.getValue());
						} catch (Exception e) {
						}
				}
				world.func_180501_a(_bp, _bs, 3);
			} else if (world.func_180495_p(new BlockPos((double) x, (double) y, (double) z)).func_177230_c() == PortalmodModModBlocks.BLACKPLATE_COVERING_CORNER_4.get()) {
				BlockPos _bp = new BlockPos((double) x, (double) y, (double) z);
				BlockState _bs = PortalmodModModBlocks.BLACKPLATE_COVERING_CORNER_5.get().func_176223_P();
				BlockState _bso = world.func_180495_p(_bp);
				for (Map.Entry<Property<?>, Comparable<?>> property : _bso.func_206871_b().entrySet()) {
					Property _property = _bs.func_177230_c().func_176194_O().func_185920_a(property.getKey().func_177701_a());
					if (_property != null && _bs.func_177229_b(_property) != null)
						try {
							_bs = _bs.func_206870_a(_property, (Comparable) property.getValue());
						} catch (Exception e) {
						}
				}
				world.func_180501_a(_bp, _bs, 3);
			} else if (world.func_180495_p(new BlockPos((double) x, (double) y, (double) z)).func_177230_c() == PortalmodModModBlocks.BLACKPLATE_COVERING_CORNER_5.get()) {
				BlockPos _bp = new BlockPos((double) x, (double) y, (double) z);
				BlockState _bs = PortalmodModModBlocks.BLACKPLATE_COVERING_CORNER_6.get().func_176223_P();
				BlockState _bso = world.func_180495_p(_bp);
				for (Map.Entry<Property<?>, Comparable<?>> property : _bso.func_206871_b().entrySet()) {
					Property _property = _bs.func_177230_c().func_176194_O().func_185920_a(property.getKey().func_177701_a());
					if (_property != null && _bs.func_177229_b(_property) != null)
						try {
							_bs = _bs.func_206870_a(_property, (Comparable) property.getValue());
						} catch (Exception e) {
						}
				}
				world.func_180501_a(_bp, _bs, 3);
			} else if (world.func_180495_p(new BlockPos((double) x, (double) y, (double) z)).func_177230_c() == PortalmodModModBlocks.BLACKPLATE_COVERING_CORNER_6.get()) {
				BlockPos _bp = new BlockPos((double) x, (double) y, (double) z);
				BlockState _bs = PortalmodModModBlocks.BLACKPLATE_COVERING_CORNER_7.get().func_176223_P();
				BlockState _bso = world.func_180495_p(_bp);
				for (Map.Entry<Property<?>, Comparable<?>> property : _bso.func_206871_b().entrySet()) {
					Property _property = _bs.func_177230_c().func_176194_O().func_185920_a(property.getKey().func_177701_a());
					if (_property != null && _bs.func_177229_b(_property) != null)
						try {
							_bs = _bs.func_206870_a(_property, (Comparable) property.getValue());
						} catch (Exception e) {
						}
				}
				world.func_180501_a(_bp, _bs, 3);
			} else if (world.func_180495_p(new BlockPos((double) x, (double) y, (double) z)).func_177230_c() == PortalmodModModBlocks.BLACKPLATE_COVERING_CORNER_7.get()) {
				BlockPos _bp = new BlockPos((double) x, (double) y, (double) z);
				BlockState _bs = PortalmodModModBlocks.BLACKPLATE_COVERING_CORNER_8.get().func_176223_P();
				BlockState _bso = world.func_180495_p(_bp);
				for (Map.Entry<Property<?>, Comparable<?>> property : _bso.func_206871_b().entrySet()) {
					Property _property = _bs.func_177230_c().func_176194_O().func_185920_a(property.getKey().func_177701_a());
					if (_property != null && _bs.func_177229_b(_property) != null)
						try {
							_bs = _bs.func_206870_a(_property, (Comparable) property.getValue());
						} catch (Exception e) {
						}
				}
				world.func_180501_a(_bp, _bs, 3);
			} else if (world.func_180495_p(new BlockPos((double) x, (double) y, (double) z)).func_177230_c() == PortalmodModModBlocks.BLACKPLATE_COVERING_CORNER_8.get()) {
				BlockPos _bp = new BlockPos((double) x, (double) y, (double) z);
				BlockState _bs = PortalmodModModBlocks.BLACKPLATE_COVERING_CHECKERED.get().func_176223_P();
				BlockState _bso = world.func_180495_p(_bp);
				for (Map.Entry<Property<?>, Comparable<?>> property : _bso.func_206871_b().entrySet()) {
					Property _property = _bs.func_177230_c().func_176194_O().func_185920_a(property.getKey().func_177701_a());
					if (_property != null && _bs.func_177229_b(_property) != null)
						try {
							_bs = _bs.func_206870_a(_property, (Comparable) property.getValue());
						} catch (Exception e) {
						}
				}
				world.func_180501_a(_bp, _bs, 3);
			} else if (world.func_180495_p(new BlockPos((double) x, (double) y, (double) z)).func_177230_c() == PortalmodModModBlocks.BLACKPLATE_COVERING_CHECKERED.get()) {
				BlockPos _bp = new BlockPos((double) x, (double) y, (double) z);
				BlockState _bs = PortalmodModModBlocks.BLACKPLATE_COVERING_CHECKERED_2.get().func_176223_P();
				BlockState _bso = world.func_180495_p(_bp);
				for (Map.Entry<Property<?>, Comparable<?>> property : _bso.func_206871_b().entrySet()) {
					Property _property = _bs.func_177230_c().func_176194_O().func_185920_a(property.getKey().func_177701_a());
					if (_property != null && _bs.func_177229_b(_property) != null)
						try {
							_bs = _bs.func_206870_a(_property, (Comparable) property.getValue());
						} catch (Exception e) {
						}
				}
				world.func_180501_a(_bp, _bs, 3);
			} else if (world.func_180495_p(new BlockPos((double) x, (double) y, (double) z)).func_177230_c() == PortalmodModModBlocks.BLACKPLATE_COVERING_CHECKERED_2.get()) {
				BlockPos _bp = new BlockPos((double) x, (double) y, (double) z);
				BlockState _bs = PortalmodModModBlocks.BLACKPLATE_COVERING_HALF.get().func_176223_P();
				BlockState _bso = world.func_180495_p(_bp);
				for (Map.Entry<Property<?>, Comparable<?>> property : _bso.func_206871_b().entrySet()) {
					Property _property = _bs.func_177230_c().func_176194_O().func_185920_a(property.getKey().func_177701_a());
					if (_property != null && _bs.func_177229_b(_property) != null)
						try {
							_bs = _bs.func_206870_a(_property, (Comparable) property.getValue());
						} catch (Exception e) {
						}
				}
				// Same single flag-3 write as every other branch; the write happens even when the
				// target shares no property names with the source.
				world.func_180501_a(_bp, _bs, 3);
			} else if (world.func_180495_p(new BlockPos((double) x, (double) y, (double) z)).func_177230_c() == PortalmodModModBlocks.LUNECAST_COVERING_HALF.get()) {
				BlockPos _bp = new BlockPos((double) x, (double) y, (double) z);
				BlockState _bs = PortalmodModModBlocks.LUNECAST_COVERING_HALF_2.get().func_176223_P();
				BlockState _bso = world.func_180495_p(_bp);
				for (Map.Entry<Property<?>, Comparable<?>> property : _bso.func_206871_b().entrySet()) {
					Property _property = _bs.func_177230_c().func_176194_O().func_185920_a(property.getKey().func_177701_a());
					if (_property != null && _bs.func_177229_b(_property) != null)
						try {
							_bs = _bs.func_206870_a(_property, (Comparable) property.getValue());
						} catch (Exception e) {
						}
				}
				world.func_180501_a(_bp, _bs, 3);
			} else if (world.func_180495_p(new BlockPos((double) x, (double) y, (double) z)).func_177230_c() == PortalmodModModBlocks.LUNECAST_COVERING_HALF_2.get()) {
				BlockPos _bp = new BlockPos((double) x, (double) y, (double) z);
				BlockState _bs = PortalmodModModBlocks.LUNECAST_COVERING_HALF_3.get().func_176223_P();
				BlockState _bso = world.func_180495_p(_bp);
				for (Map.Entry<Property<?>, Comparable<?>> property : _bso.func_206871_b().entrySet()) {
					Property _property = _bs.func_177230_c().func_176194_O().func_185920_a(property.getKey().func_177701_a());
					if (_property != null && _bs.func_177229_b(_property) != null)
						try {
							_bs = _bs.func_206870_a(_property, (Comparable) property.getValue());
						} catch (Exception e) {
						}
				}
				world.func_180501_a(_bp, _bs, 3);
			} else if (world.func_180495_p(new BlockPos((double) x, (double) y, (double) z)).func_177230_c() == PortalmodModModBlocks.LUNECAST_COVERING_HALF_3.get()) {
				BlockPos _bp = new BlockPos((double) x, (double) y, (double) z);
				BlockState _bs = PortalmodModModBlocks.LUNECAST_COVERING_HALF_4.get().func_176223_P();
				BlockState _bso = world.func_180495_p(_bp);
				for (Map.Entry<Property<?>, Comparable<?>> property : _bso.func_206871_b().entrySet()) {
					Property _property = _bs.func_177230_c().func_176194_O().func_185920_a(property.getKey().func_177701_a());
					if (_property != null && _bs.func_177229_b(_property) != null)
						try {
							_bs = _bs.func_206870_a(_property, (Comparable) property.getValue());
						} catch (Exception e) {
						}
				}
				world.func_180501_a(_bp, _bs, 3);
			} else if (world.func_180495_p(new BlockPos((double) x, (double) y, (double) z)).func_177230_c() == PortalmodModModBlocks.LUNECAST_COVERING_HALF_4.get()) {
				BlockPos _bp = new BlockPos((double) x, (double) y, (double) z);
				BlockState _bs = PortalmodModModBlocks.LUNECAST_COVERING_CORNER.get().func_176223_P();
				BlockState _bso = world.func_180495_p(_bp);
				for (Map.Entry<Property<?>, Comparable<?>> property : _bso.func_206871_b().entrySet()) {
					Property _property = _bs.func_177230_c().func_176194_O().func_185920_a(property.getKey().func_177701_a());
					if (_property != null && _bs.func_177229_b(_property) != null)
						try {
							_bs = _bs.func_206870_a(_property, (Comparable) property.getValue());
						} catch (Exception e) {
						}
				}
				world.func_180501_a(_bp, _bs, 3);
			} else if (world.func_180495_p(new BlockPos((double) x, (double) y, (double) z)).func_177230_c() == PortalmodModModBlocks.LUNECAST_COVERING_CORNER.get()) {
				BlockPos _bp = new BlockPos((double) x, (double) y, (double) z);
				BlockState _bs = PortalmodModModBlocks.LUNECAST_COVERING_CORNER_2.get().func_176223_P();
				BlockState _bso = world.func_180495_p(_bp);
				for (Map.Entry<Property<?>, Comparable<?>> property : _bso.func_206871_b().entrySet()) {
					Property _property = _bs.func_177230_c().func_176194_O().func_185920_a(property.getKey().func_177701_a());
					if (_property != null && _bs.func_177229_b(_property) != null)
						try {
							_bs = _bs.func_206870_a(_property, (Comparable) property.getValue());
						} catch (Exception e) {
						}
				}
				world.func_180501_a(_bp, _bs, 3);
			} else if (world.func_180495_p(new BlockPos((double) x, (double) y, (double) z)).func_177230_c() == PortalmodModModBlocks.LUNECAST_COVERING_CORNER_2.get()) {
				BlockPos _bp = new BlockPos((double) x, (double) y, (double) z);
				BlockState _bs = PortalmodModModBlocks.LUNECAST_COVERING_CORNER_3.get().func_176223_P();
				BlockState _bso = world.func_180495_p(_bp);
				for (Map.Entry<Property<?>, Comparable<?>> property : _bso.func_206871_b().entrySet()) {
					Property _property = _bs.func_177230_c().func_176194_O().func_185920_a(property.getKey().func_177701_a());
					if (_property != null && _bs.func_177229_b(_property) != null)
						try {
							_bs = _bs.func_206870_a(_property, (Comparable) property.getValue());
						} catch (Exception e) {
						}
				}
				world.func_180501_a(_bp, _bs, 3);
			} else if (world.func_180495_p(new BlockPos((double) x, (double) y, (double) z)).func_177230_c() == PortalmodModModBlocks.LUNECAST_COVERING_CORNER_3.get()) {
				BlockPos _bp = new BlockPos((double) x, (double) y, (double) z);
				BlockState _bs = PortalmodModModBlocks.LUNECAST_COVERING_CORNER_4.get().func_176223_P();
				BlockState _bso = world.func_180495_p(_bp);
				for (Map.Entry<Property<?>, Comparable<?>> property : _bso.func_206871_b().entrySet()) {
					Property _property = _bs.func_177230_c().func_176194_O().func_185920_a(property.getKey().func_177701_a());
					if (_property != null && _bs.func_177229_b(_property) != null)
						try {
							_bs = _bs.func_206870_a(_property, (Comparable) property.getValue());
						} catch (Exception e) {
						}
				}
				world.func_180501_a(_bp, _bs, 3);
			} else if (world.func_180495_p(new BlockPos((double) x, (double) y, (double) z)).func_177230_c() == PortalmodModModBlocks.LUNECAST_COVERING_CORNER_4.get()) {
				BlockPos _bp = new BlockPos((double) x, (double) y, (double) z);
				BlockState _bs = PortalmodModModBlocks.LUNECAST_COVERING_CORNER_5.get().func_176223_P();
				BlockState _bso = world.func_180495_p(_bp);
				for (Map.Entry<Property<?>, Comparable<?>> property : _bso.func_206871_b().entrySet()) {
					Property _property = _bs.func_177230_c().func_176194_O().func_185920_a(property.getKey().func_177701_a());
					if (_property != null && _bs.func_177229_b(_property) != null)
						try {
							_bs = _bs.func_206870_a(_property, (Comparable) property.getValue());
						} catch (Exception e) {
						}
				}
				world.func_180501_a(_bp, _bs, 3);
			} else if (world.func_180495_p(new BlockPos((double) x, (double) y, (double) z)).func_177230_c() == PortalmodModModBlocks.LUNECAST_COVERING_CORNER_5.get()) {
				BlockPos _bp = new BlockPos((double) x, (double) y, (double) z);
				BlockState _bs = PortalmodModModBlocks.LUNECAST_COVERING_CORNER_6.get().func_176223_P();
				BlockState _bso = world.func_180495_p(_bp);
				for (Map.Entry<Property<?>, Comparable<?>> property : _bso.func_206871_b().entrySet()) {
					Property _property = _bs.func_177230_c().func_176194_O().func_185920_a(property.getKey().func_177701_a());
					if (_property != null && _bs.func_177229_b(_property) != null)
						try {
							_bs = _bs.func_206870_a(_property, (Comparable) property.getValue());
						} catch (Exception e) {
						}
				}
				world.func_180501_a(_bp, _bs, 3);
			} else if (world.func_180495_p(new BlockPos((double) x, (double) y, (double) z)).func_177230_c() == PortalmodModModBlocks.LUNECAST_COVERING_CORNER_6.get()) {
				BlockPos _bp = new BlockPos((double) x, (double) y, (double) z);
				BlockState _bs = PortalmodModModBlocks.LUNECAST_COVERING_CORNER_7.get().func_176223_P();
				BlockState _bso = world.func_180495_p(_bp);
				for (Map.Entry<Property<?>, Comparable<?>> property : _bso.func_206871_b().entrySet()) {
					Property _property = _bs.func_177230_c().func_176194_O().func_185920_a(property.getKey().func_177701_a());
					if (_property != null && _bs.func_177229_b(_property) != null)
						try {
							_bs = _bs.func_206870_a(_property, (Comparable) property.getValue());
						} catch (Exception e) {
						}
				}
				world.func_180501_a(_bp, _bs, 3);
			} else if (world.func_180495_p(new BlockPos((double) x, (double) y, (double) z)).func_177230_c() == PortalmodModModBlocks.LUNECAST_COVERING_CORNER_7.get()) {
				BlockPos _bp = new BlockPos((double) x, (double) y, (double) z);
				BlockState _bs = PortalmodModModBlocks.LUNECAST_COVERING_CORNER_8.get().func_176223_P();
				BlockState _bso = world.func_180495_p(_bp);
				for (Map.Entry<Property<?>, Comparable<?>> property : _bso.func_206871_b().entrySet()) {
					Property _property = _bs.func_177230_c().func_176194_O().func_185920_a(property.getKey().func_177701_a());
					if (_property != null && _bs.func_177229_b(_property) != null)
						try {
							_bs = _bs.func_206870_a(_property, (Comparable) property.getValue());
						} catch (Exception e) {
						}
				}
				world.func_180501_a(_bp, _bs, 3);
			} else if (world.func_180495_p(new BlockPos((double) x, (double) y, (double) z)).func_177230_c() == PortalmodModModBlocks.LUNECAST_COVERING_CORNER_8.get()) {
				BlockPos _bp = new BlockPos((double) x, (double) y, (double) z);
				BlockState _bs = PortalmodModModBlocks.LUNECAST_COVERING_CHECKERED.get().func_176223_P();
				BlockState _bso = world.func_180495_p(_bp);
				for (Map.Entry<Property<?>, Comparable<?>> property : _bso.func_206871_b().entrySet()) {
					Property _property = _bs.func_177230_c().func_176194_O().func_185920_a(property.getKey().func_177701_a());
					if (_property != null && _bs.func_177229_b(_property) != null)
						try {
							_bs = _bs.func_206870_a(_property, (Comparable) property.getValue());
						} catch (Exception e) {
						}
				}
				world.func_180501_a(_bp, _bs, 3);
			} else if (world.func_180495_p(new BlockPos((double) x, (double) y, (double) z)).func_177230_c() == PortalmodModModBlocks.LUNECAST_COVERING_CHECKERED.get()) {
				BlockPos _bp = new BlockPos((double) x, (double) y, (double) z);
				BlockState _bs = PortalmodModModBlocks.LUNECAST_COVERING_CHECKERED_2.get().func_176223_P();
				BlockState _bso = world.func_180495_p(_bp);
				for (Map.Entry<Property<?>, Comparable<?>> property : _bso.func_206871_b().entrySet()) {
					Property _property = _bs.func_177230_c().func_176194_O().func_185920_a(property.getKey().func_177701_a());
					if (_property != null && _bs.func_177229_b(_property) != null)
						try {
							_bs = _bs.func_206870_a(_property, (Comparable) property.getValue());
						} catch (Exception e) {
						}
				}
				world.func_180501_a(_bp, _bs, 3);
			} else if (world.func_180495_p(new BlockPos((double) x, (double) y, (double) z)).func_177230_c() == PortalmodModModBlocks.LUNECAST_COVERING_CHECKERED_2.get()) {
				BlockPos _bp = new BlockPos((double) x, (double) y, (double) z);
				BlockState _bs = PortalmodModModBlocks.LUNECAST_COVERING_HALF.get().func_176223_P();
				BlockState _bso = world.func_180495_p(_bp);
				for (Map.Entry<Property<?>, Comparable<?>> property : _bso.func_206871_b().entrySet()) {
					Property _property = _bs.func_177230_c().func_176194_O().func_185920_a(property.getKey().func_177701_a());
					if (_property != null && _bs.func_177229_b(_property) != null)
						try {
							_bs = _bs.func_206870_a(_property, (Comparable) property.getValue());
						} catch (Exception e) {
						}
				}
				// Written with flag 3 like the rest. After this, the remaining branches handle
				// only the plain coverings, which sit outside both fourteen-step loops.
				world.func_180501_a(_bp, _bs, 3);
			} else if (world.func_180495_p(new BlockPos((double) x, (double) y, (double) z)).func_177230_c() == PortalmodModModBlocks.BLACKPLATE_COVERING.get()) {
				BlockPos _bp = new BlockPos((double) x, (double) y, (double) z);
				BlockState _bs = PortalmodModModBlocks.BLACKPLATE_COVERING_2.get().func_176223_P();
				BlockState _bso = world.func_180495_p(_bp);
				for (Map.Entry<Property<?>, Comparable<?>> property : _bso.func_206871_b().entrySet()) {
					Property _property = _bs.func_177230_c().func_176194_O().func_185920_a(property.getKey().func_177701_a());
					if (_property != null && _bs.func_177229_b(_property) != null)
						try {
							_bs = _bs.func_206870_a(_property, (Comparable) property.getValue());
						} catch (Exception e) {
						}
				}
				world.func_180501_a(_bp, _bs, 3);
			} else if (world.func_180495_p(new BlockPos((double) x, (double) y, (double) z)).func_177230_c() == PortalmodModModBlocks.BLACKPLATE_COVERING_2.get()) {
				BlockPos _bp = new BlockPos((double) x, (double) y, (double) z);
				BlockState _bs = PortalmodModModBlocks.BLACKPLATE_COVERING.get().func_176223_P();
				BlockState _bso = world.func_180495_p(_bp);
				for (Map.Entry<Property<?>, Comparable<?>> property : _bso.func_206871_b().entrySet()) {
					Property _property = _bs.func_177230_c().func_176194_O().func_185920_a(property.getKey().func_177701_a());
					if (_property != null && _bs.func_177229_b(_property) != null)
						try {
							_bs = _bs.func_206870_a(_property, (Comparable) property.getValue());
						} catch (Exception e) {
						}
				}
				world.func_180501_a(_bp, _bs, 3);
			} else if (world.func_180495_p(new BlockPos((double) x, (double) y, (double) z)).func_177230_c() == PortalmodModModBlocks.LUNECAST_COVERING.get()) {
				BlockPos _bp = new BlockPos((double) x, (double) y, (double) z);
				BlockState _bs = PortalmodModModBlocks.LUNECAST_COVERING_2.get().func_176223_P();
				BlockState _bso = world.func_180495_p(_bp);
				for (Map.Entry<Property<?>, Comparable<?>> property : _bso.func_206871_b().entrySet()) {
					Property _property = _bs.func_177230_c().func_176194_O().func_185920_a(property.getKey().func_177701_a());
					if (_property != null && _bs.func_177229_b(_property) != null)
						try {
							_bs = _bs.func_206870_a(_property, (Comparable) property.getValue());
						} catch (Exception e) {
						}
				}
				world.func_180501_a(_bp, _bs, 3);
			} else if (world.func_180495_p(new BlockPos((double) x, (double) y, (double) z)).func_177230_c() == PortalmodModModBlocks.LUNECAST_COVERING_2.get()) {
				BlockPos _bp = new BlockPos((double) x, (double) y, (double) z);
				BlockState _bs = PortalmodModModBlocks.LUNECAST_COVERING.get().func_176223_P();
				BlockState _bso = world.func_180495_p(_bp);
				for (Map.Entry<Property<?>, Comparable<?>> property : _bso.func_206871_b().entrySet()) {
					Property _property = _bs.func_177230_c().func_176194_O().func_185920_a(property.getKey().func_177701_a());
					if (_property != null && _bs.func_177229_b(_property) != null)
						try {
							_bs = _bs.func_206870_a(_property, (Comparable) property.getValue());
						} catch (Exception e) {
						}
				}
				// Final write of the chain, with the same flag 3 as every branch.
				world.func_180501_a(_bp, _bs, 3);
			}
		}
	}
}
