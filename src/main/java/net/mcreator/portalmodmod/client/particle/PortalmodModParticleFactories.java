/*
 * Registers the client-side factories for the four vent particle types with the game's particle
 * manager when Forge fires the particle factory registration event on the mod bus. Each factory
 * receives the animated sprite set of its type and builds one particle per spawn request.
 */
package net.mcreator.portalmodmod.client.particle;

import net.mcreator.portalmodmod.particle.PortalmodModParticleTypes;
import net.minecraft.client.Minecraft;
import net.minecraft.particles.ParticleType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ParticleFactoryRegisterEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "portalmod_mod", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public final class PortalmodModParticleFactories {
    private PortalmodModParticleFactories() {}

    @SubscribeEvent
    public static void onParticleFactories(ParticleFactoryRegisterEvent event) {
        // Both wind types build a VentWindParticle and differ only in the width their factory
        // passes on, while the dust cloud factory keeps its sprites for age-based animation.
        Minecraft.func_71410_x().field_71452_i.func_215234_a(PortalmodModParticleTypes.VENT_WIND.get(), VentWindParticle.Factory::new);
        Minecraft.func_71410_x().field_71452_i.func_215234_a(PortalmodModParticleTypes.VENT_THIN_WIND.get(), VentWindParticle.ThinFactory::new);
        Minecraft.func_71410_x().field_71452_i.func_215234_a(PortalmodModParticleTypes.VENT_DUST.get(), VentDustParticle.Factory::new);
        Minecraft.func_71410_x().field_71452_i.func_215234_a(PortalmodModParticleTypes.VENT_DUST_CLOUDS.get(), VentDustCloudParticle.Factory::new);
    }
}
