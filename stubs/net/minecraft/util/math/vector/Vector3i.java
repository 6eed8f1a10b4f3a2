// Stand-in for Minecraft 1.16.5's Vector3i (host, not rebuilt): only what this mod calls.
package net.minecraft.util.math.vector;

public class Vector3i implements java.lang.Comparable<net.minecraft.util.math.vector.Vector3i> {
	public int compareTo(Vector3i other) {
		return 0;
	}
}
