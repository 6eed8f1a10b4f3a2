// Stand-in for Forge 36's RenderingRegistry (host, not rebuilt): only what this mod calls.
package net.minecraftforge.fml.client.registry;

public class RenderingRegistry {
}
