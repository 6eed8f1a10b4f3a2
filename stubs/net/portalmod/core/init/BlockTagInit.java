// Stand-in for the extended mod (portalmod)'s BlockTagInit (host, not rebuilt): only what this mod calls.
package net.portalmod.core.init;

import net.minecraft.block.Block;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.ITag;
import net.minecraft.util.ResourceLocation;

/** The host's block tags, read from data/portalmod/tags/blocks. */
public class BlockTagInit {
	/** Blocks that hold portals. */
	public static final ITag.INamedTag<Block> PORTALABLE = BlockTags.createOptional(new ResourceLocation("portalmod", "portalable"));
}
