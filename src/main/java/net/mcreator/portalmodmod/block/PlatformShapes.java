package net.mcreator.portalmodmod.block;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.util.Direction;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.math.shapes.VoxelShapes;

/**
 * Cached VoxelShapes for the absorbable platform, keyed by mount face,
 * quadrant fills, flush and beam.
 */
public final class PlatformShapes {
    private PlatformShapes() {
    }

    /** Deck thickness of the absorbable platform. */
    public static final double DEPTH = 1.0 / 16 * 5;

    /** Offset of the non-flush deck from the block edge. */
    public static final double LIFT = 3.0 / 16;

    /** Half-width of the beam's outline. */
    public static final double BEAM = 3.0 / 16;

    /** Half-width of the beam's collision box. */
    public static final double BEAM_COLLISION = 0.21875;

    /** Number of distinct quadrant fill patterns. */
    private static final int POSES = PlatformFill.VALUES.length * PlatformFill.VALUES.length
            * PlatformFill.VALUES.length * PlatformFill.VALUES.length;

    /**
     * Each cache keeps its own shapes under the same key layout. SUPPORTS always keys with beam
     * false.
     */
    private static final Map<Integer, VoxelShape> SHAPES = new ConcurrentHashMap<>();
    private static final Map<Integer, VoxelShape> COLLISIONS = new ConcurrentHashMap<>();
    private static final Map<Integer, VoxelShape> SUPPORTS = new ConcurrentHashMap<>();

    /**
     * Mixed-radix packing, with fills[0] as the lowest digit, then mount, flush and beam. Example:
     * all fills at ordinal 0, mount ordinal 1, flush, no beam gives ((1*POSES + 0)*2 + 1)*2 + 0 =
     * 4*POSES + 2. Keys stay distinct only while fills has four entries.
     */
    static int key(Direction mount, PlatformFill[] fills, boolean flush, boolean beam) {
        int packed = 0;
        for (int i = 3; i >= 0; i--) {
            packed = packed * PlatformFill.VALUES.length + fills[i].ordinal();
        }
        return ((mount.ordinal() * POSES + packed) * 2 + (flush ? 1 : 0)) * 2 + (beam ? 1 : 0);
    }

    /** Outline: the filled quadrants, plus the beam if present. */
    public static VoxelShape of(Direction mount, PlatformFill[] fills, boolean flush, boolean beam) {
        // The build runs at most once per key. Returned shapes are shared by every caller.
        return SHAPES.computeIfAbsent(key(mount, fills, flush, beam),
                key -> build(mount, fills, flush, beam, false, false));
    }

    /**
     * Collision: filled quadrants plus the wider collision beam. Beam-less
     * blocks reuse {@link #of}.
     */
    public static VoxelShape collision(Direction mount, PlatformFill[] fills, boolean flush, boolean beam) {
        // Without a beam, collision equals the outline, so the outline cache is reused.
        return beam
                ? COLLISIONS.computeIfAbsent(key(mount, fills, flush, true),
                key -> build(mount, fills, flush, true, false, true))
                : of(mount, fills, flush, false);
    }

    /** Support: the deck quadrants only, run through the whole cell along the mount axis. */
    public static VoxelShape support(Direction mount, PlatformFill[] fills, boolean flush) {
        // Only DECK quadrants count here and the beam is left out. The result is then stretched
        // through the whole cell along the mount axis.
        return SUPPORTS.computeIfAbsent(key(mount, fills, flush, false),
                key -> FaceQuadrants.throughCell(build(mount, fills, flush, false, true, false),
                        mount.func_176740_k()));
    }

    private static final Map<Integer, VoxelShape> SHOT_STOPPERS = new ConcurrentHashMap<>();

    /** Shot stopping: the deck quadrants only, plus the beam outline if present. */
    public static VoxelShape shotStopper(Direction mount, PlatformFill[] fills, boolean flush, boolean beam) {
        return SHOT_STOPPERS.computeIfAbsent(key(mount, fills, flush, beam), key -> {
            VoxelShape deck = build(mount, fills, flush, false, true, false);
            // The beam uses the narrower outline width here, not the collision width.
            return beam ? VoxelShapes.func_197872_a(deck, beamBox(mount, flush, false)).func_197753_c() : deck;
        });
    }

    private static VoxelShape build(Direction mount, PlatformFill[] fills, boolean flush, boolean beam,
            boolean deckOnly, boolean collisionBeam) {
        VoxelShape shape = VoxelShapes.func_197880_a();
        for (int i = 0; i < 4; i++) {
            PlatformFill fill = fills[i];
            // Deck-only shapes count just DECK fills. Otherwise any fill whose isFilled is true is
            // included. If none is included, the shape stays empty.
            boolean include = deckOnly ? fill == PlatformFill.DECK : fill.isFilled();
            if (include) {
                shape = VoxelShapes.func_197872_a(shape, quadrantBox(mount, i, flush));
            }
        }
        if (beam && !deckOnly) {
            shape = VoxelShapes.func_197872_a(shape, beamBox(mount, flush, collisionBeam));
        }
        // Reduced once here, so every cached shape is already simplified.
        return shape.func_197753_c();
    }

    /** The central beam, running along the mount axis from the block edge to the deck. */
    public static VoxelShape beamBox(Direction mount, boolean flush, boolean collision) {
        // The collision half-width 0.21875 (3.5/16) makes the box 7/16 wide, against 6/16 for the
        // outline.
        double half = collision ? BEAM_COLLISION : BEAM;
        double[] from = {0.5 - half, 0.5 - half, 0.5 - half};
        double[] to = {0.5 + half, 0.5 + half, 0.5 + half};
        int axis = mount.func_176740_k().ordinal();
        // The beam stops at the deck's near face. For a positive mount it spans 0 to 0.6875 when
        // flush and 0 to 0.1875 otherwise. A negative mount mirrors this.
        if (mount.func_176743_c() == Direction.AxisDirection.POSITIVE) {
            from[axis] = 0;
            to[axis] = flush ? 1 - DEPTH : LIFT;
        } else {
            from[axis] = flush ? DEPTH : 1 - LIFT;
            to[axis] = 1;
        }
        return VoxelShapes.func_197873_a(from[0], from[1], from[2], to[0], to[1], to[2]);
    }

    /**
     * One quadrant of one mount face. Flush places the deck against the mount face.
     * The bit order in {@code quadrant} follows {@link FaceQuadrants#acrossFace}.
     */
    public static VoxelShape quadrantBox(Direction mount, int quadrant, boolean flush) {
        double[] from = {0, 0, 0};
        double[] to = {1, 1, 1};

        Direction.Axis[] across = FaceQuadrants.acrossFace(mount.func_176740_k());
        for (int i = 0; i < 2; i++) {
            // Bit i selects the far half on across[i]. Quadrant 2 is the near half on the first
            // axis and the far half on the second.
            boolean far = (quadrant & (1 << i)) != 0;
            int axis = across[i].ordinal();
            from[axis] = far ? 0.5 : 0;
            to[axis] = far ? 1 : 0.5;
        }

        int axis = mount.func_176740_k().ordinal();
        boolean positive = mount.func_176743_c() == Direction.AxisDirection.POSITIVE;
        // Flush positive gives 0.6875 to 1. Flush negative gives 0 to 0.3125.
        if (flush) {
            if (positive) from[axis] = 1 - DEPTH;
            else to[axis] = DEPTH;
        } else if (positive) {
            from[axis] = LIFT;
            to[axis] = LIFT + DEPTH;
        } else {
            from[axis] = 1 - LIFT - DEPTH;
            to[axis] = 1 - LIFT;
        }

        return VoxelShapes.func_197873_a(from[0], from[1], from[2], to[0], to[1], to[2]);
    }
}
