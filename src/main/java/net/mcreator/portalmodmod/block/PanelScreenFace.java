/*
 * Names the three faces a screen can show, each with its NBT key and the Direction used for that
 * face. byKey parses saved keys, next steps through the faces in declaration order, and
 * getMessageKey builds the chat message key.
 */
package net.mcreator.portalmodmod.block;

import net.minecraft.util.Direction;
import net.minecraft.util.IStringSerializable;

/**
 * Which face of the displayed block a screen shows.
 */
public enum PanelScreenFace implements IStringSerializable {
    SIDE("side", Direction.NORTH),
    TOP("top", Direction.UP),
    BOTTOM("bottom", Direction.DOWN);

    /**
     * Cached because values() returns a fresh array on every call.
     */
    private static final PanelScreenFace[] VALUES = values();

    private final String key;
    private final Direction direction;

    PanelScreenFace(String key, Direction direction) {
        this.key = key;
        this.direction = direction;
    }

    public static PanelScreenFace getDefault() {
        return SIDE;
    }

    /**
     * Unknown keys degrade to {@link #SIDE} instead of erroring.
     */
    public static PanelScreenFace byKey(String key) {
        for (PanelScreenFace face : VALUES) {
            if (face.key.equals(key)) {
                return face;
            }
        }
        return getDefault();
    }

    public String getKey() {
        return key;
    }

    @Override
    public String func_176610_l() {
        return key;
    }

    public Direction getDirection() {
        return direction;
    }

    public PanelScreenFace next() {
        // Wraps from the last constant to the first: BOTTOM (2) gives (2 + 1) % 3 = 0, which is
        // SIDE.
        return VALUES[(ordinal() + 1) % VALUES.length];
    }

    public String getMessageKey() {
        // For TOP this yields message.portalmod_mod.panel.face_top.
        return "message.portalmod_mod.panel.face_" + key;
    }
}
