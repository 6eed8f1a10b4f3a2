/*
 * Binds the hazard lines entity type to its renderer on the client. Both the client setup event
 * and the model registry event call the same private routine, so the binding is made from
 * whichever of the two runs.
 */
package net.mcreator.portalmodmod.init;

import net.mcreator.portalmodmod.client.renderer.HazardLinesEntityRenderer;
import net.minecraft.entity.EntityType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class PortalmodModModEntityRenderers {
	@SubscribeEvent
	public static void render(FMLClientSetupEvent event) {
		renders();
	}

	@SubscribeEvent
	@OnlyIn(Dist.CLIENT)
	public static void registerModels(ModelRegistryEvent event) {
		renders();
	}

	private static void renders() {
		// get() resolves the entity type at call time, so this must only run after entity
		// registration. The raw EntityType cast lets the generic type line up with the renderer
		// factory.
		RenderingRegistry.registerEntityRenderingHandler((EntityType) PortalmodModModEntities.HAZARD_LINES_ENTITY.get(), HazardLinesEntityRenderer::new);
	}
}
