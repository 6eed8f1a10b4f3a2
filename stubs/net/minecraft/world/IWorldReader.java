// Stand-in for Minecraft 1.16.5's IWorldReader (host, not rebuilt): only what this mod calls.
package net.minecraft.world;

import net.minecraft.util.math.BlockPos;

/** Read access to a world. */
public interface IWorldReader extends net.minecraft.world.IBlockDisplayReader {
	/** isRemote: true on the client. */
	boolean func_201670_d();

	/** isBlockLoaded */
	boolean func_175667_e(BlockPos pos);
}
