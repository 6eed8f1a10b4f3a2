package net.mcreator.portalmodmod.client.renderer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;

import net.mcreator.portalmodmod.PortalmodModMod;
import net.minecraft.client.renderer.model.BakedQuad;
import net.minecraft.client.renderer.model.IBakedModel;
import net.minecraft.util.Direction;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ModelBakeEvent;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * The vacuum tube's tile taken apart.
 *
 * After baking, the quads of the tile's two models - "custom/vacuum_tube_opaque"
 * for the cutout half and "custom/vacuum_tube_glass" for the translucent half -
 * are read back, and every quad that runs along the tile's axis is cut into
 * pieces no more than a quarter of a block long. Each vertex keeps its
 * cross-section and texture coordinates; its position along the axis is kept as
 * an index into the table of cut positions.
 */
@Mod.EventBusSubscriber(modid = "portalmod_mod", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public final class TubeTileModel {

    /**
     * Registered as special models so they bake even though no block state refers to them.
     */
    private static final ResourceLocation OPAQUE = new ResourceLocation("portalmod_mod", "custom/vacuum_tube_opaque");
    private static final ResourceLocation GLASS = new ResourceLocation("portalmod_mod", "custom/vacuum_tube_glass");

    /** The longest piece a quad is cut into along the axis. */
    private static final double SLICE = 0.25;

    /** Seed for the random the baked model is asked for its quads with. */
    private static final long QUAD_SEED = 42L;

    /** Positions along the axis closer together than this count as the same. */
    private static final double SAME_STOP = 1.0e-6;

    private static Tile cutout;
    private static Tile glass;
    private static boolean built;
    /**
     * This is empty, never null, before the first successful slicing. A failed bake leaves the
     * previous cuts here.
     */
    private static double[] stops = new double[0];
    /**
     * This only goes up after a successful slicing.
     */
    private static int generation;

    private TubeTileModel() {
    }

    @SubscribeEvent
    public static void onModelRegistry(ModelRegistryEvent event) {
        ModelLoader.addSpecialModel(OPAQUE);
        ModelLoader.addSpecialModel(GLASS);
    }

    @SubscribeEvent
    public static void onModelBake(ModelBakeEvent event) {
        Map<ResourceLocation, IBakedModel> registry = event.getModelRegistry();
        IBakedModel opaqueModel = registry.get(OPAQUE);
        IBakedModel glassModel = registry.get(GLASS);
        // These are cleared first so that a failed rebake makes ready() false instead of serving
        // the old tile.
        cutout = null;
        glass = null;
        built = false;
        // One missing half is allowed. Its list is empty, so its Tile has no quads.
        if (opaqueModel == null && glassModel == null) {
            PortalmodModMod.LOGGER.error("vacuum tube: neither half of the tile baked ({} / {}) - segments will not be drawn", OPAQUE, GLASS);
            return;
        }

        List<Corner[]> opaqueQuads = collect(opaqueModel);
        List<Corner[]> glassQuads = collect(glassModel);
        // The span covers both halves, so both tiles share one origin and one table of cuts.
        double low = Double.MAX_VALUE;
        double high = -Double.MAX_VALUE;
        for (List<Corner[]> half : Arrays.asList(opaqueQuads, glassQuads)) {
            for (Corner[] quad : half) {
                for (Corner corner : quad) {
                    low = Math.min(low, corner.along);
                    high = Math.max(high, corner.along);
                }
            }
        }
        // This also catches a tile with no quads at all, where high - low stays negative.
        if (high - low < SLICE) {
            PortalmodModMod.LOGGER.error("vacuum tube: the tile measures {} blocks along its axis - too short to stack", high - low);
            return;
        }

        // One Slicer serves both halves, so a position used by both gets the same stop index.
        Slicer slicer = new Slicer(low, high - low);
        cutout = slicer.cut(opaqueQuads);
        glass = slicer.cut(glassQuads);
        // This is read after both cuts, so it holds the positions from both halves.
        stops = slicer.stops();
        built = true;
        generation++;
        PortalmodModMod.LOGGER.debug("vacuum tube: tile {} blocks long, {} cutout and {} translucent quads after slicing at {}", high - low, cutout.quads, glass.quads, SLICE);
    }

    /** Whether the tile has been sliced. */
    public static boolean ready() {
        return built;
    }

    /** The length of the tile along its axis. */
    public static double length() {
        return cutout == null ? 0.0 : cutout.length;
    }

    public static Tile cutout() {
        return cutout;
    }

    /**
     * The axial positions at which the tile was cut, as offsets from the tile's
     * start, in the order the indices in {@link Tile#stop} refer to them.
     */
    public static double[] stops() {
        return stops;
    }

    /** Bumps every time the tile is taken apart, for a cache that has to know. */
    public static int generation() {
        return generation;
    }

    /** The translucent half of the tile. */
    public static Tile glass() {
        return glass;
    }

    /** Pull the quads out of a baked model. */
    private static List<Corner[]> collect(IBakedModel model) {
        List<Corner[]> result = new ArrayList<>();
        if (model == null)
            return result;
        /* general quads, and then the ones for each side */
        Random random = new Random(QUAD_SEED);
        // The seed is reset before each request, so every side gets the same random sequence on
        // every bake.
        random.setSeed(QUAD_SEED);
        take(model.func_200117_a(null, null, random), result);
        for (Direction side : Direction.values()) {
            random.setSeed(QUAD_SEED);
            take(model.func_200117_a(null, side, random), result);
        }
        return result;
    }

    private static void take(List<BakedQuad> quads, List<Corner[]> result) {
        for (BakedQuad quad : quads) {
            int[] data = quad.func_178209_a();
            /* four vertices to a quad, so the stride follows from the data's length */
            int stride = data.length / 4;
            Corner[] corners = new Corner[4];
            for (int corner = 0; corner < 4; corner++) {
                int at = corner * stride;
                corners[corner] = new Corner(Float.intBitsToFloat(data[at]), Float.intBitsToFloat(data[at + 1]),
                        Float.intBitsToFloat(data[at + 2]), Float.intBitsToFloat(data[at + 4]), Float.intBitsToFloat(data[at + 5]));
            }
            // The normal comes from the face direction, not the vertex data, so a slanted quad
            // gets an axis-aligned normal.
            Direction face = quad.func_178210_d();
            result.add(withNormal(corners, face));
        }
    }

    /* every corner takes the quad's face direction as its normal */
    private static Corner[] withNormal(Corner[] corners, Direction face) {
        for (Corner corner : corners) {
            corner.normalX = face.func_82601_c();
            corner.normalY = face.func_96559_d();
            corner.normalZ = face.func_82599_e();
        }
        return corners;
    }

    /**
     * One baked vertex, with x and z centred on the tile's axis and y as the
     * position along it.
     */
    private static final class Corner {
        final double across;
        /** Where on the axis this corner stands; the cuts are made of these. */
        final double along;
        final double up;
        final float u;
        final float v;
        /** Where the quad's own face is looking. */
        double normalX;
        double normalY;
        double normalZ;

        Corner(double x, double y, double z, float u, float v) {
            // This moves 0 onto the tile's axis. For example, x = 0.75 gives across = 0.25.
            this.across = x - 0.5;
            this.along = y;
            this.up = z - 0.5;
            this.u = u;
            this.v = v;
        }

        Corner(Corner lo, Corner hi, double t) {
            this.across = lo.across + (hi.across - lo.across) * t;
            this.along = lo.along + (hi.along - lo.along) * t;
            this.up = lo.up + (hi.up - lo.up) * t;
            this.u = (float) (lo.u + (hi.u - lo.u) * t);
            this.v = (float) (lo.v + (hi.v - lo.v) * t);
            /* pieces keep the normal of the quad they were cut from */
            this.normalX = lo.normalX;
            this.normalY = lo.normalY;
            this.normalZ = lo.normalZ;
        }
    }

    /** Cuts everything that runs along the axis down to sections no more than a slice long. */
    private static final class Slicer {
        private final double origin;
        private final double length;
        /**
         * The cuts' indices, keyed by their position rounded to SAME_STOP; the
         * exact positions are kept in index order in stopValues.
         */
        private final TreeMap<Long, Integer> stops = new TreeMap<>();
        private final List<Double> stopValues = new ArrayList<>();
        /**
         * The count runs across both cut() calls, so the glass warning also counts the cutout's
         * quads.
         */
        private int unsliced;

        Slicer(double origin, double length) {
            this.origin = origin;
            this.length = length;
        }

        Tile cut(List<Corner[]> quads) {
            List<Corner[]> pieces = new ArrayList<>();
            for (Corner[] quad : quads)
                slice(quad, pieces);
            if (unsliced > 0)
                PortalmodModMod.LOGGER.warn("vacuum tube: {} quad(s) of the tile are not square to its axis and went uncut - they will cut the corner of a bend", unsliced);
            return build(pieces);
        }

        private void slice(Corner[] quad, List<Corner[]> into) {
            double low = Double.MAX_VALUE;
            double high = -Double.MAX_VALUE;
            for (Corner corner : quad) {
                low = Math.min(low, corner.along);
                high = Math.max(high, corner.along);
            }
            // A quad lying flat across the axis stays whole without being counted as uncut.
            if (high - low <= SAME_STOP) {
                into.add(quad);
                return;
            }
            /* Only a quad with two neighbouring corners at its low end and the
               other two at its high end can be cut; anything else stays whole */
            int start = -1;
            // Corners are taken in cyclic order from the matching start, so the pieces keep the
            // quad's winding.
            for (int rotate = 0; rotate < 4 && start < 0; rotate++) {
                if (near(quad[rotate].along, low) && near(quad[(rotate + 1) % 4].along, low)
                        && near(quad[(rotate + 2) % 4].along, high) && near(quad[(rotate + 3) % 4].along, high))
                    start = rotate;
            }
            if (start < 0) {
                unsliced++;
                into.add(quad);
                return;
            }
            Corner nearA = quad[start];
            Corner nearB = quad[(start + 1) % 4];
            Corner farB = quad[(start + 2) % 4];
            Corner farA = quad[(start + 3) % 4];
            // The tiny margin stops an exact multiple from gaining a step. A span of 1.0 gives 4
            // pieces of 0.25, and 0.6 gives 3 pieces of 0.2.
            int steps = Math.max(1, (int) Math.ceil((high - low) / SLICE - 1.0e-9));
            for (int step = 0; step < steps; step++) {
                double from = step / (double) steps;
                double to = (step + 1) / (double) steps;
                into.add(new Corner[] { at(nearA, farA, from), at(nearB, farB, from), at(nearB, farB, to), at(nearA, farA, to) });
            }
        }

        /** The end of an edge is its end, not marginally past it, so that neighbouring pieces share their seam exactly */
        private static Corner at(Corner lo, Corner hi, double t) {
            if (t <= 0.0)
                return lo;
            if (t >= 1.0)
                return hi;
            return new Corner(lo, hi, t);
        }

        private static boolean near(double a, double b) {
            return Math.abs(a - b) <= SAME_STOP;
        }

        private Tile build(List<Corner[]> pieces) {
            int quads = pieces.size();
            Tile tile = new Tile(quads, length);
            for (int quad = 0; quad < quads; quad++) {
                Corner[] corners = pieces.get(quad);
                for (int corner = 0; corner < 4; corner++) {
                    Corner it = corners[corner];
                    int at = quad * 4 + corner;
                    tile.across[at] = (float) it.across;
                    tile.up[at] = (float) it.up;
                    tile.u[at] = it.u;
                    tile.v[at] = it.v;
                    // Positions are stored as offsets from the tile's low end.
                    tile.stop[at] = stopFor(it.along - origin);
                }
                // Every corner carries the quad's normal, so corner 0 speaks for the quad.
                Corner first = corners[0];
                tile.normalAcross[quad] = (float) first.normalX;
                tile.normalAlong[quad] = (float) first.normalY;
                tile.normalUp[quad] = (float) first.normalZ;
            }
            return tile;
        }

        double[] stops() {
            double[] out = new double[stopValues.size()];
            for (int index = 0; index < out.length; index++)
                out[index] = stopValues.get(index);
            return out;
        }

        /** The index of a cut's position, adding it if no cut had been made here yet */
        private int stopFor(double along) {
            // For example, 0.25 gives the key 250000.
            long key = Math.round(along / SAME_STOP);
            Integer had = stops.get(key);
            if (had != null)
                return had;
            // Indices are handed out in the order positions are first seen, so stops() is not
            // sorted by position.
            int index = stopValues.size();
            stops.put(key, index);
            stopValues.add(along);
            return index;
        }
    }

    /** The sliced tile. Positions along the axis are indices into {@link TubeTileModel#stops()}. */
    public static final class Tile {
        public final int quads;
        /**
         * This is the span of the whole tile, the same for both halves.
         */
        public final double length;
        /** The cut each stored vertex lies on. */
        public final int[] stop;
        public final float[] across;
        public final float[] up;
        public final float[] u;
        public final float[] v;
        /** The quad's normal. */
        public final float[] normalAcross;
        public final float[] normalAlong;
        public final float[] normalUp;

        Tile(int quads, double length) {
            this.quads = quads;
            this.length = length;
            stop = new int[quads * 4];
            across = new float[quads * 4];
            up = new float[quads * 4];
            u = new float[quads * 4];
            v = new float[quads * 4];
            normalAcross = new float[quads];
            normalAlong = new float[quads];
            normalUp = new float[quads];
        }
    }
}
