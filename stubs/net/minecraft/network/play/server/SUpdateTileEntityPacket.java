// Stand-in for Minecraft 1.16.5's SUpdateTileEntityPacket (host, not rebuilt): only what this mod calls.
package net.minecraft.network.play.server;

public class SUpdateTileEntityPacket implements net.minecraft.network.IPacket<java.lang.Object> {
}
