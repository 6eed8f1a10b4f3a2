// Stand-in for Forge 36's TickEvent (host, not rebuilt): only what this mod calls.
package net.minecraftforge.event;

public class TickEvent extends net.minecraftforge.eventbus.api.Event {

	public static enum Phase {
		;
	}

	public static enum Type {
		;
	}

	public static class ServerTickEvent extends net.minecraftforge.event.TickEvent {
	}

	public static class ClientTickEvent extends net.minecraftforge.event.TickEvent {
	}

	public static class WorldTickEvent extends net.minecraftforge.event.TickEvent {
	}

	public static class RenderTickEvent extends net.minecraftforge.event.TickEvent {
	}
}
