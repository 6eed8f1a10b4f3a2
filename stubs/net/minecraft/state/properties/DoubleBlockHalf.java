// Stand-in for Minecraft 1.16.5's DoubleBlockHalf (host, not rebuilt): only what this mod calls.
package net.minecraft.state.properties;

public enum DoubleBlockHalf implements net.minecraft.util.IStringSerializable {
	;
}
