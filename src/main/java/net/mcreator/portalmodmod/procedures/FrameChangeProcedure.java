/*
 * Lets a player holding the portalmod wrench turn a loose frame block to its next variant: it
 * plays the wrench sound, then swaps the block at the given position for the next block in a
 * four-step loop. There are two separate loops, one for the iron frames and one for the rusty iron
 * frames, and they never mix. Each swap starts from the default state of the next block and copies
 * over every property whose name that block also defines, so the old state's settings carry across
 * where they can. Any other block at the position is left unchanged.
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
 * Holds only the static entry point, with no fields, so calls share no state.
 */
public class FrameChangeProcedure {

	/**
	 * A null entity returns before anything else runs. The double coordinates become a BlockPos,
	 * which truncates them to the containing block, so any point inside the clicked block selects
	 * the same block.
	 */
	public static void execute(IWorld world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// Only a living entity supplies a held stack. Any other entity is tested with the
		// ItemStack constant instead, so nothing below runs unless that stack's item is the
		// registered wrench.
		if ((entity instanceof LivingEntity ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a)
				.func_77973_b() == ForgeRegistries.ITEMS.getValue(new ResourceLocation("portalmod:wrench"))) {
			// The sound is sent only on a server world, as a playsound command that targets all
			// players at the click position with volume 1. On any other world the block still
			// changes but no sound plays.
			if (world instanceof ServerWorld) {
				((ServerWorld) world).func_73046_m().func_195571_aL()
						.func_197059_a(new CommandSource(ICommandSource.field_213139_a_, new Vector3d(x, y, z), Vector2f.field_189974_a, (ServerWorld) world, 4, "",
								new StringTextComponent(""), ((ServerWorld) world).func_73046_m(), null).func_197031_a(), "playsound portalmod:item.wrench.use player @a ~ ~ ~ 1");
			}
			// Cycle the loose frame to its next variant, carrying over matching block state properties
			if (world.func_180495_p(new BlockPos(x, y, z)).func_177230_c() == PortalmodModModBlocks.LOOSE_IRON_FRAME.get()) {
				{
					// The branches compare the current block in a fixed order and the first match
					// wins. A block whose state this branch just wrote is never matched again in
					// the same call, so one wrench use moves exactly one step.
					BlockPos _bp = new BlockPos(x, y, z);
					BlockState _bs = PortalmodModModBlocks.LOOSE_IRON_FRAME_2.get().func_176223_P();
					BlockState _bso = world.func_180495_p(_bp);
					for (Map.Entry<Property<?>, Comparable<?>> entry : _bso.func_206871_b().entrySet()) {
						// Finds the property in the target block's state container by the old
						// property's name. It returns null when the target block has no property
						// of that name, and that property is then dropped.
						Property _property = _bs.func_177230_c().func_176194_O().func_185920_a(entry.getKey().func_177701_a());
						// This try wraps each copy separately. A copy that throws, for example
						// because the old value is not allowed in the target property, is ignored,
						// and the target keeps its default for that property while the loop goes
						// on.
						if (_property != null && _bs.func_177229_b(_property) != null)
							try {
								_bs = _bs.func_206870_a(_property, (Comparable) entry.getValue());
							} catch (Exception e) {
							}
					}
					// The new state is written only after every property has been tried, so a
					// failure partway through still leaves a full state to place.
					world.func_180501_a(_bp, _bs, 3);
				}
			} else if (world.func_180495_p(new BlockPos(x, y, z)).func_177230_c() == PortalmodModModBlocks.LOOSE_IRON_FRAME_2.get()) {
				{
					// This is the same copy routine with a different target: LOOSE_IRON_FRAME_2
					// becomes LOOSE_IRON_FRAME_3.
					BlockPos _bp = new BlockPos(x, y, z);
					BlockState _bs = PortalmodModModBlocks.LOOSE_IRON_FRAME_3.get().func_176223_P();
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
			} else if (world.func_180495_p(new BlockPos(x, y, z)).func_177230_c() == PortalmodModModBlocks.LOOSE_IRON_FRAME_3.get()) {
				{
					BlockPos _bp = new BlockPos(x, y, z);
					BlockState _bs = PortalmodModModBlocks.LOOSE_IRON_FRAME_4.get().func_176223_P();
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
			} else if (world.func_180495_p(new BlockPos(x, y, z)).func_177230_c() == PortalmodModModBlocks.LOOSE_IRON_FRAME_4.get()) {
				{
					BlockPos _bp = new BlockPos(x, y, z);
					// This closes the iron loop. FRAME_4 goes back to the base LOOSE_IRON_FRAME,
					// so four wrench uses return a block to its start with its shared properties
					// kept.
					BlockState _bs = PortalmodModModBlocks.LOOSE_IRON_FRAME.get().func_176223_P();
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
			} else if (world.func_180495_p(new BlockPos(x, y, z)).func_177230_c() == PortalmodModModBlocks.LOOSE_RUSTY_IRON_FRAME.get()) {
				{
					BlockPos _bp = new BlockPos(x, y, z);
					// The rusty iron loop starts here. It runs parallel to the iron loop and uses
					// only rusty blocks, so a rusty frame never becomes a plain iron one.
					BlockState _bs = PortalmodModModBlocks.LOOSE_RUSTY_IRON_FRAME_2.get().func_176223_P();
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
			} else if (world.func_180495_p(new BlockPos(x, y, z)).func_177230_c() == PortalmodModModBlocks.LOOSE_RUSTY_IRON_FRAME_2.get()) {
				{
					BlockPos _bp = new BlockPos(x, y, z);
					BlockState _bs = PortalmodModModBlocks.LOOSE_RUSTY_IRON_FRAME_3.get().func_176223_P();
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
			} else if (world.func_180495_p(new BlockPos(x, y, z)).func_177230_c() == PortalmodModModBlocks.LOOSE_RUSTY_IRON_FRAME_3.get()) {
				{
					BlockPos _bp = new BlockPos(x, y, z);
					BlockState _bs = PortalmodModModBlocks.LOOSE_RUSTY_IRON_FRAME_4.get().func_176223_P();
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
			} else if (world.func_180495_p(new BlockPos(x, y, z)).func_177230_c() == PortalmodModModBlocks.LOOSE_RUSTY_IRON_FRAME_4.get()) {
				{
					BlockPos _bp = new BlockPos(x, y, z);
					// This closes the rusty loop by returning LOOSE_RUSTY_IRON_FRAME_4 to the base
					// rusty block.
					BlockState _bs = PortalmodModModBlocks.LOOSE_RUSTY_IRON_FRAME.get().func_176223_P();
					BlockState _bso = world.func_180495_p(_bp);
					for (Map.Entry<Property<?>, Comparable<?>> entry : _bso.func_206871_b().entrySet()) {
						Property _property = _bs.func_177230_c().func_176194_O().func_185920_a(entry.getKey().func_177701_a());
						if (_property != null && _bs.func_177229_b(_property) != null)
							try {
								_bs = _bs.func_206870_a(_property, (Comparable) entry.getValue());
							} catch (Exception e) {
							}
					}
					// After this last branch nothing else runs. A held wrench on an unlisted block
					// still plays the sound but changes nothing.
					world.func_180501_a(_bp, _bs, 3);
				}
			}
		}
	}
}
