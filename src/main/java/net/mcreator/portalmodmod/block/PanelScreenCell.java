package net.mcreator.portalmodmod.block;

/**
 * Which part of the displayed block a screen shows.
 *
 * {@link #NONE} is the whole block.
 */
public enum PanelScreenCell {
    NONE("none"),
    TOP("top"),
    BOTTOM("bottom"),
    TOP_LEFT("top_left"),
    TOP_RIGHT("top_right"),
    BOTTOM_LEFT("bottom_left"),
    BOTTOM_RIGHT("bottom_right");

    /**
     * Cached so byKey does not copy the values array on every call.
     */
    private static final PanelScreenCell[] VALUES = values();

    private final String key;

    PanelScreenCell(String key) {
        this.key = key;
    }

    public static PanelScreenCell getDefault() {
        return NONE;
    }

    /**
     * Unknown keys degrade to a whole block.
     */
    public static PanelScreenCell byKey(String key) {
        for (PanelScreenCell cell : VALUES) {
            if (cell.key.equals(key)) {
                return cell;
            }
        }
        return getDefault();
    }

    public static PanelScreenCell half(boolean top) {
        return top ? TOP : BOTTOM;
    }

    public static PanelScreenCell corner(boolean top, boolean left) {
        return top ? (left ? TOP_LEFT : TOP_RIGHT) : (left ? BOTTOM_LEFT : BOTTOM_RIGHT);
    }

    public String getKey() {
        return key;
    }

    public boolean isPart() {
        return this != NONE;
    }

    public boolean isHalf() {
        return this == TOP || this == BOTTOM;
    }

    public boolean isCorner() {
        // A part that is neither TOP nor BOTTOM: one of the four corners.
        return isPart() && !isHalf();
    }

    public boolean isTop() {
        return this == TOP || this == TOP_LEFT || this == TOP_RIGHT;
    }

    public boolean isLeft() {
        return this == TOP_LEFT || this == BOTTOM_LEFT;
    }

    /** The half this part lies in. */
    public PanelScreenCell asHalf() {
        // Corners map to their half through isTop: TOP_LEFT gives TOP and BOTTOM_RIGHT gives
        // BOTTOM.
        return isPart() ? half(isTop()) : NONE;
    }

    /**
     * The other parts that make up the whole block together with this one.
     */
    public PanelScreenCell[] others() {
        // TOP gives {BOTTOM}. TOP_LEFT gives {BOTTOM_LEFT, TOP_RIGHT, BOTTOM_RIGHT}. NONE gives an
        // empty array.
        if (isHalf()) {
            return new PanelScreenCell[] {half(!isTop())};
        }
        if (isCorner()) {
            return new PanelScreenCell[] {
                    corner(!isTop(), isLeft()),
                    corner(isTop(), !isLeft()),
                    corner(!isTop(), !isLeft())
            };
        }
        return new PanelScreenCell[0];
    }
}
