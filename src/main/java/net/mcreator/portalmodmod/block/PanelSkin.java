package net.mcreator.portalmodmod.block;

import net.minecraft.util.ResourceLocation;

/**
 * Skins a panel can wear. Unknown keys and out-of-range ordinals fall back to ORIGINAL.
 */
public enum PanelSkin {
    ORIGINAL("original"),
    RUSTY("rusty"),
    ERODED("eroded");

    /**
     * Cached in declaration order. byKey and byOrdinal depend on that order.
     */
    private static final PanelSkin[] VALUES = values();
    /** Cycling order. */
    private static final PanelSkin[] CYCLE = {ORIGINAL, RUSTY, ERODED};

    private final String key;

    PanelSkin(String key) {
        this.key = key;
    }

    public static PanelSkin getDefault() {
        return ORIGINAL;
    }

    /**
     * A null or unknown key gives ORIGINAL rather than failing.
     */
    public static PanelSkin byKey(String key) {
        for (PanelSkin skin : VALUES) {
            if (skin.key.equals(key)) return skin;
        }
        return getDefault();
    }

    public static PanelSkin byOrdinal(int ordinal) {
        // Out-of-range ordinals such as -1 or 3 give ORIGINAL.
        return ordinal >= 0 && ordinal < VALUES.length ? VALUES[ordinal] : getDefault();
    }

    public String getKey() {
        return this.key;
    }

    /** The next skin the player can cycle to. */
    public PanelSkin next(PanelFamily family) {
        PanelSkin[] cycle = forFamily(family);
        for (int i = 0; i < cycle.length; i++) {
            // Wraps around, so ERODED steps back to ORIGINAL.
            if (cycle[i] == this) return cycle[(i + 1) % cycle.length];
        }
        // A skin missing from the cycle restarts at its first entry.
        return cycle[0];
    }

    /** @return true if this skin is in the family's cycle. */
    public boolean isOffered(PanelFamily family) {
        for (PanelSkin skin : forFamily(family)) {
            if (skin == this) return true;
        }
        return false;
    }

    public static PanelSkin[] forFamily(PanelFamily family) {
        // Returns a copy, so callers can change the array without touching CYCLE.
        return CYCLE.clone();
    }

    /** The body sheet this skin wears; the original or an unoffered skin falls back to {@code gek_panel.png}. */
    public ResourceLocation getSheet(PanelFamily family) {
        // ORIGINAL and unoffered skins all share the one base sheet.
        if (!isOffered(family) || this == ORIGINAL) {
            return new ResourceLocation("portalmod_mod", "textures/block/gek_panel.png");
        }

        // For example, a family prefix "p" with RUSTY gives textures/block/gek_p_rusty.png.
        return new ResourceLocation("portalmod_mod", "textures/block/gek_" + family.getAssetPrefix() + "_" + key + ".png");
    }

    /** The {@code *_screen_*} texture matching this skin, or null for a missing or custom screen. */
    public ResourceLocation getScreenTexture(PanelFamily family, PanelScreenTexture screen) {
        // Custom screens have no skinned variant.
        if (screen == null || screen.isCustom()) return null;
        if (!isOffered(family) || this == ORIGINAL) return screen.getTexture();

        return new ResourceLocation("portalmod_mod", "textures/block/" + family.getAssetPrefix() + "_screen_" + screen.getKey() + "_" + key + ".png");
    }

    public String getTranslationKey() {
        return "gui.portalmod_mod.panel_lunecast.animation.skin." + this.key;
    }
}
