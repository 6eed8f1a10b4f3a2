/*
 * Sets a float handle value on one side of a tube end node. The handler does its own sender,
 * loaded-chunk and reach checks rather than using `intakeEditedBy`, because it edits the node
 * itself and not a run's intake. It then finds the node's `TubeEnd`, turns the front/back flag
 * into a direction, and passes a sanitised value to `VacuumTubeWrenchHandler.setHandle`.
 */
package net.mcreator.portalmodmod.network;

import java.util.function.Supplier;

import net.mcreator.portalmodmod.block.TubeEnd;
import net.mcreator.portalmodmod.block.TubeEnds;
import net.mcreator.portalmodmod.block.TubeHandle;
import net.mcreator.portalmodmod.block.VacuumGrateBlock;
import net.mcreator.portalmodmod.event.VacuumTubeWrenchHandler;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.network.NetworkEvent;

// Sets the handle on one side of a tube end node: the front side is the end's tube facing, the back
// side its opposite. The server resolves the side and writes the handle.
public class VacuumHandleSetMessage {
	private final BlockPos node;
	private final boolean front;
	/**
	 * Sent raw as a float and only passed through `TubeHandle.sanitise` on the server before use.
	 */
	private final float handle;

	public VacuumHandleSetMessage(BlockPos node, boolean front, float handle) {
		this.node = node;
		this.front = front;
		this.handle = handle;
	}

	public VacuumHandleSetMessage(PacketBuffer buf) {
		this.node = buf.func_179259_c();
		this.front = buf.readBoolean();
		this.handle = buf.readFloat();
	}

	public static void buffer(VacuumHandleSetMessage message, PacketBuffer buf) {
		buf.func_179255_a(message.node);
		buf.writeBoolean(message.front);
		buf.writeFloat(message.handle);
	}

	public static void handler(VacuumHandleSetMessage message, Supplier<NetworkEvent.Context> ctx) {
		NetworkEvent.Context context = ctx.get();
		context.enqueueWork(() -> {
			ServerPlayerEntity player = context.getSender();
			if (player == null)
				return;
			World world = player.field_70170_p;
			BlockPos node = message.node;
			// Reach is the squared distance to the block centre against 64. A player 8.5 blocks
			// away gives 72.25, which is rejected.
			if (!world.func_175667_e(node)
					|| player.func_70092_e(node.func_177958_n() + 0.5D, node.func_177956_o() + 0.5D, node.func_177952_p() + 0.5D)
							> VacuumFilterSetMessage.MAX_DISTANCE_SQUARED)
				return;
			// Grates have no handles.
			if (world.func_180495_p(node).func_177230_c() instanceof VacuumGrateBlock)
				return;
			// Nodes that are not tube ends make `TubeEnds.at` return null, and the request is
			// dropped.
			TubeEnd end = TubeEnds.at(world, node);
			if (end == null)
				return;
			// Example: for an end whose tube faces north, front selects north and back selects
			// south.
			Direction side = message.front ? end.getTubeFacing() : end.getTubeFacing().func_176734_d();
			VacuumTubeWrenchHandler.setHandle(world, node, side, TubeHandle.sanitise(message.handle));
		});
		context.setPacketHandled(true);
	}
}
