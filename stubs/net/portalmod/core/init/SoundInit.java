// Stand-in for the extended mod (portalmod)'s SoundInit (host, not rebuilt): only what this mod calls.
package net.portalmod.core.init;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

/** The host's sound events, registered under portalmod with the registry name as the sound id. */
public class SoundInit {
	public static final DeferredRegister<SoundEvent> SOUNDS = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "portalmod");

	public static final RegistryObject<SoundEvent> WRENCH_USE = register("item.wrench.use");
	public static final RegistryObject<SoundEvent> FAITHPLATE_LAUNCH = register("block.faithplate.launch");
	public static final RegistryObject<SoundEvent> ANTLINE_INDICATOR_ACTIVATE = register("block.antline_indicator.activate");
	public static final RegistryObject<SoundEvent> ANTLINE_INDICATOR_DEACTIVATE = register("block.antline_indicator.deactivate");
	public static final RegistryObject<SoundEvent> GEL_COLLECT = register("block.gel.collect");
	public static final RegistryObject<SoundEvent> PORTAL_OPEN = register("entity.portal.open");
	public static final RegistryObject<SoundEvent> TURRET_FIRE = register("entity.turret.fire");

	private static RegistryObject<SoundEvent> register(String name) {
		return SOUNDS.register(name, () -> new SoundEvent(new ResourceLocation("portalmod", name)));
	}
}
