// Stand-in for Forge 36's NetworkRegistry (host, not rebuilt): only what this mod calls.
package net.minecraftforge.fml.network;

public class NetworkRegistry {
}
