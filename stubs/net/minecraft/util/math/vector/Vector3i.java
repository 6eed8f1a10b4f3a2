// Stand-in for Minecraft 1.16.5's Vector3i (host, not rebuilt): only what this mod calls.
package net.minecraft.util.math.vector;

public class Vector3i implements java.lang.Comparable<net.minecraft.util.math.vector.Vector3i> {
	private int x;
	private int y;
	private int z;

	public Vector3i(int x, int y, int z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	/** getX */
	public int func_177958_n() {
		return x;
	}

	/** getY */
	public int func_177956_o() {
		return y;
	}

	/** getZ */
	public int func_177952_p() {
		return z;
	}

	/** For mutable subclasses. */
	protected void setX(int x) {
		this.x = x;
	}

	/** For mutable subclasses. */
	protected void setY(int y) {
		this.y = y;
	}

	/** For mutable subclasses. */
	protected void setZ(int z) {
		this.z = z;
	}

	/** distanceSq: the squared distance between the two points. */
	public double func_177951_i(Vector3i other) {
		double dx = x - other.x;
		double dy = y - other.y;
		double dz = z - other.z;
		return dx * dx + dy * dy + dz * dz;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof Vector3i)) return false;
		Vector3i other = (Vector3i) o;
		return x == other.x && y == other.y && z == other.z;
	}

	@Override
	public int hashCode() {
		return (y + z * 31) * 31 + x;
	}

	/** Orders by y, then z, then x. */
	public int compareTo(Vector3i other) {
		if (y != other.y) return Integer.compare(y, other.y);
		if (z != other.z) return Integer.compare(z, other.z);
		return Integer.compare(x, other.x);
	}

	@Override
	public String toString() {
		return getClass().getSimpleName() + "{x=" + x + ", y=" + y + ", z=" + z + "}";
	}
}
