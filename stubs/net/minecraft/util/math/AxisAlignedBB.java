// Stand-in for Minecraft 1.16.5's AxisAlignedBB (host, not rebuilt): only what this mod calls.
package net.minecraft.util.math;

import net.minecraft.util.math.vector.Vector3d;

/** An immutable axis-aligned box; the constructor orders each pair of bounds. */
public class AxisAlignedBB {
	/** minX */
	public final double field_72340_a;
	/** minY */
	public final double field_72338_b;
	/** minZ */
	public final double field_72339_c;
	/** maxX */
	public final double field_72336_d;
	/** maxY */
	public final double field_72337_e;
	/** maxZ */
	public final double field_72334_f;

	public AxisAlignedBB(double x1, double y1, double z1, double x2, double y2, double z2) {
		this.field_72340_a = Math.min(x1, x2);
		this.field_72338_b = Math.min(y1, y2);
		this.field_72339_c = Math.min(z1, z2);
		this.field_72336_d = Math.max(x1, x2);
		this.field_72337_e = Math.max(y1, y2);
		this.field_72334_f = Math.max(z1, z2);
	}

	/** The unit cube of the block at pos. */
	public AxisAlignedBB(BlockPos pos) {
		this(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), pos.func_177958_n() + 1, pos.func_177956_o() + 1, pos.func_177952_p() + 1);
	}

	/** The box spanned by two corners. */
	public AxisAlignedBB(Vector3d first, Vector3d second) {
		this(first.field_72450_a, first.field_72448_b, first.field_72449_c, second.field_72450_a, second.field_72448_b, second.field_72449_c);
	}

	/** getXSize */
	public double func_216364_b() {
		return field_72336_d - field_72340_a;
	}

	/** getYSize */
	public double func_216360_c() {
		return field_72337_e - field_72338_b;
	}

	/** getCenter */
	public Vector3d func_189972_c() {
		return new Vector3d((field_72340_a + field_72336_d) / 2.0D, (field_72338_b + field_72337_e) / 2.0D, (field_72339_c + field_72334_f) / 2.0D);
	}

	/** expand: stretches the box towards the sign of each amount (a negative x moves minX, a positive one maxX). */
	public AxisAlignedBB func_72321_a(double x, double y, double z) {
		return new AxisAlignedBB(
				x < 0.0D ? field_72340_a + x : field_72340_a, y < 0.0D ? field_72338_b + y : field_72338_b, z < 0.0D ? field_72339_c + z : field_72339_c,
				x > 0.0D ? field_72336_d + x : field_72336_d, y > 0.0D ? field_72337_e + y : field_72337_e, z > 0.0D ? field_72334_f + z : field_72334_f);
	}

	/** expand */
	public AxisAlignedBB func_216361_a(Vector3d vec) {
		return func_72321_a(vec.field_72450_a, vec.field_72448_b, vec.field_72449_c);
	}

	/** grow: moves every side outwards by the amount along its axis. */
	public AxisAlignedBB func_72314_b(double x, double y, double z) {
		return new AxisAlignedBB(field_72340_a - x, field_72338_b - y, field_72339_c - z, field_72336_d + x, field_72337_e + y, field_72334_f + z);
	}

	/** grow */
	public AxisAlignedBB func_186662_g(double amount) {
		return func_72314_b(amount, amount, amount);
	}

	/** shrink */
	public AxisAlignedBB func_186664_h(double amount) {
		return func_186662_g(-amount);
	}

	/** union: the smallest box holding both. */
	public AxisAlignedBB func_111270_a(AxisAlignedBB other) {
		return new AxisAlignedBB(
				Math.min(field_72340_a, other.field_72340_a), Math.min(field_72338_b, other.field_72338_b), Math.min(field_72339_c, other.field_72339_c),
				Math.max(field_72336_d, other.field_72336_d), Math.max(field_72337_e, other.field_72337_e), Math.max(field_72334_f, other.field_72334_f));
	}

	/** offset */
	public AxisAlignedBB func_72317_d(double x, double y, double z) {
		return new AxisAlignedBB(field_72340_a + x, field_72338_b + y, field_72339_c + z, field_72336_d + x, field_72337_e + y, field_72334_f + z);
	}

	/** offset */
	public AxisAlignedBB func_186670_a(BlockPos pos) {
		return func_72317_d(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
	}

	/** offset */
	public AxisAlignedBB func_191194_a(Vector3d vec) {
		return func_72317_d(vec.field_72450_a, vec.field_72448_b, vec.field_72449_c);
	}

	/** intersects: the boxes overlap with some volume (touching faces do not count). */
	public boolean func_72326_a(AxisAlignedBB other) {
		return field_72340_a < other.field_72336_d && field_72336_d > other.field_72340_a
				&& field_72338_b < other.field_72337_e && field_72337_e > other.field_72338_b
				&& field_72339_c < other.field_72334_f && field_72334_f > other.field_72339_c;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof AxisAlignedBB)) return false;
		AxisAlignedBB b = (AxisAlignedBB) o;
		return Double.compare(b.field_72340_a, field_72340_a) == 0 && Double.compare(b.field_72338_b, field_72338_b) == 0
				&& Double.compare(b.field_72339_c, field_72339_c) == 0 && Double.compare(b.field_72336_d, field_72336_d) == 0
				&& Double.compare(b.field_72337_e, field_72337_e) == 0 && Double.compare(b.field_72334_f, field_72334_f) == 0;
	}

	@Override
	public int hashCode() {
		int h = Double.hashCode(field_72340_a);
		h = 31 * h + Double.hashCode(field_72338_b);
		h = 31 * h + Double.hashCode(field_72339_c);
		h = 31 * h + Double.hashCode(field_72336_d);
		h = 31 * h + Double.hashCode(field_72337_e);
		return 31 * h + Double.hashCode(field_72334_f);
	}

	@Override
	public String toString() {
		return "AABB[" + field_72340_a + ", " + field_72338_b + ", " + field_72339_c + "] -> [" + field_72336_d + ", " + field_72337_e + ", " + field_72334_f + "]";
	}
}
