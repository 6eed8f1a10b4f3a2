// Stand-in for Forge 36's MinecraftForge (host, not rebuilt): only what this mod calls.
package net.minecraftforge.common;

import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;

public class MinecraftForge {
	/** The game (Forge) bus: ticks, world, entity, player and render events. */
	public static final IEventBus EVENT_BUS = new EventBus("forge");

	private MinecraftForge() {
	}
}
