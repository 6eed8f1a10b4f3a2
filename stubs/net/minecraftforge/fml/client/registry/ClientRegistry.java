// Stand-in for Forge 36's ClientRegistry (host, not rebuilt): only what this mod calls.
package net.minecraftforge.fml.client.registry;

public class ClientRegistry {
}
