// Stand-in for Forge 36's Dist (host, not rebuilt): only what this mod calls.
package net.minecraftforge.api.distmarker;

/** The physical side. This host is a physical client. */
public enum Dist {
	CLIENT,
	DEDICATED_SERVER
}
