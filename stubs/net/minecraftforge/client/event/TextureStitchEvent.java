// Stand-in for Forge 36's TextureStitchEvent (host, not rebuilt): only what this mod calls.
package net.minecraftforge.client.event;

public class TextureStitchEvent extends net.minecraftforge.eventbus.api.Event {

	public static class Pre extends net.minecraftforge.client.event.TextureStitchEvent {
	}
}
