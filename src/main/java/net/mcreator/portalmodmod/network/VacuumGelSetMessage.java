/*
 * Carries the config screen's gel settings from client to server: colour, custom RGB, shape, look
 * and amount. The handler checks the sender and vent through
 * `VacuumFilterSetMessage.intakeEditedBy` and then writes all five to the intake grate tile.
 */
package net.mcreator.portalmodmod.network;

import java.util.function.Supplier;

import net.mcreator.portalmodmod.block.VacuumGrateTileEntity;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.network.NetworkEvent;

// The config screen's gel settings, written by the server to the run's intake grate tile.
public class VacuumGelSetMessage {
	private final BlockPos vent;
	private final net.mcreator.portalmodmod.block.TubeGel.Colour colour;
	/**
	 * Sent as a fixed four-byte int alongside the var-int fields, so any RGB value round-trips
	 * unchanged.
	 */
	private final int customRgb;
	private final net.mcreator.portalmodmod.block.TubeGel.Shape shape;
	private final net.mcreator.portalmodmod.block.TubeGel.Look look;
	private final int amount;

	public VacuumGelSetMessage(BlockPos vent, net.mcreator.portalmodmod.block.TubeGel.Colour colour, int customRgb, net.mcreator.portalmodmod.block.TubeGel.Shape shape, net.mcreator.portalmodmod.block.TubeGel.Look look, int amount) {
		this.vent = vent;
		this.colour = colour;
		this.customRgb = customRgb;
		this.shape = shape;
		this.look = look;
		this.amount = amount;
	}

	public VacuumGelSetMessage(PacketBuffer buf) {
		this.vent = buf.func_179259_c();
		// The three enums arrive as ordinals, converted back by each type's `byIndex`, so sender
		// and receiver must share their constant order.
		this.colour = net.mcreator.portalmodmod.block.TubeGel.Colour.byIndex(buf.func_150792_a());
		this.customRgb = buf.readInt();
		this.shape = net.mcreator.portalmodmod.block.TubeGel.Shape.byIndex(buf.func_150792_a());
		this.look = net.mcreator.portalmodmod.block.TubeGel.Look.byIndex(buf.func_150792_a());
		this.amount = buf.func_150792_a();
	}

	/**
	 * Same order as the reading constructor: position, colour, custom RGB, shape, look, amount.
	 */
	public static void buffer(VacuumGelSetMessage message, PacketBuffer buf) {
		buf.func_179255_a(message.vent);
		buf.func_150787_b(message.colour.ordinal());
		buf.writeInt(message.customRgb);
		buf.func_150787_b(message.shape.ordinal());
		buf.func_150787_b(message.look.ordinal());
		buf.func_150787_b(message.amount);
	}

	/**
	 * Any rejected sender or vent leaves the intake's gel untouched; the packet is still marked
	 * handled.
	 */
	public static void handler(VacuumGelSetMessage message, Supplier<NetworkEvent.Context> ctx) {
		NetworkEvent.Context context = ctx.get();
		context.enqueueWork(() -> {
			VacuumGrateTileEntity intake = VacuumFilterSetMessage.intakeEditedBy(context.getSender(), message.vent);
			if (intake != null)
				intake.setGel(message.colour, message.customRgb, message.shape, message.look, message.amount);
		});
		context.setPacketHandled(true);
	}
}
