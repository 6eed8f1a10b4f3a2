// Stand-in for Minecraft 1.16.5's IBlockColor (host, not rebuilt): only what this mod calls.
package net.minecraft.client.renderer.color;

import javax.annotation.Nullable;

import net.minecraft.block.BlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockDisplayReader;

/** The colour a block's tinted quads are multiplied by, as 0xRRGGBB (-1: no tint). */
public interface IBlockColor {
	int getColor(BlockState state, @Nullable IBlockDisplayReader world, @Nullable BlockPos pos, int tintIndex);
}
