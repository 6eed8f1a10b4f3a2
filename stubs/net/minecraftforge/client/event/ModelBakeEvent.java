// Stand-in for Forge 36's ModelBakeEvent (host, not rebuilt): only what this mod calls.
package net.minecraftforge.client.event;

public class ModelBakeEvent extends net.minecraftforge.eventbus.api.Event {
}
