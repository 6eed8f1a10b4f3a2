/*
 * Carries a vent position, a rolling on/off flag and an integer violence level from client to
 * server. handler passes both in one setTurretRolling call to the grate found by
 * VacuumFilterSetMessage.intakeEditedBy. The violence value is sent even when rolling is off.
 */
package net.mcreator.portalmodmod.network;

import java.util.function.Supplier;

import net.mcreator.portalmodmod.block.VacuumGrateTileEntity;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.network.NetworkEvent;

/** Sets whether the vent's turrets roll, and how violently. */
public class VacuumTurretRollingSetMessage {

	private final BlockPos vent;
	private final boolean turretRolling;
	private final int turretRollViolence;

	public VacuumTurretRollingSetMessage(BlockPos vent, boolean turretRolling, int turretRollViolence) {
		this.vent = vent;
		this.turretRolling = turretRolling;
		this.turretRollViolence = turretRollViolence;
	}

	public VacuumTurretRollingSetMessage(PacketBuffer buffer) {
		this.vent = buffer.func_179259_c();
		this.turretRolling = buffer.readBoolean();
		// Reads in the order that buffer writes: position, the rolling flag, then the violence
		// level.
		this.turretRollViolence = buffer.func_150792_a();
	}

	public static void buffer(VacuumTurretRollingSetMessage message, PacketBuffer buffer) {
		buffer.func_179255_a(message.vent);
		buffer.writeBoolean(message.turretRolling);
		buffer.func_150787_b(message.turretRollViolence);
	}

	public static void handler(VacuumTurretRollingSetMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		context.enqueueWork(() -> {
			VacuumGrateTileEntity intake = VacuumFilterSetMessage.intakeEditedBy(context.getSender(), message.vent);
			// If intakeEditedBy yields null, the packet is still marked handled but the grate is
			// left as it was.
			if (intake != null)
				intake.setTurretRolling(message.turretRolling, message.turretRollViolence);
		});
		context.setPacketHandled(true);
	}
}
