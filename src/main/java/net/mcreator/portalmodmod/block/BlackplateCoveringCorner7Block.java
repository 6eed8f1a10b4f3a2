/*
 * Defines a one-pixel covering plate placed against the clicked block, with a different 8x8
 * quarter removed for each facing. Placement fixes FACING, which drives the outline and the lazily
 * supplied collision shape. TEXTURE changes only through a wrench right-click handled by
 * Coverings. Skylight and light pass through, and picking gives the half covering item.
 */
package net.mcreator.portalmodmod.block;

import net.mcreator.portalmodmod.init.PortalmodModModBlocks;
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
import net.minecraft.util.math.shapes.IBooleanFunction;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.math.shapes.VoxelShapes;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * Blackplate covering with a corner piece on the face it is placed against.
 * Right-click with a wrench cycles the texture.
 */
public class BlackplateCoveringCorner7Block extends Block {

    public static final DirectionProperty FACING = DirectionalBlock.field_176387_N;
    /**
     * Taken from Coverings, so this block and Coverings.cycleTexture work with the same property
     * object.
     */
    public static final EnumProperty<PanelScreenFace> TEXTURE = Coverings.TEXTURE;

    public BlackplateCoveringCorner7Block() {
        super(Properties.func_200945_a(new Material.Builder(MaterialColor.field_151660_b).func_200506_i())
                .func_200947_a(SoundType.field_235594_P_).func_200948_a(1f, 10f).func_226896_b_()
                .func_235828_a_((state, reader, pos) -> false));
        // New states face NORTH with the TOP texture until placement replaces FACING.
        this.func_180632_j(this.field_176227_L.func_177621_b()
                .func_206870_a(FACING, Direction.NORTH).func_206870_a(TEXTURE, PanelScreenFace.TOP));
    }

    /**
     * Client-only. It calls get() on this block's registry entry, so it must run after block
     * registration.
     */
    @OnlyIn(Dist.CLIENT)
    public static void registerRenderLayer() {
        RenderTypeLookup.setRenderLayer(PortalmodModModBlocks.BLACKPLATE_COVERING_CORNER_7.get(),
                RenderType.func_228643_e_());
    }

    /**
     * Lets skylight pass down through the space instead of stopping here.
     */
    @Override
    public boolean func_200123_i(BlockState state, IBlockReader reader, BlockPos pos) {
        return true;
    }

    @Override
    public int func_200011_d(BlockState state, IBlockReader worldIn, BlockPos pos) {
        // Light opacity 0, so the plate dims no light.
        return 0;
    }

    @Override
    public VoxelShape func_199600_g(BlockState state, IBlockReader world, BlockPos pos) {
        return VoxelShapes.func_197880_a();
    }

    @Override
    public VoxelShape func_220071_b(BlockState state, IBlockReader world, BlockPos pos, ISelectionContext context) {
        // The outline lambda is evaluated only if CoveringCollision asks for it.
        return CoveringCollision.of(state, state.func_177229_b(FACING), () -> func_220053_a(state, world, pos, context));
    }

    @Override
    public VoxelShape func_220053_a(BlockState state, IBlockReader world, BlockPos pos, ISelectionContext context) {
        switch (state.func_177229_b(FACING)) {
            // The default label shares the DOWN branch, which keeps the switch returning on every
            // path.
            default:
            case DOWN:
                // DOWN is a ceiling plate (y 15-16) minus the south-west quarter, x 0-8 and z
                // 8-16.
                return VoxelShapes.func_197878_a(func_208617_a(0,15,0,16,16,16), func_208617_a(0,15,8,8,16,16), IBooleanFunction.field_223234_e_);
            case UP:
                // UP is a floor plate (y 0-1) minus the north-west quarter, x 0-8 and z 0-8.
                return VoxelShapes.func_197878_a(func_208617_a(0,0,0,16,1,16), func_208617_a(0,0,0,8,1,8), IBooleanFunction.field_223234_e_);
            case NORTH:
                // NORTH is a south-wall plate (z 15-16) minus the lower-west quarter, x 0-8 and y
                // 0-8.
                return VoxelShapes.func_197878_a(func_208617_a(0,0,15,16,16,16), func_208617_a(0,0,15,8,8,16), IBooleanFunction.field_223234_e_);
            case SOUTH:
                return VoxelShapes.func_197878_a(func_208617_a(0,0,0,16,16,1), func_208617_a(8,0,0,16,8,1), IBooleanFunction.field_223234_e_);
            case WEST:
                return VoxelShapes.func_197878_a(func_208617_a(15,0,0,16,16,16), func_208617_a(15,0,8,16,8,16), IBooleanFunction.field_223234_e_);
            case EAST:
                return VoxelShapes.func_197878_a(func_208617_a(0,0,0,1,16,16), func_208617_a(0,0,0,1,8,8), IBooleanFunction.field_223234_e_);
        }
    }

    @Override
    protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
        super.func_206840_a(builder);
        // The super call runs first, then FACING and TEXTURE are added; setting either without
        // registering it would throw.
        builder.func_206894_a(FACING, TEXTURE);
    }

    @Override
    public BlockState func_196258_a(BlockItemUseContext context) {
        return super.func_196258_a(context).func_206870_a(FACING, context.func_196000_l());
    }

    @Override
    public BlockState func_185499_a(BlockState state, Rotation rot) {
        // Horizontal facings turn with the rotation; vertical ones stay as they are.
        return state.func_206870_a(FACING, rot.func_185831_a(state.func_177229_b(FACING)));
    }

    @Override
    public BlockState func_185471_a(BlockState state, Mirror mirrorIn) {
        // The mirror becomes the rotation that carries the current facing to its mirror image, and
        // the state is then rotated through the method above.
        return state.func_185907_a(mirrorIn.func_185800_a(state.func_177229_b(FACING)));
    }

    @Override
    public net.minecraft.item.ItemStack getPickBlock(BlockState state, RayTraceResult target,
            IBlockReader world, BlockPos pos, PlayerEntity player) {
        // Picking the block gives the half covering, not a corner item.
        return new net.minecraft.item.ItemStack(PortalmodModModBlocks.BLACKPLATE_COVERING_HALF.get());
    }

    @Override
    public ActionResultType func_225533_a_(BlockState blockstate, World world, BlockPos pos, PlayerEntity entity, Hand hand,
            BlockRayTraceResult hit) {
        net.minecraft.item.ItemStack held = entity.func_184586_b(hand);
        // The held stack comes from the hand that clicked, so an off-hand wrench also works;
        // cycleTexture runs only when a wrench is held.
        if (net.mcreator.portalmodmod.event.PanelWrenchHandler.isWrench(held)
                && Coverings.cycleTexture(world, pos, blockstate, entity)) {
            net.mcreator.portalmodmod.event.PanelWrenchHandler.playWrenchSound(world, pos);
            return ActionResultType.SUCCESS;
        }
        return ActionResultType.PASS;
    }
}
