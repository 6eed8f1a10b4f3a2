/*
 * Spawns a short-lived dust puff that drifts with its starting motion, slows by drag each tick,
 * steps through its sprite animation by age and fades out. The factory captures the sprite set
 * once and passes it to every particle, which keeps it to choose a frame on each tick.
 */
package net.mcreator.portalmodmod.client.particle;

import net.mcreator.portalmodmod.block.TubeParticleStyle;
import net.minecraft.client.particle.IAnimatedSprite;
import net.minecraft.client.particle.IParticleFactory;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.particles.BasicParticleType;

public class VentDustCloudParticle extends VentBillboardParticle {
    private static final float DRAG = 0.96F;
    private static final int LIFETIME = 14;
    private static final int LIFETIME_SPREAD = 8;
    private final IAnimatedSprite sprites;

    protected VentDustCloudParticle(ClientWorld world, double x, double y, double z, double motionX, double motionY, double motionZ, IAnimatedSprite sprites) {
        super(world, x, y, z);
        this.field_187129_i = motionX;
        this.field_187130_j = motionY;
        this.field_187131_k = motionZ;
        this.sprites = sprites;
        // Lifetime is 14 plus nextInt(8), giving 14 to 21 ticks.
        this.field_70547_e = 14 + this.field_187136_p.nextInt(LIFETIME_SPREAD);
        // With collision and gravity off, only the given motion and drag move the puff.
        this.field_190017_n = false;
        this.field_70545_g = 0.0F;
        // Size falls between 0.15 and 0.25.
        this.field_70544_f = 0.15F + this.field_187136_p.nextFloat() * 0.1F;
        this.func_187115_a(0.05F, 0.05F);
        this.func_217566_b(sprites);
    }

    public void func_189213_a() {
        // Copying the current position into the previous one first lets rendering interpolate from
        // where the particle stood at the start of this tick.
        this.field_187123_c = this.field_187126_f;
        this.field_187124_d = this.field_187127_g;
        this.field_187125_e = this.field_187128_h;
        // Age is compared before it is incremented, so the particle is removed on the tick after
        // age reaches its lifetime.
        if (this.field_70546_d++ >= this.field_70547_e) {
            this.func_187112_i();
            return;
        }
        this.func_187110_a(this.field_187129_i, this.field_187130_j, this.field_187131_k);
        // Drag of 0.96 per tick leaves about 66% of the speed after 10 ticks, since 0.96^10 is
        // about 0.665.
        this.field_187129_i *= (double)DRAG;
        this.field_187130_j *= (double)DRAG;
        this.field_187131_k *= (double)DRAG;
        this.func_217566_b(this.sprites);
        this.field_82339_as = TubeParticleStyle.fadeOutAlpha(this.field_70546_d, this.field_70547_e);
    }

    public static class Factory implements IParticleFactory<BasicParticleType> {
        private final IAnimatedSprite sprites;

        public Factory(IAnimatedSprite sprites) {
            this.sprites = sprites;
        }

        public Particle func_199234_a(BasicParticleType type, ClientWorld world, double x, double y, double z, double motionX, double motionY, double motionZ) {
            return new VentDustCloudParticle(world, x, y, z, motionX, motionY, motionZ, this.sprites);
        }
    }
}
