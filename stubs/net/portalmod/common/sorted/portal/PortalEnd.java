// Stand-in for the extended mod (portalmod)'s PortalEnd (host, not rebuilt): only what this mod calls.
package net.portalmod.common.sorted.portal;

public enum PortalEnd {
	;
}
