// Stand-in for Minecraft 1.16.5's Matrix4f (host, not rebuilt): only what this mod calls.
package net.minecraft.util.math.vector;

public final class Matrix4f {
}
