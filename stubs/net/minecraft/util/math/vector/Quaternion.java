// Stand-in for Minecraft 1.16.5's Quaternion (host, not rebuilt): only what this mod calls.
package net.minecraft.util.math.vector;

/** A rotation quaternion (x, y, z, w). */
public final class Quaternion {
	private final float x;
	private final float y;
	private final float z;
	private final float w;

	public Quaternion(float x, float y, float z, float w) {
		this.x = x;
		this.y = y;
		this.z = z;
		this.w = w;
	}

	/**
	 * The rotation by {@code angle} about {@code axis} (right-handed), in degrees or radians. The axis is
	 * used as given, so it must be unit length for a pure rotation.
	 */
	public Quaternion(Vector3f axis, float angle, boolean degrees) {
		float half = (degrees ? (float) Math.toRadians(angle) : angle) / 2.0F;
		float sin = (float) Math.sin(half);
		this.x = axis.func_195899_a() * sin;
		this.y = axis.func_195900_b() * sin;
		this.z = axis.func_195902_c() * sin;
		this.w = (float) Math.cos(half);
	}

	/** getX */
	public float func_195889_a() {
		return x;
	}

	/** getY */
	public float func_195891_b() {
		return y;
	}

	/** getZ */
	public float func_195893_c() {
		return z;
	}

	/** getW */
	public float func_195894_d() {
		return w;
	}

	@Override
	public String toString() {
		return "Quaternion[" + w + " + " + x + "i + " + y + "j + " + z + "k]";
	}
}
