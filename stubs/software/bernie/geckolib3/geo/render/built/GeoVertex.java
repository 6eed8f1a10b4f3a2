// Stand-in for GeckoLib 3's GeoVertex (host, not rebuilt): only what this mod calls.
package software.bernie.geckolib3.geo.render.built;

import net.minecraft.util.math.vector.Vector3f;

/** A corner of a quad: position in blocks (model pixels / 16), texture coordinates as fractions of the sheet. */
public class GeoVertex {
	public final Vector3f position;
	public float textureU;
	public float textureV;

	public GeoVertex(float x, float y, float z, float u, float v) {
		this.position = new Vector3f(x, y, z);
		this.textureU = u;
		this.textureV = v;
	}
}
