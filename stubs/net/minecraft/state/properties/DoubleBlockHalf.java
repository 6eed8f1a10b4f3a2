// Stand-in for Minecraft 1.16.5's DoubleBlockHalf (host, not rebuilt): only what this mod calls.
package net.minecraft.state.properties;

/** The upper or lower cell of a two-block-tall block. */
public enum DoubleBlockHalf implements net.minecraft.util.IStringSerializable {
	UPPER,
	LOWER;

	@Override
	public String toString() {
		return func_176610_l();
	}

	public String func_176610_l() {
		return this == UPPER ? "upper" : "lower";
	}
}
