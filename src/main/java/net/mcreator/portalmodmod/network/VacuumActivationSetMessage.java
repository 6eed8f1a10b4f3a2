/*
 * Sends a client's choice of activation for a vacuum intake, named by its vent position, to the
 * server. handler runs on the server thread and changes the intake only when
 * VacuumFilterSetMessage.intakeEditedBy returns one for the sender and position.
 */
package net.mcreator.portalmodmod.network;

import java.util.function.Supplier;

import net.mcreator.portalmodmod.block.TubeActivation;
import net.mcreator.portalmodmod.block.VacuumGrateTileEntity;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.network.NetworkEvent;

/** Client to server: sets a vacuum intake's activation. */
public class VacuumActivationSetMessage {

	private final BlockPos vent;
	private final TubeActivation activation;

	public VacuumActivationSetMessage(BlockPos vent, TubeActivation activation) {
		this.vent = vent;
		this.activation = activation;
	}

	public VacuumActivationSetMessage(PacketBuffer buffer) {
		this.vent = buffer.func_179259_c();
		// The activation is written as the enum's ordinal and read back through
		// TubeActivation.byIndex, so the two must map the same numbers to the same values.
		this.activation = TubeActivation.byIndex(buffer.func_150792_a());
	}

	public static void buffer(VacuumActivationSetMessage message, PacketBuffer buffer) {
		buffer.func_179255_a(message.vent);
		buffer.func_150787_b(message.activation.ordinal());
	}

	public static void handler(VacuumActivationSetMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		context.enqueueWork(() -> {
			VacuumGrateTileEntity intake = VacuumFilterSetMessage.intakeEditedBy(context.getSender(), message.vent);
			// A null result leaves every intake unchanged.
			if (intake != null)
				intake.setActivation(message.activation);
		});
		context.setPacketHandled(true);
	}
}
