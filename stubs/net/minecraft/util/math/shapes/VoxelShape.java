// Stand-in for Minecraft 1.16.5's VoxelShape (host, not rebuilt): only what this mod calls.
package net.minecraft.util.math.shapes;

public abstract class VoxelShape {
}
