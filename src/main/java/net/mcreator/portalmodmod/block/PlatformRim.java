package net.mcreator.portalmodmod.block;

import net.minecraft.block.BlockState;

public enum PlatformRim {
    PLAIN(""),
    VINTAGE("vintage"),
    ERODED("eroded");

    public static final PlatformRim[] VALUES = values();

    private final String name;

    PlatformRim(String name) {
        this.name = name;
    }

    public String getString() {
        return name;
    }

    /**
     * An unknown key falls back to PLAIN, and PLAIN is also the match for the empty name.
     */
    public static PlatformRim byKey(String key) {
        for (PlatformRim rim : VALUES) {
            if (rim.name.equals(key)) return rim;
        }
        return PLAIN;
    }

    public PlatformRim next() {
        // Cycles PLAIN, VINTAGE, ERODED, then wraps back to PLAIN.
        return VALUES[(ordinal() + 1) % VALUES.length];
    }

    public String getMessageKey() {
        // An empty name maps to "plain" so PLAIN still gets a full key ending in "rim_plain".
        return "message.portalmod_mod.absorbable_platform.rim_" + (name.isEmpty() ? "plain" : name);
    }

    /**
     * Derives the rim from laid wire mesh: vintage mesh reads as vintage, rusty
     * mesh as eroded, no mesh as plain.
     */
    public static PlatformRim of(BlockState state) {
        boolean vintage = false;
        boolean rusty = false;
        // A single quadrant of either mesh is enough to set that flag, whatever the other
        // quadrants hold.
        for (int i = 0; i < PlatformBlock.QUADRANTS.length; i++) {
            PlatformFill fill = state.func_177229_b(PlatformBlock.QUADRANTS[i]);
            vintage |= fill == PlatformFill.VINTAGE;
            rusty |= fill == PlatformFill.RUSTY;
        }

        // Mixed rims view as eroded or vintage by whichever mesh was laid last.
        if (vintage && rusty) return state.func_177229_b(PlatformBlock.RUSTY_LAST) ? ERODED : VINTAGE;
        if (vintage) return VINTAGE;
        if (rusty) return ERODED;
        return PLAIN;
    }

    /**
     * Whether laying this fill marks rusty mesh as the last one laid.
     */
    public static boolean rustyLast(PlatformFill laid) {
        // Laying vintage mesh returns false, so it clears the flag set by earlier rusty mesh.
        return laid == PlatformFill.RUSTY;
    }
}
