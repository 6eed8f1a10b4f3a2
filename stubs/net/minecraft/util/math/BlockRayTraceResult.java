// Stand-in for Minecraft 1.16.5's BlockRayTraceResult (host, not rebuilt): only what this mod calls.
package net.minecraft.util.math;

public class BlockRayTraceResult extends net.minecraft.util.math.RayTraceResult {
}
