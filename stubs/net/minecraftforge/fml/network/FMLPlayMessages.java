// Stand-in for Forge 36's FMLPlayMessages (host, not rebuilt): only what this mod calls.
package net.minecraftforge.fml.network;

import net.minecraft.entity.Entity;
import net.minecraft.network.IPacket;

public class FMLPlayMessages {

	/**
	 * The spawn packet of a modded entity (NetworkHooks.getEntitySpawningPacket). The host makes the
	 * client copy from it, through the type's custom client factory when it has one.
	 */
	@SuppressWarnings("rawtypes")
	public static class SpawnEntity implements IPacket {
		private final Entity entity;

		public SpawnEntity(Entity entity) {
			this.entity = entity;
		}

		/** Host: the server entity being spawned. */
		public Entity getEntity() {
			return entity;
		}
	}
}
