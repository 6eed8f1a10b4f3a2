package net.mcreator.portalmodmod.network;

import java.util.function.Supplier;

import javax.annotation.Nullable;

import net.mcreator.portalmodmod.block.TubeFilter;
import net.mcreator.portalmodmod.block.TubeRoute;
import net.mcreator.portalmodmod.block.VacuumGrateBlock;
import net.mcreator.portalmodmod.block.VacuumGrateTileEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.network.PacketBuffer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.network.NetworkEvent;

// Sets a vent's filter configuration; applied server-side after the reach and block checks.
public class VacuumFilterSetMessage {
	private final BlockPos vent;
	private final TubeFilter filter;

	/**
	 * This is a squared distance measured to the block centre, so 64 allows up to 8 blocks. A
	 * player exactly 8 blocks away gives 64 and passes; at 8.5 blocks it gives 72.25 and is
	 * refused.
	 */
	static final double MAX_DISTANCE_SQUARED = 64.0D;

	public VacuumFilterSetMessage(BlockPos vent, TubeFilter filter) {
		this.vent = vent;
		this.filter = filter;
	}

	public VacuumFilterSetMessage(PacketBuffer buf) {
		this.vent = buf.func_179259_c();
		this.filter = TubeFilter.decode(buf);
	}

	public static void buffer(VacuumFilterSetMessage message, PacketBuffer buf) {
		buf.func_179255_a(message.vent);
		message.filter.encode(buf);
	}

	public static void handler(VacuumFilterSetMessage message, Supplier<NetworkEvent.Context> ctx) {
		NetworkEvent.Context context = ctx.get();
		context.enqueueWork(
				() -> {
					VacuumGrateTileEntity intake = intakeEditedBy(context.getSender(), message.vent);
					if (intake != null)
						intake.setFilter(message.filter);
				});
		context.setPacketHandled(true);
	}

	// The check shared by the vent edit messages: the sender must be present, the vent loaded and
	// within reach, and the block a vacuum grate. Returns the tile of the run's intake, or null.
	@Nullable
	static VacuumGrateTileEntity intakeEditedBy(@Nullable ServerPlayerEntity player, BlockPos vent) {
		if (player == null)
			return null;
		World world = player.field_70170_p;
		// The load check comes first, so an unloaded position is turned away before its block
		// state is read.
		if (!world.func_175667_e(vent)
				|| player.func_70092_e(vent.func_177958_n() + 0.5D, vent.func_177956_o() + 0.5D, vent.func_177952_p() + 0.5D)
						> MAX_DISTANCE_SQUARED)
			return null;
		if (!(world.func_180495_p(vent).func_177230_c() instanceof VacuumGrateBlock))
			return null;
		// The edit goes to the intake of the run the vent belongs to. A null from
		// TubeRoute.intakeFor, or a tile there that is not a grate tile, yields null.
		BlockPos intake = TubeRoute.intakeFor(world, vent);
		TileEntity tileEntity = intake == null ? null : world.func_175625_s(intake);
		return tileEntity instanceof VacuumGrateTileEntity ? (VacuumGrateTileEntity) tileEntity : null;
	}
}
