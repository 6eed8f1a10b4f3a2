/*
 * Handles a client's request to switch an info sign to another variant, either a sign block in the
 * world or a sign item held by the sender. buffer and the PacketBuffer constructor write and read
 * the fields in the same order, and handler applies the change on the server thread. A non-null
 * position selects the block path; otherwise the hand index selects the item path, and -1 there
 * makes the message do nothing.
 */
package net.mcreator.portalmodmod.network;

import java.util.function.Supplier;

import javax.annotation.Nullable;

import net.mcreator.portalmodmod.block.InfoSignVariant;
import net.minecraft.block.BlockState;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.network.NetworkEvent;

/**
 * Refaces an info sign, either a placed block or one held in the player's hand.
 */
public class InfoSignVariantMessage {

	/**
	 * This is compared against squared distance, so the limit is 8 blocks from the block's centre;
	 * a player exactly 8 blocks away gives 64 and is still accepted.
	 */
	private static final double MAX_DISTANCE_SQUARED = 64.0;

	private final int variant;
	private final int hand; // -1 = none
	@Nullable
	private final BlockPos pos;

	public InfoSignVariantMessage(InfoSignVariant variant, @Nullable Hand hand, @Nullable BlockPos pos) {
		this.variant = variant.ordinal();
		this.hand = hand == null ? -1 : hand.ordinal();
		this.pos = pos;
	}

	public InfoSignVariantMessage(PacketBuffer buffer) {
		this.variant = buffer.func_150792_a();
		this.hand = buffer.func_150792_a();
		this.pos = buffer.readBoolean() ? buffer.func_179259_c() : null;
	}

	public static void buffer(InfoSignVariantMessage message, PacketBuffer buffer) {
		buffer.func_150787_b(message.variant);
		buffer.func_150787_b(message.hand);
		// The boolean tells the reader whether a position follows, so it must stay before the
		// position to match the constructor's reads.
		buffer.writeBoolean(message.pos != null);
		if (message.pos != null) {
			buffer.func_179255_a(message.pos);
		}
	}

	public static void handler(InfoSignVariantMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		context.enqueueWork(() -> {
			ServerPlayerEntity player = context.getSender();
			if (player == null)
				return;
			InfoSignVariant variant = InfoSignVariant.byOrdinal(message.variant);
			if (message.pos != null) {
				reface(player, variant, message.pos);
			} else {
				reface(player, variant, message.hand);
			}
		});
		// The packet is marked handled at once, while the queued work runs later on the main
		// thread.
		context.setPacketHandled(true);
	}

	private static void reface(ServerPlayerEntity player, InfoSignVariant variant, BlockPos pos) {
		World world = player.field_70170_p;
		// Unloaded positions are skipped so the request does not reach into unloaded chunks, and
		// the distance is measured to the block's centre.
		if (!world.func_175667_e(pos) || player.func_70092_e(pos.func_177958_n() + 0.5, pos.func_177956_o() + 0.5, pos.func_177952_p() + 0.5) > MAX_DISTANCE_SQUARED)
			return;
		BlockState state = world.func_180495_p(pos);
		if (InfoSignVariant.of(state.func_177230_c()) == null)
			return; // not an info sign
		// Flag 3 notifies neighbours and also sends the new state to clients.
		world.func_180501_a(pos, variant.applyTo(state), 3);
	}

	private static void reface(ServerPlayerEntity player, InfoSignVariant variant, int hand) {
		// This rejects -1 (no hand) and any index outside the two Hand values.
		if (hand < 0 || hand >= Hand.values().length)
			return;
		ItemStack held = player.func_184586_b(Hand.values()[hand]);
		if (InfoSignVariant.of(held) == null)
			return;
		// The replacement keeps the stack count and a copy of the tag, so only the item changes;
		// detectAndSendChanges then pushes the new stack to the client.
		ItemStack refaced = new ItemStack(variant.getItem(), held.func_190916_E());
		if (held.func_77942_o())
			refaced.func_77982_d(held.func_77978_p().func_74737_b());
		player.func_184611_a(Hand.values()[hand], refaced);
		player.field_71069_bz.func_75142_b();
	}
}
