package net.mcreator.portalmodmod.event;

import net.mcreator.portalmodmod.block.AnimatedPanelBlock;
import net.mcreator.portalmodmod.item.PanelLinkageIndicatorItem;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.portalmod.core.init.SoundInit;

/**
 * Marking panels with a linkage indicator: using the indicator item without sneaking
 * toggles the panel under the ray in the item's list of marked panels.
 */
@Mod.EventBusSubscriber(modid = "portalmod_mod")
public final class PanelLinkageMarkHandler {
	private PanelLinkageMarkHandler() {}

	@SubscribeEvent
	public static void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
		claimMarkingClick(event, event.getHitVec().func_216347_e(), event.getPos());
	}

	/** Clicks that hit no block; the panel is then found by the ray alone. */
	@SubscribeEvent
	public static void onRightClickItem(PlayerInteractEvent.RightClickItem event) {
		claimMarkingClick(event, null, null);
	}

	/**
	 * Runs on both sides. stoppedAt and clicked are null for clicks that hit no block. The mark is
	 * toggled and the click consumed on each side.
	 */
	private static void claimMarkingClick(PlayerInteractEvent event, Vector3d stoppedAt, BlockPos clicked) {
		ItemStack stack = event.getItemStack();
		if (!(stack.func_77973_b() instanceof PanelLinkageIndicatorItem)) return;

		PlayerEntity player = event.getPlayer();
		// Sneaking use is left to the block and item as usual.
		if (player == null || player.func_225608_bj_()) return;

		World world = event.getWorld();
		BlockPos panelPos = AnimatedPanelBlock.findPanelUnderRay(world, player, stoppedAt, clicked);
		if (panelPos == null) return;

		// The returned state decides the sound and the message. The count is read after the
		// toggle.
		boolean marked = PanelLinkageIndicatorItem.toggleMark(stack, panelPos);

		event.setCanceled(true);
		event.setCancellationResult(ActionResultType.SUCCESS);
		if (event instanceof PlayerInteractEvent.RightClickBlock) {
			((PlayerInteractEvent.RightClickBlock) event).setUseBlock(net.minecraftforge.eventbus.api.Event.Result.DENY);
			((PlayerInteractEvent.RightClickBlock) event).setUseItem(net.minecraftforge.eventbus.api.Event.Result.DENY);
		}
		player.func_226292_a_(event.getHand(), true);

		// Sound and action bar message come from the server only.
		if (world.field_72995_K) return;

		// A null player makes the sound reach all nearby players, the clicker included. Pitch is
		// 1.4 when marked and 1.0 when unmarked.
		world.func_184133_a(null, panelPos,
			(marked ? SoundInit.ANTLINE_INDICATOR_ACTIVATE : SoundInit.ANTLINE_INDICATOR_DEACTIVATE).get(),
			SoundCategory.BLOCKS, 0.6F, marked ? 1.4F : 1.0F);
		// The message includes how many panels are now marked.
		player.func_146105_b(new TranslationTextComponent(
			marked ? "actionbar.portalmod_mod.panel_linkage.marked"
			       : "actionbar.portalmod_mod.panel_linkage.unmarked",
			PanelLinkageIndicatorItem.countMarked(stack)), true);
	}
}
