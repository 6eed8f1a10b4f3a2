package net.mcreator.portalmodmod.block;

import java.util.Locale;

/**
 * The pure mathematics of gel in a tube: its colour, its amount and the shape it takes along
 * the tube as time passes.
 */
public final class TubeGel {

    /** The least gel a tube holds, in percent. */
    public static final int MIN_AMOUNT = 10;
    /** A full tube. */
    public static final int MAX_AMOUNT = 100;
    /** Amounts move in steps of this many percent. */
    public static final int AMOUNT_STEP = 5;
    public static final int DEFAULT_AMOUNT = 60;

    /** How far from the tube's axis gel may reach. */
    public static final double MAX_REACH = 0.72;

    public static final double SURFACE_JITTER = 0.08;

    /** Per-thread scratch arrays, so sampling the field allocates nothing. */
    private static final ThreadLocal<FieldScratch> FIELD_SCRATCH =
            ThreadLocal.withInitial(FieldScratch::new);

    public static final int DEFAULT_CUSTOM_RGB = 0x9A4DFF;

    /** The exponent of the bead metaball field. */
    private static final int BEAD_POWER = 8;

    /**
     * Every call on the same thread reuses these arrays, so nothing written into them survives the
     * next sample, and radiusAt copies its result out first. Each array has one user, so the calls
     * nested inside sampleAt do not overwrite one another.
     */
    private static final class FieldScratch {
        final double[] span = new double[2];
        final double[] bead = new double[4];
        final double[] swing = new double[2];
        final double[] beadSwing = new double[2];
        final double[] sample = new double[3];
    }

    /** What gel looks like, as an RGB value. */
    public enum Colour {
        NONE(0xFFFFFF), REPULSION(0x2A8CFF), PROPULSION(0xFF7A1A), CONVERSION(0xE4E8EA), REVERSION(0x1E1E24),
        /** Shown with a separately stored RGB value. */
        CUSTOM(0xFFFFFF);

        private static final Colour[] VALUES = values();

        public final int rgb;

        Colour(int rgb) {
            this.rgb = rgb;
        }

        public String key() {
            return name().toLowerCase(Locale.ROOT);
        }

        /** Out-of-range indices fall back to NONE. */
        public static Colour byIndex(int i) {
            // Indices follow declaration order, so reordering constants changes what a stored
            // index means.
            return i >= 0 && i < VALUES.length ? VALUES[i] : NONE;
        }
    }

    /** The RGB a colour shows; CUSTOM shows {@code customRgb}. */
    public static int rgbOf(Colour colour, int customRgb) {
        return colour == Colour.CUSTOM ? sanitiseRgb(customRgb) : colour.rgb;
    }

    public static int sanitiseRgb(int rgb) {
        // Keeps only the low 24 bits, so 0xFF123456 becomes 0x123456.
        return rgb & 0xFFFFFF;
    }

    /** {@code #RRGGBB}. */
    public static String hex(int rgb) {
        return String.format(Locale.ROOT, "#%06X", sanitiseRgb(rgb));
    }

    /** Parses {@code RGB} or {@code RRGGBB}, with or without a leading {@code #}; -1 if it is neither. */
    public static int parseHex(String text) {
        if (text == null) {
            return -1;
        }
        String digits = text.trim();
        if (digits.startsWith("#")) {
            digits = digits.substring(1);
        }
        if (digits.length() != 3 && digits.length() != 6) {
            return -1;
        }
        int value = 0;
        for (int i = 0; i < digits.length(); i++) {
            int digit = Character.digit(digits.charAt(i), 16);
            if (digit < 0) {
                return -1;
            }
            // A short digit stands for itself twice: f -> ff.
            value = digits.length() == 3 ? value << 8 | digit * 17 : value << 4 | digit;
        }
        // −1 never clashes with a result, which is at most 0xFFFFFF. For example, "#f0a" gives
        // 0xFF00AA.
        return value;
    }

    /** Hue wraps around {@code [0, 1)}; saturation and value are clamped into {@code [0, 1]}. */
    public static int hsvToRgb(double hue, double saturation, double value) {
        double h = (hue - Math.floor(hue)) * 6.0;
        double s = clamp01(saturation);
        double v = clamp01(value);
        // h can round to exactly 6.0 for a hue just below a whole number: −1e-17 gives 1.0 −
        // 1e-17, which is 1.0 in a double. The % 6 maps that back to sector 0.
        int sector = (int) Math.floor(h) % 6;
        double f = h - Math.floor(h);
        double p = v * (1.0 - s);
        double q = v * (1.0 - s * f);
        double t = v * (1.0 - s * (1.0 - f));
        double r;
        double g;
        double b;
        switch (sector) {
            case 0:
                r = v;
                g = t;
                b = p;
                break;
            case 1:
                r = q;
                g = v;
                b = p;
                break;
            case 2:
                r = p;
                g = v;
                b = t;
                break;
            case 3:
                r = p;
                g = q;
                b = v;
                break;
            case 4:
                r = t;
                g = p;
                b = v;
                break;
            default:
                r = v;
                g = p;
                b = q;
                break;
        }
        // For example, (0, 1, 1) gives 0xFF0000 and (0.5, 1, 1) gives 0x00FFFF.
        return channel(r) << 16 | channel(g) << 8 | channel(b);
    }

    /** {@code [hue, saturation, value]}; a grey has no hue of its own and gets {@code hueIfGrey}. */
    public static double[] rgbToHsv(int rgb, double hueIfGrey) {
        double r = (rgb >> 16 & 0xFF) / 255.0;
        double g = (rgb >> 8 & 0xFF) / 255.0;
        double b = (rgb & 0xFF) / 255.0;
        double max = Math.max(r, Math.max(g, b));
        double min = Math.min(r, Math.min(g, b));
        double delta = max - min;
        double hue = hueIfGrey;
        if (delta > 0.0) {
            if (max == r) {
                // Magenta 0xFF00FF takes this branch with (0 − 1) / 1 / 6 = −1/6, which the wrap
                // below turns into 5/6.
                hue = (g - b) / delta / 6.0;
            } else if (max == g) {
                hue = ((b - r) / delta + 2.0) / 6.0;
            } else {
                hue = ((r - g) / delta + 4.0) / 6.0;
            }
            hue -= Math.floor(hue);
        }
        // Black has a max of 0, so its saturation is 0 rather than 0 / 0.
        return new double[] {hue, max > 0.0 ? delta / max : 0.0, max};
    }

    private static int channel(double fraction) {
        return (int) Math.round(clamp01(fraction) * 255.0);
    }

    private static double clamp01(double value) {
        return Math.max(0.0, Math.min(1.0, value));
    }

    /** What the gel in a tube looks like. */
    public enum Shape {
        /** A continuous, lumpy rope. */
        ROPE,
        /** Separate droplets along the tube. */
        BLOBS,
        /** Separate slugs with rounded ends. */
        SLUGS,
        /** A chain of merging beads around a thin core. */
        WILD;

        private static final Shape[] VALUES = values();
        public String key() { return name().toLowerCase(Locale.ROOT); }
        public static Shape byIndex(int i) {
            return i >= 0 && i < VALUES.length ? VALUES[i] : ROPE;
        }
    }

    /** How the gel surface is drawn. */
    public enum Look {
        FACETED, VOXEL;

        private static final Look[] VALUES = values();
        public String key() { return name().toLowerCase(Locale.ROOT); }
        public static Look byIndex(int i) {
            return i >= 0 && i < VALUES.length ? VALUES[i] : FACETED;
        }
    }

    private TubeGel() {}

    /** Clamp into the range a tube accepts and round to the nearest {@link #AMOUNT_STEP}. */
    public static int sanitiseAmount(int amount) {
        int percent = Math.min(MAX_AMOUNT, Math.max(MIN_AMOUNT, amount));
        // MAX − MIN is 90, a multiple of the step, so results are always 10 to 100 in fives.
        // Clamping first keeps the subtraction from overflowing. For example, 47 → 45, 48 → 50 and
        // 13 → 15.
        return MIN_AMOUNT + Math.round((percent - MIN_AMOUNT) / (float) AMOUNT_STEP) * AMOUNT_STEP;
    }

    /** How far an amount is from {@link #MIN_AMOUNT} to {@link #MAX_AMOUNT}, in {@code [0, 1]}. */
    public static double fractionOf(int amount) {
        // The amount is sanitised first, so the result is a multiple of 1/18. For example, 60
        // gives 50 / 90 ≈ 0.556.
        return (sanitiseAmount(amount) - MIN_AMOUNT) / (double) (MAX_AMOUNT - MIN_AMOUNT);
    }

    /** The amount nearest a fraction; the inverse of {@link #fractionOf}. */
    public static int valueAt(double fraction) {
        double f = Math.max(0.0, Math.min(1.0, fraction));
        return sanitiseAmount(MIN_AMOUNT + (int) Math.round(f * (MAX_AMOUNT - MIN_AMOUNT)));
    }

    /** The length along the tube of one droplet or slug and the gap after it; more gel packs them closer. */
    public static double period(Shape shape, int amount) {
        double f = fractionOf(amount);
        // The period is 4.0 at amount 10 and 1.3 at 100 (6.5 and 3.2 for slugs), always positive,
        // so pieceOf never divides by zero.
        return shape == Shape.SLUGS ? lerp(6.5, 3.2, f) : lerp(4.0, 1.3, f);
    }

    /** The index of the piece whose period contains {@code u}. */
    public static long pieceOf(Shape shape, int amount, double u) {
        // floor, not a cast, so u in [−period, 0) is piece −1 rather than 0.
        return (long) Math.floor(u / period(shape, amount));
    }

    // ---- Blobs --------------------------------------------------------------------------------

    static double blobHalf(int amount) {
        // With periods from 1.3 to 4.0, 0.40 × period is at least 0.52, so the result is 0.5 at
        // every amount.
        return Math.min(0.5, 0.40 * period(Shape.BLOBS, amount));
    }

    /** How squashed droplet {@code n} is at time {@code t}, within {@code ±0.15}. */
    static double squash(long n, double t, long seed) {
        return 0.15 * Math.sin(3.1 * t + TWO_PI * unit(seed, n, 1));
    }

    /** Droplet {@code n}'s centre and half-length along the tube, into {@code out[0]} and {@code out[1]}. */
    public static void blobSpan(int amount, long n, double t, long seed, double[] out) {
        double step = period(Shape.BLOBS, amount);
        // Half-lengths stay within 0.5 × (1 ± 0.15) and the centre moves at most 0.03, so even at
        // the shortest period of 1.3 a droplet keeps 0.045 clear of each end of its period.
        // sampleAt relies on this when it looks only at piece pieceOf(u).
        out[0] = (n + 0.5) * step + 0.03 * (unit(seed, n, 2) * 2.0 - 1.0);
        out[1] = blobHalf(amount) * (1.0 + squash(n, t, seed));
    }

    // ---- Slugs --------------------------------------------------------------------------------

    /** Slug {@code n}'s head and tail along the tube, into {@code out[0]} and {@code out[1]}. */
    public static void slugSpan(int amount, long n, long seed, double[] out) {
        double step = period(Shape.SLUGS, amount);
        double width = step * lerp(0.45, 0.80, fractionOf(amount));
        // The head moves at most 0.06 of a period and the width is at most 0.80 of it, so a slug
        // ends by 0.86 of its period and never reaches the next one, which sampleAt relies on.
        double head = n * step + 0.06 * step * unit(seed, n, 3);
        out[0] = head;
        out[1] = head + width;
    }

    /** How long the rounded end of a slug of this length is. */
    public static double slugCap(double width) {
        // Capping at half the width keeps the two rounded ends from overlapping. slugSpan widths
        // run from 2.56 (amount 100) upwards, so for those the cap is 0.45.
        return Math.min(0.45, width / 2.0);
    }

    /** The gel's radius at {@code u} along the tube and time {@code t}. */
    public static double radiusAt(Shape shape, int amount, double u, double t, long seed) {
        FieldScratch scratch = FIELD_SCRATCH.get();
        sampleAt(shape, amount, u, t, seed, scratch.sample);
        return scratch.sample[0];
    }

    /**
     * The whole field sample: the radius into {@code out[0]} and the sideways offset of the
     * centre into {@code out[1]} and {@code out[2]}. The radius is clamped so that the offset
     * gel still stays inside {@link #MAX_REACH}.
     */
    static void sampleAt(Shape shape, int amount, double u, double t, long seed, double[] out) {
        FieldScratch scratch = FIELD_SCRATCH.get();
        double radius;
        switch (shape) {
            case WILD:
                radius = floaty(amount, u, t, seed, out, 1, scratch);
                break;
            case BLOBS: {
                // One droplet, bulging mid-way: a half-ellipse along the tube.
                long n = pieceOf(shape, amount, u);
                double[] span = scratch.span;
                blobSpan(amount, n, t, seed, span);
                double v = (u - span[0]) / span[1];
                if (v <= -1.0 || v >= 1.0) {
                    radius = 0.0; // sqrt(1 − v²) is NaN outside here
                } else {
                    // squash is at least −0.15, so the root stays real, and a longer droplet gets
                    // thinner.
                    double swell = lerp(0.36, 0.48, fractionOf(amount)) / Math.sqrt(1.0 + squash(n, t, seed));
                    radius = swell * Math.sqrt(1.0 - v * v)
                            * (1.0 + 0.07 * Math.sin(TWO_PI * u / 0.6 + 2.3 * t + n));
                }
                // Same offset as offsetAt gives for BLOBS; change both together.
                out[1] = 0.06 * Math.sin(1.7 * t + TWO_PI * unit(seed, n, 7));
                out[2] = 0.06 * Math.cos(1.3 * t + TWO_PI * unit(seed, n, 8));
                break;
            }
            case SLUGS: {
                long n = pieceOf(shape, amount, u);
                double[] span = scratch.span;
                slugSpan(amount, n, seed, span);
                if (u <= span[0] || u >= span[1]) {
                    radius = 0.0;
                } else {
                    double width = span[1] - span[0];
                    double cap = slugCap(width);
                    // Full radius in the middle, rounding off to nothing over the cap at each end.
                    double rim = Math.min(u - span[0], span[1] - u);
                    // rim lies strictly between 0 and cap here, so the root's argument is in (0,
                    // 1). For example, rim = cap / 2 gives sqrt(0.75) ≈ 0.87.
                    double taper = rim >= cap ? 1.0 : Math.sqrt(1.0 - sq((cap - rim) / cap));
                    radius = lerp(0.30, 0.40, fractionOf(amount)) * lumps(u, t, seed) * taper;
                }
                ropeOffset(u, t, seed, out, 1);
                break;
            }
            default:
                radius = lerp(0.28, 0.40, fractionOf(amount)) * lumps(u, t, seed);
                ropeOffset(u, t, seed, out, 1);
                break;
        }

        // Clamp by how far the offset already carries the centre towards the wall.
        double displace = Math.sqrt(out[1] * out[1] + out[2] * out[2]);
        // 1.08 leaves room for the surface to grow by 8%, the size of SURFACE_JITTER. With the
        // rope's largest offset of about 0.071 the radius is capped at (0.72 − 0.071) / 1.08 ≈
        // 0.60. An offset past MAX_REACH gives 0, not a negative radius.
        out[0] = Math.max(0.0, Math.min(radius, (MAX_REACH - displace) / 1.08));
    }

    // ---- Amorphous ----------------------------------------------------------------------------

    /** 3^(1/8). */
    static final double BEAD_MERGE = Math.pow(3.0, 0.125);
    /** The width of the bell that weighs each bead's offset, in bead spacings. */
    private static final double CENTRE_BELL = 0.65;
    static final double TWO_PI = 2.0 * Math.PI;

    static double beadRadius(int amount) {
        return lerp(0.36, 0.45, fractionOf(amount));
    }

    static double beadSpacing(int amount) {
        return 1.3 * beadRadius(amount);
    }

    static double coreRadius(int amount) {
        return lerp(0.13, 0.18, fractionOf(amount));
    }

    /** The slow sideways swing of the chain's axis at {@code u}, into {@code out[0]} and {@code out[1]}. */
    static void chainSwing(double u, double t, long seed, double[] out) {
        // Piece 0 in every stream makes the swing one smooth curve along the whole tube. Each
        // component stays within ±1.
        out[0] = 0.7 * Math.sin(TWO_PI * u / 4.1 + 0.6 * t + TWO_PI * unit(seed, 0L, 30))
                + 0.3 * Math.sin(TWO_PI * u / 1.7 - 0.9 * t + TWO_PI * unit(seed, 0L, 31));
        out[1] = 0.7 * Math.cos(TWO_PI * u / 3.3 - 0.5 * t + TWO_PI * unit(seed, 0L, 32))
                + 0.3 * Math.sin(TWO_PI * u / 2.3 + 1.1 * t + TWO_PI * unit(seed, 0L, 33));
    }

    /** Bead {@code n} → {@code [centre, radius, offset.a, offset.b]}. */
    static void bead(int amount, long n, double t, long seed, double[] out) {
        bead(amount, n, t, seed, out, FIELD_SCRATCH.get().beadSwing);
    }

    private static void bead(int amount, long n, double t, long seed, double[] out, double[] swing) {
        double spacing = beadSpacing(amount);
        double radius = beadRadius(amount) * (0.5 + 0.75 * unit(seed, n, 20))
                * (1.0 + 0.07 * Math.sin(2.1 * t + TWO_PI * unit(seed, n, 21)));
        double centre = (n + 0.5) * spacing + 0.3 * spacing * (unit(seed, n, 26) * 2.0 - 1.0);
        // How far this bead's centre may move off the axis and still stay inside the wall.
        double room = Math.max(0.0, MAX_REACH - radius * BEAD_MERGE * 1.08);

        // The bead follows the chain's swing plus a slow orbit of its own.
        chainSwing(centre, t, seed, swing);
        double phase = TWO_PI * unit(seed, n, 24) + 0.5 * (unit(seed, n, 25) * 2.0 - 1.0) * t;
        double a = 0.95 * swing[0] + 0.6 * Math.cos(phase);
        double b = 0.95 * swing[1] + 0.6 * Math.sin(phase);
        double length = Math.sqrt(a * a + b * b);
        double reach = room * Math.min(1.0, length)
                * (0.85 + 0.15 * Math.sin(1.3 * t + TWO_PI * unit(seed, n, 23)));
        out[0] = centre;
        out[1] = radius;
        // The direction is normalised, so the offset's length is reach, never more than room. A
        // near-zero length leaves the bead on the axis.
        out[2] = length > 1e-9 ? a / length * reach : 0.0;
        out[3] = length > 1e-9 ? b / length * reach : 0.0;
    }

    /**
     * The radius of the bead chain at {@code u}: a metaball field of a thin core and the beads
     * around {@code u}. The sideways offset goes into {@code offset}, when given.
     */
    static double floaty(int amount, double u, double t, long seed, double[] offset) {
        return floaty(amount, u, t, seed, offset, 0, FIELD_SCRATCH.get());
    }

    private static double floaty(int amount, double u, double t, long seed, double[] offset, int slot, FieldScratch scratch) {
        double spacing = beadSpacing(amount);
        long near = (long) Math.floor(u / spacing);

        double[] bead = scratch.bead;
        double core = coreRadius(amount);
        double[] swing = scratch.swing;
        chainSwing(u, t, seed, swing);

        // How far the core may swing off the axis and still stay inside the wall.
        final double coreRoom = MAX_REACH - core * BEAD_MERGE * 1.08;

        double sum = Math.pow(core, BEAD_POWER);
        final double width = CENTRE_BELL * spacing;
        double centres = 0.0;
        double sumA = 0.0;
        double sumB = 0.0;
        // Bead n lies 0.2 to 0.8 spacings into its slot, with a radius of at most about 1.03
        // spacings. So beads beyond near ± 3 add nothing to the field, and their bell weight would
        // be below exp(−(3.2 / 0.65)²) ≈ 3e-11.
        for (long n = near - 3L; n <= near + 3L; n += 1L) {
            bead(amount, n, t, seed, bead, scratch.beadSwing);
            double along = u - bead[0];
            // The offset here is the beads' offsets, each weighted by a bell around its centre.
            double pull = Math.exp(-(along * along) / (width * width));
            centres += pull;
            sumA += pull * bead[2];
            sumB += pull * bead[3];
            double squared = bead[1] * bead[1] - along * along;
            if (squared > 0.0) {
                // (r² − d²)^4 is r^8 at the bead centre and 0 at its rim. BEAD_POWER / 2 is
                // integer division, so BEAD_POWER must stay even.
                sum += Math.pow(squared, BEAD_POWER / 2);
            }
        }
        // Far from every bead, fall back on half the chain's own swing.
        if (centres < 1e-12) {
            centres = 1.0;
            sumA = 0.5 * coreRoom * swing[0];
            sumB = 0.5 * coreRoom * swing[1];
        }
        if (offset != null) {
            offset[slot] = sumA / centres;
            offset[slot + 1] = sumB / centres;
        }
        return Math.pow(sum, 1.0 / BEAD_POWER);
    }

    /** A slowly moving lumpiness about 1: three waves of different lengths along the tube. */
    static double lumps(double u, double t, long seed) {
        // The amplitudes add to 0.46, so the factor stays within [0.54, 1.46].
        return 1.0
                + 0.22 * Math.sin(TWO_PI * u / 0.93 + TWO_PI * unit(seed, 0L, 4) + 0.9 * t)
                + 0.14 * Math.sin(TWO_PI * u / 1.71 + TWO_PI * unit(seed, 0L, 5) - 0.6 * t)
                + 0.10 * Math.sin(TWO_PI * u / 3.07 + TWO_PI * unit(seed, 0L, 6) + 0.35 * t);
    }

    /** Where the gel's centreline sits inside a cross-section at {@code u}, into {@code out[0]} and {@code out[1]}. */
    public static void offsetAt(Shape shape, int amount, double u, double t, long seed, double[] out) {
        if (shape == Shape.WILD) {
            floaty(amount, u, t, seed, out, 0, FIELD_SCRATCH.get());
        } else if (shape == Shape.BLOBS) {
            long n = pieceOf(shape, amount, u);
            out[0] = 0.06 * Math.sin(1.7 * t + TWO_PI * unit(seed, n, 7));
            out[1] = 0.06 * Math.cos(1.3 * t + TWO_PI * unit(seed, n, 8));
        } else {
            ropeOffset(u, t, seed, out, 0);
        }
    }

    /**
     * slot picks where the pair goes: 1 in sampleAt, whose out[0] holds the radius, and 0 in
     * offsetAt.
     */
    private static void ropeOffset(double u, double t, long seed, double[] out, int slot) {
        out[slot] = 0.05 * Math.sin(TWO_PI * u / 2.3 + 1.3 * t + TWO_PI * unit(seed, 0L, 9));
        out[slot + 1] = 0.05 * Math.cos(TWO_PI * u / 2.9 - 1.1 * t + TWO_PI * unit(seed, 0L, 10));
    }

    /** A wobble of the gel surface around the tube, in {@code [-1, 1]}. */
    public static double jitter(double theta, double u, double t) {
        return 0.6 * Math.sin(3.0 * theta + 2.1 * u + 1.7 * t)
                + 0.4 * Math.sin(5.0 * theta - 1.3 * u + 2.3 * t);
    }

    /** A pseudo-random value in {@code [0, 1)}, fixed for each seed, piece and stream. */
    public static double unit(long seed, long piece, int stream) {
        // The same seed, piece and stream always give the same value, so shapes stay put between
        // frames and only t moves them. Streams 1–10, 20, 21, 23–26 and 30–33 each serve one
        // quantity, and reusing one ties two quantities together. Long overflow wraps, as Java
        // defines.
        long z = seed + piece * 0x9E3779B97F4A7C15L + stream * 0xBF58476D1CE4E5B9L;
        z = (z ^ (z >>> 30)) * 0xBF58476D1CE4E5B9L;
        z = (z ^ (z >>> 27)) * 0x94D049BB133111EBL;
        z ^= z >>> 31;
        // The top 53 bits scaled by 2^-53 give a double in [0, 1) that never reaches 1.
        return (z >>> 11) * (1.0 / (1L << 53));
    }

    private static double lerp(double a, double b, double frac) {
        return a + (b - a) * frac;
    }

    private static double sq(double x) {
        return x * x;
    }
}
