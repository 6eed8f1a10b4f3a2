// Stand-in for Minecraft 1.16.5's FlowingFluid (host, not rebuilt): only what this mod calls.
package net.minecraft.fluid;

public abstract class FlowingFluid extends net.minecraft.fluid.Fluid {
}
