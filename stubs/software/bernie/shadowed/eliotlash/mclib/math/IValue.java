// Stand-in for GeckoLib 3's IValue (host, not rebuilt): only what this mod calls.
package software.bernie.shadowed.eliotlash.mclib.math;

/** A value of an animation keyframe. */
public interface IValue {
	double get();
}
