// Stand-in for Minecraft 1.16.5's IPacket (host, not rebuilt): only what this mod calls.
package net.minecraft.network;

public interface IPacket<T> {
}
