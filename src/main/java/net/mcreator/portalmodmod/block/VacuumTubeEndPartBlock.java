/*
 * Part block for footprint cells 1 to 3 of a tube end. Each state holds FACING, CORNER and KIND,
 * and hubOf turns these into the hub's position through TubeEnds.hubOfCorner. Right clicks,
 * pick-block and neighbour updates look up that hub and pass on to it when it is a
 * VacuumTubeEndBlock. Breaking a corner destroys the hub, and the hub's own removal clears the
 * other corners. A corner whose hub cell no longer holds an end block counts as orphaned: it loses
 * its collision and can be replaced.
 */
package net.mcreator.portalmodmod.block;

import net.mcreator.portalmodmod.init.PortalmodModModBlocks;
import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.item.ItemStack;
import net.minecraft.state.DirectionProperty;
import net.minecraft.state.EnumProperty;
import net.minecraft.state.IntegerProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.state.properties.BlockStateProperties;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.math.shapes.VoxelShapes;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;

/**
 * One CORNER of a vacuum tube end's footprint.
 *
 * <p>Corner index 0 is the hub itself; 1..3 are made of this block.</p>
 *
 * <p><b>It is only an outline and a pointer.</b> Interaction, pick, and
 * neighbour updates all delegate to the hub.</p>
 */
public class VacuumTubeEndPartBlock extends Block {

    public static final DirectionProperty FACING = BlockStateProperties.field_208155_H;
    /**
     * The range starts at 1 because corner 0 is the hub cell, which is never made of this block.
     */
    public static final IntegerProperty CORNER =
            IntegerProperty.func_177719_a("corner", 1, 3);
    /**
     * Mirrors the hub's MouthKind. neighbour updates bring it back in step when it differs.
     */
    public static final EnumProperty<MouthKind> KIND = EnumProperty.func_177709_a("kind", MouthKind.class);

    public VacuumTubeEndPartBlock() {
        super(AbstractBlock.Properties.func_200945_a(Material.field_151573_f)
                .func_200947_a(SoundType.field_185852_e)
                .func_200948_a(1.5f, 10)
                .func_222380_e()
                .func_226896_b_()
                .func_235828_a_((bs, br, bp) -> false));
        // NODE and corner 1 are only the default values; real corners are built through forCorner.
        this.func_180632_j(this.field_176227_L.func_177621_b()
                .func_206870_a(FACING, Direction.NORTH)
                .func_206870_a(CORNER, 1)
                .func_206870_a(KIND, MouthKind.NODE));
    }

    /**
     * The state for the given corner of a footprint.
     */
    public static BlockState forCorner(Direction facing, int corner, MouthKind kind) {
        // The state is built from the registered part block. A corner outside 1 to 3 is rejected
        // by the property.
        return PortalmodModModBlocks.VACUUM_TUBE_END_PART.get().func_176223_P()
                .func_206870_a(FACING, facing)
                .func_206870_a(CORNER, corner)
                .func_206870_a(KIND, kind);
    }

    public static BlockPos hubOf(BlockState state, BlockPos pos) {
        // This is pure geometry: the returned position may hold no hub at all, so callers check
        // the block found there.
        return TubeEnds.hubOfCorner(state.func_177229_b(FACING), state.func_177229_b(CORNER), pos);
    }

    @Override
    protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
        super.func_206840_a(builder);
        // The super call comes first, and all three properties are added so the default state and
        // forCorner can set them.
        builder.func_206894_a(FACING, CORNER, KIND);
    }

    @Override
    public VoxelShape func_220053_a(BlockState state, IBlockReader world, BlockPos pos, ISelectionContext context) {
        // Each corner gets its own slice of the mouth, so the hub (corner 0) and parts 1 to 3
        // together draw the full outline.
        return TubeShapes.mouthCell(state.func_177229_b(FACING), state.func_177229_b(CORNER));
    }

    /**
     * No collision once the hub is gone.
     */
    @Override
    public VoxelShape func_220071_b(BlockState state, IBlockReader world, BlockPos pos, ISelectionContext context) {
        // An orphaned corner still shows its outline but no longer blocks movement.
        return orphaned(world, state, pos) ? VoxelShapes.func_197880_a() : func_220053_a(state, world, pos, context);
    }

    /**
     * Right clicking any corner uses the end block at the hub.
     */
    @Override
    public ActionResultType func_225533_a_(BlockState state, World world, BlockPos pos, PlayerEntity player,
                                           Hand hand, BlockRayTraceResult hit) {
        BlockPos hubPos = hubOf(state, pos);
        BlockState hub = world.func_180495_p(hubPos);
        // Returning PASS when the hub is missing lets the click fall through to normal handling.
        if (!(hub.func_177230_c() instanceof VacuumTubeEndBlock)) return ActionResultType.PASS;
        // The hub's state and position are passed on, but the hit result is still the one aimed at
        // this corner.
        return hub.func_177230_c().func_225533_a_(hub, world, hubPos, player, hand, hit);
    }

    /**
     * Picking a corner picks the hub's item.
     */
    @Override
    public ItemStack getPickBlock(BlockState state, RayTraceResult target, IBlockReader world, BlockPos pos,
                                  PlayerEntity player) {
        BlockPos hubPos = hubOf(state, pos);
        BlockState hub = world.func_180495_p(hubPos);
        if (hub.func_177230_c() instanceof VacuumTubeEndBlock)
            return hub.func_177230_c().getPickBlock(hub, target, world, hubPos, player);
        // With no hub, the player picks this part block's own item.
        return super.getPickBlock(state, target, world, pos, player);
    }

    @Override
    public void func_220069_a(BlockState state, World world, BlockPos pos, Block block, BlockPos fromPos, boolean isMoving) {
        super.func_220069_a(state, world, pos, block, fromPos, isMoving);
        // Everything below runs only on the server, where the hub's state can be rewritten.
        if (world.field_72995_K) return;

        BlockPos hubPos = hubOf(state, pos);
        BlockState hub = world.func_180495_p(hubPos);
        // An orphaned corner neither syncs nor forwards updates.
        if (!(hub.func_177230_c() instanceof VacuumTubeEndBlock)) return;

        // Keep KIND in step with the hub, then pass the update on to it
        MouthKind sensed = MouthKind.of(hub.func_177230_c());
        // This rewrite keeps the same block, so func_196243_a below does not treat it as removal
        // and the hub survives.
        if (state.func_177229_b(KIND) != sensed)
            world.func_180501_a(pos, state.func_206870_a(KIND, sensed), 3);

        // The update is replayed at the hub as if its own neighbour changed. This is how redstone
        // at any corner reaches VacuumGrateBlock's power check.
        hub.func_215697_a(world, hubPos, block, fromPos, isMoving);
    }

    @Override
    public void func_196243_a(BlockState state, World world, BlockPos pos, BlockState newState, boolean isMoving) {
        // A state change within this block, such as a KIND update, is not treated as removal.
        if (!world.field_72995_K && !state.func_203425_a(newState.func_177230_c())) {
            BlockPos hubPos = hubOf(state, pos);
            BlockState hub = world.func_180495_p(hubPos);
            // Taking a corner is taking the END
            if (hub.func_177230_c() instanceof VacuumTubeEndBlock)
            	world.func_175655_b(hubPos, true);
        }
        super.func_196243_a(state, world, pos, newState, isMoving);
    }

    /**
     * Only an orphaned corner can be replaced.
     */
    @Override
    public boolean func_196253_a(BlockState state, BlockItemUseContext context) {
        // A corner with a live hub cannot be replaced.
        return orphaned(context.func_195991_k(), state, context.func_195995_a());
    }

    private static boolean orphaned(IBlockReader world, BlockState state, BlockPos pos) {
        // Any VacuumTubeEndBlock at the computed hub cell counts as the hub, even a different end
        // from the one that placed this corner.
        return !(world.func_180495_p(hubOf(state, pos)).func_177230_c() instanceof VacuumTubeEndBlock);
    }

    /**
     * Skylight always passes through a corner, the same as through the hub.
     */
    public boolean func_200123_i(BlockState state, IBlockReader reader, BlockPos pos) {
        return true;
    }
}
