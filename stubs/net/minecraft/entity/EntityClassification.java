// Stand-in for Minecraft 1.16.5's EntityClassification (host, not rebuilt): only what this mod calls.
package net.minecraft.entity;

public enum EntityClassification {
	MISC;
}
