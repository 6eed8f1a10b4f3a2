// Stand-in for Minecraft 1.16.5's IParticleFactory (host, not rebuilt): only what this mod calls.
package net.minecraft.client.particle;

import javax.annotation.Nullable;

import net.minecraft.client.world.ClientWorld;

/** Makes the particle for one particle type. */
public interface IParticleFactory<T extends net.minecraft.particles.IParticleData> {

	/** makeParticle */
	@Nullable
	Particle func_199234_a(T typeIn, ClientWorld worldIn, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed);
}
