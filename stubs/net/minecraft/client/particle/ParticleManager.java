// Stand-in for Minecraft 1.16.5's ParticleManager (host, not rebuilt): only what this mod calls.
package net.minecraft.client.particle;

public class ParticleManager {

	public interface IParticleMetaFactory<T extends net.minecraft.particles.IParticleData> {
	}
}
