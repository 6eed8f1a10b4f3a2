// Stand-in for the extended mod (portalmod)'s PortalManager (host, not rebuilt): only what this mod calls.
package net.portalmod.common.sorted.portal;

/** Closes portals. */
public class PortalManager {
	private static final PortalManager INSTANCE = new PortalManager();

	public static PortalManager getInstance() {
		return INSTANCE;
	}

	/** Closes the portal: it is removed at once, and its world drops it on its next entity tick. */
	public void scheduleRemoval(PortalEntity portal) {
		if (portal.func_70089_S())
			portal.func_70106_y();
	}
}
