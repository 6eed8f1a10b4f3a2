/*
 * Advances a two-block soda machine one flavour along a fixed cycle when the given entity holds
 * the wrench item in its main hand. The single static method checks the held item and issues a
 * playsound command on server worlds. It then walks an if/else chain keyed on the block at (x, y,
 * z). The first match replaces that bottom block with the next flavour's bottom. If the block
 * directly above is the old flavour's top, plain or powered, it is replaced with the next
 * flavour's plain top. Each replacement starts from the new block's default state and copies in
 * same-named property values from the old state.
 */
package net.mcreator.portalmodmod.procedures;

import java.util.Map;

import net.mcreator.portalmodmod.init.PortalmodModModBlocks;
import net.minecraft.block.Block;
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
 * Keeps no state between calls, so each call decides only from the world and the entity's held
 * item.
 */
public class SodaSwapProcedure {

	/**
	 * x, y, z locate the bottom block and are floored by BlockPos, so (3.7, 64.0, -2.2) targets
	 * block (3, 64, -3); the top is read at y + 1, here 65.
	 */
	public static void execute(IWorld world, double x, double y, double z, Entity entity) {
		// Without an entity there is no held item to check, so nothing happens, not even the
		// sound.
		if (entity == null)
			return;
		boolean found = false;
		double sx = 0;
		double sy = 0;
		double sz = 0;
		// A non-living entity is treated as holding the empty stack, which never matches the
		// wrench, so the call ends here; the wrench is looked up by registry name on every call.
		if (((entity instanceof LivingEntity) ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a)
				.func_77973_b() == ForgeRegistries.ITEMS.getValue(new ResourceLocation("portalmod:wrench"))) {
			// The sound is run as a command from a source placed at (x, y, z) with feedback
			// disabled, so ~ ~ ~ resolves to that spot; it plays on every wrench use, even when no
			// machine is there, and on a client world it is skipped while the swaps below still
			// run.
			if (world instanceof ServerWorld) {
				((ServerWorld) world).func_73046_m().func_195571_aL()
						.func_197059_a(new CommandSource(ICommandSource.field_213139_a_, new Vector3d(x, y, z), Vector2f.field_189974_a, (ServerWorld) world, 4, "", new StringTextComponent(""),
								((ServerWorld) world).func_73046_m(), null).func_197031_a(),
								("playsound portalmod:item.wrench.use player @a ~ ~ ~ 1"));
			}
			// Each wrench use cycles the machine to the next flavour, bottom block first, then the top block above it
			if ((world.func_180495_p(new BlockPos(x, y, z))).func_177230_c() == PortalmodModModBlocks.CITRAINIUM_MACHINE_BOTTOM.get()) {
				{
					// The chain tests the bottom block in cycle order and only the first match
					// runs, so one call moves one step even though the diet bottom just written
					// would pass the next test; a block matching none of the six is left alone.
					BlockPos _bp = new BlockPos(x, y, z);
					// Begin from the target block's default state; the loop below overlays values
					// taken from the old state.
					BlockState _bs = ((Block) PortalmodModModBlocks.CITRANIUM_MACHINE_BOTTOM_DIET.get()).func_176223_P();
					BlockState _bso = world.func_180495_p(_bp);
					// For every property of the old state, a property of the same name is looked
					// up on the new block; names the new block lacks are dropped, e.g. a
					// hypothetical facing=north carries over only if the new block declares facing
					// with north allowed.
					for (Map.Entry<Property<?>, Comparable<?>> entry : _bso.func_206871_b().entrySet()) {
						Property _property = _bs.func_177230_c().func_176194_O().func_185920_a(entry.getKey().func_177701_a());
						if (_property != null && _bs.func_177229_b(_property) != null)
							try {
								// An exception, such as a value the new property doesn't allow, is
								// swallowed, leaving that property at its default while the swap
								// still happens.
								_bs = (BlockState) _bs.func_206870_a(_property, (Comparable) entry.getValue());
							} catch (Exception e) {
							}
					}
					// The bottom is written whether or not a matching top exists, so a lone bottom
					// still changes flavour.
					world.func_180501_a(_bp, _bs, 3);
				}
				// Only a top of the same old flavour is swapped; a top of any other flavour or any
				// other block stays as is, so a mismatched pair stays mismatched.
				if ((world.func_180495_p(new BlockPos(x, (y + 1), z))).func_177230_c() == PortalmodModModBlocks.CITRAINIUM_MACHINE_TOP.get() || (world.func_180495_p(new BlockPos(x, (y + 1), z)))
						.func_177230_c() == PortalmodModModBlocks.CITRANIUM_MACHINE_TOP_POWERED.get()) {
					{
						BlockPos _bp = new BlockPos(x, (y + 1), z);
						// Plain and powered base tops both become the plain diet top, because the
						// target is chosen per block, not by the old power state.
						BlockState _bs = ((Block) PortalmodModModBlocks.CITRANIUM_MACHINE_TOP_DIET.get()).func_176223_P();
						BlockState _bso = world.func_180495_p(_bp);
						for (Map.Entry<Property<?>, Comparable<?>> entry : _bso.func_206871_b().entrySet()) {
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
			} else if ((world.func_180495_p(new BlockPos(x, y, z))).func_177230_c() == PortalmodModModBlocks.CITRANIUM_MACHINE_BOTTOM_DIET.get()) {
				{
					// Diet bottom advances to cherry.
					BlockPos _bp = new BlockPos(x, y, z);
					BlockState _bs = ((Block) PortalmodModModBlocks.CITRANIUM_MACHINE_BOTTOM_CHERRY.get()).func_176223_P();
					BlockState _bso = world.func_180495_p(_bp);
					for (Map.Entry<Property<?>, Comparable<?>> entry : _bso.func_206871_b().entrySet()) {
						Property _property = _bs.func_177230_c().func_176194_O().func_185920_a(entry.getKey().func_177701_a());
						if (_property != null && _bs.func_177229_b(_property) != null)
							try {
								_bs = (BlockState) _bs.func_206870_a(_property, (Comparable) entry.getValue());
							} catch (Exception e) {
							}
					}
					world.func_180501_a(_bp, _bs, 3);
				}
				// The pair checked here, diet top and its powered form, is what sits above a diet
				// bottom.
				if ((world.func_180495_p(new BlockPos(x, (y + 1), z))).func_177230_c() == PortalmodModModBlocks.CITRANIUM_MACHINE_TOP_DIET.get() || (world.func_180495_p(new BlockPos(x, (y + 1), z)))
						.func_177230_c() == PortalmodModModBlocks.CITRANIUM_MACHINE_TOP_DIET_POWERED.get()) {
					{
						BlockPos _bp = new BlockPos(x, (y + 1), z);
						// Either diet top becomes the plain cherry top.
						BlockState _bs = ((Block) PortalmodModModBlocks.CITRANIUM_MACHINE_TOP_CHERRY.get()).func_176223_P();
						BlockState _bso = world.func_180495_p(_bp);
						for (Map.Entry<Property<?>, Comparable<?>> entry : _bso.func_206871_b().entrySet()) {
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
			} else if ((world.func_180495_p(new BlockPos(x, y, z))).func_177230_c() == PortalmodModModBlocks.CITRANIUM_MACHINE_BOTTOM_CHERRY.get()) {
				{
					BlockPos _bp = new BlockPos(x, y, z);
					// Cherry bottom advances to classic.
					BlockState _bs = ((Block) PortalmodModModBlocks.CITRANIUM_MACHINE_BOTTOM_CLASSIC.get()).func_176223_P();
					BlockState _bso = world.func_180495_p(_bp);
					for (Map.Entry<Property<?>, Comparable<?>> entry : _bso.func_206871_b().entrySet()) {
						Property _property = _bs.func_177230_c().func_176194_O().func_185920_a(entry.getKey().func_177701_a());
						if (_property != null && _bs.func_177229_b(_property) != null)
							try {
								_bs = (BlockState) _bs.func_206870_a(_property, (Comparable) entry.getValue());
							} catch (Exception e) {
							}
					}
					world.func_180501_a(_bp, _bs, 3);
				}
				// Matches the cherry top or powered cherry top above the bottom.
				if ((world.func_180495_p(new BlockPos(x, (y + 1), z))).func_177230_c() == PortalmodModModBlocks.CITRANIUM_MACHINE_TOP_CHERRY.get() || (world.func_180495_p(new BlockPos(x, (y + 1), z)))
						.func_177230_c() == PortalmodModModBlocks.CITRANIUM_MACHINE_TOP_CHERRY_POWERED.get()) {
					{
						BlockPos _bp = new BlockPos(x, (y + 1), z);
						// Either cherry top becomes the plain classic top.
						BlockState _bs = ((Block) PortalmodModModBlocks.CITRANIUM_MACHINE_TOP_CLASSIC.get()).func_176223_P();
						BlockState _bso = world.func_180495_p(_bp);
						for (Map.Entry<Property<?>, Comparable<?>> entry : _bso.func_206871_b().entrySet()) {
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
			} else if ((world.func_180495_p(new BlockPos(x, y, z))).func_177230_c() == PortalmodModModBlocks.CITRANIUM_MACHINE_BOTTOM_CLASSIC.get()) {
				{
					BlockPos _bp = new BlockPos(x, y, z);
					// Classic bottom advances to blast; e.g. classic bottom under a powered
					// classic top becomes blast bottom under a plain blast top.
					BlockState _bs = ((Block) PortalmodModModBlocks.CITRANIUM_MACHINE_BOTTOM_BLAST.get()).func_176223_P();
					BlockState _bso = world.func_180495_p(_bp);
					for (Map.Entry<Property<?>, Comparable<?>> entry : _bso.func_206871_b().entrySet()) {
						Property _property = _bs.func_177230_c().func_176194_O().func_185920_a(entry.getKey().func_177701_a());
						if (_property != null && _bs.func_177229_b(_property) != null)
							try {
								_bs = (BlockState) _bs.func_206870_a(_property, (Comparable) entry.getValue());
							} catch (Exception e) {
							}
					}
					world.func_180501_a(_bp, _bs, 3);
				}
				// Matches the classic top or powered classic top.
				if ((world.func_180495_p(new BlockPos(x, (y + 1), z))).func_177230_c() == PortalmodModModBlocks.CITRANIUM_MACHINE_TOP_CLASSIC.get() || (world.func_180495_p(new BlockPos(x, (y + 1), z)))
						.func_177230_c() == PortalmodModModBlocks.CITRANIUM_MACHINE_TOP_CLASSIC_POWERED.get()) {
					{
						BlockPos _bp = new BlockPos(x, (y + 1), z);
						// Either classic top becomes the plain blast top.
						BlockState _bs = ((Block) PortalmodModModBlocks.CITRANIUM_MACHINE_TOP_BLAST.get()).func_176223_P();
						BlockState _bso = world.func_180495_p(_bp);
						for (Map.Entry<Property<?>, Comparable<?>> entry : _bso.func_206871_b().entrySet()) {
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
			} else if ((world.func_180495_p(new BlockPos(x, y, z))).func_177230_c() == PortalmodModModBlocks.CITRANIUM_MACHINE_BOTTOM_BLAST.get()) {
				{
					BlockPos _bp = new BlockPos(x, y, z);
					// Blast bottom advances to the block held by
					// CITRANIUM_MACHINE_BOTTOM_LEMON_LINE, the same constant the next branch tests
					// for.
					BlockState _bs = ((Block) PortalmodModModBlocks.CITRANIUM_MACHINE_BOTTOM_LEMON_LINE.get()).func_176223_P();
					BlockState _bso = world.func_180495_p(_bp);
					for (Map.Entry<Property<?>, Comparable<?>> entry : _bso.func_206871_b().entrySet()) {
						Property _property = _bs.func_177230_c().func_176194_O().func_185920_a(entry.getKey().func_177701_a());
						if (_property != null && _bs.func_177229_b(_property) != null)
							try {
								_bs = (BlockState) _bs.func_206870_a(_property, (Comparable) entry.getValue());
							} catch (Exception e) {
							}
					}
					world.func_180501_a(_bp, _bs, 3);
				}
				// Matches the blast top or powered blast top.
				if ((world.func_180495_p(new BlockPos(x, (y + 1), z))).func_177230_c() == PortalmodModModBlocks.CITRANIUM_MACHINE_TOP_BLAST.get() || (world.func_180495_p(new BlockPos(x, (y + 1), z)))
						.func_177230_c() == PortalmodModModBlocks.CITRANIUM_MACHINE_TOP_BLAST_POWERED.get()) {
					{
						BlockPos _bp = new BlockPos(x, (y + 1), z);
						// Either blast top becomes the plain top held by
						// CITRANIUM_MACHINE_TOP_LEMON_LIME.
						BlockState _bs = ((Block) PortalmodModModBlocks.CITRANIUM_MACHINE_TOP_LEMON_LIME.get()).func_176223_P();
						BlockState _bso = world.func_180495_p(_bp);
						for (Map.Entry<Property<?>, Comparable<?>> entry : _bso.func_206871_b().entrySet()) {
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
			} else if ((world.func_180495_p(new BlockPos(x, y, z))).func_177230_c() == PortalmodModModBlocks.CITRANIUM_MACHINE_BOTTOM_LEMON_LINE.get()) {
				{
					BlockPos _bp = new BlockPos(x, y, z);
					// The last step wraps to the base bottom, closing the six-step loop base,
					// diet, cherry, classic, blast, lemon-lime, so six wrench uses on a matched
					// base pair return it to base.
					BlockState _bs = ((Block) PortalmodModModBlocks.CITRAINIUM_MACHINE_BOTTOM.get()).func_176223_P();
					BlockState _bso = world.func_180495_p(_bp);
					for (Map.Entry<Property<?>, Comparable<?>> entry : _bso.func_206871_b().entrySet()) {
						Property _property = _bs.func_177230_c().func_176194_O().func_185920_a(entry.getKey().func_177701_a());
						if (_property != null && _bs.func_177229_b(_property) != null)
							try {
								_bs = (BlockState) _bs.func_206870_a(_property, (Comparable) entry.getValue());
							} catch (Exception e) {
							}
					}
					world.func_180501_a(_bp, _bs, 3);
				}
				// The powered lemon-lime top is accepted here too, so a pair that was powered
				// before wrapping comes back to the plain base top.
				if ((world.func_180495_p(new BlockPos(x, (y + 1), z))).func_177230_c() == PortalmodModModBlocks.CITRANIUM_MACHINE_TOP_LEMON_LIME.get() || (world.func_180495_p(new BlockPos(x, (y + 1), z)))
						.func_177230_c() == PortalmodModModBlocks.CITRANIUM_MACHINE_TOP_LEMON_LIME_POWERED.get()) {
					{
						BlockPos _bp = new BlockPos(x, (y + 1), z);
						// The base top is the block the first branch accepts above a base bottom,
						// so the next use continues the cycle.
						BlockState _bs = ((Block) PortalmodModModBlocks.CITRAINIUM_MACHINE_TOP.get()).func_176223_P();
						BlockState _bso = world.func_180495_p(_bp);
						for (Map.Entry<Property<?>, Comparable<?>> entry : _bso.func_206871_b().entrySet()) {
							Property _property = _bs.func_177230_c().func_176194_O().func_185920_a(entry.getKey().func_177701_a());
							if (_property != null && _bs.func_177229_b(_property) != null)
								try {
									_bs = (BlockState) _bs.func_206870_a(_property, (Comparable) entry.getValue());
								} catch (Exception e) {
								}
						}
						// Same write as the bottom's, done after it, so during a swap the bottom
						// already shows the new flavour while the top still shows the old.
						world.func_180501_a(_bp, _bs, 3);
					}
				}
			}
		}
	}
}
