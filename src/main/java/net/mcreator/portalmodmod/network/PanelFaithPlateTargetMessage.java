/*
 * Sends a client's chosen faith plate target to the server as a vector relative to the plate, the
 * face it sits on and a height. buffer and the PacketBuffer constructor keep the same field order.
 * handler applies the values on the server thread after checking that the plate's position is
 * loaded and within 8 blocks of the sender. A position without a PanelFaithPlateTileEntity is left
 * unchanged.
 */
package net.mcreator.portalmodmod.network;

import java.util.function.Supplier;

import net.mcreator.portalmodmod.block.PanelFaithPlateTileEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.network.PacketBuffer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.minecraftforge.fml.network.NetworkEvent;

public class PanelFaithPlateTargetMessage {

	private static final double MAX_DISTANCE_SQUARED = 64.0;

	private final BlockPos pos;
	private final double x;
	private final double y;
	private final double z;
	private final int face;
	private final float height;

	/**
	 * The vector is split into three doubles and the face is stored as its Direction index, so
	 * each value can be written straight to the buffer.
	 */
	public PanelFaithPlateTargetMessage(BlockPos pos, Vector3d relativeTarget, Direction face, float height) {
		this.pos = pos;
		this.x = relativeTarget.field_72450_a;
		this.y = relativeTarget.field_72448_b;
		this.z = relativeTarget.field_72449_c;
		this.face = face.func_176745_a();
		this.height = height;
	}

	public PanelFaithPlateTargetMessage(PacketBuffer buffer) {
		this.pos = buffer.func_179259_c();
		this.x = buffer.readDouble();
		this.y = buffer.readDouble();
		this.z = buffer.readDouble();
		this.face = buffer.func_150792_a();
		this.height = buffer.readFloat();
	}

	public static void buffer(PanelFaithPlateTargetMessage message, PacketBuffer buffer) {
		buffer.func_179255_a(message.pos);
		buffer.writeDouble(message.x);
		buffer.writeDouble(message.y);
		buffer.writeDouble(message.z);
		buffer.func_150787_b(message.face);
		buffer.writeFloat(message.height);
	}

	public static void handler(PanelFaithPlateTargetMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		context.enqueueWork(() -> {
			ServerPlayerEntity player = context.getSender();
			if (player == null)
				return;
			World world = player.field_70170_p;
			// This uses squared distance to the block centre, so 64 allows 8 blocks.
			if (!world.func_175667_e(message.pos) || player.func_70092_e(message.pos.func_177958_n() + 0.5, message.pos.func_177956_o() + 0.5, message.pos.func_177952_p() + 0.5) > MAX_DISTANCE_SQUARED)
				return;
			TileEntity tileEntity = world.func_175625_s(message.pos);
			if (tileEntity instanceof PanelFaithPlateTileEntity) {
				PanelFaithPlateTileEntity faithPlate = (PanelFaithPlateTileEntity) tileEntity;
				// Direction.byIndex turns the index back into a face, and the vector is rebuilt
				// from the three doubles as sent.
				faithPlate.setTarget(new Vector3d(message.x, message.y, message.z), Direction.func_82600_a(message.face), message.height);
			}
		});
		context.setPacketHandled(true);
	}
}
