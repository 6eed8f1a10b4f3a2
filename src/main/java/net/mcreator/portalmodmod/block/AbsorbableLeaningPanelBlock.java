/*
 * Makes the leaning blackplate panel an absorbable board with the PANEL leaning shape, backed by
 * an AbsorbableTileEntity. Outline and collision come from that shape and the block's horizontal
 * facing, while getWholeCollisionShape keeps the parent's unsliced shape available. Placement, use
 * and removal are handed to AbsorbableLeanings. placeParts runs after the inherited add logic, and
 * closePortalsOn then clearParts run before the inherited removal logic, only when the block
 * itself changes.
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
 * Absorbable version of the leaning blackplate panel, using the {@link LeaningShape#PANEL} shape.
 */
public class AbsorbableLeaningPanelBlock extends LeaningBlackplatePanelBlock implements AbsorbableLeaningBlock {

    /**
     * Client-side only: lets the panel render in the cutout and translucent layers and no others.
     * It looks up the registered block, so it must run after block registration.
     */
    @OnlyIn(Dist.CLIENT)
    public static void registerRenderLayer() {
        RenderTypeLookup.setRenderLayer(PortalmodModModBlocks.ABSORBABLE_LEANING_PANEL.get(), layer -> {
            return layer == RenderType.func_228643_e_() || layer == RenderType.func_228645_f_();
        });
    }

    @Override
    public LeaningShape getLeaningShape() {
        return LeaningShape.PANEL;
    }

    /** The board always carries an {@link AbsorbableTileEntity}. */
    @Override
    public boolean hasTileEntity(BlockState state) {
        return true;
    }

    @Nullable
    @Override
    public TileEntity createTileEntity(BlockState state, IBlockReader world) {
        return new AbsorbableTileEntity();
    }

    @Override
    public VoxelShape func_220053_a(BlockState state, IBlockReader world, BlockPos pos,
            ISelectionContext context) {
        // The outline is the shape's outline for the facing, with no cell offset. Collision below
        // is instead the slice at offset zero, the board's own cell, and each part block asks
        // collisionIn for its own non-zero offset from the board.
        return getLeaningShape().outline(state.func_177229_b(HorizontalBlock.field_185512_D));
    }

    @Override
    public VoxelShape func_220071_b(BlockState state, IBlockReader world, BlockPos pos,
            ISelectionContext context) {
        return getLeaningShape().collisionIn(this, state, BlockPos.field_177992_a);
    }

    @Override
    public VoxelShape getWholeCollisionShape(BlockState state) {
        // Calls the parent's outline rather than this class's override, with an empty reader, the
        // origin and an empty context, so the result depends on the state alone.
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
        AbsorbableLeanings.placeParts(world, pos, state);
    }

    @Override
    public void func_196243_a(BlockState state, World world, BlockPos pos,
            BlockState newState, boolean moving) {
        // A mere state change of the same block keeps portals and parts. A real replacement closes
        // portals first, then clears parts, both before the inherited removal logic.
        if (!state.func_203425_a(newState.func_177230_c())) {
            AbsorbableLeanings.closePortalsOn(world, pos, state);
            AbsorbableLeanings.clearParts(world, pos, state);
        }
        super.func_196243_a(state, world, pos, newState, moving);
    }

    @Override
    public ActionResultType func_225533_a_(BlockState state, World world, BlockPos pos,
            PlayerEntity entity, Hand hand, BlockRayTraceResult hit) {
        // State and hit are ignored, and part blocks call the same AbsorbableLeanings.activate
        // with the board's position, so using a part acts like using the board.
        return AbsorbableLeanings.activate(world, pos, entity, hand);
    }

    /** Same absorbable tooltip as the large panel. */
    @Override
    @OnlyIn(Dist.CLIENT)
    public void func_190948_a(ItemStack stack, IBlockReader world, List<ITextComponent> list,
            ITooltipFlag flagIn) {
        // super is not called, so the inherited tooltip is replaced, not extended.
        ModUtil.addTooltip("portalmod_mod.absorbable_leaning", list);
    }
}
