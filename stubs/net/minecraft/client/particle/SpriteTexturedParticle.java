// Stand-in for Minecraft 1.16.5's SpriteTexturedParticle (host, not rebuilt): only what this mod calls.
package net.minecraft.client.particle;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.world.ClientWorld;

/** A textured particle whose texture is one sprite, picked from a sprite set. */
public abstract class SpriteTexturedParticle extends TexturedParticle {
	protected TextureAtlasSprite sprite;

	protected SpriteTexturedParticle(ClientWorld world, double x, double y, double z) {
		super(world, x, y, z);
	}

	/** setSprite */
	protected void setSprite(TextureAtlasSprite sprite) {
		this.sprite = sprite;
	}

	/** selectSpriteRandomly */
	public void func_217568_a(IAnimatedSprite sprite) {
		this.setSprite(sprite.func_217590_a(this.field_187136_p));
	}

	/** selectSpriteWithAge: the frame for the particle's age, while it is alive. */
	public void func_217566_b(IAnimatedSprite sprite) {
		if (!this.isExpired) {
			this.setSprite(sprite.func_217591_a(this.field_70546_d, this.field_70547_e));
		}
	}

	@Override
	protected float func_217563_c() {
		return this.sprite.func_94209_e();
	}

	@Override
	protected float func_217564_d() {
		return this.sprite.func_94212_f();
	}

	@Override
	protected float func_217562_e() {
		return this.sprite.func_94206_g();
	}

	@Override
	protected float func_217560_f() {
		return this.sprite.func_94210_h();
	}
}
