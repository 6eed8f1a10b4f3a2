/*
 * Turns a centre line and a gel shape into triangles and cube faces, which are streamed one at a
 * time to a Sink rather than stored. Frames tabulates a tangent and a normal along the Path once,
 * and both builders read positions and axes from it. At each material coordinate, TubeGel supplies
 * the shape's radius and its sideways offset. faceted lays rings at stations along the path and
 * stitches neighbouring rings, while voxels marks a 12 × 12 grid of cells per layer and emits only
 * the faces next to empty cells. Work is split into pieces of at most PIECE metres, each announced
 * by Sink.begin, per-thread Scratch buffers are reused across calls, and a false return from
 * Sink.quad stops the whole build.
 */
package net.mcreator.portalmodmod.block;

import java.util.Arrays;

/**
 * Builds the tubes out of worldspace quads, either as faceted rings or as voxels.
 */
public final class TubeGelMesh {

    /** Metres between centre-line frames. */
    public static final double FRAME_STEP = 0.25;

    /** Metres between rings on a rope. */
    public static final double RING_STEP = 0.2;

    /** Metres between rings on a wild rope. */
    public static final double FLOATY_RING_STEP = 0.1;

    /** Sides around the rope. */
    public static final int SIDES = 8;

    /** Rings at each end of a slug. */
    public static final int CAP_RINGS = 5;

    /** One structure cell, in metres. */
    public static final double VOXEL = 0.125;

    /** A run at most this many metres from end to end. */
    public static final double PIECE = 2.0;

    /** Half the number of cells across the section; the grid is centred on the path. */
    static final int GRID = 6;

    /** Cells across the section. */
    private static final int CELLS = 12;

    /** Half the stretch of path over which a tangent is measured. */
    private static final double HEADING_SPAN = 0.5;

    /** One per thread, so building a mesh allocates little. */
    private static final ThreadLocal<Scratch> SCRATCH = ThreadLocal.withInitial(Scratch::new);

    /**
     * Kept per thread; the station arrays start with room for 32 stations and grow only when
     * asked. Growing replaces the arrays without copying, so callers size them with stations()
     * before writing any station, and the later call inside tube then finds room and keeps the
     * data. rings holds 8 vertices of 3 coordinates per station, the SIDES vertices tube writes;
     * frame holds position, tangent, normal and binormal; xyz and uv hold one quad's four corners.
     */
    private static final class Scratch {
        double[] stationAlong = new double[32], stationU = new double[32];
        int[] stationTwist = new int[32];
        double[] rings = new double[8 * 3 * 32], centres = new double[3 * 32], radii = new double[32];
        double[] us = new double[32];
        final double[] frame = new double[12], sample = new double[3], span = new double[2];
        final double[] xyz = new double[12], uv = new double[8];
        final boolean[] before = new boolean[CELLS * CELLS];
        final boolean[] here = new boolean[CELLS * CELLS];
        final boolean[] after = new boolean[CELLS * CELLS];

        /**
         * Doubles the capacity, or jumps straight to n if that is larger; with 32 slots, asking
         * for 40 grows to 64 and asking for 100 grows to 100.
         */
        void stations(int n) {
            if (stationAlong.length >= n) return;
            int m = Math.max(n, stationAlong.length * 2);
            stationAlong = new double[m]; stationU = new double[m]; stationTwist = new int[m];
            rings = new double[8 * 3 * m]; centres = new double[3 * m]; radii = new double[m];
        }

        /**
         * Same growth rule for the slug material coordinates, which are kept apart from the
         * station arrays.
         */
        void materialCoordinates(int n) {
            if (us.length < n) us = new double[Math.max(n, us.length * 2)];
        }

        void station(int i, double along, double u, int twist) {
            stationAlong[i] = along; stationU[i] = u; stationTwist[i] = twist;
        }
    }

    private TubeGelMesh() {}

    /** A centre line, by its length and the point at a distance along it. */
    public interface Path {
        double length();
        void pointAt(double along, double[] out);
    }

    /** Frames down a path, tabulated every FRAME_STEP and interpolated between. */
    public static final class Frames {
        private final Path path;
        private final double length;
        private final double[] tangents, normals;
        private final int count;

        public Frames(Path path) {
            this.path = path;
            this.length = Math.max(0, path.length());
            // One frame per FRAME_STEP plus one more, the last clamped to the end, so at() always
            // has a frame i + 1 to blend with; a 1.0 m path gives 6 frames at 0, 0.25, 0.5, 0.75,
            // 1.0 and 1.0 again, and a negative length counts as 0, giving 2.
            count = (int) Math.floor(length / FRAME_STEP) + 2;
            tangents = new double[count * 3];
            normals = new double[count * 3];
            // last starts pointing up, so a path whose points never separate still gets a tangent.
            double[] a = new double[3], b = new double[3], last = { 0, 1, 0 };
            for (int i = 0; i < count; i++) {
                double at = Math.min(i * FRAME_STEP, length);
                // The tangent is the chord between the points 0.5 m behind and 0.5 m ahead,
                // clamped to the path, which smooths small kinks; at the ends the chord is
                // one-sided.
                path.pointAt(Math.max(0, at - 0.5), a);
                path.pointAt(Math.min(length, at + 0.5), b);
                double[] dir = { b[0] - a[0], b[1] - a[1], b[2] - a[2] };
                // A zero-length chord reuses the previous frame's tangent.
                if (!normalise(dir)) dir = last.clone();
                last = dir;
                System.arraycopy(dir, 0, tangents, i * 3, 3);

                // Carried over from the previous frame and made perpendicular again, so the frames do not twist.
                double[] n = i == 0
                        ? (Math.abs(dir[1]) < 0.9 ? new double[] { 0, 1, 0 } : new double[] { 1, 0, 0 })
                        : new double[] { normals[i * 3 - 3], normals[i * 3 - 2], normals[i * 3 - 1] };
                // Removing the tangent component leaves the carried normal perpendicular to the
                // new tangent.
                double d = dot(n, dir);
                for (int c = 0; c < 3; c++) n[c] -= d * dir[c];
                // A normal carried parallel to the tangent leaves nothing after projection, so
                // world up is projected instead, or world X when the tangent is nearly vertical.
                if (!normalise(n)) {
                    n = Math.abs(dir[1]) < 0.9 ? new double[] { 0, 1, 0 } : new double[] { 1, 0, 0 };
                    d = dot(n, dir);
                    for (int c = 0; c < 3; c++) n[c] -= d * dir[c];
                    normalise(n);
                }
                System.arraycopy(n, 0, normals, i * 3, 3);
            }
        }

        public double length() { return length; }

        /** The frame at a distance, written out position, tangent, normal, binormal. */
        public void at(double along, double[] out) {
            // Distances outside the path are clamped, so the frame at −1 equals the frame at 0.
            along = Math.max(0, Math.min(length, along));
            path.pointAt(along, out);

            double f = along / FRAME_STEP;
            // i is capped at count − 2 so that i + 1 stays in range; for along = length = 1.0, f =
            // 4, i = 4 and w = 0, blending against the duplicated last frame.
            int i = Math.min(count - 2, (int) Math.floor(f));
            double w = f - i, iw = 1 - w;
            double tx = tangents[i * 3] * iw + tangents[(i + 1) * 3] * w;
            double ty = tangents[i * 3 + 1] * iw + tangents[(i + 1) * 3 + 1] * w;
            double tz = tangents[i * 3 + 2] * iw + tangents[(i + 1) * 3 + 2] * w;
            double m = Math.sqrt(tx * tx + ty * ty + tz * tz);
            // Blending two opposed tangents can cancel out; the lower tabulated tangent is then
            // used as it is.
            if (m < 1e-12) { tx = tangents[i * 3]; ty = tangents[i * 3 + 1]; tz = tangents[i * 3 + 2]; }
            else { tx /= m; ty /= m; tz /= m; }

            double nx = normals[i * 3] * iw + normals[(i + 1) * 3] * w;
            double ny = normals[i * 3 + 1] * iw + normals[(i + 1) * 3 + 1] * w;
            double nz = normals[i * 3 + 2] * iw + normals[(i + 1) * 3 + 2] * w;
            // The blended normal is projected off the blended tangent and renormalised, keeping
            // the axes orthonormal.
            double k = nx * tx + ny * ty + nz * tz;
            nx -= k * tx; ny -= k * ty; nz -= k * tz;
            m = Math.sqrt(nx * nx + ny * ny + nz * nz);
            if (m < 1e-12) { nx = normals[i * 3]; ny = normals[i * 3 + 1]; nz = normals[i * 3 + 2]; }
            else { nx /= m; ny /= m; nz /= m; }

            out[3] = tx; out[4] = ty; out[5] = tz;
            out[6] = nx; out[7] = ny; out[8] = nz;
            // Binormal = tangent × normal, so normal, binormal and tangent form a right-handed
            // set.
            out[9] = ty * nz - tz * ny;
            out[10] = tz * nx - tx * nz;
            out[11] = tx * ny - ty * nx;
        }
    }

    /**
     * begin gives the distance range of the next piece along the path, and returning false skips
     * only that piece; quad returning false ends the build. The same xyz (four corners, 12
     * doubles) and uv (8 doubles) arrays are passed to every quad and overwritten afterwards, so a
     * sink that keeps them must copy them. Triangles arrive as quads whose fourth corner repeats
     * the third.
     */
    public interface Sink {
        boolean begin(double from, double to);
        boolean quad(double[] xyz, double[] uv, double nx, double ny, double nz);
    }

    /**
     * A station at distance a has material coordinate u = phase − a, so raising phase moves each
     * ring, blob and slug to larger distances along the path.
     */
    public static void faceted(Frames frames, TubeGel.Shape shape, int run, double phase,
                               double time, long seed, Sink sink) {
        double length = frames.length();
        // Written as !(length > 0) so that a NaN length is rejected too.
        if (!(length > 0)) return;
        Scratch s = SCRATCH.get();
        switch (shape) {
            case BLOBS: facetedBlobs(frames, run, phase, time, seed, sink, s); break;
            case SLUGS: facetedSlugs(frames, run, phase, time, seed, sink, s); break;
            default: facetedRope(frames, shape, run, phase, time, seed, sink, s);
        }
    }

    private static void facetedRope(Frames frames, TubeGel.Shape shape, int run, double phase,
                                     double time, long seed, Sink sink, Scratch s) {
        double length = frames.length();
        double step = shape == TubeGel.Shape.WILD ? FLOATY_RING_STEP : RING_STEP;
        // Bound on stations per piece: PIECE / step ring gaps, plus the station at 0, the cap
        // station and some slack; the loop below stops at most − 1 to keep a slot for the cap.
        int most = (int) Math.ceil(PIECE / step) + 4;
        s.stations(most);
        // Each piece's last ring is at or past to, and the next piece starts from the first ring
        // at or past its from, so neighbouring pieces share a boundary ring and leave no gap.
        for (double from = 0; from < length; from += PIECE) {
            double to = Math.min(length, from + PIECE);
            int n = 0;
            if (from == 0) s.station(n++, 0, phase, 0);
            boolean capped = false;
            // Rings sit where u is a whole multiple of step; first is the largest k with phase −
            // k·step ≥ from, and k counts down so distance rises. For phase 0.35, step 0.2 and
            // from 0, first = 1 gives rings at 0.15 (u 0.2), 0.35 (u 0) and 0.55 (u −0.2), after
            // the station at 0 with u 0.35.
            long first = (long) Math.floor((phase - from) / step);
            for (long k = first; ; k--) {
                double a = phase - k * step;
                // Guards against rounding that puts a ring just before from.
                if (a < from) continue;
                if (a >= length) { capped = true; break; }
                // Drops a ring that would coincide with the previous station, such as the ring at
                // 0 when phase is a multiple of step.
                if (n > 0 && a - s.stationAlong[n - 1] < 1e-9) continue;
                // Twist from k & 1 alternates for negative k too, since the low bit of a
                // two's-complement long still flips at each step.
                s.station(n++, a, k * step, (int) (k & 1));
                if (a >= to || n == most - 1) break;
            }
            // capped means the path end was reached; the end station at length is added unless a
            // ring already sits there, with u = phase − length like every other station.
            if (capped && (n == 0 || length - s.stationAlong[n - 1] > 1e-9)) {
                s.station(n++, length, phase - length, 0);
            }
            // A piece with fewer than two stations has nothing to join; only the first piece gets
            // a start lid, and only a capped piece gets an end lid.
            if (n < 2 || !sink.begin(from, to)) continue;
            if (!tube(frames, shape, run, time, seed, n, from == 0, capped, sink, s)) return;
        }
    }

    /**
     * Blob n covers material coordinates span[0] ± span[1] from TubeGel.blobSpan; each visible
     * blob becomes its own piece of 11 stations with no lids.
     */
    private static void facetedBlobs(Frames frames, int run, double phase, double time, long seed,
                                      Sink sink, Scratch s) {
        double length = frames.length();
        double period = TubeGel.period(TubeGel.Shape.BLOBS, run);
        final int N = 10;
        double[] span = s.span;
        s.stations(N + 1);

        // The path shows material coordinates from phase − length to phase, so the indices cover
        // that range divided by period, with one more at each side; phase 5, length 3 and period 1
        // give n from 1 to 6.
        long first = (long) Math.floor((phase - length) / period) - 1;
        long last = (long) Math.floor(phase / period) + 1;
        for (long n = first; n <= last; n += 1) {
            TubeGel.blobSpan(run, n, time, seed, span);
            // back and fore are the blob's distances along the path, for u = centre + half and u =
            // centre − half.
            double back = phase - (span[0] + span[1]), fore = phase - (span[0] - span[1]);
            if (fore <= 0 || back >= length) continue;  // off either end of the path
            if (!sink.begin(Math.max(0, back), Math.min(length, fore))) continue;

            for (int i = 0; i <= N; i++) {
                // Cosine spacing runs u from span[0] + span[1] down to span[0] − span[1], so
                // distance rises and rings crowd near both tips; stations that fall off the path
                // are clamped to its ends.
                double u = span[0] + span[1] * Math.cos(Math.PI * i / N);
                s.station(i, clamp(phase - u, length), u, i & 1);
            }
            if (!tube(frames, TubeGel.Shape.BLOBS, run, time, seed, N + 1, false, false, sink, s)) return;
        }
    }

    /**
     * Slug j runs from u = span[0] to u = span[1] and is built as one piece with no lids, from two
     * eased caps of CAP_RINGS + 1 rings and an evenly spaced body.
     */
    private static void facetedSlugs(Frames frames, int run, double phase, double time, long seed,
                                      Sink sink, Scratch s) {
        double length = frames.length();
        double period = TubeGel.period(TubeGel.Shape.SLUGS, run);
        double[] span = s.span;

        long first = (long) Math.floor((phase - length) / period) - 1;
        long last = (long) Math.floor(phase / period) + 1;
        for (long j = first; j <= last; j += 1) {
            TubeGel.slugSpan(run, j, seed, span);
            double back = phase - span[1], fore = phase - span[0];
            if (fore <= 0 || back >= length) continue;
            if (!sink.begin(Math.max(0, back), Math.min(length, fore))) continue;

            double cap = TubeGel.slugCap(span[1] - span[0]);
            double body = (span[1] - span[0]) - 2 * cap;
            int bodyRings = Math.max(1, (int) Math.ceil(body / RING_STEP));
            // 6 front-cap rings, bodyRings − 1 interior body rings and 6 back-cap rings; a 0.5 m
            // body gives bodyRings = 3 and N = 12 + 2 = 14.
            int N = 2 * (CAP_RINGS + 1) + bodyRings - 1;
            s.materialCoordinates(N);
            double[] us = s.us;
            int n = 0;
            for (int i = 0; i <= CAP_RINGS; i++) {   // front cap
                // 1 − cos(πi/10) eases from 0 to 1 over i = 0..5, so the front cap runs from
                // span[0] to span[0] + cap with its rings bunched at the tip.
                us[n++] = span[0] + cap * (1 - Math.cos(Math.PI * i / (2 * CAP_RINGS)));
            }
            for (int i = 1; i < bodyRings; i++) {
                us[n++] = span[0] + cap + body * i / bodyRings;
            }
            for (int i = CAP_RINGS; i >= 0; i--) {   // back cap
                // Mirrors the front cap: i = 5 gives span[1] − cap and i = 0 gives span[1].
                us[n++] = span[1] - cap * (1 - Math.cos(Math.PI * i / (2 * CAP_RINGS)));
            }
            // Sized here, before any station is written, because growing discards contents.
            s.stations(N);
            for (int i = 0; i < N; i++) {
                double u = us[N - 1 - i];  // reversed, so the stations run in increasing distance along the path
                s.station(i, clamp(phase - u, length), u, i & 1);
            }
            if (!tube(frames, TubeGel.Shape.SLUGS, run, time, seed, N, false, false, sink, s)) return;
        }
    }

    /** Rings at each station, joined side to side; false once the sink asks to stop. */
    private static boolean tube(Frames frames, TubeGel.Shape shape, int run, double time, long seed,
                                int nStations, boolean capStart, boolean capEnd, Sink sink, Scratch sc) {
        // Places each station's ring first, then joins consecutive rings, then adds the lids.
        sc.stations(nStations);
        double[] rings = sc.rings, centre = sc.centres, radius = sc.radii;
        double[] frame = sc.frame, sample = sc.sample;

        for (int i = 0; i < nStations; i++) {
            double u = sc.stationU[i];
            frames.at(sc.stationAlong[i], frame);
            // sample comes back as the radius, then the offsets along the normal and along the
            // binormal, which move the centre away from the path.
            TubeGel.sampleAt(shape, run, u, time, seed, sample);
            radius[i] = sample[0];
            int c = i * 3;
            for (int a = 0; a < 3; a++) {
                centre[c + a] = frame[a] + frame[6 + a] * sample[1] + frame[9 + a] * sample[2];
            }
            int r = i * SIDES * 3;
            for (int k = 0; k < SIDES; k++) {
                // Odd stations are turned half a side, so neighbouring rings interleave.
                double theta = (k + sc.stationTwist[i] * 0.5) * 2 * Math.PI / SIDES;
                // Each vertex's radius is scaled by 1 + 0.08 × TubeGel.jitter of its angle,
                // material coordinate and time, so the wobble moves with the material.
                double rr = radius[i] * (1 + 0.08 * TubeGel.jitter(theta, u, time));
                double cs = Math.cos(theta) * rr, sn = Math.sin(theta) * rr;
                for (int a = 0; a < 3; a++) {
                    // Vertex k of station i is stored at (i·SIDES + k)·3, matching the index × 3
                    // that triangle reads.
                    rings[r + k * 3 + a] = centre[c + a] + frame[6 + a] * cs + frame[9 + a] * sn;
                }
            }
        }

        double[] xyz = sc.xyz, uv = sc.uv;
        for (int i = 0; i + 1 < nStations; i++) {
            // A segment between two zero-radius stations would collapse to a line, so it is
            // skipped; a single zero radius still gives a cone.
            if (radius[i] <= 0 && radius[i + 1] <= 0) continue;

            int r0 = i * SIDES, r1 = (i + 1) * SIDES;
            int t0 = sc.stationTwist[i], t1 = sc.stationTwist[i + 1];
            // v is half the material coordinate, so the texture repeats every 2 units of u and
            // travels with the gel.
            double v0 = sc.stationU[i] * 0.5, v1 = sc.stationU[i + 1] * 0.5;
            for (int k = 0; k < SIDES; k++) {
                int k1 = (k + 1) % SIDES;
                // u around the ring includes the half-side twist and runs past 1 on the last side,
                // e.g. (7 + 1)/8 = 1 rather than 0, so the seam does not stretch back across the
                // whole texture.
                double a0 = (k + t0 * 0.5) / SIDES, a1 = (k + 1 + t0 * 0.5) / SIDES;
                double b0 = (k + t1 * 0.5) / SIDES, b1 = (k + 1 + t1 * 0.5) / SIDES;
                // The quad is split along the diagonal that follows the half-side offset between the rings.
                boolean ok;
                // With equal twists, the diagonal runs from lower vertex k to upper vertex k + 1.
                if (t0 == t1) {
                    ok = triangle(rings, r0 + k, a0, v0, rings, r0 + k1, a1, v0, rings, r1 + k1, b1, v1, xyz, uv, sink)
                            && triangle(rings, r0 + k, a0, v0, rings, r1 + k1, b1, v1, rings, r1 + k, b0, v1, xyz, uv, sink);
                } else if (t0 == 0) {
                    // Only the upper ring is twisted: upper vertex k lies halfway between lower k
                    // and k + 1, giving triangle (k, k + 1, upper k), and (k + 1, upper k + 1,
                    // upper k) fills the rest.
                    ok = triangle(rings, r0 + k, a0, v0, rings, r0 + k1, a1, v0, rings, r1 + k, b0, v1, xyz, uv, sink)
                            && triangle(rings, r0 + k1, a1, v0, rings, r1 + k1, b1, v1, rings, r1 + k, b0, v1, xyz, uv, sink);
                } else {
                    // Only the lower ring is twisted: upper vertex k + 1 lies halfway between
                    // lower k and k + 1, so the split mirrors the previous case.
                    ok = triangle(rings, r0 + k, a0, v0, rings, r1 + k1, b1, v1, rings, r1 + k, b0, v1, xyz, uv, sink)
                            && triangle(rings, r0 + k, a0, v0, rings, r0 + k1, a1, v0, rings, r1 + k1, b1, v1, xyz, uv, sink);
                }
                if (!ok) return false;
            }
        }

        // A lid is skipped at zero radius, where the ring collapses onto the centre.
        if (capStart && radius[0] > 0 && !lid(centre, 0, rings, 0, true, xyz, uv, sink)) return false;
        if (capEnd && radius[nStations - 1] > 0
                && !lid(centre, nStations - 1, rings, (nStations - 1) * SIDES, false, xyz, uv, sink)) return false;
        return true;
    }

    /** Closes a tube's end with a fan of triangles. */
    private static boolean lid(double[] centre, int ci, double[] rings, int ri, boolean front,
                                double[] xyz, double[] uv, Sink sink) {
        for (int k = 0; k < SIDES; k++) {
            int k1 = (k + 1) % SIDES;
            // Lid uv puts ring vertex k on a circle of radius 0.4 around the texture centre, and
            // the centre vertex at (0.5, 0.5).
            double au = 0.5 + 0.4 * Math.cos(2 * Math.PI * k / SIDES), av = 0.5 + 0.4 * Math.sin(2 * Math.PI * k / SIDES);
            double bu = 0.5 + 0.4 * Math.cos(2 * Math.PI * k1 / SIDES), bv = 0.5 + 0.4 * Math.sin(2 * Math.PI * k1 / SIDES);
            // Winding is reversed between the front and back lids, so their computed normals point
            // opposite ways along the tube.
            boolean ok = front
                    ? triangle(centre, ci, 0.5, 0.5, rings, ri + k1, bu, bv, rings, ri + k, au, av, xyz, uv, sink)
                    : triangle(centre, ci, 0.5, 0.5, rings, ri + k, au, av, rings, ri + k1, bu, bv, xyz, uv, sink);
            if (!ok) return false;
        }
        return true;
    }

    /**
     * Each vertex is read at its index × 3 in its own array, so a ring vertex and a centre can be
     * mixed in one call.
     */
    private static boolean triangle(double[] p, int pi, double pu, double pv,
                                    double[] q, int qi, double qu, double qv,
                                    double[] r, int ri, double ru, double rv,
                                    double[] xyz, double[] uv, Sink sink) {
        for (int a = 0; a < 3; a++) {
            xyz[a] = p[pi * 3 + a];     xyz[3 + a] = q[qi * 3 + a];
            // The fourth corner repeats r, putting the triangle in the quad form Sink accepts.
            xyz[6 + a] = r[ri * 3 + a]; xyz[9 + a] = r[ri * 3 + a];
        }
        double ax = xyz[3] - xyz[0], ay = xyz[4] - xyz[1], az = xyz[5] - xyz[2];
        double bx = xyz[6] - xyz[0], by = xyz[7] - xyz[1], bz = xyz[8] - xyz[2];
        // Normal = (q − p) × (r − p), so its direction follows the vertex order.
        double nx = ay * bz - az * by, ny = az * bx - ax * bz, nz = ax * by - ay * bx;
        double m = Math.sqrt(nx * nx + ny * ny + nz * nz);
        // Returning true drops the triangle without stopping the build.
        if (m < 1e-12) return true;  // degenerate triangle

        // v is shifted by whole units so it stays small; u runs around the ring.
        double shift = Math.floor(Math.min(pv, Math.min(qv, rv)));
        // v values of 13.4, 13.5 and 13.45 shift by 13 to 0.4, 0.5 and 0.45; all three move
        // together, so their differences are kept.
        uv[0] = pu; uv[1] = pv - shift;
        uv[2] = qu; uv[3] = qv - shift;
        uv[4] = ru; uv[5] = rv - shift;
        uv[6] = ru; uv[7] = rv - shift;
        return sink.quad(xyz, uv, nx / m, ny / m, nz / m);
    }

    /**
     * Cuts the path into layers VOXEL metres thick, each a CELLS × CELLS grid in the
     * normal–binormal plane centred on the path, and draws a cube for each filled cell, emitting
     * only the faces next to an empty cell.
     */
    public static void voxels(Frames frames, TubeGel.Shape shape, int run, double phase,
                               double time, long seed, Sink sink) {
        double length = frames.length();
        // Only whole layers are built: a 1.0 m path gives 8, and a path shorter than 0.125 m gives
        // none.
        int layers = (int) Math.floor(length / VOXEL);
        if (layers <= 0) return;

        Scratch s = SCRATCH.get();
        // 16 layers per piece, matching PIECE metres.
        int PER = (int) Math.round(PIECE / VOXEL);
        boolean[] before = s.before, here = s.here, after = s.after;
        double[] frame = s.frame, xyz = s.xyz, uv = s.uv, sample = s.sample;
        for (int from = 0; from < layers; from += PER) {
            int to = Math.min(layers, from + PER);
            if (!sink.begin(from * VOXEL, to * VOXEL)) continue;
            // Each piece refills its neighbour layers itself, so a piece skipped by begin leaves
            // no stale grids behind; layer from − 1 comes back empty for the first piece, exposing
            // its front faces.
            fill(frames, shape, run, phase, time, seed, from - 1, layers, before, sample);
            fill(frames, shape, run, phase, time, seed, from, layers, here, sample);
            for (int l = from; l < to; l++) {
                fill(frames, shape, run, phase, time, seed, l + 1, layers, after, sample);
                // The layer's cubes are placed in the frame at its centre, with their tangent
                // faces ±VOXEL/2 away.
                frames.at((l + 0.5) * VOXEL, frame);
                for (int x = 0; x < CELLS; x++) for (int y = 0; y < CELLS; y++) {
                    if (!here[x * CELLS + y]) continue;
                    // Cell x covers (x − GRID)·VOXEL up to the next multiple, so the grid spans
                    // −0.75 m to 0.75 m on each axis.
                    double u0 = (x - GRID) * VOXEL, u1 = u0 + VOXEL;
                    double v0 = (y - GRID) * VOXEL, v1 = v0 + VOXEL;
                    double w0 = -VOXEL / 2, w1 = VOXEL / 2;
                    // Each cube gets a texture offset in eighths, picked by TubeGel.unit from its
                    // cell and layer.
                    double pu = Math.floor(TubeGel.unit(x * 131L + y, l, 11) * 8) / 8;
                    double pv = Math.floor(TubeGel.unit(x * 131L + y, l, 12) * 8) / 8;

                    // A face is drawn wherever the neighbouring cell is empty or off the grid.
                    if ((x == CELLS - 1 || !here[(x + 1) * CELLS + y]) && !face(frame, u1, v0, w0, u1, v1, w0, u1, v1, w1, u1, v0, w1, 6, 1, pu, pv, xyz, uv, sink)) return;
                    if ((x == 0 || !here[(x - 1) * CELLS + y]) && !face(frame, u0, v0, w0, u0, v0, w1, u0, v1, w1, u0, v1, w0, 6, -1, pu, pv, xyz, uv, sink)) return;
                    if ((y == CELLS - 1 || !here[x * CELLS + y + 1]) && !face(frame, u0, v1, w0, u0, v1, w1, u1, v1, w1, u1, v1, w0, 9, 1, pu, pv, xyz, uv, sink)) return;
                    if ((y == 0 || !here[x * CELLS + y - 1]) && !face(frame, u0, v0, w0, u1, v0, w0, u1, v0, w1, u0, v0, w1, 9, -1, pu, pv, xyz, uv, sink)) return;
                    // The tangent faces check the next and previous layers instead of neighbours
                    // in the grid.
                    if (!after[x * CELLS + y] && !face(frame, u0, v0, w1, u1, v0, w1, u1, v1, w1, u0, v1, w1, 3, 1, pu, pv, xyz, uv, sink)) return;
                    if (!before[x * CELLS + y] && !face(frame, u0, v0, w0, u0, v1, w0, u1, v1, w0, u1, v0, w0, 3, -1, pu, pv, xyz, uv, sink)) return;
                }
                // The three grids rotate so that each layer is sampled once; the old before array
                // is reused as the next after.
                boolean[] t = before; before = here; here = after; after = t;
            }
        }
    }

    /** Marks the cells inside the cross-section at a layer; all empty off either end. */
    static void fill(Frames frames, TubeGel.Shape shape, int run, double phase, double time,
                     long seed, int layer, int layers, boolean[] out, double[] sample) {
        if (layer < 0 || layer >= layers) {
            Arrays.fill(out, false);
            return;
        }
        // The layer centre's material coordinate is phase minus its distance, the same relation
        // the rings use.
        double along = phase - (layer + 0.5) * VOXEL;
        TubeGel.sampleAt(shape, run, along, time, seed, sample);
        double radius = sample[0];
        double r2 = radius * radius;
        for (int x = 0; x < CELLS; x++) {
            double cx = ((x - GRID) + 0.5) * VOXEL - sample[1];
            for (int y = 0; y < CELLS; y++) {
                double cy = ((y - GRID) + 0.5) * VOXEL - sample[2];
                // A cell is filled when its centre lies within the radius of the offset centre,
                // and a zero or negative radius fills nothing; with radius 0.2 and no offset, x =
                // 4..7 fill across the middle, since 0.1875² + 0.0625² ≈ 0.0391 ≤ 0.04.
                out[x * CELLS + y] = radius > 0 && cx * cx + cy * cy <= r2;
            }
        }
    }

    /** @param facing offset in the frame of the axis the face points along: 6 normal, 9 binormal, 3 tangent. */
    private static boolean face(double[] frame, double u0, double v0, double w0,
                                double u1, double v1, double w1, double u2, double v2, double w2,
                                double u3, double v3, double w3, int facing, int sign,
                                double pu, double pv, double[] xyz, double[] uv, Sink sink) {
        // The corners are listed in order around the face.
        corner(frame, u0, v0, w0, xyz, 0);
        corner(frame, u1, v1, w1, xyz, 3);
        corner(frame, u2, v2, w2, xyz, 6);
        corner(frame, u3, v3, w3, xyz, 9);
        // Each face covers an eighth of the texture each way.
        double size = VOXEL * 2;
        // The square is VOXEL = 0.125 on a side, starting at (pu, pv).
        uv[0] = pu;        uv[1] = pv;
        uv[2] = pu + size / 2; uv[3] = pv;
        uv[4] = pu + size / 2; uv[5] = pv + size / 2;
        uv[6] = pu;        uv[7] = pv + size / 2;
        // The normal is the frame axis itself, flipped by sign, so each cube face is flat-shaded.
        return sink.quad(xyz, uv, frame[facing] * sign, frame[facing + 1] * sign, frame[facing + 2] * sign);
    }

    private static void corner(double[] frame, double u, double v, double w, double[] xyz, int o) {
        // Maps cross-section coordinates u and v and tangent offset w into world space as position
        // + normal·u + binormal·v + tangent·w.
        for (int c = 0; c < 3; c++) xyz[o + c] = frame[c] + frame[6 + c] * u + frame[9 + c] * v + frame[3 + c] * w;
    }

    private static double clamp(double along, double length) { return Math.max(0, Math.min(length, along)); }
    /**
     * Scales v to unit length in place; a length under 1e-12 leaves v untouched and returns false,
     * so callers can pick a fallback.
     */
    private static boolean normalise(double[] v) {
        double m = Math.sqrt(v[0] * v[0] + v[1] * v[1] + v[2] * v[2]);
        if (m < 1e-12) return false;
        v[0] /= m; v[1] /= m; v[2] /= m;
        return true;
    }
    private static double dot(double[] a, double[] b) { return a[0] * b[0] + a[1] * b[1] + a[2] * b[2]; }
    private static double[] cross(double[] a, double[] b) {
        return new double[] { a[1] * b[2] - a[2] * b[1], a[2] * b[0] - a[0] * b[2], a[0] * b[1] - a[1] * b[0] };
    }
}
