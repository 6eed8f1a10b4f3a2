/*
 * Declares four particle types for the vent effects under the portalmod_mod namespace. They go
 * through a Forge DeferredRegister, which creates each type only when the particle registry event
 * fires.
 */
package net.mcreator.portalmodmod.particle;

import net.minecraft.particles.BasicParticleType;
import net.minecraft.particles.ParticleType;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

public final class PortalmodModParticleTypes {

	private PortalmodModParticleTypes() {
	}

	/**
	 * The register calls below only queue suppliers. REGISTRY must be attached to the mod event
	 * bus for them to take effect, and get() on the fields is valid only after that.
	 */
	public static final DeferredRegister<ParticleType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.PARTICLE_TYPES,
			"portalmod_mod");

	/**
	 * Each name joins the namespace into an id, so this one becomes portalmod_mod:vent_wind, which
	 * particle definitions and spawn calls must match.
	 */
	public static final RegistryObject<BasicParticleType> VENT_WIND = REGISTRY.register("vent_wind",
			() -> new BasicParticleType(false));

	public static final RegistryObject<BasicParticleType> VENT_THIN_WIND = REGISTRY.register("vent_thin_wind",
			() -> new BasicParticleType(false));

	public static final RegistryObject<BasicParticleType> VENT_DUST = REGISTRY.register("vent_dust",
			() -> new BasicParticleType(false));

	public static final RegistryObject<BasicParticleType> VENT_DUST_CLOUDS = REGISTRY.register("vent_dust_clouds",
			() -> new BasicParticleType(false));

}
