/*
 * Toggles a per-player tube diagnostics flag when a sneaking player right-clicks a tube hub or
 * tube fill block with the tape measure. The click is claimed on both client and server, but the
 * flag is changed and the message sent only on the server.
 */
package net.mcreator.portalmodmod.event;

import net.mcreator.portalmodmod.block.TubeDiagnostics;
import net.mcreator.portalmodmod.block.TubeEnds;
import net.mcreator.portalmodmod.block.VacuumTubeFillBlock;
import net.mcreator.portalmodmod.init.PortalmodModModItems;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Sneak-right-clicking a vacuum tube with the tape measure toggles the player's tube
 * diagnostics and reports the new state on the action bar.
 */
@Mod.EventBusSubscriber(modid = "portalmod_mod")
public final class VacuumTubeDiagnosticsHandler {
	private VacuumTubeDiagnosticsHandler() {
	}

	@SubscribeEvent
	public static void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
		ItemStack stack = event.getItemStack();

		// only the tape measure toggles diagnostics
		if (stack.func_190926_b() || stack.func_77973_b() != PortalmodModModItems.TAPE_MEASURE.get())
			return;

		World world = event.getWorld();
		PlayerEntity player = event.getPlayer();
		BlockPos pos = event.getPos();

		// Without sneaking, or off a tube, the event is returned unchanged and the click is left
		// for other handling.
		if (player == null || !player.func_225608_bj_() || !isTube(world, pos))
			return;

		// Cancelling and denying both uses keeps the clicked block and the item's own use from
		// also acting; the arm swing shows the click was taken.
		event.setCanceled(true);
		event.setCancellationResult(ActionResultType.SUCCESS);
		event.setUseBlock(Event.Result.DENY);
		event.setUseItem(Event.Result.DENY);
		player.func_226292_a_(event.getHand(), true);

		if (world.field_72995_K)
			return;

		// The toggle returns the new state, which picks the on or off message key.
		boolean on = TubeDiagnostics.toggle(player);
		String key = "actionbar.portalmod_mod.vacuum_tube.diagnostics_" + (on ? "on" : "off");
		player.func_146105_b(new TranslationTextComponent(key), true);
	}

	private static boolean isTube(World world, BlockPos pos) {
		// A position counts as tube if it resolves to a tube end hub or holds a fill block.
		return TubeEnds.hubAt(world, pos) != null || world.func_180495_p(pos).func_177230_c() instanceof VacuumTubeFillBlock;
	}
}
