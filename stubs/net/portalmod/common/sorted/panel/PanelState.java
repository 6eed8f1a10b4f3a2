// Stand-in for the extended mod (portalmod)'s PanelState (host, not rebuilt): only what this mod calls.
package net.portalmod.common.sorted.panel;

import java.util.Locale;

import net.minecraft.util.IStringSerializable;

/** Which part of a multi-panel picture a panel shows. */
public enum PanelState implements IStringSerializable {
	SINGLE, TOP, BOTTOM,
	WALL_TOP_LEFT, WALL_TOP_RIGHT, WALL_BOTTOM_LEFT, WALL_BOTTOM_RIGHT,
	FLOOR_TOP_LEFT, FLOOR_TOP_RIGHT, FLOOR_BOTTOM_LEFT, FLOOR_BOTTOM_RIGHT;

	/** The quarter of a wall picture: the bottom or top row, the left or right column. */
	public static PanelState wallState(boolean bottom, boolean left) {
		return bottom ? (left ? WALL_BOTTOM_LEFT : WALL_BOTTOM_RIGHT) : (left ? WALL_TOP_LEFT : WALL_TOP_RIGHT);
	}

	/** The quarter of a floor or ceiling picture: the bottom or top row, the left or right column. */
	public static PanelState floorState(boolean bottom, boolean left) {
		return bottom ? (left ? FLOOR_BOTTOM_LEFT : FLOOR_BOTTOM_RIGHT) : (left ? FLOOR_TOP_LEFT : FLOOR_TOP_RIGHT);
	}

	@Override
	public String func_176610_l() {
		return name().toLowerCase(Locale.ROOT);
	}
}
