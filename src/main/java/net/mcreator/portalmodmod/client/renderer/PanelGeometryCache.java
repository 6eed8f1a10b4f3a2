package net.mcreator.portalmodmod.client.renderer;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import it.unimi.dsi.fastutil.floats.FloatArrayList;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import javax.annotation.Nullable;

import net.mcreator.portalmodmod.block.AnimatedPanelTileEntity;
import net.minecraft.block.BlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Matrix3f;
import net.minecraft.util.math.vector.Matrix4f;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.math.vector.Vector3f;
import net.minecraft.util.math.vector.Vector4f;
import net.minecraft.world.World;
import net.portalmod.common.sorted.portal.PortalRenderer;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import software.bernie.geckolib3.geo.render.built.GeoModel;

/**
 * Draws a panel by replaying the vertices it emitted the last time it was
 * rendered while standing still, instead of rendering the model again.
 *
 * Vertices are stored in the panel's own frame and carried through the live
 * matrix on replay. See-through faces and the wall squares the panel covers
 * are stored alongside and handed on again when the recording is replayed.
 */
public final class PanelGeometryCache {

    /**
     * Enables timing logs and, every {@link #PARITY_EVERY} visits to a panel,
     * a check of its recording against a live render.
     */
    static final boolean PROFILE = Boolean.getBoolean("portalmod_mod.panelProfile");

    private static final Logger LOGGER = LogManager.getLogger("portalmod_mod/panels");

    /** How far around the panel a change in the world invalidates its recording. */
    private static final double LIGHT_REACH = 2.0;

    /** Floats per vertex. */
    private static final int STRIDE = 14;

    /** How far recorded and live geometry may differ and still count as the same. */
    private static final float GEOMETRY_TOLERANCE = 1.0E-4F;

    /** How often to look for panels that have not been seen for a while. */
    private static final long SWEEP_NANOS = 5_000_000_000L;

    /** How long a panel can go unseen before its slot is dropped. */
    private static final long FORGET_NANOS = 10_000_000_000L;

    /** One visit in this many checks a panel's recording against the live render. */
    private static final int PARITY_EVERY = 60;

    /**
     * Weak keys let a slot go once its panel is no longer referenced elsewhere. sweep() also drops
     * slots for panels that are still loaded but have not been seen for a while.
     */
    private final Map<AnimatedPanelTileEntity, Slot> slots = new WeakHashMap<>();
    private long lastSweep = System.nanoTime();

    /** Reused to carry a captured vertex through the current matrix. */
    private final Vector4f position = new Vector4f();
    /**
     * Scratch vectors shared by every replay. Replays must therefore not nest or run at the same
     * time.
     */
    private final Vector3f normal = new Vector3f();

    /** Everything remembered about one panel. */
    private static final class Slot {
        /**
         * NaN makes the first visit with a numeric progress unsteady, so recording can start no
         * sooner than the second visit.
         */
        private double lastProgress = Double.NaN;
        private boolean steady;
        private long lastSeen;
        private int hits;
        private Entry entry;
    }

    /**
     * One panel's recorded geometry, in a frame fixed to the panel.
     *
     * Recorded in the panel's own frame rather than the view's, so that it
     * survives a change of where the camera is looking from.
     */
    static final class Entry {
        private final World world;
        private final BlockState state;
        private final int revision;
        private final GeoModel model;
        private final double progress;
        private final int light;
        private final int overlay;
        private final boolean ambientOcclusion;
        private final int epoch;
        private final int generation;
        private final AxisAlignedBB box;
        private final List<Segment> segments = new ArrayList<>();

        /** See-through faces, handed to the translucent pass rather than drawn directly. */
        private final List<Held> translucent = new ArrayList<>();

        /** Wall squares the panel covers, published again on every replay. */
        private final List<Published> published = new ArrayList<>();

        private Entry(World world, BlockState state, int revision, GeoModel model, double progress, int light,
                      int overlay, boolean ambientOcclusion, int epoch, int generation, AxisAlignedBB box) {
            this.world = world;
            this.state = state;
            this.revision = revision;
            this.model = model;
            this.progress = progress;
            this.light = light;
            this.overlay = overlay;
            this.ambientOcclusion = ambientOcclusion;
            this.epoch = epoch;
            this.generation = generation;
            this.box = box;
        }

        /**
         * Whether nothing this recording depends on has changed since it was
         * made: the panel, its model and pose, its light, and the sections
         * around it.
         */
        private boolean matches(AnimatedPanelTileEntity panel, GeoModel model, double progress, int light, int overlay) {
            // World, state and model are compared by identity, so an equal but new instance
            // invalidates the recording. Double.compare keeps -0.0 and 0.0 apart.
            return world == panel.func_145831_w()
                    && state == panel.func_195044_w()
                    && revision == panel.getRenderRevision()
                    && this.model == model
                    && Double.compare(this.progress, progress) == 0
                    && this.light == light
                    && this.overlay == overlay
                    && ambientOcclusion == Minecraft.func_71379_u()
                    && epoch == PanelSectionDirt.epoch()
                    && generation == PanelSectionDirt.generationWithin(box);
        }
    }

    private static final class Segment {
        private final RenderType type;
        private final FloatArrayList data = new FloatArrayList();

        private Segment(RenderType type) {
            this.type = type;
        }
    }

    /** A see-through face, passed to the translucent pass on replay. */
    private static final class Held {
        private final ResourceLocation texture;
        private final boolean underCovering;
        private final List<float[]> vertices;
        private final int light;
        private final int overlay;
        private final float alpha;

        private Held(ResourceLocation texture, boolean underCovering, List<float[]> vertices, int light, int overlay, float alpha) {
            this.texture = texture;
            this.underCovering = underCovering;
            this.vertices = vertices;
            this.light = light;
            this.overlay = overlay;
            this.alpha = alpha;
        }
    }

    /** One covered square, with its center relative to the panel. */
    private static final class Published {
        private final int square;
        private final int squares;
        private final Vector3d center;
        private final Vector3d normal;

        private Published(int square, int squares, Vector3d center, Vector3d normal) {
            this.square = square;
            this.squares = squares;
            this.center = center;
            this.normal = normal;
        }
    }

    /** @return the recording of this panel, or null if it has to be rendered. */
    @Nullable
    Entry lookup(AnimatedPanelTileEntity panel, GeoModel model, double progress, int light, int overlay) {
        long now = System.nanoTime();
        // Sweeping first means a slot dropped here is recreated below with NaN progress, so it
        // cannot record this visit.
        sweep(now);

        Slot slot = slots.get(panel);
        if (slot == null) {
            slot = new Slot();
            slots.put(panel, slot);
        }
        slot.lastSeen = now;
        // Steady only when this visit's progress is identical to the previous visit's, whether or
        // not a recording exists.
        slot.steady = Double.compare(slot.lastProgress, progress) == 0;
        slot.lastProgress = progress;

        Entry entry = slot.entry;
        if (entry != null && entry.matches(panel, model, progress, light, overlay)) {
            return entry;
        }
        // A stale recording is dropped at once, so a changed panel is never replayed from it.
        slot.entry = null;
        return null;
    }

    /**
     * @return true on one visit in {@link #PARITY_EVERY} to this panel, when
     * its recording should be checked against a live render.
     */
    boolean parityDue(AnimatedPanelTileEntity panel) {
        if (!PROFILE) {
            return false;
        }
        Slot slot = slots.get(panel);
        // Prefix increment, so the 60th, 120th and later visits are checked. Hits only count while
        // profiling is on.
        return slot != null && ++slot.hits % PARITY_EVERY == 0;
    }

    /**
     * @return a buffer that records what the panel emits on its way to the
     * real one, or null if this render is not worth remembering.
     */
    @Nullable
    Recorder beginRecording(AnimatedPanelTileEntity panel, GeoModel model, double progress, int light, int overlay, PanelWorldLight worldLight, IRenderTypeBuffer buffers) {
        // Null when lookup() has not been called for this panel since its slot was created or
        // swept. Such a render is not recorded.
        Slot slot = slots.get(panel);
        World world = panel.func_145831_w();

        // Only a panel whose progress has not changed since the last frame is
        // recorded.
        boolean worthRecording = slot != null
                && slot.steady
                && world != null
                && worldLight.isActive();

        if (!worthRecording) {
            return null;
        }

        // Grown by LIGHT_REACH on every side. A one-block box from 0 to 1 becomes -2 to 3.
        AxisAlignedBB box = panel.getRenderBoundingBox().func_186662_g(LIGHT_REACH);
        Entry entry = new Entry(world, panel.func_195044_w(), panel.getRenderRevision(), model, progress, light, overlay,
                Minecraft.func_71379_u(), PanelSectionDirt.epoch(), PanelSectionDirt.generationWithin(box), box);
        // The game time here marks the start of recording. finish() rejects the recording if any
        // section change in the box falls at or after it.
        return new Recorder(entry, buffers, worldLight.getToLocal(), worldLight.getToLocalNormal(), world.func_82737_E());
    }

    /** Closes a recording and keeps it if it can be replayed. */
    void finish(Recorder recorder, AnimatedPanelTileEntity panel, @Nullable Entry expected) {
        Entry entry = recorder.entry;

        // The parity check runs even when the new recording will not be kept.
        if (PROFILE && expected != null && !recorder.broken) {
            profileChecks++;
            String what = difference(expected, entry);
            if (what != null) {
                profileMismatches++;
                LOGGER.warn("Recorded panel at {} differs from its live render: {}", panel.func_174877_v(), what);
            }
        }

        Slot slot = slots.get(panel);
        if (slot == null || recorder.broken) {
            return;
        }

        // Kept only if nothing around the panel changed while it was recorded.
        if (entry.epoch != PanelSectionDirt.epoch()
                || PanelSectionDirt.latestMarkTick(entry.box) >= recorder.tick) {
            return;
        }

        for (Segment segment : entry.segments) {
            // Recordings live for many frames, so spare list capacity is released once.
            segment.data.trim();
        }
        slot.entry = entry;
        if (PROFILE) {
            profileRecords++;
        }
    }

    /** Draws a recording through the real buffers, with the live matrix. */
    void replay(Entry entry, MatrixStack stack, IRenderTypeBuffer buffers, BlockPos origin) {
        Matrix4f pose = stack.func_227866_c_().func_227870_a_();
        Matrix3f normals = stack.func_227866_c_().func_227872_b_();

        for (Segment segment : entry.segments) {
            IVertexBuilder buffer = buffers.getBuffer(segment.type);
            float[] data = segment.data.elements();
            int size = segment.data.size();
            // Each vertex is 14 floats (STRIDE): 0..2 position, 3..6 color, 7..8 uv, 9 overlay
            // bits, 10 light bits, 11..13 normal.
            for (int i = 0; i < size; i += 14) {
                position.func_195911_a(data[i], data[i + 1], data[i + 2], 1.0F);
                position.func_229372_a_(pose);

                normal.func_195905_a(data[i + 11], data[i + 12], data[i + 13]);
                normal.func_229188_a_(normals);

                // Overlay and light are read back from their raw bits, matching how record()
                // stored them, not converted as numbers.
                buffer.func_225588_a_(position.func_195910_a(), position.func_195913_b(), position.func_195914_c(),
                        data[i + 3], data[i + 4], data[i + 5], data[i + 6],
                        data[i + 7], data[i + 8],
                        Float.floatToRawIntBits(data[i + 9]),
                        Float.floatToRawIntBits(data[i + 10]),
                        normal.func_195899_a(), normal.func_195900_b(), normal.func_195902_c());
            }
        }

        // See-through faces are only queued outside portal recursion.
        if (PortalRenderer.getInstance().recursion == 0) {
            for (Held held : entry.translucent) {
                // A new list and cloned arrays on every replay leave the recording in the panel's
                // frame. Later replays can then transform it again.
                List<float[]> vertices = new ArrayList<>(held.vertices.size());
                for (float[] recorded : held.vertices) {
                    float[] vertex = recorded.clone();

                    position.func_195911_a(recorded[0], recorded[1], recorded[2], 1.0F);
                    position.func_229372_a_(pose);
                    vertex[0] = position.func_195910_a();
                    vertex[1] = position.func_195913_b();
                    vertex[2] = position.func_195914_c();

                    normal.func_195905_a(recorded[5], recorded[6], recorded[7]);
                    normal.func_229188_a_(normals);
                    vertex[5] = normal.func_195899_a();
                    vertex[6] = normal.func_195900_b();
                    vertex[7] = normal.func_195902_c();

                    vertices.add(vertex);
                }

                PanelPlateTranslucentPass.hold(held.texture, held.underCovering, vertices, held.light, held.overlay, held.alpha);
            }
        }

        // Centers are relative to the panel and moved to the block origin here. Normals are passed
        // on as recorded.
        for (Published published : entry.published) {
            PanelPlateQuads.publish(origin, published.square, published.squares,
                    published.center.func_72441_c(origin.func_177958_n(), origin.func_177956_o(), origin.func_177952_p()),
                    published.normal);
        }
    }

    private void sweep(long now) {
        // Runs at most once per SWEEP_NANOS. Sweeping at 20 s drops a slot last seen before 10 s.
        if (now - lastSweep < SWEEP_NANOS) {
            return;
        }
        lastSweep = now;
        slots.values().removeIf(slot -> now - slot.lastSeen > FORGET_NANOS);
    }

    /**
     * Passes vertices through to the real buffer while keeping a copy in the
     * panel's own frame.
     */
    final class Recorder implements IRenderTypeBuffer {

        /**
         * Each Recorder fills one fresh Entry. finish() either keeps it as the slot's recording or
         * discards it.
         */
        private final Entry entry;
        private final IRenderTypeBuffer delegate;
        /**
         * Maps the current frame to the panel's own frame. replay() maps back with the live
         * matrix.
         */
        private final Matrix4f toLocal;
        private final Matrix3f toLocalNormal;
        private final long tick;
        private final Vector4f localPosition = new Vector4f();
        private final Vector3f localNormal = new Vector3f();
        private boolean broken;

        private Recorder(Entry entry, IRenderTypeBuffer delegate, Matrix4f toLocal, Matrix3f toLocalNormal, long tick) {
            this.entry = entry;
            this.delegate = delegate;
            this.toLocal = toLocal;
            this.toLocalNormal = toLocalNormal;
            this.tick = tick;
        }

        /**
         * Every call opens a new segment, even for a type already requested. Replay asks for
         * buffers in the same order, and parity checks compare segment counts.
         */
        @Override
        public IVertexBuilder getBuffer(RenderType type) {
            Segment segment = new Segment(type);
            entry.segments.add(segment);
            // The real buffer still receives everything, so the live render is unaffected by
            // recording.
            return new Capture(segment, delegate.getBuffer(type));
        }

        /** Stores a see-through face in the panel's own frame. */
        void holdTranslucent(ResourceLocation texture, boolean underCovering, List<float[]> vertices, int light, int overlay, float alpha) {
            List<float[]> local = new ArrayList<>(vertices.size());
            for (float[] vertex : vertices) {
                float[] copy = vertex.clone();

                // Taken out of the current frame now and put back through the
                // live matrix when the face is replayed.
                localPosition.func_195911_a(vertex[0], vertex[1], vertex[2], 1.0F);
                localPosition.func_229372_a_(toLocal);
                copy[0] = localPosition.func_195910_a();
                copy[1] = localPosition.func_195913_b();
                copy[2] = localPosition.func_195914_c();

                localNormal.func_195905_a(vertex[5], vertex[6], vertex[7]);
                localNormal.func_229188_a_(toLocalNormal);
                copy[5] = localNormal.func_195899_a();
                copy[6] = localNormal.func_195900_b();
                copy[7] = localNormal.func_195902_c();

                local.add(copy);
            }
            entry.translucent.add(new Held(texture, underCovering, local, light, overlay, alpha));
        }

        /** Publishes one of the panel's squares as covered. */
        void publishSquare(int square, int squares, Vector3d center, Vector3d normal) {
            // Stored as given. replay() adds the block origin to center, so center must be
            // relative to the panel.
            entry.published.add(new Published(square, squares, center, normal));
        }

        /**
         * Appends exactly STRIDE floats in the layout replay() reads. Position and normal go
         * through toLocal and toLocalNormal.
         */
        private void record(FloatArrayList data, float x, float y, float z,
                            float red, float green, float blue, float alpha,
                            float u, float v, int overlay, int light,
                            float normalX, float normalY, float normalZ) {
            localPosition.func_195911_a(x, y, z, 1.0F);
            localPosition.func_229372_a_(toLocal);

            localNormal.func_195905_a(normalX, normalY, normalZ);
            localNormal.func_229188_a_(toLocalNormal);

            data.add(localPosition.func_195910_a());
            data.add(localPosition.func_195913_b());
            data.add(localPosition.func_195914_c());
            data.add(red);
            data.add(green);
            data.add(blue);
            data.add(alpha);
            data.add(u);
            data.add(v);
            // Ints are carried as float bit patterns, because the list holds only floats.
            data.add(Float.intBitsToFloat(overlay));
            data.add(Float.intBitsToFloat(light));
            data.add(localNormal.func_195899_a());
            data.add(localNormal.func_195900_b());
            data.add(localNormal.func_195902_c());
        }

        private final class Capture implements IVertexBuilder {

            private final Segment segment;
            private final IVertexBuilder target;

            private Capture(Segment segment, IVertexBuilder target) {
                this.segment = segment;
                this.target = target;
            }

            @Override
            public void func_225588_a_(float x, float y, float z, float red, float green, float blue, float alpha,
                                       float u, float v, int overlay, int light, float normalX, float normalY, float normalZ) {
                // The live buffer is written first. Recording only mirrors it.
                target.func_225588_a_(x, y, z, red, green, blue, alpha, u, v, overlay, light, normalX, normalY, normalZ);
                Recorder.this.record(segment.data, x, y, z, red, green, blue, alpha, u, v, overlay, light, normalX, normalY, normalZ);
            }

            // Only whole vertices are captured, so a vertex built piece by
            // piece spoils the recording.
            @Override
            public IVertexBuilder func_225582_a_(double x, double y, double z) {
                broken = true;
                target.func_225582_a_(x, y, z);
                return this;
            }

            @Override
            public IVertexBuilder func_225586_a_(int red, int green, int blue, int alpha) {
                broken = true;
                target.func_225586_a_(red, green, blue, alpha);
                return this;
            }

            @Override
            public IVertexBuilder func_225583_a_(float u, float v) {
                broken = true;
                target.func_225583_a_(u, v);
                return this;
            }

            @Override
            public IVertexBuilder func_225585_a_(int u, int v) {
                broken = true;
                target.func_225585_a_(u, v);
                return this;
            }

            @Override
            public IVertexBuilder func_225587_b_(int u, int v) {
                broken = true;
                target.func_225587_b_(u, v);
                return this;
            }

            @Override
            public IVertexBuilder func_225584_a_(float x, float y, float z) {
                broken = true;
                target.func_225584_a_(x, y, z);
                return this;
            }

            @Override
            public void func_181675_d() {
                // A vertex ended piece by piece would bypass the whole-vertex path, so ending it
                // also spoils the recording.
                broken = true;
                target.func_181675_d();
            }
        }
    }

    // == Profiling ==

    private static long profileStart = System.nanoTime();
    private static long profileNanos;
    private static long profileRenders;
    private static long profileHits;
    private static long profileRecords;
    private static long profileChecks;
    private static long profileMismatches;

    /** Counts one panel render and logs the totals every five seconds. */
    static void profile(long nanos, boolean hit) {
        profileRenders++;
        profileNanos += nanos;
        if (hit) {
            profileHits++;
        }
        long now = System.nanoTime();
        // Reuses the sweep interval as the logging period, so a line comes out at most every five
        // seconds.
        if (now - profileStart < SWEEP_NANOS) {
            return;
        }
        LOGGER.info(String.format(
                "panel renders: %d (%.1f%% from recordings), %.1f us each, %d recorded, %d checked, %d mismatched",
                profileRenders, profileRenders == 0 ? 0.0 : 100.0 * profileHits / profileRenders,
                profileRenders == 0 ? 0.0 : profileNanos / 1000.0 / profileRenders,
                profileRecords, profileChecks, profileMismatches));
        // All totals restart, so each log line covers one period only.
        profileStart = now;
        profileNanos = 0;
        profileRenders = 0;
        profileHits = 0;
        profileRecords = 0;
        profileChecks = 0;
        profileMismatches = 0;
    }

    /** What differs between a live render and its recording, or null. */
    @Nullable
    private static String difference(Entry expected, Entry actual) {
        // Returns the first difference found, checking segments, then see-through faces, then
        // published squares.
        if (expected.segments.size() != actual.segments.size()) {
            return "segments " + expected.segments.size() + " vs " + actual.segments.size();
        }
        for (int segment = 0; segment < expected.segments.size(); segment++) {
            Segment a = expected.segments.get(segment);
            Segment b = actual.segments.get(segment);
            // Distinct RenderType instances count as equal when their string forms match.
            if (a.type != b.type && !a.type.toString().equals(b.type.toString())) {
                return "render type of segment " + segment + ": " + a.type + " vs " + b.type;
            }
            if (a.data.size() != b.data.size()) {
                // Sizes are shown in vertices: floats divided by STRIDE.
                return "vertices in segment " + segment + ": " + a.data.size() / STRIDE + " vs " + b.data.size() / STRIDE;
            }
            float[] x = a.data.elements();
            float[] y = b.data.elements();
            for (int i = 0; i < a.data.size(); i++) {
                // Position and normal are compared with a tolerance, the rest exactly.
                int field = i % STRIDE;
                // Fields 0..2 are position and 11..13 the normal.
                boolean geometric = field <= 2 || field >= 11;
                if (!same(x[i], y[i], geometric)) {
                    return "segment " + segment + " vertex " + (i / STRIDE) + " field " + field + ": " + x[i] + " vs " + y[i];
                }
            }
        }
        if (expected.translucent.size() != actual.translucent.size()) {
            return "see-through batches " + expected.translucent.size() + " vs " + actual.translucent.size();
        }
        for (int i = 0; i < expected.translucent.size(); i++) {
            Held a = expected.translucent.get(i);
            Held b = actual.translucent.get(i);
            if (!a.texture.equals(b.texture)
                    || a.underCovering != b.underCovering
                    || a.light != b.light || a.overlay != b.overlay
                    || Float.floatToRawIntBits(a.alpha) != Float.floatToRawIntBits(b.alpha)
                    || a.vertices.size() != b.vertices.size()) {
                return "see-through batch " + i;
            }
            for (int v = 0; v < a.vertices.size(); v++) {
                float[] p = a.vertices.get(v);
                float[] q = b.vertices.get(v);
                if (p.length != q.length) {
                    return "see-through batch " + i + " vertex " + v + " length";
                }
                for (int field = 0; field < p.length; field++) {
                    // 0..2 position, 5..7 the transformed normal.
                    boolean geometric = field <= 2 || (field >= 5 && field <= 7);
                    if (!same(p[field], q[field], geometric)) {
                        return "see-through batch " + i + " vertex " + v + " field " + field;
                    }
                }
            }
        }
        if (expected.published.size() != actual.published.size()) {
            return "published squares " + expected.published.size() + " vs " + actual.published.size();
        }
        for (int i = 0; i < expected.published.size(); i++) {
            Published a = expected.published.get(i);
            Published b = actual.published.get(i);
            if (a.square != b.square || a.squares != b.squares
                    || a.center.func_72438_d(b.center) > GEOMETRY_TOLERANCE
                    || a.normal.func_72438_d(b.normal) > GEOMETRY_TOLERANCE) {
                return "published square " + i;
            }
        }
        return null;
    }

    private static boolean same(float expected, float actual, boolean geometric) {
        // Geometry may differ by up to 1.0E-4 absolute: 1.00005 matches 1.0. Other fields must
        // match bit for bit, so -0.0 differs from 0.0.
        return geometric
                ? Math.abs(expected - actual) <= GEOMETRY_TOLERANCE
                : Float.floatToRawIntBits(expected) == Float.floatToRawIntBits(actual);
    }
}
