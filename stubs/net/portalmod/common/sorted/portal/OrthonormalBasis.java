// Stand-in for the extended mod (portalmod)'s OrthonormalBasis (host, not rebuilt): only what this mod calls.
package net.portalmod.common.sorted.portal;

import net.portalmod.core.math.Mat4;
import net.portalmod.core.math.Vec3;

/**
 * The basis (x, y, x × y) of a portal: x its right, y its up, x × y its normal. The change of basis
 * from canonical takes portal-space coordinates to world offsets.
 */
public class OrthonormalBasis {
	private final Vec3 x;
	private final Vec3 y;
	private final Vec3 z;

	public OrthonormalBasis(Vec3 x, Vec3 y) {
		this.x = x.clone();
		this.y = y.clone();
		this.z = x.clone().cross(y);
	}

	/** The matrix whose columns are x, y and x × y. */
	public Mat4 getChangeOfBasisFromCanonicalMatrix() {
		return new Mat4(
				x.x, y.x, z.x, 0,
				x.y, y.y, z.y, 0,
				x.z, y.z, z.z, 0,
				0, 0, 0, 1);
	}
}
