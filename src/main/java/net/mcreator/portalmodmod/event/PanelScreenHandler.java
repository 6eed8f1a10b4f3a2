package net.mcreator.portalmodmod.event;

import net.mcreator.portalmodmod.block.AnimatedPanelBlock;
import net.mcreator.portalmodmod.block.PanelScreens;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Right-clicks on a panel screen: the screen under the ray gets the click through
 * {@link PanelScreens#apply}, and the event is consumed when it succeeds.
 */
@Mod.EventBusSubscriber(modid = "portalmod_mod")
public final class PanelScreenHandler {
	private PanelScreenHandler() {}

	@SubscribeEvent
	public static void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
		// The hit vector bounds the search at the clicked block.
		claimPlateClick(event, event.getWorld(), event.getPlayer(),
			event.getHand(), event.getHitVec().func_216347_e());
	}

	/** Clicks that hit no block; the screen is then found by the ray alone. */
	@SubscribeEvent
	public static void onRightClickItem(PlayerInteractEvent.RightClickItem event) {
		claimPlateClick(event, event.getWorld(), event.getPlayer(), event.getHand(), null);
	}

	/**
	 * No item check, so any held item or an empty hand can click a screen. Runs on both sides.
	 */
	private static void claimPlateClick(PlayerInteractEvent event, World world, PlayerEntity player, Hand hand, Vector3d stoppedAt) {
		if (player == null) return;

		PanelScreens.Target target = AnimatedPanelBlock.findScreenUnderRay(world, player, stoppedAt, null);
		if (target == null) return;

		// Only a click the screen actually handled is consumed.
		if (PanelScreens.apply(world, target, player, hand) != ActionResultType.SUCCESS) return;

		event.setCanceled(true);
		event.setCancellationResult(ActionResultType.SUCCESS);
		if (event instanceof PlayerInteractEvent.RightClickBlock) {
			((PlayerInteractEvent.RightClickBlock) event).setUseBlock(net.minecraftforge.eventbus.api.Event.Result.DENY);
			((PlayerInteractEvent.RightClickBlock) event).setUseItem(net.minecraftforge.eventbus.api.Event.Result.DENY);
		}
		// The arm swings only when the screen handled the click.
		player.func_226292_a_(hand, true);
	}
}
