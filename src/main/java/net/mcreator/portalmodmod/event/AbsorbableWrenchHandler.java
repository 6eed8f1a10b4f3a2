/*
 * Turns absorbable blocks when a sneaking player right-clicks one with a wrench. turnableAt maps
 * the clicked position to the block that owns it, and Absorbables.rotate is then called on both
 * sides. Only when rotate reports a turn is the event cancelled with block and item use denied,
 * the hand swung, and the wrench sound played on the server.
 */
package net.mcreator.portalmodmod.event;

import net.mcreator.portalmodmod.block.AbsorbableLeaningPartBlock;
import net.mcreator.portalmodmod.block.AbsorbablePaneBlock;
import net.mcreator.portalmodmod.block.Absorbables;
import net.mcreator.portalmodmod.block.LeaningShape;
import net.mcreator.portalmodmod.block.VerticalAbsorbableStairsBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Turning absorbables by sneak right-clicking them with a wrench, through
 * {@link Absorbables#rotate}.
 */
@Mod.EventBusSubscriber(modid = "portalmod_mod")
public final class AbsorbableWrenchHandler {

    private AbsorbableWrenchHandler() {}

    @SubscribeEvent
    public static void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
        PlayerEntity player = event.getPlayer();

        if (player == null || !player.func_225608_bj_() || !PanelWrenchHandler.isWrench(event.getItemStack()))
            return;

        World world = event.getWorld();
        BlockPos pos = turnableAt(world, event.getPos());

        // If nothing is turnable here or rotate returns false, the event is left uncancelled and
        // normal handling proceeds.
        if (pos == null || !Absorbables.rotate(world, pos))
            return;

        event.setCanceled(true);
        event.setCancellationResult(ActionResultType.SUCCESS);
        event.setUseBlock(Event.Result.DENY);
        event.setUseItem(Event.Result.DENY);
        // Swing only when something was actually turned.
        player.func_226292_a_(event.getHand(), true);

        // The sound is played only on the server, while rotate and the swing also run on the
        // client.
        if (!world.field_72995_K)
            PanelWrenchHandler.playWrenchSound(world, pos);
    }

    /** The block to turn, given the block that was actually looked at. */
    private static BlockPos turnableAt(World world, BlockPos pos) {
        BlockState state = world.func_180495_p(pos);

        // A leaning part is redirected to its owner, so clicking any part turns the whole leaning
        // block.
        if (state.func_177230_c() instanceof AbsorbableLeaningPartBlock)
            pos = AbsorbableLeaningPartBlock.ownerOf(state, pos);

        // The state is read again because pos may now point at the owner instead of the clicked
        // part.
        Block block = world.func_180495_p(pos).func_177230_c();

        // The whole || chain is the ternary's condition: a known leaning shape, a pane or vertical
        // stairs returns the position, and anything else returns null.
        return LeaningShape.of(block) != null
                || block instanceof AbsorbablePaneBlock
                || (block instanceof VerticalAbsorbableStairsBlock)
                ? pos : null;
    }
}
