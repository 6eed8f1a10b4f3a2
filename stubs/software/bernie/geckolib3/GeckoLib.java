// Stand-in for GeckoLib 3's GeckoLib (host, not rebuilt): only what this mod calls.
package software.bernie.geckolib3;

/** Library entry point. Models and animations are read on demand, so there is nothing to set up. */
public class GeckoLib {
	public static void initialize() {
	}
}
