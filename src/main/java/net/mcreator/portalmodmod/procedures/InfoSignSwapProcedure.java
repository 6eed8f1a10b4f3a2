/*
 * Cycles the block at a position through a fixed ring of fourteen info-sign variants when the
 * acting entity holds the portalmod:wrench item. The single execute method first plays the wrench
 * sound through the server command dispatcher. It then tests the block at the position against
 * each variant in turn and replaces the first match with the next variant in the ring. The
 * replacement keeps the value of every block-state property whose name the next variant also
 * declares, so a wrench use changes the block type while values of shared property names carry
 * over.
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

public class InfoSignSwapProcedure {
	/**
	 * A null entity ends the call with no sound and no change. The coordinates are floored into a
	 * block position wherever new BlockPos is built, so 10.7, 64.0, -3.2 addresses block 10, 64,
	 * -4.
	 */
	public static void execute(IWorld world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// Only a LivingEntity can supply a held item here; any other entity is given the empty
		// stack, so only a living entity holding the wrench passes this test.
		if (((entity instanceof LivingEntity) ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a).func_77973_b() == ForgeRegistries.ITEMS
				.getValue(new ResourceLocation("portalmod:wrench"))) {
			// The sound plays before the block is checked, so it is heard on any wrench use, even
			// on a block outside the ring. The command source sits at x, y, z, so the ~ ~ ~ in the
			// command resolves to that position, and @a sends the sound to all players. Outside a
			// ServerWorld no sound plays, but the swap below still runs.
			if (world instanceof ServerWorld) {
				((ServerWorld) world).func_73046_m().func_195571_aL().func_197059_a(
						new CommandSource(ICommandSource.field_213139_a_, new Vector3d(x, y, z), Vector2f.field_189974_a, (ServerWorld) world, 4, "", new StringTextComponent(""),
								((ServerWorld) world).func_73046_m(), null).func_197031_a(),
						"playsound portalmod:item.wrench.use player @a ~ ~ ~ 1");
			}
			// Each branch re-reads the block and compares it with one ring member. The chain is
			// else-if so that, after a swap, the newly placed variant is not matched by a later
			// test in the same call, which would advance several steps at once. Ring order:
			// INFO_SIGN, BOUNCE, CAKE, CUBE, EXIT, FLOOR_BUTTON, GOO, GRAB, GRINDER, JUMP, LAND,
			// LAUNCH, SPEED, TURRET, then back to INFO_SIGN. A block matching none of them is left
			// as it is.
			if (world.func_180495_p(new BlockPos(x, y, z)).func_177230_c() == PortalmodModModBlocks.INFO_SIGN.get()) {
				{
					// Uses the same floor rounding as the test above, so the block tested is the
					// block replaced.
					BlockPos _bp = new BlockPos(x, y, z);
					// Starts from the next variant's default state; any property not copied below
					// keeps that default.
					BlockState _bs = PortalmodModModBlocks.INFO_SIGN_BOUNCE.get().func_176223_P();
					// The old state is read before the write, and it supplies the values to carry
					// over.
					BlockState _bso = world.func_180495_p(_bp);
					// Walks every property and value pair of the old state. For a block without
					// properties the map is empty, and the default state is placed unchanged.
					for (Map.Entry<Property<?>, Comparable<?>> entry : _bso.func_206871_b().entrySet()) {
						// Matches by property name rather than by property object, so two distinct
						// property objects with the same name still line up. A null result means
						// the new block has no property of that name, and the pair is skipped.
						Property _property = _bs.func_177230_c().func_176194_O().func_185920_a(entry.getKey().func_177701_a());
						if (_property != null && _bs.func_177229_b(_property) != null)
							try {
								// The value is cast raw because the property's type is only known
								// at run time. If the new property does not allow the old value,
								// setting it throws; the catch leaves that property at its default
								// and the loop continues with the remaining pairs.
								_bs = _bs.func_206870_a(_property, (Comparable) entry.getValue());
							} catch (Exception e) {
							}
					}
					// Writes the built state back at the same position, so the next wrench use
					// sees the new variant and moves exactly one step further.
					world.func_180501_a(_bp, _bs, 3);
				}
			} else if (world.func_180495_p(new BlockPos(x, y, z)).func_177230_c() == PortalmodModModBlocks.INFO_SIGN_BOUNCE.get()) {
				{
					BlockPos _bp = new BlockPos(x, y, z);
					// Second step: BOUNCE becomes CAKE. The body repeats the copy loop of the
					// first branch, so the same property rules hold.
					BlockState _bs = PortalmodModModBlocks.INFO_SIGN_CAKE.get().func_176223_P();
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
			} else if (world.func_180495_p(new BlockPos(x, y, z)).func_177230_c() == PortalmodModModBlocks.INFO_SIGN_CAKE.get()) {
				{
					BlockPos _bp = new BlockPos(x, y, z);
					BlockState _bs = PortalmodModModBlocks.INFO_SIGN_CUBE.get().func_176223_P();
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
			} else if (world.func_180495_p(new BlockPos(x, y, z)).func_177230_c() == PortalmodModModBlocks.INFO_SIGN_CUBE.get()) {
				{
					BlockPos _bp = new BlockPos(x, y, z);
					// CUBE becomes EXIT, carrying over same-named properties as in the first
					// branch.
					BlockState _bs = PortalmodModModBlocks.INFO_SIGN_EXIT.get().func_176223_P();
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
			} else if (world.func_180495_p(new BlockPos(x, y, z)).func_177230_c() == PortalmodModModBlocks.INFO_SIGN_EXIT.get()) {
				{
					BlockPos _bp = new BlockPos(x, y, z);
					BlockState _bs = PortalmodModModBlocks.INFO_SIGN_FLOOR_BUTTON.get().func_176223_P();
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
			} else if (world.func_180495_p(new BlockPos(x, y, z)).func_177230_c() == PortalmodModModBlocks.INFO_SIGN_FLOOR_BUTTON.get()) {
				{
					BlockPos _bp = new BlockPos(x, y, z);
					// FLOOR_BUTTON becomes GOO by the same copy-and-write steps.
					BlockState _bs = PortalmodModModBlocks.INFO_SIGN_GOO.get().func_176223_P();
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
			} else if (world.func_180495_p(new BlockPos(x, y, z)).func_177230_c() == PortalmodModModBlocks.INFO_SIGN_GOO.get()) {
				{
					BlockPos _bp = new BlockPos(x, y, z);
					BlockState _bs = PortalmodModModBlocks.INFO_SIGN_GRAB.get().func_176223_P();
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
			} else if (world.func_180495_p(new BlockPos(x, y, z)).func_177230_c() == PortalmodModModBlocks.INFO_SIGN_GRAB.get()) {
				{
					BlockPos _bp = new BlockPos(x, y, z);
					BlockState _bs = PortalmodModModBlocks.INFO_SIGN_GRINDER.get().func_176223_P();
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
			} else if (world.func_180495_p(new BlockPos(x, y, z)).func_177230_c() == PortalmodModModBlocks.INFO_SIGN_GRINDER.get()) {
				{
					BlockPos _bp = new BlockPos(x, y, z);
					// GRINDER becomes JUMP; properties the old block has but JUMP lacks are
					// dropped.
					BlockState _bs = PortalmodModModBlocks.INFO_SIGN_JUMP.get().func_176223_P();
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
			} else if (world.func_180495_p(new BlockPos(x, y, z)).func_177230_c() == PortalmodModModBlocks.INFO_SIGN_JUMP.get()) {
				{
					BlockPos _bp = new BlockPos(x, y, z);
					BlockState _bs = PortalmodModModBlocks.INFO_SIGN_LAND.get().func_176223_P();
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
			} else if (world.func_180495_p(new BlockPos(x, y, z)).func_177230_c() == PortalmodModModBlocks.INFO_SIGN_LAND.get()) {
				{
					BlockPos _bp = new BlockPos(x, y, z);
					BlockState _bs = PortalmodModModBlocks.INFO_SIGN_LAUNCH.get().func_176223_P();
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
			} else if (world.func_180495_p(new BlockPos(x, y, z)).func_177230_c() == PortalmodModModBlocks.INFO_SIGN_LAUNCH.get()) {
				{
					BlockPos _bp = new BlockPos(x, y, z);
					BlockState _bs = PortalmodModModBlocks.INFO_SIGN_SPEED.get().func_176223_P();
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
			} else if (world.func_180495_p(new BlockPos(x, y, z)).func_177230_c() == PortalmodModModBlocks.INFO_SIGN_SPEED.get()) {
				{
					BlockPos _bp = new BlockPos(x, y, z);
					// SPEED becomes TURRET, the last variant before the ring wraps.
					BlockState _bs = PortalmodModModBlocks.INFO_SIGN_TURRET.get().func_176223_P();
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
			} else if (world.func_180495_p(new BlockPos(x, y, z)).func_177230_c() == PortalmodModModBlocks.INFO_SIGN_TURRET.get()) {
				{
					BlockPos _bp = new BlockPos(x, y, z);
					// Wrap-around: TURRET goes back to the plain INFO_SIGN, so fourteen wrench
					// uses on a sign in the ring return it to where it started.
					BlockState _bs = PortalmodModModBlocks.INFO_SIGN.get().func_176223_P();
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
