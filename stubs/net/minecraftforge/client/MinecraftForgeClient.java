// Stand-in for Forge 36's MinecraftForgeClient (host, not rebuilt): only what this mod calls.
package net.minecraftforge.client;

public class MinecraftForgeClient {
}
