// Stand-in for GeckoLib 3's constant keyframe value (host, not rebuilt): the parsed animation files hold constant numbers only.
package software.bernie.shadowed.eliotlash.mclib.math;

/** A keyframe value that is a plain number. */
public class Constant implements IValue {
	private final double value;

	public Constant(double value) {
		this.value = value;
	}

	@Override
	public double get() {
		return value;
	}

	@Override
	public String toString() {
		return Double.toString(value);
	}
}
