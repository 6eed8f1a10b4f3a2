// Stand-in for GeckoLib 3's AnimationEvent (host, not rebuilt): only what this mod calls.
package software.bernie.geckolib3.core.event.predicate;

public class AnimationEvent<T extends software.bernie.geckolib3.core.IAnimatable> {
}
