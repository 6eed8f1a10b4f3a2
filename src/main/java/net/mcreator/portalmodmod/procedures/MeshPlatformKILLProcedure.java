/*
 * When the entity holds the item registered as "portalmod:wrench" in its main hand, plays the
 * wrench sound for all players and then toggles the block at x, y, z between paired variants: wire
 * mesh lunecast and half lunecast, the two lunecast corners, and the same two pairs for
 * blackplate. Each swap starts from the target block's default state and copies over every
 * property of the old state whose name the target block also declares, then writes the result with
 * flag 3. The checks form one else-if chain, so at most one swap happens per call, and a second
 * call on the same spot swaps it back.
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

public class MeshPlatformKILLProcedure {
	/**
	 * BlockPos truncates the double coordinates to whole block coordinates, so any point inside a
	 * block selects that block.
	 */
	public static void execute(IWorld world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// A non-living entity yields the empty stack, so the wrench test below fails and the call
		// changes nothing.
		ItemStack main = entity instanceof LivingEntity ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a;
		// The wrench is looked up by registry name on every call and compared by identity with the
		// held item.
		if ((main.func_77973_b() == ForgeRegistries.ITEMS.getValue(new ResourceLocation("portalmod:wrench")))) {
			// The sound runs as a server command from a source at x, y, z with permission level 4
			// and feedback disabled, so "~ ~ ~" resolves to the clicked block and nothing is
			// echoed to chat; on a non-server world the sound is skipped but the block swap below
			// still runs.
			if (world instanceof ServerWorld) {
				((ServerWorld) world).func_73046_m().func_195571_aL().func_197059_a(
						new CommandSource(ICommandSource.field_213139_a_, new Vector3d(x, y, z), Vector2f.field_189974_a, (ServerWorld) world, 4, "",
								new StringTextComponent(""), ((ServerWorld) world).func_73046_m(), null).func_197031_a(),
						("playsound portalmod:item.wrench.use player @a ~ ~ ~ 1"));
			}
			// Each branch re-reads the block at the position and compares it with one registered
			// block; whichever matches first decides the replacement.
			if ((world.func_180495_p(new BlockPos(x, y, z))).func_177230_c() == PortalmodModModBlocks.WIRE_MESH_PLATFORM_LUNECAST.get()) {
				{
					BlockPos _bp = new BlockPos(x, y, z);
					// The replacement starts from the new block's default state, and any property
					// not copied below keeps its default value.
					BlockState _bs = ((Block) (PortalmodModModBlocks.PLATFORM_LUNECAST_HALF.get())).func_176223_P();
					BlockState _bso = world.func_180495_p(_bp);
					// Copies state by property name: for example, a facing value of east on the
					// old block becomes facing east on the new one if the new block has a property
					// called facing.
					for (Map.Entry<Property<?>, Comparable<?>> entry : _bso.func_206871_b().entrySet()) {
						// Returns null when the new block has no property with this name, and that
						// property is then dropped.
						Property _property = _bs.func_177230_c().func_176194_O().func_185920_a(entry.getKey().func_177701_a());
						if (_property != null && _bs.func_177229_b(_property) != null)
							try {
								// Setting a value the new property does not allow throws, and the
								// catch leaves that property at its default while the loop goes on
								// with the next one.
								_bs = (BlockState) _bs.func_206870_a(_property, entry.getValue());
							} catch (Exception e) {
								continue;
							}
					}
					// Flag 3 both notifies neighbouring blocks and sends the change to clients.
					world.func_180501_a(_bp, _bs, 3);
				}
			} else if ((world.func_180495_p(new BlockPos(x, y, z))).func_177230_c() == PortalmodModModBlocks.PLATFORM_LUNECAST_HALF.get()) {
				{
					BlockPos _bp = new BlockPos(x, y, z);
					// Reverse of the first branch: a half lunecast platform goes back to wire mesh
					// with the same property copying, so two wrench uses restore the original
					// block.
					BlockState _bs = ((Block) (PortalmodModModBlocks.WIRE_MESH_PLATFORM_LUNECAST.get())).func_176223_P();
					BlockState _bso = world.func_180495_p(_bp);
					for (Map.Entry<Property<?>, Comparable<?>> entry : _bso.func_206871_b().entrySet()) {
						Property _property = _bs.func_177230_c().func_176194_O().func_185920_a(entry.getKey().func_177701_a());
						if (_property != null && _bs.func_177229_b(_property) != null)
							try {
								_bs = (BlockState) _bs.func_206870_a(_property, entry.getValue());
							} catch (Exception e) {
								continue;
							}
					}
					world.func_180501_a(_bp, _bs, 3);
				}
			} else if ((world.func_180495_p(new BlockPos(x, y, z))).func_177230_c() == PortalmodModModBlocks.WIRE_MESH_PLATFORM_LUNECAST_CORNER.get()) {
				{
					BlockPos _bp = new BlockPos(x, y, z);
					// The wire mesh lunecast corner becomes the plain lunecast corner; the next
					// branch turns it back.
					BlockState _bs = ((Block) (PortalmodModModBlocks.PLATFORM_LUNECAST_CORNER.get())).func_176223_P();
					BlockState _bso = world.func_180495_p(_bp);
					for (Map.Entry<Property<?>, Comparable<?>> entry : _bso.func_206871_b().entrySet()) {
						Property _property = _bs.func_177230_c().func_176194_O().func_185920_a(entry.getKey().func_177701_a());
						if (_property != null && _bs.func_177229_b(_property) != null)
							try {
								_bs = (BlockState) _bs.func_206870_a(_property, entry.getValue());
							} catch (Exception e) {
								continue;
							}
					}
					world.func_180501_a(_bp, _bs, 3);
				}
			} else if ((world.func_180495_p(new BlockPos(x, y, z))).func_177230_c() == PortalmodModModBlocks.PLATFORM_LUNECAST_CORNER.get()) {
				{
					BlockPos _bp = new BlockPos(x, y, z);
					BlockState _bs = ((Block) (PortalmodModModBlocks.WIRE_MESH_PLATFORM_LUNECAST_CORNER.get())).func_176223_P();
					BlockState _bso = world.func_180495_p(_bp);
					for (Map.Entry<Property<?>, Comparable<?>> entry : _bso.func_206871_b().entrySet()) {
						Property _property = _bs.func_177230_c().func_176194_O().func_185920_a(entry.getKey().func_177701_a());
						if (_property != null && _bs.func_177229_b(_property) != null)
							try {
								_bs = (BlockState) _bs.func_206870_a(_property, entry.getValue());
							} catch (Exception e) {
								continue;
							}
					}
					world.func_180501_a(_bp, _bs, 3);
				}
			} else if ((world.func_180495_p(new BlockPos(x, y, z))).func_177230_c() == PortalmodModModBlocks.WIRE_MESH_PLATFORM_BLACKPLATE.get()) {
				{
					BlockPos _bp = new BlockPos(x, y, z);
					// Blackplate pairs follow the same pattern as the lunecast ones: mesh to half
					// here, half back to mesh in the next branch.
					BlockState _bs = ((Block) (PortalmodModModBlocks.PLATFORM_BLACKPLATE_HALF.get())).func_176223_P();
					BlockState _bso = world.func_180495_p(_bp);
					for (Map.Entry<Property<?>, Comparable<?>> entry : _bso.func_206871_b().entrySet()) {
						Property _property = _bs.func_177230_c().func_176194_O().func_185920_a(entry.getKey().func_177701_a());
						if (_property != null && _bs.func_177229_b(_property) != null)
							try {
								_bs = (BlockState) _bs.func_206870_a(_property, entry.getValue());
							} catch (Exception e) {
								continue;
							}
					}
					world.func_180501_a(_bp, _bs, 3);
				}
			} else if ((world.func_180495_p(new BlockPos(x, y, z))).func_177230_c() == PortalmodModModBlocks.PLATFORM_BLACKPLATE_HALF.get()) {
				{
					BlockPos _bp = new BlockPos(x, y, z);
					BlockState _bs = ((Block) (PortalmodModModBlocks.WIRE_MESH_PLATFORM_BLACKPLATE.get())).func_176223_P();
					BlockState _bso = world.func_180495_p(_bp);
					for (Map.Entry<Property<?>, Comparable<?>> entry : _bso.func_206871_b().entrySet()) {
						Property _property = _bs.func_177230_c().func_176194_O().func_185920_a(entry.getKey().func_177701_a());
						if (_property != null && _bs.func_177229_b(_property) != null)
							try {
								_bs = (BlockState) _bs.func_206870_a(_property, entry.getValue());
							} catch (Exception e) {
								continue;
							}
					}
					world.func_180501_a(_bp, _bs, 3);
				}
			} else if ((world.func_180495_p(new BlockPos(x, y, z))).func_177230_c() == PortalmodModModBlocks.WIRE_MESH_PLATFORM_BLACKPLATE_CORNER.get()) {
				{
					BlockPos _bp = new BlockPos(x, y, z);
					BlockState _bs = ((Block) (PortalmodModModBlocks.PLATFORM_BLACKPLATE_CORNER.get())).func_176223_P();
					BlockState _bso = world.func_180495_p(_bp);
					for (Map.Entry<Property<?>, Comparable<?>> entry : _bso.func_206871_b().entrySet()) {
						Property _property = _bs.func_177230_c().func_176194_O().func_185920_a(entry.getKey().func_177701_a());
						if (_property != null && _bs.func_177229_b(_property) != null)
							try {
								_bs = (BlockState) _bs.func_206870_a(_property, entry.getValue());
							} catch (Exception e) {
								continue;
							}
					}
					world.func_180501_a(_bp, _bs, 3);
				}
			} else if ((world.func_180495_p(new BlockPos(x, y, z))).func_177230_c() == PortalmodModModBlocks.PLATFORM_BLACKPLATE_CORNER.get()) {
				{
					BlockPos _bp = new BlockPos(x, y, z);
					// For any block outside these eight, no branch matches, so the wrench sound
					// plays but the world is left unchanged.
					BlockState _bs = ((Block) (PortalmodModModBlocks.WIRE_MESH_PLATFORM_BLACKPLATE_CORNER.get())).func_176223_P();
					BlockState _bso = world.func_180495_p(_bp);
					for (Map.Entry<Property<?>, Comparable<?>> entry : _bso.func_206871_b().entrySet()) {
						Property _property = _bs.func_177230_c().func_176194_O().func_185920_a(entry.getKey().func_177701_a());
						if (_property != null && _bs.func_177229_b(_property) != null)
							try {
								_bs = (BlockState) _bs.func_206870_a(_property, entry.getValue());
							} catch (Exception e) {
								continue;
							}
					}
					world.func_180501_a(_bp, _bs, 3);
				}
			}
		}
	}
}
