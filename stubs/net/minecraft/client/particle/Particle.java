// Stand-in for Minecraft 1.16.5's Particle (host, not rebuilt): only what this mod calls.
package net.minecraft.client.particle;

import com.mojang.blaze3d.vertex.IVertexBuilder;

import java.util.Random;

import net.minecraft.client.renderer.ActiveRenderInfo;
import net.minecraft.client.world.ClientWorld;

/**
 * A client-side effect the ParticleManager ticks until it expires. The default tick ages it, pulls it down by its
 * gravity, moves it by its motion and slows it. Particles do not collide with blocks in the stand-in: move() always
 * moves the full distance (every particle of the mod turns collision off anyway).
 */
public abstract class Particle {
	/** prevPosX */
	protected double field_187123_c;
	/** prevPosY */
	protected double field_187124_d;
	/** prevPosZ */
	protected double field_187125_e;
	/** posX */
	protected double field_187126_f;
	/** posY */
	protected double field_187127_g;
	/** posZ */
	protected double field_187128_h;
	/** motionX */
	protected double field_187129_i;
	/** motionY */
	protected double field_187130_j;
	/** motionZ */
	protected double field_187131_k;
	protected boolean onGround;
	/** canCollide */
	protected boolean field_190017_n = true;
	protected boolean isExpired;
	/** rand */
	protected final Random field_187136_p = new Random();
	/** age */
	protected int field_70546_d;
	/** maxAge */
	protected int field_70547_e;
	/** particleGravity */
	protected float field_70545_g;
	/** particleRed */
	protected float field_70552_h = 1.0F;
	/** particleGreen */
	protected float field_70553_i = 1.0F;
	/** particleBlue */
	protected float field_70551_j = 1.0F;
	/** particleAlpha */
	protected float field_82339_as = 1.0F;

	protected Particle(ClientWorld world, double x, double y, double z) {
		this.setPosition(x, y, z);
		this.field_187123_c = x;
		this.field_187124_d = y;
		this.field_187125_e = z;
		this.field_70547_e = (int)(4.0F / (this.field_187136_p.nextFloat() * 0.9F + 0.1F));
	}

	/** setMaxAge */
	public void func_187114_a(int particleLifeTime) {
		this.field_70547_e = particleLifeTime;
	}

	/** tick */
	public void func_189213_a() {
		this.field_187123_c = this.field_187126_f;
		this.field_187124_d = this.field_187127_g;
		this.field_187125_e = this.field_187128_h;
		if (this.field_70546_d++ >= this.field_70547_e) {
			this.func_187112_i();
		} else {
			this.field_187130_j -= 0.04D * (double)this.field_70545_g;
			this.func_187110_a(this.field_187129_i, this.field_187130_j, this.field_187131_k);
			this.field_187129_i *= 0.98D;
			this.field_187130_j *= 0.98D;
			this.field_187131_k *= 0.98D;
			if (this.onGround) {
				this.field_187129_i *= 0.7D;
				this.field_187131_k *= 0.7D;
			}
		}
	}

	/** renderParticle: writes the particle's vertices (camera-relative) into the buffer. */
	public abstract void func_225606_a_(IVertexBuilder buffer, ActiveRenderInfo renderInfo, float partialTicks);

	/** getRenderType */
	public abstract IParticleRenderType func_217558_b();

	/** setExpired */
	public void func_187112_i() {
		this.isExpired = true;
	}

	/** isAlive */
	public boolean isAlive() {
		return !this.isExpired;
	}

	/** setSize: particles do not collide in the stand-in, so the size is not kept. */
	protected void func_187115_a(float particleWidth, float particleHeight) {
	}

	/** setPosition */
	public void setPosition(double x, double y, double z) {
		this.field_187126_f = x;
		this.field_187127_g = y;
		this.field_187128_h = z;
	}

	/** move: by the given distance (no block collision in the stand-in). */
	public void func_187110_a(double x, double y, double z) {
		this.field_187126_f += x;
		this.field_187127_g += y;
		this.field_187128_h += z;
	}

	/** getBrightnessForRender: the packed light; full brightness in the stand-in (no light engine). */
	protected int func_189214_a(float partialTick) {
		return 0xF000F0;
	}

	// ---- host side: read by tests ----

	public double getPosX() {
		return this.field_187126_f;
	}

	public double getPosZ() {
		return this.field_187128_h;
	}

	@Override
	public String toString() {
		return this.getClass().getSimpleName() + ", Pos (" + this.field_187126_f + "," + this.field_187127_g + "," + this.field_187128_h + "), RGBA (" + this.field_70552_h + "," + this.field_70553_i + "," + this.field_70551_j + "," + this.field_82339_as + "), Age " + this.field_70546_d;
	}
}
