/*
 * Draws a particle as a square quad that always faces the camera, with colour, alpha and light
 * taken from the particle's current state. The render method interpolates the position within the
 * tick, turns the camera rotation into right and up axes scaled by the particle size, and emits
 * four corners through the corner helper. The dust and dust cloud particles extend it and supply
 * only motion, lifetime and alpha.
 */
package net.mcreator.portalmodmod.client.particle;

import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.particle.IParticleRenderType;
import net.minecraft.client.particle.SpriteTexturedParticle;
import net.minecraft.client.renderer.ActiveRenderInfo;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Quaternion;
import net.minecraft.util.math.vector.Vector3d;

public abstract class VentBillboardParticle extends SpriteTexturedParticle {
    protected VentBillboardParticle(ClientWorld world, double x, double y, double z) {
        super(world, x, y, z);
    }

    public void func_225606_a_(IVertexBuilder buffer, ActiveRenderInfo renderInfo, float partialTicks) {
        Vector3d cameraPosition = renderInfo.func_216785_c();
        // Position is made relative to the camera, and partialTicks blends the previous position,
        // which each tick sets from the current one, with the current position.
        float px = (float)(MathHelper.func_219803_d(partialTicks, this.field_187123_c, this.field_187126_f) - cameraPosition.func_82615_a());
        float py = (float)(MathHelper.func_219803_d(partialTicks, this.field_187124_d, this.field_187127_g) - cameraPosition.func_82617_b());
        float pz = (float)(MathHelper.func_219803_d(partialTicks, this.field_187125_e, this.field_187128_h) - cameraPosition.func_82616_c());
        Quaternion quaternion = renderInfo.func_227995_f_();
        float qx = quaternion.func_195889_a();
        float qy = quaternion.func_195891_b();
        float qz = quaternion.func_195893_c();
        float qw = quaternion.func_195894_d();
        float scale = this.func_217561_b(partialTicks);
        // Right and up are the camera rotation applied to the unit X and Y axes; for the identity
        // quaternion (0,0,0,1) they come out as (scale,0,0) and (0,scale,0), so the quad reaches
        // scale to each side.
        float rightX = (1.0F - 2.0F * (qy * qy + qz * qz)) * scale;
        float rightY = (2.0F * (qx * qy + qz * qw)) * scale;
        float rightZ = (2.0F * (qx * qz - qy * qw)) * scale;
        float upX = (2.0F * (qx * qy - qz * qw)) * scale;
        float upY = (1.0F - 2.0F * (qx * qx + qz * qz)) * scale;
        float upZ = (2.0F * (qy * qz + qx * qw)) * scale;
        int packedLight = this.func_189214_a(partialTicks);
        // Corners go round the quad in order, each paired with the sprite's U and V edges on its
        // side, so the whole sprite covers the quad once.
        this.corner(buffer, px - rightX - upX, py - rightY - upY, pz - rightZ - upZ, this.func_217564_d(), this.func_217560_f(), packedLight);
        this.corner(buffer, px - rightX + upX, py - rightY + upY, pz - rightZ + upZ, this.func_217564_d(), this.func_217562_e(), packedLight);
        this.corner(buffer, px + rightX + upX, py + rightY + upY, pz + rightZ + upZ, this.func_217563_c(), this.func_217562_e(), packedLight);
        this.corner(buffer, px + rightX - upX, py + rightY - upY, pz + rightZ - upZ, this.func_217563_c(), this.func_217560_f(), packedLight);
    }

    private void corner(IVertexBuilder buffer, float x, float y, float z, float u, float v, int packedLight) {
        buffer.func_225582_a_(x, y, z).func_225583_a_(u, v).func_227885_a_(this.field_70552_h, this.field_70553_i, this.field_70551_j, this.field_82339_as).func_227886_a_(packedLight).func_181675_d();
    }

    public IParticleRenderType func_217558_b() {
        return IParticleRenderType.field_217603_c;
    }
}
