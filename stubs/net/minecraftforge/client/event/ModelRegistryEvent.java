// Stand-in for Forge 36's ModelRegistryEvent (host, not rebuilt): only what this mod calls.
package net.minecraftforge.client.event;

import net.minecraftforge.eventbus.api.Event;

/** Posted on the mod bus before models load; the time to call ModelLoader.addSpecialModel. */
public class ModelRegistryEvent extends Event {
	public ModelRegistryEvent() {
	}
}
