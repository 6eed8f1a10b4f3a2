// Stand-in for Minecraft 1.16.5's BlockState (host, not rebuilt): only what this mod calls.
package net.minecraft.block;

import com.google.common.collect.ImmutableMap;
import net.minecraft.state.Property;

/** One state of a block; made only by the block's state container, so equal states are the same object. */
public class BlockState extends net.minecraft.block.AbstractBlock.AbstractBlockState {
	public BlockState(Block block, ImmutableMap<Property<?>, Comparable<?>> values) {
		super(block, values);
	}
}
