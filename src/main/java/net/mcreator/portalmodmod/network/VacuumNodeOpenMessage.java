/*
 * Carries a node position, two float handle values and two link flags from server to client, then
 * opens the node screen there. The server builds it with the field constructor, buffer writes it,
 * the buffer constructor reads it back on the client, and handler passes the values to
 * VacuumTubeNodeScreen.open.
 */
package net.mcreator.portalmodmod.network;

import java.util.function.Supplier;

import net.mcreator.portalmodmod.client.gui.VacuumTubeNodeScreen;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.fml.network.NetworkEvent;

/** Server tells the client: "this is the node, its current handle values, and which ends are linked — open the screen". */
public class VacuumNodeOpenMessage {

	private final BlockPos node;
	private final float frontHandle, backHandle;
	private final boolean frontLinked, backLinked;

	public VacuumNodeOpenMessage(BlockPos node, float frontHandle, float backHandle, boolean frontLinked, boolean backLinked) {
		this.node = node;
		this.frontHandle = frontHandle;
		this.backHandle = backHandle;
		this.frontLinked = frontLinked;
		this.backLinked = backLinked;
	}

	/**
	 * Reads must follow the exact order that buffer writes: position, front handle, back handle,
	 * front linked, back linked. Swapping any two would shift every later field.
	 */
	public VacuumNodeOpenMessage(PacketBuffer buffer) {
		this.node = buffer.func_179259_c();
		this.frontHandle = buffer.readFloat();
		this.backHandle = buffer.readFloat();
		this.frontLinked = buffer.readBoolean();
		this.backLinked = buffer.readBoolean();
	}

	public static void buffer(VacuumNodeOpenMessage message, PacketBuffer buffer) {
		buffer.func_179255_a(message.node);
		buffer.writeFloat(message.frontHandle);
		buffer.writeFloat(message.backHandle);
		buffer.writeBoolean(message.frontLinked);
		buffer.writeBoolean(message.backLinked);
	}

	public static void handler(VacuumNodeOpenMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		// enqueueWork defers the call to the main game thread. DistExecutor runs the inner lambda
		// only on the client, and the nested supplier keeps the screen class from loading on a
		// dedicated server.
		context.enqueueWork(() -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> VacuumTubeNodeScreen.open(message.node, message.frontHandle, message.backHandle, message.frontLinked, message.backLinked)));
		context.setPacketHandled(true);
	}
}
