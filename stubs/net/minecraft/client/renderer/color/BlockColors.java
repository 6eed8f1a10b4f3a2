// Stand-in for Minecraft 1.16.5's BlockColors (host, not rebuilt): only what this mod calls.
package net.minecraft.client.renderer.color;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockDisplayReader;

/** The block colour handlers, by block. */
public class BlockColors {
	private final Map<Block, IBlockColor> colors = new ConcurrentHashMap<>();

	public BlockColors() {
	}

	/** register: the handler colours each of the blocks, replacing any handler they had. */
	public void func_186722_a(IBlockColor color, Block... blocks) {
		for (Block block : blocks)
			this.colors.put(block, color);
	}

	/** getColor: the colour the state's handler gives, or -1 when its block has none. */
	public int func_228054_a_(BlockState state, @Nullable IBlockDisplayReader world, @Nullable BlockPos pos, int tintIndex) {
		IBlockColor color = this.colors.get(state.func_177230_c());
		return color == null ? -1 : color.getColor(state, world, pos, tintIndex);
	}

}
