// Stand-in for Forge 36's FMLCommonSetupEvent (host, not rebuilt): only what this mod calls.
package net.minecraftforge.fml.event.lifecycle;

public class FMLCommonSetupEvent extends net.minecraftforge.eventbus.api.Event {
}
