// Stand-in for GeckoLib 3's GeoModel (host, not rebuilt): only what this mod calls.
package software.bernie.geckolib3.geo.render.built;

import java.util.ArrayList;
import java.util.List;

/** A parsed .geo.json model: its root bones. */
public class GeoModel {
	public final List<GeoBone> topLevelBones = new ArrayList<>();
}
