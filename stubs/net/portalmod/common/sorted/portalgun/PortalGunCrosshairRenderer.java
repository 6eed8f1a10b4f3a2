// Stand-in for the extended mod (portalmod)'s PortalGunCrosshairRenderer (host, not rebuilt): only what this mod calls.
package net.portalmod.common.sorted.portalgun;

public class PortalGunCrosshairRenderer {
}
