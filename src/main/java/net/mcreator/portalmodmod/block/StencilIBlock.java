/*
 * Defines a thin, orientable panel block that lies against the floor, the ceiling or one wall of
 * its cell, and hands the world, position and player to StencilPopperProcedure whenever a player
 * uses it. Placement picks FACE and FACING from the placement context, and the shape method turns
 * that pair into a half-unit-thick slab. Rotation and mirroring change only FACING. FACING and
 * FACE must be added by the state builder method before the constructor's default state can set
 * them. The client render layer is registered separately through the STENCIL_I registry entry.
 */
package net.mcreator.portalmodmod.block;

import net.mcreator.portalmodmod.init.PortalmodModModBlocks;
import net.mcreator.portalmodmod.procedures.StencilPopperProcedure;
import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.HorizontalBlock;
import net.minecraft.block.HorizontalFaceBlock;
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
import net.minecraft.state.properties.AttachFace;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.Mirror;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.math.shapes.VoxelShapes;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class StencilIBlock extends Block {
    /**
     * Shared with the vanilla horizontal blocks, so FACING holds only the four horizontal
     * directions; the shape switch and placement logic both rely on that.
     */
    public static final DirectionProperty FACING = HorizontalBlock.field_185512_D;
    /**
     * Says which surface the panel is mounted on: FLOOR, WALL or CEILING.
     */
    public static final EnumProperty<AttachFace> FACE = HorizontalFaceBlock.field_196366_M;

    public StencilIBlock() {
        // Properties chain: a newly built material, a sound type, strength values 1 and 10, two
        // flag calls, and a per-position predicate that answers false for every state, reader and
        // position.
        super(AbstractBlock.Properties.func_200945_a(new Material.Builder(MaterialColor.field_151660_b).func_200506_i()).func_200947_a(SoundType.field_185848_a).func_200948_a(1f, 10).func_200942_a().func_226896_b_()
                .func_235828_a_((bs, br, bp) -> false));
        // Default state is a NORTH-facing WALL panel; it can only be set because the builder
        // method below adds both properties to the state container.
        this.func_180632_j(this.field_176227_L.func_177621_b().func_206870_a(FACING, Direction.NORTH).func_206870_a(FACE, AttachFace.WALL));
    }

    @OnlyIn(Dist.CLIENT)
    public static void registerRenderLayer() {
        // Client-only; calls get() on the STENCIL_I entry, so it must run after block registration
        // has filled that entry.
        RenderTypeLookup.setRenderLayer(PortalmodModModBlocks.STENCIL_I.get(), RenderType.func_228643_e_());
    }

    @Override
    public boolean func_200123_i(BlockState state, IBlockReader reader, BlockPos pos) {
        // Constant true for every state and position, whatever FACE or FACING hold.
        return true;
    }

    @Override
    public int func_200011_d(BlockState state, IBlockReader worldIn, BlockPos pos) {
        // Constant 0 for every state.
        return 0;
    }

    @Override
    public VoxelShape func_199600_g(BlockState state, IBlockReader world, BlockPos pos) {
        // One shape for every state, unlike the orientation-dependent shape below.
        return VoxelShapes.func_197880_a();
    }

    @Override
    public VoxelShape func_220053_a(BlockState state, IBlockReader world, BlockPos pos, ISelectionContext context) {
        // Each result is the 16-unit cube cut down to a 0.5-thick slab on one side. The default
        // branch catches SOUTH, the only horizontal value without its own case; Java takes it only
        // when no label matches, even though it is written first.
        switch (state.func_177229_b(FACING)) {
            default:
                // FLOOR and CEILING give the same bottom or top slab under every FACING; only WALL
                // depends on direction.
                switch (state.func_177229_b(FACE)) {
                    case FLOOR:
                        return Block.func_208617_a(0, 0, 0, 16, 0.5, 16);
                    case WALL:
                        // SOUTH wall: z from 0 to 0.5, the low-z side.
                        return Block.func_208617_a(0, 0, 0, 16, 16, 0.5);
                    default:
                        return Block.func_208617_a(0, 15.5, 0, 16, 16, 16);
                }
            case NORTH:
                switch (state.func_177229_b(FACE)) {
                    case FLOOR:
                        return Block.func_208617_a(0, 0, 0, 16, 0.5, 16);
                    case WALL:
                        // NORTH wall: z from 15.5 to 16, the opposite side from the SOUTH slab.
                        return Block.func_208617_a(0, 0, 15.5, 16, 16, 16);
                    default:
                        return Block.func_208617_a(0, 15.5, 0, 16, 16, 16);
                }
            case EAST:
                switch (state.func_177229_b(FACE)) {
                    case FLOOR:
                        return Block.func_208617_a(0, 0, 0, 16, 0.5, 16);
                    case WALL:
                        // EAST wall: x from 0 to 0.5; WEST below takes x 15.5 to 16, mirroring it.
                        return Block.func_208617_a(0, 0, 0, 0.5, 16, 16);
                    default:
                        return Block.func_208617_a(0, 15.5, 0, 16, 16, 16);
                }
            case WEST:
                switch (state.func_177229_b(FACE)) {
                    case FLOOR:
                        return Block.func_208617_a(0, 0, 0, 16, 0.5, 16);
                    case WALL:
                        return Block.func_208617_a(15.5, 0, 0, 16, 16, 16);
                    default:
                        return Block.func_208617_a(0, 15.5, 0, 16, 16, 16);
                }
        }
    }

    @Override
    protected void func_206840_a(StateContainer.Builder<net.minecraft.block.Block, BlockState> builder) {
        super.func_206840_a(builder);
        // Removing either property breaks the constructor's default state and every with-call in
        // placement, rotation and mirroring.
        builder.func_206894_a(FACING, FACE);
    }

    @Override
    public BlockState func_196258_a(BlockItemUseContext context) {
        // A vertical direction cannot go into the horizontal-only FACING, so this branch sets FACE
        // to CEILING when the derived direction is UP and FLOOR otherwise, and takes FACING from a
        // second direction in the context. The else branch stores the horizontal direction
        // directly with FACE WALL.
        if (context.func_196000_l().func_176740_k() == Direction.Axis.Y) {
            return super.func_196258_a(context).func_206870_a(FACE, context.func_196000_l().func_176734_d() == Direction.UP ? AttachFace.CEILING : AttachFace.FLOOR).func_206870_a(FACING, context.func_195992_f());
        } else {
            return super.func_196258_a(context).func_206870_a(FACE, AttachFace.WALL).func_206870_a(FACING, context.func_196000_l());
        }
    }

    @Override
    public BlockState func_185499_a(BlockState state, Rotation rot) {
        // Only FACING turns; FACE is kept, so floor and ceiling panels stay on their surface.
        return state.func_206870_a(FACING, rot.func_185831_a(state.func_177229_b(FACING)));
    }

    @Override
    public BlockState func_185471_a(BlockState state, Mirror mirrorIn) {
        // Mirroring turns FACING into a rotation and applies that rotation to the state.
        return state.func_185907_a(mirrorIn.func_185800_a(state.func_177229_b(FACING)));
    }

    @Override
    public ActionResultType func_225533_a_(BlockState blockstate, World world, BlockPos pos, PlayerEntity entity, Hand hand, BlockRayTraceResult hit) {
        // The superclass result is discarded; this handler reports SUCCESS no matter what happens.
        super.func_225533_a_(blockstate, world, pos, entity, hand, hit);
        int x = pos.func_177958_n();
        int y = pos.func_177956_o();
        int z = pos.func_177952_p();
        double hitX = hit.func_216347_e().field_72450_a;
        double hitY = hit.func_216347_e().field_72448_b;
        double hitZ = hit.func_216347_e().field_72449_c;
        Direction direction = hit.func_216354_b();
        // The procedure receives the world, the integer block coordinates and the player.
        StencilPopperProcedure.execute(world, x, y, z, entity);
        return ActionResultType.SUCCESS;
    }
}
