// Stand-in for Minecraft 1.16.5's ITagCollection (host, not rebuilt): only what this mod calls.
package net.minecraft.tags;

import net.minecraft.util.ResourceLocation;

/** The tags of one registry, by id. */
public interface ITagCollection<T> {
	/** getTagByID: the tag with that id (empty if no data file names it). */
	ITag<T> func_241834_b(ResourceLocation id);
}
