// Stand-in for Minecraft 1.16.5's ServerWorld (host, not rebuilt): only what this mod calls.
package net.minecraft.world.server;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.fluid.Fluid;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.PacketBuffer;
import net.minecraft.network.play.server.SUpdateTileEntityPacket;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.common.registry.IEntityAdditionalSpawnData;

/**
 * The server's world. Its tick advances the game time and runs random ticks, scheduled ticks,
 * entities and tile entities; {@link #sendChangesToClient()} then brings the client world
 * ({@code Minecraft.func_71410_x().field_71441_e}) in step: changed blocks, tile-entity update
 * packets, entities and the game time.
 */
public class ServerWorld extends net.minecraft.world.World implements net.minecraft.world.IServerWorld {
	private static final int RANDOM_TICKS_PER_SECTION = 3;

	private final MinecraftServer server;
	private final ServerTickList<Block> blockTicks;
	private final ServerTickList<Fluid> fluidTicks;
	private final Map<UUID, Entity> entitiesByUuid = new ConcurrentHashMap<>();
	private final Set<BlockPos> changedBlocks = new LinkedHashSet<>();
	private final Set<Integer> mirroredEntities = new HashSet<>();
	private final NetworkManager clientConnection = new NetworkManager();

	public ServerWorld(MinecraftServer server) {
		super(false);
		this.server = server;
		this.blockTicks = new ServerTickList<>(this::func_82737_E, this::tickBlock);
		// Fluids do not flow in the stand-in: a due fluid tick does nothing.
		this.fluidTicks = new ServerTickList<>(this::func_82737_E, (pos, fluid) -> {
		});
	}

	/** getServer */
	@Override
	public MinecraftServer func_73046_m() {
		return server;
	}

	/** getPendingBlockTicks */
	@Override
	public ServerTickList<Block> func_205220_G_() {
		return blockTicks;
	}

	/** getPendingFluidTicks */
	@Override
	public ServerTickList<Fluid> func_205219_F_() {
		return fluidTicks;
	}

	/** getShade: the server draws nothing, every face is full bright. */
	@Override
	public float func_230487_a_(Direction side, boolean shade) {
		return 1.0F;
	}

	/** Tells the neighbours of {@code pos} that {@code block} there changed. */
	@Override
	public void func_230547_a_(BlockPos pos, Block block) {
		func_195593_d(pos, block);
	}

	/** notifyBlockUpdate: the block (and its tile entity's update packet) goes to the client with the next send. */
	@Override
	public void func_184138_a(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
		synchronized (changedBlocks) {
			changedBlocks.add(pos.func_185334_h());
		}
	}

	// ---------------------------------------------------------------- ticking

	/** One game tick of this world: time, random and scheduled ticks, entities, tile entities (host). */
	public void tick() {
		gameTime++;
		randomTicks();
		blockTicks.tick();
		fluidTicks.tick();
		tickEntities();
		tickTileEntities();
	}

	private void tickBlock(BlockPos pos, Block block) {
		BlockState state = func_180495_p(pos);
		if (state.func_177230_c() == block && func_175667_e(pos))
			block.func_225534_a_(state, this, pos, field_73012_v);
	}

	// A few random positions in every 16-block section that holds blocks; blocks that tick randomly
	// get randomTick.
	private void randomTicks() {
		Set<BlockPos> sections = new HashSet<>();
		for (BlockPos pos : blocks.keySet())
			sections.add(new BlockPos(pos.func_177958_n() >> 4, pos.func_177956_o() >> 4, pos.func_177952_p() >> 4));
		for (BlockPos section : sections) {
			for (int i = 0; i < RANDOM_TICKS_PER_SECTION; i++) {
				BlockPos pos = new BlockPos((section.func_177958_n() << 4) + field_73012_v.nextInt(16),
						(section.func_177956_o() << 4) + field_73012_v.nextInt(16),
						(section.func_177952_p() << 4) + field_73012_v.nextInt(16));
				BlockState state = func_180495_p(pos);
				if (state.ticksRandomly() && func_175667_e(pos))
					state.func_177230_c().func_225542_b_(state, this, pos, field_73012_v);
			}
		}
	}

	// ---------------------------------------------------------------- entities

	/** addEntity: after EntityJoinWorldEvent; false when cancelled or the entity (or its UUID) is already here. */
	public boolean func_217376_c(Entity entity) {
		if (entity == null || entitiesByUuid.containsKey(entity.func_110124_au()))
			return false;
		return addEntityToWorld(entity);
	}

	/** tryAddFreshEntityWithPassengers: adds the entity unless one with its UUID is already here. */
	public boolean func_242106_g(Entity entity) {
		return func_217376_c(entity);
	}

	/** Adds the server player to this world (host). */
	public boolean addPlayer(ServerPlayerEntity player) {
		return func_217376_c(player);
	}

	/** getEntityByUuid */
	public Entity func_217461_a(UUID uuid) {
		return uuid == null ? null : entitiesByUuid.get(uuid);
	}

	/** getPlayers */
	@Override
	public List<ServerPlayerEntity> func_217369_A() {
		List<ServerPlayerEntity> players = new ArrayList<>();
		for (Entity entity : entities)
			if (entity instanceof ServerPlayerEntity)
				players.add((ServerPlayerEntity) entity);
		return players;
	}

	@Override
	protected void onEntityAdded(Entity entity) {
		entitiesByUuid.put(entity.func_110124_au(), entity);
	}

	@Override
	protected void onEntityRemoved(Entity entity) {
		entitiesByUuid.remove(entity.func_110124_au(), entity);
	}

	/**
	 * Moves and turns an entity (the teleport of the tp command); a player is moved on its client
	 * too (host).
	 */
	public void teleport(Entity entity, double x, double y, double z, float yaw, float pitch) {
		place(entity, x, y, z, yaw, pitch);
		if (entity instanceof PlayerEntity) {
			Minecraft minecraft = Minecraft.func_71410_x();
			if (minecraft != null && minecraft.field_71439_g != null)
				place(minecraft.field_71439_g, x, y, z, yaw, pitch);
		}
	}

	private static void place(Entity entity, double x, double y, double z, float yaw, float pitch) {
		entity.func_70107_b(x, y, z);
		entity.field_70169_q = entity.field_70142_S = x;
		entity.field_70167_r = entity.field_70137_T = y;
		entity.field_70166_s = entity.field_70136_U = z;
		entity.field_70177_z = entity.field_70126_B = yaw;
		entity.field_70125_A = entity.field_70127_C = pitch;
		entity.func_70034_d(yaw);
	}

	// ---------------------------------------------------------------- sounds, events

	/** playSound: logged here and heard on the client unless {@code player} (the client's own player) made it. */
	@Override
	public void func_184148_a(PlayerEntity player, double x, double y, double z, SoundEvent sound, SoundCategory category,
			float volume, float pitch) {
		SoundRecord record = new SoundRecord(x, y, z, sound.func_187503_a(), sound, category, volume, pitch);
		sounds.add(record);
		ClientWorld client = clientWorld();
		if (client != null && player == null)
			client.sounds.add(record);
	}

	/** Logs a sound sent to every player, as the playsound command does (host). */
	public void broadcastSound(SoundRecord record) {
		sounds.add(record);
		ClientWorld client = clientWorld();
		if (client != null)
			client.sounds.add(record);
	}

	/** playEvent: logged here and seen on the client unless {@code player} (the client's own player) made it. */
	@Override
	public void func_217378_a(PlayerEntity player, int type, BlockPos pos, int data) {
		EventRecord record = new EventRecord(type, pos.func_185334_h(), data);
		events.add(record);
		ClientWorld client = clientWorld();
		if (client != null && player == null)
			client.events.add(record);
	}

	// ---------------------------------------------------------------- keeping the client in step

	private static ClientWorld clientWorld() {
		Minecraft minecraft = Minecraft.func_71410_x();
		return minecraft == null ? null : minecraft.field_71441_e;
	}

	/**
	 * Sends what changed to the client world: the game time, every block marked by
	 * notifyBlockUpdate (set there without onBlockAdded/onReplaced) with its tile entity's update
	 * packet, then the entities (client copies made through their EntityType with the same id,
	 * position, motion and rotation copied; removals mirrored). Players are not copied: the
	 * client has its own (host).
	 */
	public void sendChangesToClient() {
		List<BlockPos> changed;
		synchronized (changedBlocks) {
			changed = new ArrayList<>(changedBlocks);
			changedBlocks.clear();
		}
		ClientWorld client = clientWorld();
		if (client == null)
			return;
		client.setGameTime(gameTime);
		for (BlockPos pos : changed) {
			BlockState state = func_180495_p(pos);
			client.handleBlockChange(pos, state);
			if (!state.func_177230_c().hasTileEntity(state))
				continue;
			TileEntity te = tileEntities.get(pos);
			if (te == null || te.func_145837_r())
				continue;
			SUpdateTileEntityPacket packet = te.func_189518_D_();
			if (packet != null) {
				CompoundNBT nbt = packet.func_148857_g();
				client.handleTileEntityUpdate(clientConnection, new SUpdateTileEntityPacket(packet.func_179823_a(),
						packet.func_148853_f(), nbt == null ? null : (CompoundNBT) nbt.func_74737_b()));
			}
		}
		mirrorEntities(client);
	}

	private void mirrorEntities(ClientWorld client) {
		Set<Integer> present = new HashSet<>();
		for (Entity entity : entities) {
			if (entity instanceof PlayerEntity || entity.field_70128_L)
				continue;
			int id = entity.func_145782_y();
			present.add(id);
			Entity copy = client.func_73045_a(id);
			if (copy == null) {
				// Each entity is offered to the client once; a cancelled join stays out.
				if (!mirroredEntities.add(id))
					continue;
				copy = entity.func_200600_R().func_200721_a(client);
				if (copy == null)
					continue;
				copy.func_145769_d(id);
				// The spawn carries what the entity adds to it (Forge's additional spawn data).
				if (entity instanceof IEntityAdditionalSpawnData && copy instanceof IEntityAdditionalSpawnData) {
					PacketBuffer spawnData = new PacketBuffer();
					((IEntityAdditionalSpawnData) entity).writeSpawnData(spawnData);
					((IEntityAdditionalSpawnData) copy).readSpawnData(spawnData);
				}
				copyState(entity, copy, true);
				client.func_217411_a(id, copy);
			} else {
				copyState(entity, copy, false);
			}
		}
		for (Integer id : new ArrayList<>(mirroredEntities)) {
			if (!present.contains(id)) {
				mirroredEntities.remove(id);
				client.removeEntityFromServer(id);
			}
		}
	}

	private static void copyState(Entity from, Entity to, boolean first) {
		double x = from.func_226277_ct_(), y = from.func_226278_cu_(), z = from.func_226281_cx_();
		to.func_70107_b(x, y, z);
		to.func_213317_d(from.func_213322_ci());
		to.field_70177_z = from.field_70177_z;
		to.field_70125_A = from.field_70125_A;
		if (from instanceof LivingEntity && to instanceof LivingEntity) {
			((LivingEntity) to).field_70759_as = ((LivingEntity) from).field_70759_as;
			((LivingEntity) to).field_70761_aq = ((LivingEntity) from).field_70761_aq;
		}
		if (first) {
			to.field_70169_q = to.field_70142_S = x;
			to.field_70167_r = to.field_70137_T = y;
			to.field_70166_s = to.field_70136_U = z;
			to.field_70126_B = to.field_70177_z;
			to.field_70127_C = to.field_70125_A;
		}
		if (from instanceof ItemEntity && to instanceof ItemEntity)
			((ItemEntity) to).func_92058_a(((ItemEntity) from).func_92059_d().func_77946_l());
		to.copySyncedData(from);
	}
}
