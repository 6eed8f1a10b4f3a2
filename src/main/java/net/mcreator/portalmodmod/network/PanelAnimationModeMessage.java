/*
 * Carries a client's edit of an animated panel to the server, sending each enum setting as its
 * ordinal alongside a speed percent and a beam flag. buffer writes with writeVarInt and the
 * PacketBuffer constructor reads in the same order, and handler turns the ordinals back into enums
 * with each type's byOrdinal. On the server thread, handler ignores unloaded or distant positions
 * and anything that is not an AnimatedPanelTileEntity. It then writes the settings into the tile
 * entity and the beam flag into the block state.
 */
package net.mcreator.portalmodmod.network;

import java.util.function.Supplier;

import net.mcreator.portalmodmod.block.AnimatedPanelBlock;
import net.mcreator.portalmodmod.block.AnimatedPanelTileEntity;
import net.mcreator.portalmodmod.block.PanelAnimationMode;
import net.mcreator.portalmodmod.block.PanelAnimationSpeed;
import net.mcreator.portalmodmod.block.PanelDeployDirection;
import net.mcreator.portalmodmod.block.PanelScreenTexture;
import net.mcreator.portalmodmod.block.PanelSkin;
import net.mcreator.portalmodmod.block.PanelWaveMode;
import net.minecraft.block.BlockState;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.network.PacketBuffer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.network.NetworkEvent;

public class PanelAnimationModeMessage {

	/**
	 * Because this is squared, players must be within 8 blocks of the panel's centre.
	 */
	private static final double MAX_DISTANCE_SQUARED = 64.0;

	private final BlockPos pos;
	private final int mode;
	private final int direction;
	private final int screenTexture;
	private final int skin;
	private final int waveMode;
	private final int speedPercent;
	private final boolean beam;

	public PanelAnimationModeMessage(BlockPos pos, PanelAnimationMode mode, PanelDeployDirection direction, PanelScreenTexture screenTexture, PanelSkin skin,
			PanelWaveMode waveMode, int speedPercent, boolean beam) {
		this.pos = pos;
		this.mode = mode.ordinal();
		this.direction = direction.ordinal();
		this.screenTexture = screenTexture.ordinal();
		this.skin = skin.ordinal();
		this.waveMode = waveMode.ordinal();
		// The speed is clamped with PanelAnimationSpeed.clamp before it is stored, so the sender
		// transmits the clamped value.
		this.speedPercent = PanelAnimationSpeed.clamp(speedPercent);
		this.beam = beam;
	}

	/**
	 * Fields are read in exactly the order buffer writes them, so adding a field means changing
	 * both methods.
	 */
	public PanelAnimationModeMessage(PacketBuffer buffer) {
		this.pos = buffer.func_179259_c();
		this.mode = buffer.func_150792_a();
		this.direction = buffer.func_150792_a();
		this.screenTexture = buffer.func_150792_a();
		this.skin = buffer.func_150792_a();
		this.waveMode = buffer.func_150792_a();
		this.speedPercent = buffer.func_150792_a();
		this.beam = buffer.readBoolean();
	}

	public static void buffer(PanelAnimationModeMessage message, PacketBuffer buffer) {
		buffer.func_179255_a(message.pos);
		buffer.func_150787_b(message.mode);
		buffer.func_150787_b(message.direction);
		buffer.func_150787_b(message.screenTexture);
		buffer.func_150787_b(message.skin);
		buffer.func_150787_b(message.waveMode);
		buffer.func_150787_b(message.speedPercent);
		buffer.writeBoolean(message.beam);
	}

	public static void handler(PanelAnimationModeMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		context.enqueueWork(() -> {
			ServerPlayerEntity player = context.getSender();
			if (player == null)
				return;
			World world = player.field_70170_p;
			if (!world.func_175667_e(message.pos) || player.func_70092_e(message.pos.func_177958_n() + 0.5, message.pos.func_177956_o() + 0.5, message.pos.func_177952_p() + 0.5) > MAX_DISTANCE_SQUARED)
				return;
			// Any other tile entity, or none at all, leaves the world untouched.
			TileEntity tileEntity = world.func_175625_s(message.pos);
			if (tileEntity instanceof AnimatedPanelTileEntity) {
				AnimatedPanelTileEntity panel = (AnimatedPanelTileEntity) tileEntity;
				panel.setAnimation(PanelAnimationMode.byOrdinal(message.mode), PanelDeployDirection.byOrdinal(message.direction));
				panel.setWaveMode(PanelWaveMode.byOrdinal(message.waveMode));
				panel.setSkin(PanelSkin.byOrdinal(message.skin));
				panel.setAnimationSpeedPercent(message.speedPercent);
				BlockState state = world.func_180495_p(message.pos);
				// The state is rewritten only when the block has a BEAM property whose value
				// differs, which avoids a needless block update; flag 3 notifies neighbours and
				// syncs clients.
				if (state.func_235901_b_(AnimatedPanelBlock.BEAM) && state.func_177229_b(AnimatedPanelBlock.BEAM) != message.beam)
					world.func_180501_a(message.pos, state.func_206870_a(AnimatedPanelBlock.BEAM, message.beam), 3);
				// One texture is sent for the whole panel, so every screen index from 0 to
				// getScreenCount() - 1 receives the same value.
				for (int i = 0; i < panel.getScreenCount(); i++)
					panel.setScreenTexture(i, PanelScreenTexture.byOrdinal(message.screenTexture));
			}
		});
		context.setPacketHandled(true);
	}
}
