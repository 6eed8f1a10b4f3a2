// Stand-in for Forge 36's IEventBus (host, not rebuilt): only what this mod calls.
package net.minecraftforge.eventbus.api;

public interface IEventBus {
}
