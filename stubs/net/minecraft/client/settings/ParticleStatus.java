// Stand-in for Minecraft 1.16.5's ParticleStatus (host, not rebuilt): only what this mod calls.
package net.minecraft.client.settings;

/** The "Particles" video setting. */
public enum ParticleStatus {
	ALL,
	DECREASED,
	MINIMAL;
}
