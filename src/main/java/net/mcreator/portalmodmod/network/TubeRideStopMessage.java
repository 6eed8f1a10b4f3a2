/*
 * Tells clients to end an entity's tube ride, sending the entity id and an in-place flag that is
 * passed straight to ClientTubeTravel.stop. Encoding and decoding both use the order id then flag,
 * and handler runs the stop on the main thread on the client side only.
 */
package net.mcreator.portalmodmod.network;

import java.util.function.Supplier;

import net.mcreator.portalmodmod.client.ClientTubeTravel;
import net.minecraft.network.PacketBuffer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.fml.network.NetworkEvent;

/**
 * Server to client: stops the given entity's tube ride.
 */
public class TubeRideStopMessage {

	private final int entityId;
	private final boolean inPlace;

	public TubeRideStopMessage(int entityId) {
		// The one-argument form sends inPlace as false.
		this(entityId, false);
	}

	public TubeRideStopMessage(int entityId, boolean inPlace) {
		this.entityId = entityId;
		this.inPlace = inPlace;
	}

	public TubeRideStopMessage(PacketBuffer buffer) {
		this.entityId = buffer.func_150792_a();
		this.inPlace = buffer.readBoolean();
	}

	public static void buffer(TubeRideStopMessage message, PacketBuffer buffer) {
		buffer.func_150787_b(message.entityId);
		buffer.writeBoolean(message.inPlace);
	}

	public static void handler(TubeRideStopMessage message, Supplier<NetworkEvent.Context> context) {
		NetworkEvent.Context networkContext = context.get();
		networkContext.enqueueWork(() -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> ClientTubeTravel.stop(message.entityId, message.inPlace)));
		networkContext.setPacketHandled(true);
	}
}
