package net.mcreator.portalmodmod.block;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The maths of a tube's items. A pure helper, with no game classes, so it is testable without Minecraft.
 *
 * <p>Items are <b>numbered</b>. Item {@code n} sits at a distance from the mouth fixed by the tube's phase
 * and its number, and which type it is follows from its number alone. Nothing about an item depends on
 * the others around it, so the same inputs always lay out the same picture.</p>
 */
public final class TubeContents {

    private TubeContents() {}

    /** Shortest gap between items, in blocks. */
    public static final int MIN_SPACING = 1;
    /** Longest gap, in blocks. */
    public static final int MAX_SPACING = 50;
    /** What a fresh tube opens with. */
    public static final int DEFAULT_SPACING = 4;

    /** How many item types one tube can hold. */
    public static final int MAX_TYPES = 64;

    /** Lightest a type can be weighted. */
    public static final int MIN_WEIGHT = 1;
    /** Heaviest. */
    public static final int MAX_WEIGHT = 100;
    /** What a type is weighted when no weight is given for it. */
    public static final int DEFAULT_WEIGHT = 10;

    /** Added to every seed before hashing. */
    private static final long PICK_SALT = 25214903917L;

    /** A weight's place on the slider. */
    public static double weightFractionOf(int weight) {
        // Maps the clamped weight onto 0..1, e.g. 1 gives 0.0, 100 gives 1.0 and the default 10
        // gives 9/99, about 0.091.
        return (sanitiseWeight(weight) - MIN_WEIGHT) / (double) (MAX_WEIGHT - MIN_WEIGHT);
    }

    /** Where the slider's knob puts a weight. */
    public static int weightAt(double fraction) {
        double clamped = Math.max(0.0, Math.min(1.0, fraction));
        // Rounds to the nearest whole weight, so 0.5 gives 1 + round(49.5) = 51. For any weight in
        // range, weightAt(weightFractionOf(w)) returns w.
        return MIN_WEIGHT + (int) Math.round(clamped * (MAX_WEIGHT - MIN_WEIGHT));
    }

    /**
     * The share for a weight, as a percentage label.
     *
     * <p>Large shares are shown whole, smaller ones to one decimal place, and a positive share too small
     * for that is shown as "&lt;0.1%" rather than rounded to zero.</p>
     */
    public static String shareLabel(int weight, long totalWeight) {
        // A zero or negative total would divide by zero or give a meaningless share, so it reads
        // as "0%".
        if (totalWeight <= 0) return "0%";
        double percent = 100.0 * weight / (double) totalWeight;
        // At 9.95 and above, one decimal would already round to "10.0", so whole numbers take over
        // there; 9.94 shows "9.9%" and 12.4 shows "12%".
        if (percent >= 9.95) return String.format(Locale.ROOT, "%.0f%%", percent);
        // Below 0.05 one decimal would print "0.0%", which is why the "<0.1%" label follows.
        if (percent >= 0.05) return String.format(Locale.ROOT, "%.1f%%", percent);
        return "<0.1%";
    }

    /** Clamp a spacing to the allowed range. */
    public static int sanitiseSpacing(int blocks) {
        return Math.max(MIN_SPACING, Math.min(MAX_SPACING, blocks));
    }

    /** The spacing's place on the slider rail, zero at the short end. */
    public static double fractionOf(int blocks) {
        // 1 block gives 0.0, 50 gives 1.0, and the default 4 gives 3/49.
        return (sanitiseSpacing(blocks) - MIN_SPACING) / (double) (MAX_SPACING - MIN_SPACING);
    }

    /** Where the slider's knob puts a spacing. */
    public static int valueAt(double fraction) {
        double clamped = Math.max(0.0, Math.min(1.0, fraction));
        // A fraction of 0.5 gives 1 + round(24.5) = 26 blocks; values outside 0..1 pin to the
        // ends.
        return MIN_SPACING + (int) Math.round(clamped * (MAX_SPACING - MIN_SPACING));
    }

    /**
     * Distinct, order-preserving, capped. Shared between the server and the screen so both apply the
     * same rules to a type list.
     */
    public static <T> List<T> sanitiseTypes(List<T> candidates) {
        List<T> kept = new ArrayList<>();
        for (T type : candidates) {
            // Nulls and repeats (by equals) are skipped before the cap is checked, so they never
            // use up one of the 64 places.
            if (type == null || kept.contains(type)) continue;
            // Past 64 distinct types the rest are dropped; the first ones in the list win.
            if (kept.size() >= MAX_TYPES) break;
            kept.add(type);
        }
        return kept;
    }

    /**
     * The same, for a list and its parallel weight list. The two move together so each kept weight stays
     * with its type; a missing weight becomes the default.
     */
    public static <T> List<T> sanitiseTypes(List<T> candidates, List<Integer> weights,
                                            List<Integer> keptWeights) {
        List<T> kept = new ArrayList<>();
        // keptWeights is an output the caller supplies; whatever it held before is discarded.
        keptWeights.clear();
        for (int i = 0; i < candidates.size(); i++) {
            T type = candidates.get(i);
            if (type == null || kept.contains(type)) continue;
            if (kept.size() >= MAX_TYPES) break;
            // Weights are read by the candidate's own index, so a skipped duplicate's weight is
            // dropped along with it.
            Integer weight = i < weights.size() ? weights.get(i) : null;
            kept.add(type);
            // A missing or null weight becomes 10; others are clamped, so 0 becomes 1 and 250
            // becomes 100.
            keptWeights.add(weight == null ? DEFAULT_WEIGHT : sanitiseWeight(weight));
        }
        return kept;
    }

    /** Hold a typed weight to something the tube will use. */
    public static int sanitiseWeight(int weight) {
        return Math.max(MIN_WEIGHT, Math.min(MAX_WEIGHT, weight));
    }

    /**
     * Which type item number {@code n} is. Types are chosen by their <i>weight</i>.
     *
     * <p>With no weights this reduces to {@code floorMod(n, types)}, so the types alternate. Otherwise the
     * number is hashed to a value in {@code [0, 1)}, scaled by the total weight and walked through the
     * cumulative weights, which gives each type an interval proportional to its share.</p>
     */
    public static int typeOf(long number, int typeCount, int[] weights, long salt) {
        // floorMod keeps negative numbers in range, e.g. item -1 of 3 types is type 2. A typeCount
        // of zero would throw here, which is why the placement methods return early on it.
        if (weights == null) return (int) Math.floorMod(number, (long) typeCount);
        long total = 0;
        // Types past the end of the array count at the default weight, and every weight is at
        // least 1, so total is at least typeCount.
        for (int t = 0; t < typeCount; t++) total += weightOf(weights, t);
        // With weights {30, 10} the total is 40; a draw below 30 gives type 0 (75%), anything else
        // gives type 1.
        double into = unit(number, salt) * total;
        long walked = 0;
        for (int t = 0; t < typeCount; t++) {
            walked += weightOf(weights, t);
            if (into < walked) return t;
        }
        // Reached only if unit × total rounds up to total itself; the last type takes that case.
        return typeCount - 1;
    }

    private static int weightOf(int[] weights, int type) {
        return type < weights.length ? sanitiseWeight(weights[type]) : DEFAULT_WEIGHT;
    }

    /**
     * A number in {@code [0, 1)} from a whole number and a seed, without an object to hold the RNG state.
     * A splitmix64 round: the golden-ratio increment steps the counter and it is finalised.
     */
    private static double unit(long number, long salt) {
        // Pure function of number and salt, so the same item always gets the same type. Long
        // multiplication wraps on overflow, which the mixing relies on.
        long state = number * 0x9E3779B97F4A7C15L + salt + PICK_SALT;
        state = (state ^ (state >>> 30)) * 0xBF58476D1CE4E5B9L;
        state = (state ^ (state >>> 27)) * 0x94D049BB133111EBL;
        state ^= state >>> 31;
        // The top 53 bits scaled by 2^-53 give a double that is exactly representable and strictly
        // below 1.0.
        return (state >>> 11) * 0x1.0p-53;
    }

    /** The phase, in blocks travelled, for a given tube clock and travel speed. */
    public static double phaseAt(long gameTime, int speedPercent) {
        return gameTime * TubeSpeed.blocksPerTick(speedPercent);
    }

    /** The range a fresh tube's varying spacing opens with. */
    public static final int DEFAULT_SPACING_MIN = 3;
    public static final int DEFAULT_SPACING_MAX = 7;

    /** Number of gaps in one period of a {@link Gaps} schedule. */
    public static final int GAP_PERIOD = 4096;
    private static final long GAP_SALT = 0x2545F4914F6CDD1DL;

    /**
     * Where each item goes, for when the spacing is a range rather than a single number.
     *
     * <p>Gap {@code n} is drawn from the seed and {@code n} alone, and the schedule repeats every
     * {@link #GAP_PERIOD} gaps, so the position of any item follows from its number without tracking the
     * others. It runs in tenths of a block so a gap can fall between whole blocks.</p>
     */
    public static final class Gaps {

        public final int minBlocks;
        public final int maxBlocks;

        /** Cumulative gaps in tenths of a block: end[i + 1] - end[i] is gap i, and the last entry is the
         * length of one full period. */
        private final long[] end;

        private Gaps(int minBlocks, int maxBlocks, long[] end) {
            this.minBlocks = minBlocks;
            this.maxBlocks = maxBlocks;
            this.end = end;
        }

        public static Gaps of(int minBlocks, int maxBlocks, long salt) {
            // Arguments may come in either order and are each clamped, so of(9, 3, s) builds the
            // same table as of(3, 9, s).
            int lo = sanitiseSpacing(Math.min(minBlocks, maxBlocks));
            int hi = sanitiseSpacing(Math.max(minBlocks, maxBlocks));
            // Number of tenths a gap can take: lo 3 and hi 7 gives 41 choices, 3.0 to 7.0 blocks
            // in 0.1 steps. When lo equals hi, range is 1 and every gap is exactly lo.
            int range = (hi - lo) * 10 + 1;
            long[] cum = new long[GAP_PERIOD + 1];
            for (int i = 0; i < GAP_PERIOD; i++) {
                // The min guards against rounding lifting the product to range itself, so take
                // stays in 0..range-1.
                int take = Math.min(range - 1,
                        (int) (unit(i, salt + GAP_SALT) * range));
                // Every gap is at least 10 tenths, so end rises strictly; both the binary search
                // and the walk in newestAt depend on that.
                cum[i + 1] = cum[i] + lo * 10L + take;
            }
            return new Gaps(lo, hi, cum);
        }

        /** Is this table for the given range, or must it be rebuilt. */
        public boolean matches(int minBlocks, int maxBlocks) {
            // Normalised exactly as in of, so a table built from swapped arguments still matches.
            return this.minBlocks == sanitiseSpacing(Math.min(minBlocks, maxBlocks))
                    && this.maxBlocks == sanitiseSpacing(Math.max(minBlocks, maxBlocks));
        }

        /** Gap {@code number}, in the same tenths as {@link #entryTenths}. */
        public int gapTenths(long number) {
            // floorMod sends negative numbers into the period too, e.g. -1 reads gap 4095.
            int i = (int) Math.floorMod(number, (long) GAP_PERIOD);
            return (int) (end[i + 1] - end[i]);
        }

        /** Where item {@code number} enters, in tenths, counted across whole periods. */
        public long entryTenths(long number) {
            // Item 4097 enters at one full period plus end[1]; item -1 at minus one period plus
            // end[4095].
            return Math.floorDiv(number, (long) GAP_PERIOD) * end[GAP_PERIOD]
                    + end[(int) Math.floorMod(number, (long) GAP_PERIOD)];
        }

        /**
         * The highest-numbered item whose entry is at or before {@code phase} tenths: a binary search
         * within the period, then a short walk to correct it.
         */
        public long newestAt(double phase) {
            long p = end[GAP_PERIOD];
            // floor, not a cast, so a negative phase gives a negative cycle and rest stays in [0,
            // p).
            long cycle = (long) Math.floor(phase / (double) p);
            double rest = phase - (double) cycle * p;
            // last index in 0..GAP_PERIOD - 1 with end[index] <= rest
            int lo = 0;
            // Index GAP_PERIOD is the next cycle's item 0, so the search stops one short of it.
            int hi = GAP_PERIOD - 1;
            while (lo < hi) {
                // Rounding mid up makes lo = mid always advance, so the loop cannot stall with hi
                // = lo + 1.
                int mid = (lo + hi + 1) >>> 1;
                if (end[mid] <= rest) lo = mid; else hi = mid - 1;
            }
            // rest is a double and may disagree with the integer table by a rounding error; the
            // two walks compare against phase itself and settle n exactly.
            long n = cycle * (long) GAP_PERIOD + lo;
            while (entryTenths(n) > phase) n--;
            while (entryTenths(n + 1) <= phase) n++;
            return n;
        }
    }

    /** Receives every item currently in the tube, as its distance from the mouth in blocks. */
    public interface Placement {
        /** {@code distance} is measured from the mouth; {@code typeIndex} is that type's position in the
         * type list. */
        void at(double distance, int typeIndex);
    }

    /** Place without exposing the item's number. */
    public static int forEachPlacement(double phase, double tubeLength, int spacing, int typeCount,
                                       Placement placement) {
        // No weights, so the types simply alternate.
        return forEachNumbered(phase, tubeLength, spacing, typeCount, null, 0L,
                (distance, typeIndex, number) -> placement.at(distance, typeIndex));
    }

    /** Place by weight: distances are the same, only which type each item is changes. */
    public static int forEachPlacement(double phase, double tubeLength, int spacing, int typeCount,
                                       int[] weights, long salt, Placement placement) {
        return forEachNumbered(phase, tubeLength, spacing, typeCount, weights, salt,
                (distance, typeIndex, number) -> placement.at(distance, typeIndex));
    }

    /** Receives the item's number as well. */
    public interface NumberedPlacement {
        void at(double distance, int typeIndex, long number);
    }

    public static int forEachNumbered(double phase, double tubeLength, int spacing, int typeCount,
                                      int[] weights, long salt, NumberedPlacement placement) {
        // The negated test also rejects a NaN length. Returning before typeOf keeps a type count
        // of zero from reaching floorMod.
        if (typeCount <= 0 || !(tubeLength > 0)) return 0;
        int step = sanitiseSpacing(spacing);
        // Range of item numbers whose distance can fall within the tube; the loop skips any outside it.
        long newest = (long) Math.floor(phase / step);
        // E.g. phase 10.5, step 4, length 8: newest is 2 (2.5 from the mouth) and oldest is
        // ceil(0.625) = 1 (6.5). The check below catches rounding at either edge.
        long oldest = (long) Math.ceil((phase - tubeLength) / step);
        int placed = 0;
        for (long n = oldest; n <= newest; n++) {
            double distance = phase - n * (double) step;
            if (distance < 0 || distance > tubeLength) continue;
            placement.at(distance, typeOf(n, typeCount, weights, salt), n);
            placed++;
        }
        return placed;
    }

    /** {@link Gaps}' twin: item {@code n} sits {@code phase - entryTenths(n) / 10} from the mouth. */
    public static int forEachNumbered(double phase, double tubeLength, Gaps gaps, int typeCount,
                                      int[] weights, long salt, NumberedPlacement placement) {
        if (typeCount <= 0 || !(tubeLength > 0)) return 0;
        // Gaps work in tenths, so the phase is scaled to match.
        long newest = gaps.newestAt(phase * 10);
        // This is the newest item at or before the far end, which may sit just past it; the
        // distance check skips such an item.
        long oldest = gaps.newestAt((phase - tubeLength) * 10);
        int placed = 0;
        for (long n = oldest; n <= newest; n++) {
            double distance = phase - gaps.entryTenths(n) / 10.0;
            if (distance < 0 || distance > tubeLength) continue;
            placement.at(distance, typeOf(n, typeCount, weights, salt), n);
            placed++;
        }
        return placed;
    }
}
