// Stand-in for Minecraft 1.16.5's VoxelShapes (host, not rebuilt): only what this mod calls.
package net.minecraft.util.math.shapes;

public final class VoxelShapes {
}
