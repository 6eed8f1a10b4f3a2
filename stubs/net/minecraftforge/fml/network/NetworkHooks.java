// Stand-in for Forge 36's NetworkHooks (host, not rebuilt): only what this mod calls.
package net.minecraftforge.fml.network;

public class NetworkHooks {
}
