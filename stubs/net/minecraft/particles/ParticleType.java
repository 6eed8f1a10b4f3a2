// Stand-in for Minecraft 1.16.5's ParticleType (host, not rebuilt): only what this mod calls.
package net.minecraft.particles;

public abstract class ParticleType<T extends IParticleData> extends net.minecraftforge.registries.ForgeRegistryEntry<ParticleType<?>> {
	protected ParticleType(boolean alwaysShow) {
	}
}
