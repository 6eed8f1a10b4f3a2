// Stand-in for the extended mod (portalmod)'s entity registry (host, not rebuilt).
package net.portalmod.core.init;

import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntityType;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.portalmod.common.sorted.cube.Cube;
import net.portalmod.common.sorted.portal.PortalEntity;
import net.portalmod.common.sorted.turret.TurretEntity;

/** The host's entity types, under portalmod. */
public class EntityTypeInit {
	public static final DeferredRegister<EntityType<?>> ENTITIES = DeferredRegister.create(ForgeRegistries.ENTITIES, "portalmod");

	public static final RegistryObject<EntityType<Cube>> CUBE = ENTITIES.register("cube",
			() -> EntityType.Builder.<Cube>func_220322_a(Cube::new, EntityClassification.MISC).func_220321_a(0.875F, 0.875F).func_206830_a("portalmod:cube"));
	public static final RegistryObject<EntityType<TurretEntity>> TURRET = ENTITIES.register("turret",
			() -> EntityType.Builder.<TurretEntity>func_220322_a(TurretEntity::new, EntityClassification.MISC).func_220321_a(0.75F, 1.5F).func_206830_a("portalmod:turret"));
	public static final RegistryObject<EntityType<PortalEntity>> PORTAL = ENTITIES.register("portal",
			() -> EntityType.Builder.<PortalEntity>func_220322_a(PortalEntity::new, EntityClassification.MISC).func_220321_a(1.0F, 2.0F).func_206830_a("portalmod:portal"));
}
