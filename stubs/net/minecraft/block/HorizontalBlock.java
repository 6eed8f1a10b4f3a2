// Stand-in for Minecraft 1.16.5's HorizontalBlock (host, not rebuilt): only what this mod calls.
package net.minecraft.block;

import net.minecraft.state.DirectionProperty;
import net.minecraft.state.properties.BlockStateProperties;

/** A block facing one of the four horizontal directions. */
public abstract class HorizontalBlock extends net.minecraft.block.Block {
	/** HORIZONTAL_FACING */
	public static final DirectionProperty field_185512_D = BlockStateProperties.HORIZONTAL_FACING;

	protected HorizontalBlock(AbstractBlock.Properties builder) {
		super(builder);
	}
}
