// Stand-in for Forge 36's DrawHighlightEvent (host, not rebuilt): only what this mod calls.
package net.minecraftforge.client.event;

public class DrawHighlightEvent extends net.minecraftforge.eventbus.api.Event {

	public static class HighlightBlock extends net.minecraftforge.client.event.DrawHighlightEvent {
	}
}
