// Stand-in for Minecraft 1.16.5's World (host, not rebuilt): only what this mod calls.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListSet;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Predicate;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.fluid.FluidState;
import net.minecraft.item.ItemStack;
import net.minecraft.loot.LootContext;
import net.minecraft.loot.LootParameters;
import net.minecraft.particles.IParticleData;
import net.minecraft.tileentity.ITickableTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.Direction;
import net.minecraft.util.RegistryKey;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.shapes.IBooleanFunction;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.math.shapes.VoxelShapes;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;

/**
 * One world of the single-player game: blocks in a map (absent = air), tile entities, entities,
 * redstone, ray traces and collisions. {@link ServerWorld} and
 * {@link net.minecraft.client.world.ClientWorld} are the two sides; the server keeps the client
 * in step. Sounds, particles and level events are kept in logs that tests can read.
 */
public abstract class World implements net.minecraft.world.IWorld {
	/** OVERWORLD */
	public static final RegistryKey<World> field_234918_g_ = RegistryKey.func_240903_a_(
			RegistryKey.func_240904_a_(new ResourceLocation("dimension")), new ResourceLocation("overworld"));
	/** Blocks with |x| and |z| below this are loaded (host). */
	public static final int LOADED_RADIUS = 1024;
	/** Lowest and one above the highest buildable y (host). */
	public static final int MIN_Y = 0, MAX_Y = 256;
	private static final int MAX_UPDATE_DEPTH = 512;
	// The order neighbours are told of a change, and the order they are asked to update their shape.
	private static final Direction[] NOTIFY_ORDER = { Direction.WEST, Direction.EAST, Direction.DOWN, Direction.UP,
			Direction.NORTH, Direction.SOUTH };
	private static final Direction[] UPDATE_ORDER = { Direction.WEST, Direction.EAST, Direction.NORTH, Direction.SOUTH,
			Direction.DOWN, Direction.UP };

	/** isRemote: true for the client world. */
	public final boolean field_72995_K;
	/** rand */
	public final Random field_73012_v = new Random();
	/** loadedTileEntityList */
	public final List<TileEntity> field_147482_g = new CopyOnWriteArrayList<>();

	protected final Map<BlockPos, BlockState> blocks = new ConcurrentHashMap<>();
	protected final Map<BlockPos, TileEntity> tileEntities = new ConcurrentHashMap<>();
	// Light: the glowing blocks, and per column (x, z) the heights of opaque blocks.
	private final Map<BlockPos, Integer> lightSources = new ConcurrentHashMap<>();
	private final Map<Long, ConcurrentSkipListSet<Integer>> opaqueColumns = new ConcurrentHashMap<>();
	protected final List<Entity> entities = new CopyOnWriteArrayList<>();
	protected final Map<Integer, Entity> entitiesById = new ConcurrentHashMap<>();
	private final GameRules gameRules = new GameRules();
	protected volatile long gameTime;

	/** Sounds played in this world (host log). */
	public final List<SoundRecord> sounds = new CopyOnWriteArrayList<>();
	/** Particles added in this world (host log). */
	public final List<ParticleRecord> particles = new CopyOnWriteArrayList<>();
	/** Level events (e.g. 2001, block broken) played in this world (host log). */
	public final List<EventRecord> events = new CopyOnWriteArrayList<>();

	protected World(boolean isRemote) {
		this.field_72995_K = isRemote;
	}

	// ---------------------------------------------------------------- sides, time, rules

	/** isRemote */
	@Override
	public boolean func_201670_d() {
		return field_72995_K;
	}

	/** getServer: none on the client. */
	public MinecraftServer func_73046_m() {
		return null;
	}

	/** getGameTime */
	public long func_82737_E() {
		return gameTime;
	}

	/** Sets the game time (host). */
	public void setGameTime(long time) {
		this.gameTime = time;
	}

	/** getGameRules */
	public GameRules func_82736_K() {
		return gameRules;
	}

	/** getDimensionKey: every world here is the overworld. */
	public RegistryKey<World> func_234923_W_() {
		return field_234918_g_;
	}

	/** getDifficultyForLocation */
	public DifficultyInstance func_175649_E(BlockPos pos) {
		return new DifficultyInstance();
	}

	/** isBlockLoaded: inside the fixed loaded area. */
	@Override
	public boolean func_175667_e(BlockPos pos) {
		return !isOutsideBuildHeight(pos) && Math.abs(pos.func_177958_n()) < LOADED_RADIUS
				&& Math.abs(pos.func_177952_p()) < LOADED_RADIUS;
	}

	/** isBlockModifiable: inside the world border, which is everywhere a block can be. */
	public boolean func_175660_a(PlayerEntity player, BlockPos pos) {
		return Math.abs(pos.func_177958_n()) < 29999984 && Math.abs(pos.func_177952_p()) < 29999984;
	}

	/** isOutsideBuildHeight (host) */
	public static boolean isOutsideBuildHeight(BlockPos pos) {
		return pos.func_177956_o() < MIN_Y || pos.func_177956_o() >= MAX_Y;
	}

	/** getShade: how bright a face towards {@code side} is drawn. */
	@Override
	public abstract float func_230487_a_(Direction side, boolean shade);

	// ---------------------------------------------------------------- blocks

	private static BlockState air() {
		return Blocks.field_150350_a.func_176223_P();
	}

	/** getBlockState: air where nothing was set. */
	@Override
	public BlockState func_180495_p(BlockPos pos) {
		if (isOutsideBuildHeight(pos))
			return air();
		BlockState state = blocks.get(pos);
		return state == null ? air() : state;
	}

	/** getFluidState: the fluid the block holds. */
	@Override
	public FluidState func_204610_c(BlockPos pos) {
		return func_180495_p(pos).func_204520_s();
	}

	/** Every position that holds a block other than air (host). */
	public Map<BlockPos, BlockState> getHostBlocks() {
		return java.util.Collections.unmodifiableMap(blocks);
	}

	/**
	 * setBlockState. Flags: 1 tells the six neighbours (neighborChanged, server only), 2 sends the
	 * change to the client, 4 (client) skips the re-render, 16 keeps neighbours from updating their
	 * shape (updatePostPlacement), 32 removes such neighbours without drops, 64 = moved by a piston.
	 */
	@Override
	public boolean func_180501_a(BlockPos pos, BlockState state, int flags) {
		return setBlockState(pos, state, flags, MAX_UPDATE_DEPTH);
	}

	/** setBlockState with a limit on how deep neighbour shape updates go (host). */
	public boolean setBlockState(BlockPos pos, BlockState state, int flags, int recursionLeft) {
		if (isOutsideBuildHeight(pos))
			return false;
		pos = pos.func_185334_h();
		BlockState old = func_180495_p(pos);
		if (old == state)
			return false;
		boolean isMoving = (flags & 64) != 0;
		Block oldBlock = old.func_177230_c();
		Block newBlock = state.func_177230_c();
		if (state.func_196958_f())
			blocks.remove(pos);
		else
			blocks.put(pos, state);
		updateLight(pos, state);

		if (!field_72995_K)
			oldBlock.func_196243_a(old, this, pos, state, isMoving);
		// The old block's tile entity goes when the block changes or the new state has none.
		if (oldBlock.hasTileEntity(old) && (oldBlock != newBlock || !newBlock.hasTileEntity(state))) {
			TileEntity gone = tileEntities.get(pos);
			if (gone != null)
				func_175713_t(pos);
		}
		// A change made by onReplaced wins: this one is over.
		if (func_180495_p(pos).func_177230_c() != newBlock)
			return false;
		if (newBlock.hasTileEntity(state)) {
			TileEntity kept = tileEntities.get(pos);
			if (kept != null)
				kept.func_145836_u();
		}
		if (!field_72995_K)
			newBlock.func_220082_b(state, this, pos, old, isMoving);
		if (newBlock.hasTileEntity(state) && func_180495_p(pos) == state) {
			TileEntity te = tileEntities.get(pos);
			if (te == null || te.func_145837_r()) {
				te = newBlock.createTileEntity(state, this);
				if (te != null)
					func_175690_a(pos, te);
			} else {
				te.func_145836_u();
			}
		}

		if (func_180495_p(pos) == state)
			markAndNotifyBlock(pos, old, state, flags, recursionLeft);
		return true;
	}

	/**
	 * A block read from the world's save (host): set as it was saved, with no block or neighbour
	 * updates and no tile entity made, and sent to the client as a loaded chunk is.
	 */
	public void loadBlock(BlockPos pos, BlockState state) {
		pos = pos.func_185334_h();
		blocks.put(pos, state);
		updateLight(pos, state);
		func_184138_a(pos, state, state, 2);
	}

	private void markAndNotifyBlock(BlockPos pos, BlockState old, BlockState state, int flags, int recursionLeft) {
		if ((flags & 2) != 0 && (!field_72995_K || (flags & 4) == 0))
			func_184138_a(pos, old, state, flags);
		if ((flags & 1) != 0)
			func_230547_a_(pos, old.func_177230_c());
		if ((flags & 16) == 0 && recursionLeft > 0)
			updateNeighbours(pos, state, flags & ~(1 | 32), recursionLeft - 1);
	}

	/**
	 * The block at {@code pos} (in {@code state}) asks its six neighbours to update their shape
	 * (updatePostPlacement); a neighbour whose shape changes is replaced, and removed with drops
	 * when it becomes air (host: BlockState.updateNeighbours).
	 */
	public void updateNeighbours(BlockPos pos, BlockState state, int flags, int recursionLeft) {
		for (Direction direction : UPDATE_ORDER) {
			BlockPos neighbourPos = pos.func_177972_a(direction);
			BlockState neighbour = func_180495_p(neighbourPos);
			BlockState updated = neighbour.func_177230_c().func_196271_a(neighbour, direction.func_176734_d(), state, this,
					neighbourPos, pos);
			replaceBlock(neighbour, updated, neighbourPos, flags, recursionLeft);
		}
	}

	/** replaceBlock: puts {@code updated} where {@code old} was; air means the block is destroyed (host). */
	public void replaceBlock(BlockState old, BlockState updated, BlockPos pos, int flags, int recursionLeft) {
		if (updated == old)
			return;
		if (updated.func_196958_f()) {
			if (!field_72995_K)
				destroyBlock(pos, (flags & 32) == 0, null, recursionLeft);
		} else {
			setBlockState(pos, updated, flags & ~32, recursionLeft);
		}
	}

	/** removeBlock: the block becomes the fluid it held, or air. */
	public boolean func_217377_a(BlockPos pos, boolean isMoving) {
		return func_180501_a(pos, func_204610_c(pos).func_206883_i(), 3 | (isMoving ? 64 : 0));
	}

	/** destroyBlock */
	public boolean func_175655_b(BlockPos pos, boolean dropBlock) {
		return func_225521_a_(pos, dropBlock, null);
	}

	/** destroyBlock: plays the break event, drops the block's loot (server) and leaves its fluid or air. */
	public boolean func_225521_a_(BlockPos pos, boolean dropBlock, Entity entity) {
		return destroyBlock(pos, dropBlock, entity, MAX_UPDATE_DEPTH);
	}

	/** destroyBlock with a limit on neighbour update depth (host). */
	public boolean destroyBlock(BlockPos pos, boolean dropBlock, Entity entity, int recursionLeft) {
		BlockState state = func_180495_p(pos);
		if (state.func_196958_f())
			return false;
		FluidState fluid = func_204610_c(pos);
		func_217378_a(null, 2001, pos, Block.func_196246_j(state));
		if (dropBlock) {
			TileEntity te = state.func_177230_c().hasTileEntity(state) ? func_175625_s(pos) : null;
			spawnDrops(state, pos, te, entity);
		}
		return setBlockState(pos, fluid.func_206883_i(), 3, recursionLeft);
	}

	/** spawnDrops: the block's drops (Block.getDrops) as item entities; server only (host). */
	public void spawnDrops(BlockState state, BlockPos pos, TileEntity te, Entity entity) {
		if (!(this instanceof ServerWorld))
			return;
		LootContext.Builder builder = new LootContext.Builder()
				.withNullableParameter(LootParameters.field_216288_h, te);
		List<ItemStack> drops = state.func_177230_c().func_220076_a(state, builder);
		if (drops != null)
			for (ItemStack stack : drops)
				spawnAsEntity(pos, stack);
	}

	/** spawnAsEntity: an item entity near the middle of the block (host). */
	public void spawnAsEntity(BlockPos pos, ItemStack stack) {
		if (field_72995_K || stack == null || stack.func_190926_b())
			return;
		double x = pos.func_177958_n() + 0.25D + field_73012_v.nextFloat() * 0.5D;
		double y = pos.func_177956_o() + 0.25D + field_73012_v.nextFloat() * 0.5D;
		double z = pos.func_177952_p() + 0.25D + field_73012_v.nextFloat() * 0.5D;
		addEntityToWorld(new ItemEntity(this, x, y, z, stack));
	}

	/** notifyBlockUpdate: the server sends the block (and its tile entity's update) to the client. */
	public void func_184138_a(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
	}

	/** notifyNeighborsOfStateChange: neighborChanged on the six neighbours. */
	public void func_195593_d(BlockPos pos, Block block) {
		for (Direction direction : NOTIFY_ORDER)
			func_190524_a(pos.func_177972_a(direction), block, pos);
	}

	/** neighborChanged: tells the block at {@code pos} that {@code fromPos} changed (server only). */
	public void func_190524_a(BlockPos pos, Block block, BlockPos fromPos) {
		if (field_72995_K)
			return;
		BlockState state = func_180495_p(pos);
		state.func_177230_c().func_220069_a(state, this, pos, block, fromPos, false);
	}

	// ---------------------------------------------------------------- light

	private static long column(BlockPos pos) {
		return ((long) pos.func_177958_n() << 32) | (pos.func_177952_p() & 0xFFFFFFFFL);
	}

	private void updateLight(BlockPos pos, BlockState state) {
		int emitted = state.getLightValue();
		if (emitted > 0)
			lightSources.put(pos, emitted);
		else
			lightSources.remove(pos);
		long key = column(pos);
		if (!state.func_196958_f() && state.func_200015_d(this, pos))
			opaqueColumns.computeIfAbsent(key, k -> new ConcurrentSkipListSet<>()).add(pos.func_177956_o());
		else if (opaqueColumns.containsKey(key))
			opaqueColumns.get(key).remove(pos.func_177956_o());
	}

	/**
	 * getLightFor. Sky light is 15 where no opaque block stands at or above the position in its
	 * column, else 0. Block light is the strongest glowing block's light less its distance
	 * (blocks, counted along the axes), ignoring what lies between.
	 */
	@Override
	public int getLightFor(LightType type, BlockPos pos) {
		if (type == LightType.SKY) {
			if (pos.func_177956_o() >= MAX_Y)
				return 15;
			ConcurrentSkipListSet<Integer> opaque = opaqueColumns.get(column(pos));
			return opaque == null || opaque.ceiling(pos.func_177956_o()) == null ? 15 : 0;
		}
		int light = 0;
		for (Map.Entry<BlockPos, Integer> source : lightSources.entrySet()) {
			BlockPos from = source.getKey();
			int distance = Math.abs(from.func_177958_n() - pos.func_177958_n()) + Math.abs(from.func_177956_o() - pos.func_177956_o())
					+ Math.abs(from.func_177952_p() - pos.func_177952_p());
			light = Math.max(light, source.getValue() - distance);
		}
		return light;
	}

	// ---------------------------------------------------------------- redstone

	/**
	 * getRedstonePower: the power the block at {@code pos} gives towards {@code facing} (the
	 * direction from the asking block to it). Strong power passed on through solid blocks is not
	 * modelled: no block here gives any.
	 */
	public int func_175651_c(BlockPos pos, Direction facing) {
		BlockState state = func_180495_p(pos);
		return state.func_177230_c().func_180656_a(state, this, pos, facing);
	}

	/** isBlockPowered: any neighbour gives power into {@code pos}. */
	public boolean func_175640_z(BlockPos pos) {
		for (Direction direction : Direction.values())
			if (func_175651_c(pos.func_177972_a(direction), direction) > 0)
				return true;
		return false;
	}

	/** getRedstonePowerFromNeighbors: the strongest power the six neighbours give into {@code pos}. */
	public int func_175687_A(BlockPos pos) {
		int power = 0;
		for (Direction direction : Direction.values()) {
			power = Math.max(power, func_175651_c(pos.func_177972_a(direction), direction));
			if (power >= 15)
				return 15;
		}
		return power;
	}

	// ---------------------------------------------------------------- tile entities

	/** getTileEntity: made on first access when the block should have one. */
	@Override
	public TileEntity func_175625_s(BlockPos pos) {
		if (isOutsideBuildHeight(pos))
			return null;
		TileEntity te = tileEntities.get(pos);
		if (te != null && te.func_145837_r()) {
			tileEntities.remove(pos, te);
			te = null;
		}
		if (te == null) {
			BlockState state = func_180495_p(pos);
			Block block = state.func_177230_c();
			if (block.hasTileEntity(state)) {
				te = block.createTileEntity(state, this);
				if (te != null)
					func_175690_a(pos, te);
			}
		}
		return te;
	}

	/** setTileEntity: places the tile entity at {@code pos} (replacing one there) and loads it. */
	public void func_175690_a(BlockPos pos, TileEntity te) {
		if (te == null || te.func_145837_r() || isOutsideBuildHeight(pos))
			return;
		pos = pos.func_185334_h();
		te.func_226984_a_(this, pos);
		te.func_145829_t();
		TileEntity old = tileEntities.put(pos, te);
		if (old != null && old != te) {
			old.func_145843_s();
			field_147482_g.remove(old);
		}
		if (!field_147482_g.contains(te))
			field_147482_g.add(te);
		te.onLoad();
	}

	/** removeTileEntity */
	public void func_175713_t(BlockPos pos) {
		TileEntity te = tileEntities.remove(pos);
		if (te != null) {
			te.func_145843_s();
			field_147482_g.remove(te);
		}
	}

	/** Ticks every ticking tile entity whose block is loaded and of its type; drops removed ones (host). */
	public void tickTileEntities() {
		for (TileEntity te : field_147482_g) {
			if (te.func_145837_r()) {
				field_147482_g.remove(te);
				tileEntities.remove(te.func_174877_v(), te);
				continue;
			}
			if (!(te instanceof ITickableTileEntity) || te.func_145831_w() != this)
				continue;
			BlockPos pos = te.func_174877_v();
			if (!func_175667_e(pos) || tileEntities.get(pos) != te)
				continue;
			if (te.func_200662_C() != null && !te.func_200662_C().func_223045_a(func_180495_p(pos).func_177230_c()))
				continue;
			((ITickableTileEntity) te).func_73660_a();
		}
	}

	// ---------------------------------------------------------------- entities

	/** Every tile entity in this world (host). */
	public java.util.Collection<TileEntity> getHostTileEntities() {
		return java.util.Collections.unmodifiableCollection(tileEntities.values());
	}

	/** Every entity in this world, players included (host). */
	public List<Entity> getHostEntities() {
		return java.util.Collections.unmodifiableList(entities);
	}

	/** getEntityByID */
	public Entity func_73045_a(int id) {
		return entitiesById.get(id);
	}

	/** getPlayers */
	public List<? extends PlayerEntity> func_217369_A() {
		List<PlayerEntity> players = new ArrayList<>();
		for (Entity entity : entities)
			if (entity instanceof PlayerEntity)
				players.add((PlayerEntity) entity);
		return players;
	}

	/**
	 * Adds an entity after EntityJoinWorldEvent (which may cancel it); false when cancelled, when
	 * the entity is already removed or already here (host: the shared part of addEntity).
	 */
	protected boolean addEntityToWorld(Entity entity) {
		if (entity == null || entity.field_70128_L || entitiesById.containsKey(entity.func_145782_y()))
			return false;
		if (MinecraftForge.EVENT_BUS.post(new EntityJoinWorldEvent(entity, this)))
			return false;
		entities.add(entity);
		entitiesById.put(entity.func_145782_y(), entity);
		onEntityAdded(entity);
		return true;
	}

	protected void onEntityAdded(Entity entity) {
	}

	/** Takes a removed entity out of this world (host). */
	public void removeEntityFromWorld(Entity entity) {
		if (entities.remove(entity)) {
			entitiesById.remove(entity.func_145782_y(), entity);
			onEntityRemoved(entity);
		}
	}

	protected void onEntityRemoved(Entity entity) {
	}

	/** Ticks every entity; removed entities leave the world (host). */
	public void tickEntities() {
		for (Entity entity : entities) {
			if (entity.field_70128_L) {
				removeEntityFromWorld(entity);
				continue;
			}
			entity.field_70142_S = entity.func_226277_ct_();
			entity.field_70137_T = entity.func_226278_cu_();
			entity.field_70136_U = entity.func_226281_cx_();
			entity.field_70126_B = entity.field_70177_z;
			entity.field_70127_C = entity.field_70125_A;
			entity.field_70173_aa++;
			entity.func_70071_h_();
			if (entity.field_70128_L)
				removeEntityFromWorld(entity);
		}
	}

	private static boolean notSpectating(Entity entity) {
		return !(entity instanceof PlayerEntity) || !((PlayerEntity) entity).func_175149_v();
	}

	/** getEntitiesWithinAABBExcludingEntity: entities (not spectators) touching the box, but {@code except}. */
	public List<Entity> func_72839_b(Entity except, AxisAlignedBB box) {
		List<Entity> found = new ArrayList<>();
		for (Entity entity : entities)
			if (entity != except && notSpectating(entity) && entity.func_174813_aQ().func_72326_a(box))
				found.add(entity);
		return found;
	}

	/** getEntitiesWithinAABB: entities of the class (not spectators) touching the box. */
	public <T extends Entity> List<T> func_217357_a(Class<? extends T> clazz, AxisAlignedBB box) {
		return entitiesOfClass(clazz, box, World::notSpectating);
	}

	// Entities of the class touching the box and passing the filter.
	private <T extends Entity> List<T> entitiesOfClass(Class<? extends T> clazz, AxisAlignedBB box, Predicate<? super T> filter) {
		List<T> found = new ArrayList<>();
		for (Entity entity : entities) {
			if (!clazz.isInstance(entity))
				continue;
			T cast = clazz.cast(entity);
			if (entity.func_174813_aQ().func_72326_a(box) && (filter == null || filter.test(cast)))
				found.add(cast);
		}
		return found;
	}

	/** getLoadedEntitiesWithinAABB: as getEntitiesWithinAABB, over loaded entities (all of them here). */
	@Override
	public <T extends Entity> List<T> func_225316_b(Class<? extends T> clazz, AxisAlignedBB box, Predicate<? super T> filter) {
		return entitiesOfClass(clazz, box, filter);
	}

	/** getClosestPlayer: the nearest player (not a spectator) within {@code distance} (any, if negative). */
	public PlayerEntity func_217362_a(Entity entity, double distance) {
		PlayerEntity closest = null;
		double best = -1.0D;
		for (PlayerEntity player : func_217369_A()) {
			if (!notSpectating(player))
				continue;
			double d = player.func_70092_e(entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_());
			if ((distance < 0.0D || d < distance * distance) && (best < 0.0D || d < best)) {
				best = d;
				closest = player;
			}
		}
		return closest;
	}

	// ---------------------------------------------------------------- collisions

	private static ISelectionContext contextOf(Entity entity) {
		return entity == null ? ISelectionContext.func_216377_a() : ISelectionContext.func_216374_a(entity);
	}

	// The blocks' collision shapes (in world coordinates) that overlap the box, as seen by the
	// entity (may be null).
	private List<VoxelShape> collisionShapes(Entity entity, AxisAlignedBB box) {
		ISelectionContext context = contextOf(entity);
		VoxelShape boxShape = VoxelShapes.func_197881_a(box);
		// One cell more on each side, for shapes that reach beyond their block (fences, walls).
		int minX = (int) Math.floor(box.field_72340_a - 1.0E-7D) - 1;
		int minY = (int) Math.floor(box.field_72338_b - 1.0E-7D) - 1;
		int minZ = (int) Math.floor(box.field_72339_c - 1.0E-7D) - 1;
		int maxX = (int) Math.floor(box.field_72336_d + 1.0E-7D) + 1;
		int maxY = (int) Math.floor(box.field_72337_e + 1.0E-7D) + 1;
		int maxZ = (int) Math.floor(box.field_72334_f + 1.0E-7D) + 1;
		List<VoxelShape> shapes = new ArrayList<>();
		for (Map.Entry<BlockPos, BlockState> entry : blocks.entrySet()) {
			BlockPos pos = entry.getKey();
			int x = pos.func_177958_n(), y = pos.func_177956_o(), z = pos.func_177952_p();
			if (x < minX || x > maxX || y < minY || y > maxY || z < minZ || z > maxZ)
				continue;
			BlockState state = entry.getValue();
			VoxelShape shape = state.func_177230_c().func_220071_b(state, this, pos, context);
			if (shape.func_197766_b())
				continue;
			VoxelShape placed = shape.func_197751_a(x, y, z);
			if (VoxelShapes.func_197879_c(placed, boxShape, IBooleanFunction.field_223238_i_))
				shapes.add(placed);
		}
		return shapes;
	}

	/** hasNoCollisions: no block's collision shape overlaps the box. */
	public boolean func_226664_a_(AxisAlignedBB box) {
		return collisionShapes(null, box).isEmpty();
	}

	/**
	 * placedBlockCollides: true when {@code state} may be placed at {@code pos}, i.e. its collision
	 * shape holds no living entity.
	 */
	public boolean func_226663_a_(BlockState state, BlockPos pos, ISelectionContext context) {
		VoxelShape shape = state.func_177230_c().func_220071_b(state, this, pos, context);
		if (shape.func_197766_b())
			return true;
		VoxelShape placed = shape.func_197751_a(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
		for (Entity entity : entities) {
			if (entity.field_70128_L || !(entity instanceof LivingEntity))
				continue;
			if (VoxelShapes.func_197879_c(placed, VoxelShapes.func_197881_a(entity.func_174813_aQ()),
					IBooleanFunction.field_223238_i_))
				return false;
		}
		return true;
	}

	// ---------------------------------------------------------------- sounds, particles, events

	/** playSound at the middle of the block. */
	public void func_184133_a(PlayerEntity player, BlockPos pos, SoundEvent sound, SoundCategory category, float volume,
			float pitch) {
		func_184148_a(player, pos.func_177958_n() + 0.5D, pos.func_177956_o() + 0.5D, pos.func_177952_p() + 0.5D, sound,
				category, volume, pitch);
	}

	/** playSound: heard by every player but {@code player} (who plays it on its own client). */
	public abstract void func_184148_a(PlayerEntity player, double x, double y, double z, SoundEvent sound,
			SoundCategory category, float volume, float pitch);

	/** playSound locally: only the client plays it. */
	public void func_184134_a(double x, double y, double z, SoundEvent sound, SoundCategory category, float volume,
			float pitch, boolean distanceDelay) {
	}

	/** addParticle: only the client shows it; the server just logs it. */
	public void func_195594_a(IParticleData particle, double x, double y, double z, double xSpeed, double ySpeed,
			double zSpeed) {
		particles.add(new ParticleRecord(particle, x, y, z));
	}

	/** playEvent: seen by every player but {@code player}. */
	public abstract void func_217378_a(PlayerEntity player, int type, BlockPos pos, int data);

	/** A sound in a world's log (host). */
	public static final class SoundRecord {
		public final double x, y, z;
		public final ResourceLocation soundId;
		/** null when the id names no registered sound (a playsound command may name any). */
		public final SoundEvent sound;
		public final SoundCategory category;
		public final float volume, pitch;

		public SoundRecord(double x, double y, double z, ResourceLocation soundId, SoundEvent sound,
				SoundCategory category, float volume, float pitch) {
			this.x = x;
			this.y = y;
			this.z = z;
			this.soundId = soundId;
			this.sound = sound;
			this.category = category;
			this.volume = volume;
			this.pitch = pitch;
		}

		@Override
		public String toString() {
			return "Sound[" + soundId + " " + category + " at " + x + "," + y + "," + z + " vol " + volume + " pitch " + pitch + "]";
		}
	}

	/** A particle in a world's log (host). */
	public static final class ParticleRecord {
		public final IParticleData particle;
		public final double x, y, z;

		public ParticleRecord(IParticleData particle, double x, double y, double z) {
			this.particle = particle;
			this.x = x;
			this.y = y;
			this.z = z;
		}

		@Override
		public String toString() {
			return "Particle[" + particle + " at " + x + "," + y + "," + z + "]";
		}
	}

	/** A level event in a world's log (host). */
	public static final class EventRecord {
		public final int type;
		public final BlockPos pos;
		public final int data;

		public EventRecord(int type, BlockPos pos, int data) {
			this.type = type;
			this.pos = pos;
			this.data = data;
		}

		@Override
		public String toString() {
			return "Event[" + type + " at " + pos + " data " + data + "]";
		}
	}
}
