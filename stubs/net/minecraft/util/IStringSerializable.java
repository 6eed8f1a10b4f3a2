// Stand-in for Minecraft 1.16.5's IStringSerializable (host, not rebuilt): only what this mod calls.
package net.minecraft.util;

public interface IStringSerializable {
	/** getString: the name used in block-state properties and serialized data. */
	String func_176610_l();
}
