// Stand-in for the extended mod (portalmod)'s TurretEntity (host, not rebuilt): only what this mod calls.
package net.portalmod.common.sorted.turret;

public class TurretEntity extends net.minecraft.entity.MobEntity {
}
