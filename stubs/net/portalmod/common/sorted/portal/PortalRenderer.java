// Stand-in for the extended mod (portalmod)'s PortalRenderer (host, not rebuilt): only what this mod calls.
package net.portalmod.common.sorted.portal;

/**
 * Draws the view through portals. The renderer is not rebuilt: nothing is drawn through a portal,
 * so the recursion depth (0 for the main view) stays 0.
 */
public class PortalRenderer {
	private static final PortalRenderer INSTANCE = new PortalRenderer();

	/** How many portals deep the frame being drawn is. */
	public int recursion;

	public static PortalRenderer getInstance() {
		return INSTANCE;
	}
}
