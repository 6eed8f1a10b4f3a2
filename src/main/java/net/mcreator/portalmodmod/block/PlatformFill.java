package net.mcreator.portalmodmod.block;

import net.minecraft.util.IStringSerializable;

/**
 * What one quadrant of an absorbable platform is filled with.
 *
 * <p>The first three form the ring that is cycled through; the rest are laid on.
 */
public enum PlatformFill implements IStringSerializable {
    NONE("none"),
    DECK("deck"),
    MESH("mesh"),
    VINTAGE("vintage"),
    RUSTY("rusty");

    public static final PlatformFill[] VALUES = values();
    /** The fills cycled through. */
    private static final PlatformFill[] RING = {NONE, DECK, MESH};

    private final String name;

    PlatformFill(String name) {
        this.name = name;
    }

    @Override
    public String func_176610_l() {
        return this.name;
    }

    /** @return whether the quadrant holds anything; only {@link #NONE} is empty. */
    public boolean isFilled() {
        return this != NONE;
    }

    /** @return whether this fill is laid on rather than part of the ring. */
    public boolean isLaid() {
        // VINTAGE and RUSTY, at ordinals 3 and 4, are the laid fills.
        return this.ordinal() >= RING.length;
    }

    /** Steps forward through the ring; a laid fill goes back to empty. */
    public PlatformFill next() {
        // The ring runs NONE to DECK to MESH, then back to NONE.
        return isLaid() ? NONE : RING[(this.ordinal() + 1) % RING.length];
    }

    /** Steps backward through the ring; a laid fill goes to mesh. */
    public PlatformFill previous() {
        // For example, NONE: (0 + 3 - 1) % 3 = 2 gives MESH, and DECK: (1 + 2) % 3 = 0 gives NONE.
        return isLaid() ? MESH : RING[(this.ordinal() + RING.length - 1) % RING.length];
    }
}
