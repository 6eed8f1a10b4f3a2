/*
 * Sends an entity id and a tick count from the server to clients. There handler queues onClient,
 * which looks the entity up in the client world and passes it the ticks if it implements
 * TurretDying.
 */
package net.mcreator.portalmodmod.network;

import java.util.function.Supplier;

import net.mcreator.portalmodmod.block.TurretDying;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.network.PacketBuffer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.fml.network.NetworkEvent;

/**
 * Server to clients: sets a dying turret's death ticks on the client.
 */
public class TurretDeathMessage {

	private final int entityId;
	private final int ticks;

	public TurretDeathMessage(int entityId, int ticks) {
		this.entityId = entityId;
		this.ticks = ticks;
	}

	public TurretDeathMessage(PacketBuffer buffer) {
		this.entityId = buffer.func_150792_a();
		this.ticks = buffer.func_150792_a();
	}

	public static void buffer(TurretDeathMessage message, PacketBuffer buffer) {
		buffer.func_150787_b(message.entityId);
		buffer.func_150787_b(message.ticks);
	}

	public static void handler(TurretDeathMessage message, Supplier<NetworkEvent.Context> context) {
		NetworkEvent.Context networkContext = context.get();
		networkContext.enqueueWork(
				() -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> onClient(message)));
		networkContext.setPacketHandled(true);
	}

	private static void onClient(TurretDeathMessage message) {
		// Without a client world there is no entity to look up.
		if (Minecraft.func_71410_x().field_71441_e == null)
			return;
		Entity entity = Minecraft.func_71410_x().field_71441_e.func_73045_a(message.entityId);
		// An unknown id gives null and other entity types fail the instanceof test, so both cases
		// are ignored.
		if (entity instanceof TurretDying)
			((TurretDying) entity).portalmodmod$setDeathTicks(message.ticks);
	}
}
