// Stand-in for Minecraft 1.16.5's ResourceLocation (host, not rebuilt): only what this mod calls.
package net.minecraft.util;

public class ResourceLocation implements java.lang.Comparable<net.minecraft.util.ResourceLocation> {
	public int compareTo(ResourceLocation other) {
		return 0;
	}
}
