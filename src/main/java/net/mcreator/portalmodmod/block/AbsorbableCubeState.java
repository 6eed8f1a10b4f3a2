package net.mcreator.portalmodmod.block;

import net.minecraft.util.Direction;
import net.minecraft.util.IStringSerializable;

/**
 * Where one cell sits inside the group it belongs to.
 *
 * <p>A cell is either {@link #SINGLE}, one half of a standing or lying pair, one quarter of
 * a wall or a floor, or one eighth of a cube.
 */
public enum AbsorbableCubeState implements IStringSerializable {
    SINGLE("single"),

    BOTTOM("bottom"), TOP("top"),

    LYING_NORTH("lying_north"), LYING_SOUTH("lying_south"), LYING_WEST("lying_west"), LYING_EAST("lying_east"),

    BOTTOM_LEFT("bottom_left"), BOTTOM_RIGHT("bottom_right"), TOP_LEFT("top_left"), TOP_RIGHT("top_right"),

    FLOOR_BOTTOM_LEFT("floor_bottom_left"), FLOOR_BOTTOM_RIGHT("floor_bottom_right"),
    FLOOR_TOP_LEFT("floor_top_left"), FLOOR_TOP_RIGHT("floor_top_right"),

    // A cube is made of these eight. The state names the corner the cell sits in.
    CUBE_BOTTOM_NW("cube_bottom_nw"), CUBE_BOTTOM_NE("cube_bottom_ne"),
    CUBE_BOTTOM_SW("cube_bottom_sw"), CUBE_BOTTOM_SE("cube_bottom_se"),
    CUBE_TOP_NW("cube_top_nw"), CUBE_TOP_NE("cube_top_ne"),
    CUBE_TOP_SW("cube_top_sw"), CUBE_TOP_SE("cube_top_se");

    /**
     * Cached because values() builds a new array on every call; byKey walks this one.
     */
    public static final AbsorbableCubeState[] VALUES = values();

    private final String key;

    AbsorbableCubeState(String key) {
        this.key = key;
    }

    @Override
    public String func_176610_l() {
        return this.key;
    }

    public String getKey() {
        return this.key;
    }

    public boolean isSingle() {
        return this == SINGLE;
    }

    public boolean isDouble() {
        return this == BOTTOM || this == TOP;
    }

    public boolean isLying() {
        return this == LYING_NORTH || this == LYING_SOUTH || this == LYING_WEST || this == LYING_EAST;
    }

    public boolean isWall() {
        return this == BOTTOM_LEFT || this == BOTTOM_RIGHT || this == TOP_LEFT || this == TOP_RIGHT;
    }

    public boolean isFloor() {
        return this == FLOOR_BOTTOM_LEFT || this == FLOOR_BOTTOM_RIGHT
                || this == FLOOR_TOP_LEFT || this == FLOOR_TOP_RIGHT;
    }

    public boolean isCube() {
        // Relies on the eight cube states being declared last; a constant added after them would
        // count as a cube.
        return this.ordinal() >= CUBE_BOTTOM_NW.ordinal();
    }

    public boolean isPart() {
        return this != SINGLE;
    }

    /** Whether the cell is in the bottom row of a pair, wall or floor. */
    public boolean isBottom() {
        // Cube cells are never bottom here; isLower covers them.
        return this == BOTTOM || this == BOTTOM_LEFT || this == BOTTOM_RIGHT
                || this == FLOOR_BOTTOM_LEFT || this == FLOOR_BOTTOM_RIGHT;
    }

    /** Whether the cell is in the left column of a wall or floor. */
    public boolean isLeft() {
        return this == BOTTOM_LEFT || this == TOP_LEFT || this == FLOOR_BOTTOM_LEFT || this == FLOOR_TOP_LEFT;
    }

    public boolean isLower() {
        // Relies on the four bottom cube states being declared together, NW through SE, before the
        // top ones.
        return this.ordinal() >= CUBE_BOTTOM_NW.ordinal() && this.ordinal() <= CUBE_BOTTOM_SE.ordinal();
    }

    public boolean isNorth() {
        return this == CUBE_BOTTOM_NW || this == CUBE_BOTTOM_NE || this == CUBE_TOP_NW || this == CUBE_TOP_NE;
    }

    public boolean isWest() {
        return this == CUBE_BOTTOM_NW || this == CUBE_BOTTOM_SW || this == CUBE_TOP_NW || this == CUBE_TOP_SW;
    }

    public static AbsorbableCubeState doubleState(boolean lower) {
        return lower ? BOTTOM : TOP;
    }

    public static AbsorbableCubeState lyingState(Direction end) {
        switch (end) {
            case NORTH:
                return LYING_NORTH;
            case SOUTH:
                return LYING_SOUTH;
            case WEST:
                return LYING_WEST;
            case EAST:
                return LYING_EAST;
        }
        // UP and DOWN have no lying state. A null end already fails at the switch.
        throw new IllegalArgumentException("a 1x2 lying flat has no " + end + " end");
    }

    public static AbsorbableCubeState wallState(boolean lower, boolean left) {
        return lower ? (left ? BOTTOM_LEFT : BOTTOM_RIGHT) : (left ? TOP_LEFT : TOP_RIGHT);
    }

    public static AbsorbableCubeState floorState(boolean lower, boolean left) {
        return lower ? (left ? FLOOR_BOTTOM_LEFT : FLOOR_BOTTOM_RIGHT)
                : (left ? FLOOR_TOP_LEFT : FLOOR_TOP_RIGHT);
    }

    public static AbsorbableCubeState cubeState(boolean lower, boolean north, boolean west) {
        if (lower) {
            return north ? (west ? CUBE_BOTTOM_NW : CUBE_BOTTOM_NE) : (west ? CUBE_BOTTOM_SW : CUBE_BOTTOM_SE);
        }

        return north ? (west ? CUBE_TOP_NW : CUBE_TOP_NE) : (west ? CUBE_TOP_SW : CUBE_TOP_SE);
    }

    /**
     * @param key a serialized state
     *
     * @return the state with the given key, or {@link #SINGLE} if no state has it
     */
    public static AbsorbableCubeState byKey(String key) {
        for (AbsorbableCubeState value : VALUES) {
            if (value.key.equals(key))
                return value;
        }

        // Unknown keys and null both land here, since equals(null) is false.
        return SINGLE;
    }

    /** The cell on the other side of the group's top/bottom split. */
    public AbsorbableCubeState mirrorUpDown() {
        // For a floor, up/down means its north and south rows, not height. Singles and lying cells
        // have no such partner and throw.
        if (this.isCube())
            return cubeState(!this.isLower(), this.isNorth(), this.isWest());
        if (this.isDouble())
            return doubleState(!this.isBottom());

        if (this.isWall())
            return wallState(!this.isBottom(), this.isLeft());

        if (this.isFloor())
            return floorState(!this.isBottom(), this.isLeft());

        throw new IllegalStateException(this.key + " has no cell above or below it");
    }

    /** Which end of a lying pair this cell is. */
    public Direction getLyingEnd() {
        switch (this) {
            case LYING_NORTH:
                return Direction.NORTH;
            case LYING_SOUTH:
                return Direction.SOUTH;
            case LYING_WEST:
                return Direction.WEST;
            case LYING_EAST:
                return Direction.EAST;
            default:
                throw new IllegalStateException(this.key + " is not lying flat");
        }
    }

    /** The other end of the lying pair. */
    public AbsorbableCubeState mirrorLying() {
        // LYING_NORTH gives LYING_SOUTH, LYING_WEST gives LYING_EAST, and the reverse.
        return lyingState(this.getLyingEnd().func_176734_d());
    }

    /** The cell on the other side of the group's left/right split. */
    public AbsorbableCubeState mirrorLeftRight() {
        if (this.isCube())
            return cubeState(this.isLower(), this.isNorth(), !this.isWest());

        if (this.isWall())
            return wallState(this.isBottom(), !this.isLeft());

        if (this.isFloor())
            return floorState(this.isBottom(), !this.isLeft());

        throw new IllegalStateException(this.key + " has no cell beside it");
    }

    /** The cube cell on the other side of the cube's north/south split. */
    public AbsorbableCubeState mirrorNorthSouth() {
        if (!this.isCube())
            throw new IllegalStateException(this.key + " has no cell in front of or behind it");

        return cubeState(this.isLower(), !this.isNorth(), this.isWest());
    }

    /** The state after the group is turned a quarter clockwise. */
    public AbsorbableCubeState rotateClockwise() {
        if (this.isLying())
            return lyingState(this.getLyingEnd().func_176746_e());
        // The new north is the old west and the new west is the old south: NW becomes NE, NE
        // becomes SE.
        if (this.isCube())
            return cubeState(this.isLower(), this.isWest(), !this.isNorth());
        // Floor bottom is south and left is west, so FLOOR_BOTTOM_LEFT (south-west) turns into
        // FLOOR_TOP_LEFT (north-west).
        if (this.isFloor())
            return floorState(!this.isLeft(), this.isBottom());

        // Singles, standing pairs and walls keep their state.
        return this;
    }

    /** The direction toward this cell's partner above or below it. */
    public Direction getVerticalFacing() {
        if (this.isDouble() || this.isWall())
            return this.isBottom() ? Direction.UP : Direction.DOWN;

        if (this.isCube())
            return this.isLower() ? Direction.UP : Direction.DOWN;

        throw new IllegalStateException(this.key + " has no vertical direction");
    }

    /** The direction toward this floor cell's partner on its left/right axis. */
    public Direction getFloorLeftRightFacing() {
        // The left column is the western one, so its partner lies east.
        return this.isLeft() ? Direction.EAST : Direction.WEST;
    }

    /** The direction toward this floor cell's partner on its top/bottom axis. */
    public Direction getFloorUpDownFacing() {
        // The bottom row is the southern one, at the larger Z in cellAt, so its partner lies
        // north.
        return this.isBottom() ? Direction.NORTH : Direction.SOUTH;
    }
}
