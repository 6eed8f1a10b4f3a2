// Stand-in for Minecraft 1.16.5's LightType (host, not rebuilt): only what the host calls.
package net.minecraft.world;

/** The two kinds of light: from the sky and from glowing blocks. */
public enum LightType {
	SKY,
	BLOCK
}
