// Stand-in for Minecraft 1.16.5's IAnimatedSprite (host, not rebuilt): only what this mod calls.
package net.minecraft.client.particle;

import java.util.Random;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;

/** The sprites of one particle type (from its particles/<id>.json), picked by age or at random. */
public interface IAnimatedSprite {

	/** get(age, maxAge): the frame for that point of the particle's life. */
	TextureAtlasSprite func_217591_a(int particleAge, int particleMaxAge);

	/** get(random) */
	TextureAtlasSprite func_217590_a(Random rand);
}
