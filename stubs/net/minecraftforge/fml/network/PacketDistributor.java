// Stand-in for Forge 36's PacketDistributor (host, not rebuilt): only what this mod calls.
package net.minecraftforge.fml.network;

public class PacketDistributor<T> {

	public static class PacketTarget {
	}
}
