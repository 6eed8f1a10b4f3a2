package net.mcreator.portalmodmod.block;

import javax.annotation.Nullable;

import net.minecraft.util.ResourceLocation;

/**
 * What a screen shows: one of the panel's own textures, or a block ({@link #CUSTOM}).
 */
public enum PanelScreenTexture {
    // The default.
    BLANK("blank", "panel_screen_blank", false),

    /**
     * The screen displays a block; what is drawn is that block's own texture.
     */
    CUSTOM("custom", null, false),

    MESH("mesh", "panel_screen_mesh", false),

    GLASS("glass", "panel_screen_glass", true),

    // Same as glass, tinted blue.
    BLUE_GLASS("blue_glass", "panel_screen_blue_glass", true);

    // What next() steps through. CUSTOM is not in it -- it is reached by setting a block.
    private static final PanelScreenTexture[] CYCLE = {BLANK, MESH, GLASS, BLUE_GLASS};
    /**
     * byOrdinal indexes this array, so reordering the constants changes what a given ordinal
     * returns.
     */
    private static final PanelScreenTexture[] VALUES = values();

    private final String key;
    private final ResourceLocation texture;
    private final boolean translucent;

    PanelScreenTexture(String key, String texture, boolean translucent) {
        this.key = key;
        // CUSTOM passes null and gets no location. The others become
        // portalmod_mod:textures/block/<name>.png, for example panel_screen_mesh.png.
        this.texture = texture == null ? null : new ResourceLocation("portalmod_mod", "textures/block/" + texture + ".png");
        this.translucent = translucent;
    }

    public static PanelScreenTexture getDefault() {
        return BLANK;
    }

    /**
     * Unknown keys fall back to BLANK.
     */
    public static PanelScreenTexture byKey(String key) {
        for (PanelScreenTexture texture : VALUES) {
            if (texture.key.equals(key)) {
                return texture;
            }
        }
        return getDefault();
    }

    /**
     * Anything out of range lands on the default.
     */
    public static PanelScreenTexture byOrdinal(int ordinal) {
        // For example, -1 and 5 both give BLANK.
        return ordinal >= 0 && ordinal < VALUES.length ? VALUES[ordinal] : getDefault();
    }

    public String getKey() {
        return key;
    }

    /** {@code null} for {@link #CUSTOM}, which has no texture of its own to name. */
    @Nullable
    public ResourceLocation getTexture() {
        return texture;
    }

    public boolean isTranslucent() {
        return translucent;
    }

    public boolean isCustom() {
        return this == CUSTOM;
    }

    public PanelScreenTexture next() {
        // Steps BLANK, MESH, GLASS, BLUE_GLASS, then back to BLANK. CUSTOM falls through to MESH,
        // the entry after the default.
        for (int i = 0; i < CYCLE.length; i++) {
            if (CYCLE[i] == this) {
                return CYCLE[(i + 1) % CYCLE.length];
            }
        }
        // CUSTOM is not in the cycle
        return CYCLE[1];
    }

    /**
     * Lang key for this texture's name.
     */
    public String getTranslationKey() {
        return "gui.portalmod_mod.panel_lunecast.animation.texture." + key;
    }
}
