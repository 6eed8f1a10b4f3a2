// Stand-in for GeckoLib 3's KeyFrame (host, not rebuilt): only what this mod calls.
package software.bernie.geckolib3.core.keyframe;

import java.util.List;

import software.bernie.geckolib3.core.easing.EasingType;

/** One segment of an animation axis: from startValue to endValue over length ticks. */
public class KeyFrame<T> {
	private final double length;
	private final T startValue;
	private final T endValue;
	public EasingType easingType = EasingType.Linear;
	public List<Double> easingArgs;

	public KeyFrame(double length, T startValue, T endValue) {
		this.length = length;
		this.startValue = startValue;
		this.endValue = endValue;
	}

	public KeyFrame(double length, T startValue, T endValue, EasingType easingType, List<Double> easingArgs) {
		this(length, startValue, endValue);
		this.easingType = easingType;
		this.easingArgs = easingArgs;
	}

	public double getLength() {
		return length;
	}

	public T getStartValue() {
		return startValue;
	}

	public T getEndValue() {
		return endValue;
	}
}
