// Stand-in for the extended mod (portalmod)'s PortalEntity (host, not rebuilt): only what this mod calls.
package net.portalmod.common.sorted.portal;

public class PortalEntity extends net.minecraft.entity.Entity {
}
