package net.mcreator.portalmodmod.block;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.item.BlockItem;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * Helpers for grouped absorbable cells: the extra items a group costs, the positions and
 * states of a cell's partners, and copying paint between cells.
 */
public final class AbsorbableCubes {
    private AbsorbableCubes() {
    }

    /**
     * @return whether the player holds at least {@code count} more of the block's items
     *         besides the one being placed (always true in creative or for no extra)
     */
    public static boolean hasSpare(PlayerEntity player, Block block, ItemStack placing, int count) {
        // Creative players pay nothing, and a group needing no extra items always passes.
        if (count <= 0 || player.func_184812_l_())
            return true;

        int spare = 0;

        PlayerInventory inventory = player.field_71071_by;

        for (int slot = 0, size = inventory.func_70302_i_(); slot < size; slot++) {
            int stack = spareIn(inventory.func_70301_a(slot), block, placing);

            // Stops as soon as enough is counted, without scanning the rest.
            if (stack > 0 && (spare += stack) >= count)
                return true;
        }

        return false;
    }

    /** Removes up to {@code count} of the block's items from the inventory, leaving the one being placed. */
    public static void takeSpare(PlayerEntity player, Block block, ItemStack placing, int count) {
        // Takes only what is there and reports no shortfall, so hasSpare has to pass first.
        if (count <= 0 || player.func_184812_l_())
            return;

        PlayerInventory inventory = player.field_71071_by;

        for (int slot = 0, size = inventory.func_70302_i_(); slot < size && count > 0; slot++) {
            ItemStack stack = inventory.func_70301_a(slot);

            int spare = spareIn(stack, block, placing);

            if (spare > 0) {
                // Slots drain in inventory order. The stack being placed can give up all but its
                // last item.
                int take = Math.min(spare, count);

                // Shrinks the inventory's own stack in place.
                stack.func_190918_g(take);

                count -= take;
            }
        }
    }

    /**
     * @return how many of the block's items the stack holds, not counting the one being
     *         placed if this is the placing stack
     */
    private static int spareIn(ItemStack stack, Block block, ItemStack placing) {
        if (!(stack.func_77973_b() instanceof BlockItem) || ((BlockItem) stack.func_77973_b()).func_179223_d() != block)
            return 0;

        // The placing stack keeps one back for the cell being placed: a held stack of 3 counts as
        // 2 spare.
        return stack.func_190916_E() - (stack == placing ? 1 : 0);
    }

    /**
     * @param cell a cell that belongs to a group
     * @param axis the group's axis (cares only for walls)
     *
     * @return the positions of the cell and all its partners, the cell's own first
     */
    static BlockPos[] groupOf(AbsorbableCubeState cell, Direction.Axis axis, BlockPos pos) {
        if (cell.isLying())
            return new BlockPos[]{pos, pos.func_177972_a(cell.getLyingEnd().func_176734_d())};

        if (cell.isDouble())
            return new BlockPos[]{pos, pos.func_177972_a(cell.getVerticalFacing())};

        if (cell.isWall()) {
            Direction across = wallLateral(cell, axis);
            Direction up = cell.getVerticalFacing();

            // Same order as groupCells for walls: self, above or below, beside, diagonal. Index i
            // of both arrays is the same cell.
            return new BlockPos[]{pos, pos.func_177972_a(up), pos.func_177972_a(across),
                    pos.func_177972_a(across).func_177972_a(up)};
        }

        if (cell.isFloor()) {
            Direction across = cell.getFloorLeftRightFacing();
            Direction along = cell.getFloorUpDownFacing();

            // Same order as groupCells for floors: self, left/right partner, top/bottom partner,
            // diagonal.
            return new BlockPos[]{pos, pos.func_177972_a(across), pos.func_177972_a(along),
                    pos.func_177972_a(across).func_177972_a(along)};
        }

        // Only cube cells are left. Positions follow cubeCells' order, so they line up with
        // groupCells.
        BlockPos origin = cubeOrigin(pos, cell);

        BlockPos[] cells = new BlockPos[8];

        int index = 0;

        for (AbsorbableCubeState value : cubeCells(cell))
            cells[index++] = cubeCell(origin, value);

        return cells;
    }

    /**
     * @return the states of the cell and all its partners, the cell's own first
     */
    static AbsorbableCubeState[] groupCells(AbsorbableCubeState cell) {
        if (cell.isLying())
            return new AbsorbableCubeState[]{cell, cell.mirrorLying()};

        if (cell.isDouble())
            return new AbsorbableCubeState[]{cell, cell.mirrorUpDown()};

        if (cell.isWall())
            return new AbsorbableCubeState[]{cell, cell.mirrorUpDown(), cell.mirrorLeftRight(),
                    cell.mirrorUpDown().mirrorLeftRight()};

        if (cell.isFloor())
            return new AbsorbableCubeState[]{cell, cell.mirrorLeftRight(), cell.mirrorUpDown(),
                    cell.mirrorUpDown().mirrorLeftRight()};

        return cubeCells(cell);
    }

    /** @return every cube state, the cell's own first */
    private static AbsorbableCubeState[] cubeCells(AbsorbableCubeState cell) {
        AbsorbableCubeState[] cells = new AbsorbableCubeState[8];

        int index = 0;

        // The cell itself goes first, and the other seven follow in declaration order.
        cells[index++] = cell;

        for (AbsorbableCubeState value : AbsorbableCubeState.VALUES)
            if (value.isCube() && value != cell)
                cells[index++] = value;

        return cells;
    }

    /** @return the position of the cube's lower north-west cell */
    static BlockPos cubeOrigin(BlockPos pos, AbsorbableCubeState cell) {
        // Example: CUBE_TOP_SE at (5, 10, 5) gives origin (4, 9, 4), and cubeCell maps it back to
        // (5, 10, 5).
        return pos.func_177982_a(cell.isWest() ? 0 : -1, cell.isLower() ? 0 : -1, cell.isNorth() ? 0 : -1);
    }

    /** @return where a cube state's cell sits, given the cube's lower north-west cell */
    static BlockPos cubeCell(BlockPos origin, AbsorbableCubeState cell) {
        return origin.func_177982_a(cell.isWest() ? 0 : 1, cell.isLower() ? 0 : 1, cell.isNorth() ? 0 : 1);
    }

    /** @return the direction toward a wall cell's partner beside it, given the wall's axis */
    static Direction wallLateral(AbsorbableCubeState cell, Direction.Axis axis) {
        // Along X the left cell is the western one, along Z the southern one, matching cellAt.
        return axis == Direction.Axis.X ? (cell.isLeft() ? Direction.EAST : Direction.WEST)
                : (cell.isLeft() ? Direction.NORTH : Direction.SOUTH);
    }

    /**
     * @param direction the side of the cell to look at
     *
     * @return the state of the partner on that side, or null if the cell has no partner there
     */
    @Nullable
    static AbsorbableCubeState partnerCell(AbsorbableCubeState cell, Direction.Axis axis, Direction direction) {
        if (cell.isLying())
            return direction == cell.getLyingEnd().func_176734_d() ? cell.mirrorLying() : null;

        if (cell.isDouble())
            return direction == cell.getVerticalFacing() ? cell.mirrorUpDown() : null;

        if (cell.isWall()) {
            if (direction == cell.getVerticalFacing())
                return cell.mirrorUpDown();

            return direction == wallLateral(cell, axis) ? cell.mirrorLeftRight() : null;
        }

        if (cell.isFloor()) {
            if (direction == cell.getFloorLeftRightFacing())
                return cell.mirrorLeftRight();

            return direction == cell.getFloorUpDownFacing() ? cell.mirrorUpDown() : null;
        }

        if (cell.isCube()) {
            if (direction == cell.getVerticalFacing())
                return cell.mirrorUpDown();

            // A north cell's partner lies south and a south cell's north. A west cell's partner
            // lies east.
            if (direction == (cell.isNorth() ? Direction.SOUTH : Direction.NORTH))
                return cell.mirrorNorthSouth();

            return direction == (cell.isWest() ? Direction.EAST : Direction.WEST) ? cell.mirrorLeftRight() : null;
        }

        // Single cells have no partners on any side.
        return null;
    }

    /** The paint of one cell, to be copied onto others */
    public static final class Paint {
        private final Block absorbed;
        private final PanelScreenFace face;
        private final Block[] faces;

        private Paint(@Nullable Block absorbed, PanelScreenFace face, @Nullable Block[] faces) {
            this.absorbed = absorbed;
            this.face = face;
            this.faces = faces;
        }

        /** Copies the paint onto the cell at the given position, if there is one */
        public void applyTo(World world, BlockPos pos) {
            AbsorbableTileEntity tile = Absorbables.at(world, pos);

            // Positions without a tile entity are skipped.
            if (tile != null)
                tile.copyPaintFrom(this.absorbed, this.face, this.faces);
        }
    }

    /** @return the paint of the first painted cell, or null when every cell is bare */
    @Nullable
    public static Paint paintOf(World world, BlockPos... cells) {
        // Cells are checked in argument order, so the first painted one wins.
        for (BlockPos pos : cells) {
            AbsorbableTileEntity tile = Absorbables.at(world, pos);

            if (tile != null && tile.isWearing())
                return new Paint(tile.getAbsorbed(), tile.getFace(), tile.getFaces());
        }

        return null;
    }
}
