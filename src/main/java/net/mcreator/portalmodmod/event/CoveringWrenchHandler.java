/*
 * Handles sneaking right-clicks with the wrench on covering blocks, and borrows the wrench check
 * and the sound from PanelWrenchHandler. An absorbable covering is rotated; any other covering
 * loses the quadrant under the hit point. The event is consumed only when that change reports
 * success. Both sides run the change, cancel and swing, while only the server plays the sound.
 */
package net.mcreator.portalmodmod.event;

import net.mcreator.portalmodmod.block.AbsorbableCoveringBlock;
import net.mcreator.portalmodmod.block.Absorbables;
import net.mcreator.portalmodmod.block.Coverings;
import net.minecraft.block.BlockState;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.world.World;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Sneak-wrenching a covering takes off the clicked quadrant; a covering with an
 * absorbable on it is rotated instead.
 */
@Mod.EventBusSubscriber(modid = "portalmod_mod")
public final class CoveringWrenchHandler {

    private CoveringWrenchHandler() {
    }

    @SubscribeEvent
    public static void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
        PlayerEntity player = event.getPlayer();
        // Sneak-only.
        if (player == null || !player.func_225608_bj_()) {
            return;
        }
        // Sneaking alone is not enough; the held item must also be a wrench.
        if (!PanelWrenchHandler.isWrench(event.getItemStack())) {
            return;
        }
        World world = event.getWorld();
        BlockPos pos = event.getPos();
        BlockState state = world.func_180495_p(pos);
        // Any other block leaves the event untouched.
        if (!Coverings.isCovering(state.func_177230_c())) {
            return;
        }

        BlockRayTraceResult hit = event.getHitVec();
        boolean done;
        if (state.func_177230_c() instanceof AbsorbableCoveringBlock) {
            done = Absorbables.rotate(world, pos);
        } else {
            // The exact hit position picks the quadrant; with no hit result nothing is removed.
            done = hit != null && Coverings.removeQuadrant(world, pos, state, hit.func_216347_e());
        }
        // When nothing changed, the event is not cancelled and the click goes on to normal use.
        if (!done) {
            return;
        }

        event.setCanceled(true);
        event.setCancellationResult(ActionResultType.SUCCESS);
        event.setUseBlock(Event.Result.DENY);
        event.setUseItem(Event.Result.DENY);
        player.func_226292_a_(event.getHand(), true);
        // The sound is played from the server only, so it is not played twice.
        if (!world.field_72995_K) {
            PanelWrenchHandler.playWrenchSound(world, pos);
        }
    }

}
