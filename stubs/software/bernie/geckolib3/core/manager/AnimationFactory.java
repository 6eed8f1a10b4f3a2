// Stand-in for GeckoLib 3's AnimationFactory (host, not rebuilt): only what this mod calls.
package software.bernie.geckolib3.core.manager;

public class AnimationFactory {
}
