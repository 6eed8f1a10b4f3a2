/*
 * Defines a thin block whose outline is a stepped, one-pixel-thick right triangle covering half of
 * one side of its space, with FACING and FACE choosing where it lies. Placement runs through the
 * static getPlacementState pair. The clicked face and the player's horizontal facing set FACE and
 * FACING. getBlockForClickedQuadrant then picks one of four registered blocks (the base block or
 * one of three rotated variants) from the quarter of the face that was hit, and the two values are
 * copied onto that block's default state. The outline method switches on the same two properties
 * to pick one of twelve box unions, and right-clicking passes the position and player to
 * UncenterTheCentererProcedure.
 */
package net.mcreator.portalmodmod.block;

import net.mcreator.portalmodmod.init.PortalmodModModBlocks;
import net.mcreator.portalmodmod.procedures.UncenterTheCentererProcedure;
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

/**
 * One of four interchangeable blocks; the placement helpers below may return a state of any of
 * them, so all four must share the FACING and FACE properties declared here.
 */
public class CenteringAngleBlock extends Block {

    //Texture facing direction
    public static final DirectionProperty FACING = HorizontalBlock.field_185512_D;
    //Texture facing attach face
    public static final EnumProperty<AttachFace> FACE = HorizontalFaceBlock.field_196366_M;

    /**
     * Builds block properties and then sets NORTH and WALL as defaults; those defaults matter only
     * where a state is made without the placement path, such as commands or default-state lookups.
     */
    public CenteringAngleBlock() {
        // Hardness 1 and resistance 10. The chain also passes a predicate that returns false for
        // every state and position, so the block never counts for that test.
        super(AbstractBlock.Properties.func_200945_a(new Material.Builder(MaterialColor.field_151660_b).func_200506_i())
                .func_200947_a(SoundType.field_185852_e)
                .func_200948_a(1f, 10f)
                .func_200942_a()
                .func_226896_b_()
                .func_235828_a_((state, world, pos) -> false));

        //Set default states
        this.func_180632_j(this.field_176227_L.func_177621_b()
                .func_206870_a(FACING, Direction.NORTH)
                .func_206870_a(FACE, AttachFace.WALL));
    }

    /**
     * Client-only because it touches renderer classes; calling it on a dedicated server would load
     * classes that do not exist there.
     */
    @OnlyIn(Dist.CLIENT)
    public static void registerRenderLayer() {
        // Covers only the CENTERING_ANGLE registry entry, and get() needs that entry to be
        // registered already. The three rotated variants get no layer from this method.
        RenderTypeLookup.setRenderLayer(PortalmodModModBlocks.CENTERING_ANGLE.get(), RenderType.func_228645_f_());
    }

    /**
     * Returns true for every state and position, independent of FACING and FACE.
     */
    public boolean func_200123_i(BlockState state, IBlockReader reader, BlockPos pos) {
        return true;
    }

    /**
     * Returns 0 for every state, so the orientation of the plate has no effect on this value.
     */
    public int func_200011_d(BlockState state, IBlockReader worldIn, BlockPos pos) {
        return 0;
    }

    /**
     * Returns an empty shape for every state. Only func_220053_a below carries the triangle.
     */
    public VoxelShape func_199600_g(BlockState state, IBlockReader world, BlockPos pos) {
        return VoxelShapes.func_197880_a();
    }

    /**
     * Outline for the current state. Each case is a union of 15 boxes in the block's 0–16 pixel
     * grid, each one pixel thick, with row lengths stepping by about one pixel. Together they form
     * a stepped right triangle covering half of one face.
     */
    @Override
    public VoxelShape func_220053_a(BlockState state, IBlockReader world, BlockPos pos, ISelectionContext context) {

        // Switches on FACING first and then FACE. Every inner case returns, so no outer case falls
        // through into the next.
        switch (state.func_177229_b(FACING)) {
            case SOUTH:
                switch (state.func_177229_b(FACE)) {
                    // Any FACE value other than FLOOR or WALL gets the CEILING shape.
                    default:
                    case CEILING:
                        // Top pixel layer (y 15–16). Row z 14–16 spans x 0–16, and each row toward
                        // z = 0 loses a pixel at the high-x end, ending at x 0–2. The filled half
                        // therefore has its right angle at the x = 0, z = 16 corner.
                        return VoxelShapes.func_216384_a(
                                func_208617_a(0, 15, 14, 16, 16, 16),
                                func_208617_a(0, 15, 13, 15, 16, 14),
                                func_208617_a(0, 15, 12, 14, 16, 13),
                                func_208617_a(0, 15, 11, 13, 16, 12),
                                func_208617_a(0, 15, 8, 10, 16, 9),
                                func_208617_a(0, 15, 9, 11, 16, 10),
                                func_208617_a(0, 15, 10, 12, 16, 11),
                                func_208617_a(0, 15, 5, 7, 16, 6),
                                func_208617_a(0, 15, 6, 8, 16, 7),
                                func_208617_a(0, 15, 7, 8, 16, 8),
                                func_208617_a(0, 15, 4, 6, 16, 5),
                                func_208617_a(0, 15, 3, 5, 16, 4),
                                func_208617_a(0, 15, 2, 4, 16, 3),
                                func_208617_a(0, 15, 1, 3, 16, 2),
                                func_208617_a(0, 15, 0, 2, 16, 1)
                        );
                    case FLOOR:
                        // Bottom pixel layer (y 0–1). Here rows lose pixels from the low-x end (z
                        // 0–1 keeps only x 14–16), so the right angle sits at x = 16, z = 16,
                        // mirroring the ceiling plate across x.
                        return VoxelShapes.func_216384_a(
                                func_208617_a(0, 0, 14, 16, 1, 16),
                                func_208617_a(1, 0, 13, 16, 1, 14),
                                func_208617_a(2, 0, 12, 16, 1, 13),
                                func_208617_a(3, 0, 11, 16, 1, 12),
                                func_208617_a(6, 0, 8, 16, 1, 9),
                                func_208617_a(5, 0, 9, 16, 1, 10),
                                func_208617_a(4, 0, 10, 16, 1, 11),
                                func_208617_a(9, 0, 5, 16, 1, 6),
                                func_208617_a(8, 0, 6, 16, 1, 7),
                                func_208617_a(8, 0, 7, 16, 1, 8),
                                func_208617_a(10, 0, 4, 16, 1, 5),
                                func_208617_a(11, 0, 3, 16, 1, 4),
                                func_208617_a(12, 0, 2, 16, 1, 3),
                                func_208617_a(13, 0, 1, 16, 1, 2),
                                func_208617_a(14, 0, 0, 16, 1, 1)
                        );
                    case WALL:
                        // Vertical plate in the z 0–1 slice. Row y 0–2 spans the full width and
                        // each higher row narrows from low x, so the right angle is at x = 16, y =
                        // 0.
                        return VoxelShapes.func_216384_a(
                                func_208617_a(0, 0, 0, 16, 2, 1),
                                func_208617_a(1, 2, 0, 16, 3, 1),
                                func_208617_a(2, 3, 0, 16, 4, 1),
                                func_208617_a(3, 4, 0, 16, 5, 1),
                                func_208617_a(6, 7, 0, 16, 8, 1),
                                func_208617_a(5, 6, 0, 16, 7, 1),
                                func_208617_a(4, 5, 0, 16, 6, 1),
                                func_208617_a(9, 10, 0, 16, 11, 1),
                                func_208617_a(8, 9, 0, 16, 10, 1),
                                func_208617_a(8, 8, 0, 16, 9, 1),
                                func_208617_a(10, 11, 0, 16, 12, 1),
                                func_208617_a(11, 12, 0, 16, 13, 1),
                                func_208617_a(12, 13, 0, 16, 14, 1),
                                func_208617_a(13, 14, 0, 16, 15, 1),
                                func_208617_a(14, 15, 0, 16, 16, 1)
                        );
                }
            // The SOUTH shapes turned half a turn about the vertical axis. The ceiling's right
            // angle moves to x = 16, z = 0, the floor's to x = 0, z = 0, and the wall plate moves
            // to the z 15–16 slice with its corner at x = 0, y = 0.
            case NORTH:
                switch (state.func_177229_b(FACE)) {
                    default:
                    case CEILING:
                        return VoxelShapes.func_216384_a(
                                func_208617_a(0, 15, 0, 16, 16, 2),
                                func_208617_a(1, 15, 2, 16, 16, 3),
                                func_208617_a(2, 15, 3, 16, 16, 4),
                                func_208617_a(3, 15, 4, 16, 16, 5),
                                func_208617_a(6, 15, 7, 16, 16, 8),
                                func_208617_a(5, 15, 6, 16, 16, 7),
                                func_208617_a(4, 15, 5, 16, 16, 6),
                                func_208617_a(9, 15, 10, 16, 16, 11),
                                func_208617_a(8, 15, 9, 16, 16, 10),
                                func_208617_a(8, 15, 8, 16, 16, 9),
                                func_208617_a(10, 15, 11, 16, 16, 12),
                                func_208617_a(11, 15, 12, 16, 16, 13),
                                func_208617_a(12, 15, 13, 16, 16, 14),
                                func_208617_a(13, 15, 14, 16, 16, 15),
                                func_208617_a(14, 15, 15, 16, 16, 16)
                        );
                    case FLOOR:
                        return VoxelShapes.func_216384_a(
                                func_208617_a(0, 0, 0, 16, 1, 2),
                                func_208617_a(0, 0, 2, 15, 1, 3),
                                func_208617_a(0, 0, 3, 14, 1, 4),
                                func_208617_a(0, 0, 4, 13, 1, 5),
                                func_208617_a(0, 0, 7, 10, 1, 8),
                                func_208617_a(0, 0, 6, 11, 1, 7),
                                func_208617_a(0, 0, 5, 12, 1, 6),
                                func_208617_a(0, 0, 10, 7, 1, 11),
                                func_208617_a(0, 0, 9, 8, 1, 10),
                                func_208617_a(0, 0, 8, 8, 1, 9),
                                func_208617_a(0, 0, 11, 6, 1, 12),
                                func_208617_a(0, 0, 12, 5, 1, 13),
                                func_208617_a(0, 0, 13, 4, 1, 14),
                                func_208617_a(0, 0, 14, 3, 1, 15),
                                func_208617_a(0, 0, 15, 2, 1, 16)
                        );
                    case WALL:
                        return VoxelShapes.func_216384_a(
                                func_208617_a(0, 0, 15, 16, 2, 16),
                                func_208617_a(0, 2, 15, 15, 3, 16),
                                func_208617_a(0, 3, 15, 14, 4, 16),
                                func_208617_a(0, 4, 15, 13, 5, 16),
                                func_208617_a(0, 7, 15, 10, 8, 16),
                                func_208617_a(0, 6, 15, 11, 7, 16),
                                func_208617_a(0, 5, 15, 12, 6, 16),
                                func_208617_a(0, 10, 15, 7, 11, 16),
                                func_208617_a(0, 9, 15, 8, 10, 16),
                                func_208617_a(0, 8, 15, 8, 9, 16),
                                func_208617_a(0, 11, 15, 6, 12, 16),
                                func_208617_a(0, 12, 15, 5, 13, 16),
                                func_208617_a(0, 13, 15, 4, 14, 16),
                                func_208617_a(0, 14, 15, 3, 15, 16),
                                func_208617_a(0, 15, 15, 2, 16, 16)
                        );
                }
            // Quarter-turn versions with x and z swapped. The ceiling plate's right angle is at x
            // = 16, z = 16 and the floor's at x = 16, z = 0. The wall plate lies in the x 0–1
            // slice with its corner at z = 0, y = 0.
            case EAST:
                switch (state.func_177229_b(FACE)) {
                    default:
                    case CEILING:
                        return VoxelShapes.func_216384_a(
                                func_208617_a(14, 15, 0, 16, 16, 16),
                                func_208617_a(13, 15, 1, 14, 16, 16),
                                func_208617_a(12, 15, 2, 13, 16, 16),
                                func_208617_a(11, 15, 3, 12, 16, 16),
                                func_208617_a(8, 15, 6, 9, 16, 16),
                                func_208617_a(9, 15, 5, 10, 16, 16),
                                func_208617_a(10, 15, 4, 11, 16, 16),
                                func_208617_a(5, 15, 9, 6, 16, 16),
                                func_208617_a(6, 15, 8, 7, 16, 16),
                                func_208617_a(7, 15, 8, 8, 16, 16),
                                func_208617_a(4, 15, 10, 5, 16, 16),
                                func_208617_a(3, 15, 11, 4, 16, 16),
                                func_208617_a(2, 15, 12, 3, 16, 16),
                                func_208617_a(1, 15, 13, 2, 16, 16),
                                func_208617_a(0, 15, 14, 1, 16, 16)
                        );
                    case FLOOR:
                        return VoxelShapes.func_216384_a(
                                func_208617_a(14, 0, 0, 16, 1, 16),
                                func_208617_a(13, 0, 0, 14, 1, 15),
                                func_208617_a(12, 0, 0, 13, 1, 14),
                                func_208617_a(11, 0, 0, 12, 1, 13),
                                func_208617_a(8, 0, 0, 9, 1, 10),
                                func_208617_a(9, 0, 0, 10, 1, 11),
                                func_208617_a(10, 0, 0, 11, 1, 12),
                                func_208617_a(5, 0, 0, 6, 1, 7),
                                func_208617_a(6, 0, 0, 7, 1, 8),
                                func_208617_a(7, 0, 0, 8, 1, 8),
                                func_208617_a(4, 0, 0, 5, 1, 6),
                                func_208617_a(3, 0, 0, 4, 1, 5),
                                func_208617_a(2, 0, 0, 3, 1, 4),
                                func_208617_a(1, 0, 0, 2, 1, 3),
                                func_208617_a(0, 0, 0, 1, 1, 2)
                        );
                    case WALL:
                        return VoxelShapes.func_216384_a(
                                func_208617_a(0, 0, 0, 1, 2, 16),
                                func_208617_a(0, 2, 0, 1, 3, 15),
                                func_208617_a(0, 3, 0, 1, 4, 14),
                                func_208617_a(0, 4, 0, 1, 5, 13),
                                func_208617_a(0, 7, 0, 1, 8, 10),
                                func_208617_a(0, 6, 0, 1, 7, 11),
                                func_208617_a(0, 5, 0, 1, 6, 12),
                                func_208617_a(0, 10, 0, 1, 11, 7),
                                func_208617_a(0, 9, 0, 1, 10, 8),
                                func_208617_a(0, 8, 0, 1, 9, 8),
                                func_208617_a(0, 11, 0, 1, 12, 6),
                                func_208617_a(0, 12, 0, 1, 13, 5),
                                func_208617_a(0, 13, 0, 1, 14, 4),
                                func_208617_a(0, 14, 0, 1, 15, 3),
                                func_208617_a(0, 15, 0, 1, 16, 2)
                        );
                }
            // FACING holds only horizontal directions, so this branch serves WEST. The ceiling's
            // right angle is at x = 0, z = 0 and the floor's at x = 0, z = 16. The wall plate lies
            // in the x 15–16 slice with its corner at z = 16, y = 0.
            default:
                switch (state.func_177229_b(FACE)) {
                    default:
                    case CEILING:
                        return VoxelShapes.func_216384_a(
                                func_208617_a(0, 15, 0, 2, 16, 16),
                                func_208617_a(2, 15, 0, 3, 16, 15),
                                func_208617_a(3, 15, 0, 4, 16, 14),
                                func_208617_a(4, 15, 0, 5, 16, 13),
                                func_208617_a(7, 15, 0, 8, 16, 10),
                                func_208617_a(6, 15, 0, 7, 16, 11),
                                func_208617_a(5, 15, 0, 6, 16, 12),
                                func_208617_a(10, 15, 0, 11, 16, 7),
                                func_208617_a(9, 15, 0, 10, 16, 8),
                                func_208617_a(8, 15, 0, 9, 16, 8),
                                func_208617_a(11, 15, 0, 12, 16, 6),
                                func_208617_a(12, 15, 0, 13, 16, 5),
                                func_208617_a(13, 15, 0, 14, 16, 4),
                                func_208617_a(14, 15, 0, 15, 16, 3),
                                func_208617_a(15, 15, 0, 16, 16, 2)
                        );
                    case FLOOR:
                        return VoxelShapes.func_216384_a(
                                func_208617_a(0, 0, 0, 2, 1, 16),
                                func_208617_a(2, 0, 1, 3, 1, 16),
                                func_208617_a(3, 0, 2, 4, 1, 16),
                                func_208617_a(4, 0, 3, 5, 1, 16),
                                func_208617_a(7, 0, 6, 8, 1, 16),
                                func_208617_a(6, 0, 5, 7, 1, 16),
                                func_208617_a(5, 0, 4, 6, 1, 16),
                                func_208617_a(10, 0, 9, 11, 1, 16),
                                func_208617_a(9, 0, 8, 10, 1, 16),
                                func_208617_a(8, 0, 8, 9, 1, 16),
                                func_208617_a(11, 0, 10, 12, 1, 16),
                                func_208617_a(12, 0, 11, 13, 1, 16),
                                func_208617_a(13, 0, 12, 14, 1, 16),
                                func_208617_a(14, 0, 13, 15, 1, 16),
                                func_208617_a(15, 0, 14, 16, 1, 16)
                        );
                    case WALL:
                        return VoxelShapes.func_216384_a(
                                func_208617_a(15, 0, 0, 16, 2, 16),
                                func_208617_a(15, 2, 1, 16, 3, 16),
                                func_208617_a(15, 3, 2, 16, 4, 16),
                                func_208617_a(15, 4, 3, 16, 5, 16),
                                func_208617_a(15, 7, 6, 16, 8, 16),
                                func_208617_a(15, 6, 5, 16, 7, 16),
                                func_208617_a(15, 5, 4, 16, 6, 16),
                                func_208617_a(15, 10, 9, 16, 11, 16),
                                func_208617_a(15, 9, 8, 16, 10, 16),
                                func_208617_a(15, 8, 8, 16, 9, 16),
                                func_208617_a(15, 11, 10, 16, 12, 16),
                                func_208617_a(15, 12, 11, 16, 13, 16),
                                func_208617_a(15, 13, 12, 16, 14, 16),
                                func_208617_a(15, 14, 13, 16, 15, 16),
                                func_208617_a(15, 15, 14, 16, 16, 16)
                        );
                }
        }
    }

    /**
     * Declares the properties every state of this block carries.
     */
    @Override
    protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
        // Keeps whatever properties the superclass adds before adding this block's two.
        super.func_206840_a(builder);
        // The superclass constructor calls this before the constructor body runs, so the
        // default-state line there can already use FACING and FACE.
        builder.func_206894_a(FACING, FACE);
    }


    /**
     * Placement hook.
     */
    @Override
    public BlockState func_196258_a(BlockItemUseContext context) {
        // Delegates to the static helper, so the state returned may belong to one of the rotated
        // variant blocks rather than to this one.
        return getPlacementState(context);
    }

    // Picks one of the four block variants for the placement
    public static BlockState getPlacementState(BlockItemUseContext context) {
        // The argument order is significant. getBlockForClickedQuadrant maps quadrants by
        // parameter position: default, then variants 1, 2 and 3.
        return getPlacementState(
                context,
                PortalmodModModBlocks.CENTERING_ANGLE.get(),
                PortalmodModModBlocks.CENTERING_ANGLE_ROTATED_1.get(),
                PortalmodModModBlocks.CENTERING_ANGLE_ROTATED_2.get(),
                PortalmodModModBlocks.CENTERING_ANGLE_ROTATED_3.get()
        );
    }

    //Support method for the getPlacementState method
    static BlockState getPlacementState(BlockItemUseContext context,
                                        Block defBlock, Block v1Block, Block v2Block, Block v3Block) {
        //get the default block
        BlockState blockstate = defBlock.func_176223_P();

        //set the correct facing direction and attach face
        if (context.func_196000_l().func_176740_k() == Direction.Axis.Y) {
            // Clicking the underside of a block (face DOWN, opposite UP) hangs the plate on the
            // ceiling, and clicking a top face lays it on the floor. In both cases FACING comes
            // from the direction the player looks horizontally.
            blockstate = blockstate
                    .func_206870_a(FACE, context.func_196000_l().func_176734_d() == Direction.UP ? AttachFace.CEILING : AttachFace.FLOOR)
                    .func_206870_a(FACING, context.func_195992_f());
        } else {
            // For a side face, FACING is the clicked face itself; for example, clicking the east
            // side of a block gives WALL with FACING EAST.
            blockstate = blockstate
                    .func_206870_a(FACE, AttachFace.WALL)
                    .func_206870_a(FACING, context.func_196000_l());
        }

        //get the block acording to what quadrant the player clicked

        BlockState quadrantState = getBlockForClickedQuadrant(context, defBlock, v1Block, v2Block, v3Block).func_176223_P();

        //restore the previous blockstates
        quadrantState = quadrantState
                .func_206870_a(FACE, blockstate.func_177229_b(FACE))
                .func_206870_a(FACING, blockstate.func_177229_b(FACING));

        // The chosen block's default state, carrying the FACE and FACING computed above. Each
        // variant must declare both properties, or setting them throws.
        return quadrantState;
    }

    //Maps the quandant that was clicked to the block that alligns with it (has the missing corners in the right place)
    private static Block getBlockForClickedQuadrant(BlockItemUseContext context,
                                                    Block defBlock, Block v1Block, Block v2Block, Block v3Block) {
        //get player hit quadrant
        double hitPosX = getBlockLocalCoordinate(context.func_221532_j().field_72450_a);
        // Each hit coordinate is reduced to its fraction within the block, so comparing with 0.5
        // splits the face into halves.
        double hitPosY = getBlockLocalCoordinate(context.func_221532_j().field_72448_b);
        double hitPosZ = getBlockLocalCoordinate(context.func_221532_j().field_72449_c);

        // Together with isTopSide, picks one quarter of the clicked face; both are set on every
        // path below before use.
        boolean isLeftSide;
        boolean isTopSide;
        // On side faces, "left" is read along the horizontal axis lying in that face and "top"
        // from y. Opposite faces use opposite comparisons, so left stays consistent as seen from
        // the clicking player.
        switch (context.func_196000_l()) {
            case NORTH:
                isLeftSide = hitPosX >= 0.5;
                isTopSide = hitPosY >= 0.5;
                break;
            case EAST:
                isLeftSide = hitPosZ >= 0.5;
                isTopSide = hitPosY >= 0.5;
                break;
            case SOUTH:
                isLeftSide = hitPosX < 0.5;
                isTopSide = hitPosY >= 0.5;
                break;
            case WEST:
                isLeftSide = hitPosZ < 0.5;
                isTopSide = hitPosY >= 0.5;
                break;
            // UP or DOWN faces have no fixed up direction, so the player's horizontal facing
            // orients them. The coordinate across the view decides left, and the one along the
            // view decides rotateiiON.
            default:
                Direction facing = context.func_195992_f();
                boolean rotateiiON;
                switch (facing) {
                    case NORTH:
                        isLeftSide = hitPosX >= 0.5;
                        rotateiiON = hitPosZ < 0.5;
                        break;
                    case SOUTH:
                        isLeftSide = hitPosX < 0.5;
                        rotateiiON = hitPosZ >= 0.5;
                        break;
                    case EAST:
                        isLeftSide = hitPosZ >= 0.5;
                        rotateiiON = hitPosX >= 0.5;
                        break;
                    case WEST:
                    // Any facing other than NORTH, SOUTH and EAST takes the WEST comparisons.
                    default:
                        isLeftSide = hitPosZ < 0.5;
                        rotateiiON = hitPosX < 0.5;
                        break;
                }
                // Example: face UP, player facing NORTH, hitPosZ 0.3 gives rotateiiON true, so
                // isTopSide is false.
                isTopSide = !rotateiiON;

                //depending on which side your facing, the logic needs to be reversed
                if (context.func_196000_l() == Direction.DOWN) {
                    // The underside is seen mirrored compared with a top face, so left and right
                    // swap there.
                    isLeftSide = !isLeftSide;
                }
        }

        //flip the side
        isLeftSide = !isLeftSide;

        //set the correct block for the quadrant
        if (!isTopSide) {
            // After the unconditional flip above: bottom-left gives defBlock and bottom-right
            // gives v1Block; top-left gives v3Block and top-right gives v2Block. Trace: clicked
            // face NORTH, hit x fraction 0.2 and y fraction 0.7 → isLeftSide false, flipped to
            // true; isTopSide true → v3Block.
            return isLeftSide ?  defBlock : v1Block;
        } else {
            return isLeftSide ? v3Block : v2Block;
        }
    }

    //returns a local position from 0 to 1 for a specific coordinate
    private static double getBlockLocalCoordinate(double d) {
        // Uses floor rather than a cast so negative coordinates still give 0–1. For example, −3.25
        // − (−4) = 0.75, whereas truncation would give −0.25.
        return d - Math.floor(d);
    }

    public BlockState func_185499_a(BlockState state, Rotation rot) {
        // Turns only FACING and leaves FACE alone; for example, a clockwise quarter turn takes
        // NORTH to EAST.
        return state.func_206870_a(FACING, rot.func_185831_a(state.func_177229_b(FACING)));
    }

    public BlockState func_185471_a(BlockState state, Mirror mirrorIn) {
        // Converts the mirror into the rotation it implies for the current FACING and applies it
        // through the state, which ends up calling func_185499_a above.
        return state.func_185907_a(mirrorIn.func_185800_a(state.func_177229_b(FACING)));
    }

    /**
     * Right-click handler.
     */
    @Override
    public ActionResultType func_225533_a_(BlockState blockstate, World world, BlockPos pos, PlayerEntity entity, Hand hand, BlockRayTraceResult hit) {
        // The superclass result is discarded; this method's own return value is the one used.
        super.func_225533_a_(blockstate, world, pos, entity, hand, hit);
        // The procedure takes integer block coordinates, taken from the block position rather than
        // the hit point.
        int x = pos.func_177958_n();
        int y = pos.func_177956_o();
        int z = pos.func_177952_p();
        double hitX = hit.func_216347_e().field_72450_a;
        double hitY = hit.func_216347_e().field_72448_b;
        double hitZ = hit.func_216347_e().field_72449_c;
        Direction direction = hit.func_216354_b();

        //Execute the procedure
        UncenterTheCentererProcedure.execute(world, x, y, z, entity);
        // Reports SUCCESS for every click that reaches this line, on both sides, regardless of
        // what the procedure did.
        return ActionResultType.SUCCESS;
    }
}
