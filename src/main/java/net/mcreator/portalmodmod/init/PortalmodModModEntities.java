/*
 * Registers the hazard lines entity type through a DeferredRegister and, on the mod event bus,
 * supplies its attribute map when Forge asks for it.
 */
package net.mcreator.portalmodmod.init;

import net.mcreator.portalmodmod.entity.HazardLinesEntityEntity;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntityType;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class PortalmodModModEntities {
	public static final DeferredRegister<EntityType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.ENTITIES, "portalmod_mod");
	/**
	 * The entity gets no velocity updates, a tracking range of 10 and an update interval of 20.
	 * Client spawns use the same constructor, and the final call sets a 1 by 0.1 size.
	 */
	public static final RegistryObject<EntityType<HazardLinesEntityEntity>> HAZARD_LINES_ENTITY = register("hazard_lines_entity",
			EntityType.Builder.<HazardLinesEntityEntity>func_220322_a(HazardLinesEntityEntity::new, EntityClassification.MISC)
					.setShouldReceiveVelocityUpdates(false).setTrackingRange(10).setUpdateInterval(20)
					.setCustomClientFactory(HazardLinesEntityEntity::new).func_220321_a(1f, 0.1f));
	private static <T extends Entity> RegistryObject<EntityType<T>> register(String registryname, EntityType.Builder<T> entityTypeBuilder) {
		// The builder is built only inside the supplier, with the registry name as its id, so
		// nothing is created until registration runs.
		return REGISTRY.register(registryname, () -> (EntityType<T>) entityTypeBuilder.func_206830_a(registryname));
	}

	@SubscribeEvent
	public static void registerAttributes(EntityAttributeCreationEvent event) {
		// Every registered living entity type needs an attribute map from this event.
		event.put(HAZARD_LINES_ENTITY.get(), HazardLinesEntityEntity.createAttributes().func_233813_a_());
	}
}
