// Stand-in for GeckoLib 3's EasingType (host, not rebuilt): only what this mod calls.
package software.bernie.geckolib3.core.easing;

import java.util.Locale;

/** The easing of a keyframe, as named in animation files ("linear", "easeInSine", ...). */
public enum EasingType {
	NONE, CUSTOM, Linear, Step,
	EaseInSine, EaseOutSine, EaseInOutSine,
	EaseInQuad, EaseOutQuad, EaseInOutQuad,
	EaseInCubic, EaseOutCubic, EaseInOutCubic,
	EaseInQuart, EaseOutQuart, EaseInOutQuart,
	EaseInQuint, EaseOutQuint, EaseInOutQuint,
	EaseInExpo, EaseOutExpo, EaseInOutExpo,
	EaseInCirc, EaseOutCirc, EaseInOutCirc,
	EaseInBack, EaseOutBack, EaseInOutBack,
	EaseInElastic, EaseOutElastic, EaseInOutElastic,
	EaseInBounce, EaseOutBounce, EaseInOutBounce;

	/** The easing an animation file names, matched without regard to case; Linear when the name is unknown. */
	public static EasingType getEasingTypeFromString(String name) {
		if (name != null) {
			String wanted = name.trim().toLowerCase(Locale.ROOT);
			for (EasingType type : values()) {
				if (type.name().toLowerCase(Locale.ROOT).equals(wanted))
					return type;
			}
		}
		return Linear;
	}
}
