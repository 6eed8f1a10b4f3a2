/*
 * When a living entity holding the wrench item in its main hand uses it here, this code plays the
 * wrench sound and toggles the block between the opaque and transparent hazard-lines blocks. The
 * toggle keeps any block-state properties the two blocks share by name. The sound plays even if
 * the block at the position is not a hazard-lines block.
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

public class HazardLinesSwapProcedure {
	public static void execute(IWorld world, double x, double y, double z, Entity entity) {
		// A null entity ends the method before the held-item check or any world access.
		if (entity == null)
			return;
		// An entity that is not living is treated as holding an empty stack, so it fails the
		// wrench comparison.
		if ((entity instanceof LivingEntity ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a)
				.func_77973_b() == ForgeRegistries.ITEMS.getValue(new ResourceLocation("portalmod:wrench"))) {
			// The sound is played through a server command, so it only plays on a server world.
			// The command source runs at the block's coordinates with permission level 4 and
			// feedback disabled, so "~ ~ ~" resolves to this position and no chat message is
			// shown.
			if (world instanceof ServerWorld)
				((ServerWorld) world).func_73046_m().func_195571_aL()
						.func_197059_a(
								new CommandSource(ICommandSource.field_213139_a_, new Vector3d(x, y, z), Vector2f.field_189974_a,
										(ServerWorld) world, 4, "", new StringTextComponent(""),
										((ServerWorld) world).func_73046_m(), null)
										.func_197031_a(),
								"playsound portalmod:item.wrench.use player @a ~ ~ ~ 1");
			// Only one direction of the toggle runs per call, because the else-if keeps a freshly
			// swapped block from being swapped straight back.
			if (world.func_180495_p(new BlockPos(x, y, z))
					.func_177230_c() == PortalmodModModBlocks.HAZARD_LINES.get()) {
				{
					BlockPos _bp = new BlockPos(x, y, z);
					BlockState _bs = PortalmodModModBlocks.HAZARD_LINES_TRANSPARENT.get().func_176223_P();
					BlockState _bso = world.func_180495_p(_bp);
					// Properties are copied from the current state by name. A property the target
					// block lacks is skipped, and a value the target rejects throws, which leaves
					// that property at its default.
					for (Map.Entry<Property<?>, Comparable<?>> entry : _bso.func_206871_b().entrySet()) {
						Property property = _bs.func_177230_c().func_176194_O().func_185920_a(entry.getKey().func_177701_a());
						if (property != null && _bs.func_177229_b(property) != null) {
							try {
								_bs = (BlockState) _bs.func_206870_a(property, (Comparable) entry.getValue());
							} catch (Exception e) {
							}
						}
					}
					world.func_180501_a(_bp, _bs, 3);
				}
			} else if (world.func_180495_p(new BlockPos(x, y, z))
					.func_177230_c() == PortalmodModModBlocks.HAZARD_LINES_TRANSPARENT.get()) {
				{
					BlockPos _bp = new BlockPos(x, y, z);
					// This reverse swap uses the same property copy, with the opaque block as the
					// target.
					BlockState _bs = PortalmodModModBlocks.HAZARD_LINES.get().func_176223_P();
					BlockState _bso = world.func_180495_p(_bp);
					for (Map.Entry<Property<?>, Comparable<?>> entry : _bso.func_206871_b().entrySet()) {
						Property property = _bs.func_177230_c().func_176194_O().func_185920_a(entry.getKey().func_177701_a());
						if (property != null && _bs.func_177229_b(property) != null) {
							try {
								_bs = (BlockState) _bs.func_206870_a(property, (Comparable) entry.getValue());
							} catch (Exception e) {
							}
						}
					}
					world.func_180501_a(_bp, _bs, 3);
				}
			}
		}
	}
}
