// Stand-in for GeckoLib 3's GeoCube (host, not rebuilt): only what this mod calls.
package software.bernie.geckolib3.geo.render.built;

import net.minecraft.util.math.vector.Vector3f;

/**
 * A cube of a bone. pivot is in model pixels, rotation in radians (about the pivot, Z then Y then X),
 * size in model pixels. quads holds the six faces (north, south, west, east, up, down); an entry is null
 * where the model gives that face no texture.
 */
public class GeoCube {
	public final GeoQuad[] quads = new GeoQuad[6];
	public final Vector3f pivot;
	public final Vector3f rotation;
	public final Vector3f size;

	public GeoCube(Vector3f pivot, Vector3f rotation, Vector3f size) {
		this.pivot = pivot;
		this.rotation = rotation;
		this.size = size;
	}
}
