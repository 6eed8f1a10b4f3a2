/*
 * Carries a vent position, an end flag and a particle style from client to server, where handler
 * applies the style to the grate the sender is editing. Like the other vacuum setters, it finds
 * that grate through VacuumFilterSetMessage.intakeEditedBy.
 */
package net.mcreator.portalmodmod.network;

import java.util.function.Supplier;

import net.mcreator.portalmodmod.block.TubeParticleStyle;
import net.mcreator.portalmodmod.block.VacuumGrateTileEntity;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.network.NetworkEvent;

/** Sets one end's particle style on the node a player is editing. */
public class VacuumParticlesSetMessage {

	private final BlockPos vent;
	private final boolean exhaustEnd;
	private final TubeParticleStyle style;

	public VacuumParticlesSetMessage(BlockPos vent, boolean exhaustEnd, TubeParticleStyle style) {
		this.vent = vent;
		this.exhaustEnd = exhaustEnd;
		this.style = style;
	}

	public VacuumParticlesSetMessage(PacketBuffer buffer) {
		this.vent = buffer.func_179259_c();
		this.exhaustEnd = buffer.readBoolean();
		// The style is sent as its enum ordinal, written by buffer, and turned back with
		// TubeParticleStyle.byIndex, so both sides must share the same constant order.
		this.style = TubeParticleStyle.byIndex(buffer.func_150792_a());
	}

	public static void buffer(VacuumParticlesSetMessage message, PacketBuffer buffer) {
		buffer.func_179255_a(message.vent);
		buffer.writeBoolean(message.exhaustEnd);
		buffer.func_150787_b(message.style.ordinal());
	}

	public static void handler(VacuumParticlesSetMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		context.enqueueWork(() -> {
			VacuumGrateTileEntity intake = VacuumFilterSetMessage.intakeEditedBy(context.getSender(), message.vent);
			// When intakeEditedBy returns null, the packet is dropped without changing anything.
			if (intake != null)
				intake.setParticles(message.exhaustEnd, message.style);
		});
		context.setPacketHandled(true);
	}
}
