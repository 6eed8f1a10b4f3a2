package net.mcreator.portalmodmod.block;

import net.minecraft.block.Block;
import net.minecraft.util.ResourceLocation;

/**
 * The model a panel's animation drives and where its plate and cavity sit in the 64×64 texture
 * sheet.
 */
public enum PanelFamily {
    /**
     * One-screen panel.
     */
    SINGLE("panel_lunecast", 1, 16, 16, new String[]{"bone"},
            new String[]{"bone", "mount", "base", "arm", "piston", "top", "frame", "light",
                "blue", "red", "dead blue", "dead red", "beam", "cavity"}),

    /**
     * Two-screen panel; the second half's bones carry a {@code 2} suffix.
     */
    TALL("tall_panel", 2, 32, 0, new String[]{"bone", "bone2"},
            new String[]{"bone", "mount", "base", "arm", "top", "frame", "light",
                "bone2", "mount2", "base2", "arm2", "top2", "frame2", "light2", "cavity"});

    /**
     * asset names the geo and animation files; screens is the screen count.
     */
    private final String asset;
    private final int screens;
    /**
     * Plate's top-left corner in sheet pixels: SINGLE at (16, 16), TALL at (32, 0).
     */
    private final float plateU;
    private final float plateV;
    private final String[] movingRoots;
    private final String[] bones;

    // Cavity squares in the sheet, in pixels, and which surface each one shows.
    private static final float SHEET_SIZE = 64;
    private static final float PLATE_SQUARE = 16;
    /**
     * Top-left corners, matched to CAVITY_SURFACES by index; the two arrays must stay the same
     * length.
     */
    private static final float[][] CAVITY_SQUARES = { {48, 0}, {48, 16}, {32, 16} };
    private static final PanelHousingSurface[] CAVITY_SURFACES = {
        PanelHousingSurface.OUTSIDE, PanelHousingSurface.OUTSIDE, PanelHousingSurface.INSIDE
    };

    private PanelFamily(String asset, int screens, float plateU, float plateV, String[] movingRoots,
            String[] bones) {
        this.asset = asset;
        this.screens = screens;
        this.plateU = plateU;
        this.plateV = plateV;
        this.movingRoots = movingRoots;
        this.bones = bones;
    }

    public int getScreenCount() {
        return screens;
    }

    /**
     * The plate's offset and size, normalised to the sheet.
     */
    public float[] getPlateUv() {
        // SINGLE gives {0.25, 0.25, 0.25} and TALL gives {0.5, 0, 0.25}.
        return new float[] { plateU / SHEET_SIZE, plateV / SHEET_SIZE, PLATE_SQUARE / SHEET_SIZE };
    }

    /**
     * Every cavity square, normalised as {@link #getPlateUv} is.
     */
    public float[][] getCavityUv() {
        float[][] squares = new float[CAVITY_SQUARES.length][];
        for (int i = 0; i < squares.length; i++) {
            // (48, 16) becomes {0.75, 0.25, 0.25}, in a new array on each call.
            squares[i] = new float[] {
                CAVITY_SQUARES[i][0] / SHEET_SIZE,
                CAVITY_SQUARES[i][1] / SHEET_SIZE,
                PLATE_SQUARE / SHEET_SIZE
            };
        }
        return squares;
    }

    /**
     * Which surface the given cavity square shows.
     */
    public static PanelHousingSurface getCavitySurface(int square) {
        // square must be 0 to 2; anything else throws ArrayIndexOutOfBoundsException.
        return CAVITY_SURFACES[square];
    }

    public String getAssetPrefix() {
        // Not the asset name: SINGLE's prefix is "panel", not "panel_lunecast".
        return this == TALL ? "tall_panel" : "panel";
    }

    public ResourceLocation getModelLocation() {
        return new ResourceLocation("portalmod_mod", "geo/" + asset + ".geo.json");
    }

    public ResourceLocation getAnimationFileLocation() {
        return new ResourceLocation("portalmod_mod", "animations/" + asset + ".animation.json");
    }

    /**
     * The root bones of the moving parts.
     */
    public String[] getMovingRoots() {
        // Copied so callers cannot change the shared constant's array.
        return movingRoots.clone();
    }

    /**
     * The bone that is the housing itself rather than a moving part.
     */
    public String getHousingRoot() {
        return "cavity";
    }

    /**
     * All bone names of the model.
     */
    public String[] getBones() {
        return bones.clone();
    }

    /**
     * The animation modes this family's model holds.
     */
    public PanelAnimationMode[] getModes() {
        return PanelAnimationMode.forFamily(this);
    }

    /**
     * The first of this family's modes.
     */
    public PanelAnimationMode getDefaultMode() {
        // Throws if forFamily returns an empty array.
        return getModes()[0];
    }

    public static PanelFamily of(Block block) {
        // Any block other than a TallPanelBlock, null included, counts as SINGLE.
        return block instanceof TallPanelBlock ? TALL : SINGLE;
    }
}
