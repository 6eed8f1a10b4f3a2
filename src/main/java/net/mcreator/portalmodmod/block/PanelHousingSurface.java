package net.mcreator.portalmodmod.block;

/**
 * What one square of the panel's cavity texture shows: the outer cavity or the alcove inside it.
 */
public enum PanelHousingSurface {
    /**
     * The outer cavity.
     */
    OUTSIDE("CavityBlock"),

    /**
     * The alcove, seen from inside the housing.
     */
    INSIDE("AlcoveBlock");

    /**
     * PanelFamily pairs each cavity square with one of these through CAVITY_SURFACES.
     */
    private final String tag;

    private PanelHousingSurface(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }
}
