// Stand-in for Minecraft 1.16.5's Vector3d (host, not rebuilt): only what this mod calls.
package net.minecraft.util.math.vector;

/** An immutable 3D vector of doubles. */
public class Vector3d {
	/** ZERO */
	public static final Vector3d field_186680_a = new Vector3d(0.0D, 0.0D, 0.0D);

	/** x */
	public final double field_72450_a;
	/** y */
	public final double field_72448_b;
	/** z */
	public final double field_72449_c;

	public Vector3d(double x, double y, double z) {
		this.field_72450_a = x;
		this.field_72448_b = y;
		this.field_72449_c = z;
	}

	/** copy: the integer vector as doubles. */
	public static Vector3d func_237491_b_(Vector3i vec) {
		return new Vector3d(vec.func_177958_n(), vec.func_177956_o(), vec.func_177952_p());
	}

	/** copyCentered: the centre of the block at the integer position. */
	public static Vector3d func_237489_a_(Vector3i vec) {
		return new Vector3d(vec.func_177958_n() + 0.5D, vec.func_177956_o() + 0.5D, vec.func_177952_p() + 0.5D);
	}

	/** fromPitchYaw: the unit look vector for a pitch and yaw in degrees (yaw 0 looks south, pitch 90 looks down). */
	public static Vector3d func_189986_a(float pitch, float yaw) {
		double yawRad = Math.toRadians(yaw);
		double pitchRad = Math.toRadians(pitch);
		double horizontal = Math.cos(pitchRad);
		return new Vector3d(-Math.sin(yawRad) * horizontal, -Math.sin(pitchRad), Math.cos(yawRad) * horizontal);
	}

	/** getX */
	public double func_82615_a() {
		return field_72450_a;
	}

	/** getY */
	public double func_82617_b() {
		return field_72448_b;
	}

	/** getZ */
	public double func_82616_c() {
		return field_72449_c;
	}

	/** add */
	public Vector3d func_178787_e(Vector3d vec) {
		return func_72441_c(vec.field_72450_a, vec.field_72448_b, vec.field_72449_c);
	}

	/** add */
	public Vector3d func_72441_c(double x, double y, double z) {
		return new Vector3d(field_72450_a + x, field_72448_b + y, field_72449_c + z);
	}

	/** subtract */
	public Vector3d func_178788_d(Vector3d vec) {
		return func_72441_c(-vec.field_72450_a, -vec.field_72448_b, -vec.field_72449_c);
	}

	/** subtract */
	public Vector3d func_178786_a(double x, double y, double z) {
		return func_72441_c(-x, -y, -z);
	}

	/** scale */
	public Vector3d func_186678_a(double factor) {
		return new Vector3d(field_72450_a * factor, field_72448_b * factor, field_72449_c * factor);
	}

	/** inverse: the vector pointing the other way. */
	public Vector3d func_216371_e() {
		return func_186678_a(-1.0D);
	}

	/** dotProduct */
	public double func_72430_b(Vector3d vec) {
		return field_72450_a * vec.field_72450_a + field_72448_b * vec.field_72448_b + field_72449_c * vec.field_72449_c;
	}

	/** crossProduct: this × vec. */
	public Vector3d func_72431_c(Vector3d vec) {
		return new Vector3d(
				field_72448_b * vec.field_72449_c - field_72449_c * vec.field_72448_b,
				field_72449_c * vec.field_72450_a - field_72450_a * vec.field_72449_c,
				field_72450_a * vec.field_72448_b - field_72448_b * vec.field_72450_a);
	}

	/** normalize: the unit vector in the same direction; ZERO for a (nearly) zero vector. */
	public Vector3d func_72432_b() {
		double length = func_72433_c();
		return length < 1.0E-4D ? field_186680_a : new Vector3d(field_72450_a / length, field_72448_b / length, field_72449_c / length);
	}

	/** length */
	public double func_72433_c() {
		return Math.sqrt(func_189985_c());
	}

	/** lengthSquared */
	public double func_189985_c() {
		return func_72430_b(this);
	}

	/** squareDistanceTo */
	public double func_72436_e(Vector3d vec) {
		double dx = vec.field_72450_a - field_72450_a;
		double dy = vec.field_72448_b - field_72448_b;
		double dz = vec.field_72449_c - field_72449_c;
		return dx * dx + dy * dy + dz * dz;
	}

	/** distanceTo */
	public double func_72438_d(Vector3d vec) {
		return Math.sqrt(func_72436_e(vec));
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof Vector3d)) return false;
		Vector3d other = (Vector3d) o;
		return Double.compare(other.field_72450_a, field_72450_a) == 0
				&& Double.compare(other.field_72448_b, field_72448_b) == 0
				&& Double.compare(other.field_72449_c, field_72449_c) == 0;
	}

	@Override
	public int hashCode() {
		int h = Double.hashCode(field_72450_a);
		h = 31 * h + Double.hashCode(field_72448_b);
		return 31 * h + Double.hashCode(field_72449_c);
	}

	@Override
	public String toString() {
		return "(" + field_72450_a + ", " + field_72448_b + ", " + field_72449_c + ")";
	}
}
