// Stand-in for GeckoLib 3's AnimationData (host, not rebuilt): only what this mod calls.
package software.bernie.geckolib3.core.manager;

/** Per-object animation data handed to registerControllers. */
public class AnimationData {
}
