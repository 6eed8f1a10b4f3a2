/*
 * Names the three ways a panel animation wave can run. Each mode has a string key, used both for
 * lookup and for its GUI translation key. Unknown keys and out-of-range ordinals fall back to
 * ONE_BY_ONE.
 */
package net.mcreator.portalmodmod.block;

public enum PanelWaveMode {
    ONE_BY_ONE("one_by_one"),
    ALL_AT_ONCE("all_at_once"),
    ON_ITS_OWN("on_its_own");

    private static final PanelWaveMode[] VALUES = values();

    private final String key;

    PanelWaveMode(String key) {
        this.key = key;
    }

    public String getKey() {
        return this.key;
    }

    /**
     * Steps through the modes in declaration order and wraps around, so ON_ITS_OWN goes back to
     * ONE_BY_ONE.
     */
    public PanelWaveMode next() {
        return VALUES[(this.ordinal() + 1) % VALUES.length];
    }

    public String getTranslationKey() {
        return "gui.portalmod_mod.panel_lunecast.animation.wave." + this.key;
    }

    public static PanelWaveMode getDefault() {
        return ONE_BY_ONE;
    }

    public static PanelWaveMode byKey(String key) {
        for (PanelWaveMode mode : VALUES) {
            if (mode.key.equals(key)) return mode;
        }
        return getDefault();
    }

    public static PanelWaveMode byOrdinal(int ordinal) {
        if (ordinal < 0 || ordinal >= VALUES.length) return getDefault();
        return VALUES[ordinal];
    }
}
