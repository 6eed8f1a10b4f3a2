// Stand-in for Forge 36's IEntityAdditionalSpawnData (host, not rebuilt): what the host's own entities send with their spawn.
package net.minecraftforge.fml.common.registry;

import net.minecraft.network.PacketBuffer;

/** An entity that sends more than its position to the client when it spawns there. */
public interface IEntityAdditionalSpawnData {
	/** Writes what the client copy needs (server side, when the entity spawns on the client). */
	void writeSpawnData(PacketBuffer buffer);

	/** Reads it into the client copy, before the copy is placed. */
	void readSpawnData(PacketBuffer additionalData);
}
