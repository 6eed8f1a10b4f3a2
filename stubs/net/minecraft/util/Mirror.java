// Stand-in for Minecraft 1.16.5's Mirror (host, not rebuilt): only what this mod calls.
package net.minecraft.util;

public enum Mirror {
	/** No mirroring. */
	NONE,
	/** Mirrors across the X axis plane: NORTH and SOUTH swap. */
	LEFT_RIGHT,
	/** Mirrors across the Z axis plane: WEST and EAST swap. */
	FRONT_BACK;

	/** The axis whose directions this mirror flips, or null for NONE. */
	private Direction.Axis flipped() {
		return this == LEFT_RIGHT ? Direction.Axis.Z : this == FRONT_BACK ? Direction.Axis.X : null;
	}

	/** toRotation: the rotation that has the same effect on the given facing (a half turn when the mirror flips it). */
	public Rotation func_185800_a(Direction facing) {
		return flipped() != null && facing.func_176740_k() == flipped() ? Rotation.CLOCKWISE_180 : Rotation.NONE;
	}

	/** mirror: the mirrored direction. */
	public Direction func_185803_b(Direction facing) {
		return flipped() != null && facing.func_176740_k() == flipped() ? facing.func_176734_d() : facing;
	}
}
