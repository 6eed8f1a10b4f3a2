// Stand-in for Forge 36's ModelRegistryEvent (host, not rebuilt): only what this mod calls.
package net.minecraftforge.client.event;

public class ModelRegistryEvent extends net.minecraftforge.eventbus.api.Event {
}
