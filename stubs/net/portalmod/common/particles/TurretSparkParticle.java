// Stand-in for the extended mod (portalmod)'s TurretSparkParticle (host, not rebuilt): only what this mod calls.
package net.portalmod.common.particles;

public class TurretSparkParticle extends net.minecraft.client.particle.SpriteTexturedParticle {
}
