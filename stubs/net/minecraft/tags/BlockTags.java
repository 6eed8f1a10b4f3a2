// Stand-in for Minecraft 1.16.5's BlockTags (host, not rebuilt): only what this mod calls.
package net.minecraft.tags;

import net.minecraft.block.Block;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

import java.util.Map;

/** Block tags: {@code data/<ns>/tags/blocks/<path>.json}, looked up through ForgeRegistries.BLOCKS. */
public class BlockTags {
	private static final Map<ResourceLocation, Tag<Block>> TAGS = Tag.family();
	private static final ITagCollection<Block> COLLECTION = BlockTags::tag;

	private static Tag<Block> tag(ResourceLocation id) {
		return Tag.get(TAGS, id, "blocks", name -> ForgeRegistries.BLOCKS.containsKey(name) ? ForgeRegistries.BLOCKS.getValue(name) : null);
	}

	/** getCollection */
	public static ITagCollection<Block> func_199896_a() {
		return COLLECTION;
	}

	/** Forge: the named block tag with this id (empty while no data file names it). */
	public static ITag.INamedTag<Block> createOptional(ResourceLocation name) {
		return tag(name);
	}
}
