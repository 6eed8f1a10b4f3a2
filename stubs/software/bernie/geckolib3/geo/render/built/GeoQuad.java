// Stand-in for GeckoLib 3's GeoQuad (host, not rebuilt): only what this mod calls.
package software.bernie.geckolib3.geo.render.built;

import net.minecraft.util.Direction;
import net.minecraft.util.math.vector.Vector3f;

/** One face of a cube: four vertices, counter-clockwise seen from outside, with its outward normal and direction. */
public class GeoQuad {
	public final GeoVertex[] vertices;
	public final Vector3f normal;
	public final Direction direction;

	public GeoQuad(GeoVertex[] vertices, Direction direction) {
		this.vertices = vertices;
		this.direction = direction;
		this.normal = new Vector3f(direction.func_82601_c(), direction.func_96559_d(), direction.func_82599_e());
	}
}
