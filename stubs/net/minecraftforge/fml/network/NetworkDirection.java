// Stand-in for Forge 36's NetworkDirection (host, not rebuilt): the way a message travels.
package net.minecraftforge.fml.network;

public enum NetworkDirection {
	PLAY_TO_SERVER,
	PLAY_TO_CLIENT
}
