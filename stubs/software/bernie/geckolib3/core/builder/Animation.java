// Stand-in for GeckoLib 3's Animation (host, not rebuilt): only what this mod calls.
package software.bernie.geckolib3.core.builder;

import java.util.ArrayList;
import java.util.List;

import software.bernie.geckolib3.core.keyframe.BoneAnimation;

/** One clip of an animation file. */
public class Animation {
	/** Length of the clip in ticks. */
	public double animationLength;
	public List<BoneAnimation> boneAnimations = new ArrayList<>();
}
