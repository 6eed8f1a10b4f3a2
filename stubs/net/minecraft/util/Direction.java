// Stand-in for Minecraft 1.16.5's Direction (host, not rebuilt): only what this mod calls.
package net.minecraft.util;

import java.util.Arrays;
import java.util.Iterator;
import java.util.Locale;

import net.minecraft.util.math.vector.Vector3i;

public enum Direction implements net.minecraft.util.IStringSerializable {
	DOWN(0, -1, Axis.Y, AxisDirection.NEGATIVE, new Vector3i(0, -1, 0)),
	UP(1, -1, Axis.Y, AxisDirection.POSITIVE, new Vector3i(0, 1, 0)),
	NORTH(2, 2, Axis.Z, AxisDirection.NEGATIVE, new Vector3i(0, 0, -1)),
	SOUTH(3, 0, Axis.Z, AxisDirection.POSITIVE, new Vector3i(0, 0, 1)),
	WEST(4, 1, Axis.X, AxisDirection.NEGATIVE, new Vector3i(-1, 0, 0)),
	EAST(5, 3, Axis.X, AxisDirection.POSITIVE, new Vector3i(1, 0, 0));

	private final int index;
	private final int horizontalIndex;
	private final Axis axis;
	private final AxisDirection axisDirection;
	private final Vector3i vec;

	Direction(int index, int horizontalIndex, Axis axis, AxisDirection axisDirection, Vector3i vec) {
		this.index = index;
		this.horizontalIndex = horizontalIndex;
		this.axis = axis;
		this.axisDirection = axisDirection;
		this.vec = vec;
	}

	/** getIndex: 0..5 in the order DOWN, UP, NORTH, SOUTH, WEST, EAST. */
	public int func_176745_a() {
		return index;
	}

	/** getHorizontalIndex: SOUTH 0, WEST 1, NORTH 2, EAST 3 (clockwise seen from above); -1 for UP and DOWN. */
	public int func_176736_b() {
		return horizontalIndex;
	}

	/** getAxisDirection */
	public AxisDirection func_176743_c() {
		return axisDirection;
	}

	/** getOpposite */
	public Direction func_176734_d() {
		switch (this) {
		case DOWN: return UP;
		case UP: return DOWN;
		case NORTH: return SOUTH;
		case SOUTH: return NORTH;
		case WEST: return EAST;
		default: return WEST;
		}
	}

	/** rotateY: a quarter turn clockwise seen from above (NORTH to EAST). */
	public Direction func_176746_e() {
		switch (this) {
		case NORTH: return EAST;
		case EAST: return SOUTH;
		case SOUTH: return WEST;
		case WEST: return NORTH;
		default: throw new IllegalStateException("Unable to get Y-rotated facing of " + this);
		}
	}

	/** rotateYCCW: a quarter turn counter-clockwise seen from above (NORTH to WEST). */
	public Direction func_176735_f() {
		switch (this) {
		case NORTH: return WEST;
		case WEST: return SOUTH;
		case SOUTH: return EAST;
		case EAST: return NORTH;
		default: throw new IllegalStateException("Unable to get CCW facing of " + this);
		}
	}

	/** getXOffset */
	public int func_82601_c() {
		return vec.func_177958_n();
	}

	/** getYOffset */
	public int func_96559_d() {
		return vec.func_177956_o();
	}

	/** getZOffset */
	public int func_82599_e() {
		return vec.func_177952_p();
	}

	/** getAxis */
	public Axis func_176740_k() {
		return axis;
	}

	/** getDirectionVec */
	public Vector3i func_176730_m() {
		return vec;
	}

	/** getString: the lower-case name. */
	public String func_176610_l() {
		return name().toLowerCase(Locale.ROOT);
	}

	@Override
	public String toString() {
		return func_176610_l();
	}

	/** byName: the direction with the given lower-case name, or null. */
	public static Direction func_176739_a(String name) {
		if (name == null) return null;
		for (Direction d : values()) {
			if (d.func_176610_l().equals(name)) return d;
		}
		return null;
	}

	/** byIndex: the index is taken modulo 6. */
	public static Direction func_82600_a(int index) {
		return values()[Math.abs(index % 6)];
	}

	/** getFacingFromVector: the direction closest to the vector; NORTH for a zero vector. */
	public static Direction func_210769_a(double x, double y, double z) {
		return func_176737_a((float) x, (float) y, (float) z);
	}

	/** getFacingFromVector: the direction closest to the vector; NORTH for a zero vector. */
	public static Direction func_176737_a(float x, float y, float z) {
		Direction best = NORTH;
		float bestDot = 0.0F;
		for (Direction d : values()) {
			float dot = x * d.func_82601_c() + y * d.func_96559_d() + z * d.func_82599_e();
			if (dot > bestDot) {
				bestDot = dot;
				best = d;
			}
		}
		return best;
	}

	/** getFacingFromAxis */
	public static Direction func_181076_a(AxisDirection axisDirection, Axis axis) {
		for (Direction d : values()) {
			if (d.axisDirection == axisDirection && d.axis == axis) return d;
		}
		throw new IllegalArgumentException("No such direction: " + axisDirection + " " + axis);
	}

	/** getFacingFromAxisDirection */
	public static Direction func_211699_a(Axis axis, AxisDirection axisDirection) {
		return func_181076_a(axisDirection, axis);
	}

	public static enum Axis implements net.minecraft.util.IStringSerializable, java.util.function.Predicate<net.minecraft.util.Direction> {
		X, Y, Z;

		/** isVertical */
		public boolean func_200128_b() {
			return this == Y;
		}

		/** isHorizontal */
		public boolean func_176722_c() {
			return this != Y;
		}

		/** getCoordinate: the component along this axis. */
		public int func_196052_a(int x, int y, int z) {
			return this == X ? x : this == Y ? y : z;
		}

		/** getCoordinate: the component along this axis. */
		public double func_196051_a(double x, double y, double z) {
			return this == X ? x : this == Y ? y : z;
		}

		/** getString: "x", "y" or "z". */
		public String func_176610_l() {
			return name().toLowerCase(Locale.ROOT);
		}

		@Override
		public String toString() {
			return func_176610_l();
		}

		public boolean test(Direction d) {
			return d != null && d.func_176740_k() == this;
		}
	}

	public static enum AxisDirection {
		POSITIVE(1),
		NEGATIVE(-1);

		private final int offset;

		AxisDirection(int offset) {
			this.offset = offset;
		}

		/** getOffset: +1 or -1. */
		public int func_179524_a() {
			return offset;
		}
	}

	public static enum Plane implements java.lang.Iterable<net.minecraft.util.Direction>, java.util.function.Predicate<net.minecraft.util.Direction> {
		HORIZONTAL(NORTH, EAST, SOUTH, WEST);

		private final Direction[] facings;

		Plane(Direction... facings) {
			this.facings = facings;
		}

		public boolean test(Direction d) {
			return d != null && Arrays.asList(facings).contains(d);
		}

		public Iterator<Direction> iterator() {
			return Arrays.asList(facings).iterator();
		}
	}
}
