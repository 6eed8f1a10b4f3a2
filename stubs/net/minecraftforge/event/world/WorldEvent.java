// Stand-in for Forge 36's WorldEvent (host, not rebuilt): only what this mod calls.
package net.minecraftforge.event.world;

import net.minecraft.world.IWorld;
import net.minecraftforge.eventbus.api.Event;

public class WorldEvent extends Event {
	private final IWorld world;

	public WorldEvent(IWorld world) {
		this.world = world;
	}

	public IWorld getWorld() {
		return world;
	}

	/** Posted when a world (server or client) is unloaded. */
	public static class Unload extends WorldEvent {
		public Unload(IWorld world) {
			super(world);
		}
	}
}
