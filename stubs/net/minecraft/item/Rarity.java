// Stand-in for Minecraft 1.16.5's Rarity (host, not rebuilt): only what this mod calls.
package net.minecraft.item;

public enum Rarity {
	COMMON;
}
