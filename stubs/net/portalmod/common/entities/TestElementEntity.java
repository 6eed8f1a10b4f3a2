// Stand-in for the extended mod (portalmod)'s TestElementEntity (host, not rebuilt): only what this mod calls.
package net.portalmod.common.entities;

public abstract class TestElementEntity extends net.minecraft.entity.LivingEntity {
}
