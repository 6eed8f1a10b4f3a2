// Stand-in for Minecraft 1.16.5's BasicParticleType (host, not rebuilt): only what this mod calls.
package net.minecraft.particles;

public class BasicParticleType extends net.minecraft.particles.ParticleType<net.minecraft.particles.BasicParticleType> implements net.minecraft.particles.IParticleData {
}
