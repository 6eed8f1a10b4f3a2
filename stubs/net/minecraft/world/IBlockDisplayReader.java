// Stand-in for Minecraft 1.16.5's IBlockDisplayReader (host, not rebuilt): only what this mod calls.
package net.minecraft.world;

import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;

/** A block reader that can also tell how bright a face is drawn. */
public interface IBlockDisplayReader extends net.minecraft.world.IBlockReader {
	/** getShade: the light factor of a face pointing to {@code side}. */
	float func_230487_a_(Direction side, boolean shade);

	/** getLightFor: the sky or block light (0-15) at the position. */
	int getLightFor(LightType type, BlockPos pos);
}
