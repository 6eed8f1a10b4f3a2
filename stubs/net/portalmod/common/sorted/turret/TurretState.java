// Stand-in for the extended mod (portalmod)'s TurretState (host, not rebuilt): only what this mod calls.
package net.portalmod.common.sorted.turret;

public enum TurretState {
	;
}
