// Stand-in for Forge 36's EntityAttributeCreationEvent (host, not rebuilt): only what this mod calls.
package net.minecraftforge.event.entity;

import java.util.Map;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraftforge.eventbus.api.Event;

/** Posted on the mod bus; each put gives an entity type its default attributes in the host's map. */
public class EntityAttributeCreationEvent extends Event {
	private final Map<EntityType<? extends LivingEntity>, AttributeModifierMap> map;

	public EntityAttributeCreationEvent(Map<EntityType<? extends LivingEntity>, AttributeModifierMap> map) {
		this.map = map;
	}

	/** @throws IllegalStateException when the type already has attributes */
	public void put(EntityType<? extends LivingEntity> entity, AttributeModifierMap attributes) {
		if (map.containsKey(entity))
			throw new IllegalStateException("Duplicate attributes for entity type " + entity.getRegistryName());
		map.put(entity, attributes);
	}
}
