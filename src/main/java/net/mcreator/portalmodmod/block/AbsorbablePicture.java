package net.mcreator.portalmodmod.block;

/**
 * The picture an absorbable board shows over the block it has absorbed.
 */
public enum AbsorbablePicture {

    /** No picture. */
    PLAIN("plain"),
    /** One picture over the whole cell. */
    WHOLE("whole"),
    /** The cell shows half of the picture. */
    SPLIT("split");

    /**
     * Cached once, so byKey does not copy the values array on every call.
     */
    private static final AbsorbablePicture[] VALUES = values();

    /** The key this picture is stored and looked up by. */
    private final String key;

    AbsorbablePicture(String key) {
        this.key = key;
    }

    public static AbsorbablePicture getDefault() {
        return PLAIN;
    }

    /** Unknown keys fall back to the default. */
    public static AbsorbablePicture byKey(String key) {
        // An unknown or null key matches nothing and falls back to PLAIN.
        for (AbsorbablePicture picture : VALUES) {
            if (picture.key.equals(key)) {
                return picture;
            }
        }
        return getDefault();
    }

    public String getKey() {
        return this.key;
    }

    /**
     * The next step: PLAIN, WHOLE, then SPLIT only where the picture can be split, back to
     * PLAIN.
     */
    public AbsorbablePicture next(boolean canSplit) {
        // With canSplit false the cycle is PLAIN, WHOLE, PLAIN. With canSplit true it is PLAIN,
        // WHOLE, SPLIT, PLAIN.
        if (this == PLAIN) {
            return WHOLE;
        }
        if (this == WHOLE && canSplit) {
            return SPLIT;
        }
        return PLAIN;
    }

    /**
     * The portion of a cell this picture occupies — the cell itself for WHOLE, its half for
     * SPLIT, and PanelScreenCell.NONE for PLAIN.
     */
    public PanelScreenCell pieceOf(PanelScreenCell cell) {
        switch (this) {
            case WHOLE:
                return cell;
            case SPLIT:
                return cell.asHalf();
            default:
                return PanelScreenCell.NONE;
        }
    }

    /**
     * The message key for the step just taken on the given shape.
     */
    public String getMessageKey(LeaningShape shape) {
        // Called on the picture just reached. WHOLE on a splittable shape reports quad. SPLIT, and
        // WHOLE on other shapes, report double.
        if (this == PLAIN) {
            return "message.portalmod_mod.panel.double_cleared";
        }
        return this == WHOLE && shape.canSplitPicture()
                ? "message.portalmod_mod.panel.quad_applied"
                : "message.portalmod_mod.panel.double_applied";
    }
}
