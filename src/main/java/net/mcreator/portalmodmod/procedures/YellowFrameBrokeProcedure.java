/*
 * Swaps one of four yellowed frame blocks at x, y, z for a counterpart, chosen by the item the
 * entity holds in its main hand. A held wrench plays a sound through a server command and then
 * toggles the intact and broken forms: plain frame with broken frame, and beam frame with broken
 * beam frame. A held beam item, or the third item compared, plays a stone sound and toggles the
 * with-beam and without-beam forms, then reports the change to a player. Each swap builds the new
 * block's default state, copies every property the two blocks share by name, and writes the result
 * back.
 */
package net.mcreator.portalmodmod.procedures;

import java.util.Map;

import net.mcreator.portalmodmod.init.PortalmodModModBlocks;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.command.CommandSource;
import net.minecraft.command.ICommandSource;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.state.Property;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector2f;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.IWorld;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.registries.ForgeRegistries;

public class YellowFrameBrokeProcedure {
	/**
	 * Only the main-hand item picks a branch. An entity that is not living counts as holding the
	 * empty stack, which matches none of the item checks, so nothing happens. The wrench test runs
	 * first in one if/else chain, so it wins over the beam checks.
	 */
	public static void execute(IWorld world, double x, double y, double z, Entity entity) {
		// A null entity ends the call before the world is read or changed.
		if (entity == null)
			return;
		if ((entity instanceof LivingEntity ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a)
				.func_77973_b() == ForgeRegistries.ITEMS.getValue(new ResourceLocation("portalmod:wrench"))) {
			// The sound goes through the server's command handler, so it is issued only on a
			// server world. The command source sits at x, y, z, which is where the relative ~ ~ ~
			// coordinates resolve, and feedback is turned off on that source.
			if (world instanceof ServerWorld) {
				((ServerWorld) world).func_73046_m().func_195571_aL().func_197059_a(
						new CommandSource(ICommandSource.field_213139_a_, new Vector3d(x, y, z), Vector2f.field_189974_a, (ServerWorld) world, 4, "", new StringTextComponent(""),
								((ServerWorld) world).func_73046_m(), null).func_197031_a(),
						"playsound portalmod:item.wrench.use player @a ~ ~ ~ 1");
			}
			// The wrench sound above plays even when the block matches none of the four cases
			// below. The mapping is intact to broken, broken to intact, beam to broken beam, and
			// broken beam to beam, so two wrench uses bring the block back to its starting form.
			if (world.func_180495_p(new BlockPos(x, y, z)).func_177230_c() == PortalmodModModBlocks.RUSTY_YELLOWED_IRON_FRAME.get()) {
				BlockPos _bp = new BlockPos(x, y, z);
				BlockState _bs = ((Block) PortalmodModModBlocks.RUSTY_YELLOWED_IRON_FRAME_BROKEN.get()).func_176223_P();
				BlockState _bso = world.func_180495_p(_bp);
				// Copies the old state's properties onto the new default state. Each property is
				// looked up on the new block by name, so a property only the old block has is
				// skipped, and a value the new block rejects leaves that property at its default
				// because the exception is ignored. Example: if both blocks share one property
				// name and the old state holds a non-default value there, the new state takes that
				// value, and every other property stays default.
				for (Map.Entry<Property<?>, Comparable<?>> entry : _bso.func_206871_b().entrySet()) {
					Property _property = _bs.func_177230_c().func_176194_O().func_185920_a(entry.getKey().func_177701_a());
					if (_property != null && _bs.func_177229_b(_property) != null)
						try {
							_bs = _bs.func_206870_a(_property, (Comparable) entry.getValue());
						} catch (Exception e) {
						}
				}
				// The block is written once, after all properties are merged.
				world.func_180501_a(_bp, _bs, 3);
			} else if (world.func_180495_p(new BlockPos(x, y, z)).func_177230_c() == PortalmodModModBlocks.RUSTY_YELLOWED_IRON_FRAME_BROKEN.get()) {
				BlockPos _bp = new BlockPos(x, y, z);
				BlockState _bs = ((Block) PortalmodModModBlocks.RUSTY_YELLOWED_IRON_FRAME.get()).func_176223_P();
				BlockState _bso = world.func_180495_p(_bp);
				for (Map.Entry<Property<?>, Comparable<?>> entry : _bso.func_206871_b().entrySet()) {
					Property _property = _bs.func_177230_c().func_176194_O().func_185920_a(entry.getKey().func_177701_a());
					if (_property != null && _bs.func_177229_b(_property) != null)
						try {
							_bs = _bs.func_206870_a(_property, (Comparable) entry.getValue());
						} catch (Exception e) {
						}
				}
				world.func_180501_a(_bp, _bs, 3);
			} else if (world.func_180495_p(new BlockPos(x, y, z)).func_177230_c() == PortalmodModModBlocks.RUSTY_YELLOWED_IRON_FRAME_BEAM.get()) {
				BlockPos _bp = new BlockPos(x, y, z);
				BlockState _bs = ((Block) PortalmodModModBlocks.RUSTY_YELLOWED_IRON_FRAME_BROKEN_BEAM.get()).func_176223_P();
				BlockState _bso = world.func_180495_p(_bp);
				for (Map.Entry<Property<?>, Comparable<?>> entry : _bso.func_206871_b().entrySet()) {
					Property _property = _bs.func_177230_c().func_176194_O().func_185920_a(entry.getKey().func_177701_a());
					if (_property != null && _bs.func_177229_b(_property) != null)
						try {
							_bs = _bs.func_206870_a(_property, (Comparable) entry.getValue());
						} catch (Exception e) {
						}
				}
				world.func_180501_a(_bp, _bs, 3);
			} else if (world.func_180495_p(new BlockPos(x, y, z)).func_177230_c() == PortalmodModModBlocks.RUSTY_YELLOWED_IRON_FRAME_BROKEN_BEAM.get()) {
				BlockPos _bp = new BlockPos(x, y, z);
				BlockState _bs = ((Block) PortalmodModModBlocks.RUSTY_YELLOWED_IRON_FRAME_BEAM.get()).func_176223_P();
				BlockState _bso = world.func_180495_p(_bp);
				for (Map.Entry<Property<?>, Comparable<?>> entry : _bso.func_206871_b().entrySet()) {
					Property _property = _bs.func_177230_c().func_176194_O().func_185920_a(entry.getKey().func_177701_a());
					if (_property != null && _bs.func_177229_b(_property) != null)
						try {
							_bs = _bs.func_206870_a(_property, (Comparable) entry.getValue());
						} catch (Exception e) {
						}
				}
				world.func_180501_a(_bp, _bs, 3);
			}
		} else if ((entity instanceof LivingEntity ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a)
				.func_77973_b() == ForgeRegistries.ITEMS.getValue(new ResourceLocation("portalmod:rusty_platform_beam"))
				|| (entity instanceof LivingEntity ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a)
						.func_77973_b() == ForgeRegistries.ITEMS.getValue(new ResourceLocation("portalmod:platform_beam"))
				|| (entity instanceof LivingEntity ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a)
						.func_77973_b() == Blocks.field_222413_lB.func_199767_j()) {
			// On a server world the sound is sent to nearby players with no player excluded. On a
			// client world it is only played locally. A world that is not a World plays nothing.
			// Volume is 0.3 and pitch is 1.
			if (world instanceof World) {
				if (!((World) world).func_201670_d()) {
					((World) world).func_184133_a(null, new BlockPos(x, y, z),
							(net.minecraft.util.SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.stone.place")),
							SoundCategory.BLOCKS, (float) 0.3, 1);
				} else {
					((World) world).func_184134_a(x, y, z,
							(net.minecraft.util.SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.stone.place")),
							SoundCategory.BLOCKS, (float) 0.3, 1, false);
				}
			}
			// For beam items the mapping is intact frame to beam frame and back, and broken frame
			// to broken beam frame and back, so the broken or intact condition is kept while the
			// beam is toggled.
			if (world.func_180495_p(new BlockPos(x, y, z)).func_177230_c() == PortalmodModModBlocks.RUSTY_YELLOWED_IRON_FRAME.get()) {
				BlockPos _bp = new BlockPos(x, y, z);
				BlockState _bs = ((Block) PortalmodModModBlocks.RUSTY_YELLOWED_IRON_FRAME_BEAM.get()).func_176223_P();
				BlockState _bso = world.func_180495_p(_bp);
				for (Map.Entry<Property<?>, Comparable<?>> entry : _bso.func_206871_b().entrySet()) {
					Property _property = _bs.func_177230_c().func_176194_O().func_185920_a(entry.getKey().func_177701_a());
					if (_property != null && _bs.func_177229_b(_property) != null)
						try {
							_bs = _bs.func_206870_a(_property, (Comparable) entry.getValue());
						} catch (Exception e) {
						}
				}
				world.func_180501_a(_bp, _bs, 3);
				// The message is sent only to a player and only from the server side. It comes
				// after the block write, so it reports the change just made.
				if (entity instanceof PlayerEntity && !((PlayerEntity) entity).field_70170_p.func_201670_d()) {
					((PlayerEntity) entity).func_146105_b(new StringTextComponent("Added Beam to Frame"), (true));
				}
			} else if (world.func_180495_p(new BlockPos(x, y, z)).func_177230_c() == PortalmodModModBlocks.RUSTY_YELLOWED_IRON_FRAME_BEAM.get()) {
				BlockPos _bp = new BlockPos(x, y, z);
				BlockState _bs = ((Block) PortalmodModModBlocks.RUSTY_YELLOWED_IRON_FRAME.get()).func_176223_P();
				BlockState _bso = world.func_180495_p(_bp);
				for (Map.Entry<Property<?>, Comparable<?>> entry : _bso.func_206871_b().entrySet()) {
					Property _property = _bs.func_177230_c().func_176194_O().func_185920_a(entry.getKey().func_177701_a());
					if (_property != null && _bs.func_177229_b(_property) != null)
						try {
							_bs = _bs.func_206870_a(_property, (Comparable) entry.getValue());
						} catch (Exception e) {
						}
				}
				world.func_180501_a(_bp, _bs, 3);
				// Using the same item on a frame that already has a beam takes the beam off, so
				// repeated uses alternate between adding and removing.
				if (entity instanceof PlayerEntity && !((PlayerEntity) entity).field_70170_p.func_201670_d()) {
					((PlayerEntity) entity).func_146105_b(new StringTextComponent("Removed Beam from Frame"), (true));
				}
			} else if (world.func_180495_p(new BlockPos(x, y, z)).func_177230_c() == PortalmodModModBlocks.RUSTY_YELLOWED_IRON_FRAME_BROKEN.get()) {
				BlockPos _bp = new BlockPos(x, y, z);
				BlockState _bs = ((Block) PortalmodModModBlocks.RUSTY_YELLOWED_IRON_FRAME_BROKEN_BEAM.get()).func_176223_P();
				BlockState _bso = world.func_180495_p(_bp);
				for (Map.Entry<Property<?>, Comparable<?>> entry : _bso.func_206871_b().entrySet()) {
					Property _property = _bs.func_177230_c().func_176194_O().func_185920_a(entry.getKey().func_177701_a());
					if (_property != null && _bs.func_177229_b(_property) != null)
						try {
							_bs = _bs.func_206870_a(_property, (Comparable) entry.getValue());
						} catch (Exception e) {
						}
				}
				world.func_180501_a(_bp, _bs, 3);
				// Same message as the intact case, since the broken frame gained a beam.
				if (entity instanceof PlayerEntity && !((PlayerEntity) entity).field_70170_p.func_201670_d()) {
					((PlayerEntity) entity).func_146105_b(new StringTextComponent("Added Beam to Frame"), (true));
				}
			} else if (world.func_180495_p(new BlockPos(x, y, z)).func_177230_c() == PortalmodModModBlocks.RUSTY_YELLOWED_IRON_FRAME_BROKEN_BEAM.get()) {
				BlockPos _bp = new BlockPos(x, y, z);
				BlockState _bs = ((Block) PortalmodModModBlocks.RUSTY_YELLOWED_IRON_FRAME_BROKEN.get()).func_176223_P();
				BlockState _bso = world.func_180495_p(_bp);
				for (Map.Entry<Property<?>, Comparable<?>> entry : _bso.func_206871_b().entrySet()) {
					Property _property = _bs.func_177230_c().func_176194_O().func_185920_a(entry.getKey().func_177701_a());
					if (_property != null && _bs.func_177229_b(_property) != null)
						try {
							_bs = _bs.func_206870_a(_property, (Comparable) entry.getValue());
						} catch (Exception e) {
						}
				}
				// This is the last case of the chain. Any other block under the item stays as it
				// was, and only the sound played earlier remains.
				world.func_180501_a(_bp, _bs, 3);
				if (entity instanceof PlayerEntity && !((PlayerEntity) entity).field_70170_p.func_201670_d()) {
					((PlayerEntity) entity).func_146105_b(new StringTextComponent("Removed Beam from Frame"), (true));
				}
			}
		}
	}
}
