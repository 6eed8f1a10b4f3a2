// Stand-in for Forge 36's Dist (host, not rebuilt): only what this mod calls.
package net.minecraftforge.api.distmarker;

public enum Dist {
	;
}
