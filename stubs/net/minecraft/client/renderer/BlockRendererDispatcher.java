// Stand-in for Minecraft 1.16.5's BlockRendererDispatcher (host, not rebuilt): only what this mod calls.
package net.minecraft.client.renderer;

import net.minecraft.block.BlockState;
import net.minecraft.client.renderer.color.BlockColors;
import net.minecraft.client.renderer.model.IBakedModel;

/** Finds block models and hands out the block model renderer. */
public class BlockRendererDispatcher {
	private final BlockModelShapes blockModelShapes;
	private final BlockModelRenderer blockModelRenderer;

	public BlockRendererDispatcher(BlockModelShapes shapes, BlockColors colors) {
		this.blockModelShapes = shapes;
		this.blockModelRenderer = new BlockModelRenderer(colors);
	}

	/** getBlockModelRenderer */
	public BlockModelRenderer func_175019_b() {
		return this.blockModelRenderer;
	}

	/** getModelForState */
	public IBakedModel func_184389_a(BlockState state) {
		return this.blockModelShapes.func_178125_b(state);
	}
}
