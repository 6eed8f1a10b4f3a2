// Stand-in for Minecraft 1.16.5's SoundCategory (host, not rebuilt): only what this mod calls.
package net.minecraft.util;

public enum SoundCategory {
	BLOCKS,
	NEUTRAL,
	PLAYERS;
}
