/*
 * Carries the cube-rolling flag and its violence value from client to server, where the handler
 * resolves the run's intake through `VacuumFilterSetMessage.intakeEditedBy` and writes both to
 * that tile.
 */
package net.mcreator.portalmodmod.network;

import java.util.function.Supplier;

import net.mcreator.portalmodmod.block.VacuumGrateTileEntity;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.network.NetworkEvent;

// The cube-rolling toggle and its violence, written to the intake grate's tile by the server.
public class VacuumCubeRollingSetMessage {
	private final BlockPos vent;
	private final boolean cubeRolling;
	private final int rollViolence;

	public VacuumCubeRollingSetMessage(BlockPos vent, boolean cubeRolling, int rollViolence) {
		this.vent = vent;
		this.cubeRolling = cubeRolling;
		this.rollViolence = rollViolence;
	}

	/**
	 * Field order here must match `buffer`: position, then boolean, then var-int.
	 */
	public VacuumCubeRollingSetMessage(PacketBuffer buf) {
		this.vent = buf.func_179259_c();
		this.cubeRolling = buf.readBoolean();
		this.rollViolence = buf.func_150792_a();
	}

	public static void buffer(VacuumCubeRollingSetMessage message, PacketBuffer buf) {
		buf.func_179255_a(message.vent);
		buf.writeBoolean(message.cubeRolling);
		buf.func_150787_b(message.rollViolence);
	}

	/**
	 * If the sender is absent, out of reach or not at a grate, no intake is found and nothing
	 * changes.
	 */
	public static void handler(VacuumCubeRollingSetMessage message, Supplier<NetworkEvent.Context> ctx) {
		NetworkEvent.Context context = ctx.get();
		context.enqueueWork(() -> {
			VacuumGrateTileEntity intake = VacuumFilterSetMessage.intakeEditedBy(context.getSender(), message.vent);
			if (intake != null)
				intake.setCubeRolling(message.cubeRolling, message.rollViolence);
		});
		context.setPacketHandled(true);
	}
}
