// Stand-in for Forge 36's Constants (host, not rebuilt): only what this mod calls.
package net.minecraftforge.common.util;

public class Constants {

	public static class NBT {
	}

	public static class BlockFlags {
	}
}
