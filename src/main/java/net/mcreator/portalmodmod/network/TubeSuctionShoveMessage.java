/*
 * Carries three motion components to the receiving side and applies them to the local player
 * there. Senders use the three-double constructor; buffer writes x, y, z and the PacketBuffer
 * constructor reads them back in that order. handler queues the shove for the main game thread.
 */
package net.mcreator.portalmodmod.network;

import java.util.function.Supplier;

import net.mcreator.portalmodmod.client.ClientTubeSuction;
import net.minecraft.network.PacketBuffer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.fml.network.NetworkEvent;

/**
 * Server to client: a tube's airflow shoves the local player by the given motion.
 */
public class TubeSuctionShoveMessage {

	private final double x;
	private final double y;
	private final double z;

	public TubeSuctionShoveMessage(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	/**
	 * Reads in the order buffer writes, so changing one means changing the other.
	 */
	public TubeSuctionShoveMessage(PacketBuffer buffer) {
		this.x = buffer.readDouble();
		this.y = buffer.readDouble();
		this.z = buffer.readDouble();
	}

	public static void buffer(TubeSuctionShoveMessage message, PacketBuffer buffer) {
		buffer.writeDouble(message.x);
		buffer.writeDouble(message.y);
		buffer.writeDouble(message.z);
	}

	public static void handler(TubeSuctionShoveMessage message, Supplier<NetworkEvent.Context> context) {
		NetworkEvent.Context networkContext = context.get();
		// The shove only runs on a client, so a dedicated server never calls into the client-side
		// class.
		networkContext.enqueueWork(() -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> ClientTubeSuction.shove(message.x, message.y, message.z)));
		networkContext.setPacketHandled(true);
	}
}
