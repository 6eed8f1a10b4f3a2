// Stand-in for Minecraft 1.16.5's TexturedParticle (host, not rebuilt): only what this mod calls.
package net.minecraft.client.particle;

import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.ActiveRenderInfo;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Quaternion;
import net.minecraft.util.math.vector.Vector3d;

/** A particle drawn as one textured square facing the camera, getScale() from its centre to each edge. */
public abstract class TexturedParticle extends Particle {
	/** particleScale */
	protected float field_70544_f = 0.1F * (this.field_187136_p.nextFloat() * 0.5F + 0.5F) * 2.0F;

	protected TexturedParticle(ClientWorld world, double x, double y, double z) {
		super(world, x, y, z);
	}

	/**
	 * renderParticle: four vertices (position relative to the camera, u/v, colour, light) of a square turned by the
	 * camera's rotation, corners in the order (-1,-1), (-1,1), (1,1), (1,-1) of the camera's right/up axes.
	 */
	@Override
	public void func_225606_a_(IVertexBuilder buffer, ActiveRenderInfo renderInfo, float partialTicks) {
		Vector3d camera = renderInfo.func_216785_c();
		float x = (float)(MathHelper.func_219803_d((double)partialTicks, this.field_187123_c, this.field_187126_f) - camera.func_82615_a());
		float y = (float)(MathHelper.func_219803_d((double)partialTicks, this.field_187124_d, this.field_187127_g) - camera.func_82617_b());
		float z = (float)(MathHelper.func_219803_d((double)partialTicks, this.field_187125_e, this.field_187128_h) - camera.func_82616_c());
		Quaternion rotation = renderInfo.func_227995_f_();
		float scale = this.func_217561_b(partialTicks);
		float[][] corners = {{-1.0F, -1.0F}, {-1.0F, 1.0F}, {1.0F, 1.0F}, {1.0F, -1.0F}};
		float[][] uvs = {{this.func_217564_d(), this.func_217560_f()}, {this.func_217564_d(), this.func_217562_e()}, {this.func_217563_c(), this.func_217562_e()}, {this.func_217563_c(), this.func_217560_f()}};
		int light = this.func_189214_a(partialTicks);
		for (int i = 0; i < 4; ++i) {
			float[] turned = rotate(rotation, corners[i][0], corners[i][1], 0.0F);
			buffer.func_225582_a_((double)(x + turned[0] * scale), (double)(y + turned[1] * scale), (double)(z + turned[2] * scale)).func_225583_a_(uvs[i][0], uvs[i][1]).func_227885_a_(this.field_70552_h, this.field_70553_i, this.field_70551_j, this.field_82339_as).func_227886_a_(light).func_181675_d();
		}
	}

	/** The vector (x, y, z) turned by the unit quaternion q. */
	private static float[] rotate(Quaternion q, float x, float y, float z) {
		float qx = q.func_195889_a();
		float qy = q.func_195891_b();
		float qz = q.func_195893_c();
		float qw = q.func_195894_d();
		// t = 2 (q.xyz × v); v' = v + w t + q.xyz × t
		float tx = 2.0F * (qy * z - qz * y);
		float ty = 2.0F * (qz * x - qx * z);
		float tz = 2.0F * (qx * y - qy * x);
		return new float[] {x + qw * tx + (qy * tz - qz * ty), y + qw * ty + (qz * tx - qx * tz), z + qw * tz + (qx * ty - qy * tx)};
	}

	/** getScale */
	public float func_217561_b(float partialTicks) {
		return this.field_70544_f;
	}

	/** getMinU */
	protected abstract float func_217563_c();

	/** getMaxU */
	protected abstract float func_217564_d();

	/** getMinV */
	protected abstract float func_217562_e();

	/** getMaxV */
	protected abstract float func_217560_f();
}
