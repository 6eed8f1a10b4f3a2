// Stand-in for GeckoLib 3's GeoBone (host, not rebuilt): only what this mod calls.
package software.bernie.geckolib3.geo.render.built;

public class GeoBone implements software.bernie.geckolib3.core.processor.IBone {
}
