package net.mcreator.portalmodmod.event;

import net.mcreator.portalmodmod.block.Platforms;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.world.World;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Right-click with the Wrench on a platform under the ray cycles it through
 * {@link Platforms#cycle}; whether the player is sneaking is passed along.
 */
@Mod.EventBusSubscriber(modid = "portalmod_mod")
public final class PlatformWrenchHandler {
	private PlatformWrenchHandler() {}

	/**
	 * HIGH runs after the HIGHEST aiming handler and before default-priority handlers such as
	 * PanelWrenchHandler. A click cancelled earlier is not delivered here.
	 */
	@SubscribeEvent(priority = EventPriority.HIGH)
	public static void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
		claim(event, event.getHitVec());
	}

	/** Clicks that hit no block; the platform is then found by the ray alone. */
	@SubscribeEvent(priority = EventPriority.HIGH)
	public static void onRightClickItem(PlayerInteractEvent.RightClickItem event) {
		claim(event, null);
	}

	private static void claim(PlayerInteractEvent event, BlockRayTraceResult stopped) {
		PlayerEntity player = event.getPlayer();
		if (player == null || !PanelWrenchHandler.isWrench(event.getItemStack())) return;

		World world = event.getWorld();
		// stopped is null for clicks that hit no block, so the platform is found by the ray alone.
		Platforms.Target target = Platforms.findUnderRay(world, player, stopped);
		if (target == null) return;

		// Cycles on both sides, before the click is consumed. The sneaking flag is passed as is.
		Platforms.cycle(world, target, player.func_225608_bj_());

		// Consumed only when a platform was found. Otherwise the click passes to later handlers.
		event.setCanceled(true);
		event.setCancellationResult(ActionResultType.SUCCESS);
		if (event instanceof PlayerInteractEvent.RightClickBlock) {
			((PlayerInteractEvent.RightClickBlock) event).setUseBlock(net.minecraftforge.eventbus.api.Event.Result.DENY);
			((PlayerInteractEvent.RightClickBlock) event).setUseItem(net.minecraftforge.eventbus.api.Event.Result.DENY);
		}
		player.func_226292_a_(event.getHand(), true);
	}
}
