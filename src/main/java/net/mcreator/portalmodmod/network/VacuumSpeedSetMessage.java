/*
 * Carries a vent position and a speed percentage from client to server. handler runs on the main
 * thread and passes the value unchanged to setSpeedPercent on the grate returned by
 * VacuumFilterSetMessage.intakeEditedBy.
 */
package net.mcreator.portalmodmod.network;

import java.util.function.Supplier;

import net.mcreator.portalmodmod.block.VacuumGrateTileEntity;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.network.NetworkEvent;

/** Sets a node's speed percentage. */
public class VacuumSpeedSetMessage {

	private final BlockPos vent;
	private final int speedPercent;

	public VacuumSpeedSetMessage(BlockPos vent, int speedPercent) {
		this.vent = vent;
		this.speedPercent = speedPercent;
	}

	public VacuumSpeedSetMessage(PacketBuffer buffer) {
		this.vent = buffer.func_179259_c();
		// The value is read back exactly as written and passed on without any clamping in this
		// class.
		this.speedPercent = buffer.func_150792_a();
	}

	public static void buffer(VacuumSpeedSetMessage message, PacketBuffer buffer) {
		buffer.func_179255_a(message.vent);
		buffer.func_150787_b(message.speedPercent);
	}

	public static void handler(VacuumSpeedSetMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		context.enqueueWork(() -> {
			VacuumGrateTileEntity intake = VacuumFilterSetMessage.intakeEditedBy(context.getSender(), message.vent);
			// A null grate from intakeEditedBy means the update is skipped.
			if (intake != null)
				intake.setSpeedPercent(message.speedPercent);
		});
		context.setPacketHandled(true);
	}
}
