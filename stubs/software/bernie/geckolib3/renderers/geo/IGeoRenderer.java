// Stand-in for GeckoLib 3's IGeoRenderer (host, not rebuilt): only what this mod calls.
package software.bernie.geckolib3.renderers.geo;

public interface IGeoRenderer<T> {
}
