package net.mcreator.portalmodmod.client;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.mcreator.portalmodmod.block.TubeRide;
import net.mcreator.portalmodmod.block.TubeTravel;
import net.minecraft.client.Minecraft;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * Entities riding a tube, as this client predicts them: each ride is a {@link TubeRide} along a
 * world-space path, advanced once per client tick and carried onto the entity.
 */
@OnlyIn(Dist.CLIENT)
public final class ClientTubeTravel {

	/** entity id → the ride it is on. */
	private static final Map<Integer, TubeRide> RIDING = new HashMap<>();

	/** Riders whose camera turns with the tube (see {@link #lockedHeadingOf}). */
	private static final Set<Integer> CAMERA_LOCKED = new HashSet<>();

	/** Riders that tumble as cubes in the tube, at what violence (percent). */
	private static final Map<Integer, Integer> CUBES_ROLL = new HashMap<>();

	/** Riders that tumble as turrets in the tube, at what violence (percent). */
	private static final Map<Integer, Integer> TURRETS_ROLL = new HashMap<>();

	/** entity id → ticks its ride has waited for the entity to appear in this client's world. */
	private static final Map<Integer, Integer> WAITING = new HashMap<>();

	/** How long a ride waits for its entity before it is dropped. */
	private static final int SPAWN_GRACE_TICKS = 40;

	private ClientTubeTravel() {}

	/**
	 * Heading of {@code traveller} along its ride, interpolated between ticks; zero when it
	 * isn't riding.
	 */
	public static Vector3d headingOf(Entity traveller, float partialTicks) {
		if (traveller == null) return Vector3d.field_186680_a;
		TubeRide ride = RIDING.get(traveller.func_145782_y());
		// The heading is taken at progress interpolated to the partial tick, so it turns smoothly
		// between ticks.
		return ride == null ? Vector3d.field_186680_a : ride.headingAt(ride.progressAt(partialTicks));
	}

	/**
	 * {@linkplain #headingOf The heading} while {@code traveller}'s camera is locked to the
	 * ride; zero otherwise.
	 */
	public static Vector3d lockedHeadingOf(Entity traveller, float partialTicks) {
		if (traveller == null || !CAMERA_LOCKED.contains(traveller.func_145782_y()))
			return Vector3d.field_186680_a;
		return headingOf(traveller, partialTicks);
	}

	/** Start (or replace) a local ride. */
	public static void start(int entityId, List<Vector3d> path, double speed, boolean cameraBound,
			boolean rolls, int rollViolence, boolean turretRolls, int turretRollViolence,
			int[] hops, float[] turns) {
		// Each flag is either set or removed, so a replacing ride never inherits the previous
		// ride's settings.
		RIDING.put(entityId, new TubeRide(path, speed, hops, turns));
		if (cameraBound) CAMERA_LOCKED.add(entityId);
		else CAMERA_LOCKED.remove(entityId);
		if (rolls) CUBES_ROLL.put(entityId, rollViolence);
		else CUBES_ROLL.remove(entityId);
		if (turretRolls) TURRETS_ROLL.put(entityId, turretRollViolence);
		else TURRETS_ROLL.remove(entityId);
		// Mark the entity now if it is here, otherwise wait for it to appear.
		Entity traveller = entity(entityId);
		if (traveller != null) {
			WAITING.remove(entityId);
			TubeTravel.mark(traveller, true);
		} else {
			// Restarting a ride for an absent entity resets its wait to zero.
			WAITING.put(entityId, 0);
		}
	}

	/** Whether {@code traveller} tumbles as a cube in this ride. */
	public static boolean rollsCubes(Entity traveller) {
		return traveller != null && CUBES_ROLL.containsKey(traveller.func_145782_y());
	}

	/** Percent of the cube tumble's violence for {@code traveller}; 100 when none is recorded. */
	public static int rollViolenceOf(Entity traveller) {
		Integer percent = traveller == null ? null : CUBES_ROLL.get(traveller.func_145782_y());
		return percent == null ? 100 : percent;
	}

	/** Whether {@code traveller} tumbles as a turret in this ride. */
	public static boolean rollsTurrets(Entity traveller) {
		return traveller != null && TURRETS_ROLL.containsKey(traveller.func_145782_y());
	}

	/** Percent of the turret tumble's violence for {@code traveller}; 100 when none is recorded. */
	public static int turretRollViolenceOf(Entity traveller) {
		Integer percent = traveller == null ? null : TURRETS_ROLL.get(traveller.func_145782_y());
		return percent == null ? 100 : percent;
	}

	/** End a ride and release the traveller. */
	public static void stop(int entityId) {
		stop(entityId, false);
	}

	/**
	 * @param stillGrabbing true to only unmark the traveller, false to release it
	 */
	public static void stop(int entityId, boolean stillGrabbing) {
		// The ride and its extras are dropped even when the entity is not in this world.
		RIDING.remove(entityId);
		forgetExtras(entityId);
		Entity traveller = entity(entityId);
		if (traveller == null) return;
		if (stillGrabbing) TubeTravel.mark(traveller, false);
		else TubeTravel.release(traveller);
	}

	/** Drop every ride. */
	public static void forget() {
		RIDING.clear();
		CAMERA_LOCKED.clear();
		CUBES_ROLL.clear();
		TURRETS_ROLL.clear();
		WAITING.clear();
	}

	/** Every per-rider fact a ride owns with it -- one forgetting choke point. */
	private static void forgetExtras(int entityId) {
		CAMERA_LOCKED.remove(entityId);
		CUBES_ROLL.remove(entityId);
		TURRETS_ROLL.remove(entityId);
		WAITING.remove(entityId);
	}

	/** Advance every ride one tick; called from the client tick. */
	public static void tick() {
		if (RIDING.isEmpty()) return;
		// Rides hold still while the game is paused.
		Minecraft minecraft = Minecraft.func_71410_x();
		if (minecraft.func_147113_T()) return;
		ClientWorld world = minecraft.field_71441_e;
		// Without a world the ids have nothing to refer to, so every ride is dropped.
		if (world == null) {
			forget();
			return;
		}
		Iterator<Map.Entry<Integer, TubeRide>> each = RIDING.entrySet().iterator();
		while (each.hasNext()) {
			Map.Entry<Integer, TubeRide> entry = each.next();
			TubeRide ride = entry.getValue();
			Entity traveller = world.func_73045_a(entry.getKey());
			if (traveller == null) {
				// The entity may not be here yet: keep the ride moving for a grace period.
				Integer waited = WAITING.get(entry.getKey());
				// A null wait means the entity was present before and has now vanished, so its
				// ride ends at once. While waiting, the ride keeps advancing so the entity joins
				// it mid-path. Example: an entity appearing after 10 ticks joins 10 ticks in, and
				// 40 ticks is the most a ride waits.
				if (waited != null && waited < SPAWN_GRACE_TICKS && !ride.isDone()) {
					ride.advance();
					WAITING.put(entry.getKey(), waited + 1);
					continue;
				}
				// Removal goes through the iterator. Calling stop() here would change RIDING
				// mid-iteration.
				each.remove();
				forgetExtras(entry.getKey());
				continue;
			}
			// A dead entity's ride ends without releasing it.
			if (!traveller.func_70089_S()) {
				each.remove();
				forgetExtras(entry.getKey());
				continue;
			}
			// A spectator leaves the ride and is only unmarked.
			if (traveller instanceof PlayerEntity && ((PlayerEntity) traveller).func_175149_v()) {
				each.remove();
				forgetExtras(entry.getKey());
				TubeTravel.mark(traveller, false);
				continue;
			}
			// The entity arrived after its ride started: mark it now.
			if (WAITING.remove(entry.getKey()) != null) TubeTravel.mark(traveller, true);
			ride.advance();
			// The position is carried after advancing, so the final tick's position is applied
			// before release.
			TubeTravel.carry(traveller, ride.position(), ride.velocity());
			// Each elbow crossed this tick reports its turn.
			if (ride.hopCrossed() >= 0) TubeTravel.hopped(traveller, ride.turnOf(ride.hopCrossed()));
			if (ride.isDone()) {
				each.remove();
				forgetExtras(entry.getKey());
				// The ride is over: release the traveller.
				TubeTravel.release(traveller);
			}
		}
	}

	private static Entity entity(int entityId) {
		ClientWorld world = Minecraft.func_71410_x().field_71441_e;
		return world == null ? null : world.func_73045_a(entityId);
	}
}
