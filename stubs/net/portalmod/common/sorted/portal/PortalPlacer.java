// Stand-in for the extended mod (portalmod)'s PortalPlacer (host, not rebuilt): only what this mod calls.
package net.portalmod.common.sorted.portal;

public class PortalPlacer {
}
