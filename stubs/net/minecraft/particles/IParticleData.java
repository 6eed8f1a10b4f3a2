// Stand-in for Minecraft 1.16.5's IParticleData (host, not rebuilt): only what this mod calls.
package net.minecraft.particles;

/** What a particle is made from: its type (and, for richer types, parameters). */
public interface IParticleData {
	/** getType */
	ParticleType<?> func_197554_b();
}
