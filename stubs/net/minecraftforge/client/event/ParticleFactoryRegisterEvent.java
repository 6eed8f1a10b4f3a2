// Stand-in for Forge 36's ParticleFactoryRegisterEvent (host, not rebuilt): only what this mod calls.
package net.minecraftforge.client.event;

import net.minecraftforge.eventbus.api.Event;

/** Posted on the mod bus when particle factories are to be registered with the ParticleManager. */
public class ParticleFactoryRegisterEvent extends Event {
	public ParticleFactoryRegisterEvent() {
	}
}
