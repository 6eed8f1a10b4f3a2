// Stand-in for Minecraft 1.16.5's Rotation (host, not rebuilt): only what this mod calls.
package net.minecraft.util;

public enum Rotation {
	;
}
