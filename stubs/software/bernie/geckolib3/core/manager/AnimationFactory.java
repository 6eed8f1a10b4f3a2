// Stand-in for GeckoLib 3's AnimationFactory (host, not rebuilt): only what this mod calls.
package software.bernie.geckolib3.core.manager;

import software.bernie.geckolib3.core.IAnimatable;

/** Animation bookkeeping of one animatable. The panel renderer samples its clips itself, so it keeps nothing. */
public class AnimationFactory {
	public AnimationFactory(IAnimatable animatable) {
	}
}
