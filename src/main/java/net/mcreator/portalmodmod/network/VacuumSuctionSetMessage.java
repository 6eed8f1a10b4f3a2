/*
 * Carries a vent position and two independent flags from client to server, and handler applies
 * both in one setSuction call on the grate found by VacuumFilterSetMessage.intakeEditedBy. Both
 * flags are always sent, so changing one means resending the other's current value.
 */
package net.mcreator.portalmodmod.network;

import java.util.function.Supplier;

import net.mcreator.portalmodmod.block.VacuumGrateTileEntity;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.network.NetworkEvent;

/** Toggles a node's forced-suction + "pull through walls" mode. */
public class VacuumSuctionSetMessage {

	private final BlockPos vent;
	private final boolean forcedSuction;
	private final boolean throughWalls;

	public VacuumSuctionSetMessage(BlockPos vent, boolean forcedSuction, boolean throughWalls) {
		this.vent = vent;
		this.forcedSuction = forcedSuction;
		this.throughWalls = throughWalls;
	}

	public VacuumSuctionSetMessage(PacketBuffer buffer) {
		// Field order on read matches buffer: position, forcedSuction, then throughWalls.
		this.vent = buffer.func_179259_c();
		this.forcedSuction = buffer.readBoolean();
		this.throughWalls = buffer.readBoolean();
	}

	public static void buffer(VacuumSuctionSetMessage message, PacketBuffer buffer) {
		buffer.func_179255_a(message.vent);
		buffer.writeBoolean(message.forcedSuction);
		buffer.writeBoolean(message.throughWalls);
	}

	public static void handler(VacuumSuctionSetMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		// enqueueWork moves the change onto the main server thread, since the network thread must
		// not touch the world or its tile entities.
		context.enqueueWork(() -> {
			VacuumGrateTileEntity intake = VacuumFilterSetMessage.intakeEditedBy(context.getSender(), message.vent);
			if (intake != null)
				intake.setSuction(message.forcedSuction, message.throughWalls);
		});
		context.setPacketHandled(true);
	}
}
