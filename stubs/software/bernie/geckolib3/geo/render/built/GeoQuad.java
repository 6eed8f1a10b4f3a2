// Stand-in for GeckoLib 3's GeoQuad (host, not rebuilt): only what this mod calls.
package software.bernie.geckolib3.geo.render.built;

public class GeoQuad {
}
