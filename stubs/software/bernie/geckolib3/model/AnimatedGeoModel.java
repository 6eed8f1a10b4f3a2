// Stand-in for GeckoLib 3's AnimatedGeoModel (host, not rebuilt): only what this mod calls.
package software.bernie.geckolib3.model;

public abstract class AnimatedGeoModel<T extends software.bernie.geckolib3.core.IAnimatable> extends software.bernie.geckolib3.model.provider.GeoModelProvider<T> {
}
