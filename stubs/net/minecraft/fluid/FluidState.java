// Stand-in for Minecraft 1.16.5's FluidState (host, not rebuilt): only what this mod calls.
package net.minecraft.fluid;

import net.minecraft.block.BlockState;

/** The fluid in a cell (the empty fluid when there is none). */
public class FluidState {
	private final Fluid fluid;
	private final boolean falling;

	FluidState(Fluid fluid, boolean falling) {
		this.fluid = fluid;
		this.falling = falling;
	}

	/** getFluid */
	public Fluid func_206886_c() {
		return this.fluid;
	}

	/** isEmpty */
	public boolean func_206888_e() {
		return this.fluid == Fluids.EMPTY;
	}

	/** getBlockState: the block state that holds this fluid (air for no fluid). */
	public BlockState func_206883_i() {
		return this.fluid.getBlockState(this);
	}

	@Override
	public String toString() {
		return "FluidState{" + this.fluid + (this.falling ? ", falling" : "") + "}";
	}
}
