// Stand-in for Minecraft 1.16.5's DirectionalBlock (host, not rebuilt): only what this mod calls.
package net.minecraft.block;

import net.minecraft.state.DirectionProperty;
import net.minecraft.state.properties.BlockStateProperties;

/** A block facing one of the six directions. */
public abstract class DirectionalBlock extends net.minecraft.block.Block {
	/** FACING */
	public static final DirectionProperty field_176387_N = BlockStateProperties.field_208155_H;

	protected DirectionalBlock(AbstractBlock.Properties builder) {
		super(builder);
	}
}
