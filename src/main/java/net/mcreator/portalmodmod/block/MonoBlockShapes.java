package net.mcreator.portalmodmod.block;

import net.minecraft.util.Direction;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.math.shapes.VoxelShapes;

/**
 * Half-block shapes keyed by a facing direction. Each shape keeps the
 * half of the block that lies behind the given facing.
 */
final class MonoBlockShapes {
    private MonoBlockShapes() {}

    static final VoxelShape FULL_BLOCK = VoxelShapes.func_197868_b();

    /**
     * Coordinates are fractions of a block. NORTH points toward -z, so its slab keeps z 0.5 to 1.
     */
    private static final VoxelShape NORTH_FACING_SLAB =
            VoxelShapes.func_197873_a(0D, 0D, 0.5D, 1D, 1D, 1D);
    private static final VoxelShape SOUTH_FACING_SLAB =
            VoxelShapes.func_197873_a(0D, 0D, 0D, 1D, 1D, 0.5D);
    private static final VoxelShape EAST_FACING_SLAB =
            VoxelShapes.func_197873_a(0D, 0D, 0D, 0.5D, 1D, 1D);
    private static final VoxelShape WEST_FACING_SLAB =
            VoxelShapes.func_197873_a(0.5D, 0D, 0D, 1D, 1D, 1D);
    private static final VoxelShape UP_FACING_SLAB =
            VoxelShapes.func_197873_a(0D, 0D, 0D, 1D, 0.5D, 1D);
    private static final VoxelShape DOWN_FACING_SLAB =
            VoxelShapes.func_197873_a(0D, 0.5D, 0D, 1D, 1D, 1D);

    /**
     * Returns the half of the block on the side opposite {@code facing}.
     */
    static VoxelShape slabBehindFacing(Direction facing) {
        // Every Direction has its own case, and default only shares NORTH's return. A null facing
        // throws NullPointerException at the switch.
        switch (facing) {
            case SOUTH: return SOUTH_FACING_SLAB;
            case EAST:  return EAST_FACING_SLAB;
            case WEST:  return WEST_FACING_SLAB;
            case UP:    return UP_FACING_SLAB;
            case DOWN:  return DOWN_FACING_SLAB;
            case NORTH:
            default:   return NORTH_FACING_SLAB;
        }
    }
}
