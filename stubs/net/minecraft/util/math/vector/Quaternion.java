// Stand-in for Minecraft 1.16.5's Quaternion (host, not rebuilt): only what this mod calls.
package net.minecraft.util.math.vector;

public final class Quaternion {
}
