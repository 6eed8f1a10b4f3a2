package net.mcreator.portalmodmod.block;

import java.util.Locale;

// Activation mode of a tube channel. key() is the lowercase name; byIndex maps a stored index back to a mode.
public enum TubeActivation {
    ALWAYS_ON,
    ALWAYS_OFF,
    POWERED_ON,
    POWERED_OFF;

    public static final TubeActivation DEFAULT = ALWAYS_ON;

    /**
     * The index is declaration order, so reordering the constants changes what stored indices
     * mean.
     */
    private static final TubeActivation[] VALUES = values();

    // A channel counts as powered when either of its sockets is powered.
    public static boolean runPowered(boolean intakePowered, boolean exhaustPowered) {
        return intakePowered || exhaustPowered;
    }

    // Whether the channel is live for the given power: the fixed modes ignore it.
    public boolean live(boolean powered) {
        switch (this) {
            case ALWAYS_ON:
                return true;
            case ALWAYS_OFF:
                return false;
            case POWERED_OFF:
                return !powered;
            default:
                // Covers POWERED_ON: live only when powered.
                return powered;
        }
    }

    // The channel runs only when it is connected and live.
    public boolean liveOnRun(boolean connected, boolean powered) {
        return connected && live(powered);
    }

    public String key() {
        // Locale.ROOT keeps the key the same under any default locale.
        return name().toLowerCase(Locale.ROOT);
    }

    // Persisted index to state: out-of-range folds to the default.
    public static TubeActivation byIndex(int index) {
        // Out-of-range values such as -1 or 4 give ALWAYS_ON.
        return index >= 0 && index < VALUES.length ? VALUES[index] : DEFAULT;
    }
}
