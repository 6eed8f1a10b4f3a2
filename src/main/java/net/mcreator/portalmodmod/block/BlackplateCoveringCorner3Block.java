/*
 * A thin covering plate that fills one 8x8-pixel quarter of a block face, one pixel thick, set
 * against the face clicked at placement. FACING picks the outline box, while TEXTURE, shared with
 * Coverings, changes only through a wrench click. Collision is handed to CoveringCollision, which
 * gets the outline lazily. Picking the block gives the half-covering item.
 */
package net.mcreator.portalmodmod.block;

import net.mcreator.portalmodmod.event.PanelWrenchHandler;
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
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.item.ItemStack;
import net.minecraft.state.DirectionProperty;
import net.minecraft.state.EnumProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.Mirror;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.math.shapes.VoxelShapes;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class BlackplateCoveringCorner3Block extends Block {

    public static final DirectionProperty FACING = DirectionalBlock.field_176387_N;
    public static final EnumProperty<PanelScreenFace> TEXTURE = Coverings.TEXTURE;

    public BlackplateCoveringCorner3Block() {
        super(AbstractBlock.Properties
                .func_200945_a(new Material.Builder(MaterialColor.field_151660_b).func_200506_i())
                .func_200947_a(SoundType.field_235594_P_)
                .func_200948_a(1f, 10f)
                .func_226896_b_()
                .func_235828_a_((bs, br, bp) -> false));
        // Defaults are NORTH and TOP; both properties must be registered in func_206840_a, or
        // setting them here fails.
        this.func_180632_j(this.field_176227_L.func_177621_b()
                .func_206870_a(FACING, Direction.NORTH)
                .func_206870_a(TEXTURE, PanelScreenFace.TOP));
    }

    @OnlyIn(Dist.CLIENT)
    public static void registerRenderLayer() {
        RenderTypeLookup.setRenderLayer(PortalmodModModBlocks.BLACKPLATE_COVERING_CORNER_3.get(), RenderType.func_228643_e_());
    }

    /**
     * Lets skylight pass, and with opacity 0 below, the thin plate never darkens its space.
     */
    public boolean func_200123_i(BlockState state, IBlockReader reader, BlockPos pos) {
        return true;
    }

    public int func_200011_d(BlockState state, IBlockReader worldIn, BlockPos pos) {
        return 0;
    }

    public VoxelShape func_199600_g(BlockState state, IBlockReader world, BlockPos pos) {
        return VoxelShapes.func_197880_a();
    }

    @Override
    public VoxelShape func_220071_b(BlockState state, IBlockReader world, BlockPos pos, ISelectionContext context) {
        // The outline goes in as a supplier, so it is built only if CoveringCollision asks for it.
        return CoveringCollision.of(state, state.func_177229_b(FACING), () -> this.func_220053_a(state, world, pos, context));
    }

    @Override
    public VoxelShape func_220053_a(BlockState state, IBlockReader world, BlockPos pos, ISelectionContext context) {
        // Boxes are in pixels, 0 to 16. UP, from clicking a block's top, gives x 0-8, y 0-1, z 0-8
        // on the floor; NORTH, from clicking a north face, puts the plate at z 15-16, touching
        // that block. The default label shares UP's box.
        switch (state.func_177229_b(FACING)) {
            default:
            case UP:
                return Block.func_208617_a(0, 0, 0, 8, 1, 8);
            case DOWN:
                return Block.func_208617_a(0, 15, 8, 8, 16, 16);
            case SOUTH:
                return Block.func_208617_a(8, 0, 0, 16, 8, 1);
            case NORTH:
                return Block.func_208617_a(0, 0, 15, 8, 8, 16);
            case EAST:
                return Block.func_208617_a(0, 0, 0, 1, 8, 8);
            case WEST:
                return Block.func_208617_a(15, 0, 8, 16, 8, 16);
        }
    }

    @Override
    protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
        super.func_206840_a(builder);
        builder.func_206894_a(FACING, TEXTURE);
    }

    @Override
    public BlockState func_196258_a(BlockItemUseContext context) {
        // FACING comes from the clicked face, so the plate lies on the targeted surface; TEXTURE
        // keeps its default TOP.
        return super.func_196258_a(context).func_206870_a(FACING, context.func_196000_l());
    }

    public BlockState func_185499_a(BlockState state, Rotation rot) {
        return state.func_206870_a(FACING, rot.func_185831_a(state.func_177229_b(FACING)));
    }

    public BlockState func_185471_a(BlockState state, Mirror mirrorIn) {
        // The mirror becomes the rotation it applies to the current FACING, and
        // state.func_185907_a routes that through func_185499_a, leaving TEXTURE unchanged.
        return state.func_185907_a(mirrorIn.func_185800_a(state.func_177229_b(FACING)));
    }

    @Override
    public ItemStack getPickBlock(BlockState state, RayTraceResult target, IBlockReader world, BlockPos pos,
            PlayerEntity player) {
        // Every state yields the half-covering item rather than a corner item.
        return new ItemStack(PortalmodModModBlocks.BLACKPLATE_COVERING_HALF.get());
    }

    @Override
    public ActionResultType func_225533_a_(BlockState state, World world, BlockPos pos,
            PlayerEntity entity, Hand hand, BlockRayTraceResult hit) {
        // The && short-circuits, so Coverings.cycleTexture runs only while a wrench is in the used
        // hand; the sound and SUCCESS follow only its true result, and everything else returns
        // PASS.
        if (PanelWrenchHandler.isWrench(entity.func_184586_b(hand))
                && Coverings.cycleTexture(world, pos, state, entity)) {
            PanelWrenchHandler.playWrenchSound(world, pos);
            return ActionResultType.SUCCESS;
        }
        return ActionResultType.PASS;
    }
}
