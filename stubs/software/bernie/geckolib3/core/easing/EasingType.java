// Stand-in for GeckoLib 3's EasingType (host, not rebuilt): only what this mod calls.
package software.bernie.geckolib3.core.easing;

public enum EasingType {
	;
}
