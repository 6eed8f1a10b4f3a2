/*
 * Draws a wind streak as a quad stretched along the particle's direction of travel and turned
 * about that axis to face the camera as far as it can. The constructor stores the normalised
 * motion as the quad's long axis, and the render method crosses it with the line to the camera to
 * find the width axis, falling back to the parent's camera-facing quad when that axis vanishes.
 * Ticking moves it at constant speed and sets alpha from the fade curve. Two factories build the
 * same particle, one at full width and one at half width.
 */
package net.mcreator.portalmodmod.client.particle;

import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.mcreator.portalmodmod.block.TubeParticleStyle;
import net.minecraft.client.particle.IAnimatedSprite;
import net.minecraft.client.particle.IParticleFactory;
import net.minecraft.client.particle.IParticleRenderType;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.SpriteTexturedParticle;
import net.minecraft.client.renderer.ActiveRenderInfo;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.particles.BasicParticleType;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector3d;

public class VentWindParticle extends SpriteTexturedParticle {
    private static final float PEAK_ALPHA = 1.0F;
    /**
     * Multiplies only the half-width of the quad; the half-length along the direction stays at the
     * particle size.
     */
    private final float widthScale;
    private final float directionX;
    private final float directionY;
    private final float directionZ;
    /**
     * False when the motion has no usable length, in which case the direction stays zero and
     * rendering uses the plain billboard.
     */
    private final boolean hasDirection;

    protected VentWindParticle(ClientWorld world, double x, double y, double z, double motionX, double motionY, double motionZ, IAnimatedSprite sprites, float widthScale) {
        super(world, x, y, z);
        this.widthScale = widthScale;
        this.field_187129_i = motionX;
        this.field_187130_j = motionY;
        this.field_187131_k = motionZ;
        // For motion (0, 0.3, 0.4) the length is 0.5 and the stored direction is (0, 0.6, 0.8); a
        // motion shorter than 1e-8 counts as none, which avoids dividing by almost zero.
        double length = Math.sqrt(motionX * motionX + motionY * motionY + motionZ * motionZ);
        this.hasDirection = length > 1.0E-8D;
        this.directionX = this.hasDirection ? (float)(motionX / length) : 0.0F;
        this.directionY = this.hasDirection ? (float)(motionY / length) : 0.0F;
        this.directionZ = this.hasDirection ? (float)(motionZ / length) : 0.0F;
        this.field_70547_e = 12;
        this.field_190017_n = false;
        this.field_70545_g = 0.0F;
        this.field_70544_f = 0.3F + this.field_187136_p.nextFloat() * 0.15F;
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
        this.field_82339_as = PEAK_ALPHA * TubeParticleStyle.fadeAlpha(this.field_70546_d, this.field_70547_e);
    }

    public void func_225606_a_(IVertexBuilder buffer, ActiveRenderInfo renderInfo, float partialTicks) {
        Vector3d cameraPosition = renderInfo.func_216785_c();
        float px = (float)(MathHelper.func_219803_d(partialTicks, this.field_187123_c, this.field_187126_f) - cameraPosition.func_82615_a());
        float py = (float)(MathHelper.func_219803_d(partialTicks, this.field_187124_d, this.field_187127_g) - cameraPosition.func_82617_b());
        float pz = (float)(MathHelper.func_219803_d(partialTicks, this.field_187125_e, this.field_187128_h) - cameraPosition.func_82616_c());

        // Right is the cross product of the direction with the vector from the particle to the
        // camera, which sits at the origin here, so it is perpendicular to both the travel line
        // and the view line.
        float rightX = this.directionY * -pz - this.directionZ * -py;
        float rightY = this.directionZ * -px - this.directionX * -pz;
        float rightZ = this.directionX * -py - this.directionY * -px;
        float rightLengthSquared = rightX * rightX + rightY * rightY + rightZ * rightZ;
        // With no direction, or when the camera looks straight along the direction so the cross
        // product is near zero, the width axis is undefined and the parent's camera-facing quad is
        // drawn instead.
        if (!this.hasDirection || rightLengthSquared <= 1.0E-12F) {
            super.func_225606_a_(buffer, renderInfo, partialTicks);
            return;
        }

        float scale = this.func_217561_b(partialTicks);
        float alongTubeX = this.directionX * scale;
        float alongTubeY = this.directionY * scale;
        float alongTubeZ = this.directionZ * scale;
        // Normalises right and scales it in one step: with size 0.4 and the thin width 0.5, the
        // quad reaches 0.4 to each side along the tube and 0.2 to each side across it.
        float widthScaleFactor = scale * this.widthScale / MathHelper.func_76129_c(rightLengthSquared);
        rightX *= widthScaleFactor;
        rightY *= widthScaleFactor;
        rightZ *= widthScaleFactor;

        int packedLight = this.func_189214_a(partialTicks);
        // The sprite's V axis runs along the tube and U across it, with each corner taking the
        // edges on its side.
        this.corner(buffer, px + alongTubeX - rightX, py + alongTubeY - rightY, pz + alongTubeZ - rightZ, this.func_217563_c(), this.func_217562_e(), packedLight);
        this.corner(buffer, px - alongTubeX - rightX, py - alongTubeY - rightY, pz - alongTubeZ - rightZ, this.func_217563_c(), this.func_217560_f(), packedLight);
        this.corner(buffer, px - alongTubeX + rightX, py - alongTubeY + rightY, pz - alongTubeZ + rightZ, this.func_217564_d(), this.func_217560_f(), packedLight);
        this.corner(buffer, px + alongTubeX + rightX, py + alongTubeY + rightY, pz + alongTubeZ + rightZ, this.func_217564_d(), this.func_217562_e(), packedLight);
    }

    private void corner(IVertexBuilder buffer, float x, float y, float z, float u, float v, int packedLight) {
        buffer.func_225582_a_(x, y, z).func_225583_a_(u, v).func_227885_a_(this.field_70552_h, this.field_70553_i, this.field_70551_j, this.field_82339_as).func_227886_a_(packedLight).func_181675_d();
    }

    /**
     * Same render type as VentBillboardParticle, so all vent particles share one render type.
     */
    public IParticleRenderType func_217558_b() {
        return IParticleRenderType.field_217603_c;
    }

    public static class Factory implements IParticleFactory<BasicParticleType> {
        private static final float FULL_WIDTH = 1.0F;
        private final IAnimatedSprite sprites;
        private final float widthScale;

        public Factory(IAnimatedSprite sprites) {
            // The public constructor used at registration draws at full width; subclasses pass
            // their own width through the protected one.
            this(sprites, FULL_WIDTH);
        }

        protected Factory(IAnimatedSprite sprites, float widthScale) {
            this.sprites = sprites;
            this.widthScale = widthScale;
        }

        public Particle func_199234_a(BasicParticleType type, ClientWorld world, double x, double y, double z, double motionX, double motionY, double motionZ) {
            return new VentWindParticle(world, x, y, z, motionX, motionY, motionZ, this.sprites, this.widthScale);
        }
    }

    public static class ThinFactory extends Factory {
        public static final float THIN_WIDTH = 0.5F;

        public ThinFactory(IAnimatedSprite sprites) {
            super(sprites, THIN_WIDTH);
        }
    }
}
