package net.mcreator.portalmodmod.block;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.mcreator.portalmodmod.init.PortalmodModModBlocks;
import net.mcreator.portalmodmod.init.PortalmodModModItems;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.SoundType;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.item.Item;
import net.minecraft.util.Direction;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.world.World;

/**
 * Places a whole group of absorbable cells at once.
 *
 * <p>Every way the group could spread out from the clicked position is tried in order, and
 * the first one with room for all its cells is written into the world.
 */
public final class AbsorbableGroups {
    /** From this pitch on, a click on a top or bottom face tries lying plans first */
    private static final float FLAT_PITCH = 45;

    private AbsorbableGroups() {
    }

    /** How many directions a group spreads in - it has two to that power cells */
    public enum Shape {
        /** two cells */
        DOUBLE(1),

        /** the four cells of a wall or a floor */
        SQUARE(2),

        /** the eight cells of a cube */
        CUBE(3);

        private final int spread;

        Shape(int spread) {
            this.spread = spread;
        }

        public int size() {
            // DOUBLE gives 2, SQUARE 4, CUBE 8.
            return 1 << this.spread;
        }
    }

    /**
     * Tries every plan in order and writes the first one that has room.
     *
     * @return whether anything was placed at all
     */
    public static boolean place(BlockItemUseContext context, Shape shape) {
        World world = context.func_195991_k();

        PlayerEntity player = context.func_195999_j();

        // Without a player the plans are built as if facing north and looking level.
        Direction facing = player == null ? Direction.NORTH : player.func_174811_aO();
        float pitch = player == null ? 0 : player.field_70125_A;

        // Every plan starts at the placement position, which is its first cell.
        for (Direction[] spread : spreads(shape, context.func_196000_l(), facing, pitch)) {
            BlockPos[] cells = cellsOf(context.func_195995_a(), spread);

            if (!roomFor(context, cells))
                continue;

            // Only upright and the axis come from the plan; each cell's state is read back from
            // its position.
            write(world, cells, shape, upright(spread), lateralOf(spread));

            // One sound for the whole group rather than one per cell.
            playPlaceSound(world, context.func_195995_a());

            return true;
        }

        // No plan had room, and nothing was written.
        return false;
    }

    /** @return the item a group with the given cell is placed from, or null for a single cell */
    @Nullable
    public static Item itemOf(AbsorbableCubeState cell) {
        // Standing and lying pairs come from the same item. Walls and floors share the square one.
        if (cell.isDouble() || cell.isLying())
            return PortalmodModModItems.ABSORBABLE_BLOCK_DOUBLE.get();

        if (cell.isWall() || cell.isFloor())
            return PortalmodModModItems.ABSORBABLE_BLOCK_SQUARE.get();

        return cell.isCube() ? PortalmodModModItems.ABSORBABLE_BLOCK_CUBE.get() : null;
    }

    /**
     * @return the plans in the order they are tried, each a list of the directions the
     *         group spreads in from the clicked position
     */
    static List<Direction[]> spreads(Shape shape, Direction clicked, Direction facing, float pitch) {
        // Clicking a block's underside grows the group downward first; any other face grows it
        // upward first.
        Direction up = clicked == Direction.DOWN ? Direction.DOWN : Direction.UP;

        Direction[] verticals = {up, up.func_176734_d()};
        // Forward-right, forward-left, back-right, back-left as the player sees it; clockwise from
        // the facing is the player's right.
        Direction[][] quadrants = {{facing, facing.func_176746_e()}, {facing, facing.func_176735_f()},
                {facing.func_176734_d(), facing.func_176746_e()}, {facing.func_176734_d(), facing.func_176735_f()}};

        if (shape == Shape.CUBE) {
            List<Direction[]> out = new ArrayList<>();

            // Eight plans: both heights times the four quadrants, preferred height first.
            for (Direction vertical : verticals)
                for (Direction[] quadrant : quadrants)
                    out.add(new Direction[]{vertical, quadrant[0], quadrant[1]});

            return out;
        }

        // Lying plans go first only when a top or bottom face is clicked while looking up or down
        // by at least FLAT_PITCH degrees.
        boolean flat = clicked.func_176740_k().func_200128_b() && Math.abs(pitch) >= FLAT_PITCH;

        List<Direction[]> standing = new ArrayList<>();
        List<Direction[]> lying = new ArrayList<>();

        if (shape == Shape.DOUBLE) {
            for (Direction vertical : verticals)
                standing.add(new Direction[]{vertical});

            // Lying pairs try ahead, behind, right, then left.
            lying.add(new Direction[]{facing});
            lying.add(new Direction[]{facing.func_176734_d()});
            lying.add(new Direction[]{facing.func_176746_e()});
            lying.add(new Direction[]{facing.func_176735_f()});
        } else {
            // Walls spread up or down and sideways to the player; floors into any quadrant.
            for (Direction vertical : verticals) {
                standing.add(new Direction[]{vertical, facing.func_176746_e()});
                standing.add(new Direction[]{vertical, facing.func_176735_f()});
            }

            for (Direction[] quadrant : quadrants)
                lying.add(new Direction[]{quadrant[0], quadrant[1]});
        }

        // The preferred orientation's plans come first, the other one's after.
        List<Direction[]> spreads = new ArrayList<>(flat ? lying : standing);

        spreads.addAll(flat ? standing : lying);

        return spreads;
    }

    /** @return the cells a plan covers, one for each combination of its directions */
    static BlockPos[] cellsOf(BlockPos origin, Direction[] spread) {
        // Bit i of the corner index selects spread[i]. With {UP, EAST}, corner 0 is the origin, 1
        // is up, 2 is east, 3 is up and east.
        BlockPos[] cells = new BlockPos[1 << spread.length];

        for (int corner = 0; corner < cells.length; corner++) {
            BlockPos pos = origin;

            for (int axis = 0; axis < spread.length; axis++)
                if ((corner & 1 << axis) != 0)
                    pos = pos.func_177972_a(spread[axis]);

            cells[corner] = pos;
        }

        return cells;
    }

    /** @return whether a plan spreads vertically */
    static boolean upright(Direction[] spread) {
        // Cube plans and standing plans always hold a vertical direction; lying pairs and floors
        // never do.
        for (Direction direction : spread)
            if (direction.func_176740_k().func_200128_b())
                return true;

        return false;
    }

    /** @return the first horizontal axis a plan spreads along, or Z if there is none */
    static Direction.Axis lateralOf(Direction[] spread) {
        for (Direction direction : spread)
            if (direction.func_176740_k().func_176722_c())
                return direction.func_176740_k();

        // Standing pairs have no horizontal direction. Z is also the axis write gives every
        // non-wall shape.
        return Direction.Axis.Z;
    }

    /** @return whether every cell is replaceable, unobstructed and editable by the placing player */
    private static boolean roomFor(BlockItemUseContext context, BlockPos[] cells) {
        BlockState placed = block().func_176223_P();

        for (BlockPos pos : cells) {
            if (!context.func_195991_k().func_180495_p(pos).func_196953_a(context))
                return false;

            // Fails when an entity intersects the block's collision shape at that cell.
            if (!context.func_195991_k().func_226663_a_(placed, pos, ISelectionContext.func_216377_a()))
                return false;

            // Without a player only the block and entity checks apply.
            if (context.func_195999_j() != null
                    && !context.func_195991_k().func_175660_a(context.func_195999_j(), pos))
                return false;
        }

        return true;
    }

    /**
     * Writes every cell of the group with its state, then marks each cell as part of the group.
     */
    private static void write(World world, BlockPos[] cells, Shape shape, boolean upright, Direction.Axis axis) {
        BlockPos low = cells[0];
        BlockPos high = cells[0];

        // The bounding box lets cellAt name each cell by its position, whatever order the plan
        // listed them in.
        for (BlockPos pos : cells) {
            low = new BlockPos(Math.min(low.func_177958_n(), pos.func_177958_n()),
                    Math.min(low.func_177956_o(), pos.func_177956_o()), Math.min(low.func_177952_p(), pos.func_177952_p()));
            high = new BlockPos(Math.max(high.func_177958_n(), pos.func_177958_n()),
                    Math.max(high.func_177956_o(), pos.func_177956_o()), Math.max(high.func_177952_p(), pos.func_177952_p()));
        }

        // Only walls use the axis; every other shape keeps Z.
        boolean wall = upright && shape == Shape.SQUARE;

        BlockState base = block().func_176223_P().func_206870_a(AbsorbableCubeBlock.AXIS,
                wall ? axis : Direction.Axis.Z);

        // Flags 18 = 2 | 16: send to clients but skip neighbour shape updates, so cells do not
        // react to a half-written group.
        for (BlockPos pos : cells)
            world.func_180501_a(pos, base.func_206870_a(AbsorbableCubeBlock.STATE,
                    cellAt(shape, upright, pos, low, high)), 18);

        // A second pass, so every cell's block and tile entity exist before any is marked.
        for (BlockPos pos : cells) {
            AbsorbableTileEntity tile = Absorbables.at(world, pos);

            if (tile != null)
                tile.setUnified(true);
        }
    }

    /**
     * @return the state of the cell at the given position, read off its place in the
     *         group's bounding box
     */
    static AbsorbableCubeState cellAt(Shape shape, boolean upright, BlockPos pos, BlockPos low, BlockPos high) {
        // Lower Y is the bottom layer, lower Z the north side, lower X the west side.
        if (shape == Shape.CUBE)
            return AbsorbableCubeState.cubeState(pos.func_177956_o() == low.func_177956_o(),
                    pos.func_177952_p() == low.func_177952_p(), pos.func_177958_n() == low.func_177958_n());

        if (shape == Shape.DOUBLE) {
            if (upright)
                return AbsorbableCubeState.doubleState(pos.func_177956_o() == low.func_177956_o());

            // A pair lying along X has west and east ends, otherwise north and south ones.
            if (low.func_177958_n() != high.func_177958_n())
                return AbsorbableCubeState.lyingState(
                        pos.func_177958_n() == low.func_177958_n() ? Direction.WEST : Direction.EAST);

            return AbsorbableCubeState.lyingState(
                    pos.func_177952_p() == low.func_177952_p() ? Direction.NORTH : Direction.SOUTH);
        }

        if (upright) {
            // A wall along Z calls its southern column left, and a wall along X its western
            // column.
            boolean left = low.func_177958_n() == high.func_177958_n() ? pos.func_177952_p() == high.func_177952_p()
                    : pos.func_177958_n() == low.func_177958_n();

            return AbsorbableCubeState.wallState(pos.func_177956_o() == low.func_177956_o(), left);
        }

        // Floor bottom is the southern row and left the western column.
        return AbsorbableCubeState.floorState(pos.func_177952_p() == high.func_177952_p(),
                pos.func_177958_n() == low.func_177958_n());
    }

    private static Block block() {
        return PortalmodModModBlocks.ABSORBABLE_BLOCK.get();
    }

    /** Plays the block's place sound once for the whole group */
    private static void playPlaceSound(World world, BlockPos pos) {
        SoundType sound = block().func_176223_P().func_215695_r();

        // Same volume and pitch scaling as a normal block placement.
        world.func_184133_a(null, pos, sound.func_185841_e(), SoundCategory.BLOCKS,
                (sound.func_185843_a() + 1) / 2, sound.func_185847_b() * 0.8f);
    }
}
