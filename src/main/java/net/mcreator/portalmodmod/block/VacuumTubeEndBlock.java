package net.mcreator.portalmodmod.block;

import javax.annotation.Nullable;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.LivingEntity;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.item.ItemStack;
import net.minecraft.state.DirectionProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.state.properties.BlockStateProperties;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;

/**
 * Base for every end of a vacuum tube network.
 *
 * <h3>Hub block</h3>
 * This block is the hub of a multi-block footprint. The other cells are
 * {@link VacuumTubeEndPartBlock} companions, placed with the hub and removed
 * with it. The hub always has a tile entity.
 */
public abstract class VacuumTubeEndBlock extends Block {

    public static final DirectionProperty FACING = BlockStateProperties.field_208155_H;

    protected VacuumTubeEndBlock(AbstractBlock.Properties properties) {
        super(properties);
        // Subclasses that add properties set their default state again on top of this one.
        this.func_180632_j(this.field_176227_L.func_177621_b().func_206870_a(FACING, Direction.NORTH));
    }

    @Override
    protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
        super.func_206840_a(builder);
        // Subclasses must call super here or they lose FACING.
        builder.func_206894_a(FACING);
    }

    @Nullable
    @Override
    public BlockState func_196258_a(BlockItemUseContext context) {
        // The clicked face sets the facing. A null result cancels placement when the footprint has
        // no room.
        Direction facing = context.func_196000_l();
        if (!TubeEnds.roomFor(context, context.func_195995_a(), facing)) return null;
        return this.func_176223_P().func_206870_a(FACING, facing);
    }

    @Override
    public void func_180633_a(World world, BlockPos pos, BlockState state, @Nullable LivingEntity placer, ItemStack stack) {
        super.func_180633_a(world, pos, state, placer, stack);
        // Companions are placed on the server only. Clients receive them as ordinary block
        // changes.
        if (!world.field_72995_K)
            TubeEnds.placeCompanions(world, pos, state.func_177229_b(FACING), MouthKind.of(this));
    }

    /**
     * The shape of the hub's own cell.
     */
    @Override
    public VoxelShape func_220053_a(BlockState state, IBlockReader world, BlockPos pos, ISelectionContext context) {
        // Corner 0 is the hub's own cell.
        return TubeShapes.mouthCell(state.func_177229_b(FACING), 0);
    }

    /**
     * Always lets skylight through.
     */
    public boolean func_200123_i(BlockState state, IBlockReader reader, BlockPos pos) {
        return true;
    }

    @Override
    public void func_196243_a(BlockState state, World world, BlockPos pos, BlockState newState, boolean isMoving) {
        // A state change within the same block, such as toggling POWERED or MODE, must not tear
        // down the footprint, so only a real block change passes.
        if (!world.field_72995_K && !state.func_203425_a(newState.func_177230_c())) {
            // unlinkAll first, while this tile entity is still here
            TubeEnds.unlinkAll(world, pos);
            // The footprint comes from the facing of the outgoing state.
            for (BlockPos footprintPos : TubeEnds.footprint(pos, state.func_177229_b(FACING))) {
                if (footprintPos.equals(pos)) continue;
                BlockState part = world.func_180495_p(footprintPos);
                // Only the pieces WE placed
                if (part.func_177230_c() instanceof VacuumTubeEndPartBlock
                        && pos.equals(VacuumTubeEndPartBlock.hubOf(part, footprintPos)))
                    world.func_180501_a(footprintPos, Blocks.field_150350_a.func_176223_P(), 35);
            }
        }
        // Super runs last, so the tile entity is still present for unlinkAll above.
        super.func_196243_a(state, world, pos, newState, isMoving);
    }

    @Override
    public boolean hasTileEntity(BlockState state) {
        return true;
    }
}
