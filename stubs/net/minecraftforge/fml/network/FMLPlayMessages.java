// Stand-in for Forge 36's FMLPlayMessages (host, not rebuilt): only what this mod calls.
package net.minecraftforge.fml.network;

import net.minecraft.network.IPacket;

public class FMLPlayMessages {

	/**
	 * The spawn packet of a modded entity (NetworkHooks.getEntitySpawningPacket). The host copies
	 * entities to the client itself, so nothing is read from it.
	 */
	@SuppressWarnings("rawtypes")
	public static class SpawnEntity implements IPacket {
	}
}
