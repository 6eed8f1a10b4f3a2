package net.mcreator.portalmodmod.block;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.HorizontalBlock;
import net.minecraft.util.Direction;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.shapes.IBooleanFunction;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.math.shapes.VoxelShapes;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * The tilted planes of the absorbable leaning plate and panels.
 *
 * Everything is derived from {@code centre}, {@code halfAcross} and {@code halfAlong} for a
 * north-facing board, turned to the placed facing:
 *
 *   leaf normal ... (0, sin22.5, -cos22.5)
 *   leaf up ....... (0, cos22.5,  sin22.5)
 *   leaf across ... up x normal
 */
public enum LeaningShape {
    // registry name, centre xyz in pixels, half-across, half-along, steps
    PLATE("absorbable_leaning_plate", 8, 7.60944, 12.4816, 0.5, 0.5, 8),
    PANEL("absorbable_leaning_panel", 8, 14.9684, 9.42013, 0.5, 1, 16),
    LARGE("absorbable_leaning_panel_large", 16, 14.9684, 9.42013, 1, 1, 16);

    /**
     * Cached once, so callers walking every shape skip the array copy that values() makes on each
     * call.
     */
    public static final LeaningShape[] VALUES = values();

    /** Tilt of the board, in degrees. */
    public static final double TILT_DEGREES = 22.5;

    /** Half the thickness laid out either side of the panel plane, in blocks. */
    private static final double HALF_THICKNESS = 0.03125;

    /** Extra distance, in blocks, a ray may miss the panel's plane by and still count as a hit. */
    private static final double PLANE_TOLERANCE = 0.09;

    private final String registryName;
    private final Vector3d centre;
    private final double halfAcross;
    private final double halfAlong;
    /** How many boxes the staircase outline is built from. */
    private final int steps;

    /**
     * Caches are keyed by placed facing and filled by computeIfAbsent, so each facing is built
     * once on first use and reused after.
     */
    private final Map<Direction, VoxelShape> outlines = new ConcurrentHashMap<>();
    private final Map<Direction, VoxelShape[]> cellOutlines = new ConcurrentHashMap<>();
    private final Map<Direction, VoxelShape[]> cellCollisions = new ConcurrentHashMap<>();
    private final Map<Direction, BlockPos[]> cellOffsets = new ConcurrentHashMap<>();
    private final Map<Direction, float[]> outlineLines = new ConcurrentHashMap<>();
    /**
     * Looked up from the registry on first call and kept, so the block registry must be filled
     * before the first call.
     */
    private Block block;

    /**
     * The centre is in pixels (sixteenths of a block), the halves are in blocks, and steps is a
     * box count.
     */
    LeaningShape(String registryName, double cx, double cy, double cz, double halfAcross, double halfAlong, int steps) {
        this.registryName = registryName;
        this.centre = new Vector3d(cx, cy, cz);
        this.halfAcross = halfAcross;
        this.halfAlong = halfAlong;
        this.steps = steps;
    }

    public Block getBlock() {
        if (block == null)
            block = ForgeRegistries.BLOCKS
                    .getValue(new ResourceLocation("portalmod_mod", registryName));
        return block;
    }

    /** Every shape but the small plate shows picture cells. */
    public boolean hasPictureCells() {
        return this != PLATE;
    }

    /** Only the whole 2x2 board may be split. */
    public boolean canSplitPicture() {
        return this == LARGE;
    }

    /** Which leaning shape, if any, this block belongs to. */
    @Nullable
    public static LeaningShape of(@Nullable Block block) {
        if (block instanceof AbsorbableLeaningBlock)
            return ((AbsorbableLeaningBlock)block).getLeaningShape();
        return null;
    }

    /**
     * The offsets of the cells besides the controller that also hold the panel, in the placed
     * facing's frame.
     */
    public BlockPos[] extraCells(Direction placedFacing) {
        switch(this) {
            case LARGE:
                // the three other cells of the board
                Direction across = placedFacing.func_176746_e();
                BlockPos b = new BlockPos(across.func_82601_c(), 0, across.func_82599_e());
                return new BlockPos[] { new BlockPos(0, 1, 0), b, b.func_177984_a() };
            case PANEL:
                return new BlockPos[] { new BlockPos(0, 1, 0) };
            default:
                return new BlockPos[0];
        }
    }

    /** The controller first, then the extra cells. */
    public BlockPos[] cells(BlockPos controller, Direction placedFacing) {
        // Index 0 is always the controller and index i + 1 is extraCells()[i]. collisionIn relies
        // on this order for its cache slots.
        BlockPos[] offsets = extraCells(placedFacing);
        BlockPos[] cells = new BlockPos[offsets.length + 1];
        cells[0] = controller;
        for (int i = 0; i < offsets.length; i++)
            cells[i + 1] = controller.func_177971_a(offsets[i]);
        return cells;
    }

    /** The panel's plane in world space, or null for the plate. */
    @Nullable
    public SlantedPlate plate(BlockPos pos, Direction placedFacing) {
        if (this == PLATE)
            return null;
        // World-space centre is the block corner plus the turned centre in blocks.
        return SlantedPlate.rectangle(pos,
                new Vector3d(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p())
                        .func_178787_e(centre(placedFacing)),
                normal(placedFacing), up(placedFacing), halfAcross, halfAlong, PLANE_TOLERANCE);
    }

    public Vector3d centre(Direction placedFacing) {
        // For example, PANEL facing north gives (8, 14.9684, 9.42013) / 16 = (0.5, 0.9355,
        // 0.5888).
        return turnPoint(centre, placedFacing).func_186678_a(1 / 16d);
    }

    /** Which way the board's face points once turned to {@code placedFacing}. */
    public static Vector3d normal(Direction placedFacing) {
        double r = Math.toRadians(TILT_DEGREES);
        // Facing north this is about (0, 0.383, -0.924), a unit vector.
        return turnVector(new Vector3d(0, Math.sin(r), -Math.cos(r)), placedFacing);
    }

    public static Vector3d up(Direction placedFacing) {
        double r = Math.toRadians(TILT_DEGREES);
        // Perpendicular to normal(): their dot product is sin*cos - cos*sin = 0. Facing north it
        // is about (0, 0.924, 0.383).
        return turnVector(new Vector3d(0, Math.cos(r), Math.sin(r)), placedFacing);
    }

    /** The controller cell's selection outline: the staircase boxes clipped to that cell. */
    public VoxelShape outline(Direction placedFacing) {
        return outlines.computeIfAbsent(placedFacing, f -> {
            // Boxes are clipped to the controller cell at the origin, then merged into one
            // simplified shape.
            VoxelShape shape = VoxelShapes.func_197880_a();
            for (double[] box : staircase(f))
                shape = VoxelShapes.func_197872_a(shape, box(box, BlockPos.field_177992_a));
            return shape.func_197753_c();
        });
    }

    /** One extra cell's own slice of the staircase, in that cell's coordinates. */
    public VoxelShape outlineIn(Direction placedFacing, BlockPos cell) {
        // cell is an offset from the controller, not a world position. An offset that is not one
        // of the extra cells gets an empty shape.
        BlockPos[] offsets = extraCells(placedFacing);
        VoxelShape[] shapes = cellOutlines.computeIfAbsent(placedFacing, f -> new VoxelShape[offsets.length]);
        for (int i = 0; i < offsets.length; i++) {
            if (!offsets[i].equals(cell))
                continue;

            VoxelShape shape = shapes[i];
            if (shape == null) {
                shape = VoxelShapes.func_197880_a();
                for (double[] box : staircase(placedFacing))
                    shape = VoxelShapes.func_197872_a(shape, box(box, offsets[i]));
                shape = shape.func_197753_c();
                shapes[i] = shape;
            }
            return shape;
        }
        return VoxelShapes.func_197880_a();
    }

    /** One cell's own slice of the board's whole collision shape. */
    public VoxelShape collisionIn(AbsorbableLeaningBlock block, BlockState state, BlockPos cell) {
        Direction facing = state.func_177229_b(HorizontalBlock.field_185512_D);
        // Unlike outlineIn, the controller's own offset (0,0,0) is a valid cell here.
        BlockPos[] offsets = cellOffsets.computeIfAbsent(facing, f -> cells(BlockPos.field_177992_a, f));
        for (int i = 0; i < offsets.length; i++) {
            if (!offsets[i].equals(cell))
                continue;

            // Slices are cached by facing only, so getWholeCollisionShape must give the same shape
            // for every state that shares a facing.
            VoxelShape[] shapes = cellCollisions.computeIfAbsent(facing, f -> new VoxelShape[offsets.length]);
            VoxelShape shape = shapes[i];
            if (shape == null) {
                shape = clip(block.getWholeCollisionShape(state), offsets[i]);
                shapes[i] = shape;
            }
            return shape;
        }
        return VoxelShapes.func_197880_a();
    }

    private static VoxelShape clip(VoxelShape shape, BlockPos cell) {
        // Moves the cell to the origin, then intersects with the unit cube so only that cell's
        // part remains.
        VoxelShape moved = shape.func_197751_a(-cell.func_177958_n(), -cell.func_177956_o(), -cell.func_177952_p());
        return VoxelShapes.func_197878_a(moved, VoxelShapes.func_197868_b(), IBooleanFunction.field_223238_i_);
    }

    /** The board's twelve edges, in the controller cell's coordinates, as pairs of line endpoints. */
    public float[] outlineLines(Direction placedFacing) {
        return outlineLines.computeIfAbsent(placedFacing, f -> {
            // Corner index bits: 1 picks the across side, 2 the up side, 4 the thickness side.
            Vector3d[] c = new Vector3d[8];
            Vector3d centre = centre(f);
            Vector3d up = up(f).func_186678_a(halfAlong);
            Vector3d across = across(f).func_186678_a(halfAcross);
            Vector3d thick = normal(f).func_186678_a(HALF_THICKNESS);

            for (int i = 0; i < 8; i++)
                c[i] = centre.func_178787_e(across.func_186678_a((i & 1) == 0 ? -1 : 1))
                        .func_178787_e(up.func_186678_a((i & 2) == 0 ? -1 : 1))
                        .func_178787_e(thick.func_186678_a((i & 4) == 0 ? -1 : 1));

            // Every corner joins exactly three edges, one along each axis, so the twelve edges are
            // the corners that have the bit clear, stepped to the one that does.
            float[] lines = new float[72];
            int at = 0;
            for (int i = 0; i < 8; i++)
                for (int bit = 1; bit <= 4; bit <<= 1)
                    if ((i & bit) == 0) {
                        at = write(lines, at, c[i]);
                        at = write(lines, at, c[i | bit]);
                    }
            return lines;
        });
    }

    private static int write(float[] lines, int at, Vector3d v) {
        lines[at] = (float)v.field_72450_a;
        lines[at + 1] = (float)v.field_72448_b;
        lines[at + 2] = (float)v.field_72449_c;
        return at + 3;
    }

    public static Vector3d across(Direction placedFacing) {
        // Facing north, up x normal = (-cos²-sin², 0, 0) = (-1, 0, 0).
        return up(placedFacing).func_72431_c(normal(placedFacing)).func_72432_b();
    }

    /**
     * The plane as a stack of axis-aligned boxes in pixels, one per step along the board, each
     * bounding that step's slice of the panel including its thickness.
     */
    private double[][] staircase(Direction placedFacing) {
        Vector3d centre = turnPoint(this.centre, placedFacing);
        // up and normal are scaled to pixels. along is already in pixels, hence the along / 16
        // below. out is in blocks, so the thickness becomes ±0.5 pixel.
        Vector3d up = up(placedFacing).func_186678_a(16);
        Vector3d normal = normal(placedFacing).func_186678_a(16);
        Vector3d across = across(placedFacing).func_186678_a(16 * halfAcross);
        double[][] boxes = new double[steps][];
        for (int step = 0; step < steps; step++) {
            // Stepped so the stack is centred on the centre exactly.
            double lo = 16 * halfAlong * (2 * step / (double)steps - 1);
            double hi = 16 * halfAlong * (2 * (step + 1) / (double)steps - 1);

            double[] box = null;
            for (double along : new double[] { lo, hi }) {
                for (double lean : new double[] { -1, 1 })
                    for (double out : new double[] { -HALF_THICKNESS, HALF_THICKNESS }) {
                        Vector3d corner = centre.func_178787_e(up.func_186678_a(along / 16))
                                .func_178787_e(across.func_186678_a(lean)).func_178787_e(normal.func_186678_a(out));
                        // Each box bounds the eight corners of its slice: two ends along, two
                        // sides across, two faces through the thickness.
                        box = stretch(box, corner);
                    }
            }
            boxes[step] = box;
        }
        return boxes;
    }

    /** {@code {minX, minY, minZ, maxX, maxY, maxZ}} in pixels. */
    private static double[] stretch(@Nullable double[] box, Vector3d corner) {
        if (box == null)
            return new double[] { corner.field_72450_a, corner.field_72448_b, corner.field_72449_c,
                    corner.field_72450_a, corner.field_72448_b, corner.field_72449_c };
        return new double[] {
                Math.min(box[0], corner.field_72450_a), Math.min(box[1], corner.field_72448_b),
                Math.min(box[2], corner.field_72449_c),
                Math.max(box[3], corner.field_72450_a), Math.max(box[4], corner.field_72448_b),
                Math.max(box[5], corner.field_72449_c) };
    }

    /** A box clipped to the cell and made local to it, or nothing if none of the box is in the cell. */
    private static VoxelShape box(double[] box, BlockPos cell) {
        // Clipping and the local shift are done in pixels. The results are divided by 16 when the
        // shape is made.
        double x0 = Math.max(box[0], cell.func_177958_n() * 16) - cell.func_177958_n() * 16;
        double y0 = Math.max(box[1], cell.func_177956_o() * 16) - cell.func_177956_o() * 16;
        double z0 = Math.max(box[2], cell.func_177952_p() * 16) - cell.func_177952_p() * 16;
        double x1 = Math.min(box[3], cell.func_177958_n() * 16 + 16) - cell.func_177958_n() * 16;
        double y1 = Math.min(box[4], cell.func_177956_o() * 16 + 16) - cell.func_177956_o() * 16;
        double z1 = Math.min(box[5], cell.func_177952_p() * 16 + 16) - cell.func_177952_p() * 16;
        // A box that only touches the cell, leaving a sliver of 1e-4 pixel or less, becomes empty
        // rather than a flat shape.
        if (x1 - x0 <= 1e-4 || y1 - y0 <= 1e-4 || z1 - z0 <= 1e-4)
            return VoxelShapes.func_197880_a();

        return VoxelShapes.func_197873_a(x0 / 16, y0 / 16, z0 / 16, x1 / 16, y1 / 16, z1 / 16);
    }

    /** Turns a point on a north-facing cube to the placed facing, in the same frame as the block. */
    private static Vector3d turnPoint(Vector3d point, Direction placedFacing) {
        double x = point.field_72450_a, z = point.field_72449_c;
        for (int q = quarterTurns(placedFacing); q > 0; q--) {
            // Rotation about the y axis through the cube centre, as a stack of quarter turns.
            double nx = 16 - z, nz = x;
            x = nx;
            z = nz;
        }
        return new Vector3d(x, point.field_72448_b, z);
    }

    /** {@link #turnPoint} without the cube's sixteen pixels of translation, for directions. */
    private static Vector3d turnVector(Vector3d v, Direction placedFacing) {
        double x = v.field_72450_a, z = v.field_72449_c;
        for (int q = quarterTurns(placedFacing); q > 0; q--) {
            // The same turn without translation, (x, z) to (-z, x), so for example (0, -0.924)
            // becomes (0.924, 0).
            double nx = -z, nz = x;
            x = nx;
            z = nz;
        }
        return new Vector3d(x, v.field_72448_b, z);
    }

    private static int quarterTurns(Direction placedFacing) {
        // The & 3 keeps the count in 0..3 when the index difference is negative. For example, -2
        // becomes 2.
        return (placedFacing.func_176736_b() - Direction.NORTH.func_176736_b()) & 3;
    }
}
