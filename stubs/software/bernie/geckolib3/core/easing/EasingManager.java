// Stand-in for GeckoLib 3's EasingManager (host, not rebuilt): only what this mod calls.
package software.bernie.geckolib3.core.easing;

import java.util.List;

/** Maps a segment's linear progress (0..1) through an easing curve. */
public class EasingManager {
	public static double ease(double t, EasingType type, List<Double> args) {
		Double first = args == null || args.isEmpty() ? null : args.get(0);
		switch (type) {
			case Step:
				return step(t, first == null ? 2 : Math.max(1, (int) Math.round(first)));
			case EaseInSine: return 1 - Math.cos(t * Math.PI / 2);
			case EaseOutSine: return Math.sin(t * Math.PI / 2);
			case EaseInOutSine: return -(Math.cos(Math.PI * t) - 1) / 2;
			case EaseInQuad: return in(t, 2);
			case EaseOutQuad: return out(t, 2);
			case EaseInOutQuad: return inOut(t, 2);
			case EaseInCubic: return in(t, 3);
			case EaseOutCubic: return out(t, 3);
			case EaseInOutCubic: return inOut(t, 3);
			case EaseInQuart: return in(t, 4);
			case EaseOutQuart: return out(t, 4);
			case EaseInOutQuart: return inOut(t, 4);
			case EaseInQuint: return in(t, 5);
			case EaseOutQuint: return out(t, 5);
			case EaseInOutQuint: return inOut(t, 5);
			case EaseInExpo: return t <= 0 ? 0 : Math.pow(2, 10 * t - 10);
			case EaseOutExpo: return t >= 1 ? 1 : 1 - Math.pow(2, -10 * t);
			case EaseInOutExpo:
				if (t <= 0) return 0;
				if (t >= 1) return 1;
				return t < 0.5 ? Math.pow(2, 20 * t - 10) / 2 : (2 - Math.pow(2, -20 * t + 10)) / 2;
			case EaseInCirc: return 1 - Math.sqrt(Math.max(0, 1 - t * t));
			case EaseOutCirc: return Math.sqrt(Math.max(0, 1 - (t - 1) * (t - 1)));
			case EaseInOutCirc:
				return t < 0.5
						? (1 - Math.sqrt(Math.max(0, 1 - 4 * t * t))) / 2
						: (Math.sqrt(Math.max(0, 1 - Math.pow(-2 * t + 2, 2))) + 1) / 2;
			case EaseInBack: {
				double c1 = first == null ? 1.70158 : first;
				return (c1 + 1) * t * t * t - c1 * t * t;
			}
			case EaseOutBack: {
				double c1 = first == null ? 1.70158 : first;
				double u = t - 1;
				return 1 + (c1 + 1) * u * u * u + c1 * u * u;
			}
			case EaseInOutBack: {
				double c2 = (first == null ? 1.70158 : first) * 1.525;
				return t < 0.5
						? (Math.pow(2 * t, 2) * ((c2 + 1) * 2 * t - c2)) / 2
						: (Math.pow(2 * t - 2, 2) * ((c2 + 1) * (t * 2 - 2) + c2) + 2) / 2;
			}
			case EaseInElastic: {
				if (t <= 0) return 0;
				if (t >= 1) return 1;
				double c4 = elasticPeriod(first);
				return -Math.pow(2, 10 * t - 10) * Math.sin((t * 10 - 10.75) * c4);
			}
			case EaseOutElastic: {
				if (t <= 0) return 0;
				if (t >= 1) return 1;
				double c4 = elasticPeriod(first);
				return Math.pow(2, -10 * t) * Math.sin((t * 10 - 0.75) * c4) + 1;
			}
			case EaseInOutElastic: {
				if (t <= 0) return 0;
				if (t >= 1) return 1;
				double c5 = elasticPeriod(first) * 2 / 1.5;
				return t < 0.5
						? -(Math.pow(2, 20 * t - 10) * Math.sin((20 * t - 11.125) * c5)) / 2
						: (Math.pow(2, -20 * t + 10) * Math.sin((20 * t - 11.125) * c5)) / 2 + 1;
			}
			case EaseInBounce: return 1 - bounceOut(1 - t);
			case EaseOutBounce: return bounceOut(t);
			case EaseInOutBounce:
				return t < 0.5 ? (1 - bounceOut(1 - 2 * t)) / 2 : (1 + bounceOut(2 * t - 1)) / 2;
			case NONE:
			case CUSTOM:
			case Linear:
			default:
				return t;
		}
	}

	private static double in(double t, int power) {
		return Math.pow(t, power);
	}

	private static double out(double t, int power) {
		return 1 - Math.pow(1 - t, power);
	}

	private static double inOut(double t, int power) {
		return t < 0.5 ? Math.pow(2, power - 1) * Math.pow(t, power) : 1 - Math.pow(-2 * t + 2, power) / 2;
	}

	private static double step(double t, int steps) {
		if (t >= 1) return 1;
		return Math.floor(Math.max(0, t) * steps) / steps;
	}

	/** Angular step of the elastic curves; an argument makes it springier (larger) or stiffer (smaller). */
	private static double elasticPeriod(Double bounciness) {
		double base = 2 * Math.PI / 3;
		return bounciness == null || bounciness <= 0 ? base : base * bounciness;
	}

	private static double bounceOut(double t) {
		double n1 = 7.5625;
		double d1 = 2.75;
		if (t < 1 / d1) return n1 * t * t;
		if (t < 2 / d1) {
			t -= 1.5 / d1;
			return n1 * t * t + 0.75;
		}
		if (t < 2.5 / d1) {
			t -= 2.25 / d1;
			return n1 * t * t + 0.9375;
		}
		t -= 2.625 / d1;
		return n1 * t * t + 0.984375;
	}
}
