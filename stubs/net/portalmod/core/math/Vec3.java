// Stand-in for the extended mod (portalmod)'s Vec3 (host, not rebuilt): only what this mod calls.
package net.portalmod.core.math;

import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;

/**
 * A mutable 3D vector. The arithmetic methods change this vector in place and return it, so callers
 * that must keep the original work on clone().
 */
public class Vec3 {
	public double x;
	public double y;
	public double z;

	public Vec3(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	/** The unit vector of a direction. */
	public Vec3(Direction direction) {
		this(direction.func_82601_c(), direction.func_96559_d(), direction.func_82599_e());
	}

	public Vec3(Vector3d vec) {
		this(vec.field_72450_a, vec.field_72448_b, vec.field_72449_c);
	}

	@Override
	public Vec3 clone() {
		return new Vec3(x, y, z);
	}

	/** Adds in place. */
	public Vec3 add(Vec3 other) {
		x += other.x;
		y += other.y;
		z += other.z;
		return this;
	}

	/** Adds in place. */
	public Vec3 add(Vector3d other) {
		x += other.field_72450_a;
		y += other.field_72448_b;
		z += other.field_72449_c;
		return this;
	}

	/** Multiplies in place. */
	public Vec3 mul(double factor) {
		x *= factor;
		y *= factor;
		z *= factor;
		return this;
	}

	/** Divides in place. */
	public Vec3 div(double divisor) {
		x /= divisor;
		y /= divisor;
		z /= divisor;
		return this;
	}

	/** Rounds each component to the nearest whole number, in place. */
	public Vec3 round() {
		x = Math.round(x);
		y = Math.round(y);
		z = Math.round(z);
		return this;
	}

	/** Sets this to this × other. */
	public Vec3 cross(Vec3 other) {
		double cx = y * other.z - z * other.y;
		double cy = z * other.x - x * other.z;
		double cz = x * other.y - y * other.x;
		x = cx;
		y = cy;
		z = cz;
		return this;
	}

	public Vector3d to3d() {
		return new Vector3d(x, y, z);
	}

	/** The block containing this point. */
	public BlockPos toBlockPos() {
		return new BlockPos(x, y, z);
	}

	@Override
	public String toString() {
		return "Vec3(" + x + ", " + y + ", " + z + ")";
	}
}
