// Stand-in for Minecraft 1.16.5's RenderTypeLookup (host, not rebuilt): only what this mod calls.
package net.minecraft.client.renderer;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;

/** Which chunk layers a block is drawn in; a block never set is drawn in the solid layer only. */
public class RenderTypeLookup {
	private static final Map<Block, Predicate<RenderType>> BLOCK_LAYERS = new ConcurrentHashMap<>();

	/** Draws the block in the one given layer. */
	public static void setRenderLayer(Block block, RenderType type) {
		BLOCK_LAYERS.put(block, layer -> layer == type);
	}

	/** Draws the block in every layer the predicate accepts. */
	public static void setRenderLayer(Block block, Predicate<RenderType> layers) {
		BLOCK_LAYERS.put(block, layers);
	}

	/** Whether the state's block is drawn in the layer. */
	public static boolean canRenderInLayer(BlockState state, RenderType type) {
		Predicate<RenderType> layers = BLOCK_LAYERS.get(state.func_177230_c());
		return layers == null ? type == RenderType.func_228639_c_() : layers.test(type);
	}
}
