// Stand-in for Minecraft 1.16.5's Vector3f (host, not rebuilt): only what this mod calls.
package net.minecraft.util.math.vector;

public final class Vector3f {
}
