// Stand-in for Minecraft 1.16.5's ParticleTypes (host, not rebuilt): only what this mod calls.
package net.minecraft.particles;

public class ParticleTypes {
}
