/*
 * Fits a platform beam into an animated panel when the player right-clicks with a beam item,
 * whether or not the click hit a block. Both events lead to fitBeam, which asks
 * AnimatedPanelBlock.findPanelUnderRay for the panel, passing the hit point and clicked position
 * when there is a block hit and nulls otherwise. A block without the BEAM property, or a panel
 * whose BEAM is already true, is left alone. Both sides cancel the event and swing; only the
 * server sets BEAM, plays a sound and, outside creative, takes one item from the stack.
 */
package net.mcreator.portalmodmod.event;

import net.mcreator.portalmodmod.block.AnimatedPanelBlock;
import net.minecraft.block.BlockState;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Right-clicking an animated panel that has no beam while holding a platform
 * beam fits the beam into the panel and, outside creative, uses up one item.
 */
@Mod.EventBusSubscriber(modid = "portalmod_mod")
public final class PanelBeamHandler {

    /**
     * Either item sets the same BEAM flag, so the panel does not record which beam was fitted.
     */
    private static final ResourceLocation[] BEAM_IDS = {
            new ResourceLocation("portalmod", "platform_beam"),
            new ResourceLocation("portalmod", "rusty_platform_beam")
    };

    private PanelBeamHandler() {
    }

    @SubscribeEvent
    public static void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
        // A block click passes its hit point and position to the panel search.
        fitBeam(event, event.getHitVec().func_216347_e(), event.getPos());
    }

    // Clicks without a block hit still look for a panel under the player's ray.
    @SubscribeEvent
    public static void onRightClickItem(PlayerInteractEvent.RightClickItem event) {
        // With no block hit, the search gets nulls and must find the panel from the player alone.
        fitBeam(event, null, null);
    }

    private static void fitBeam(PlayerInteractEvent event, net.minecraft.util.math.vector.Vector3d stoppedAt, BlockPos clicked) {
        net.minecraft.item.ItemStack stack = event.getItemStack();
        if (!isPlatformBeam(stack)) {
            return;
        }
        World world = event.getWorld();
        net.minecraft.entity.player.PlayerEntity player = event.getPlayer();
        if (player == null) {
            return;
        }
        BlockPos panelPos = AnimatedPanelBlock.findPanelUnderRay(world, player, stoppedAt, clicked);
        if (panelPos == null) {
            return;
        }
        BlockState state = world.func_180495_p(panelPos);
        // hasProperty is checked first because reading BEAM from a state without that property
        // throws.
        if (!state.func_235901_b_(AnimatedPanelBlock.BEAM) || (Boolean) state.func_177229_b(AnimatedPanelBlock.BEAM)) {
            // Not an animated panel, or the beam is already fitted.
            return;
        }

        net.minecraft.util.Hand hand = event.getHand();
        event.setCanceled(true);
        event.setCancellationResult(ActionResultType.SUCCESS);
        // Only the block event has use-block and use-item results to deny.
        if (event instanceof PlayerInteractEvent.RightClickBlock) {
            ((PlayerInteractEvent.RightClickBlock) event).setUseBlock(Event.Result.DENY);
            ((PlayerInteractEvent.RightClickBlock) event).setUseItem(Event.Result.DENY);
        }
        player.func_226292_a_(hand, true);
        // The client stops after cancelling and swinging, so the BEAM change and the item use
        // happen once, on the server.
        if (world.field_72995_K) {
            return;
        }
        world.func_180501_a(panelPos, state.func_206870_a(AnimatedPanelBlock.BEAM, true), 3);
        world.func_184133_a(null, panelPos, net.minecraft.util.SoundEvents.field_187772_dn, net.minecraft.util.SoundCategory.BLOCKS, 1.0F, 1.0F);
        // Creative players keep the item; everyone else loses one from the held stack.
        if (!player.func_184812_l_()) {
            stack.func_190918_g(1);
        }
    }

    /**
     * Empty stacks are rejected first; otherwise the item's registry name must equal one of
     * BEAM_IDS.
     */
    public static boolean isPlatformBeam(net.minecraft.item.ItemStack stack) {
        if (stack.func_190926_b()) {
            return false;
        }
        ResourceLocation id = stack.func_77973_b().getRegistryName();
        for (ResourceLocation beam : BEAM_IDS) {
            if (beam.equals(id)) {
                return true;
            }
        }
        return false;
    }

}
