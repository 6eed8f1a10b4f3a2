// Stand-in for Minecraft 1.16.5's SpriteTexturedParticle (host, not rebuilt): only what this mod calls.
package net.minecraft.client.particle;

public abstract class SpriteTexturedParticle extends net.minecraft.client.particle.Particle {
}
