package net.mcreator.portalmodmod.client.renderer;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.WeakHashMap;

import javax.annotation.Nullable;

import net.mcreator.portalmodmod.block.AnimatedPanelBlock;
import net.mcreator.portalmodmod.block.AnimatedPanelTileEntity;
import net.mcreator.portalmodmod.block.PanelFamily;
import net.mcreator.portalmodmod.block.PanelHousingSurface;
import net.mcreator.portalmodmod.block.PanelMultiScreen;
import net.mcreator.portalmodmod.block.PanelScreen;
import net.mcreator.portalmodmod.block.PanelScreenCell;
import net.mcreator.portalmodmod.block.PanelScreenFace;
import net.mcreator.portalmodmod.block.PanelScreenTexture;
import net.mcreator.portalmodmod.block.PanelSkin;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.RenderTypeLookup;
import net.minecraft.client.renderer.model.BakedQuad;
import net.minecraft.client.renderer.model.IBakedModel;
import net.minecraft.client.renderer.texture.AtlasTexture;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.util.Direction;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Matrix3f;
import net.minecraft.util.math.vector.Matrix4f;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.math.vector.Vector3f;
import net.minecraft.util.math.vector.Vector4f;
import net.minecraft.world.IBlockDisplayReader;
import net.portalmod.common.sorted.portal.PortalRenderer;

import software.bernie.geckolib3.geo.render.built.GeoBone;
import software.bernie.geckolib3.geo.render.built.GeoCube;
import software.bernie.geckolib3.geo.render.built.GeoModel;
import software.bernie.geckolib3.geo.render.built.GeoQuad;
import software.bernie.geckolib3.geo.render.built.GeoVertex;
import software.bernie.geckolib3.renderers.geo.IGeoRenderer;
import software.bernie.geckolib3.util.RenderUtils;

/**
 * Paints the screen a panel shows onto the plate faces of its Geckolib model, and the housing blocks
 * onto its cavity faces. Plate and cavity faces are recognised by their texture coordinates; the
 * painted quads are collected into batches by texture and drawn when the batches are flushed.
 */
public final class PanelPlateScreen {

    private static final float UV_EPSILON = 1 / 1024F;
    private static final float SPRITE_SIZE = 16F;

    /** How far below a cube's depth another plate depth must lie to count as a lower square. */
    private static final float SQUARE_EPSILON = 1 / 64F;

    private static final Random RANDOM = new Random();
    /** The seed used when sampling a block model's quads. */
    private static final long QUAD_SEED = 42L;
    /**
     * The single family is used until the first scan sets another.
     */
    private float[] plateUv = PanelFamily.SINGLE.getPlateUv();
    private float[][] cavityUv = PanelFamily.SINGLE.getCavityUv();
    private PanelFamily family = PanelFamily.SINGLE;
    /**
     * Holds housing paints for the current pass, keyed only by surface and face, not by panel.
     * begin and flush clear it, so one panel is expected between them.
     */
    private final Paint[][] cavityPaint = new Paint[PanelHousingSurface.values().length][Direction.values().length];

    /** The sorted z depths of the model's plate cubes, one per square. */
    private float[] squareDepths = new float[0];
    private GeoModel scannedModel;
    private final List<Batch> batches = new ArrayList<>();
    private int light;
    private int overlay;
    private float alpha = 1F;
    /** The world light of the current pass, or {@code null}. */
    private PanelWorldLight worldLight;
    private final int[] quadLights = new int[4];
    private final float[] quadShades = new float[4];

    /** Also receives published squares and held translucent batches, or {@code null}. */
    private PanelGeometryCache.Recorder capture;

    /** Classifies faces against coverings, and the texture used for faces that show through one. */
    private PanelCoveredFaces covered;
    private ResourceLocation plainTexture;

    void setCapture(PanelGeometryCache.Recorder capture) {
        this.capture = capture;
    }

    void setCovered(@Nullable PanelCoveredFaces covered, @Nullable ResourceLocation plainTexture) {
        this.covered = covered;
        this.plainTexture = plainTexture;
    }

    /*
     * The world-lit screen and housing paints of each panel, kept until the panel's render revision,
     * block state, section dirt epoch or generation, or the painter's family changes.
     */
    private static final Map<AnimatedPanelTileEntity, PaintMemo> PAINT_MEMO = new WeakHashMap<>();

    private static final class PaintMemo {
        private final int revision;
        private final BlockState state;
        private final int epoch;
        private final int generation;
        private final PanelFamily family;
        private final Paint[] squares;
        private final Paint[][] housing = new Paint[PanelHousingSurface.values().length][Direction.values().length];

        private PaintMemo(int revision,
                          BlockState state,
                          int epoch,
                          int generation,
                          PanelFamily family,
                          int squareCount) {
            this.revision = revision;
            this.state = state;
            this.epoch = epoch;
            this.generation = generation;
            this.family = family;
            this.squares = new Paint[squareCount];
        }
    }

    /**
     * Builds a new memo whenever any key it was built with has changed.
     */
    private PaintMemo memoFor(AnimatedPanelTileEntity panel) {
        int revision = panel.getRenderRevision();
        BlockState state = panel.func_195044_w();
        int epoch = PanelSectionDirt.epoch();
        int generation = PanelSectionDirt.generationAround(panel.func_174877_v(), 1);
        PaintMemo memo = PAINT_MEMO.get(panel);

        // Any change in revision, state, dirt epoch, nearby generation or family drops every
        // memoised paint of the panel at once.
        if (memo == null ||
                memo.revision != revision ||
                memo.state != state ||
                memo.epoch != epoch ||
                memo.generation != generation ||
                memo.family != this.family) {
            memo = new PaintMemo(revision, state, epoch, generation, this.family, panel.getScreenCount());
            PAINT_MEMO.put(panel, memo);
        }

        return memo;
    }

    /**
     * The paint is stored by square in the panel's memo.
     */
    private Paint worldPaint(AnimatedPanelTileEntity panel,
                             int square,
                             PanelScreenTexture wearing,
                             PanelSkin skin) {
        PaintMemo memo = memoFor(panel);

        // Squares beyond the count taken when the memo was built are painted fresh on every call
        // and never stored.
        if (square >= memo.squares.length) {
            return paintOf(panel, square, wearing, this.family, skin);
        }

        Paint paint = memo.squares[square];

        if (paint == null) {
            paint = paintOf(panel, square, wearing, this.family, skin);
            memo.squares[square] = paint;
        }

        return paint;
    }

    private Paint worldHousingPaint(AnimatedPanelTileEntity panel,
                                    PanelHousingSurface surface,
                                    Direction face) {
        PaintMemo memo = memoFor(panel);
        Paint paint = memo.housing[surface.ordinal()][face.ordinal()];

        if (paint == null) {
            paint = housingPaint(panel, surface, face);
            memo.housing[surface.ordinal()][face.ordinal()] = paint;
        }

        return paint;
    }

    /** Whether the current pass has an active world light. */
    private boolean isWorldLit() {
        return worldLight != null && worldLight.isActive();
    }

    private static final class Batch {
        private final ResourceLocation texture;
        private final boolean translucent;

        /** Whether the batch holds faces that show through a covering. */
        private final boolean underCovering;

        /**
         * Interleaved: x, y, z, u, v, nx, ny, nz, r, g, b and, for vertices lit one by one, the raw
         * bits of their packed light.
         */
        private final List<float[]> vertices = new ArrayList<>();

        private Batch(ResourceLocation texture, boolean translucent, boolean underCovering) {
            this.texture = texture;
            this.translucent = translucent;
            this.underCovering = underCovering;
        }
    }

    private List<float[]> batchFor(ResourceLocation texture, boolean translucent, boolean underCovering) {
        for (Batch batch : this.batches) {
            // Batches are found by a linear search and keyed by texture, translucency and
            // covering.
            if (batch.translucent == translucent && batch.underCovering == underCovering && batch.texture.equals(texture)) {
                return batch.vertices;
            }
        }

        Batch batch = new Batch(texture, translucent, underCovering);
        this.batches.add(batch);
        return batch.vertices;
    }

    /**
     * What a screen picture or housing block paints with: one texture, and the layers drawn with it.
     * Empty when nothing paints.
     */
    public static final class Paint {
        /**
         * The texture of NONE is never used, since an empty paint is skipped before drawing.
         */
        private static final Paint NONE = new Paint(AtlasTexture.field_110575_b, Collections.emptyList());

        private final ResourceLocation texture;
        private final List<Layer> layers;

        private Paint(ResourceLocation texture, List<Layer> layers) {
            this.texture = texture;
            this.layers = layers;
        }

        private boolean isEmpty() {
            return this.layers.isEmpty();
        }
    }

    /**
     * One layer of a painted face: the sprite to sample and the tint to draw it with.
     */
    public static final class Layer {
        private final TextureAtlasSprite sprite;

        private final int tintIndex;
        private final float red;
        private final float green;
        private final float blue;
        private final boolean translucent;

        /** Null where the paint's own texture is sampled as a whole. */
        @Nullable
        public TextureAtlasSprite getSprite() {
            return this.sprite;
        }

        public float getRed() {
            return this.red;
        }

        public float getGreen() {
            return this.green;
        }

        public float getBlue() {
            return this.blue;
        }

        public boolean isTranslucent() {
            return this.translucent;
        }

        public int getTintIndex() {
            return this.tintIndex;
        }

        private Layer(TextureAtlasSprite sprite, int tintIndex, int tint, boolean translucent) {
            this.sprite = sprite;
            this.tintIndex = tintIndex;
            // Any negative tint, not only -1, draws white. A tint of 0x336699 gives red 0.2, green
            // 0.4 and blue 0.6.
            this.red = tint < 0 ? 1F : (tint >> 16 & 255) / 255F;
            this.green = tint < 0 ? 1F : (tint >> 8 & 255) / 255F;
            this.blue = tint < 0 ? 1F : (tint & 255) / 255F;
            this.translucent = translucent;
        }
    }

    /**
     * Null quads are skipped.
     */
    public boolean hasPlateFace(GeoCube cube) {
        for (GeoQuad quad : cube.quads) {
            if (quad != null && isPlateFace(quad)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Whether the cube has a face in the cavity of the given housing surface.
     */
    public boolean hasCavityFace(GeoCube cube, PanelHousingSurface surface) {
        for (GeoQuad quad : cube.quads) {
            int square = quad == null ? -1 : cavitySquareOf(quad);

            // A cavity face counts only if its square belongs to the surface asked about.
            if (square >= 0 && PanelFamily.getCavitySurface(square) == surface) {
                return true;
            }
        }

        return false;
    }

    /**
     * Whether this cube has a face that gets painted: a plate face, or a cavity face whose housing
     * the panel has filled.
     */
    public boolean hasPaintedFace(GeoCube cube, AnimatedPanelTileEntity panel) {
        if (hasPlateFace(cube)) {
            return true;
        }

        // Without a panel there are no housing blocks, so only plate faces count.
        if (panel == null) {
            return false;
        }

        for (PanelHousingSurface surface : PanelHousingSurface.values()) {
            if (panel.getHousingBlock(surface) != null && hasCavityFace(cube, surface)) {
                return true;
            }
        }

        return false;
    }

    /** The cube's square: the number of plate depths lying clearly below its own depth. */
    private int squareOf(GeoCube cube) {
        float depth = depthOf(cube);
        int index = 0;

        for (float square : this.squareDepths) {
            // Plate depths within 1/64 of the cube's own depth do not count, so nearly level cubes
            // share a square. With depths {0, 0.5, 1}, a cube at depth 0.5 counts only 0 and gets
            // square 1.
            if (square < depth - SQUARE_EPSILON) {
                index++;
            }
        }

        return index;
    }

    /**
     * The depth is the mean z of the cube's plate-face vertices.
     */
    private float depthOf(GeoCube cube) {
        float sum = 0F;
        int count = 0;

        for (GeoQuad quad : cube.quads) {
            if (quad != null && isPlateFace(quad)) {
                for (GeoVertex vertex : quad.vertices) {
                    sum += vertex.position.func_195902_c();
                    count += 1;
                }
            }
        }

        // A cube with no plate face gets depth 0.
        return count == 0 ? 0F : sum / count;
    }

    private void scan(GeoModel model, PanelFamily family) {
        this.family = family;
        this.plateUv = family.getPlateUv();
        this.cavityUv = family.getCavityUv();

        // Depths are rescanned only when a different model instance arrives. The family and its UV
        // squares are still taken on every call.
        if (model == this.scannedModel) {
            return;
        }

        // Every plate cube adds its own depth; after sorting, depths within SQUARE_EPSILON of the
        // last kept one are dropped, so the array has one entry per square.
        List<Float> depths = new ArrayList<>(2);

        if (model != null) {
            for (GeoBone bone : model.topLevelBones) {
                collectSquares(bone, depths);
            }
        }

        Collections.sort(depths);

        for (int i = 1; i < depths.size(); ) {
            if (depths.get(i) - depths.get(i - 1) <= SQUARE_EPSILON) {
                depths.remove(i);
            } else {
                i++;
            }
        }

        this.squareDepths = new float[depths.size()];

        for (int i = 0; i < this.squareDepths.length; i++) {
            this.squareDepths[i] = depths.get(i);
        }

        this.scannedModel = model;
    }

    /**
     * Walks child bones recursively, so plate cubes at any depth are found.
     */
    private void collectSquares(GeoBone bone, List<Float> depths) {
        for (GeoCube cube : bone.childCubes) {
            if (hasPlateFace(cube)) {
                depths.add(depthOf(cube));
            }
        }

        for (GeoBone child : bone.childBones) {
            collectSquares(child, depths);
        }
    }

    /**
     * What a panel shows on the given square: the skin's own picture for an ordinary screen, and the
     * sprites of the screen block's model for a custom one. {@link Paint#NONE} without a panel or a
     * screen texture.
     *
     * @param skin the skin whose screen texture is used, or {@code null} for the default one
     */
    public static Paint paintOf(@Nullable AnimatedPanelTileEntity panel,
                                int square,
                                PanelScreenTexture wearing,
                                PanelFamily family,
                                @Nullable PanelSkin skin) {
        if (panel == null || wearing == null) {
            return Paint.NONE;
        }

        if (!wearing.isCustom()) {
            return ownPaint(wearing, family, skin);
        }

        Block screen = panel.getScreen(square).getBlock();

        // A custom screen with no block shows the blank picture of the skin.
        if (screen == null) {
            return ownPaint(PanelScreenTexture.BLANK, family, skin);
        }

        PanelScreenCell cell = panel.getScreen(square).getCell();
        PanelScreenFace face = panel.getScreen(square).getFace();
        // The state, and the face below, come from the screen's cell and face and from the panel's
        // own state.
        BlockState state = PanelMultiScreen.paintState(screen, cell, face, panel.func_195044_w());

        Direction screenFace = PanelMultiScreen.paintFace(cell, face);
        IBlockDisplayReader world = panel.func_145831_w();
        BlockPos pos = panel.func_174877_v();

        return new Paint(AtlasTexture.field_110575_b, layersOf(state, screenFace, world, pos));
    }

    public static Paint housingPaint(AnimatedPanelTileEntity panel,
                                     PanelHousingSurface surface,
                                     Direction face) {
        // A missing panel or an empty housing surface paints nothing.
        Block housing = panel == null ? null : panel.getHousingBlock(surface);

        if (housing == null) {
            return Paint.NONE;
        }

        return new Paint(
                AtlasTexture.field_110575_b,
                layersOf(housing.func_176223_P(), face, panel.func_145831_w(), panel.func_174877_v())
        );
    }

    private Paint cavityPaintFor(AnimatedPanelTileEntity panel,
                                 PanelHousingSurface surface,
                                 Direction face) {
        Paint paint = this.cavityPaint[surface.ordinal()][face.ordinal()];

        if (paint == null) {
            // World-lit passes take the housing paint from the panel's memo; others build it fresh
            // once per pass.
            paint = isWorldLit()
                    ? worldHousingPaint(panel, surface, face)
                    : housingPaint(panel, surface, face);
            this.cavityPaint[surface.ordinal()][face.ordinal()] = paint;
        }

        return paint;
    }

    private static Direction housingFace(AnimatedPanelTileEntity panel, GeoQuad quad) {
        // Turns the quad's model direction by the panel block's orientation.
        BlockState state = panel.func_195044_w();

        // Other blocks keep the quad's model direction unturned.
        return state.func_177230_c() instanceof AnimatedPanelBlock ?
                AnimatedPanelBlock.orientDirection(quad.direction, state) :
                quad.direction;
    }

    /**
     * The layers a block state's face is painted with: one per baked quad on that face, each with its
     * sprite and tint, or a single fallback layer when the face has no quads.
     */
    public static List<Layer> layersOf(BlockState state,
                                       Direction face,
                                       @Nullable IBlockDisplayReader world,
                                       @Nullable BlockPos pos) {
        IBakedModel model = Minecraft.func_71410_x().func_175602_ab().func_184389_a(state);
        boolean translucent = RenderTypeLookup.canRenderInLayer(state, RenderType.func_228645_f_());

        // A fixed seed makes a model with random variants return the same quads every frame.
        Random random = new Random(QUAD_SEED);
        List<BakedQuad> quads = model.func_200117_a(state, face, random);

        if (quads.isEmpty()) {
            // The layer uses tint -1 and tint index -1, so it is drawn untinted.
            return Collections.singletonList(new Layer(fallbackSprite(model, state, random), -1, -1, translucent));
        }

        List<Layer> layers = new ArrayList<>(quads.size());

        for (BakedQuad quad : quads) {
            layers.add(new Layer(
                    quad.func_187508_a(),
                    quad.func_178211_c(),
                    tintOf(state, quad.func_178211_c(), world, pos),
                    translucent
            ));
        }

        return layers;
    }

    /** Paints with the skin's own texture for the given screen picture. */
    private static Paint ownPaint(PanelScreenTexture wearing,
                                  PanelFamily family,
                                  @Nullable PanelSkin skin) {
        return new Paint(
                (skin == null ? PanelSkin.getDefault() : skin).getScreenTexture(family, wearing),
                Collections.singletonList(new Layer(null, -1, -1, wearing.isTranslucent()))
        );
    }

    /** The sprite of the model's first unculled quad, or its particle sprite if it has none. */
    private static TextureAtlasSprite fallbackSprite(IBakedModel model, BlockState state, Random random) {
        // Reseeding gives the unculled query the same random sequence as the face query.
        random.setSeed(QUAD_SEED);
        List<BakedQuad> general = model.func_200117_a(state, null, random);

        return general.isEmpty() ? model.func_177554_e() : general.get(0).func_187508_a();
    }

    private static int tintOf(BlockState state, int tintIndex, @Nullable IBlockDisplayReader world, @Nullable BlockPos pos) {
        // A negative tint index means the quad is not tinted, so the block colours are not asked.
        if (tintIndex < 0) {
            return -1;
        }

        return Minecraft.func_71410_x().func_184125_al().func_228054_a_(state, world, pos, tintIndex);
    }

    public void begin(GeoModel model, PanelFamily family) {
        begin(model, family, null);
    }

    /**
     * Starting a pass drops any batches that were not flushed.
     */
    public void begin(GeoModel model, PanelFamily family, @Nullable PanelWorldLight worldLight) {
        this.worldLight = worldLight;
        scan(model, family);
        reset();
    }

    private void reset() {
        this.batches.clear();

        for (Paint[] surface : this.cavityPaint) {
            Arrays.fill(surface, null);
        }
    }

    /**
     * Replaces Geckolib's cube drawing: plate and filled cavity faces are painted into the batches,
     * the other faces are drawn as Geckolib draws them.
     */
    public void renderCube(
            IGeoRenderer<?> renderer,
            GeoCube cube,
            MatrixStack stack,
            IVertexBuilder buffer,
            int packedLight,
            int packedOverlay,
            float partRed,
            float partGreen,
            float partBlue,
            float partAlpha,

            @Nullable AnimatedPanelTileEntity panel,
            @Nullable PanelScreenTexture preview,
            @Nullable PanelSkin previewSkin
    ) {
        // This pivot, rotate, pivot-back order matches Geckolib's, so painted faces line up with
        // the faces drawn plainly.
        RenderUtils.moveToPivot(cube, stack);
        RenderUtils.rotate(cube, stack);
        RenderUtils.moveBackFromPivot(cube, stack);

        Matrix4f pose = stack.func_227866_c_().func_227870_a_();
        Matrix3f normals = stack.func_227866_c_().func_227872_b_();

        // Plate cubes get a square only when a panel is given; otherwise wearing stays null and
        // nothing is painted.
        int square = hasPlateFace(cube) && panel != null ? squareOf(cube) : -1;

        if (square >= 0 && isWorldLit()) {
            publishSquare(cube, square, pose, normals);
        }

        PanelScreen wearing = square < 0 ? null : panel.getScreen(square);
        PanelSkin skin = previewSkin != null ?
                previewSkin :
                panel == null ? PanelSkin.getDefault() : panel.getSkin();

        // Previews are painted fresh; world-lit panels without previews use the memoized paint.
        Paint screen = wearing == null ? Paint.NONE :
                preview == null && previewSkin == null && isWorldLit() ?
                        worldPaint(panel, square, wearing.getTexture(), skin) :
                        paintOf(panel, square, preview == null ? wearing.getTexture() : preview, this.family, skin);
        // The cell's picture turns apply only without a preview; the screen's own rotation always
        // applies.
        int quarterTurns = wearing == null ? 0 :
                wearing.getRotation() + (preview == null ?
                        PanelMultiScreen.pictureTurns(wearing.getCell(), panel.func_195044_w()) :
                        0);
        boolean worldLit = isWorldLit();

        for (GeoQuad quad : cube.quads) {
            if (quad != null) {
                Vector3f normal = faceNormal(cube, quad, normals);

                // Faces hidden by a covering are skipped; faces showing through one are batched apart.
                CoveringFaceCulling.Cover cover = covered == null ? CoveringFaceCulling.Cover.NONE : covered.classify(quad, pose, normal);

                if (cover == CoveringFaceCulling.Cover.HIDES) {
                    continue;
                }

                boolean underCovering = cover == CoveringFaceCulling.Cover.SHOWS_THROUGH;

                if (isPlateFace(quad)) {
                    // A plate face with nothing to paint is left out entirely, not drawn with the
                    // model's texture.
                    if (screen.isEmpty()) {
                        continue;
                    }

                    paintQuad(quad, pose, normal, screen, this.plateUv, quarterTurns, worldLit, underCovering, packedLight, packedOverlay, partRed, partGreen, partBlue, partAlpha);
                } else {
                    int housingSquare = panel == null ? -1 : cavitySquareOf(quad);
                    Paint housing = housingSquare < 0 ? null :
                            cavityPaintFor(panel, PanelFamily.getCavitySurface(housingSquare), housingFace(panel, quad));

                    if (housing != null && !housing.isEmpty()) {
                        // Cavity faces are painted unturned, in the UV square of their cavity.
                        paintQuad(quad, pose, normal, housing, this.cavityUv[housingSquare], 0, worldLit, underCovering, packedLight, packedOverlay, partRed, partGreen, partBlue, partAlpha);
                    } else if (underCovering) {
                        holdUnderCovering(renderer, quad, pose, normal, worldLit ? this.worldLight : null, packedLight, packedOverlay, partRed, partGreen, partBlue, partAlpha);
                    } else if (worldLit) {
                        this.worldLight.emitQuad(quad, pose, normal, buffer, packedLight, packedOverlay, partRed, partGreen, partBlue, partAlpha);
                    } else {
                        renderer.createVerticesOfQuad(quad, pose, normal, buffer, packedLight, packedOverlay, partRed, partGreen, partBlue, partAlpha);
                    }
                }
            }
        }
    }

    /**
     * Publishes the centre and normal of the square's upward plate face: local to the capture, and
     * offset by the world light's origin to {@link PanelPlateQuads}.
     */
    private void publishSquare(GeoCube cube, int square, Matrix4f pose, Matrix3f normals) {
        for (GeoQuad quad : cube.quads) {
            if (quad == null || quad.direction != Direction.UP || !isPlateFace(quad)) {
                continue;
            }

            Vector3d middle = Vector3d.field_186680_a;

            for (GeoVertex vertex : quad.vertices) {
                // The centre is the average of the vertices, which takes a four-vertex quad.
                middle = middle.func_178787_e(worldLight.localPoint(pose, vertex).func_186678_a(0.25D));
            }

            Vector3d normal = worldLight.localNormal(normals, quad.normal.func_229195_e_());

            // Without a local normal nothing is published for this square.
            if (normal == null) {
                return;
            }

            // A model without scanned squares counts as one square.
            BlockPos origin = worldLight.getOrigin();
            // Zero scanned depths counts as one square.
            int squares = this.squareDepths.length == 0 ? 1 : this.squareDepths.length;

            if (capture != null) {
                capture.publishSquare(square, squares, middle, normal);
            }

            // The capture gets local coordinates; PanelPlateQuads gets the centre moved by the
            // origin's block coordinates.
            PanelPlateQuads.publish(origin, square, squares, middle.func_72441_c(origin.func_177958_n(), origin.func_177956_o(), origin.func_177952_p()), normal);
            // Only the first upward plate face of the cube is published.
            return;
        }
    }

    private void paintQuad(
            GeoQuad quad,
            Matrix4f pose,
            Vector3f normal,
            Paint paint,
            float[] square,
            int quarterTurns,
            boolean worldLit,
            boolean underCovering,
            int packedLight,
            int packedOverlay,
            float partRed,
            float partGreen,
            float partBlue,
            float partAlpha
    ) {
        // Light, overlay and alpha are kept per painter, not per batch. flush draws every
        // eleven-float vertex with the values of the last quad painted or held, so quads painted
        // in one pass are expected to share them.
        this.light = packedLight;
        this.overlay = packedOverlay;
        this.alpha = partAlpha;

        // The per-vertex light and shade are the same for every layer, so they are taken once.
        if (worldLit) {
            // The light and shade arrays hold four entries, one per quad vertex index, and are
            // overwritten for every quad.
            worldLight.quadLight(quad, pose, normal, packedLight, this.quadLights, this.quadShades);
        }

        for (Layer layer : paint.layers) {
            List<float[]> vertices = batchFor(paint.texture, layer.translucent, underCovering);

            for (int i = 0; i < quad.vertices.length; i++) {
                GeoVertex vertex = quad.vertices[i];

                Vector4f position = new Vector4f(
                        vertex.position.func_195899_a(),
                        vertex.position.func_195900_b(),
                        vertex.position.func_195902_c(),
                        1F
                );

                // Positions are moved into pose space here, so flush draws the batches without
                // needing a matrix.
                position.func_229372_a_(pose);

                float spriteU = toSpriteU(vertex.textureU, square);
                float spriteV = toSpriteV(vertex.textureV, square);

                // Turns the sprite coordinates a quarter turn at a time.
                for (int turn = 0; turn < (quarterTurns & 3); turn++) {
                    float turnedU = SPRITE_SIZE - spriteV;
                    spriteV = spriteU;
                    spriteU = turnedU;
                }

                float u = layer.sprite == null ?
                        spriteU / SPRITE_SIZE :
                        layer.sprite.func_94214_a(spriteU);
                float v = layer.sprite == null ?
                        spriteV / SPRITE_SIZE :
                        layer.sprite.func_94207_b(spriteV);

                float shade = worldLit ? this.quadShades[i] : 1F;

                // A world-lit vertex has a twelfth float holding its own packed light; draw tells
                // the two layouts apart by length alone. Any other layout would have to change
                // both places.
                float[] built = new float[worldLit ? 12 : 11];
                int pointer = 0;

                built[pointer++] = position.func_195910_a();
                built[pointer++] = position.func_195913_b();
                built[pointer++] = position.func_195914_c();
                built[pointer++] = u;
                built[pointer++] = v;
                built[pointer++] = normal.func_195899_a();
                built[pointer++] = normal.func_195900_b();
                built[pointer++] = normal.func_195902_c();
                built[pointer++] = partRed * layer.red * shade;
                built[pointer++] = partGreen * layer.green * shade;
                built[pointer++] = partBlue * layer.blue * shade;

                if (worldLit) {
                    // The light's int bits are stored unchanged inside a float, and draw reads
                    // them back with floatToRawIntBits. floatToIntBits would collapse NaN bit
                    // patterns and could alter the light.
                    built[pointer] = Float.intBitsToFloat(this.quadLights[i]);
                }

                vertices.add(built);
            }
        }
    }

    /**
     * Draws every batch into the given buffers and empties them.
     */
    public void flush(IRenderTypeBuffer buffers) {
        flush(buffers, false);
    }

    /**
     * As {@link #flush}, but with the in-world render types; translucent batches are handed on to be
     * drawn later instead.
     */
    public void flushInWorld(IRenderTypeBuffer buffers) {
        flush(buffers, true);
    }

    private void flush(IRenderTypeBuffer buffers, boolean inWorld) {
        // Without buffers, the batches are dropped undrawn.
        if (buffers == null) {
            reset();
            return;
        }

        for (Batch batch : this.batches) {
            if (inWorld && batch.translucent) {
                // The capture receives translucent batches even inside recursive portal passes.
                if (capture != null) {
                    capture.holdTranslucent(batch.texture, batch.underCovering, batch.vertices, this.light, this.overlay, this.alpha);
                }

                // Only held outside recursive portal passes.
                if (PortalRenderer.getInstance().recursion == 0) {
                    PanelPlateTranslucentPass.hold(batch.texture, batch.underCovering, batch.vertices, this.light, this.overlay, this.alpha);
                }

                continue;
            }

            RenderType type = batch.translucent ?
                    inWorld ?
                            PanelRenderTypes.getEntityTranslucentCullFlat(batch.texture, batch.underCovering) :
                            RenderType.func_228642_d_(batch.texture) :
                    inWorld ?
                            PanelRenderTypes.getEntityCutoutFlat(batch.texture, batch.underCovering) :
                            RenderType.func_228638_b_(batch.texture);
            draw(buffers.getBuffer(type), batch.vertices, this.light, this.overlay, this.alpha);
        }

        // The batches and housing paints are cleared after every flush, so a batch is drawn only
        // once.
        reset();
    }

    static void draw(IVertexBuilder buffer, List<float[]> vertices, int light, int overlay, float alpha) {
        for (float[] vertex : vertices) {
            // Vertices lit one by one carry their own light; the others take the batch's.
            int vertexLight = vertex.length > 11 ? Float.floatToRawIntBits(vertex[11]) : light;
            buffer.func_225588_a_(vertex[0], vertex[1], vertex[2], vertex[8], vertex[9], vertex[10], alpha, vertex[3], vertex[4], overlay, vertexLight, vertex[5], vertex[6], vertex[7]);
        }
    }

    /**
     * A face's normal as Geckolib computes it: flat cubes flip negative components, then the normal
     * is transformed by the given matrix.
     */
    private static Vector3f faceNormal(GeoCube cube, GeoQuad quad, Matrix3f normals) {
        Vector3f normal = quad.normal.func_229195_e_();

        // On a cube flat in an axis, a negative normal component is flipped, as Geckolib does,
        // before the matrix turns it.
        if ((cube.size.func_195900_b() == 0F || cube.size.func_195902_c() == 0F) && normal.func_195899_a() < 0F) {
            normal.func_229192_b_(-1F, 1F, 1F);
        }

        if ((cube.size.func_195899_a() == 0F || cube.size.func_195902_c() == 0F) && normal.func_195900_b() < 0F) {
            normal.func_229192_b_(1F, -1F, 1F);
        }

        if ((cube.size.func_195899_a() == 0F || cube.size.func_195900_b() == 0F) && normal.func_195902_c() < 0F) {
            normal.func_229192_b_(1F, 1F, -1F);
        }

        normal.func_229188_a_(normals);

        return normal;
    }

    /**
     * Renders a cube with its own texture, as Geckolib does, without painting any of its faces.
     */
    public static void renderCubePlain(
            IGeoRenderer<?> renderer,
            GeoCube cube,
            MatrixStack stack,
            IVertexBuilder buffer,
            int packedLight,
            int packedOverlay,
            float red,
            float green,
            float blue,
            float alpha
    ) {
        renderCubePlain(renderer, cube, stack, buffer, packedLight, packedOverlay, red, green, blue, alpha, null);
    }

    /**
     * Holds a face that shows through a covering in a batch with the plain texture, lit by the given
     * world light or else as Geckolib lights it. Does nothing without a plain texture.
     */
    private void holdUnderCovering(
            IGeoRenderer<?> renderer,
            GeoQuad quad,
            Matrix4f pose,
            Vector3f normal,
            @Nullable PanelWorldLight lit,
            int packedLight,
            int packedOverlay,
            float red,
            float green,
            float blue,
            float alpha
    ) {
        // Without a plain texture, faces showing through a covering are not drawn at all.
        if (this.plainTexture == null) {
            return;
        }

        // Light is not set here, since held vertices carry their own.
        this.overlay = packedOverlay;
        this.alpha = alpha;

        // Held faces always go into an opaque batch marked as under a covering.
        HeldVertices held = new HeldVertices(batchFor(this.plainTexture, false, true));

        if (lit != null) {
            lit.emitQuad(quad, pose, normal, held, packedLight, packedOverlay, red, green, blue, alpha);
        } else {
            renderer.createVerticesOfQuad(quad, pose, normal, held, packedLight, packedOverlay, red, green, blue, alpha);
        }
    }

    /**
     * Collects full vertices into a batch, keeping each vertex's light; the other builder calls are
     * unsupported.
     */
    private static final class HeldVertices implements IVertexBuilder {
        private final java.util.List<float[]> vertices;

        private HeldVertices(java.util.List<float[]> vertices) {
            this.vertices = vertices;
        }

        @Override
        public void func_225588_a_(float x, float y, float z, float red, float green, float blue, float alpha, float u, float v, int overlay, int light, float normalX, float normalY, float normalZ) {
            // Held vertices always carry their light as a twelfth float, so they keep it no matter
            // which light the flush passes in.
            this.vertices.add(new float[]{x, y, z, u, v, normalX, normalY, normalZ, red, green, blue, Float.intBitsToFloat(light)});
        }

        /**
         * Only the full-vertex call is supported; the piecewise calls throw.
         */
        @Override public IVertexBuilder func_225582_a_(double x, double y, double z) { throw new UnsupportedOperationException(); }
        @Override public IVertexBuilder func_225586_a_(int red, int green, int blue, int alpha) { throw new UnsupportedOperationException(); }
        @Override public IVertexBuilder func_225583_a_(float u, float v) { throw new UnsupportedOperationException(); }
        @Override public IVertexBuilder func_225585_a_(int u, int v) { throw new UnsupportedOperationException(); }
        @Override public IVertexBuilder func_225587_b_(int u, int v) { throw new UnsupportedOperationException(); }
        @Override public IVertexBuilder func_225584_a_(float x, float y, float z) { throw new UnsupportedOperationException(); }
        @Override public void func_181675_d() { throw new UnsupportedOperationException(); }
    }

    public static void renderCubePlain(
            IGeoRenderer<?> renderer,
            GeoCube cube,
            MatrixStack stack,
            IVertexBuilder buffer,
            int packedLight,
            int packedOverlay,
            float red,
            float green,
            float blue,
            float alpha,
            @Nullable PanelWorldLight worldLight
    ) {
        // Same as the full form, but without a painter, so coverings never hide or hold a face.
        renderCubePlain(renderer, cube, stack, buffer, packedLight, packedOverlay, red, green, blue, alpha, worldLight, null);
    }

    public static void renderCubePlain(
            IGeoRenderer<?> renderer,
            GeoCube cube,
            MatrixStack stack,
            IVertexBuilder buffer,
            int packedLight,
            int packedOverlay,
            float red,
            float green,
            float blue,
            float alpha,
            @Nullable PanelWorldLight worldLight,
            @Nullable PanelPlateScreen painter
    ) {
        RenderUtils.moveToPivot(cube, stack);
        RenderUtils.rotate(cube, stack);
        RenderUtils.moveBackFromPivot(cube, stack);

        Matrix4f pose = stack.func_227866_c_().func_227870_a_();
        Matrix3f normals = stack.func_227866_c_().func_227872_b_();
        boolean worldLit = worldLight != null && worldLight.isActive();

        for (GeoQuad quad : cube.quads) {
            if (quad != null) {
                Vector3f normal = faceNormal(cube, quad, normals);
                // Only a painter with coverings can give SHOWS_THROUGH, so the painter is never
                // null where holdUnderCovering is called.
                PanelCoveredFaces covered = painter == null ? null : painter.covered;
                CoveringFaceCulling.Cover cover = covered == null ? CoveringFaceCulling.Cover.NONE : covered.classify(quad, pose, normal);

                if (cover == CoveringFaceCulling.Cover.HIDES) {
                    continue;
                }

                if (cover == CoveringFaceCulling.Cover.SHOWS_THROUGH) {
                    painter.holdUnderCovering(renderer, quad, pose, normal, worldLit ? worldLight : null, packedLight, packedOverlay, red, green, blue, alpha);
                } else if (worldLit) {
                    worldLight.emitQuad(quad, pose, normal, buffer, packedLight, packedOverlay, red, green, blue, alpha);
                } else {
                    renderer.createVerticesOfQuad(quad, pose, normal, buffer, packedLight, packedOverlay, red, green, blue, alpha);
                }
            }
        }
    }

    private boolean isPlateFace(GeoQuad quad) {
        return isWithin(quad, this.plateUv);
    }

    /**
     * The index of the cavity square the quad's texture coordinates lie within, or -1 for none.
     */
    private int cavitySquareOf(GeoQuad quad) {
        // Where squares overlap, the lowest index wins.
        for (int i = 0; i < this.cavityUv.length; i++) {
            if (isWithin(quad, this.cavityUv[i])) {
                return i;
            }
        }

        return -1;
    }

    private static boolean isWithin(GeoQuad quad, float[] square) {
        for (GeoVertex vertex : quad.vertices) {
            // The square is {minU, minV, size}, and one size serves both axes. With {32, 0, 16},
            // every vertex must have u in 32..48 and v in 0..16, give or take the epsilon.
            if (!within(vertex.textureU, square[0], square[2]) || !within(vertex.textureV, square[1], square[2])) {
                return false;
            }
        }

        return true;
    }

    private static boolean within(float coordinate, float min, float size) {
        // Uses an inclusive range widened by 1/1024 on each side, so edge coordinates that have
        // picked up rounding still match.
        return coordinate >= min - UV_EPSILON && coordinate <= min + size + UV_EPSILON;
    }

    /**
     * Maps a panel texture coordinate within the square onto the 0 to 16 range of a sprite.
     */
    private static float toSpriteU(float panelCoordinate, float[] square) {
        // With square {32, 0, 16}, u = 40 maps to (40 - 32) / 16 * 16 = 8, the middle of the
        // sprite.
        return (panelCoordinate - square[0]) / square[2] * SPRITE_SIZE;
    }

    /**
     * The same mapping as toSpriteU, measured from the square's minimum V.
     */
    private static float toSpriteV(float panelCoordinate, float[] square) {
        return (panelCoordinate - square[1]) / square[2] * SPRITE_SIZE;
    }
}
