// Stand-in for Minecraft 1.16.5's Vector3d (host, not rebuilt): only what this mod calls.
package net.minecraft.util.math.vector;

public class Vector3d {
}
