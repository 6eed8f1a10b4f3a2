package net.mcreator.portalmodmod.block;

import net.minecraft.util.math.vector.Vector3d;

/**
 * The square cross-section tubes are drawn and swept with.
 */
public final class TubeProfile {
    /** The square's side, in blocks. */
    public static final double SIDE = 1.6249;
    public static final double HALF = SIDE / 2;

    /** How far the wall's inner face sits inside the outer square. */
    public static final double WALL = 0.1;

    /** The square's corners, in order around it. */
    private static final double[][] CORNERS = {{1, 1}, {-1, 1}, {-1, -1}, {1, -1}};

    /** Quads each face is split into along its edge. */
    private static final int SPLIT = 2;

    /** Wall samples around the perimeter. */
    public static final int WALL_SAMPLES = 96;

    private TubeProfile() {}

    /** Quads emitted per ring: each face split into {@link #SPLIT}. */
    public static int quads() {
        // 4 faces × 2 gives 8 quads, and ring writes 2 * quads() = 16 entries, so both arrays must
        // hold at least that many.
        return CORNERS.length * SPLIT;
    }

    /** The largest offset any point of the square reaches - its corner, the radius of the bounding circle. */
    public static double reach() {
        // HALF is about 0.812, so the reach is about 1.149.
        return HALF * Math.sqrt(2);
    }

    /** Half the clear width inside the wall. */
    public static double bore() {
        // About 0.712, given a HALF of about 0.812.
        return HALF - WALL;
    }

    /** Whether a mouth-plane point lies strictly inside the bore. */
    public static boolean insideBore(double u, double v) {
        // The test uses the larger of the two offsets because the bore is square. Points exactly
        // on the inner face count as outside.
        return Math.max(Math.abs(u), Math.abs(v)) < bore();
    }

    /** 0.05 divided by the square's reach. */
    public static double wallStep() {
        return 0.05 / reach();
    }

    /** A point on the square's outline: {@code around} runs 0..1 once round the corners, and {@code inward}
     *  pulls the square in by that much. */
    public static Vector3d wallPoint(Vector3d center, Vector3d bend, Vector3d binormal, double around, double inward) {
        // Passing WALL as inward traces the bore's outline.
        double cornerSpan = HALF - inward;
        double scaled = around * CORNERS.length;
        // Example: around 0.3 gives scaled 1.2, corner 1 and span 0.2, a fifth of the way from
        // (-1, 1) to (-1, -1). around 1 wraps to corner 0.
        int corner = (int)Math.floor(scaled) % CORNERS.length;
        double span = scaled - Math.floor(scaled);
        double[] start = CORNERS[corner];
        double[] end = CORNERS[(corner + 1) % CORNERS.length];
        return center
                .func_178787_e(bend.func_186678_a(cornerSpan * (start[0] + (end[0] - start[0]) * span)))
                .func_178787_e(binormal.func_186678_a(cornerSpan * (start[1] + (end[1] - start[1]) * span)));
    }

    /**
     * Writes one ring's vertices into {@code positions} and {@code normals}, two per quad, with the frame turned
     * by {@code roll} radians about the tube's axis. Each face's normal points straight out through the middle of
     * its edge.
     */
    public static void ring(Vector3d center, Vector3d bend, Vector3d binormal, double roll,
                            Vector3d[] positions, Vector3d[] normals) {
        Vector3d bent = bend;
        Vector3d flat = binormal;
        // At zero roll the given axes are used exactly, with no trigonometry.
        if (roll != 0) {
            double c = Math.cos(roll), s = Math.sin(roll);
            bent  = bend.func_186678_a(c).func_178787_e(binormal.func_186678_a(s));
            // Both axes turn by the same angle, so they stay perpendicular if they started so.
            flat = binormal.func_186678_a(c).func_178788_d(bend.func_186678_a(s));
        }

        for (int quad = 0; quad < quads(); quad++) {
            int face = quad / SPLIT;
            int part = quad % SPLIT;
            double[] start = CORNERS[face];
            double[] end = CORNERS[(face + 1) % CORNERS.length];
            // Face 0 runs from (1, 1) to (-1, 1) with midpoint (0, 1), so its normal is the rolled
            // binormal.
            Vector3d normal = bent.func_186678_a((start[0] + end[0]) / 2)
                    .func_178787_e(flat.func_186678_a((start[1] + end[1]) / 2)).func_72432_b();

            for (int corner = 0; corner < 2; corner++) {
                // Part 0 spans 0 to 0.5 and part 1 spans 0.5 to 1, so adjacent quads meet at the
                // mid-edge point.
                double span = (part + corner) / (double)SPLIT;
                int index = 2 * quad + corner;

                normals[index] = normal;
                positions[index] = center
                        .func_178787_e(bent.func_186678_a(HALF * (start[0] + (end[0] - start[0]) * span)))
                        .func_178787_e(flat.func_186678_a(HALF * (start[1] + (end[1] - start[1]) * span)));
            }
        }
    }

}
