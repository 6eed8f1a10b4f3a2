package net.mcreator.portalmodmod.block;

import java.util.Map;
import java.util.Set;

import javax.annotation.Nullable;

import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * A vacuum-tube mouth, so the code handling tubes can work with any kind of end through one set of
 * accessors and linking operations.
 */
public interface TubeEnd {

    /** Handle value meaning "use this end's default". */
    float DEFAULT_HANDLE = -1f;

    /** The block this end sits on. */
    BlockPos getTubePos();

    /** Its world. */
    World getTubeWorld();

    /** The facing whose axis its tubes leave along. */
    Direction getTubeFacing();

    /** How many tubes it can hold. */
    int maxTubes();

    /** The two sides a tube can leave from: the facing and its opposite. */
    default Direction[] tubeSides() {
        Direction facing = getTubeFacing();
        // Always the facing first, then its opposite.
        return new Direction[] { facing, facing.func_176734_d() };
    }

    /** True when {@code side} lies on the facing's axis. */
    default boolean isTubeSide(Direction side) {
        // Compares axes, so both the facing and its opposite count; null is never a tube side.
        return side != null && side.func_176740_k() == getTubeFacing().func_176740_k();
    }

    /** The tubes it currently runs, by direction. */
    Map<Direction, BlockPos> getTubes();

    /** The partner the tube on {@code side} runs to, or null. */
    @Nullable
    default BlockPos getTube(Direction side) {
        // Null when that side has no tube.
        return getTubes().get(side);
    }

    /** The direction a given partner sits in, or null. */
    @Nullable
    Direction sideOf(BlockPos partner);

    /** Record a link from one side. False when it could not be recorded. */
    boolean addTube(Direction side, BlockPos partner);

    /** Drop a link wherever it is. */
    boolean removeTube(BlockPos partner);

    /** Every partner. */
    Set<BlockPos> getPartners();

    /** How far along this end's own line a tube on {@code side} leaves it. Stored per side. */
    float getHandle(Direction side);

    /**
     * DEFAULT_HANDLE (-1) asks for the end's default rather than a distance.
     */
    void setHandle(Direction side, float distance);
}
