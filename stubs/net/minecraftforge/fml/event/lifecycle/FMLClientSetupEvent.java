// Stand-in for Forge 36's FMLClientSetupEvent (host, not rebuilt): only what this mod calls.
package net.minecraftforge.fml.event.lifecycle;

public class FMLClientSetupEvent extends net.minecraftforge.eventbus.api.Event {
}
