// Stand-in for GeckoLib 3's GeckoLib (host, not rebuilt): only what this mod calls.
package software.bernie.geckolib3;

public class GeckoLib {
}
