// Stand-in for Minecraft 1.16.5's ClientWorld (host, not rebuilt): only what this mod calls.
package net.minecraft.client.world;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.fluid.Fluid;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.server.SUpdateTileEntityPacket;
import net.minecraft.particles.IParticleData;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.ITickList;

/**
 * The client's copy of the world ({@code Minecraft.func_71410_x().field_71441_e}). The server
 * world sends it blocks, tile-entity update packets and entities; its own tick runs the entities
 * and ticking tile entities. Re-render requests, sounds, particles and events are logged.
 */
public class ClientWorld extends net.minecraft.world.World {
	private static final ITickList<Block> NO_BLOCK_TICKS = (pos, target, delay) -> {
	};
	private static final ITickList<Fluid> NO_FLUID_TICKS = (pos, target, delay) -> {
	};

	/** Positions the renderer was asked to draw again (host log). */
	public final List<BlockPos> renderUpdates = new CopyOnWriteArrayList<>();

	public ClientWorld() {
		super(true);
	}

	/** getPendingBlockTicks: the client schedules nothing. */
	@Override
	public ITickList<Block> func_205220_G_() {
		return NO_BLOCK_TICKS;
	}

	/** getPendingFluidTicks: the client schedules nothing. */
	@Override
	public ITickList<Fluid> func_205219_F_() {
		return NO_FLUID_TICKS;
	}

	/** getShade: tops full bright, bottoms half, north/south faces 0.8, east/west 0.6. */
	@Override
	public float func_230487_a_(Direction side, boolean shade) {
		if (!shade)
			return 1.0F;
		switch (side) {
		case DOWN:
			return 0.5F;
		case UP:
			return 1.0F;
		case NORTH:
		case SOUTH:
			return 0.8F;
		default:
			return 0.6F;
		}
	}

	/**
	 * notifyBlockUpdate: the block is drawn again; the world renderer marks the chunk sections of the
	 * block and its neighbours for re-render.
	 */
	@Override
	public void func_184138_a(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
		renderUpdates.add(pos.func_185334_h());
		Minecraft minecraft = Minecraft.func_71410_x();
		if (minecraft == null || minecraft.field_71438_f == null || minecraft.field_71441_e != this)
			return;
		for (int x = (pos.func_177958_n() - 1) >> 4; x <= (pos.func_177958_n() + 1) >> 4; x++)
			for (int y = (pos.func_177956_o() - 1) >> 4; y <= (pos.func_177956_o() + 1) >> 4; y++)
				for (int z = (pos.func_177952_p() - 1) >> 4; z <= (pos.func_177952_p() + 1) >> 4; z++)
					minecraft.field_71438_f.func_215319_a(x, y, z, (flags & 8) != 0);
	}

	/** One client tick: entities and ticking tile entities (host). */
	public void tick() {
		tickEntities();
		tickTileEntities();
	}

	// ---------------------------------------------------------------- from the server

	/** A block change from the server: set without onBlockAdded/onReplaced or shape updates (host). */
	public void handleBlockChange(BlockPos pos, BlockState state) {
		func_180501_a(pos, state, 1 | 2 | 16);
	}

	/** A tile entity's update packet from the server: handed to the tile entity there (host). */
	public void handleTileEntityUpdate(NetworkManager connection, SUpdateTileEntityPacket packet) {
		BlockPos pos = packet.func_179823_a();
		if (!func_175667_e(pos))
			return;
		TileEntity te = func_175625_s(pos);
		if (te != null)
			te.onDataPacket(connection, packet);
	}

	/** addEntity: an entity with the given id joins the client world (EntityJoinWorldEvent first) (host). */
	public boolean func_217411_a(int id, Entity entity) {
		Entity old = func_73045_a(id);
		if (old != null && old != entity)
			removeEntityFromServer(id);
		entity.func_145769_d(id);
		return addEntityToWorld(entity);
	}

	/** The server removed the entity with this id (host). */
	public void removeEntityFromServer(int id) {
		Entity entity = func_73045_a(id);
		if (entity != null) {
			entity.func_70106_y();
			removeEntityFromWorld(entity);
		}
	}

	// ---------------------------------------------------------------- sounds, particles, events

	private static PlayerEntity clientPlayer() {
		Minecraft minecraft = Minecraft.func_71410_x();
		return minecraft == null ? null : minecraft.field_71439_g;
	}

	/** playSound: played (logged) when the client's own player made it; others come from the server. */
	@Override
	public void func_184148_a(PlayerEntity player, double x, double y, double z, SoundEvent sound, SoundCategory category,
			float volume, float pitch) {
		if (player != null && player == clientPlayer())
			func_184134_a(x, y, z, sound, category, volume, pitch, false);
	}

	/** playSound locally (logged). */
	@Override
	public void func_184134_a(double x, double y, double z, SoundEvent sound, SoundCategory category, float volume,
			float pitch, boolean distanceDelay) {
		sounds.add(new SoundRecord(x, y, z, sound.func_187503_a(), sound, category, volume, pitch));
	}

	/** addParticle: logged and handed to the particle manager. */
	@Override
	public void func_195594_a(IParticleData particle, double x, double y, double z, double xSpeed, double ySpeed,
			double zSpeed) {
		super.func_195594_a(particle, x, y, z, xSpeed, ySpeed, zSpeed);
		Minecraft minecraft = Minecraft.func_71410_x();
		if (minecraft != null && minecraft.field_71452_i != null)
			minecraft.field_71452_i.func_199280_a(particle, x, y, z, xSpeed, ySpeed, zSpeed);
	}

	/** playEvent: played (logged) when the client's own player made it; others come from the server. */
	@Override
	public void func_217378_a(PlayerEntity player, int type, BlockPos pos, int data) {
		if (player != null && player == clientPlayer())
			events.add(new EventRecord(type, pos.func_185334_h(), data));
	}
}
