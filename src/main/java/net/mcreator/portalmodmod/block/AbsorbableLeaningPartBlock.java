package net.mcreator.portalmodmod.block;

import java.util.Collections;
import java.util.List;

import javax.annotation.Nullable;

import net.mcreator.portalmodmod.init.PortalmodModModBlocks;
import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockRenderType;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.HorizontalBlock;
import net.minecraft.block.IWaterLoggable;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.material.MaterialColor;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.fluid.FluidState;
import net.minecraft.fluid.Fluids;
import net.minecraft.item.ItemStack;
import net.minecraft.loot.LootContext;
import net.minecraft.state.BooleanProperty;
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
import net.minecraft.world.IWorld;
import net.minecraft.world.World;

/**
 * Invisible, waterloggable part of an absorbable leaning board, placed in the cells next to the
 * board that its shape reaches into.
 *
 * <p>A part stores the offset to its board in its {@code owner_*} properties, takes its outline
 * and collision from the board's slice in its cell, forwards use, picking and breaking to the
 * board, drops nothing, and disappears once the board is gone.</p>
 */
public class AbsorbableLeaningPartBlock extends Block implements IWaterLoggable {

    /** The largest distance, per axis, between a part and its board. */
    private static final int MAX_OFFSET = 1;

    /** The part's {@code (board − part)} offset along world X, biased by {@link #MAX_OFFSET}. */
    public static final IntegerProperty OWNER_X = IntegerProperty.func_177719_a("owner_x", 0, 2);
    /**
     * Y and Z use the same bias. A stored 1 means the board is level with the part on that axis.
     */
    public static final IntegerProperty OWNER_Y = IntegerProperty.func_177719_a("owner_y", 0, 2);
    public static final IntegerProperty OWNER_Z = IntegerProperty.func_177719_a("owner_z", 0, 2);

    public static final BooleanProperty WATERLOGGED = BlockStateProperties.field_208198_y;

    public AbsorbableLeaningPartBlock() {
        super(AbstractBlock.Properties.func_200945_a(
                        new Material.Builder(MaterialColor.field_151660_b).func_200506_i())
                .func_200947_a(SoundType.field_235594_P_)
                .func_200948_a(1, 10)
                .func_222380_e().func_226896_b_()
                .func_235828_a_((s, w, p) -> false)
        );
        // The default of 1 on every axis decodes to offset zero. forOwner always overrides these
        // values.
        this.func_180632_j(this.field_176227_L.func_177621_b()
                .func_206870_a(OWNER_X, 1).func_206870_a(OWNER_Y, 1)
                .func_206870_a(OWNER_Z, 1).func_206870_a(WATERLOGGED, false));
    }

    /**
     * Block state of a part at {@code offset} from its board, or {@code null} if the offset is
     * more than {@link #MAX_OFFSET} along any axis. The offset is biased by {@link #MAX_OFFSET}
     * so every axis lands in the property's [0, 2] range.
     */
    @Nullable
    public static BlockState forOwner(final BlockPos offset) {
        // Example: offset (1, 0, -1) is stored as (0, 1, 2). Any axis at 2 or beyond returns null,
        // because it would leave the [0, 2] range.
        if (Math.abs(offset.func_177958_n()) > MAX_OFFSET
                || Math.abs(offset.func_177956_o()) > MAX_OFFSET
                || Math.abs(offset.func_177952_p()) > MAX_OFFSET)
            return null;
        // Subtracting turns the (part − board) offset into the biased (board − part) offset, so
        // ownerOf only has to add.
        return PortalmodModModBlocks.ABSORBABLE_LEANING_PART.get().func_176223_P()
                .func_206870_a(OWNER_X, MAX_OFFSET - offset.func_177958_n())
                .func_206870_a(OWNER_Y, MAX_OFFSET - offset.func_177956_o())
                .func_206870_a(OWNER_Z, MAX_OFFSET - offset.func_177952_p());
    }

    /** Absolute position of the board this part represents. */
    public static BlockPos ownerOf(final BlockState state, final BlockPos part) {
        // This is the inverse of forOwner. For example, OWNER_X 0 on a part at x = 5 puts the
        // board at x = 4.
        return part.func_177982_a(
                state.func_177229_b(OWNER_X) - MAX_OFFSET,
                state.func_177229_b(OWNER_Y) - MAX_OFFSET,
                state.func_177229_b(OWNER_Z) - MAX_OFFSET);
    }

    @Override
    protected void func_206840_a(final StateContainer.Builder<Block, BlockState> builder) {
        super.func_206840_a(builder);
        // All four properties must be registered here, or setting them in the constructor and
        // forOwner fails.
        builder.func_206894_a(OWNER_X, OWNER_Y, OWNER_Z, WATERLOGGED);
    }

    @Override
    public BlockRenderType func_149645_b(BlockState state) {
        // Parts are never rendered; only the board is.
        return BlockRenderType.INVISIBLE;
    }

    /**
     * The part's slice of the board's rotated outline, or an empty shape when the block at the
     * owner position isn't a leaning board.
     */
    @Override
    public VoxelShape func_220053_a(BlockState state, IBlockReader world, BlockPos pos,
                                    ISelectionContext context) {
        // The outline accepts any block LeaningShape.of recognises, while the collision below
        // requires an AbsorbableLeaningBlock.
        final BlockPos owner = ownerOf(state, pos);
        final BlockState board = world.func_180495_p(owner);
        final LeaningShape shape = LeaningShape.of(board.func_177230_c());
        if (shape == null)
            return VoxelShapes.func_197880_a();
        // The slice is chosen by the same (part − board) offset that forOwner encodes.
        return shape.outlineIn(
                board.func_177229_b(HorizontalBlock.field_185512_D), pos.func_177973_b(owner));
    }

    /** The part's slice of the board's collision, or empty if the owner is no leaning board. */
    @Override
    public VoxelShape func_220071_b(BlockState state, IBlockReader world, BlockPos pos,
                                    ISelectionContext context) {
        final BlockPos owner = ownerOf(state, pos);
        final BlockState board = world.func_180495_p(owner);
        // A part whose owner cell holds anything else gives no collision, so its state's facing is
        // never read.
        if (!(board.func_177230_c() instanceof AbsorbableLeaningBlock))
            return VoxelShapes.func_197880_a();
        final AbsorbableLeaningBlock absorbable = (AbsorbableLeaningBlock) board.func_177230_c();
        return absorbable.getLeaningShape().collisionIn(
                absorbable, board, pos.func_177973_b(owner));
    }

    /** Using a part uses the board. */
    @Override
    public ActionResultType func_225533_a_(BlockState state, World world, BlockPos pos,
                                           PlayerEntity player, Hand hand, BlockRayTraceResult hit) {
        final BlockPos owner = ownerOf(state, pos);
        // PASS lets normal use handling go on when no leaning board stands at the owner position.
        if (LeaningShape.of(world.func_180495_p(owner).func_177230_c()) == null)
            return ActionResultType.PASS;
        return AbsorbableLeanings.activate(world, owner, player, hand);
    }

    /** Breaking a part breaks the whole board, dropping it unless the player is in creative. */
    @Override
    public void func_176208_a(World world, BlockPos pos, BlockState state, PlayerEntity player) {
        // Only on the server side. Creative players break the board without it dropping.
        super.func_176208_a(world, pos, state, player);
        final BlockPos owner = ownerOf(state, pos);
        if (!world.field_72995_K
                && LeaningShape.of(world.func_180495_p(owner).func_177230_c()) != null)
            world.func_225521_a_(owner, !player.field_71075_bZ.field_75098_d, player);
    }

    /**
     * Removing a part destroys its board too, unless parts are currently being rearranged by
     * {@link AbsorbableLeanings}.
     */
    @Override
    public void func_196243_a(BlockState state, World world, BlockPos pos, BlockState newState,
                              boolean isMoving) {
        // Same-block state changes, and removals made while AbsorbableLeanings is rearranging,
        // leave the board standing. Otherwise clearing parts would destroy the board they belong
        // to.
        if (!state.func_203425_a(newState.func_177230_c()) && !AbsorbableLeanings.isRearranging()) {
            final BlockPos owner = ownerOf(state, pos);
            // The board is destroyed with drops enabled.
            if (!(world.field_72995_K)
                    && LeaningShape.of(world.func_180495_p(owner).func_177230_c()) != null)
                world.func_175655_b(owner, true);
        }
        super.func_196243_a(state, world, pos, newState, isMoving);
    }

    /** Never drops anything of its own. */
    @Override
    public List<ItemStack> func_220076_a(BlockState state, LootContext.Builder builder) {
        return Collections.emptyList();
    }

    @Override
    public ItemStack getPickBlock(BlockState state, RayTraceResult target, IBlockReader world,
                                  BlockPos pos, PlayerEntity player) {
        // Picking a part gives the board's pick item, or an empty stack if the board is gone.
        final BlockPos owner = ownerOf(state, pos);
        final BlockState board = world.func_180495_p(owner);
        return LeaningShape.of(board.func_177230_c()) == null
                ? ItemStack.field_190927_a
                : board.func_177230_c().getPickBlock(board, target, world, owner, player);
    }

    @Override
    public BlockState func_196271_a(BlockState state, Direction direction, BlockState facingState,
                                    IWorld world, BlockPos pos, BlockPos facingPos) {
        // A waterlogged part schedules a water tick on every neighbour update, like other
        // waterloggable blocks.
        if (state.func_177229_b(WATERLOGGED)) {
            world.func_205219_F_().func_205360_a(
                    pos, Fluids.field_204546_a, Fluids.field_204546_a.func_205569_a(world));
        }
        // A part whose board is gone turns into water or air.
        final BlockPos owner = ownerOf(state, pos);
        // Checked on each neighbour update, so a stranded part is cleared as soon as something
        // next to it changes.
        if (LeaningShape.of(world.func_180495_p(owner).func_177230_c()) == null)
            return state.func_177229_b(WATERLOGGED)
                    ? Fluids.field_204546_a.func_207204_a(false).func_206883_i()
                    : Blocks.field_150350_a.func_176223_P();
        return state;
    }

    @Override
    public boolean func_200123_i(BlockState state, IBlockReader world, BlockPos pos) {
        // True only while the part holds no fluid. A waterlogged part reports false.
        return state.func_204520_s().func_206888_e();
    }

    @Override
    public int func_200011_d(BlockState state, IBlockReader world, BlockPos pos) {
        return 0;
    }

    @Override
    public FluidState func_204507_t(BlockState state) {
        // A waterlogged part holds non-falling water, and it turns into that same water when its
        // board is gone.
        return state.func_177229_b(WATERLOGGED)
                ? Fluids.field_204546_a.func_207204_a(false)
                : super.func_204507_t(state);
    }
}
