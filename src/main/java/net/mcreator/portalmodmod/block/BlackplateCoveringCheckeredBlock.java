/*
 * Defines the checkered covering with the opposite pattern from BlackplateCoveringCheckered2Block:
 * two one-unit-thick squares on the side opposite FACING, this time filling the other diagonal
 * pair of quarters. The block state holds FACING and TEXTURE. FACING is set at placement and
 * transformed by rotation and mirroring. TEXTURE is changed only through Coverings.cycleTexture
 * when a wrench is used on the block. Collision is left to CoveringCollision.of, which can fall
 * back on the outline.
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

public class BlackplateCoveringCheckeredBlock extends Block {
    public static final DirectionProperty FACING = DirectionalBlock.field_176387_N;

    public static final EnumProperty<PanelScreenFace> TEXTURE = Coverings.TEXTURE;

    public BlackplateCoveringCheckeredBlock() {
        super(AbstractBlock.Properties.func_200945_a(new Material.Builder(MaterialColor.field_151660_b).func_200506_i()).func_200947_a(SoundType.field_235594_P_).func_200948_a(1F, 10F).func_226896_b_().func_235828_a_((bs, br, bp) -> false));
        // Both with-calls depend on FACING and TEXTURE being registered in the builder override
        // below; otherwise setting a missing property fails at construction.
        this.func_180632_j(this.field_176227_L.func_177621_b().func_206870_a(FACING, Direction.NORTH).func_206870_a(TEXTURE, PanelScreenFace.TOP));
    }

    @OnlyIn(Dist.CLIENT)
    public static void registerRenderLayer() {
        // Static and client-only, so it looks the block up through PortalmodModModBlocks rather
        // than using an instance.
        RenderTypeLookup.setRenderLayer(PortalmodModModBlocks.BLACKPLATE_COVERING_CHECKERED.get(), RenderType.func_228643_e_());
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
        // FACING is read once here and passed with the whole state; the outline supplier is
        // evaluated only if CoveringCollision.of calls it.
        return CoveringCollision.of(state, state.func_177229_b(FACING), () -> func_220053_a(state, world, pos, context));
    }

    @Override
    public VoxelShape func_220053_a(BlockState state, IBlockReader world, BlockPos pos, ISelectionContext context) {
        // The plate sits against the face opposite FACING, for example UP at y 0 to 1 and WEST at
        // x 15 to 16, always one unit thick.
        switch(state.func_177229_b(FACING)) {
            case UP:
                // For UP the filled quarters are x 0–8, z 0–8 and x 8–16, z 8–16, the diagonal
                // that the Checkered2 variant leaves open.
                return VoxelShapes.func_197872_a(Block.func_208617_a(0, 0, 0, 8, 1, 8), Block.func_208617_a(8, 0, 8, 16, 1, 16));
            case DOWN:
                return VoxelShapes.func_197872_a(Block.func_208617_a(0, 15, 8, 8, 16, 16), Block.func_208617_a(8, 15, 0, 16, 16, 8));
            case SOUTH:
                return VoxelShapes.func_197872_a(Block.func_208617_a(8, 0, 0, 16, 8, 1), Block.func_208617_a(0, 8, 0, 8, 16, 1));
            case NORTH:
                return VoxelShapes.func_197872_a(Block.func_208617_a(0, 0, 15, 8, 8, 16), Block.func_208617_a(8, 8, 15, 16, 16, 16));
            case EAST:
                return VoxelShapes.func_197872_a(Block.func_208617_a(0, 0, 0, 1, 8, 8), Block.func_208617_a(0, 8, 8, 1, 16, 16));
            case WEST:
            default:
                // WEST shares the default branch, so any facing not matched above also gets these
                // west squares.
                return VoxelShapes.func_197872_a(Block.func_208617_a(15, 0, 8, 16, 8, 16), Block.func_208617_a(15, 8, 0, 16, 16, 8));
        }
    }

    @Override
    protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
        super.func_206840_a(builder);
        // Added after super's properties, so every state of this block has both a FACING and a
        // TEXTURE value.
        builder.func_206894_a(FACING, TEXTURE);
    }

    @Override
    public BlockState func_196258_a(BlockItemUseContext context) {
        return super.func_196258_a(context).func_206870_a(FACING, context.func_196000_l());
    }

    @Override
    public BlockState func_185499_a(BlockState state, Rotation rot) {
        return state.func_206870_a(FACING, rot.func_185831_a(state.func_177229_b(FACING)));
    }

    @Override
    public BlockState func_185471_a(BlockState state, Mirror mirrorIn) {
        // The mirror is turned into a transform of the current facing and then applied to the
        // state as a whole, instead of setting FACING directly.
        return state.func_185907_a(mirrorIn.func_185800_a(state.func_177229_b(FACING)));
    }

    @Override
    public ItemStack getPickBlock(BlockState state, RayTraceResult target, IBlockReader world, BlockPos pos, PlayerEntity player) {
        // All checkered and half variants pick as the same BLACKPLATE_COVERING_HALF item.
        return new ItemStack(PortalmodModModBlocks.BLACKPLATE_COVERING_HALF.get());
    }

    @Override
    public ActionResultType func_225533_a_(BlockState blockstate, World world, BlockPos pos, PlayerEntity entity, Hand hand, BlockRayTraceResult hit) {
        // The wrench sound and SUCCESS require both a wrench in the used hand and a true result
        // from cycleTexture; anything else returns PASS.
        if (PanelWrenchHandler.isWrench(entity.func_184586_b(hand)) && Coverings.cycleTexture(world, pos, blockstate, entity)) {
            PanelWrenchHandler.playWrenchSound(world, pos);
            return ActionResultType.SUCCESS;
        }
        return ActionResultType.PASS;
    }
}
