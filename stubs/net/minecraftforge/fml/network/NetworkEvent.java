// Stand-in for Forge 36's NetworkEvent (host, not rebuilt): only what this mod calls.
package net.minecraftforge.fml.network;

public class NetworkEvent {

	public static class Context {
	}
}
