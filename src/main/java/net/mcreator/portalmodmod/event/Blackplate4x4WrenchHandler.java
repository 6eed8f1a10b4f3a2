/*
 * Converts between a 4x4 wall of plain blackplate and sixteen positional tile blocks, in both
 * directions, with the world changes made only on the server. A wrench click on a side face tries
 * the 16 possible squares around the clicked block and replaces the first complete one tile by
 * tile, each tile facing the clicked side. Breaking a tile reverses this: the tile's block gives
 * its row and column, which locate the square's top-left cell, and if the other 15 cells still
 * hold matching tiles on the same facing they turn back into blackplate. Both paths lay the square
 * out from topLeft, with rows running downward and columns along screenRight, so getTile,
 * getTileIndex and the position math must agree on that grid.
 */
package net.mcreator.portalmodmod.event;

import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.HorizontalBlock;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.state.Property;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Wrenching any block of a complete 4x4 of regular blackplate turns it into the
 * 16 matching 4x4 tiles. Breaking any tile of a complete tiled 4x4 turns the
 * rest back into regular blackplate.
 */
@Mod.EventBusSubscriber(modid = "portalmod_mod")
public final class Blackplate4x4WrenchHandler {

    /**
     * Compared with a block's registry name to tell regular blackplate from every other block, the
     * sixteen tiles included.
     */
    private static final ResourceLocation BLACKPLATE_ID = new ResourceLocation("portalmod", "blackplate");
    private static final ResourceLocation WRENCH_ID = new ResourceLocation("portalmod", "wrench");
    private static final ResourceLocation WRENCH_USE_SOUND_ID = new ResourceLocation("portalmod", "item.wrench.use");

    /**
     * Side length of the square; tile indexes run from 0 to SIZE*SIZE-1 in row order, so index =
     * row * SIZE + column.
     */
    private static final int SIZE = 4;

    private Blackplate4x4WrenchHandler() {
    }

    // Breaking a tile of a complete tiled 4x4 turns the other tiles back into
    // regular blackplate.
    @SubscribeEvent
    public static void onBreakBlock(BlockEvent.BreakEvent event) {
        World world = (World) event.getWorld();
        // Only the server rewrites the other cells; flag 3 on the writes below sends those changes
        // to clients.
        if (world.field_72995_K) {
            return;
        }
        BlockState brokenState = event.getState();
        // A negative index means the broken block is not one of the sixteen tiles, which is the
        // case for every ordinary block break.
        int tileIndex = getTileIndex(brokenState.func_177230_c());
        if (tileIndex < 0) {
            return;
        }
        Direction face = brokenState.func_177229_b(HorizontalBlock.field_185512_D);
        // Find the 4x4's top-left cell in this tile's own frame.
        int row = tileIndex / SIZE;
        int column = tileIndex % SIZE;
        // screenRight is the horizontal direction counterclockwise from the tile's facing; columns
        // advance along it and rows advance downward.
        Direction screenRight = face.func_176735_f();
        BlockPos brokenPos = event.getPos();
        // Example: tile R_2_C_3 has index 6, so row = 6 / 4 = 1 and column = 6 % 4 = 2, and
        // topLeft is one block up and two blocks against screenRight from the broken tile.
        BlockPos topLeft = brokenPos.func_177981_b(row).func_177967_a(screenRight, -column);
        // If any other cell was changed or faces another way, nothing is reverted and only the
        // broken tile goes.
        if (!isComplete4x4Tiles(world, topLeft, screenRight, face, brokenPos)) {
            return;
        }
        Block regularBlackplate = ForgeRegistries.BLOCKS.getValue(BLACKPLATE_ID);
        if (regularBlackplate == null) {
            return;
        }
        for (int tileRow = 0; tileRow < SIZE; tileRow++) {
            for (int tileColumn = 0; tileColumn < SIZE; tileColumn++) {
                // Each rebuilt state starts from the tile's default state plus the broken tile's
                // facing, not from the block actually in the world, so only those values can carry
                // over to blackplate.
                BlockPos tilePos = topLeft.func_177979_c(tileRow).func_177967_a(screenRight, tileColumn);
                // The broken tile is still in the world while we handle this
                // event - leave it alone, vanilla is removing it.
                if (tilePos.equals(brokenPos)) {
                    continue;
                }
                BlockState tileState = getTile(tileRow, tileColumn).func_176223_P()
                        .func_206870_a(HorizontalBlock.field_185512_D, face);
                // copySharedProperties moves any same-named property, such as the facing, onto
                // blackplate's default state; flag 3 notifies neighbours and sends the change to
                // clients.
                world.func_180501_a(tilePos, copySharedProperties(tileState, regularBlackplate.func_176223_P()), 3);
            }
        }
    }

    // Wrench any block of a complete 4x4 of regular blackplate to turn it into
    // the 4x4 tiles, facing the clicked side.
    @SubscribeEvent
    public static void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
        if (!isWrench(event.getItemStack())) {
            return;
        }
        Direction face = event.getFace();
        // Tiles only take horizontal facings, so clicks on a top or bottom face are ignored and
        // fall through to normal use.
        if (face.func_176740_k().func_200128_b()) {
            return;
        }
        World world = event.getWorld();
        BlockPos clickedPos = event.getPos();
        BlockState clickedState = world.func_180495_p(clickedPos);
        if (!isRegularBlackplate(clickedState)) {
            return;
        }

        // A null topLeft means no complete square holds the clicked block, and the click is left
        // to normal handling.
        BlockPos topLeft = find4x4TopLeft(world, clickedPos, face);
        if (topLeft == null) {
            return;
        }

        // Both sides cancel before the client returns, so neither side also runs the block's or
        // the item's own right-click behaviour.
        event.setCanceled(true);
        event.setCancellationResult(ActionResultType.SUCCESS);
        event.setUseBlock(Event.Result.DENY);
        event.setUseItem(Event.Result.DENY);
        // The client stops after cancelling; the server places the tiles, swings the arm and plays
        // the sound.
        if (world.field_72995_K) {
            return;
        }
        Direction screenRight = face.func_176735_f();
        for (int row = 0; row < SIZE; row++) {
            for (int column = 0; column < SIZE; column++) {
                BlockPos tilePos = topLeft.func_177979_c(row).func_177967_a(screenRight, column);
                BlockState tileState = getTile(row, column).func_176223_P()
                        .func_206870_a(HorizontalBlock.field_185512_D, face);
                // Each cell gets the default state of its positional tile with the clicked face;
                // for example, row 0, column 0 puts R_1_C_1 at topLeft itself.
                world.func_180501_a(tilePos, tileState, 3);
            }
        }

        PlayerEntity player = event.getPlayer();
        if (player != null) {
            player.func_226292_a_(event.getHand(), true);
        }
        // The sound plays at the clicked block, not at the centre of the square.
        playWrenchSound(world, clickedPos);
    }

    // A tiled 4x4 only counts as complete when every other cell holds its
    // matching tile on the same facing as the tile we broke.
    private static boolean isComplete4x4Tiles(World world, BlockPos topLeft, Direction screenRight, Direction face, BlockPos skippedPos) {
        for (int row = 0; row < SIZE; row++) {
            for (int column = 0; column < SIZE; column++) {
                BlockPos candidate = topLeft.func_177979_c(row).func_177967_a(screenRight, column);
                // The skipped cell is the broken tile, whose block already fixed topLeft and whose
                // facing is face, so it needs no check.
                if (candidate.equals(skippedPos)) {
                    continue;
                }
                BlockState state = world.func_180495_p(candidate);
                // Both the positional block and the facing must match, so a correct tile from
                // another square facing another way fails here.
                if (state.func_177230_c() != getTile(row, column) || state.func_177229_b(HorizontalBlock.field_185512_D) != face) {
                    return false;
                }
            }
        }
        return true;
    }

    // Finds the top-left cell of a complete 4x4 of regular blackplate
    // containing the clicked block, if there is one.
    private static BlockPos find4x4TopLeft(World world, BlockPos clickedPos, Direction face) {
        Direction screenRight = face.func_176735_f();
        // Places the clicked block at each of the 16 cells of a candidate square, row by row; the
        // first complete square wins, so on a wider blackplate wall the chosen square is the one
        // where the clicked block sits highest, then leftmost.
        for (int clickedRow = 0; clickedRow < SIZE; clickedRow++) {
            for (int clickedColumn = 0; clickedColumn < SIZE; clickedColumn++) {
                BlockPos topLeft = clickedPos.func_177981_b(clickedRow).func_177967_a(screenRight, -clickedColumn);
                if (isComplete4x4(world, topLeft, screenRight)) {
                    return topLeft;
                }
            }
        }
        return null;
    }

    /**
     * Checks all 16 cells, the clicked one included, and fails at the first cell that is not
     * regular blackplate.
     */
    private static boolean isComplete4x4(World world, BlockPos topLeft, Direction screenRight) {
        for (int row = 0; row < SIZE; row++) {
            for (int column = 0; column < SIZE; column++) {
                BlockPos candidate = topLeft.func_177979_c(row).func_177967_a(screenRight, column);
                if (!isRegularBlackplate(world.func_180495_p(candidate))) {
                    return false;
                }
            }
        }
        return true;
    }

    private static boolean isRegularBlackplate(BlockState state) {
        return BLACKPLATE_ID.equals(state.func_177230_c().getRegistryName());
    }

    private static boolean isWrench(ItemStack stack) {
        // An empty stack is rejected before its item's registry name is read.
        return !stack.func_190926_b() && WRENCH_ID.equals(stack.func_77973_b().getRegistryName());
    }

    private static void playWrenchSound(World world, BlockPos pos) {
        SoundEvent sound = ForgeRegistries.SOUND_EVENTS.getValue(WRENCH_USE_SOUND_ID);
        if (sound != null) {
            world.func_184133_a(null, pos, sound, SoundCategory.BLOCKS, 1.0F, 1.0F);
        }
    }

    // Copies every property shared by both states onto the target.
    private static BlockState copySharedProperties(BlockState source, BlockState target) {
        for (Map.Entry<Property<?>, Comparable<?>> entry : source.func_206871_b().entrySet()) {
            // Properties are matched by name, because source and target are different blocks with
            // their own property objects.
            Property property = target.func_177230_c().func_176194_O().func_185920_a(entry.getKey().func_177701_a());
            if (property != null && target.func_177229_b(property) != null) {
                // If the target's property does not allow the value it throws, and that property
                // keeps the target's existing value.
                try {
                    target = target.func_206870_a(property, (Comparable) entry.getValue());
                } catch (IllegalArgumentException ignored) {
                }
            }
        }
        return target;
    }

    private static int getTileIndex(Block block) {
        for (int row = 0; row < SIZE; row++) {
            for (int column = 0; column < SIZE; column++) {
                if (getTile(row, column) == block) {
                    // Linear search over the 16 tiles; any other block gets -1.
                    return row * SIZE + column;
                }
            }
        }
        return -1;
    }

    /**
     * Row and column are 0-based; the default branches map 3 and any out-of-range value to the
     * fourth row or column, so every int input selects one of the sixteen tiles.
     */
    private static Block getTile(int row, int column) {
        switch (row) {
            case 0:
                switch (column) {
                    case 0: return net.mcreator.portalmodmod.init.PortalmodModModBlocks.BLACKPLATE_R_1_C_1.get();
                    case 1: return net.mcreator.portalmodmod.init.PortalmodModModBlocks.BLACKPLATE_R_1_C_2.get();
                    case 2: return net.mcreator.portalmodmod.init.PortalmodModModBlocks.BLACKPLATE_R_1_C_3.get();
                    default: return net.mcreator.portalmodmod.init.PortalmodModModBlocks.BLACKPLATE_R_1_C_4.get();
                }
            case 1:
                switch (column) {
                    case 0: return net.mcreator.portalmodmod.init.PortalmodModModBlocks.BLACKPLATE_R_2_C_1.get();
                    case 1: return net.mcreator.portalmodmod.init.PortalmodModModBlocks.BLACKPLATE_R_2_C_2.get();
                    case 2: return net.mcreator.portalmodmod.init.PortalmodModModBlocks.BLACKPLATE_R_2_C_3.get();
                    default: return net.mcreator.portalmodmod.init.PortalmodModModBlocks.BLACKPLATE_R_2_C_4.get();
                }
            case 2:
                switch (column) {
                    case 0: return net.mcreator.portalmodmod.init.PortalmodModModBlocks.BLACKPLATE_R_3_C_1.get();
                    case 1: return net.mcreator.portalmodmod.init.PortalmodModModBlocks.BLACKPLATE_R_3_C_2.get();
                    case 2: return net.mcreator.portalmodmod.init.PortalmodModModBlocks.BLACKPLATE_R_3_C_3.get();
                    default: return net.mcreator.portalmodmod.init.PortalmodModModBlocks.BLACKPLATE_R_3_C_4.get();
                }
            default:
                switch (column) {
                    case 0: return net.mcreator.portalmodmod.init.PortalmodModModBlocks.BLACKPLATE_R_4_C_1.get();
                    case 1: return net.mcreator.portalmodmod.init.PortalmodModModBlocks.BLACKPLATE_R_4_C_2.get();
                    case 2: return net.mcreator.portalmodmod.init.PortalmodModModBlocks.BLACKPLATE_R_4_C_3.get();
                    default: return net.mcreator.portalmodmod.init.PortalmodModModBlocks.BLACKPLATE_R_4_C_4.get();
                }
        }
    }

}
