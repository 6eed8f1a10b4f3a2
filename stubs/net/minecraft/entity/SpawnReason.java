// Stand-in for Minecraft 1.16.5's SpawnReason (host, not rebuilt): only what this mod calls.
package net.minecraft.entity;

public enum SpawnReason {
	SPAWN_EGG;
}
