// Stand-in for the extended mod (portalmod)'s PortalEnd (host, not rebuilt): only what this mod calls.
package net.portalmod.common.sorted.portal;

/** Which of a gun's two portals. */
public enum PortalEnd {
	PRIMARY, SECONDARY;

	public PortalEnd other() {
		return this == PRIMARY ? SECONDARY : PRIMARY;
	}
}
