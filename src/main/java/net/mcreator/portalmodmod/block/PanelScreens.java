/*
 * Handles a player using an item on a panel. apply sets one screen's block, applyCavity sets,
 * hides or clears the housing, and cycleFace and rotate adjust a screen that already shows a
 * block. Each first checks the held item, the block at the panel position and its
 * AnimatedPanelTileEntity, and returns PASS or false when one does not fit. Changes are made only
 * when the world is not the client side. When a change leaves a surface unable to hold a portal,
 * PanelPortalCloser closes the portals on that surface.
 */
package net.mcreator.portalmodmod.block;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.BlockRenderType;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.SoundType;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.BlockItem;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.item.PotionItem;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.potion.PotionUtils;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.shapes.IBooleanFunction;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.math.shapes.VoxelShapes;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.EmptyBlockReader;
import net.minecraft.world.World;

/**
 * Applies held items to a panel's screens and housing.
 */
public final class PanelScreens {
    private PanelScreens() {
    }

    /** A screen of a panel: the panel's position and the screen's index. */
    public static final class Target {
        /**
         * The index picks one screen of the panel and is passed unchanged to the tile entity and
         * to the portal closer.
         */
        private final BlockPos panelPos;
        private final int index;

        public Target(BlockPos panelPos, int index) {
            this.panelPos = panelPos;
            this.index = index;
        }

        public BlockPos getPanelPos() {
            return panelPos;
        }

        public int getIndex() {
            return index;
        }
    }

    /**
     * Paint the screen from whatever is held, or empty it back to default.
     *
     * Sneaking players pass.
     */
    public static ActionResultType apply(World world, Target target, PlayerEntity player, Hand hand) {
        if (target == null || player.func_225608_bj_()) {
            return ActionResultType.PASS;
        }

        ItemStack held = player.func_184586_b(hand);
        // The clearing item empties the screen.
        boolean clearing = held.func_77973_b() == Items.field_151121_aF;

        // Stays null when clearing, so null is what setScreenBlock receives for a clear.
        Block screen = null;
        if (!clearing) {
            if (!(held.func_77973_b() instanceof BlockItem)) {
                return ActionResultType.PASS;
            }
            screen = ((BlockItem) held.func_77973_b()).func_179223_d();
            // Only full cubes can be displayed.
            if (!isFullBlock(screen)) {
                return ActionResultType.PASS;
            }
        }

        BlockPos panelPos = target.getPanelPos();
        BlockState state = world.func_180495_p(panelPos);
        // The item checks come first, so an unusable item passes without reading the world. This
        // state check also guarantees the casts to AnimatedPanelBlock below.
        if (!isPlatePaintable(state)) {
            return ActionResultType.PASS;
        }

        AnimatedPanelTileEntity panel = panelAt(world, panelPos);
        if (panel == null) {
            return ActionResultType.PASS;
        }

        // On the client nothing is changed, yet SUCCESS is still returned below, as on the server.
        if (!world.field_72995_K) {
            panel.setScreenBlock(target.getIndex(), screen);

            // If this screen can no longer hold a portal, close the portals on it.
            if (!((AnimatedPanelBlock) state.func_177230_c()).isPlatePortalable(world, panelPos, Direction.UP, target.getIndex())) {
                // Only portals held by this screen's cells are closed, because the screen index is
                // passed on; the portalability test above asks about the UP face.
                PanelPortalCloser.closePortalsOn(world, panelPos, state, target.getIndex());
            }

            // A cleared screen passes null here, which falls back to the sound of
            // Blocks.field_150348_b.
            playApplySound(world, panelPos, screen);
        }

        return ActionResultType.SUCCESS;
    }

    /**
     * Paint the panel's housing, hide it, or empty it back to default.
     */
    public static ActionResultType applyCavity(World world, BlockPos panelPos, PanelHousingSurface surface,
                                               PlayerEntity player, Hand hand) {
        if (panelPos == null || player.func_225608_bj_()) {
            return ActionResultType.PASS;
        }

        ItemStack held = player.func_184586_b(hand);
        boolean clearing = held.func_77973_b() == Items.field_151121_aF;
        boolean hiding = isVanishing(held);

        Block housing = null;
        if (!clearing && !hiding) {
            if (!(held.func_77973_b() instanceof BlockItem)) {
                return ActionResultType.PASS;
            }
            housing = ((BlockItem) held.func_77973_b()).func_179223_d();
            // Only full cubes, as for the screens.
            if (!isFullBlock(housing)) {
                return ActionResultType.PASS;
            }
        }

        BlockState state = world.func_180495_p(panelPos);
        if (!isPaintable(state)) {
            return ActionResultType.PASS;
        }

        AnimatedPanelTileEntity panel = panelAt(world, panelPos);
        if (panel == null) {
            return ActionResultType.PASS;
        }

        if (!world.field_72995_K) {
            // Worked cases: clearing a hidden cavity only unhides it, so a second clear is needed
            // to reset the housing block. Hiding sets the flag and leaves the block. Painting
            // unhides and sets the block. The result of setCavityHidden always counts as an
            // outside change.
            boolean outsideChanged;
            // Clearing a hidden cavity first only unhides it.
            if (clearing && panel.isCavityHidden()) {
                outsideChanged = panel.setCavityHidden(false);
            } else {
                outsideChanged = panel.setCavityHidden(hiding);
                // When hiding, the && stops before setHousingBlock, so a hidden housing keeps its
                // block.
                if (!hiding && panel.setHousingBlock(surface, housing)) {
                    // Only the outside surface matters for portals.
                    outsideChanged |= surface == PanelHousingSurface.OUTSIDE;
                }
            }

            // If the housing can no longer hold a portal, close the portals on it.
            if (outsideChanged && !((AnimatedPanelBlock) state.func_177230_c()).isHousingPortalable(world, panelPos, Direction.UP)) {
                // Runs only after an outside change, with the portalability test made against the
                // UP face.
                PanelPortalCloser.closePortalsOnHousing(world, panelPos, state);
            }

            playApplySound(world, panelPos, housing);
        }

        return ActionResultType.SUCCESS;
    }

    /** Whether the held item hides the cavity: the vanishing item or an invisibility potion. */
    private static boolean isVanishing(ItemStack held) {
        if (held.func_77973_b() == Items.field_221803_eL) {
            return true;
        }
        if (!(held.func_77973_b() instanceof PotionItem)) {
            return false;
        }
        // A potion counts if any one of its effects is Effects.field_76441_p, whatever other
        // effects it carries.
        for (EffectInstance effect : PotionUtils.func_185189_a(held)) {
            if (effect.func_188419_a() == Effects.field_76441_p) {
                return true;
            }
        }
        return false;
    }

    /** Advance one screen's face and tell the player which face it shows now. */
    public static boolean cycleFace(World world, Target target, PlayerEntity player) {
        AnimatedPanelTileEntity panel = paintedPanel(world, target);
        if (panel == null) {
            return false;
        }
        if (!world.field_72995_K) {
            PanelScreenFace face = panel.cycleScreenFace(target.getIndex());
            // Sent to the acting player with the second argument true, naming the face now shown.
            player.func_146105_b(new TranslationTextComponent(face.getMessageKey()), true);
        }
        return true;
    }

    /** Rotate one screen's displayed block a quarter turn. */
    public static boolean rotate(World world, Target target) {
        AnimatedPanelTileEntity panel = paintedPanel(world, target);
        if (panel == null) {
            return false;
        }
        if (!world.field_72995_K) {
            panel.rotateScreen(target.getIndex());
        }
        return true;
    }

    @Nullable
    private static AnimatedPanelTileEntity paintedPanel(World world, @Nullable Target target) {
        if (target == null) {
            return null;
        }
        BlockState state = world.func_180495_p(target.getPanelPos());
        if (!isPlatePaintable(state)) {
            return null;
        }
        // A screen with no block is rejected, so face and rotation change only for a displayed
        // block.
        AnimatedPanelTileEntity panel = panelAt(world, target.getPanelPos());
        // Only a screen showing a block can be turned.
        return panel != null && panel.getScreen(target.getIndex()).getBlock() != null ? panel : null;
    }

    /**
     * Uses the block's isPaintable, which applyCavity relies on; the screen handlers use
     * isPlatePaintable instead.
     */
    private static boolean isPaintable(BlockState state) {
        return state.func_177230_c() instanceof AnimatedPanelBlock
                && ((AnimatedPanelBlock) state.func_177230_c()).isPaintable();
    }

    private static boolean isPlatePaintable(BlockState state) {
        return state.func_177230_c() instanceof AnimatedPanelBlock
                && ((AnimatedPanelBlock) state.func_177230_c()).isPlatePaintable();
    }

    @Nullable
    private static AnimatedPanelTileEntity panelAt(World world, BlockPos panelPos) {
        // Null when there is no tile entity or it is another type; every caller then passes.
        TileEntity tileEntity = world.func_175625_s(panelPos);
        return tileEntity instanceof AnimatedPanelTileEntity ? (AnimatedPanelTileEntity) tileEntity : null;
    }

    private static void playApplySound(World world, BlockPos panelPos, @Nullable Block screen) {
        // Volume and pitch come from the SoundType: a volume of 1.0 stays (1.0 + 1) / 2 = 1.0, 0.5
        // becomes 0.75, and pitch is scaled by 0.8.
        SoundType sound = (screen == null ? Blocks.field_150348_b : screen).func_176223_P().func_215695_r();
        world.func_184133_a(null, panelPos, sound.func_185841_e(), SoundCategory.BLOCKS,
                (sound.func_185843_a() + 1.0F) / 2.0F, sound.func_185847_b() * 0.8F);
    }

    /** True for an ordinary full-cube block */
    public static boolean isFullBlock(Block block) {
        // Only the default state is examined, and its shape is read at the origin of an empty
        // reader, so shapes that depend on state or neighbours are not considered.
        BlockState state = block.func_176223_P();
        // Blocks whose default state is air, or that do not render as a plain model, are rejected
        // before the shape is read.
        if (state.func_196958_f() || state.func_185901_i() != BlockRenderType.MODEL) {
            return false;
        }
        VoxelShape shape = state.func_196954_c(EmptyBlockReader.INSTANCE, BlockPos.field_177992_a);
        // An empty shape fails, and the last test compares the shape with the full cube, so only
        // cube-shaped blocks pass.
        return !shape.func_197766_b()
                && !VoxelShapes.func_197879_c(shape, VoxelShapes.func_197868_b(), IBooleanFunction.field_223236_g_);
    }
}
