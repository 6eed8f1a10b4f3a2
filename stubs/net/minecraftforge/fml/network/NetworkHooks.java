// Stand-in for Forge 36's NetworkHooks (host, not rebuilt): only what this mod calls.
package net.minecraftforge.fml.network;

import net.minecraft.entity.Entity;
import net.minecraft.network.IPacket;

public class NetworkHooks {
	private NetworkHooks() {
	}

	/** A FMLPlayMessages.SpawnEntity for the entity. */
	public static IPacket<?> getEntitySpawningPacket(Entity entity) {
		return new FMLPlayMessages.SpawnEntity();
	}
}
