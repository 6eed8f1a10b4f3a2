package net.mcreator.portalmodmod.block;

/**
 * The four ways a deploy animation can emerge, expressed as a roll of the panel
 * about its deploy axis in quarter turns.
 */
public enum PanelDeployDirection {

	/** UP is the default. */
	UP("up", 0), LEFT("left", 3), DOWN("down", 2), RIGHT("right", 1);

	/**
	 * Cached because values() builds a new array on every call.
	 */
	private static final PanelDeployDirection[] VALUES = values();

	/** sin and cos of {@code quarterTurns * 90 degrees}, exact for every quarter turn. */
	private static final float[] SIN = { 0f, 1f, 0f, -1f };

	private static final float[] COS = { 1f, 0f, -1f, 0f };

	private final String key;

	private final int quarterTurns;

	PanelDeployDirection(String key, int quarterTurns) {
		this.key = key;
		this.quarterTurns = quarterTurns;
	}

	public String getKey() {
		return key;
	}

	/** Normalises any integer into 0-3 before the lookup. */
	public static PanelDeployDirection byQuarterTurns(int quarterTurns) {
		// Java's % keeps the sign of the dividend, so -1 maps to 3 (LEFT) and 5 maps to 1 (RIGHT).
		int normalised = ((quarterTurns % 4) + 4) % 4;
		for (PanelDeployDirection direction : VALUES)
			if (direction.quarterTurns == normalised)
				return direction;
		// Not reached with the current constants, since 0-3 are all declared.
		return getDefault();
	}

	/** The roll in quarter turns, 0-3. */
	public int getQuarterTurns() {
		return quarterTurns;
	}

	/** The matching roll in radians. */
	public float getRollRadians() {
		// Float rounding keeps sin and cos of this value from being exactly 0 or 1; use getRollSin
		// and getRollCos for exact values.
		return (float) (Math.PI / 2) * quarterTurns;
	}

	/** {@code sin(getRollRadians())}, exact. */
	public float getRollSin() {
		return SIN[quarterTurns];
	}

	/** {@code cos(getRollRadians())}, exact. */
	public float getRollCos() {
		return COS[quarterTurns];
	}

	/** The next direction in declaration order, wrapping around. */
	public PanelDeployDirection next() {
		// Declaration order is 0, 3, 2, 1 quarter turns, so each next() takes one quarter turn off
		// the roll.
		return VALUES[(ordinal() + 1) % VALUES.length];
	}

	public String getTranslationKey() {
		return "gui.portalmod_mod.panel_lunecast.animation.direction." + key;
	}

	public static PanelDeployDirection getDefault() {
		return UP;
	}

	/**
	 * An unknown or null key gives UP.
	 */
	public static PanelDeployDirection byKey(String key) {
		for (PanelDeployDirection direction : VALUES)
			if (direction.key.equals(key))
				return direction;
		return getDefault();
	}

	/** Out-of-range ordinals fall back to the default. */
	public static PanelDeployDirection byOrdinal(int ordinal) {
		return ordinal >= 0 && ordinal < VALUES.length ? VALUES[ordinal] : getDefault();
	}
}
