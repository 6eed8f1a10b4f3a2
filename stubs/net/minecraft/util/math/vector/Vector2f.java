// Stand-in for Minecraft 1.16.5's Vector2f (host, not rebuilt): only what this mod calls.
package net.minecraft.util.math.vector;

public class Vector2f {
}
