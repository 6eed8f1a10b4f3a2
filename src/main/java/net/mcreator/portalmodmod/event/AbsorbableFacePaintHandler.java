/*
 * Paints a face of an absorbable cube with what a held item shows, when a sneaking player
 * right-clicks it. Only the server calls AbsorbableCubeBlock.paintFace, but both sides cancel the
 * event, deny block and item use, and swing the hand.
 */
package net.mcreator.portalmodmod.event;

import net.mcreator.portalmodmod.block.AbsorbableCubeBlock;
import net.mcreator.portalmodmod.block.Absorbables;
import net.minecraft.block.BlockState;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Sneak right-clicking a face of an absorbable cube with a showable item
 * paints that face with the item.
 */
@Mod.EventBusSubscriber(modid = "portalmod_mod")
public final class AbsorbableFacePaintHandler {

    private AbsorbableFacePaintHandler() {}

    @SubscribeEvent
    public static void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
        PlayerEntity player = event.getPlayer();
        Direction face = event.getFace();

        // An early return leaves the event untouched, so ordinary right-click handling goes ahead.
        if (player == null || face == null || !player.func_225608_bj_()
                || !Absorbables.isShowable(event.getItemStack()))
            return;

        World world = event.getWorld();
        BlockPos pos = event.getPos();
        BlockState state = world.func_180495_p(pos);

        if (!(state.func_177230_c() instanceof AbsorbableCubeBlock))
            return;

        // field_72995_K is true on the client, so painting happens only once, on the server. The
        // cancellation below still runs on the client, so it does not carry out the normal use
        // either.
        if (!world.field_72995_K)
            AbsorbableCubeBlock.paintFace(world, pos, state, face, Absorbables.shown(event.getItemStack()));

        event.setCanceled(true);
        event.setCancellationResult(ActionResultType.SUCCESS);
        event.setUseBlock(Event.Result.DENY);
        event.setUseItem(Event.Result.DENY);
        // Swing the hand so the click gives visible feedback.
        player.func_226292_a_(event.getHand(), true);
    }
}
