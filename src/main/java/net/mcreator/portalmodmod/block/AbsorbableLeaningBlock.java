package net.mcreator.portalmodmod.block;

import net.minecraft.block.BlockState;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.world.World;

/**
 * An {@link AbsorbableBlock} that leans at an angle, described by its {@link #getLeaningShape()
 * leaning shape}.
 */
public interface AbsorbableLeaningBlock extends AbsorbableBlock {

    /** The board's leaning shape. */
    LeaningShape getLeaningShape();

    /** The block's whole, unsliced collision shape. */
    VoxelShape getWholeCollisionShape(BlockState state);

    // Leaning boards are never portalable through the stock per-hit check, nor in their own cell.
    @Override
    default boolean isPortalableAt(BlockState state, BlockRayTraceResult hit, World world) {
        // Always false, so the stock per-hit check never allows a portal on any leaning board,
        // wherever the hit lands.
        return false;
    }

    @Override
    default boolean supportsPortalInOwnCell() {
        // False for every leaning board, so no portal is kept inside the board's own cell.
        return false;
    }

    /** The face of a leaning board that portals are placed on. */
    Direction PORTAL_FACE = Direction.UP;
}
