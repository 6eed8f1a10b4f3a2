/*
 * Carries a node's tube cargo settings from client to server: the edited vent's position, parallel
 * lists of content types and weights, the random/cycling flag and the spacing values. `buffer`
 * writes the fields in exactly the order the `PacketBuffer` constructor reads them. The handler,
 * queued onto the server thread, passes the sender and vent through
 * `VacuumFilterSetMessage.intakeEditedBy` before writing anything to the intake tile. The static
 * list helpers are also used by `VacuumFilterOpenMessage`, so both messages share that wire
 * layout.
 */
package net.mcreator.portalmodmod.network;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.mcreator.portalmodmod.block.VacuumGrateTileEntity;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.network.NetworkEvent;

// A node's tube cargo: the content types plus their weights, the random/cycling emission mode and
// the spacing settings, all sent in one message. The server re-validates the sender and writes the
// intake grate's tile.
public class VacuumContentsSetMessage {
	private final BlockPos vent;
	private final List<ResourceLocation> types;
	private final List<Integer> weights;
	private final boolean random;
	private final int spacing;
	private final boolean randomSpacing;
	private final int spacingMin, spacingMax;

	public VacuumContentsSetMessage(BlockPos vent, List<ResourceLocation> types, List<Integer> weights, boolean random, int spacing, boolean randomSpacing, int spacingMin, int spacingMax) {
		this.vent = vent;
		// The lists are copied into new `ArrayList`s, so later changes to the caller's lists do
		// not alter a message already built.
		this.types = new ArrayList<>(types);
		this.weights = new ArrayList<>(weights);
		this.random = random;
		this.spacing = spacing;
		this.randomSpacing = randomSpacing;
		this.spacingMin = spacingMin;
		this.spacingMax = spacingMax;
	}

	/**
	 * Reads in the same order `buffer` writes; moving or adding a field on only one side shifts
	 * every later value.
	 */
	public VacuumContentsSetMessage(PacketBuffer buf) {
		this.vent = buf.func_179259_c();
		// Types and weights are two separately length-prefixed lists; a count outside 0..64 in
		// either throws and the message fails to decode.
		this.types = readTypes(buf);
		this.weights = readWeights(buf);
		this.random = buf.readBoolean();
		this.spacing = buf.func_150792_a();
		this.randomSpacing = buf.readBoolean();
		this.spacingMin = buf.func_150792_a();
		this.spacingMax = buf.func_150792_a();
	}

	public static void buffer(VacuumContentsSetMessage message, PacketBuffer buf) {
		buf.func_179255_a(message.vent);
		writeTypes(buf, message.types);
		writeWeights(buf, message.weights);
		buf.writeBoolean(message.random);
		buf.func_150787_b(message.spacing);
		buf.writeBoolean(message.randomSpacing);
		buf.func_150787_b(message.spacingMin);
		buf.func_150787_b(message.spacingMax);
	}

	/**
	 * The edit runs inside `enqueueWork` so the world and tile are touched on the server's main
	 * thread, and a null from `intakeEditedBy` drops the message without any reply.
	 */
	public static void handler(VacuumContentsSetMessage message, Supplier<NetworkEvent.Context> ctx) {
		NetworkEvent.Context context = ctx.get();
		context.enqueueWork(() -> {
			VacuumGrateTileEntity intake = VacuumFilterSetMessage.intakeEditedBy(context.getSender(), message.vent);
			if (intake != null)
				intake.setContents(message.types, message.weights, message.random, message.spacing,
						message.randomSpacing, message.spacingMin, message.spacingMax);
		});
		context.setPacketHandled(true);
	}

	// The shared wire format of the cargo list and its weights (VacuumFilterOpenMessage uses it too).
	static void writeTypes(PacketBuffer buf, List<ResourceLocation> types) {
		// Writes the count as a var-int and then each id; `readTypes` expects exactly this layout.
		buf.func_150787_b(types.size());
		for (ResourceLocation id : types)
			buf.func_192572_a(id);
	}

	static void writeWeights(PacketBuffer buf, List<Integer> weights) {
		buf.func_150787_b(weights.size());
		for (int weight : weights)
			buf.func_150787_b(weight);
	}

	/**
	 * Mirror of `writeWeights`. A count of 0 gives an empty list and 65 throws; the 64 cap is
	 * checked only here, on the reading side.
	 */
	static List<Integer> readWeights(PacketBuffer buf) {
		final int count = buf.func_150792_a();
		if (count < 0 || count > 64)
			throw new IllegalArgumentException("tube contents weights of " + count + " entries");
		List<Integer> weights = new ArrayList<>(count);
		for (int i = 0; i < count; i++)
			weights.add(buf.func_150792_a());
		return weights;
	}

	static List<ResourceLocation> readTypes(PacketBuffer buf) {
		final int count = buf.func_150792_a();
		// A count read off the wire is never trusted.
		if (count < 0 || count > 64)
			throw new IllegalArgumentException("tube contents list of " + count + " entries");
		// The initial capacity comes from the already-checked count, so it is at most 64.
		List<ResourceLocation> types = new ArrayList<>(count);
		for (int i = 0; i < count; i++)
			types.add(buf.func_192575_l());
		return types;
	}
}
