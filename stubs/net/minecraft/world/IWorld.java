// Stand-in for Minecraft 1.16.5's IWorld (host, not rebuilt): only what this mod calls.
package net.minecraft.world;

import java.util.List;
import java.util.function.Predicate;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.entity.Entity;
import net.minecraft.fluid.Fluid;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;

/** Read and write access to a world. */
public interface IWorld extends net.minecraft.world.IWorldReader {
	/** setBlockState (see World for the flags) */
	boolean func_180501_a(BlockPos pos, BlockState state, int flags);

	/** getPendingBlockTicks */
	ITickList<Block> func_205220_G_();

	/** getPendingFluidTicks */
	ITickList<Fluid> func_205219_F_();

	/** getLoadedEntitiesWithinAABB */
	<T extends Entity> List<T> func_225316_b(Class<? extends T> clazz, AxisAlignedBB box, Predicate<? super T> filter);

	/** Tells the neighbours of {@code pos} that {@code block} there changed; only the server does. */
	default void func_230547_a_(BlockPos pos, Block block) {
	}
}
