// Stand-in for Minecraft 1.16.5's NetworkManager (host, not rebuilt): only what this mod calls.
package net.minecraft.network;

public class NetworkManager {
}
