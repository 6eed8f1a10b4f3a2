// Stand-in for Forge 36's ColorHandlerEvent (host, not rebuilt): only what this mod calls.
package net.minecraftforge.client.event;

public class ColorHandlerEvent extends net.minecraftforge.eventbus.api.Event {

	public static class Block extends net.minecraftforge.client.event.ColorHandlerEvent {
	}
}
