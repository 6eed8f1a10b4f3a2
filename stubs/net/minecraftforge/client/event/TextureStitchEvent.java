// Stand-in for Forge 36's TextureStitchEvent (host, not rebuilt): only what this mod calls.
package net.minecraftforge.client.event;

import java.util.Set;

import net.minecraft.client.renderer.texture.AtlasTexture;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.eventbus.api.Event;

public class TextureStitchEvent extends Event {
	private final AtlasTexture map;

	public TextureStitchEvent(AtlasTexture map) {
		this.map = map;
	}

	public AtlasTexture getMap() {
		return map;
	}

	/** Posted on the mod bus before an atlas is stitched; addSprite puts a sprite into it. */
	public static class Pre extends TextureStitchEvent {
		private final Set<ResourceLocation> sprites;

		public Pre(AtlasTexture map, Set<ResourceLocation> sprites) {
			super(map);
			this.sprites = sprites;
		}

		/** False when the sprite was already listed. */
		public boolean addSprite(ResourceLocation sprite) {
			return sprites.add(sprite);
		}
	}
}
