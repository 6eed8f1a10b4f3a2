/*
 * Defines a thin covering block that can face any of six directions and carries a TEXTURE value
 * next to FACING. Its outline is two one-unit-thick squares in diagonally opposite quarters of the
 * side opposite FACING. CoveringCollision.of picks the collision from the state, its facing and
 * that outline. Placement sets FACING from the use context, and rotation and mirroring change only
 * FACING. A right-click with a wrench hands off to Coverings.cycleTexture, and the wrench sound
 * plays only when that call returns true.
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

public class BlackplateCoveringCheckered2Block extends Block {
    public static final DirectionProperty FACING = DirectionalBlock.field_176387_N;

    /**
     * Same property instance as Coverings.TEXTURE, not a new one, so this block's states carry
     * exactly the property that class defines.
     */
    public static final EnumProperty<PanelScreenFace> TEXTURE = Coverings.TEXTURE;

    public BlackplateCoveringCheckered2Block() {
        super(AbstractBlock.Properties.func_200945_a(new Material.Builder(MaterialColor.field_151660_b).func_200506_i()).func_200947_a(SoundType.field_235594_P_).func_200948_a(1F, 10F).func_226896_b_().func_235828_a_((bs, br, bp) -> false));
        // Default is NORTH with TEXTURE TOP; both properties must be added by the state-builder
        // override below, or these with-calls fail.
        this.func_180632_j(this.field_176227_L.func_177621_b().func_206870_a(FACING, Direction.NORTH).func_206870_a(TEXTURE, PanelScreenFace.TOP));
    }

    @OnlyIn(Dist.CLIENT)
    public static void registerRenderLayer() {
        RenderTypeLookup.setRenderLayer(PortalmodModModBlocks.BLACKPLATE_COVERING_CHECKERED_2.get(), RenderType.func_228643_e_());
    }

    @Override
    public boolean func_200123_i(BlockState state, IBlockReader reader, BlockPos pos) {
        return true;
    }

    @Override
    public int func_200011_d(BlockState state, IBlockReader worldIn, BlockPos pos) {
        return 0;
    }

    @Override
    public VoxelShape func_199600_g(BlockState state, IBlockReader world, BlockPos pos) {
        return VoxelShapes.func_197880_a();
    }

    @Override
    public VoxelShape func_220071_b(BlockState state, IBlockReader world, BlockPos pos, ISelectionContext context) {
        // The outline is passed as a supplier, so the switch below runs only if
        // CoveringCollision.of invokes it.
        return CoveringCollision.of(state, state.func_177229_b(FACING), () -> func_220053_a(state, world, pos, context));
    }

    @Override
    public VoxelShape func_220053_a(BlockState state, IBlockReader world, BlockPos pos, ISelectionContext context) {
        // Each case lays the plate one unit thick against the side opposite FACING: UP uses y 0 to
        // 1, DOWN y 15 to 16, SOUTH z 0 to 1, NORTH z 15 to 16, EAST x 0 to 1, WEST x 15 to 16.
        switch(state.func_177229_b(FACING)) {
            case UP:
                // For UP the squares cover x 0–8, z 8–16 and x 8–16, z 0–8, leaving the other two
                // quarters open; BlackplateCoveringCheckeredBlock fills the complementary pair.
                return VoxelShapes.func_197872_a(Block.func_208617_a(0, 0, 8, 8, 1, 16), Block.func_208617_a(8, 0, 0, 16, 1, 8));
            case DOWN:
                return VoxelShapes.func_197872_a(Block.func_208617_a(0, 15, 0, 8, 16, 8), Block.func_208617_a(8, 15, 8, 16, 16, 16));
            case SOUTH:
                return VoxelShapes.func_197872_a(Block.func_208617_a(8, 8, 0, 16, 16, 1), Block.func_208617_a(0, 0, 0, 8, 8, 1));
            case NORTH:
                return VoxelShapes.func_197872_a(Block.func_208617_a(0, 8, 15, 8, 16, 16), Block.func_208617_a(8, 0, 15, 16, 8, 16));
            case EAST:
                return VoxelShapes.func_197872_a(Block.func_208617_a(0, 8, 0, 1, 16, 8), Block.func_208617_a(0, 0, 8, 1, 8, 16));
            case WEST:
            default:
                return VoxelShapes.func_197872_a(Block.func_208617_a(15, 8, 8, 16, 16, 16), Block.func_208617_a(15, 0, 0, 16, 8, 8));
        }
    }

    @Override
    protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
        super.func_206840_a(builder);
        builder.func_206894_a(FACING, TEXTURE);
    }

    @Override
    public BlockState func_196258_a(BlockItemUseContext context) {
        // Only FACING is replaced, taken directly from the context; TEXTURE keeps whatever value
        // super's state carries.
        return super.func_196258_a(context).func_206870_a(FACING, context.func_196000_l());
    }

    @Override
    public BlockState func_185499_a(BlockState state, Rotation rot) {
        return state.func_206870_a(FACING, rot.func_185831_a(state.func_177229_b(FACING)));
    }

    @Override
    public BlockState func_185471_a(BlockState state, Mirror mirrorIn) {
        return state.func_185907_a(mirrorIn.func_185800_a(state.func_177229_b(FACING)));
    }

    @Override
    public ItemStack getPickBlock(BlockState state, RayTraceResult target, IBlockReader world, BlockPos pos, PlayerEntity player) {
        // Every facing and texture picks as BLACKPLATE_COVERING_HALF rather than this block.
        return new ItemStack(PortalmodModModBlocks.BLACKPLATE_COVERING_HALF.get());
    }

    @Override
    public ActionResultType func_225533_a_(BlockState blockstate, World world, BlockPos pos, PlayerEntity entity, Hand hand, BlockRayTraceResult hit) {
        // The && short-circuits, so cycleTexture runs only for a wrench in the used hand; a
        // non-wrench or a false result returns PASS.
        if (PanelWrenchHandler.isWrench(entity.func_184586_b(hand)) && Coverings.cycleTexture(world, pos, blockstate, entity)) {
            PanelWrenchHandler.playWrenchSound(world, pos);
            return ActionResultType.SUCCESS;
        }
        return ActionResultType.PASS;
    }
}
