package net.mcreator.portalmodmod.block;

/**
 * When a cube dropper makes its cube: a spawn when an active dropper has no live cube,
 * a respawn when it turns active while one is still alive.
 */
public final class DropperRespawn {
	public enum Action {
		NONE,
		SPAWN,
		RESPAWN
	}

	private DropperRespawn() {
	}

	/**
	 * @param hasType      whether the dropper has a cube to make
	 * @param active       whether the dropper is active now
	 * @param wasActive    whether it was active on the last tick
	 * @param cubeAlive    whether a tracked cube is still in the world
	 */
	public static Action decide(final boolean hasType, final boolean active, final boolean wasActive, final boolean cubeAlive) {
		// A dropper with no cube to make, or an inactive one, never spawns, even when no cube is
		// alive.
		if(!hasType || !active) {
			return Action.NONE;
		}

		// For example, active with wasActive false and a live cube gives RESPAWN; the same with
		// wasActive true gives NONE.
		if(!cubeAlive) {
			return Action.SPAWN;
		}

		/* a live cube is only replaced when the dropper has just turned active */
		return wasActive ? Action.NONE : Action.RESPAWN;
	}
}
