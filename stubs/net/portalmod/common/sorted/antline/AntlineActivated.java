// Stand-in for the extended mod (portalmod)'s AntlineActivated (host, not rebuilt): only what this mod calls.
package net.portalmod.common.sorted.antline;

import net.minecraft.block.BlockState;
import net.minecraft.util.Direction;
import net.minecraft.world.World;
import net.minecraft.util.math.BlockPos;

/** A block driven by antlines (and redstone) reaching it. */
public interface AntlineActivated {
	/** Whether an antline on the given side may connect to this block. */
	boolean antlineConnectsInDirection(Direction direction, BlockState state);

	/** Told whether the antlines reaching this block are active. */
	void onAntlineActivation(boolean active, BlockState state, World world, BlockPos pos);

	/** Re-reads the signal at pos and reports it: active while pos is powered. */
	default void updateAntlineActivation(BlockState state, World world, BlockPos pos) {
		onAntlineActivation(world.func_175640_z(pos), state, world, pos);
	}
}
