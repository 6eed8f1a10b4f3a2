// Stand-in for Minecraft 1.16.5's RayTraceResult (host, not rebuilt): only what this mod calls.
package net.minecraft.util.math;

public abstract class RayTraceResult {

	public static enum Type {
		;
	}
}
