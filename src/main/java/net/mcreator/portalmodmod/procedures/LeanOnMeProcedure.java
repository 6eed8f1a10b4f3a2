/*
 * Cycles the block at a position through a three-member ring of leaning blackplate variants when
 * the acting entity holds the portalmod:wrench item. The execute method plays the wrench sound
 * through the server command dispatcher, then replaces the first matching variant with the next
 * one. Each block-state property value whose name the next variant also declares is copied across,
 * and the rest stay at the new block's defaults.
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

public class LeanOnMeProcedure {
	/**
	 * A null entity returns at once. The position is floored to a block, so 5.9, 70.0, -0.5 means
	 * block 5, 70, -1.
	 */
	public static void execute(IWorld world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// A non-living entity is given the empty stack, so it never passes the wrench test.
		if (((entity instanceof LivingEntity) ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a).func_77973_b() == ForgeRegistries.ITEMS
				.getValue(new ResourceLocation("portalmod:wrench"))) {
			// The sound is issued at x, y, z for all players before any block test, so it plays
			// even when the block is not a leaning variant. It plays only in a ServerWorld.
			if (world instanceof ServerWorld) {
				((ServerWorld) world).func_73046_m().func_195571_aL().func_197059_a(
						new CommandSource(ICommandSource.field_213139_a_, new Vector3d(x, y, z), Vector2f.field_189974_a, (ServerWorld) world, 4, "", new StringTextComponent(""),
								((ServerWorld) world).func_73046_m(), null).func_197031_a(),
						"playsound portalmod:item.wrench.use player @a ~ ~ ~ 1");
			}
			// Ring order: LEANING_BLACKPLATE, then LEANING_BLACKPLATE_PANEL, then
			// LEANING_BLACKPLATE_PANEL_LARGE, then back to LEANING_BLACKPLATE. The else-if chain
			// keeps each call to a single step, because the newly placed block would otherwise
			// match the following test.
			if (world.func_180495_p(new BlockPos(x, y, z)).func_177230_c() == PortalmodModModBlocks.LEANING_BLACKPLATE.get()) {
				{
					BlockPos _bp = new BlockPos(x, y, z);
					BlockState _bs = PortalmodModModBlocks.LEANING_BLACKPLATE_PANEL.get().func_176223_P();
					BlockState _bso = world.func_180495_p(_bp);
					for (Map.Entry<Property<?>, Comparable<?>> entry : _bso.func_206871_b().entrySet()) {
						// Property lookup is by name on the new block's state definition; a name
						// the new block lacks gives null, and that pair is skipped.
						Property _property = _bs.func_177230_c().func_176194_O().func_185920_a(entry.getKey().func_177701_a());
						if (_property != null && _bs.func_177229_b(_property) != null)
							try {
								// A value the new property rejects throws; the catch leaves that
								// property at its default, and the loop goes on with the rest.
								_bs = _bs.func_206870_a(_property, (Comparable) entry.getValue());
							} catch (Exception e) {
							}
					}
					world.func_180501_a(_bp, _bs, 3);
				}
			} else if (world.func_180495_p(new BlockPos(x, y, z)).func_177230_c() == PortalmodModModBlocks.LEANING_BLACKPLATE_PANEL.get()) {
				{
					BlockPos _bp = new BlockPos(x, y, z);
					BlockState _bs = PortalmodModModBlocks.LEANING_BLACKPLATE_PANEL_LARGE.get().func_176223_P();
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
			} else if (world.func_180495_p(new BlockPos(x, y, z)).func_177230_c() == PortalmodModModBlocks.LEANING_BLACKPLATE_PANEL_LARGE.get()) {
				{
					BlockPos _bp = new BlockPos(x, y, z);
					// The third wrench use wraps the large panel back to the plain leaning
					// blackplate.
					BlockState _bs = PortalmodModModBlocks.LEANING_BLACKPLATE.get().func_176223_P();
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
			}
		}
	}
}
