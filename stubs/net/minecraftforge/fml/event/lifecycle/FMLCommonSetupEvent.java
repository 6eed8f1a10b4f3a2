// Stand-in for Forge 36's FMLCommonSetupEvent (host, not rebuilt): only what this mod calls.
package net.minecraftforge.fml.event.lifecycle;

import net.minecraftforge.eventbus.api.Event;

/** Posted on each mod bus after registration. */
public class FMLCommonSetupEvent extends Event {
	public FMLCommonSetupEvent() {
	}
}
