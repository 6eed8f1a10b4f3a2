/*
 * Defines a thin, stepped block whose state carries a horizontal facing and an attach face, and
 * whose outline is a staircase of boxes chosen from those two properties. The constructor sets the
 * default state to NORTH and WALL, func_206840_a registers the two properties that state relies
 * on, placement is handed to CenteringAngleBlock.getPlacementState, and rotation and mirroring
 * work from the facing. Clicking the block passes the world, the block's integer position and the
 * player to UncenterTheCentererProcedure and reports success. The client render layer is set
 * through a static method that reads the block back from PortalmodModModBlocks rather than from an
 * instance.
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
 * Only FACING and FACE vary between states, and every method below reads them from the state it is
 * given instead of keeping per-instance data, so one instance serves every facing and face
 * combination.
 */
public class CenteringAngleRotated3Block extends Block {
    /**
     * Reused from HorizontalBlock rather than declared here; the shape switch handles NORTH, SOUTH
     * and EAST by name and lets WEST share the default branch.
     */
    public static final DirectionProperty FACING = HorizontalBlock.field_185512_D;
    /**
     * Reused from HorizontalFaceBlock; FLOOR and WALL select dedicated shapes in func_220053_a and
     * any other value drops to each inner default.
     */
    public static final EnumProperty<AttachFace> FACE = HorizontalFaceBlock.field_196366_M;

    public CenteringAngleRotated3Block() {
        // The trailing lambda answers false for every state, reader and position, so whatever
        // property it feeds never turns on for this block, whatever its facing.
        super(AbstractBlock.Properties.func_200945_a(new Material.Builder(MaterialColor.field_151660_b).func_200506_i()).func_200947_a(SoundType.field_185852_e)
                .func_200948_a(1f, 10f).func_200942_a().func_226896_b_().func_235828_a_((bs, br, bp) -> false));
        // Sets the default to NORTH and WALL, which only works because func_206840_a has already
        // added both properties to the state container built during the super constructor call; a
        // property missing there would make this call fail.
        func_180632_j(((this.field_176227_L.func_177621_b()).func_206870_a(FACING, Direction.NORTH)).func_206870_a(FACE, AttachFace.WALL));
    }

    /**
     * The annotation keeps this method off the dedicated server, where the render classes are
     * absent; it looks the block up through PortalmodModModBlocks, so it is static and needs no
     * instance.
     */
    @OnlyIn(Dist.CLIENT)
    public static void registerRenderLayer() {
        RenderTypeLookup.setRenderLayer(PortalmodModModBlocks.CENTERING_ANGLE_ROTATED_3.get(), RenderType.func_228645_f_());
    }

    /**
     * Returns true for every state and position; neither FACING nor FACE affects the answer.
     */
    @Override
    public boolean func_200123_i(BlockState state, IBlockReader reader, BlockPos pos) {
        return true;
    }

    /**
     * Returns 0 for every state and position, independent of facing or face.
     */
    @Override
    public int func_200011_d(BlockState state, IBlockReader worldIn, BlockPos pos) {
        return 0;
    }

    /**
     * Returns one fixed shape from VoxelShapes for all states, so unlike func_220053_a it ignores
     * FACING and FACE entirely.
     */
    @Override
    public VoxelShape func_199600_g(BlockState state, IBlockReader world, BlockPos pos) {
        return VoxelShapes.func_197880_a();
    }

    // Staircase-shaped outline; the default face branch covers CEILING
    @Override
    public VoxelShape func_220053_a(BlockState state, IBlockReader world, BlockPos pos, ISelectionContext context) {
        // Picks one of twelve shapes, first by FACING, then by FACE. Each inner switch returns
        // from every branch, so although the outer cases have no break, control never falls from
        // SOUTH into NORTH or onward; adding a branch that does not return would change that.
        switch (state.func_177229_b(FACING)) {
            // Each shape joins one two-unit-wide box spanning the full 0 to 16 with a series of
            // one-unit boxes whose length shrinks toward one side, giving a stepped triangle; the
            // other facings repeat the pattern turned about the vertical axis.
            case SOUTH: {
                switch (state.func_177229_b(FACE)) {
                    case FLOOR:
                        // Floor plate one unit high, y 0 to 1: x 14 to 16 runs the whole z range 0
                        // to 16, then columns toward x 0 stop earlier, for example x 13 to 14
                        // stops at z 15 and x 0 to 1 stops at z 2, so the filled part hugs the z 0
                        // and x 16 edges.
                        return VoxelShapes.func_216384_a(func_208617_a(14.0, 0.0, 0.0, 16.0, 1.0, 16.0),
                                new VoxelShape[]{func_208617_a(13.0, 0.0, 0.0, 14.0, 1.0, 15.0),
                                        func_208617_a(12.0, 0.0, 0.0, 13.0, 1.0, 14.0),
                                        func_208617_a(11.0, 0.0, 0.0, 12.0, 1.0, 13.0),
                                        func_208617_a(8.0, 0.0, 0.0, 9.0, 1.0, 10.0),
                                        func_208617_a(9.0, 0.0, 0.0, 10.0, 1.0, 11.0),
                                        func_208617_a(10.0, 0.0, 0.0, 11.0, 1.0, 12.0),
                                        func_208617_a(5.0, 0.0, 0.0, 6.0, 1.0, 7.0),
                                        func_208617_a(6.0, 0.0, 0.0, 7.0, 1.0, 8.0),
                                        func_208617_a(7.0, 0.0, 0.0, 8.0, 1.0, 8.0),
                                        func_208617_a(4.0, 0.0, 0.0, 5.0, 1.0, 6.0),
                                        func_208617_a(3.0, 0.0, 0.0, 4.0, 1.0, 5.0),
                                        func_208617_a(2.0, 0.0, 0.0, 3.0, 1.0, 4.0),
                                        func_208617_a(1.0, 0.0, 0.0, 2.0, 1.0, 3.0),
                                        func_208617_a(0.0, 0.0, 0.0, 1.0, 1.0, 2.0)});
                    case WALL:
                        // Wall version, one unit thick against z 0: the steps move from z into y,
                        // so x 14 to 16 covers y 0 to 16 while x 0 to 1 covers only y 14 to 16,
                        // keeping the filled part against the top and the x 16 edge.
                        return VoxelShapes.func_216384_a(func_208617_a(14.0, 0.0, 0.0, 16.0, 16.0, 1.0),
                                new VoxelShape[]{func_208617_a(13.0, 1.0, 0.0, 14.0, 16.0, 1.0),
                                        func_208617_a(12.0, 2.0, 0.0, 13.0, 16.0, 1.0),
                                        func_208617_a(11.0, 3.0, 0.0, 12.0, 16.0, 1.0),
                                        func_208617_a(8.0, 6.0, 0.0, 9.0, 16.0, 1.0),
                                        func_208617_a(9.0, 5.0, 0.0, 10.0, 16.0, 1.0),
                                        func_208617_a(10.0, 4.0, 0.0, 11.0, 16.0, 1.0),
                                        func_208617_a(5.0, 9.0, 0.0, 6.0, 16.0, 1.0),
                                        func_208617_a(6.0, 8.0, 0.0, 7.0, 16.0, 1.0),
                                        func_208617_a(7.0, 8.0, 0.0, 8.0, 16.0, 1.0),
                                        func_208617_a(4.0, 10.0, 0.0, 5.0, 16.0, 1.0),
                                        func_208617_a(3.0, 11.0, 0.0, 4.0, 16.0, 1.0),
                                        func_208617_a(2.0, 12.0, 0.0, 3.0, 16.0, 1.0),
                                        func_208617_a(1.0, 13.0, 0.0, 2.0, 16.0, 1.0),
                                        func_208617_a(0.0, 14.0, 0.0, 1.0, 16.0, 1.0)});
                    default:
                        // Ceiling plate at y 15 to 16, mirrored in x relative to the floor: x 0 to
                        // 2 spans all of z and x 15 to 16 reaches only z 2, so the solid corner
                        // sits at x 0 and z 0.
                        return VoxelShapes.func_216384_a(func_208617_a(0.0, 15.0, 0.0, 2.0, 16.0, 16.0),
                                new VoxelShape[]{func_208617_a(2.0, 15.0, 0.0, 3.0, 16.0, 15.0),
                                        func_208617_a(3.0, 15.0, 0.0, 4.0, 16.0, 14.0),
                                        func_208617_a(4.0, 15.0, 0.0, 5.0, 16.0, 13.0),
                                        func_208617_a(7.0, 15.0, 0.0, 8.0, 16.0, 10.0),
                                        func_208617_a(6.0, 15.0, 0.0, 7.0, 16.0, 11.0),
                                        func_208617_a(5.0, 15.0, 0.0, 6.0, 16.0, 12.0),
                                        func_208617_a(10.0, 15.0, 0.0, 11.0, 16.0, 7.0),
                                        func_208617_a(9.0, 15.0, 0.0, 10.0, 16.0, 8.0),
                                        func_208617_a(8.0, 15.0, 0.0, 9.0, 16.0, 8.0),
                                        func_208617_a(11.0, 15.0, 0.0, 12.0, 16.0, 6.0),
                                        func_208617_a(12.0, 15.0, 0.0, 13.0, 16.0, 5.0),
                                        func_208617_a(13.0, 15.0, 0.0, 14.0, 16.0, 4.0),
                                        func_208617_a(14.0, 15.0, 0.0, 15.0, 16.0, 3.0),
                                        func_208617_a(15.0, 15.0, 0.0, 16.0, 16.0, 2.0)});
                }
            }
            // NORTH is the SOUTH outline turned half a turn: the full-length box moves to the
            // opposite edge and the steps shorten from the other end.
            case NORTH: {
                switch (state.func_177229_b(FACE)) {
                    case FLOOR:
                        // Floor: x 0 to 2 spans z 0 to 16 and each column further along x starts
                        // later, for example x 15 to 16 covers only z 14 to 16, so the solid
                        // corner is at x 0 and z 16.
                        return VoxelShapes.func_216384_a(func_208617_a(0.0, 0.0, 0.0, 2.0, 1.0, 16.0),
                                new VoxelShape[]{func_208617_a(2.0, 0.0, 1.0, 3.0, 1.0, 16.0),
                                        func_208617_a(3.0, 0.0, 2.0, 4.0, 1.0, 16.0),
                                        func_208617_a(4.0, 0.0, 3.0, 5.0, 1.0, 16.0),
                                        func_208617_a(7.0, 0.0, 6.0, 8.0, 1.0, 16.0),
                                        func_208617_a(6.0, 0.0, 5.0, 7.0, 1.0, 16.0),
                                        func_208617_a(5.0, 0.0, 4.0, 6.0, 1.0, 16.0),
                                        func_208617_a(10.0, 0.0, 9.0, 11.0, 1.0, 16.0),
                                        func_208617_a(9.0, 0.0, 8.0, 10.0, 1.0, 16.0),
                                        func_208617_a(8.0, 0.0, 8.0, 9.0, 1.0, 16.0),
                                        func_208617_a(11.0, 0.0, 10.0, 12.0, 1.0, 16.0),
                                        func_208617_a(12.0, 0.0, 11.0, 13.0, 1.0, 16.0),
                                        func_208617_a(13.0, 0.0, 12.0, 14.0, 1.0, 16.0),
                                        func_208617_a(14.0, 0.0, 13.0, 15.0, 1.0, 16.0),
                                        func_208617_a(15.0, 0.0, 14.0, 16.0, 1.0, 16.0)});
                    case WALL:
                        // Wall one unit thick against z 15 to 16; x 0 to 2 is full height while x
                        // 15 to 16 keeps only y 14 to 16.
                        return VoxelShapes.func_216384_a(func_208617_a(0.0, 0.0, 15.0, 2.0, 16.0, 16.0),
                                new VoxelShape[]{func_208617_a(2.0, 1.0, 15.0, 3.0, 16.0, 16.0),
                                        func_208617_a(3.0, 2.0, 15.0, 4.0, 16.0, 16.0),
                                        func_208617_a(4.0, 3.0, 15.0, 5.0, 16.0, 16.0),
                                        func_208617_a(7.0, 6.0, 15.0, 8.0, 16.0, 16.0),
                                        func_208617_a(6.0, 5.0, 15.0, 7.0, 16.0, 16.0),
                                        func_208617_a(5.0, 4.0, 15.0, 6.0, 16.0, 16.0),
                                        func_208617_a(10.0, 9.0, 15.0, 11.0, 16.0, 16.0),
                                        func_208617_a(9.0, 8.0, 15.0, 10.0, 16.0, 16.0),
                                        func_208617_a(8.0, 8.0, 15.0, 9.0, 16.0, 16.0),
                                        func_208617_a(11.0, 10.0, 15.0, 12.0, 16.0, 16.0),
                                        func_208617_a(12.0, 11.0, 15.0, 13.0, 16.0, 16.0),
                                        func_208617_a(13.0, 12.0, 15.0, 14.0, 16.0, 16.0),
                                        func_208617_a(14.0, 13.0, 15.0, 15.0, 16.0, 16.0),
                                        func_208617_a(15.0, 14.0, 15.0, 16.0, 16.0, 16.0)});
                    default:
                        // Ceiling: the full-length box is x 14 to 16 and x 0 to 1 covers only z 14
                        // to 16, placing the solid corner at x 16 and z 16.
                        return VoxelShapes.func_216384_a(func_208617_a(14.0, 15.0, 0.0, 16.0, 16.0, 16.0),
                                new VoxelShape[]{func_208617_a(13.0, 15.0, 1.0, 14.0, 16.0, 16.0),
                                        func_208617_a(12.0, 15.0, 2.0, 13.0, 16.0, 16.0),
                                        func_208617_a(11.0, 15.0, 3.0, 12.0, 16.0, 16.0),
                                        func_208617_a(8.0, 15.0, 6.0, 9.0, 16.0, 16.0),
                                        func_208617_a(9.0, 15.0, 5.0, 10.0, 16.0, 16.0),
                                        func_208617_a(10.0, 15.0, 4.0, 11.0, 16.0, 16.0),
                                        func_208617_a(5.0, 15.0, 9.0, 6.0, 16.0, 16.0),
                                        func_208617_a(6.0, 15.0, 8.0, 7.0, 16.0, 16.0),
                                        func_208617_a(7.0, 15.0, 8.0, 8.0, 16.0, 16.0),
                                        func_208617_a(4.0, 15.0, 10.0, 5.0, 16.0, 16.0),
                                        func_208617_a(3.0, 15.0, 11.0, 4.0, 16.0, 16.0),
                                        func_208617_a(2.0, 15.0, 12.0, 3.0, 16.0, 16.0),
                                        func_208617_a(1.0, 15.0, 13.0, 2.0, 16.0, 16.0),
                                        func_208617_a(0.0, 15.0, 14.0, 1.0, 16.0, 16.0)});
                }
            }
            // EAST swaps the roles of x and z: the steps are rows along z whose length in x
            // shrinks.
            case EAST: {
                switch (state.func_177229_b(FACE)) {
                    case FLOOR:
                        // Floor: z 0 to 2 spans all of x, and the row z 15 to 16 reaches only x 0
                        // to 2, so the solid corner is at x 0 and z 0.
                        return VoxelShapes.func_216384_a(func_208617_a(0.0, 0.0, 0.0, 16.0, 1.0, 2.0),
                                new VoxelShape[]{func_208617_a(0.0, 0.0, 2.0, 15.0, 1.0, 3.0),
                                        func_208617_a(0.0, 0.0, 3.0, 14.0, 1.0, 4.0),
                                        func_208617_a(0.0, 0.0, 4.0, 13.0, 1.0, 5.0),
                                        func_208617_a(0.0, 0.0, 7.0, 10.0, 1.0, 8.0),
                                        func_208617_a(0.0, 0.0, 6.0, 11.0, 1.0, 7.0),
                                        func_208617_a(0.0, 0.0, 5.0, 12.0, 1.0, 6.0),
                                        func_208617_a(0.0, 0.0, 10.0, 7.0, 1.0, 11.0),
                                        func_208617_a(0.0, 0.0, 9.0, 8.0, 1.0, 10.0),
                                        func_208617_a(0.0, 0.0, 8.0, 8.0, 1.0, 9.0),
                                        func_208617_a(0.0, 0.0, 11.0, 6.0, 1.0, 12.0),
                                        func_208617_a(0.0, 0.0, 12.0, 5.0, 1.0, 13.0),
                                        func_208617_a(0.0, 0.0, 13.0, 4.0, 1.0, 14.0),
                                        func_208617_a(0.0, 0.0, 14.0, 3.0, 1.0, 15.0),
                                        func_208617_a(0.0, 0.0, 15.0, 2.0, 1.0, 16.0)});
                    case WALL:
                        // Wall one unit thick against x 0; z 0 to 2 is full height while z 15 to
                        // 16 keeps only y 14 to 16.
                        return VoxelShapes.func_216384_a(func_208617_a(0.0, 0.0, 0.0, 1.0, 16.0, 2.0),
                                new VoxelShape[]{func_208617_a(0.0, 1.0, 2.0, 1.0, 16.0, 3.0),
                                        func_208617_a(0.0, 2.0, 3.0, 1.0, 16.0, 4.0),
                                        func_208617_a(0.0, 3.0, 4.0, 1.0, 16.0, 5.0),
                                        func_208617_a(0.0, 6.0, 7.0, 1.0, 16.0, 8.0),
                                        func_208617_a(0.0, 5.0, 6.0, 1.0, 16.0, 7.0),
                                        func_208617_a(0.0, 4.0, 5.0, 1.0, 16.0, 6.0),
                                        func_208617_a(0.0, 9.0, 10.0, 1.0, 16.0, 11.0),
                                        func_208617_a(0.0, 8.0, 9.0, 1.0, 16.0, 10.0),
                                        func_208617_a(0.0, 8.0, 8.0, 1.0, 16.0, 9.0),
                                        func_208617_a(0.0, 10.0, 11.0, 1.0, 16.0, 12.0),
                                        func_208617_a(0.0, 11.0, 12.0, 1.0, 16.0, 13.0),
                                        func_208617_a(0.0, 12.0, 13.0, 1.0, 16.0, 14.0),
                                        func_208617_a(0.0, 13.0, 14.0, 1.0, 16.0, 15.0),
                                        func_208617_a(0.0, 14.0, 15.0, 1.0, 16.0, 16.0)});
                    default:
                        // Ceiling: z 14 to 16 spans all of x and z 0 to 1 reaches only x 0 to 2,
                        // giving a solid corner at x 0 and z 16.
                        return VoxelShapes.func_216384_a(func_208617_a(0.0, 15.0, 14.0, 16.0, 16.0, 16.0),
                                new VoxelShape[]{func_208617_a(0.0, 15.0, 13.0, 15.0, 16.0, 14.0),
                                        func_208617_a(0.0, 15.0, 12.0, 14.0, 16.0, 13.0),
                                        func_208617_a(0.0, 15.0, 11.0, 13.0, 16.0, 12.0),
                                        func_208617_a(0.0, 15.0, 8.0, 10.0, 16.0, 9.0),
                                        func_208617_a(0.0, 15.0, 9.0, 11.0, 16.0, 10.0),
                                        func_208617_a(0.0, 15.0, 10.0, 12.0, 16.0, 11.0),
                                        func_208617_a(0.0, 15.0, 5.0, 7.0, 16.0, 6.0),
                                        func_208617_a(0.0, 15.0, 6.0, 8.0, 16.0, 7.0),
                                        func_208617_a(0.0, 15.0, 7.0, 8.0, 16.0, 8.0),
                                        func_208617_a(0.0, 15.0, 4.0, 6.0, 16.0, 5.0),
                                        func_208617_a(0.0, 15.0, 3.0, 5.0, 16.0, 4.0),
                                        func_208617_a(0.0, 15.0, 2.0, 4.0, 16.0, 3.0),
                                        func_208617_a(0.0, 15.0, 1.0, 3.0, 16.0, 2.0),
                                        func_208617_a(0.0, 15.0, 0.0, 2.0, 16.0, 1.0)});
                }
            }
            // WEST shares its block with default, so any facing not matched above receives the
            // WEST shapes and the method always has a value to return.
            case WEST:
            default: {
                switch (state.func_177229_b(FACE)) {
                    case FLOOR:
                        // Floor: z 14 to 16 spans all of x and the row z 0 to 1 covers only x 14
                        // to 16, so the solid corner is at x 16 and z 16.
                        return VoxelShapes.func_216384_a(func_208617_a(0.0, 0.0, 14.0, 16.0, 1.0, 16.0),
                                new VoxelShape[]{func_208617_a(1.0, 0.0, 13.0, 16.0, 1.0, 14.0),
                                        func_208617_a(2.0, 0.0, 12.0, 16.0, 1.0, 13.0),
                                        func_208617_a(3.0, 0.0, 11.0, 16.0, 1.0, 12.0),
                                        func_208617_a(6.0, 0.0, 8.0, 16.0, 1.0, 9.0),
                                        func_208617_a(5.0, 0.0, 9.0, 16.0, 1.0, 10.0),
                                        func_208617_a(4.0, 0.0, 10.0, 16.0, 1.0, 11.0),
                                        func_208617_a(9.0, 0.0, 5.0, 16.0, 1.0, 6.0),
                                        func_208617_a(8.0, 0.0, 6.0, 16.0, 1.0, 7.0),
                                        func_208617_a(8.0, 0.0, 7.0, 16.0, 1.0, 8.0),
                                        func_208617_a(10.0, 0.0, 4.0, 16.0, 1.0, 5.0),
                                        func_208617_a(11.0, 0.0, 3.0, 16.0, 1.0, 4.0),
                                        func_208617_a(12.0, 0.0, 2.0, 16.0, 1.0, 3.0),
                                        func_208617_a(13.0, 0.0, 1.0, 16.0, 1.0, 2.0),
                                        func_208617_a(14.0, 0.0, 0.0, 16.0, 1.0, 1.0)});
                    case WALL:
                        // Wall one unit thick against x 15 to 16; z 14 to 16 is full height while
                        // z 0 to 1 keeps only y 14 to 16.
                        return VoxelShapes.func_216384_a(func_208617_a(15.0, 0.0, 14.0, 16.0, 16.0, 16.0),
                                new VoxelShape[]{func_208617_a(15.0, 1.0, 13.0, 16.0, 16.0, 14.0),
                                        func_208617_a(15.0, 2.0, 12.0, 16.0, 16.0, 13.0),
                                        func_208617_a(15.0, 3.0, 11.0, 16.0, 16.0, 12.0),
                                        func_208617_a(15.0, 6.0, 8.0, 16.0, 16.0, 9.0),
                                        func_208617_a(15.0, 5.0, 9.0, 16.0, 16.0, 10.0),
                                        func_208617_a(15.0, 4.0, 10.0, 16.0, 16.0, 11.0),
                                        func_208617_a(15.0, 9.0, 5.0, 16.0, 16.0, 6.0),
                                        func_208617_a(15.0, 8.0, 6.0, 16.0, 16.0, 7.0),
                                        func_208617_a(15.0, 8.0, 7.0, 16.0, 16.0, 8.0),
                                        func_208617_a(15.0, 10.0, 4.0, 16.0, 16.0, 5.0),
                                        func_208617_a(15.0, 11.0, 3.0, 16.0, 16.0, 4.0),
                                        func_208617_a(15.0, 12.0, 2.0, 16.0, 16.0, 3.0),
                                        func_208617_a(15.0, 13.0, 1.0, 16.0, 16.0, 2.0),
                                        func_208617_a(15.0, 14.0, 0.0, 16.0, 16.0, 1.0)});
                    default:
                        // Ceiling: z 0 to 2 spans all of x and z 15 to 16 covers only x 14 to 16,
                        // so the solid corner is at x 16 and z 0.
                        return VoxelShapes.func_216384_a(func_208617_a(0.0, 15.0, 0.0, 16.0, 16.0, 2.0),
                                new VoxelShape[]{func_208617_a(1.0, 15.0, 2.0, 16.0, 16.0, 3.0),
                                        func_208617_a(2.0, 15.0, 3.0, 16.0, 16.0, 4.0),
                                        func_208617_a(3.0, 15.0, 4.0, 16.0, 16.0, 5.0),
                                        func_208617_a(6.0, 15.0, 7.0, 16.0, 16.0, 8.0),
                                        func_208617_a(5.0, 15.0, 6.0, 16.0, 16.0, 7.0),
                                        func_208617_a(4.0, 15.0, 5.0, 16.0, 16.0, 6.0),
                                        func_208617_a(9.0, 15.0, 10.0, 16.0, 16.0, 11.0),
                                        func_208617_a(8.0, 15.0, 9.0, 16.0, 16.0, 10.0),
                                        func_208617_a(8.0, 15.0, 8.0, 16.0, 16.0, 9.0),
                                        func_208617_a(10.0, 15.0, 11.0, 16.0, 16.0, 12.0),
                                        func_208617_a(11.0, 15.0, 12.0, 16.0, 16.0, 13.0),
                                        func_208617_a(12.0, 15.0, 13.0, 16.0, 16.0, 14.0),
                                        func_208617_a(13.0, 15.0, 14.0, 16.0, 16.0, 15.0),
                                        func_208617_a(14.0, 15.0, 15.0, 16.0, 16.0, 16.0)});
                }
            }
        }
    }

    @Override
    protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
        // Calls super first so any properties the parent adds stay registered, then adds both
        // properties this class reads.
        super.func_206840_a(builder);
        // Leaving out either property would make the default-state call in the constructor and the
        // state lookups in func_220053_a, func_185499_a and func_185471_a fail for it.
        builder.func_206894_a(FACING, FACE);
    }

    @Override
    public BlockState func_196258_a(BlockItemUseContext context) {
        // Placement rules live in that one static method of CenteringAngleBlock; whatever state it
        // returns must carry values for FACING and FACE, since func_220053_a reads both.
        return CenteringAngleBlock.getPlacementState(context);
    }

    public BlockState func_185499_a(BlockState state, Rotation rot) {
        // Rotation maps only the current FACING through rot and writes it back, leaving FACE
        // untouched, so a floor, wall or ceiling piece keeps its face.
        return state.func_206870_a(FACING, rot.func_185831_a(state.func_177229_b(FACING)));
    }

    public BlockState func_185471_a(BlockState state, Mirror mirrorIn) {
        // Mirroring is worked out from the current facing alone, and the result is applied through
        // the state itself rather than set directly on FACING.
        return state.func_185907_a(mirrorIn.func_185800_a(state.func_177229_b(FACING)));
    }

    @Override
    public ActionResultType func_225533_a_(BlockState blockstate, World world, BlockPos pos, PlayerEntity entity, Hand hand, BlockRayTraceResult hit) {
        // The parent's handling runs first and its result is discarded; the value returned below
        // never depends on it.
        super.func_225533_a_(blockstate, world, pos, entity, hand, hit);
        // The position is split into integer coordinates because the procedure takes x, y and z
        // separately rather than a position object.
        int x = pos.func_177958_n();
        int y = pos.func_177956_o();
        int z = pos.func_177952_p();
        double hitX = hit.func_216347_e().field_72450_a;
        double hitY = hit.func_216347_e().field_72448_b;
        double hitZ = hit.func_216347_e().field_72449_c;
        hit.func_216354_b();
        // Runs on whichever side invokes this method, with the clicking player; nothing here
        // limits it to the server or to a particular hand.
        UncenterTheCentererProcedure.execute(world, x, y, z, entity);
        // SUCCESS is returned for every click, whatever the procedure did.
        return ActionResultType.SUCCESS;
    }
}
