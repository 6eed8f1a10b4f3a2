/*
 * Carries a vent position, two flags and a count in halves from client to server, where handler
 * routes the count to one of two setters on the grate the sender is editing. The particles flag
 * picks the setter, and exhaustEnd picks which end it applies to.
 */
package net.mcreator.portalmodmod.network;

import java.util.function.Supplier;

import net.mcreator.portalmodmod.block.VacuumGrateTileEntity;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.network.NetworkEvent;

/** Sets one end's reach (puff reach when particles is set, otherwise reach) on the node a player is editing. */
public class VacuumReachSetMessage {

	private final BlockPos vent;
	private final boolean particles, exhaustEnd;
	private final int halves;

	public VacuumReachSetMessage(BlockPos vent, boolean particles, boolean exhaustEnd, int halves) {
		this.vent = vent;
		this.particles = particles;
		this.exhaustEnd = exhaustEnd;
		this.halves = halves;
	}

	/**
	 * Reads in the order that buffer writes: position, particles, exhaustEnd, then halves.
	 */
	public VacuumReachSetMessage(PacketBuffer buffer) {
		this.vent = buffer.func_179259_c();
		this.particles = buffer.readBoolean();
		this.exhaustEnd = buffer.readBoolean();
		this.halves = buffer.func_150792_a();
	}

	public static void buffer(VacuumReachSetMessage message, PacketBuffer buffer) {
		buffer.func_179255_a(message.vent);
		buffer.writeBoolean(message.particles);
		buffer.writeBoolean(message.exhaustEnd);
		buffer.func_150787_b(message.halves);
	}

	public static void handler(VacuumReachSetMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		context.enqueueWork(() -> {
			VacuumGrateTileEntity intake = VacuumFilterSetMessage.intakeEditedBy(context.getSender(), message.vent);
			if (intake != null) {
				// When particles is true, halves goes to setPuffReach; when it is false, halves
				// goes to setReach. For example, particles=false with exhaustEnd=true sets only
				// the exhaust end's plain reach.
				if (message.particles)
					intake.setPuffReach(message.exhaustEnd, message.halves);
				else
					intake.setReach(message.exhaustEnd, message.halves);
			}
		});
		context.setPacketHandled(true);
	}
}
