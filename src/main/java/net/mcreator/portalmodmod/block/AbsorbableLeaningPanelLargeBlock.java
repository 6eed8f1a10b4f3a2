/*
 * Gives the large leaning blackplate panel absorbable behaviour, using the LARGE leaning shape and
 * an AbsorbableTileEntity. Shapes are derived from that shape and the horizontal facing, and the
 * parent's own outline serves as the unsliced collision shape. AbsorbableLeanings handles the
 * placement state, part placement after the block is added, and use. It also closes portals and
 * clears parts before the inherited removal logic runs.
 */
package net.mcreator.portalmodmod.block;

import java.util.List;

import javax.annotation.Nullable;

import net.mcreator.portalmodmod.init.PortalmodModModBlocks;
import net.minecraft.block.BlockState;
import net.minecraft.block.HorizontalBlock;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.RenderTypeLookup;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.EmptyBlockReader;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.portalmod.core.util.ModUtil;

/**
 * Absorbable version of the large leaning blackplate panel, using the {@link LeaningShape#LARGE}
 * shape.
 */
public class AbsorbableLeaningPanelLargeBlock extends LeaningBlackplatePanelLargeBlock implements AbsorbableLeaningBlock {

    @OnlyIn(Dist.CLIENT)
    public static void registerRenderLayer() {
        // Runs on the client only and accepts exactly two layers, cutout and translucent, for the
        // registered large panel block.
        RenderTypeLookup.setRenderLayer(PortalmodModModBlocks.ABSORBABLE_LEANING_PANEL_LARGE.get(), layer -> {
            return layer == RenderType.func_228643_e_() || layer == RenderType.func_228645_f_();
        });
    }

    @Override
    public LeaningShape getLeaningShape() {
        // Outline, collision and the placement state all read this value.
        return LeaningShape.LARGE;
    }

    /** The board always carries an {@link AbsorbableTileEntity}. */
    @Override
    public boolean hasTileEntity(BlockState state) {
        return true;
    }

    @Nullable
    @Override
    public TileEntity createTileEntity(BlockState state, IBlockReader world) {
        // Makes a new tile entity on each call. hasTileEntity returns true for every state, so
        // each large board gets one.
        return new AbsorbableTileEntity();
    }

    @Override
    public VoxelShape func_220053_a(BlockState state, IBlockReader world, BlockPos pos,
            ISelectionContext context) {
        return getLeaningShape().outline(state.func_177229_b(HorizontalBlock.field_185512_D));
    }

    @Override
    public VoxelShape func_220071_b(BlockState state, IBlockReader world, BlockPos pos,
            ISelectionContext context) {
        // The origin position selects the board's own cell as the offset.
        // AbsorbableLeaningPartBlock passes its (part − board) offset instead to get its
        // neighbouring slice.
        return getLeaningShape().collisionIn(this, state, BlockPos.field_177992_a);
    }

    @Override
    public VoxelShape getWholeCollisionShape(BlockState state) {
        // Uses super's outline, bypassing the override above, with a neutral reader, position and
        // context, so no world data influences the unsliced shape.
        return super.func_220053_a(state, EmptyBlockReader.INSTANCE, BlockPos.field_177992_a,
                ISelectionContext.func_216377_a());
    }

    @Override
    public BlockState func_196258_a(BlockItemUseContext context) {
        return AbsorbableLeanings.stateForPlacement(context,
                super.func_196258_a(context), getLeaningShape());
    }

    @Override
    public void func_220082_b(BlockState state, World world, BlockPos pos,
            BlockState oldState, boolean moving) {
        super.func_220082_b(state, world, pos, oldState, moving);
        // This hook also fires when an existing board only changes state, so placeParts can run
        // more than once for one board; it is always given the new state.
        AbsorbableLeanings.placeParts(world, pos, state);
    }

    @Override
    public void func_196243_a(BlockState state, World world, BlockPos pos,
            BlockState newState, boolean moving) {
        // The block check keeps portals and parts through state-only changes. Parts are cleared
        // only after portals are closed.
        if (!state.func_203425_a(newState.func_177230_c())) {
            AbsorbableLeanings.closePortalsOn(world, pos, state);
            AbsorbableLeanings.clearParts(world, pos, state);
        }
        super.func_196243_a(state, world, pos, newState, moving);
    }

    @Override
    public ActionResultType func_225533_a_(BlockState state, World world, BlockPos pos,
            PlayerEntity entity, Hand hand, BlockRayTraceResult hit) {
        // Whatever AbsorbableLeanings.activate returns is the interaction result; the hit position
        // plays no part.
        return AbsorbableLeanings.activate(world, pos, entity, hand);
    }

    /** Same absorbable tooltip as the panel. */
    @Override
    @OnlyIn(Dist.CLIENT)
    public void func_190948_a(ItemStack stack, IBlockReader world, List<ITextComponent> list,
            ITooltipFlag flagIn) {
        ModUtil.addTooltip("portalmod_mod.absorbable_leaning", list);
    }
}
