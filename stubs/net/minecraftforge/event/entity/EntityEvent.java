// Stand-in for Forge 36's EntityEvent (host, not rebuilt): only what this mod calls.
package net.minecraftforge.event.entity;

public class EntityEvent extends net.minecraftforge.eventbus.api.Event {

	public static class Size extends net.minecraftforge.event.entity.EntityEvent {
	}
}
