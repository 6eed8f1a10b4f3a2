// Stand-in for Minecraft 1.16.5's GlobalEntityTypeAttributes (host, not rebuilt): which attributes each living entity type has.
package net.minecraft.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;

public class GlobalEntityTypeAttributes {
	private static final Map<EntityType<? extends LivingEntity>, AttributeModifierMap> ATTRIBUTES = new HashMap<>();

	/**
	 * Host side: the live map the launcher hands to Forge's EntityAttributeCreationEvent, so each
	 * put of the event lands here.
	 */
	public static Map<EntityType<? extends LivingEntity>, AttributeModifierMap> getAttributeMap() {
		return ATTRIBUTES;
	}

	/**
	 * getAttributesForEntity. The vanilla player gets the player attributes. A type nobody put
	 * falls back to the plain living attributes with a warning (the game would fail to spawn it).
	 */
	public static AttributeModifierMap func_233835_a_(EntityType<? extends LivingEntity> type) {
		AttributeModifierMap map = ATTRIBUTES.get(type);
		if (map == null && type == EntityType.field_200729_aH) {
			map = PlayerEntity.func_234570_el_().func_233813_a_();
			ATTRIBUTES.put(EntityType.field_200729_aH, map);
		}
		if (map == null) {
			org.apache.logging.log4j.LogManager.getLogger().warn("No attributes registered for entity type {}", type);
			map = LivingEntity.func_233639_cI_().func_233813_a_();
		}
		return map;
	}
}
