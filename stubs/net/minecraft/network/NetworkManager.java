// Stand-in for Minecraft 1.16.5's NetworkManager (host, not rebuilt): only what this mod calls.
package net.minecraft.network;

/** The client's connection to the integrated server; handed to onDataPacket. */
public class NetworkManager {
}
