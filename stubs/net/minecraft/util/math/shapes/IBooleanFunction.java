// Stand-in for Minecraft 1.16.5's IBooleanFunction (host, not rebuilt): only what this mod calls.
package net.minecraft.util.math.shapes;

/** How two shapes combine: whether a point belongs to the result, given whether it is in the first and in the second. */
public interface IBooleanFunction {
	/** ONLY_FIRST: in the first but not the second (subtraction). */
	IBooleanFunction field_223234_e_ = (first, second) -> first && !second;
	/** NOT_SAME: in exactly one of the two. */
	IBooleanFunction field_223236_g_ = (first, second) -> first != second;
	/** AND: in both. */
	IBooleanFunction field_223238_i_ = (first, second) -> first && second;

	boolean apply(boolean first, boolean second);
}
