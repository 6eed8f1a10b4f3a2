// Stand-in for Minecraft 1.16.5's BlockPos (host, not rebuilt): only what this mod calls.
package net.minecraft.util.math;

public class BlockPos extends net.minecraft.util.math.vector.Vector3i {

	public static class Mutable extends net.minecraft.util.math.BlockPos {
	}
}
