// Stand-in for Minecraft 1.16.5's DifficultyInstance (host, not rebuilt): only what this mod calls.
package net.minecraft.world;

/** The local difficulty handed to onInitialSpawn; the mod only passes it on. */
public class DifficultyInstance {
}
