package net.mcreator.portalmodmod.event;

import net.mcreator.portalmodmod.block.InfoSignVariant;
import net.mcreator.portalmodmod.client.gui.InfoSignScreen;
import net.minecraft.block.BlockState;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.fml.common.Mod;

/**
 * Sneak + left-click while holding an info sign opens the sign picker on the
 * client. Wrenching a placed info sign opens its menu on the client.
 */
@Mod.EventBusSubscriber(modid = "portalmod_mod")
public final class InfoSignMenuHandler {

    private InfoSignMenuHandler() {
    }

    // Sneak + left-click on a block while holding an info sign opens the picker.
    @SubscribeEvent
    public static void onLeftClickBlock(PlayerInteractEvent.LeftClickBlock event) {
        if (!openHeldSignPicker(event)) {
            return;
        }
        event.setCanceled(true);
        event.setCancellationResult(ActionResultType.SUCCESS);
        event.setUseBlock(Event.Result.DENY);
        event.setUseItem(Event.Result.DENY);
    }

    // Left-click in the air while sneaking opens the picker too.
    @SubscribeEvent
    public static void onLeftClickEmpty(PlayerInteractEvent.LeftClickEmpty event) {
        // The return value is ignored; this event gets no cancel handling.
        openHeldSignPicker(event);
    }

    // Sneak + left-click while holding an info sign opens the picker on the
    // client.
    private static boolean openHeldSignPicker(PlayerInteractEvent event) {
        PlayerEntity player = event.getPlayer();
        // Sneaking is checked before the held item is inspected.
        if (player == null || !player.func_225608_bj_()) {
            return false;
        }
        net.minecraft.item.ItemStack stack = event.getItemStack();
        InfoSignVariant variant = InfoSignVariant.of(stack);
        if (variant == null) {
            return false;
        }
        Hand hand = event.getHand();
        // The picker opens only on the client. It still returns true on the server, so the
        // left-click is canceled on both sides.
        if (event.getWorld().field_72995_K) {
            // DistExecutor keeps InfoSignScreen from being loaded on a dedicated server.
            DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> InfoSignScreen.open(hand, variant));
        }
        return true;
    }

    // Wrenching a sign plays the wrench sound on the server and opens its menu
    // on the client.
    @SubscribeEvent
    public static void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
        if (!PanelWrenchHandler.isWrench(event.getItemStack())) {
            return;
        }
        World world = event.getWorld();
        BlockPos pos = event.getPos();
        BlockState state = world.func_180495_p(pos);
        InfoSignVariant variant = InfoSignVariant.of(state.func_177230_c());
        if (variant == null) {
            return;
        }

        // Cancels on both sides before the split, so the sign's own use and the wrench's use never
        // run.
        event.setCanceled(true);
        event.setCancellationResult(ActionResultType.SUCCESS);
        event.setUseBlock(Event.Result.DENY);
        event.setUseItem(Event.Result.DENY);

        PlayerEntity player = event.getPlayer();
        if (player != null) {
            player.func_226292_a_(event.getHand(), true);
        }
        // The server only plays the sound. The menu is opened with the sign position on the
        // client.
        if (!world.field_72995_K) {
            PanelWrenchHandler.playWrenchSound(world, pos);
            return;
        }
        DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> InfoSignScreen.open(pos, variant));
    }
}
