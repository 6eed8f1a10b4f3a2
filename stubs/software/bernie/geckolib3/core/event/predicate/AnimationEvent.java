// Stand-in for GeckoLib 3's AnimationEvent (host, not rebuilt): only what this mod calls.
package software.bernie.geckolib3.core.event.predicate;

import software.bernie.geckolib3.core.IAnimatable;

/** What setLivingAnimations is told about the frame being drawn. */
public class AnimationEvent<T extends IAnimatable> {
	private final T animatable;
	private final float partialTick;

	public AnimationEvent(T animatable, float partialTick) {
		this.animatable = animatable;
		this.partialTick = partialTick;
	}
}
