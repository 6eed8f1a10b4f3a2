/*
 * Sends a client's camera-lock setting for a vacuum intake, named by its vent position, to the
 * server. The position and flag are written and read in the same order. handler sets the lock on
 * the server thread only when VacuumFilterSetMessage.intakeEditedBy returns an intake for the
 * sender and position.
 */
package net.mcreator.portalmodmod.network;

import java.util.function.Supplier;

import net.mcreator.portalmodmod.block.VacuumGrateTileEntity;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.network.NetworkEvent;

/** Client to server: sets a vacuum intake's camera lock. */
public class VacuumCameraSetMessage {

	private final BlockPos vent;
	private final boolean cameraLock;

	public VacuumCameraSetMessage(BlockPos vent, boolean cameraLock) {
		this.vent = vent;
		this.cameraLock = cameraLock;
	}

	public VacuumCameraSetMessage(PacketBuffer buffer) {
		this.vent = buffer.func_179259_c();
		this.cameraLock = buffer.readBoolean();
	}

	public static void buffer(VacuumCameraSetMessage message, PacketBuffer buffer) {
		buffer.func_179255_a(message.vent);
		buffer.writeBoolean(message.cameraLock);
	}

	public static void handler(VacuumCameraSetMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		context.enqueueWork(() -> {
			// This uses the same intake lookup as the activation message, and a null result leaves
			// the intake unchanged.
			VacuumGrateTileEntity intake = VacuumFilterSetMessage.intakeEditedBy(context.getSender(), message.vent);
			if (intake != null)
				intake.setCameraLock(message.cameraLock);
		});
		context.setPacketHandled(true);
	}
}
