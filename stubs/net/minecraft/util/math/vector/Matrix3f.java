// Stand-in for Minecraft 1.16.5's Matrix3f (host, not rebuilt): only what this mod calls.
package net.minecraft.util.math.vector;

public final class Matrix3f {
}
