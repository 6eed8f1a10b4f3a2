// Stand-in for the running 1.16.5 single-player game (host, not rebuilt): ticks, frames and the player's clicks.
package net.minecraftforge.fml.loading;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;
import java.util.function.Consumer;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.client.MainWindow;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.renderer.ActiveRenderInfo;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;
import net.minecraft.client.renderer.vertex.VertexBuffer;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.fluid.FluidState;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemUseContext;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityType;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.RayTraceContext;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.vector.Matrix4f;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.math.vector.Vector3f;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.client.event.DrawHighlightEvent;
import net.minecraftforge.client.event.RenderWorldLastEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.event.world.WorldEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.server.ServerLifecycleHooks;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * One open single-player world: the integrated server with its world and player, the client world with
 * its player, kept in step. A player's actions are the game's own paths: a right click fires
 * {@code RightClickBlock} on the client, uses the block and the item there, then does the same on the
 * server; an item click fires {@code RightClickItem} on both sides; a left click fires
 * {@code LeftClickBlock}/{@code LeftClickEmpty}; breaking fires {@code BreakEvent} and removes the block
 * as the player does. Opening another world unloads this one ({@code WorldEvent.Unload}).
 * {@link #saveAndQuit()} and {@link #load(Save)} are "Save and Quit to Title", then opening the
 * same world again from the list.
 */
public final class Game {
	/** The floor the world is made with: stone at y 63 over x and z from -32 to 31. */
	public static final int FLOOR_Y = 63, FLOOR_RADIUS = 32;

	private static Game current;

	public final Minecraft mc;
	public final MinecraftServer server;
	public final ServerWorld serverWorld;
	public final ClientWorld clientWorld;
	public final ServerPlayerEntity serverPlayer;
	public final ClientPlayerEntity clientPlayer;
	/** The buffers of the latest frame. */
	public IRenderTypeBuffer.Impl lastFrame;
	/** Where the mouse was last on a screen. */
	private double mouseX, mouseY;

	/** A new world, or (with a save) the saved world opened again. */
	private Game(Save save) {
		this.mc = Minecraft.func_71410_x();
		this.server = new MinecraftServer();
		ServerLifecycleHooks.setCurrentServer(server);
		this.serverWorld = server.getWorld();
		this.clientWorld = new ClientWorld();
		mc.field_71441_e = clientWorld;
		UUID id = UUID.nameUUIDFromBytes("Player".getBytes());
		this.serverPlayer = server.callOnServer(() -> {
			if (save != null)
				return save.load(serverWorld, id);
			ServerPlayerEntity player = new ServerPlayerEntity(serverWorld, id, "Player");
			player.func_70107_b(0.5, FLOOR_Y + 1, 0.5);
			serverWorld.addPlayer(player);
			BlockState stone = Blocks.field_150348_b.func_176223_P();
			for (int x = -FLOOR_RADIUS; x < FLOOR_RADIUS; x++)
				for (int z = -FLOOR_RADIUS; z < FLOOR_RADIUS; z++)
					serverWorld.func_180501_a(new BlockPos(x, FLOOR_Y, z), stone, 2 | 16);
			return player;
		});
		this.clientPlayer = new ClientPlayerEntity(clientWorld, id, "Player");
		clientPlayer.func_70107_b(serverPlayer.func_226277_ct_(), serverPlayer.func_226278_cu_(), serverPlayer.func_226281_cx_());
		clientWorld.func_217411_a(serverPlayer.func_145782_y(), clientPlayer);
		mc.field_71439_g = clientPlayer;
		if (save != null) {
			// The server tells the joining client where its player stands, how it looks and what it may do.
			turn(serverPlayer.field_70177_z, serverPlayer.field_70125_A);
			clientPlayer.setCreative(serverPlayer.func_184812_l_());
			clientPlayer.field_71075_bZ.field_75100_b = serverPlayer.field_71075_bZ.field_75100_b;
			syncPlayersToClient();
		}
		server.runOnServer(serverWorld::sendChangesToClient);
	}

	/** Opens a new world, unloading the one open before (host). */
	static synchronized Game open() {
		if (current != null)
			current.close();
		current = new Game(null);
		return current;
	}

	/**
	 * "Save and Quit to Title": the world is saved ({@link Save}), then left as {@link #close()}
	 * leaves it. Returns the save.
	 */
	public Save saveAndQuit() {
		// The pause menu's button is pressed: no other screen is open by then.
		if (mc.field_71462_r != null)
			mc.func_147108_a(null);
		Save save = server.callOnServer(() -> new Save(serverWorld, serverPlayer));
		close();
		return save;
	}

	/** Opens the saved world again (as picking it from the world list does), unloading the one open now. */
	public static synchronized Game load(Save save) {
		if (current != null)
			current.close();
		current = new Game(save);
		return current;
	}

	/**
	 * A world's save, kept in memory (host: its region and player files): every block state, each
	 * tile entity's saved NBT (write), the block ticks still waiting with the ticks each has left, the
	 * entities' saved NBT with their type's id, and the player's. Loading it opens the world from these alone.
	 */
	public static final class Save {
		private final Map<BlockPos, BlockState> blocks;
		private final List<CompoundNBT> tileEntities = new ArrayList<>();
		private final List<Consumer<ServerWorld>> blockTicks = new ArrayList<>();
		private final List<CompoundNBT> entities = new ArrayList<>();
		private final CompoundNBT player;

		private Save(ServerWorld world, ServerPlayerEntity player) {
			this.blocks = new HashMap<>(world.getHostBlocks());
			for (TileEntity te : world.getHostTileEntities())
				if (!te.func_145837_r())
					tileEntities.add(te.func_189515_b(new CompoundNBT()));
			world.func_205220_G_().forEachWaiting((pos, block, ticksLeft) ->
					blockTicks.add(loaded -> loaded.func_205220_G_().func_205360_a(pos, block, ticksLeft)));
			for (Entity entity : world.getHostEntities()) {
				ResourceLocation type = entity.func_200600_R().getRegistryName();
				if (entity instanceof PlayerEntity || !entity.func_70089_S() || type == null)
					continue;
				CompoundNBT nbt = new CompoundNBT();
				nbt.func_74778_a("id", type.toString());
				entities.add(entity.func_189511_e(nbt));
			}
			this.player = player.func_189511_e(new CompoundNBT());
		}

		/**
		 * Opens the world from the save, as its chunks load: the blocks; each tile entity made by
		 * its type, read from its NBT, then placed (onLoad); the block ticks, scheduled again; the entities, made by their type and
		 * read, joining the world; last, the player. Returns the player.
		 */
		private ServerPlayerEntity load(ServerWorld world, UUID id) {
			blocks.forEach(world::loadBlock);
			for (CompoundNBT saved : tileEntities) {
				CompoundNBT nbt = saved.func_74737_b();
				ResourceLocation typeId = ResourceLocation.func_208304_a(nbt.func_74779_i("id"));
				TileEntityType<?> type = typeId == null ? null : ForgeRegistries.TILE_ENTITIES.getValue(typeId);
				if (type == null)
					continue;
				TileEntity te = type.func_200968_a();
				BlockPos pos = new BlockPos(nbt.func_74762_e("x"), nbt.func_74762_e("y"), nbt.func_74762_e("z"));
				te.func_230337_a_(world.func_180495_p(pos), nbt);
				world.func_175690_a(pos, te);
			}
			blockTicks.forEach(tick -> tick.accept(world));
			for (CompoundNBT saved : entities) {
				Entity entity = EntityType.func_220335_a(saved.func_74737_b(), world, loaded -> loaded);
				if (entity != null)
					world.func_217376_c(entity);
			}
			ServerPlayerEntity loaded = new ServerPlayerEntity(world, id, "Player");
			loaded.func_70020_e(player.func_74737_b());
			world.addPlayer(loaded);
			return loaded;
		}
	}

	/** Leaves the world: the screen closes, both worlds unload, the server stops. */
	public void close() {
		if (mc.field_71462_r != null)
			mc.func_147108_a(null);
		MinecraftForge.EVENT_BUS.post(new WorldEvent.Unload(clientWorld));
		server.runOnServer(() -> MinecraftForge.EVENT_BUS.post(new WorldEvent.Unload(serverWorld)));
		mc.field_71452_i.clearEffects();
		server.stop();
		if (current == this)
			current = null;
	}

	// ------------------------------------------------------------------ time

	/** Runs n game ticks: server tick, then client tick, then one frame each. */
	public void tick(int n) {
		for (int i = 0; i < n; i++)
			tick();
	}

	public void tick() {
		server.tick();
		syncPlayersToClient();
		MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
		mc.func_71407_l();
		clientWorld.tick();
		MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
		server.runOnServer(() -> serverPlayer.applyClientMovement(clientPlayer.func_226277_ct_(), clientPlayer.func_226278_cu_(),
				clientPlayer.func_226281_cx_(), clientPlayer.field_70177_z, clientPlayer.field_70125_A, clientPlayer.field_70122_E));
		frame(1.0F);
	}

	/** What changed on the server reaches the client now, as it would at the end of the server tick. */
	public void sync() {
		server.runOnServer(serverWorld::sendChangesToClient);
		syncPlayersToClient();
	}

	private void syncPlayersToClient() {
		server.runOnServer(() -> {
			for (int i = 0; i < serverPlayer.field_71071_by.func_70302_i_(); i++)
				clientPlayer.field_71071_by.func_70299_a(i, serverPlayer.field_71071_by.func_70301_a(i).func_77946_l());
			clientPlayer.field_71071_by.field_70461_c = serverPlayer.field_71071_by.field_70461_c;
			if (serverPlayer.field_70133_I) {
				clientPlayer.func_213317_d(serverPlayer.func_213322_ci());
				serverPlayer.field_70133_I = false;
			}
		});
	}

	/**
	 * One frame: RenderTickEvent START, the tile entities and entities near the player (the player
	 * too in third-person view) drawn into the frame's buffers, RenderWorldLastEvent, DrawHighlightEvent
	 * for the block under the crosshair (the game's outline when no listener cancels it), the loading
	 * overlay or the open screen, RenderTickEvent END. The buffers are kept in
	 * {@link #lastFrame}; vertex buffers drawn in the frame are kept by {@link VertexBuffer#getDrawn()}.
	 */
	public IRenderTypeBuffer.Impl frame(float partialTicks) {
		MinecraftForge.EVENT_BUS.post(new TickEvent.RenderTickEvent(TickEvent.Phase.START, partialTicks));
		IRenderTypeBuffer.Impl buffers = mc.func_228019_au_().func_228487_b_();
		buffers.clear();
		VertexBuffer.clearDrawn();
		ActiveRenderInfo info = mc.field_71460_t.func_215316_n();
		info.update(clientPlayer, partialTicks);
		TileEntityRendererDispatcher.field_147556_a.field_217666_g = info;
		Vector3d camera = info.func_216785_c();
		MatrixStack stack = new MatrixStack();
		for (TileEntity te : new ArrayList<>(clientWorld.getHostTileEntities())) {
			BlockPos pos = te.func_174877_v();
			if (TileEntityRendererDispatcher.field_147556_a.func_147547_b(te) == null || Vector3d.func_237489_a_(pos).func_72438_d(camera) > 64.0)
				continue;
			// The dispatcher moves the stack from the camera to the tile entity's block.
			TileEntityRendererDispatcher.field_147556_a.renderTileEntity(te, partialTicks, stack, buffers);
		}
		for (Entity entity : new ArrayList<>(clientWorld.getHostEntities())) {
			if ((entity == clientPlayer && !mc.field_71474_y.thirdPersonView) || mc.renderManager.func_78713_a(entity) == null)
				continue;
			mc.renderManager.func_229084_a_(entity, entity.func_226277_ct_() - camera.field_72450_a, entity.func_226278_cu_() - camera.field_72448_b,
					entity.func_226281_cx_() - camera.field_72449_c, entity.field_70177_z, partialTicks, stack, buffers, 0xF000F0);
		}
		mc.field_71438_f.renderChunkLayers(stack, camera.field_72450_a, camera.field_72448_b, camera.field_72449_c);
		MinecraftForge.EVENT_BUS.post(new RenderWorldLastEvent(mc.field_71438_f, stack, partialTicks, projection(info), System.nanoTime()));
		RayTraceResult target = pick(partialTicks);
		if (target instanceof BlockRayTraceResult && target.func_216346_c() == RayTraceResult.Type.BLOCK
				&& !MinecraftForge.EVENT_BUS.post(new DrawHighlightEvent.HighlightBlock(mc.field_71438_f, info, (BlockRayTraceResult) target, partialTicks, stack, buffers)))
			drawSelectionBox(buffers, ((BlockRayTraceResult) target).func_216350_a(), camera);
		buffers.func_228461_a_();
		// The open screen is drawn over the world, at the mouse's last place; while resources load,
		// the loading overlay is drawn instead (it draws the screen under it itself).
		if (mc.getLoadingGui() != null)
			mc.getLoadingGui().func_230430_a_(new MatrixStack(), (int) mouseX, (int) mouseY, partialTicks);
		else if (mc.field_71462_r != null)
			mc.field_71462_r.func_230430_a_(new MatrixStack(), (int) mouseX, (int) mouseY, partialTicks);
		MinecraftForge.EVENT_BUS.post(new TickEvent.RenderTickEvent(TickEvent.Phase.END, partialTicks));
		lastFrame = buffers;
		return buffers;
	}

	/**
	 * The frame's projection: a 70 degree perspective for the window, out to four times the render
	 * distance. The frame's matrix stack is not turned (its vertices are camera-relative in world
	 * axes), so the camera's turn (pitch about X, then yaw + 180 about Y) is folded in here: a
	 * camera-relative point reaches the same clip space as in the game.
	 */
	private Matrix4f projection(ActiveRenderInfo info) {
		MainWindow window = mc.func_228018_at_();
		Matrix4f projection = Matrix4f.func_195876_a(70.0D, (float) window.func_198109_k() / window.func_198091_l(), 0.05F,
				mc.field_71474_y.field_151451_c * 16 * 4.0F);
		projection.mul(Vector3f.field_229179_b_.func_229187_a_(info.getPitch()));
		projection.mul(Vector3f.field_229181_d_.func_229187_a_(info.getYaw() + 180.0F));
		return projection;
	}

	/** The game's own block outline, when no listener cancelled the highlight: the outline shape's edges as lines. */
	private void drawSelectionBox(IRenderTypeBuffer buffers, BlockPos pos, Vector3d camera) {
		IVertexBuilder lines = buffers.getBuffer(RenderType.func_228659_m_());
		Matrix4f pose = new MatrixStack().func_227866_c_().func_227870_a_();
		double dx = pos.func_177958_n() - camera.field_72450_a, dy = pos.func_177956_o() - camera.field_72448_b, dz = pos.func_177952_p() - camera.field_72449_c;
		clientWorld.func_180495_p(pos).func_196954_c(clientWorld, pos).func_197754_a((x1, y1, z1, x2, y2, z2) -> {
			lines.func_227888_a_(pose, (float) (x1 + dx), (float) (y1 + dy), (float) (z1 + dz)).func_227885_a_(0.0F, 0.0F, 0.0F, 0.4F).func_181675_d();
			lines.func_227888_a_(pose, (float) (x2 + dx), (float) (y2 + dy), (float) (z2 + dz)).func_227885_a_(0.0F, 0.0F, 0.0F, 0.4F).func_181675_d();
		});
	}

	// ------------------------------------------------------------------ the player

	/** Both players stand at the position. */
	public void moveTo(double x, double y, double z) {
		clientPlayer.func_70107_b(x, y, z);
		clientPlayer.func_213317_d(Vector3d.field_186680_a);
		server.runOnServer(() -> {
			serverPlayer.func_70107_b(x, y, z);
			serverPlayer.func_213317_d(Vector3d.field_186680_a);
		});
	}

	/** Both players turn their eyes to the point. */
	public void lookAt(Vector3d point) {
		Vector3d eyes = clientPlayer.func_174824_e(1.0F);
		double dx = point.field_72450_a - eyes.field_72450_a, dy = point.field_72448_b - eyes.field_72448_b, dz = point.field_72449_c - eyes.field_72449_c;
		float yaw = (float) (Math.atan2(dz, dx) * (180.0 / Math.PI)) - 90.0F;
		float pitch = (float) -(Math.atan2(dy, Math.sqrt(dx * dx + dz * dz)) * (180.0 / Math.PI));
		turn(yaw, pitch);
	}

	public void turn(float yaw, float pitch) {
		for (PlayerEntity player : new PlayerEntity[] {clientPlayer, serverPlayer}) {
			player.field_70177_z = player.field_70126_B = yaw;
			player.field_70125_A = player.field_70127_C = pitch;
			player.field_70759_as = player.field_70758_at = yaw;
		}
	}

	/** Both players sneak, or stop. */
	public void sneak(boolean sneaking) {
		clientPlayer.func_226284_e_(sneaking);
		server.runOnServer(() -> serverPlayer.func_226284_e_(sneaking));
	}

	/**
	 * Both players glide with an elytra at the velocity (as after jumping in the air wearing one and
	 * flying on); null lands them.
	 */
	public void glide(Vector3d velocity) {
		clientPlayer.setElytraFlying(velocity != null);
		clientPlayer.func_213317_d(velocity == null ? Vector3d.field_186680_a : velocity);
		server.runOnServer(() -> {
			serverPlayer.setElytraFlying(velocity != null);
			serverPlayer.func_213317_d(velocity == null ? Vector3d.field_186680_a : velocity);
		});
	}

	/** The player presses F3+T: the client reloads its resources behind the loading overlay. */
	public CompletableFuture<Void> reloadResources() {
		return mc.func_213237_g();
	}

	public void setCreative(boolean creative) {
		clientPlayer.setCreative(creative);
		server.runOnServer(() -> serverPlayer.setCreative(creative));
	}

	/** The stack goes into the hand on the server and so on the client. */
	public void hold(Hand hand, ItemStack stack) {
		server.runOnServer(() -> serverPlayer.func_184611_a(hand, stack.func_77946_l()));
		syncPlayersToClient();
	}

	public void hold(ItemStack stack) {
		hold(Hand.MAIN_HAND, stack);
	}

	/** What the crosshair is on: the client player's block ray trace at reach. */
	public RayTraceResult pick(float partialTicks) {
		double reach = clientPlayer.func_184812_l_() ? 5.0 : 4.5;
		Vector3d eyes = clientPlayer.func_174824_e(partialTicks);
		Vector3d end = eyes.func_178787_e(clientPlayer.func_70040_Z().func_186678_a(reach));
		return clientWorld.func_217299_a(new RayTraceContext(eyes, end, RayTraceContext.BlockMode.OUTLINE, RayTraceContext.FluidMode.NONE, clientPlayer));
	}

	/**
	 * The entity under the crosshair: the nearest client entity (not the player) whose box the look
	 * ray enters within entity reach (3 blocks, 5 in creative) and before the block hit; or null.
	 */
	private Entity pickEntity(RayTraceResult blockHit) {
		Vector3d eyes = clientPlayer.func_174824_e(1.0F);
		Vector3d look = clientPlayer.func_70040_Z();
		double reach = clientPlayer.func_184812_l_() ? 5.0 : 3.0;
		if (blockHit instanceof BlockRayTraceResult && blockHit.func_216346_c() == RayTraceResult.Type.BLOCK)
			reach = Math.min(reach, ((BlockRayTraceResult) blockHit).func_216347_e().func_72438_d(eyes));
		Entity nearest = null;
		for (Entity entity : clientWorld.getHostEntities()) {
			if (entity == clientPlayer || !entity.func_70089_S())
				continue;
			double distance = entry(entity.func_174813_aQ(), eyes, look);
			if (distance >= 0.0 && distance <= reach) {
				reach = distance;
				nearest = entity;
			}
		}
		return nearest;
	}

	/** How far along the ray (unit direction) it enters the box; 0 when it starts inside; -1 when it misses. */
	private static double entry(AxisAlignedBB box, Vector3d from, Vector3d direction) {
		double[] min = {box.field_72340_a, box.field_72338_b, box.field_72339_c}, max = {box.field_72336_d, box.field_72337_e, box.field_72334_f};
		double[] start = {from.field_72450_a, from.field_72448_b, from.field_72449_c}, step = {direction.field_72450_a, direction.field_72448_b, direction.field_72449_c};
		double near = 0.0, far = Double.MAX_VALUE;
		for (int axis = 0; axis < 3; axis++) {
			if (Math.abs(step[axis]) < 1.0E-9) {
				if (start[axis] < min[axis] || start[axis] > max[axis])
					return -1.0;
				continue;
			}
			double a = (min[axis] - start[axis]) / step[axis], b = (max[axis] - start[axis]) / step[axis];
			near = Math.max(near, Math.min(a, b));
			far = Math.min(far, Math.max(a, b));
		}
		return near <= far ? near : -1.0;
	}

	/** Looks at the middle of the block's face from where the player stands, then right-clicks. */
	public ActionResultType rightClickBlock(BlockPos pos, Direction face) {
		lookAt(faceCentre(pos, face));
		return rightClick();
	}

	/** Looks at the point, then right-clicks. */
	public ActionResultType rightClickAt(Vector3d point) {
		lookAt(point);
		return rightClick();
	}

	/**
	 * The use key, as the game handles it: for each hand, a block under the crosshair is used
	 * (client, then server); when that passes, a held item is used (RightClickItem on both sides).
	 * The result is the client's.
	 */
	public ActionResultType rightClick() {
		RayTraceResult target = pick(1.0F);
		for (Hand hand : Hand.values()) {
			ItemStack stack = clientPlayer.func_184586_b(hand);
			if (target instanceof BlockRayTraceResult && target.func_216346_c() == RayTraceResult.Type.BLOCK) {
				BlockRayTraceResult hit = (BlockRayTraceResult) target;
				ActionResultType client = useOnBlock(clientPlayer, clientWorld, hand, hit);
				server.runOnServer(() -> useOnBlock(serverPlayer, serverWorld, hand, hit));
				sync();
				if (consumed(client))
					return client;
				if (client == ActionResultType.FAIL)
					return client;
			}
			if (!stack.func_190926_b()) {
				ActionResultType client = useItem(clientPlayer, hand);
				server.runOnServer(() -> useItem(serverPlayer, hand));
				sync();
				if (consumed(client))
					return client;
			}
		}
		return ActionResultType.PASS;
	}

	private static boolean consumed(ActionResultType result) {
		return result == ActionResultType.SUCCESS || result == ActionResultType.CONSUME;
	}

	/** The game's "use item on block" on one side: the event, the block, then the item. */
	private static ActionResultType useOnBlock(PlayerEntity player, World world, Hand hand, BlockRayTraceResult hit) {
		BlockPos pos = hit.func_216350_a();
		ItemStack stack = player.func_184586_b(hand);
		PlayerInteractEvent.RightClickBlock event = new PlayerInteractEvent.RightClickBlock(player, hand, pos, hit);
		if (MinecraftForge.EVENT_BUS.post(event))
			return event.getCancellationResult();
		boolean holdsSomething = !player.func_184614_ca().func_190926_b() || !player.func_184592_cb().func_190926_b();
		boolean bypass = player.func_225608_bj_() && holdsSomething;
		if (event.getUseBlock() == Event.Result.ALLOW || (event.getUseBlock() != Event.Result.DENY && !bypass)) {
			BlockState state = world.func_180495_p(pos);
			ActionResultType result = state.func_177230_c().func_225533_a_(state, world, pos, player, hand, hit);
			if (consumed(result))
				return result;
		}
		if (stack.func_190926_b() || event.getUseItem() == Event.Result.DENY)
			return ActionResultType.PASS;
		ItemUseContext context = new ItemUseContext(player, hand, hit);
		if (player.func_184812_l_()) {
			int count = stack.func_190916_E();
			ActionResultType result = stack.func_196084_a(context);
			stack.func_190920_e(count);
			return result;
		}
		return stack.func_196084_a(context);
	}

	/** The game's "use item" on one side: RightClickItem, then the item's own use (which passes here). */
	private static ActionResultType useItem(PlayerEntity player, Hand hand) {
		PlayerInteractEvent.RightClickItem event = new PlayerInteractEvent.RightClickItem(player, hand);
		if (MinecraftForge.EVENT_BUS.post(event))
			return event.getCancellationResult();
		return ActionResultType.PASS;
	}

	/**
	 * The attack key: on an entity, the server player hits it; on a block, LeftClickBlock on the
	 * client then the server (a creative player breaks the block); on nothing, LeftClickEmpty on the
	 * client. True when the client's event was not cancelled.
	 */
	public boolean leftClick() {
		RayTraceResult target = pick(1.0F);
		Entity aimed = pickEntity(target);
		if (aimed != null) {
			int id = aimed.func_145782_y();
			server.runOnServer(() -> {
				Entity hit = serverWorld.func_73045_a(id);
				if (hit != null)
					serverPlayer.attack(hit);
			});
			sync();
			return true;
		}
		if (!(target instanceof BlockRayTraceResult) || target.func_216346_c() != RayTraceResult.Type.BLOCK) {
			MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.LeftClickEmpty(clientPlayer));
			return true;
		}
		BlockRayTraceResult hit = (BlockRayTraceResult) target;
		BlockPos pos = hit.func_216350_a();
		boolean clientGoesOn = !MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.LeftClickBlock(clientPlayer, pos, hit.func_216354_b()));
		server.runOnServer(() -> {
			if (MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.LeftClickBlock(serverPlayer, pos, hit.func_216354_b())))
				return;
			if (serverPlayer.func_184812_l_())
				harvest(pos);
		});
		sync();
		return clientGoesOn;
	}

	/** The player breaks the block (as when the digging finishes): client removal, then the server's harvest. */
	public boolean breakBlock(BlockPos pos) {
		lookAt(Vector3d.func_237489_a_(pos));
		BlockState clientState = clientWorld.func_180495_p(pos);
		clientState.func_177230_c().removedByPlayer(clientState, clientWorld, pos, clientPlayer, false, clientWorld.func_204610_c(pos));
		boolean removed = server.callOnServer(() -> harvest(pos));
		sync();
		return removed;
	}

	/** The server's harvest: BreakEvent, removedByPlayer, then drops unless creative. */
	private boolean harvest(BlockPos pos) {
		BlockState state = serverWorld.func_180495_p(pos);
		if (state.func_196958_f())
			return false;
		if (MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(serverWorld, pos, state, serverPlayer)))
			return false;
		TileEntity te = serverWorld.func_175625_s(pos);
		FluidState fluid = serverWorld.func_204610_c(pos);
		boolean creative = serverPlayer.func_184812_l_();
		boolean removed = state.func_177230_c().removedByPlayer(state, serverWorld, pos, serverPlayer, !creative, fluid);
		if (!removed)
			return false;
		if (!creative)
			serverWorld.spawnDrops(state, pos, te, serverPlayer);
		return true;
	}

	/**
	 * The player types a command in chat (a single-player world with cheats: permission level 4),
	 * run by the server as the player, at the player. Returns the command's result (0 when it failed).
	 */
	public int command(String line) {
		return server.callOnServer(() -> server.func_195571_aL().func_197059_a(serverPlayer.func_195051_bN().func_197033_a(4), line));
	}

	// ------------------------------------------------------------------ screens

	/** The screen open on the client, or null. */
	public Screen screen() {
		return mc.field_71462_r;
	}

	/** A click at the screen position: press then release, as the mouse does. */
	public void click(double x, double y) {
		Screen screen = screen();
		if (screen == null)
			throw new IllegalStateException("no screen is open");
		mouseX = x;
		mouseY = y;
		screen.func_231044_a_(x, y, 0);
		screen.func_231048_c_(x, y, 0);
	}

	/** A left-button drag: press at the start, one move to the end, release there. */
	public void drag(double fromX, double fromY, double toX, double toY) {
		Screen screen = screen();
		if (screen == null)
			throw new IllegalStateException("no screen is open");
		screen.func_231044_a_(fromX, fromY, 0);
		screen.func_231045_a_(toX, toY, 0, toX - fromX, toY - fromY);
		screen.func_231048_c_(toX, toY, 0);
		mouseX = toX;
		mouseY = toY;
	}

	/** A key press on the open screen (GLFW key code, no modifiers). */
	public void key(int keyCode) {
		Screen screen = screen();
		if (screen == null)
			throw new IllegalStateException("no screen is open");
		screen.func_231046_a_(keyCode, 0, 0);
	}

	/** Types the text into the open screen, one character at a time. */
	public void type(String text) {
		Screen screen = screen();
		if (screen == null)
			throw new IllegalStateException("no screen is open");
		for (char c : text.toCharArray())
			screen.func_231042_a_(c, 0);
	}

	/** The items the creative inventory lists in the tab with that label, in its order. */
	public NonNullList<ItemStack> creativeTab(String label) {
		for (ItemGroup group : ItemGroup.getGroups())
			if (group.func_200300_c().equals(label)) {
				NonNullList<ItemStack> items = NonNullList.func_191196_a();
				group.func_78018_a(items);
				return items;
			}
		throw new IllegalArgumentException("no creative tab " + label);
	}

	// ------------------------------------------------------------------ helpers

	public static Vector3d faceCentre(BlockPos pos, Direction face) {
		return Vector3d.func_237489_a_(pos).func_72441_c(face.func_82601_c() * 0.5, face.func_96559_d() * 0.5, face.func_82599_e() * 0.5);
	}

	/** Sets a block on the server as a command would (flags 3), then syncs the client. */
	public void setBlock(BlockPos pos, BlockState state) {
		server.runOnServer(() -> serverWorld.func_180501_a(pos, state, 3));
		sync();
	}

	/** Server work, on the server thread; the client is synced afterwards. */
	public void onServer(Runnable work) {
		server.runOnServer(work);
		sync();
	}

	/** The server's entities of a class. */
	public <T extends Entity> List<T> serverEntities(Class<T> type) {
		List<T> found = new ArrayList<>();
		for (Entity e : serverWorld.getHostEntities())
			if (type.isInstance(e))
				found.add(type.cast(e));
		return found;
	}
}
