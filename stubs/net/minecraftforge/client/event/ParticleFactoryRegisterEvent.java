// Stand-in for Forge 36's ParticleFactoryRegisterEvent (host, not rebuilt): only what this mod calls.
package net.minecraftforge.client.event;

public class ParticleFactoryRegisterEvent extends net.minecraftforge.eventbus.api.Event {
}
