// Stand-in for Forge 36's FMLPlayMessages (host, not rebuilt): only what this mod calls.
package net.minecraftforge.fml.network;

public class FMLPlayMessages {

	public static class SpawnEntity {
	}
}
