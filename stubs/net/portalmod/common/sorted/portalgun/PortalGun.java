// Stand-in for the extended mod (portalmod)'s PortalGun (host, not rebuilt): only what this mod calls.
package net.portalmod.common.sorted.portalgun;

public class PortalGun extends net.minecraft.item.Item {
}
