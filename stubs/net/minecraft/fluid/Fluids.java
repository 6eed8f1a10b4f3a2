// Stand-in for Minecraft 1.16.5's Fluids (host, not rebuilt): only what this mod calls.
package net.minecraft.fluid;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.world.IWorldReader;

/** The fluids: none and water. */
public class Fluids {
	/** EMPTY: no fluid; its block state is air. */
	public static final Fluid EMPTY = new Fluid() {
		@Override
		public int func_205569_a(IWorldReader world) {
			return 0;
		}

		@Override
		protected BlockState getBlockState(FluidState state) {
			return Blocks.field_150350_a.func_176223_P();
		}

		@Override
		public String toString() {
			return "minecraft:empty";
		}
	};

	/** WATER: its block state is minecraft:water. */
	public static final FlowingFluid field_204546_a = new FlowingFluid() {
		@Override
		public int func_205569_a(IWorldReader world) {
			return 5;
		}

		@Override
		protected BlockState getBlockState(FluidState state) {
			return Blocks.WATER.func_176223_P();
		}

		@Override
		public String toString() {
			return "minecraft:water";
		}
	};
}
