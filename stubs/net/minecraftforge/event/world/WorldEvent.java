// Stand-in for Forge 36's WorldEvent (host, not rebuilt): only what this mod calls.
package net.minecraftforge.event.world;

public class WorldEvent extends net.minecraftforge.eventbus.api.Event {

	public static class Unload extends net.minecraftforge.event.world.WorldEvent {
	}
}
