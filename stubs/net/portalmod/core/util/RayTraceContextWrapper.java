// Stand-in for the extended mod (portalmod)'s RayTraceContextWrapper (host, not rebuilt): only what this mod calls.
package net.portalmod.core.util;

import net.minecraft.util.math.RayTraceContext;
import net.minecraft.util.math.vector.Vector3d;

/** A copy of a ray trace context (same shapes, same entity) whose start and end can be moved. */
public class RayTraceContextWrapper extends RayTraceContext {
	public RayTraceContextWrapper(RayTraceContext context) {
		super(context);
	}

	public void setFrom(Vector3d from) {
		this.startVec = from;
	}

	public void setTo(Vector3d to) {
		this.endVec = to;
	}
}
