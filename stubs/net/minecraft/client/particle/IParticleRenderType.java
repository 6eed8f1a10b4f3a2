// Stand-in for Minecraft 1.16.5's IParticleRenderType (host, not rebuilt): only what this mod calls.
package net.minecraft.client.particle;

public interface IParticleRenderType {
}
