// Stand-in for GeckoLib 3's BoneAnimation (host, not rebuilt): only what this mod calls.
package software.bernie.geckolib3.core.keyframe;

public class BoneAnimation {
}
