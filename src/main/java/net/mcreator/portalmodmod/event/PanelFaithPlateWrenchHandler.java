package net.mcreator.portalmodmod.event;

import net.mcreator.portalmodmod.PortalmodModMod;
import net.mcreator.portalmodmod.block.PanelFaithPlateTileEntity;
import net.mcreator.portalmodmod.block.PanelPlateSurface;
import net.mcreator.portalmodmod.block.PanelScreens;
import net.mcreator.portalmodmod.client.renderer.PanelPickTarget;
import net.mcreator.portalmodmod.client.renderer.PanelPlateQuads;
import net.mcreator.portalmodmod.network.PanelFaithPlateTargetMessage;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.world.WorldEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.portalmod.common.items.WrenchItem;
import net.portalmod.core.util.ModUtil;

/**
 * Client-side target selection for {@link PanelFaithPlateTileEntity}: once a plate is
 * armed, the next right-click with the Wrench sets the plate's target to the surface
 * under the crosshair and sends it to the server. The click is consumed so that it
 * does not also reach the block or the item.
 */
@Mod.EventBusSubscriber(modid = "portalmod_mod", value = Dist.CLIENT)
public final class PanelFaithPlateWrenchHandler {
	private PanelFaithPlateWrenchHandler() {}

	/** Ray trace reach, in blocks, while aiming. */
	private static final int AIM_RANGE = 64;

	/** The armed plate, or null when not aiming. */
	private static BlockPos selected;

	/** Set once the aiming click has been used; the next client tick disarms. */
	private static boolean spent;

	/**
	 * The aim resolved for the current frame, once per render tick.
	 *
	 * <p>Null means <em>not aiming</em>: no armed plate, no wrench, or nothing under the ray.
	 */
	private static Aim aim;

	/** The line most recently reported, so it appears once per distinct answer rather than once per frame. */
	private static String reported;

	/** What the ray is pointing at. */
	public static final class Aim {
		private final Vector3d target;
		private final Direction face;
		private final PanelScreens.Target anchor;

		private Aim(Vector3d target, Direction face, PanelScreens.Target anchor) {
			this.target = target;
			this.face = face;
			this.anchor = anchor;
		}

		public Vector3d getTarget() {
			return target;
		}

		public Direction getFace() {
			return face;
		}

		public PanelScreens.Target getAnchor() {
			return anchor;
		}
	}

	/**
	 * Resolves the current aim, preferring a point on a panel plate and falling back to
	 * the block hit. Null when the ray hits nothing.
	 */
	public static Aim resolve(PlayerEntity player, net.minecraft.world.World world) {
		// Block ray up to AIM_RANGE. The panel pick below is separate, so a plate can still be
		// aimed when this ray misses.
		BlockRayTraceResult hit = ModUtil.rayTraceBlock(player, world, AIM_RANGE);
		boolean missed = hit.func_216346_c() == RayTraceResult.Type.MISS;

		BlockPos picked = PanelPickTarget.under(player, world);
		PanelPlateSurface plate = picked == null ? null : PanelPlateSurface.face(world, picked);
		Aim aimed = plate == null ? null : anchored(world, plate, player);
		// Runs on every resolve, which is every frame while aiming, and before the early returns
		// so misses are logged too. Repeats are skipped.
		report(world, hit, missed, picked, plate);
		// A point on a plate takes precedence over the plain block hit.
		if (aimed != null) return aimed;
		if (missed) return null;

		// A block that is not part of a panel plate.
		return new Aim(WrenchItem.getTargetPos(hit.func_216354_b(), hit.func_216347_e()), hit.func_216354_b(), null);
	}

	/**
	 * Logs the block hit, the picked panel and its plate as one line, and only when that line
	 * differs from the last one logged.
	 */
	private static void report(net.minecraft.world.World world, BlockRayTraceResult hit, boolean missed, BlockPos panelPos, PanelPlateSurface plate) {
		String line =
			"panel-decal: ray " + (missed ? "missed" : hit.func_216350_a() + " " + hit.func_216354_b()
				+ " " + world.func_180495_p(hit.func_216350_a()).func_177230_c().getRegistryName())
			+ "; panel " + (panelPos == null ? "none" : String.valueOf(panelPos))
			+ "; plate " + (plate == null ? "none" : plate.getCenter() + " normal " + plate.getNormal());
		if (line.equals(reported)) return;
		reported = line;
		PortalmodModMod.LOGGER.info(line);
	}

	/**
	 * Null when the player's line does not meet the plate. The anchor is null when the snapped
	 * point lies outside every square.
	 */
	private static Aim anchored(net.minecraft.world.World world, PanelPlateSurface plate, PlayerEntity player) {
		Vector3d aim = PanelPickTarget.pointOn(plate, player);
		if (aim == null) return null;

		Vector3d point = plate.snap(world, aim);
		Vector3d normal = plate.getNormal();
		// The face is the axis direction closest to the plate normal, so a tilted plate still
		// yields one of the six faces.
		Direction face = Direction.func_210769_a(normal.field_72450_a, normal.field_72448_b, normal.field_72449_c);

		// Negative when the point is not on one of the plate's squares.
		int square = plate.squareAt(point);
		PanelScreens.Target anchor = square < 0 ? null : new PanelScreens.Target(plate.getPanelPos(), square);

		// For example, point (10.5, 64.0, 3.5) on an UP face becomes (10.0, 63.5, 3.0), then
		// (10.0, 63.0, 3.0).
		return new Aim(
			// Snapped point moved back by half a block, and half a block against the face.
			point.func_178786_a(0.5, 0.5, 0.5).func_178786_a(face.func_82601_c() * 0.5, face.func_96559_d() * 0.5, face.func_82599_e() * 0.5),
			face,
			anchor);
	}

	/** Null when not aiming. See {@link #aim}. */
	public static Aim getAim() {
		return aim;
	}

	/**
	 * Replaces any armed plate and clears spent, so each arming gets exactly one target-setting
	 * click.
	 */
	public static void arm(BlockPos plate) {
		selected = plate;
		spent = false;
	}

	public static boolean isAiming() {
		return selected != null;
	}

	/** Resolve once per frame, at the start of the render tick. */
	@SubscribeEvent
	public static void onRenderTick(TickEvent.RenderTickEvent event) {
		// Resolved at START so the whole frame draws from one aim.
		if (event.phase != TickEvent.Phase.START) return;

		Minecraft minecraft = Minecraft.func_71410_x();
		PlayerEntity player = minecraft.field_71439_g;
		aim = selected == null || player == null || minecraft.field_71441_e == null
			|| player.field_70145_X || !holdingWrench(player)
			? null : resolve(player, minecraft.field_71441_e);
	}

	/** Drops the cached plate quads when a client world unloads. */
	@SubscribeEvent
	public static void onWorldUnload(WorldEvent.Unload event) {
		// Only client worlds clear the quads; server world unloads fire the same event.
		if (event.getWorld().func_201670_d()) PanelPlateQuads.clear();
	}

	/** Null when aiming is not in progress. */
	public static BlockPos getSelected() {
		return selected;
	}

	/**
	 * Either hand counts for staying armed. The click itself only checks the stack in the clicked
	 * hand.
	 */
	public static boolean holdingWrench(PlayerEntity player) {
		return PanelWrenchHandler.isWrench(player.func_184586_b(Hand.MAIN_HAND))
			|| PanelWrenchHandler.isWrench(player.func_184586_b(Hand.OFF_HAND));
	}

	// Highest priority, so the aiming click is claimed before the other Wrench handlers.
	@SubscribeEvent(priority = EventPriority.HIGHEST)
	public static void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
		claim(event);
	}

	@SubscribeEvent(priority = EventPriority.HIGHEST)
	public static void onRightClickItem(PlayerInteractEvent.RightClickItem event) {
		claim(event);
	}

	@SubscribeEvent
	public static void onClientTick(TickEvent.ClientTickEvent event) {
		// Disarm after the aiming click, or once the Wrench is no longer held.
		if (event.phase != TickEvent.Phase.END) return;
		// spent is cleared here rather than in claim, so every Wrench event before this tick's end
		// is consumed without setting a second target.
		if (selected == null) return;

		PlayerEntity player = Minecraft.func_71410_x().field_71439_g;
		if (spent || player == null || !holdingWrench(player)) {
			selected = null;
			spent = false;
			aim = null;
		}
	}

	private static void claim(PlayerInteractEvent event) {
		// Client world only. The server learns the target from the message sent below.
		if (selected == null || !event.getWorld().field_72995_K) return;

		PlayerEntity player = event.getPlayer();
		if (player == null || !PanelWrenchHandler.isWrench(event.getItemStack())) return;

		BlockPos plate = selected;

		// Every Wrench click is consumed while armed; only the first one sets the target.
		event.setCanceled(true);
		event.setCancellationResult(ActionResultType.SUCCESS);
		if (event instanceof PlayerInteractEvent.RightClickBlock) {
			((PlayerInteractEvent.RightClickBlock) event).setUseBlock(net.minecraftforge.eventbus.api.Event.Result.DENY);
			((PlayerInteractEvent.RightClickBlock) event).setUseItem(net.minecraftforge.eventbus.api.Event.Result.DENY);
		}
		if (spent) return;
		spent = true;

		// When the plate is gone, the click is still spent and consumed, and the next tick
		// disarms.
		TileEntity tileEntity = event.getWorld().func_175625_s(plate);
		if (!(tileEntity instanceof PanelFaithPlateTileEntity)) return;

		// Resolved again at click time rather than reusing the per-frame aim.
		Aim picked = resolve(player, event.getWorld());
		if (picked == null) return;

		Direction face = picked.getFace();

		// Target relative to the plate's position.
		Vector3d target = picked.getTarget().func_178786_a(plate.func_177958_n(), plate.func_177956_o(), plate.func_177952_p());

		// Applied locally right away, then sent to the server.
		PanelFaithPlateTileEntity panel = (PanelFaithPlateTileEntity) tileEntity;
		// Computed once, so the local plate and the message carry the same height.
		float height = panel.getPredictedHeight(target);
		panel.setTarget(target, face, height);

		PortalmodModMod.PACKET_HANDLER.sendToServer(new PanelFaithPlateTargetMessage(plate, target, face, height));

		PanelWrenchHandler.playWrenchSound(event.getWorld(), player, plate);
		player.func_226292_a_(event.getHand(), true);
	}
}
