// Stand-in for Minecraft 1.16.5's Fluid (host, not rebuilt): only what this mod calls.
package net.minecraft.fluid;

import net.minecraft.world.IWorldReader;

/** A kind of fluid (none, water). */
public abstract class Fluid {
	private final FluidState defaultState;

	protected Fluid() {
		this.defaultState = new FluidState(this, false);
	}

	/** The fluid's source state (not falling). */
	public final FluidState getDefaultState() {
		return this.defaultState;
	}

	/** getTickRate: ticks between two flow steps. */
	public abstract int func_205569_a(IWorldReader world);

	/** The block state that holds the given fluid state in the world. */
	protected abstract net.minecraft.block.BlockState getBlockState(FluidState state);
}
