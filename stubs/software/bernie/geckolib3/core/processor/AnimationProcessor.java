// Stand-in for GeckoLib 3's AnimationProcessor (host, not rebuilt): only what this mod calls.
package software.bernie.geckolib3.core.processor;

public class AnimationProcessor<T extends software.bernie.geckolib3.core.IAnimatable> {
}
