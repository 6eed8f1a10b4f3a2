/*
 * Handles a sneaking right-click with the Wrench on a panel linkage indicator block. Both sides
 * cancel the event, deny block and item use, and swing the hand. Only the server then flips the
 * state, notifies the linked panels, plays the wrench sound and shows an action bar message naming
 * the new state.
 */
package net.mcreator.portalmodmod.event;

import net.mcreator.portalmodmod.block.PanelLinkageIndicatorBlock;
import net.minecraft.block.BlockState;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Sneak-use with the Wrench on a {@link PanelLinkageIndicatorBlock} toggles its
 * {@code REVERSED} state and notifies the linked panels.
 */
@Mod.EventBusSubscriber(modid = "portalmod_mod")
public final class PanelLinkageWrenchHandler {
	private PanelLinkageWrenchHandler() {}

	@SubscribeEvent
	public static void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
		PlayerEntity player = event.getPlayer();
		// If any of these checks fails, the event is left untouched for other handlers, so a
		// Wrench click without sneaking is not handled here.
		if (player == null || !player.func_225608_bj_() || !PanelWrenchHandler.isWrench(event.getItemStack())) return;

		World world = event.getWorld();
		BlockPos pos = event.getPos();
		BlockState state = world.func_180495_p(pos);
		if (!(state.func_177230_c() instanceof PanelLinkageIndicatorBlock)) return;

		event.setCanceled(true);
		event.setCancellationResult(ActionResultType.SUCCESS);
		event.setUseBlock(net.minecraftforge.eventbus.api.Event.Result.DENY);
		event.setUseItem(net.minecraftforge.eventbus.api.Event.Result.DENY);
		player.func_226292_a_(event.getHand(), true);

		// The client only cancels and swings; the server alone changes the block.
		if (world.field_72995_K) return;

		boolean reversed = !state.func_177229_b(PanelLinkageIndicatorBlock.REVERSED);
		// Flag 3 notifies neighbours and sends the change to clients; for example, a REVERSED
		// value of false is written back as true.
		world.func_180501_a(pos, state.func_206870_a(PanelLinkageIndicatorBlock.REVERSED, reversed), 3);
		// Linked panels are told explicitly so they pick up the new state.
		PanelLinkageIndicatorBlock.notifyLinkedPanels(world, pos);
		PanelWrenchHandler.playWrenchSound(world, pos);
		player.func_146105_b(new TranslationTextComponent(reversed
			? "actionbar.portalmod_mod.panel_linkage.reversed" : "actionbar.portalmod_mod.panel_linkage.normal"), true);
	}
}
