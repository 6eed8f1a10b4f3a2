// Stand-in for Minecraft 1.16.5's Particle (host, not rebuilt): only what this mod calls.
package net.minecraft.client.particle;

public abstract class Particle {
}
