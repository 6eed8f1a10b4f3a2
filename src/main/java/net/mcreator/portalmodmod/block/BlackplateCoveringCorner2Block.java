/*
 * Defines a corner covering whose outline is a single one-unit-thick quarter square on the side
 * opposite FACING. For every facing it is the first of the two squares used by
 * BlackplateCoveringCheckered2Block. It shares that block's state layout of FACING plus TEXTURE,
 * its placement, rotation and mirroring rules, and its wrench handling through
 * Coverings.cycleTexture. Collision comes from CoveringCollision.of with this single-square
 * outline as the lazily used fallback.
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

public class BlackplateCoveringCorner2Block extends Block {
    public static final DirectionProperty FACING = DirectionalBlock.field_176387_N;

    public static final EnumProperty<PanelScreenFace> TEXTURE = Coverings.TEXTURE;

    public BlackplateCoveringCorner2Block() {
        super(AbstractBlock.Properties.func_200945_a(new Material.Builder(MaterialColor.field_151660_b).func_200506_i()).func_200947_a(SoundType.field_235594_P_).func_200948_a(1F, 10F).func_226896_b_().func_235828_a_((bs, br, bp) -> false));
        // Default state is NORTH with TEXTURE TOP; both must be registered in the state-builder
        // override further down, or construction fails.
        this.func_180632_j(this.field_176227_L.func_177621_b().func_206870_a(FACING, Direction.NORTH).func_206870_a(TEXTURE, PanelScreenFace.TOP));
    }

    @OnlyIn(Dist.CLIENT)
    public static void registerRenderLayer() {
        // Client-only and static, so it fetches the block from PortalmodModModBlocks instead of
        // using this.
        RenderTypeLookup.setRenderLayer(PortalmodModModBlocks.BLACKPLATE_COVERING_CORNER_2.get(), RenderType.func_228643_e_());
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
        // The outline reaches CoveringCollision.of only as a supplier, so the switch below runs
        // only if that method calls it.
        return CoveringCollision.of(state, state.func_177229_b(FACING), () -> func_220053_a(state, world, pos, context));
    }

    @Override
    public VoxelShape func_220053_a(BlockState state, IBlockReader world, BlockPos pos, ISelectionContext context) {
        // One box per facing, one unit thick against the side opposite FACING; UP, for example,
        // sits at y 0 to 1 and DOWN at y 15 to 16.
        switch(state.func_177229_b(FACING)) {
            case UP:
                // UP covers x 0–8, z 8–16, one quarter of the floor; the other three quarters stay
                // open.
                return Block.func_208617_a(0, 0, 8, 8, 1, 16);
            case DOWN:
                return Block.func_208617_a(0, 15, 0, 8, 16, 8);
            case SOUTH:
                return Block.func_208617_a(8, 8, 0, 16, 16, 1);
            case NORTH:
                return Block.func_208617_a(0, 8, 15, 8, 16, 16);
            case EAST:
                return Block.func_208617_a(0, 8, 0, 1, 16, 8);
            case WEST:
            default:
                // WEST shares the default branch, so any facing not listed also yields the west
                // box at x 15 to 16.
                return Block.func_208617_a(15, 8, 8, 16, 16, 16);
        }
    }

    @Override
    protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
        super.func_206840_a(builder);
        builder.func_206894_a(FACING, TEXTURE);
    }

    @Override
    public BlockState func_196258_a(BlockItemUseContext context) {
        // FACING comes directly from the context, while TEXTURE keeps the value in super's state.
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
        // Picks as BLACKPLATE_COVERING_HALF, the same item the checkered variants return.
        return new ItemStack(PortalmodModModBlocks.BLACKPLATE_COVERING_HALF.get());
    }

    @Override
    public ActionResultType func_225533_a_(BlockState blockstate, World world, BlockPos pos, PlayerEntity entity, Hand hand, BlockRayTraceResult hit) {
        // The && short-circuits, so cycleTexture runs only with a wrench; the sound and SUCCESS
        // follow only a true result, otherwise PASS.
        if (PanelWrenchHandler.isWrench(entity.func_184586_b(hand)) && Coverings.cycleTexture(world, pos, blockstate, entity)) {
            PanelWrenchHandler.playWrenchSound(world, pos);
            return ActionResultType.SUCCESS;
        }
        return ActionResultType.PASS;
    }
}
