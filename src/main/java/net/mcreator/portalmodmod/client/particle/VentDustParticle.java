/*
 * Spawns a dust streak that moves at constant speed, since it has no drag or gravity, and fades in
 * and out over its lifetime. Its sprite is picked at random once in the constructor, unlike the
 * dust cloud, so the sprite set is not kept.
 */
package net.mcreator.portalmodmod.client.particle;

import net.mcreator.portalmodmod.block.TubeParticleStyle;
import net.minecraft.client.particle.IAnimatedSprite;
import net.minecraft.client.particle.IParticleFactory;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.particles.BasicParticleType;

public class VentDustParticle extends VentBillboardParticle {
    private static final float PEAK_ALPHA = 1.0F;

    protected VentDustParticle(ClientWorld world, double x, double y, double z, double motionX, double motionY, double motionZ, IAnimatedSprite sprites) {
        super(world, x, y, z);
        this.field_187129_i = motionX;
        this.field_187130_j = motionY;
        this.field_187131_k = motionZ;
        // Twelve ticks by default; VentWindSpawner replaces it with its own lifetime after the
        // particle is created.
        this.field_70547_e = 12;
        this.field_190017_n = false;
        this.field_70545_g = 0.0F;
        this.field_70544_f = 0.22F + this.field_187136_p.nextFloat() * 0.12F;
        // Alpha starts at zero, so nothing shows until a tick sets it from the fade curve.
        this.field_82339_as = 0.0F;
        this.func_187115_a(0.05F, 0.05F);
        this.func_217568_a(sprites);
    }

    public void func_189213_a() {
        this.field_187123_c = this.field_187126_f;
        this.field_187124_d = this.field_187127_g;
        this.field_187125_e = this.field_187128_h;
        if (this.field_70546_d++ >= this.field_70547_e) {
            this.func_187112_i();
            return;
        }
        this.func_187110_a(this.field_187129_i, this.field_187130_j, this.field_187131_k);
        // The fade reads the already incremented age, and PEAK_ALPHA scales the curve's result.
        this.field_82339_as = PEAK_ALPHA * TubeParticleStyle.fadeAlpha(this.field_70546_d, this.field_70547_e);
    }

    public static class Factory implements IParticleFactory<BasicParticleType> {
        private final IAnimatedSprite sprites;

        public Factory(IAnimatedSprite sprites) {
            this.sprites = sprites;
        }

        public Particle func_199234_a(BasicParticleType type, ClientWorld world, double x, double y, double z, double motionX, double motionY, double motionZ) {
            return new VentDustParticle(world, x, y, z, motionX, motionY, motionZ, this.sprites);
        }
    }
}
