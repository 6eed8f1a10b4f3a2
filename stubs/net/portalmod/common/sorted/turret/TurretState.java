// Stand-in for the extended mod (portalmod)'s TurretState (host, not rebuilt): only what this mod calls.
package net.portalmod.common.sorted.turret;

/** What a turret is doing. */
public enum TurretState {
	IDLE, SEARCHING, SHOOTING, FALLEN, DEAD;

	/** Whether the turret stands upright: anything but fallen over or dead. */
	public boolean isStanding() {
		return this != FALLEN && this != DEAD;
	}
}
