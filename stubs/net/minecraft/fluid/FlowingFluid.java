// Stand-in for Minecraft 1.16.5's FlowingFluid (host, not rebuilt): only what this mod calls.
package net.minecraft.fluid;

/** A fluid that spreads (water). Flow itself is not simulated by the stand-in. */
public abstract class FlowingFluid extends net.minecraft.fluid.Fluid {
	private final FluidState fallingState;

	protected FlowingFluid() {
		this.fallingState = new FluidState(this, true);
	}

	/** getStillFluidState: the source state, falling or not. */
	public FluidState func_207204_a(boolean falling) {
		return falling ? this.fallingState : this.getDefaultState();
	}
}
