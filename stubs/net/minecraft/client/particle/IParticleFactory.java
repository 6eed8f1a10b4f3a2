// Stand-in for Minecraft 1.16.5's IParticleFactory (host, not rebuilt): only what this mod calls.
package net.minecraft.client.particle;

public interface IParticleFactory<T extends net.minecraft.particles.IParticleData> {
}
