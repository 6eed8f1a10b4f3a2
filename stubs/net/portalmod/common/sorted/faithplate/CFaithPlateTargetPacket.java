// Stand-in for the extended mod (portalmod)'s faith-plate target packet (host, not rebuilt): the wrench's aim, client to server.
package net.portalmod.common.sorted.faithplate;

import java.util.function.Supplier;

import net.minecraft.network.PacketBuffer;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraftforge.fml.network.NetworkEvent;
import net.portalmod.common.items.WrenchItem;

/**
 * Client to server: the wrench aimed the selected faith plate. Carries the plate, its target
 * relative to the plate (as {@code WrenchItem.getTargetPos} gave it on the client) and the face.
 */
public class CFaithPlateTargetPacket {
	private final BlockPos plate;
	private final Vector3d target;
	private final Direction face;

	public CFaithPlateTargetPacket(BlockPos plate, Vector3d target, Direction face) {
		this.plate = plate;
		this.target = target;
		this.face = face;
	}

	public CFaithPlateTargetPacket(PacketBuffer buffer) {
		this.plate = buffer.func_179259_c();
		this.target = new Vector3d(buffer.readDouble(), buffer.readDouble(), buffer.readDouble());
		this.face = Direction.func_82600_a(buffer.readByte());
	}

	public void encode(PacketBuffer buffer) {
		buffer.func_179255_a(plate);
		buffer.writeDouble(target.field_72450_a);
		buffer.writeDouble(target.field_72448_b);
		buffer.writeDouble(target.field_72449_c);
		buffer.writeByte(face.func_176745_a());
	}

	public void handle(Supplier<NetworkEvent.Context> context) {
		context.get().enqueueWork(() -> WrenchItem.aim(context.get().getSender(), plate, target, face));
		context.get().setPacketHandled(true);
	}
}
