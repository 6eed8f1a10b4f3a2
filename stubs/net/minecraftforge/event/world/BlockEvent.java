// Stand-in for Forge 36's BlockEvent (host, not rebuilt): only what this mod calls.
package net.minecraftforge.event.world;

public class BlockEvent extends net.minecraftforge.eventbus.api.Event {

	public static class BreakEvent extends net.minecraftforge.event.world.BlockEvent {
	}

	public static class EntityPlaceEvent extends net.minecraftforge.event.world.BlockEvent {
	}
}
