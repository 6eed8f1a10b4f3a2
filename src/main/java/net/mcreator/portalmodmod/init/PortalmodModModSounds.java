/*
 * Declares the mod's custom sound events through a deferred register under the portalmod_mod
 * namespace. Each entry holds a supplier that builds its SoundEvent only when the registry fires,
 * and the returned RegistryObject handles give other code access to the sound afterwards.
 */
package net.mcreator.portalmodmod.init;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

public class PortalmodModModSounds {
	/**
	 * Nothing here is registered until this register is attached to the mod event bus.
	 */
	public static final DeferredRegister<SoundEvent> REGISTRY = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "portalmod_mod");
	/**
	 * The registry name and the ResourceLocation path are written separately in each entry, and
	 * they must stay identical so the sound's id matches its registration key.
	 */
	public static final RegistryObject<SoundEvent> WA = REGISTRY.register("wa", () -> new SoundEvent(new ResourceLocation("portalmod_mod", "wa")));
	public static final RegistryObject<SoundEvent> STILL_ALIVE_ORCHESTRAL_SYNTH = REGISTRY.register("still_alive_orchestral_synth",
			() -> new SoundEvent(new ResourceLocation("portalmod_mod", "still_alive_orchestral_synth")));
	public static final RegistryObject<SoundEvent> STILL_ALIVE_ORCHESTRAL_SYNTH_AMBIENT_BACKGROUND_LOOP = REGISTRY.register("still_alive_orchestral_synth_ambient_background_loop",
			() -> new SoundEvent(new ResourceLocation("portalmod_mod", "still_alive_orchestral_synth_ambient_background_loop")));
	public static final RegistryObject<SoundEvent> WONG = REGISTRY.register("wong", () -> new SoundEvent(new ResourceLocation("portalmod_mod", "wong")));
	public static final RegistryObject<SoundEvent> TAPE_MEASURE = REGISTRY.register("tape_measure", () -> new SoundEvent(new ResourceLocation("portalmod_mod", "tape_measure")));
	public static final RegistryObject<SoundEvent> VEND = REGISTRY.register("vend", () -> new SoundEvent(new ResourceLocation("portalmod_mod", "vend")));
}
