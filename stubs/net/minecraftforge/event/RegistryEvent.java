// Stand-in for Forge 36's RegistryEvent (host, not rebuilt): only what this mod calls.
package net.minecraftforge.event;

public class RegistryEvent<T extends net.minecraftforge.registries.IForgeRegistryEntry<T>> extends net.minecraftforge.eventbus.api.Event {

	public static class Register<T extends net.minecraftforge.registries.IForgeRegistryEntry<T>> extends net.minecraftforge.event.RegistryEvent<T> {
	}
}
