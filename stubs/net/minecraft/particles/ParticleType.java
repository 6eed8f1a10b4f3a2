// Stand-in for Minecraft 1.16.5's ParticleType (host, not rebuilt): only what this mod calls.
package net.minecraft.particles;

public abstract class ParticleType<T extends IParticleData> extends net.minecraftforge.registries.ForgeRegistryEntry<ParticleType<?>> {
	private final boolean alwaysShow;

	protected ParticleType(boolean alwaysShow) {
		this.alwaysShow = alwaysShow;
	}

	/** getAlwaysShow: shown even when the client limits particles. */
	public boolean func_197575_f() {
		return this.alwaysShow;
	}
}
