// Stand-in for Minecraft 1.16.5's RayTraceResult (host, not rebuilt): only what this mod calls.
package net.minecraft.util.math;

import net.minecraft.util.math.vector.Vector3d;

public abstract class RayTraceResult {
	protected final Vector3d hitVec;

	protected RayTraceResult(Vector3d hitVec) {
		this.hitVec = hitVec;
	}

	/** getHitVec: the point where the ray hit (or, for a miss, where it ended). */
	public Vector3d func_216347_e() {
		return hitVec;
	}

	/** getType */
	public abstract RayTraceResult.Type func_216346_c();

	public static enum Type {
		MISS,
		BLOCK;
	}
}
