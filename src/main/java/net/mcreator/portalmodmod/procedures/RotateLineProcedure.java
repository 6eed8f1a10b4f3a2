/*
 * Steps a point outward along the entity's look direction one block at a time, over 15 passes, and
 * stops advancing at the first point that passes two tests. The point must have a hazard-lines
 * entity near the block the ray reaches, and the nearest living entity there must not be the
 * looker. Each pass rebuilds the same ray from the eye position, the scaled look vector and the
 * current distance, then reads back the block position it returns; every entity query uses a box
 * around that position. After a match, server commands play a sound and then turn the matched
 * entity. The distance is the only loop state the commands read.
 */
package net.mcreator.portalmodmod.procedures;

import java.util.Comparator;

import net.mcreator.portalmodmod.entity.HazardLinesEntityEntity;
import net.minecraft.command.CommandSource;
import net.minecraft.command.ICommandSource;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceContext;
import net.minecraft.util.math.vector.Vector2f;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.IWorld;
import net.minecraft.world.server.ServerWorld;

/**
 * Looks along the entity's line of sight for a hazard-lines entity. If one is found, it plays a
 * sound and turns a hazard-lines entity by 90 degrees of yaw. The search runs from the entity's
 * eyes; x, y and z are used only as the sound command's source position.
 */
public class RotateLineProcedure {
	/**
	 * world supplies the entity queries and the server for the commands, x, y and z position only
	 * the sound, and entity supplies the eyes, the look vector and the world the ray runs in.
	 * Nothing happens for a null entity, or when no pass matches.
	 */
	public static void execute(IWorld world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// Distance in blocks from the eyes to the ray's end point. It is read again after the loop
		// to rebuild the hit position for the rotate command, so it must still hold the value from
		// the matching pass.
		double raytrace_distance = 0;
		// Receives the display name of the nearest living entity at a matching point.
		String found_entity_name = "";
		// Holds the result of the most recent pass; only its value after the final pass decides
		// whether the commands run.
		boolean entity_found = false;
		{
			raytrace_distance = (double) (0);
			entity_found = (boolean) (false);
			// Fifteen passes cover distances 0 through 14. A miss adds one to the distance. A
			// match leaves the distance unchanged, so the remaining passes test the same point
			// again.
			for (int index0 = 0; index0 < (int) (15); index0++) {
				// Both tests use the block returned by a ray from the eyes to eyes + look *
				// distance, which stops at the first block collider and ignores fluids. The first
				// needs a hazard-lines entity in a zero-size box moved to the block's integer
				// coordinates and grown by 0.5 on each side: for block (10, 64, -3) it spans
				// 9.5..10.5, 63.5..64.5 and -3.5..-2.5, centred on the block's corner, not its
				// middle. The second needs the nearest living entity in a box of the same size not
				// to be the looker; an empty box gives null, which passes.
				if (!world.func_225316_b(HazardLinesEntityEntity.class,
						new AxisAlignedBB(Vector3d.field_186680_a, Vector3d.field_186680_a).func_191194_a(new Vector3d(
								entity.field_70170_p.func_217299_a(new RayTraceContext(entity.func_174824_e(1f),
										entity.func_174824_e(1f).func_178787_e(entity.func_70676_i(1f).func_186678_a(raytrace_distance)), RayTraceContext.BlockMode.COLLIDER,
										RayTraceContext.FluidMode.NONE, entity)).func_216350_a().func_177958_n(),
								entity.field_70170_p.func_217299_a(new RayTraceContext(entity.func_174824_e(1f),
										entity.func_174824_e(1f).func_178787_e(entity.func_70676_i(1f).func_186678_a(raytrace_distance)), RayTraceContext.BlockMode.COLLIDER,
										RayTraceContext.FluidMode.NONE, entity)).func_216350_a().func_177956_o(),
								entity.field_70170_p.func_217299_a(new RayTraceContext(entity.func_174824_e(1f),
										entity.func_174824_e(1f).func_178787_e(entity.func_70676_i(1f).func_186678_a(raytrace_distance)), RayTraceContext.BlockMode.COLLIDER,
										RayTraceContext.FluidMode.NONE, entity)).func_216350_a().func_177952_p())).func_186662_g(0.5),
						e -> true).isEmpty()
						&& world
						.func_225316_b(
								LivingEntity.class, new AxisAlignedBB(entity.field_70170_p.func_217299_a(new RayTraceContext(entity.func_174824_e(1f),
										entity.func_174824_e(1f).func_178787_e(entity.func_70676_i(1f).func_186678_a(raytrace_distance)), RayTraceContext.BlockMode.COLLIDER,
										RayTraceContext.FluidMode.NONE, entity)).func_216350_a().func_177958_n() - 0.5,
										entity.field_70170_p.func_217299_a(new RayTraceContext(entity.func_174824_e(1f),
												entity.func_174824_e(1f).func_178787_e(entity.func_70676_i(1f).func_186678_a(raytrace_distance)),
												RayTraceContext.BlockMode.COLLIDER, RayTraceContext.FluidMode.NONE, entity)).func_216350_a().func_177956_o() - 0.5,
										entity.field_70170_p.func_217299_a(new RayTraceContext(entity.func_174824_e(1f),
												entity.func_174824_e(1f).func_178787_e(entity.func_70676_i(1f).func_186678_a(raytrace_distance)),
												RayTraceContext.BlockMode.COLLIDER, RayTraceContext.FluidMode.NONE, entity)).func_216350_a().func_177952_p() - 0.5,
										entity.field_70170_p.func_217299_a(new RayTraceContext(entity.func_174824_e(1f),
												entity.func_174824_e(1f).func_178787_e(entity.func_70676_i(1f).func_186678_a(raytrace_distance)),
												RayTraceContext.BlockMode.COLLIDER, RayTraceContext.FluidMode.NONE, entity)).func_216350_a().func_177958_n() + 0.5,
										entity.field_70170_p.func_217299_a(new RayTraceContext(entity.func_174824_e(1f),
												entity.func_174824_e(1f).func_178787_e(entity.func_70676_i(1f).func_186678_a(raytrace_distance)),
												RayTraceContext.BlockMode.COLLIDER, RayTraceContext.FluidMode.NONE, entity)).func_216350_a().func_177956_o() + 0.5,
										entity.field_70170_p.func_217299_a(new RayTraceContext(entity.func_174824_e(1f),
												entity.func_174824_e(1f).func_178787_e(entity.func_70676_i(1f).func_186678_a(raytrace_distance)),
												RayTraceContext.BlockMode.COLLIDER, RayTraceContext.FluidMode.NONE, entity)).func_216350_a().func_177952_p() + 0.5),
										e -> true)
								.stream().sorted(new Object() {
									// Orders candidates by squared distance to the block's integer
									// coordinates, so findFirst returns the closest one. Sorting
									// an ordered stream is stable, so ties keep the order of the
									// query result.
									Comparator<Entity> compareDistOf(double _x, double _y, double _z) {
										return Comparator.comparingDouble(_entcnd -> _entcnd.func_70092_e(_x, _y, _z));
									}
								}.compareDistOf(entity.field_70170_p.func_217299_a(new RayTraceContext(entity.func_174824_e(1f),
										entity.func_174824_e(1f).func_178787_e(entity.func_70676_i(1f).func_186678_a(raytrace_distance)), RayTraceContext.BlockMode.COLLIDER,
										RayTraceContext.FluidMode.NONE, entity)).func_216350_a().func_177958_n(),
										entity.field_70170_p.func_217299_a(new RayTraceContext(entity.func_174824_e(1f),
												entity.func_174824_e(1f).func_178787_e(entity.func_70676_i(1f).func_186678_a(raytrace_distance)), RayTraceContext.BlockMode.COLLIDER,
												RayTraceContext.FluidMode.NONE, entity)).func_216350_a().func_177956_o(),
										entity.field_70170_p.func_217299_a(new RayTraceContext(entity.func_174824_e(1f),
												entity.func_174824_e(1f).func_178787_e(entity.func_70676_i(1f).func_186678_a(raytrace_distance)), RayTraceContext.BlockMode.COLLIDER,
												RayTraceContext.FluidMode.NONE, entity)).func_216350_a().func_177952_p()))
								.findFirst().orElse(null) != entity) {
					// The distance is not advanced here, so the rotate step after the loop can
					// rebuild the same hit position from it.
					entity_found = (boolean) (true);
					// Runs the living-entity query again. A name is read only when some living
					// entity is present, because the next step dereferences the nearest one and an
					// empty box would give null.
					if (world
							.func_225316_b(
									LivingEntity.class, new AxisAlignedBB(entity.field_70170_p
											.func_217299_a(new RayTraceContext(entity.func_174824_e(1f), entity.func_174824_e(1f).func_178787_e(entity.func_70676_i(1f).func_186678_a(raytrace_distance)),
													RayTraceContext.BlockMode.COLLIDER, RayTraceContext.FluidMode.NONE, entity))
											.func_216350_a().func_177958_n() - 0.5,
											entity.field_70170_p
													.func_217299_a(new RayTraceContext(entity.func_174824_e(1f), entity.func_174824_e(1f).func_178787_e(entity.func_70676_i(1f).func_186678_a(raytrace_distance)),
															RayTraceContext.BlockMode.COLLIDER, RayTraceContext.FluidMode.NONE, entity))
													.func_216350_a().func_177956_o() - 0.5,
											entity.field_70170_p
													.func_217299_a(new RayTraceContext(entity.func_174824_e(1f), entity.func_174824_e(1f).func_178787_e(entity.func_70676_i(1f).func_186678_a(raytrace_distance)),
															RayTraceContext.BlockMode.COLLIDER, RayTraceContext.FluidMode.NONE, entity))
													.func_216350_a().func_177952_p() - 0.5,
											entity.field_70170_p
													.func_217299_a(new RayTraceContext(entity.func_174824_e(1f), entity.func_174824_e(1f).func_178787_e(entity.func_70676_i(1f).func_186678_a(raytrace_distance)),
															RayTraceContext.BlockMode.COLLIDER, RayTraceContext.FluidMode.NONE, entity))
													.func_216350_a().func_177958_n() + 0.5,
											entity.field_70170_p
													.func_217299_a(new RayTraceContext(entity.func_174824_e(1f), entity.func_174824_e(1f).func_178787_e(entity.func_70676_i(1f).func_186678_a(raytrace_distance)),
															RayTraceContext.BlockMode.COLLIDER, RayTraceContext.FluidMode.NONE, entity))
													.func_216350_a().func_177956_o() + 0.5,
											entity.field_70170_p
													.func_217299_a(new RayTraceContext(entity.func_174824_e(1f), entity.func_174824_e(1f).func_178787_e(entity.func_70676_i(1f).func_186678_a(raytrace_distance)),
															RayTraceContext.BlockMode.COLLIDER, RayTraceContext.FluidMode.NONE, entity))
													.func_216350_a().func_177952_p() + 0.5),
									e -> true)
							.stream().sorted(new Object() {
								// Uses the same distance ordering as the second test, so the
								// entity found here is the one that test compared against the
								// looker.
								Comparator<Entity> compareDistOf(double _x, double _y, double _z) {
									return Comparator.comparingDouble(_entcnd -> _entcnd.func_70092_e(_x, _y, _z));
								}
							}.compareDistOf(entity.field_70170_p.func_217299_a(new RayTraceContext(entity.func_174824_e(1f), entity.func_174824_e(1f).func_178787_e(
									entity.func_70676_i(1f).func_186678_a(raytrace_distance)), RayTraceContext.BlockMode.COLLIDER, RayTraceContext.FluidMode.NONE, entity))
									.func_216350_a().func_177958_n(),
									entity.field_70170_p.func_217299_a(new RayTraceContext(entity.func_174824_e(1f), entity.func_174824_e(1f).func_178787_e(
											entity.func_70676_i(1f).func_186678_a(raytrace_distance)), RayTraceContext.BlockMode.COLLIDER, RayTraceContext.FluidMode.NONE, entity))
											.func_216350_a().func_177956_o(),
									entity.field_70170_p.func_217299_a(new RayTraceContext(entity.func_174824_e(1f), entity.func_174824_e(1f).func_178787_e(
											entity.func_70676_i(1f).func_186678_a(raytrace_distance)), RayTraceContext.BlockMode.COLLIDER, RayTraceContext.FluidMode.NONE, entity))
											.func_216350_a().func_177952_p()))
							.findFirst().orElse(null) != null) {
						// The second test has already shown that this nearest living entity is not
						// the looker. Its display name is turned into a plain string.
						found_entity_name = (String) (((world
								.func_225316_b(
										LivingEntity.class, new AxisAlignedBB(entity.field_70170_p.func_217299_a(new RayTraceContext(entity.func_174824_e(1f),
												entity.func_174824_e(1f).func_178787_e(entity.func_70676_i(1f).func_186678_a(raytrace_distance)), RayTraceContext.BlockMode.COLLIDER,
												RayTraceContext.FluidMode.NONE, entity)).func_216350_a().func_177958_n() - 0.5,
												entity.field_70170_p.func_217299_a(new RayTraceContext(entity.func_174824_e(1f),
														entity.func_174824_e(1f).func_178787_e(entity.func_70676_i(1f).func_186678_a(raytrace_distance)),
														RayTraceContext.BlockMode.COLLIDER, RayTraceContext.FluidMode.NONE, entity)).func_216350_a().func_177956_o() - 0.5,
												entity.field_70170_p.func_217299_a(new RayTraceContext(entity.func_174824_e(1f),
														entity.func_174824_e(1f).func_178787_e(entity.func_70676_i(1f).func_186678_a(raytrace_distance)),
														RayTraceContext.BlockMode.COLLIDER, RayTraceContext.FluidMode.NONE, entity)).func_216350_a().func_177952_p() - 0.5,
												entity.field_70170_p.func_217299_a(new RayTraceContext(entity.func_174824_e(1f),
														entity.func_174824_e(1f).func_178787_e(entity.func_70676_i(1f).func_186678_a(raytrace_distance)),
														RayTraceContext.BlockMode.COLLIDER, RayTraceContext.FluidMode.NONE, entity)).func_216350_a().func_177958_n() + 0.5,
												entity.field_70170_p.func_217299_a(new RayTraceContext(entity.func_174824_e(1f),
														entity.func_174824_e(1f).func_178787_e(entity.func_70676_i(1f).func_186678_a(raytrace_distance)),
														RayTraceContext.BlockMode.COLLIDER, RayTraceContext.FluidMode.NONE, entity)).func_216350_a().func_177956_o() + 0.5,
												entity.field_70170_p.func_217299_a(new RayTraceContext(entity.func_174824_e(1f),
														entity.func_174824_e(1f).func_178787_e(entity.func_70676_i(1f).func_186678_a(raytrace_distance)),
														RayTraceContext.BlockMode.COLLIDER, RayTraceContext.FluidMode.NONE, entity)).func_216350_a().func_177952_p() + 0.5),
										e -> true)
								.stream().sorted(new Object() {
									Comparator<Entity> compareDistOf(double _x, double _y, double _z) {
										return Comparator.comparingDouble(_entcnd -> _entcnd.func_70092_e(_x, _y, _z));
									}
								}.compareDistOf(
										entity.field_70170_p.func_217299_a(new RayTraceContext(entity.func_174824_e(1f), entity.func_174824_e(1f).func_178787_e(
												entity.func_70676_i(1f).func_186678_a(raytrace_distance)), RayTraceContext.BlockMode.COLLIDER, RayTraceContext.FluidMode.NONE, entity))
												.func_216350_a().func_177958_n(),
										entity.field_70170_p.func_217299_a(new RayTraceContext(entity.func_174824_e(1f), entity.func_174824_e(1f).func_178787_e(
												entity.func_70676_i(1f).func_186678_a(raytrace_distance)), RayTraceContext.BlockMode.COLLIDER, RayTraceContext.FluidMode.NONE,
												entity)).func_216350_a().func_177956_o(),
										entity.field_70170_p.func_217299_a(new RayTraceContext(entity.func_174824_e(1f), entity.func_174824_e(1f).func_178787_e(
												entity.func_70676_i(1f).func_186678_a(raytrace_distance)), RayTraceContext.BlockMode.COLLIDER, RayTraceContext.FluidMode.NONE,
												entity)).func_216350_a().func_177952_p())))
								.findFirst().orElse(null)).func_145748_c_().getString());
					}
				} else {
					// Clearing the flag means a miss on the last pass leaves no match. Then the
					// point moves one block farther along the look vector.
					entity_found = (boolean) (false);
					raytrace_distance = (double) (raytrace_distance + 1);
				}
			}
		}
		// Nothing is played or turned unless the final pass matched.
		if (entity_found) {
			// Commands need the server's command manager, so in any other kind of world both steps
			// are skipped. The source sits at (x, y, z) with zero rotation and permission level 4.
			// "~ ~ ~" therefore plays the sound at that position, and "@a" sends it to all players
			// at volume 1.
			if (world instanceof ServerWorld) {
				((ServerWorld) world).func_73046_m().func_195571_aL().func_197059_a(
						new CommandSource(ICommandSource.field_213139_a_, new Vector3d(x, y, z), Vector2f.field_189974_a, (ServerWorld) world, 4, "",
								new StringTextComponent(""), ((ServerWorld) world).func_73046_m(), null).func_197031_a(),
						"playsound portalmod_mod:tape_measure player @a ~ ~ ~ 1");
			}
			// Both selectors sort by distance from the current command position. The command runs
			// at the block position where the ray search found a hit, so the outer one picks the
			// hazard-lines entity found there. Inside "execute at", the nearest such entity is that
			// same one, and "~90" adds 90 degrees to its yaw while keeping its position and pitch.
			if (world instanceof ServerWorld) {
				// Rebuilds the ray with the final distance, which is the value from the matching
				// pass. If the world has not changed, it lands on the same block the loop matched.
				// That block's integer coordinates become the command position, the corner the
				// first test's box was centred on.
				BlockPos _hitPos = entity.field_70170_p.func_217299_a(new RayTraceContext(entity.func_174824_e(1f),
						entity.func_174824_e(1f).func_178787_e(entity.func_70676_i(1f).func_186678_a(raytrace_distance)), RayTraceContext.BlockMode.COLLIDER,
						RayTraceContext.FluidMode.NONE, entity)).func_216350_a();
				((ServerWorld) world).func_73046_m().func_195571_aL().func_197059_a(
						new CommandSource(ICommandSource.field_213139_a_, new Vector3d(_hitPos.func_177958_n(), _hitPos.func_177956_o(), _hitPos.func_177952_p()),
								Vector2f.field_189974_a, (ServerWorld) world, 4, "",
								new StringTextComponent(""), ((ServerWorld) world).func_73046_m(), null).func_197031_a(),
						"execute at @e[type=portalmod_mod:hazard_lines_entity,limit=1,sort=nearest] run tp @e[type=portalmod_mod:hazard_lines_entity,limit=1,sort=nearest] ~ ~ ~ ~90 ~");
			}
		}
	}
}
