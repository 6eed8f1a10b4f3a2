// Stand-in for Forge 36's FMLClientSetupEvent (host, not rebuilt): only what this mod calls.
package net.minecraftforge.fml.event.lifecycle;

import net.minecraftforge.eventbus.api.Event;

/** Posted on each mod bus after common setup, on the client. */
public class FMLClientSetupEvent extends Event {
	public FMLClientSetupEvent() {
	}
}
