// Stand-in for Forge 36's RenderWorldLastEvent (host, not rebuilt): only what this mod calls.
package net.minecraftforge.client.event;

public class RenderWorldLastEvent extends net.minecraftforge.eventbus.api.Event {
}
