// Stand-in for Minecraft 1.16.5's Fluids (host, not rebuilt): only what this mod calls.
package net.minecraft.fluid;

public class Fluids {
}
