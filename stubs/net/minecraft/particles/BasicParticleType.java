// Stand-in for Minecraft 1.16.5's BasicParticleType (host, not rebuilt): only what this mod calls.
package net.minecraft.particles;

/** A particle type without parameters: the type is its own particle data. */
public class BasicParticleType extends ParticleType<BasicParticleType> implements IParticleData {
	public BasicParticleType(boolean alwaysShow) {
		super(alwaysShow);
	}

	@Override
	public BasicParticleType func_197554_b() {
		return this;
	}
}
