// Stand-in for GeckoLib 3's AnimationEvent (host, not rebuilt): only what this mod calls.
package software.bernie.geckolib3.core.event.predicate;

import software.bernie.geckolib3.core.IAnimatable;

/** What setLivingAnimations is told about the frame being drawn; nothing here reads it. */
public class AnimationEvent<T extends IAnimatable> {
}
