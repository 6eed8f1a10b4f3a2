// Stand-in for Minecraft 1.16.5's RayTraceContext (host, not rebuilt): only what this mod calls.
package net.minecraft.util.math;

public class RayTraceContext {

	public static enum BlockMode {
		;
	}

	public static enum FluidMode {
		;
	}
}
