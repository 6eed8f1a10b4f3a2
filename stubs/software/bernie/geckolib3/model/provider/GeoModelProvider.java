// Stand-in for GeckoLib 3's GeoModelProvider (host, not rebuilt): only what this mod calls.
package software.bernie.geckolib3.model.provider;

public abstract class GeoModelProvider<T> {
}
