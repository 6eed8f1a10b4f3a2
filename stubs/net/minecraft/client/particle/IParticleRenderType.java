// Stand-in for Minecraft 1.16.5's IParticleRenderType (host, not rebuilt): only what this mod calls.
package net.minecraft.client.particle;

/** How a group of particles is drawn (sheet, blending). The stand-in draws nothing; the constants are names. */
public interface IParticleRenderType {
	/** PARTICLE_SHEET_TRANSLUCENT */
	IParticleRenderType field_217603_c = new IParticleRenderType() {
		@Override
		public String toString() {
			return "PARTICLE_SHEET_TRANSLUCENT";
		}
	};
}
