// Stand-in for Minecraft 1.16.5's EntityTypeTags (host, not rebuilt): only what this mod calls.
package net.minecraft.tags;

import net.minecraft.entity.EntityType;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

import java.util.Map;

/** Entity-type tags: {@code data/<ns>/tags/entity_types/<path>.json}, through ForgeRegistries.ENTITIES. */
public class EntityTypeTags {
	private static final Map<ResourceLocation, Tag<EntityType<?>>> TAGS = Tag.family();

	/** Forge: the named entity-type tag with this id (empty while no data file names it). */
	public static ITag.INamedTag<EntityType<?>> createOptional(ResourceLocation name) {
		return Tag.get(TAGS, name, "entity_types", id -> ForgeRegistries.ENTITIES.containsKey(id) ? ForgeRegistries.ENTITIES.getValue(id) : null);
	}
}
