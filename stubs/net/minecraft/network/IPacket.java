// Stand-in for Minecraft 1.16.5's IPacket (host, not rebuilt): only what this mod calls.
package net.minecraft.network;

/** A packet; the host hands packets between its server and client worlds directly. */
public interface IPacket<T> {
}
