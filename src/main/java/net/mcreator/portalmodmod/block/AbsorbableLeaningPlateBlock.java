/*
 * Makes the leaning blackplate an absorbable board with the PLATE leaning shape and an
 * AbsorbableTileEntity, matching the two panel variants in every hook except its tooltip key. The
 * outline comes from the shape for the horizontal facing, collision from its zero-offset slice,
 * and the parent's outline is kept as the unsliced shape. Placement state, part placement, portal
 * closing, part clearing and use are delegated to AbsorbableLeanings.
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
 * Absorbable version of the leaning blackplate, using the {@link LeaningShape#PLATE} shape.
 */
public class AbsorbableLeaningPlateBlock extends LeaningBlackplateBlock implements AbsorbableLeaningBlock {

    @OnlyIn(Dist.CLIENT)
    public static void registerRenderLayer() {
        // Client only: the plate renders in the cutout and translucent layers. The block is looked
        // up through its registry object, which must already be populated.
        RenderTypeLookup.setRenderLayer(PortalmodModModBlocks.ABSORBABLE_LEANING_PLATE.get(), layer -> {
            return layer == RenderType.func_228643_e_() || layer == RenderType.func_228645_f_();
        });
    }

    @Override
    public LeaningShape getLeaningShape() {
        // The single source for this plate's outline, collision slice and placement shape.
        return LeaningShape.PLATE;
    }

    /** The board always carries an {@link AbsorbableTileEntity}. */
    @Override
    public boolean hasTileEntity(BlockState state) {
        return true;
    }

    @Nullable
    @Override
    public TileEntity createTileEntity(BlockState state, IBlockReader world) {
        // Never returns null here; a fresh instance is made for each board.
        return new AbsorbableTileEntity();
    }

    @Override
    public VoxelShape func_220053_a(BlockState state, IBlockReader world, BlockPos pos,
                                 ISelectionContext context) {
        // The shape's outline rotated to the block's facing; unlike the collision call below, no
        // offset is passed.
        return getLeaningShape().outline(state.func_177229_b(HorizontalBlock.field_185512_D));
    }

    @Override
    public VoxelShape func_220071_b(BlockState state, IBlockReader world, BlockPos pos,
                                 ISelectionContext context) {
        // Offset zero asks for the slice in the plate's own cell. Part blocks request the same
        // shape at their non-zero offsets.
        return getLeaningShape().collisionIn(this, state, BlockPos.field_177992_a);
    }

    @Override
    public VoxelShape getWholeCollisionShape(BlockState state) {
        // Calls super to bypass this class's outline override, with an empty reader, the origin
        // position and an empty context, so the shape depends only on the state.
        return super.func_220053_a(state, EmptyBlockReader.INSTANCE, BlockPos.field_177992_a,
                ISelectionContext.func_216377_a());
    }

    /** Lets {@link AbsorbableLeanings} adapt the inherited placement state to this board's shape. */
    @Override
    public BlockState func_196258_a(BlockItemUseContext context) {
        return AbsorbableLeanings.stateForPlacement(context,
                super.func_196258_a(context), getLeaningShape());
    }

    /** Runs the inherited placement logic, then places the board's invisible part blocks. */
    @Override
    public void func_220082_b(BlockState state, World world, BlockPos pos,
                              BlockState oldState, boolean isMoving) {
        super.func_220082_b(state, world, pos, oldState, isMoving);
        AbsorbableLeanings.placeParts(world, pos, state);
    }

    /** Closes the board's portals and removes its parts, then runs the inherited removal logic;
     * mirrors {@link #func_220082_b} on the break side. */
    @Override
    public void func_196243_a(BlockState state, World world, BlockPos pos,
                              BlockState newState, boolean isMoving) {
        if (!state.func_203425_a(newState.func_177230_c())) {
            // Portals are closed before the parts are cleared. A facing or other state change of
            // the same plate skips both.
            AbsorbableLeanings.closePortalsOn(world, pos, state);
            AbsorbableLeanings.clearParts(world, pos, state);
        }
        super.func_196243_a(state, world, pos, newState, isMoving);
    }

    @Override
    public ActionResultType func_225533_a_(BlockState state, World world, BlockPos pos,
                                        PlayerEntity entity, Hand hand, BlockRayTraceResult hit) {
        // The state and hit result are unused. A part block calls the same
        // AbsorbableLeanings.activate with the plate's position.
        return AbsorbableLeanings.activate(world, pos, entity, hand);
    }

    /** Shows the absorbable plate tooltip. */
    @Override
    @OnlyIn(Dist.CLIENT)
    public void func_190948_a(ItemStack stack, IBlockReader world, List<ITextComponent> list, ITooltipFlag flagIn) {
        // Uses its own key, distinct from the one both panels share, and does not call super.
        ModUtil.addTooltip("portalmod_mod.absorbable_leaning_plate", list);
    }
}
