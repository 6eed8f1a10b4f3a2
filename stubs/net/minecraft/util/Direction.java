// Stand-in for Minecraft 1.16.5's Direction (host, not rebuilt): only what this mod calls.
package net.minecraft.util;

public enum Direction implements net.minecraft.util.IStringSerializable {
	;

	public static enum Axis implements net.minecraft.util.IStringSerializable, java.util.function.Predicate<net.minecraft.util.Direction> {
		;
		public boolean test(Direction d) {
			return false;
		}
	}

	public static enum AxisDirection {
		;
	}

	public static enum Plane implements java.lang.Iterable<net.minecraft.util.Direction>, java.util.function.Predicate<net.minecraft.util.Direction> {
		;
		public boolean test(Direction d) {
			return false;
		}

		public java.util.Iterator<Direction> iterator() {
			return null;
		}
	}
}
