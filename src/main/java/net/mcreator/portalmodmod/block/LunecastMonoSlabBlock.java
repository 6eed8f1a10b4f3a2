/*
 * A six-way directional half-block. Its FACING value picks one half of the cell from
 * MonoBlockShapes, and all three shape overrides return that same half, so they always agree. Only
 * the face equal to FACING accepts portals. Placement copies the context's func_196000_l direction
 * into FACING, and rotate and mirror remap it, so the shape and the portal face follow the new
 * direction.
 */
package net.mcreator.portalmodmod.block;

import net.mcreator.portalmodmod.api.HitPortalableBlock;
import net.mcreator.portalmodmod.init.PortalmodModModBlocks;
import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.DirectionalBlock;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.material.MaterialColor;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.RenderTypeLookup;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.state.DirectionProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.util.Direction;
import net.minecraft.util.Mirror;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class LunecastMonoSlabBlock extends Block implements HitPortalableBlock {
    /**
     * This is the six-valued property from DirectionalBlock, so UP and DOWN are legal here, and
     * slabBehindFacing has a case for each of them.
     */
    public static final DirectionProperty FACING = DirectionalBlock.field_176387_N;

    public LunecastMonoSlabBlock() {
        super(AbstractBlock.Properties.func_200945_a(new Material.Builder(MaterialColor.field_151660_b).func_200506_i())
                .func_200947_a(SoundType.field_185852_e).func_200948_a(1f, 10f).func_226896_b_()
                .func_235828_a_((bs, br, bp) -> false));
        // The default state faces NORTH; this with call works only because func_206840_a below
        // adds FACING to the state container.
        this.func_180632_j(this.field_176227_L.func_177621_b().func_206870_a(FACING, Direction.NORTH));
    }

    @OnlyIn(Dist.CLIENT)
    public static void registerRenderLayer() {
        RenderTypeLookup.setRenderLayer(PortalmodModModBlocks.LUNECAST_MONO_SLAB.get(), RenderType.func_228643_e_());
    }

    public boolean func_200123_i(BlockState state, IBlockReader world, BlockPos pos) {
        return true;
    }

    public int func_200011_d(BlockState state, IBlockReader world, BlockPos pos) {
        return 0;
    }

    public VoxelShape func_199600_g(BlockState state, IBlockReader world, BlockPos pos) {
        // Example: FACING NORTH gives the box with z from 0.5 to 1, so the flat face at mid-cell
        // points north and the solid half sits behind it.
        return MonoBlockShapes.slabBehindFacing(state.func_177229_b(FACING));
    }

    @Override
    public VoxelShape func_220053_a(BlockState state, IBlockReader world, BlockPos pos, ISelectionContext context) {
        // This override is kept identical to the other two; changing one alone would let the
        // shapes disagree.
        return MonoBlockShapes.slabBehindFacing(state.func_177229_b(FACING));
    }

    @Override
    public VoxelShape func_220071_b(BlockState state, IBlockReader world, BlockPos pos, ISelectionContext context) {
        return MonoBlockShapes.slabBehindFacing(state.func_177229_b(FACING));
    }

    @Override
    public boolean isPortalableOnWholeFace(BlockState state, Direction face) {
        // A face counts only when it equals FACING. For example, FACING UP gives the lower-half
        // box, whose top face at y 0.5 is accepted while the other five faces are refused.
        return state.func_177229_b(FACING) == face;
    }

    @Override
    public boolean isPortalableAt(BlockState state, BlockRayTraceResult hit, World world) {
        // The answer comes from the hit face alone, so neither where the ray landed on that face
        // nor the world argument affects it.
        return isPortalableOnWholeFace(state, hit.func_216354_b());
    }

    @Override
    protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
        super.func_206840_a(builder);
        builder.func_206894_a(FACING);
    }

    @Override
    public BlockState func_196258_a(BlockItemUseContext context) {
        return super.func_196258_a(context).func_206870_a(FACING, context.func_196000_l());
    }

    public BlockState func_185499_a(BlockState state, Rotation rot) {
        return state.func_206870_a(FACING, rot.func_185831_a(state.func_177229_b(FACING)));
    }

    public BlockState func_185471_a(BlockState state, Mirror mirrorIn) {
        return state.func_185907_a(mirrorIn.func_185800_a(state.func_177229_b(FACING)));
    }
}
