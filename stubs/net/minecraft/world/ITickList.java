// Stand-in for Minecraft 1.16.5's ITickList (host, not rebuilt): only what this mod calls.
package net.minecraft.world;

import net.minecraft.util.math.BlockPos;

/** Ticks scheduled for blocks (or fluids) at positions. */
public interface ITickList<T> {
	/** scheduleTick: {@code target} at {@code pos} is ticked after {@code delay} game ticks. */
	void func_205360_a(BlockPos pos, T target, int delay);
}
