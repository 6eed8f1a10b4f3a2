package net.mcreator.portalmodmod.block;

import java.util.Map;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * Writes a tube's interior into the blocks its line runs through, and takes them out again.
 * {@link TubeSpline} picks the cells; the block entity holds the claim.
 */
public final class TubeFills {

    /** Most cells one tube may write. */
    public static final int MAX_CELLS = 4096;

    private TubeFills() {}

    /** Fill every cell the tube runs through, or add this tube's claim to cells already filled. */
    public static void build(World world, BlockPos from, BlockPos to) {
        // Server side only; a null world does nothing.
        if (world == null || world.field_72995_K) return;
        TubeSpline spline = TubeSpline.between(world, from, to);
        if (spline == null) return;
        int written = 0;
        for (Map.Entry<BlockPos, Long> cell : spline.wallCells().entrySet()) {
            // Past 4096 cells the rest are left unfilled; the tube is not refused.
            if (++written > MAX_CELLS) break;
            fill(world, cell.getKey(), from, to, cell.getValue());
        }
    }

    /** Remove only what this tube wrote. */
    public static void clear(World world, BlockPos from, BlockPos to) {
        if (world == null || world.field_72995_K) return;
        TubeSpline spline = TubeSpline.between(world, from, to);
        if (spline == null) return;
        // Not capped: cells that were never written are no longer fill blocks and are passed over
        // by unfill.
        for (BlockPos cell : spline.wallCells().keySet())
            unfill(world, cell, from, to);
    }

    /** Remove and write again, for when something changes which cells the tube runs through. */
    public static void rebuild(World world, BlockPos from, BlockPos to) {
        clear(world, from, to);
        build(world, from, to);
    }

    private static void fill(World world, BlockPos cell, BlockPos from, BlockPos to, long pipeBits) {
        BlockState state = world.func_180495_p(cell);
        // An existing fill block is kept as it is, so several tubes can share one cell, each
        // adding its own claim.
        if (!(state.func_177230_c() instanceof VacuumTubeFillBlock)) {
            // Only air is replaced.
            if (!state.isAir(world, cell)) return;
            // Flag 2 sends the change to clients.
            world.func_180501_a(cell, VacuumTubeFillBlock.forRun(), 2);
        }
        TileEntity tileEntity = world.func_175625_s(cell);
        if (tileEntity instanceof VacuumTubeFillTileEntity)
            ((VacuumTubeFillTileEntity) tileEntity).claim(from, to, pipeBits);
    }

    private static void unfill(World world, BlockPos cell, BlockPos from, BlockPos to) {
        // A cell since replaced by something else is left alone.
        if (!(world.func_180495_p(cell).func_177230_c() instanceof VacuumTubeFillBlock)) return;
        TileEntity tileEntity = world.func_175625_s(cell);
        if (!(tileEntity instanceof VacuumTubeFillTileEntity)) {
            // A fill block without its tile entity holds no claims, so it is removed outright.
            world.func_180501_a(cell, Blocks.field_150350_a.func_176223_P(), 2);
            return;
        }
        // Air goes back only when release reports true; otherwise the cell stays for the claims
        // that remain.
        if (((VacuumTubeFillTileEntity) tileEntity).release(from, to))
            world.func_180501_a(cell, Blocks.field_150350_a.func_176223_P(), 2);
    }
}
