/*
 * Handles the config screen's MODE row: after checking that the sender is present, the vent is
 * loaded and within reach, and the block is a vacuum grate, the server flips that vent's mode
 * through `VacuumTubeWrenchHandler` and re-opens the config window for the player.
 */
package net.mcreator.portalmodmod.network;

import java.util.function.Supplier;

import net.mcreator.portalmodmod.block.VacuumGrateBlock;
import net.mcreator.portalmodmod.event.VacuumTubeWrenchHandler;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.network.NetworkEvent;

// The config screen's MODE row: flips the vent's mode and re-opens the config so the player sees
// the new layout.
public class VacuumModeSetMessage {
	private final BlockPos vent;

	public VacuumModeSetMessage(BlockPos vent) {
		this.vent = vent;
	}

	public VacuumModeSetMessage(PacketBuffer buf) {
		this.vent = buf.func_179259_c();
	}

	public static void buffer(VacuumModeSetMessage message, PacketBuffer buf) {
		buf.func_179255_a(message.vent);
	}

	public static void handler(VacuumModeSetMessage message, Supplier<NetworkEvent.Context> ctx) {
		NetworkEvent.Context context = ctx.get();
		context.enqueueWork(() -> {
			ServerPlayerEntity player = context.getSender();
			if (player == null)
				return;
			World world = player.field_70170_p;
			// Unlike the other vent edits, this checks the vent itself and does not resolve the
			// run's intake, so the flip applies at the clicked position.
			if (!world.func_175667_e(message.vent)
					|| player.func_70092_e(message.vent.func_177958_n() + 0.5D, message.vent.func_177956_o() + 0.5D,
							message.vent.func_177952_p() + 0.5D) > VacuumFilterSetMessage.MAX_DISTANCE_SQUARED)
				return;
			if (!(world.func_180495_p(message.vent).func_177230_c() instanceof VacuumGrateBlock))
				return;
			// The flip must come before `openConfig`, so the re-sent window state already shows
			// the new mode and its layout.
			VacuumTubeWrenchHandler.flipMode(world, message.vent);
			VacuumTubeWrenchHandler.openConfig(world, player, message.vent);
		});
		context.setPacketHandled(true);
	}
}
