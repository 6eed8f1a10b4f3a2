// Stand-in for Minecraft 1.16.5's MathHelper (host, not rebuilt): only what this mod calls.
package net.minecraft.util.math;

public class MathHelper {
}
