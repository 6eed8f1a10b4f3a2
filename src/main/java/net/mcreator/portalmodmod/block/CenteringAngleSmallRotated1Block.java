/*
 * Defines a decorative block whose state holds a horizontal facing and an attach face (floor, wall
 * or ceiling), giving twelve orientations. Its main shape is a one-unit-thick stepped triangle in
 * one quarter of a face, taken from twelve hard-coded layouts that func_220053_a picks by facing
 * and face. The other overrides return true, 0 and an empty shape whatever the state. Placement is
 * handed to CenteringAngleSmallBlock, and rotation and mirroring change only the facing. Using the
 * block passes its position and the player to UncenterTheCentererProcedure, and the static
 * registerRenderLayer must be called on the client once the block is registered.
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
import net.minecraft.state.Property;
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
 * Every shape, placement and rotation rule below reads or writes only the two properties declared
 * here, FACING and FACE.
 */
public
class CenteringAngleSmallRotated1Block extends Block
{

    /**
     * Reuses the horizontal facing property of HorizontalBlock, so FACING holds only NORTH, SOUTH,
     * EAST or WEST; the shape switch relies on this when its default branch serves WEST.
     */
    public static final DirectionProperty FACING =
        HorizontalBlock.field_185512_D;

    /**
     * Reuses the attach-face property of HorizontalFaceBlock, whose values are FLOOR, WALL and
     * CEILING; the shape switches name only the first two and leave CEILING to their default
     * branches.
     */
    public static final EnumProperty<AttachFace> FACE =
        HorizontalFaceBlock.field_196366_M;

    public
    CenteringAngleSmallRotated1Block()
    {
        // Builds the properties from a new material with the given map colour, then sets the
        // sound, two strength values (1 and 10), and a final predicate over state, reader and
        // position that answers false every time. The Block super constructor builds the state
        // container through func_206840_a before the body below runs.
        super(AbstractBlock.Properties.func_200945_a
        (
            new Material
            .Builder(MaterialColor.field_151660_b)
                .func_200506_i()
        )
            .func_200947_a(SoundType.field_185852_e)
            .func_200948_a(1F, 10F)
            .func_200942_a()
            .func_226896_b_()
            .func_235828_a_((bs, blr, bp) -> false));

        // The default state is NORTH on a WALL. This works only because the super constructor has
        // already registered FACING and FACE, since setting a property the container does not hold
        // throws.
        this.func_180632_j(
            this.field_176227_L.func_177621_b()
                .func_206870_a(FACING, Direction.NORTH)
                .func_206870_a(FACE, AttachFace.WALL));
    }

    /**
     * Client-only, so it must be called from client-side setup; on a dedicated server the method
     * does not exist. It must run after block registration, because it reads the block from its
     * registry object with get().
     */
    @OnlyIn(Dist.CLIENT)
    public static
    void registerRenderLayer()
    {
        RenderTypeLookup.setRenderLayer(
            PortalmodModModBlocks.CENTERING_ANGLE_SMALL_ROTATED_1.get(),
            RenderType.func_228645_f_());
    }

    /**
     * Answers true for every state and position, so all twelve orientations behave the same here
     * despite their different shapes.
     */
    @Override
    public
    boolean func_200123_i
    (
        final BlockState  state,
        final IBlockReader reader,
        final BlockPos       pos
    )
    {
        return true;
    }

    /**
     * Gives 0 whatever the state, so no orientation changes the result.
     */
    @Override
    public
    int func_200011_d
    (
        final BlockState  state,
        final IBlockReader world,
        final BlockPos       pos
    )
    {
        return 0;
    }

    /**
     * Gives the empty shape for every state, unlike func_220053_a below, which builds a shape that
     * depends on the orientation.
     */
    @Override
    public
    VoxelShape func_199600_g
    (
        final BlockState state,
        final IBlockReader reader,
        final BlockPos pos
    )
    {
        return VoxelShapes.func_197880_a();
    }

    /**
     * Each of the twelve shapes is the union of eight boxes, each given by two opposite corners on
     * a 0–16 grid and one unit thick. The boxes form columns whose lengths run 8, 8, 7, 6, 5, 4,
     * 3, 2, making a stepped right triangle that fills one 8-by-8 quarter of a face. The boxes are
     * rebuilt on every call.
     */
    @Override
    public
    VoxelShape func_220053_a
    (
        final BlockState    state,
        final IBlockReader reader,
        final BlockPos       pos,
        final ISelectionContext  c
    )
    {
        // No break statements are needed. Every inner switch ends in a default that returns, so
        // control never falls from one facing case into the next, and the outer default makes
        // every path return a shape.
        switch ((Direction)state.func_177229_b(FACING))
        {
            // SOUTH: the floor and ceiling triangles keep to z 8–16, and the wall triangle lies
            // against the z 0 side.
            case SOUTH :

                switch ((AttachFace)state.func_177229_b(FACE))
                {
                    // Lies flat at y 0–1 in the x 0–8, z 8–16 corner. For example, the column from
                    // x 3 to 4 spans z 10 to 16, a length of 6, and each column further toward x 8
                    // loses one unit, down to 2 at x 7–8.
                    case FLOOR :

                        return VoxelShapes.func_216384_a
                        (
                             func_208617_a
                             (
                                  1,  0, 8,   2,  1, 16
                             ),
                             func_208617_a
                             (
                                  0,  0, 8,   1,  1, 16
                             ),
                             func_208617_a
                             (
                                  2,  0,  9,  3,  1, 16
                             ),
                             func_208617_a
                             (
                                  3,  0, 10,  4,  1, 16
                             ),
                             func_208617_a
                             (
                                  6,  0, 13,  7,  1, 16
                             ),
                             func_208617_a
                             (
                                  5,  0, 12,  6,  1, 16
                             ),
                             func_208617_a
                             (
                                  4,  0, 11,  5,  1, 16
                             ),
                             func_208617_a
                             (
                                  7, 0, 14,  8,  1, 16
                             )
                        );

                    // Stands in the plane z 0–1 over x 0–8. Column heights are 8 at x 0–2 and fall
                    // to 2 at x 7–8, so the right angle sits at the bottom corner by x 0.
                    case WALL  :

                        return VoxelShapes.func_216384_a
                        (
                             func_208617_a
                             (
                                  1,  0, 0,   2,  8, 1
                             ),
                             func_208617_a
                             (
                                  0,  0, 0,   1,  8, 1
                             ),
                             func_208617_a
                             (
                                  2,  0, 0,   3,  7, 1
                             ),
                             func_208617_a
                             (
                                  3,  0, 0,   4,  6, 1
                             ),
                             func_208617_a
                             (
                                  6,  0, 0,   7,  3, 1
                             ),
                             func_208617_a
                             (
                                  5,  0, 0,   6,  4, 1
                             ),
                             func_208617_a
                             (
                                  4,  0, 0,   5,  5, 1
                             ),
                             func_208617_a
                             (
                                  7,  0, 0,   8,  2, 1
                             )
                        );

                    // Ceiling, and any face not named above: hangs at y 15–16 in the x 8–16, z
                    // 8–16 corner. It is the floor triangle mirrored across x 8, so its
                    // full-length columns lie at x 14–16.
                    default    :

                        return VoxelShapes.func_216384_a
                        (
                             func_208617_a
                             (
                                 14, 15, 8,  15, 16, 16
                             ),
                             func_208617_a
                             (
                                 15, 15, 8,  16, 16, 16
                             ),
                             func_208617_a
                             (
                                 13, 15, 9,  14, 16, 16
                             ),
                             func_208617_a
                             (
                                 12, 15, 10, 13, 16, 16
                             ),
                             func_208617_a
                             (
                                  9, 15, 13, 10, 16, 16
                             ),
                             func_208617_a
                             (
                                 10, 15, 12, 11, 16, 16
                             ),
                             func_208617_a
                             (
                                 11, 15, 11, 12, 16, 16
                             ),
                             func_208617_a
                             (
                                  8, 15, 14,  9, 16, 16
                             )
                        );
                }

            // NORTH: each triangle is the SOUTH one turned half around, so the floor and ceiling
            // triangles keep to z 0–8 and the wall lies against the z 16 side.
            case NORTH :

                switch ((AttachFace)state.func_177229_b(FACE))
                {
                    // Floor triangle in the x 8–16, z 0–8 corner, with columns starting at z 0.
                    // The columns at x 14–16 reach z 8, and x 8–9 reaches only z 2.
                    case FLOOR :

                        return VoxelShapes.func_216384_a
                        (
                             func_208617_a
                             (
                                 14, 0, 0,  15,  1, 8
                             ),
                             func_208617_a
                             (
                                 15, 0, 0,  16,  1, 8
                             ),
                             func_208617_a
                             (
                                 13, 0, 0,  14,  1, 7
                             ),
                             func_208617_a
                             (
                                 12, 0, 0,  13,  1, 6
                             ),
                             func_208617_a
                             (
                                  9, 0, 0,  10,  1, 3
                             ),
                             func_208617_a
                             (
                                 10, 0, 0,  11,  1, 4
                             ),
                             func_208617_a
                             (
                                 11, 0, 0,  12,  1, 5
                             ),
                             func_208617_a
                             (
                                  8, 0, 0,   9,  1, 2
                             )
                        );

                    // Wall triangle in the plane z 15–16. It is tallest (8) at x 14–16 and 2 high
                    // at x 8–9.
                    case WALL  :

                        return VoxelShapes.func_216384_a
                        (
                             func_208617_a
                             (
                                 14, 0, 15, 15,  8, 16
                             ),
                             func_208617_a
                             (
                                 15, 0, 15, 16,  8, 16
                             ),
                             func_208617_a
                             (
                                 13, 0, 15, 14,  7, 16
                             ),
                             func_208617_a
                             (
                                 12, 0, 15, 13,  6, 16
                             ),
                             func_208617_a
                             (
                                  9, 0, 15, 10,  3, 16
                             ),
                             func_208617_a
                             (
                                 10, 0, 15, 11,  4, 16
                             ),
                             func_208617_a
                             (
                                 11, 0, 15, 12,  5, 16
                             ),
                             func_208617_a
                             (
                                  8, 0, 15,  9,  2, 16
                             )
                        );

                    // Ceiling triangle at y 15–16 in the x 0–8, z 0–8 corner, with full length at
                    // x 0–2 and 2 long at x 7–8.
                    default    :

                        return VoxelShapes.func_216384_a
                        (
                             func_208617_a
                             (
                                  1, 15, 0,   2, 16, 8
                             ),
                             func_208617_a
                             (
                                  0, 15, 0,   1, 16, 8
                             ),
                             func_208617_a
                             (
                                  2, 15, 0,   3, 16, 7
                             ),
                             func_208617_a
                             (
                                  3, 15, 0,   4, 16, 6
                             ),
                             func_208617_a
                             (
                                  6, 15, 0,   7, 16, 3
                             ),
                             func_208617_a
                             (
                                  5, 15, 0,   6, 16, 4
                             ),
                             func_208617_a
                             (
                                  4, 15, 0,   5, 16, 5
                             ),
                             func_208617_a
                             (
                                  7, 15, 0,   8, 16, 2
                             )
                        );
                }

            // EAST: the columns run along x instead of z, one per unit of z, and the wall triangle
            // lies against the x 0 side.
            case EAST  :

                switch ((AttachFace)state.func_177229_b(FACE))
                {
                    // Floor triangle in the x 8–16, z 8–16 corner. For example, the row at z 12–13
                    // starts at x 10, so it is 6 long; the rows at z 14–16 are the full 8.
                    case FLOOR :

                        return VoxelShapes.func_216384_a
                        (
                             func_208617_a
                             (
                                 8, 0, 14, 16,  1, 15
                             ),
                             func_208617_a
                             (
                                 8, 0, 15, 16,  1, 16
                             ),
                             func_208617_a
                             (
                                 9, 0, 13, 16,  1, 14
                             ),
                             func_208617_a
                             (
                                10, 0, 12, 16,  1, 13
                             ),
                             func_208617_a
                             (
                                13, 0,  9, 16,  1, 10
                             ),
                             func_208617_a
                             (
                                12, 0, 10, 16,  1, 11
                             ),
                             func_208617_a
                             (
                                11, 0, 11, 16,  1, 12
                             ),
                             func_208617_a
                             (
                                14, 0, 8, 16,  1, 9
                             )
                        );

                    // Wall triangle in the plane x 0–1 over z 8–16. Heights are 8 at z 14–16,
                    // falling to 2 at z 8–9.
                    case WALL  :

                        return VoxelShapes.func_216384_a
                        (
                             func_208617_a
                             (
                                 0, 0, 14,  1,  8, 15
                             ),
                             func_208617_a
                             (
                                 0, 0, 15,  1,  8, 16
                             ),
                             func_208617_a
                             (
                                 0, 0, 13,  1,  7, 14
                             ),
                             func_208617_a
                             (
                                 0, 0, 12,  1,  6, 13
                             ),
                             func_208617_a
                             (
                                 0, 0,  9,  1,  3, 10
                             ),
                             func_208617_a
                             (
                                 0, 0, 10,  1,  4, 11
                             ),
                             func_208617_a
                             (
                                 0, 0, 11,  1,  5, 12
                             ),
                             func_208617_a
                             (
                                 0, 0, 8,  1,  2, 9
                             )
                        );

                    // Ceiling triangle in the x 8–16, z 0–8 corner. Full length at z 0–2 shortens
                    // to x 14–16 at z 7–8.
                    default    :

                        return VoxelShapes.func_216384_a
                        (
                             func_208617_a
                             (
                                 8, 15, 1,  16, 16, 2
                             ),
                             func_208617_a
                             (

                                 8, 15, 0,  16, 16, 1
                             ),
                             func_208617_a
                             (
                                 9, 15, 2,  16, 16, 3
                             ),
                             func_208617_a
                             (
                                10, 15, 3,  16, 16, 4
                             ),
                             func_208617_a
                             (
                                13, 15, 6,  16, 16, 7
                             ),
                             func_208617_a
                             (
                                12, 15, 5,  16, 16, 6
                             ),
                             func_208617_a
                             (
                                11, 15, 4,  16, 16, 5
                             ),
                             func_208617_a
                             (
                                 14, 15, 7,  16, 16, 8
                             )
                        );
                }

            // This default branch serves WEST, the one horizontal facing not named above.
            default :

                switch ((AttachFace)state.func_177229_b(FACE))
                {
                    // Floor triangle in the x 0–8, z 0–8 corner. Full length at z 0–2 shrinks to x
                    // 0–2 at z 7–8.
                    case FLOOR :

                        return VoxelShapes.func_216384_a
                        (
                             func_208617_a
                             (
                                 0, 0, 1,   8,  1, 2
                             ),
                             func_208617_a
                             (
                                 0, 0, 0,   8,  1, 1
                             ),
                             func_208617_a
                             (
                                 0, 0, 2,   7,  1, 3
                             ),func_208617_a
                             (
                                 0, 0, 3,   6,  1, 4
                             ),
                             func_208617_a
                             (
                                 0, 0, 6,   3,  1, 7
                             ),
                             func_208617_a
                             (
                                 0, 0, 5,   4,  1, 6
                             ),
                             func_208617_a
                             (
                                 0, 0, 4,   5,  1, 5
                             ),
                             func_208617_a
                             (
                                 0, 0, 7,   2,  1, 8
                             )
                        );

                    // Wall triangle in the plane x 15–16 over z 0–8. Height is 8 at z 0–2, falling
                    // to 2 at z 7–8.
                    case WALL  :

                        return VoxelShapes.func_216384_a
                        (
                             func_208617_a
                             (
                                15, 0, 1,  16, 8, 2
                             ),
                             func_208617_a
                             (
                                15, 0, 0,  16, 8, 1
                             ),
                             func_208617_a
                             (
                                15, 0, 2,  16, 7, 3
                             ),
                             func_208617_a
                             (
                                15, 0, 3,  16, 6, 4
                             ),
                             func_208617_a
                             (
                                15, 0, 6,  16, 3, 7
                             ),
                             func_208617_a
                             (
                                15, 0, 5,  16, 4, 6
                             ),
                             func_208617_a
                             (
                                15, 0, 4,  16, 5, 5
                             ),
                             func_208617_a
                             (
                                15, 0, 7,  16, 2, 8
                             )
                        );

                    // Ceiling triangle at y 15–16 in the x 0–8, z 8–16 corner, with full length at
                    // z 14–16 and 2 long at z 8–9.
                    default    :

                        return VoxelShapes.func_216384_a
                        (
                             func_208617_a
                             (
                                  0, 15, 14,  8, 16, 15
                             ),
                             func_208617_a
                             (
                                  0, 15, 15,  8, 16, 16
                             ),
                             func_208617_a
                             (
                                  0, 15, 13,  7, 16, 14
                             ),
                             func_208617_a
                             (
                                  0, 15, 12,  6, 16, 13
                             ),
                             func_208617_a
                             (
                                  0, 15,  9,  3, 16, 10
                             ),
                             func_208617_a
                             (
                                  0, 15, 10,  4, 16, 11
                             ),
                             func_208617_a
                             (
                                  0, 15, 11,  5, 16, 12
                             ),
                             func_208617_a
                             (
                                  0, 15, 8,  2, 16, 9
                             )
                        );
                }
        }
    }

    /**
     * Called from the Block super constructor, so both properties exist before the constructor
     * body sets the default. Four facings times three faces give the twelve states the shape
     * switch covers.
     */
    @Override
    protected
    void func_206840_a
    (
        final StateContainer.Builder<Block, BlockState> builder
    )
    {
        // Keeps whatever properties the superclass adds before this class adds its own two.
        super.func_206840_a(builder);
        builder.func_206894_a(FACING, FACE);
    }

    /**
     * The state placed is whatever CenteringAngleSmallBlock.getPlacementState returns for the
     * context. The placement rules are therefore shared with that class, and changing them there
     * changes this block too.
     */
    @Override
    public
    BlockState func_196258_a(final BlockItemUseContext c)
    {
        return CenteringAngleSmallBlock.getPlacementState(c);
    }

    /**
     * Only FACING turns; FACE is kept, because a horizontal rotation leaves floor, wall and
     * ceiling as they are. For example, CLOCKWISE_90 on a NORTH state gives EAST, and the shape
     * switch then takes its EAST branch.
     */
    @Override
    public
    BlockState func_185499_a
    (
        final BlockState   state,
        final Rotation       rot
    )
    {
        return state.func_206870_a
        (
            FACING,
            rot.func_185831_a((Direction)state.func_177229_b(FACING))
        );
    }

    /**
     * Converts the mirror into the rotation it implies for the current facing, then rotates the
     * state by it. That rotation goes back through func_185499_a above, so mirroring also changes
     * only FACING.
     */
    @Override
    public
    BlockState func_185471_a
    (
        final BlockState state,
        final Mirror     mirror
    )
    {
        return state.func_185907_a(mirror.func_185800_a(state.func_177229_b
            (
                FACING
            )));
    }

    @Override
    public
    ActionResultType func_225533_a_
    (
        final BlockState      blockstate,
        final           World world,
        final       BlockPos     position,
        final PlayerEntity    entity,
        final           Hand       hand,
        BlockRayTraceResult        hit
    )
    {
        // The superclass handling runs first, and its result is discarded in favour of the one
        // returned below.
        super.func_225533_a_(blockstate, world, position, entity, hand, hit);
        // The block position is split into separate ints because the procedure takes its
        // coordinates that way.
        int x = position.func_177958_n();
        int y = position.func_177956_o();
        int z = position.func_177952_p();
        double hitX = hit.func_216347_e().field_72450_a;
        double hitY = hit.func_216347_e().field_72448_b;
        double hitZ = hit.func_216347_e().field_72449_c;
        Direction direction = hit.func_216354_b();

        // Hands the world, the block coordinates and the using player to
        // UncenterTheCentererProcedure. Whatever it changes in the world happens before the result
        // below is returned.
        UncenterTheCentererProcedure.execute(world,x,y,z,entity);
        // Reports SUCCESS on every call, whatever the hand or the face hit, so each use of the
        // block counts as handled.
        return ActionResultType.SUCCESS;
    }

}
