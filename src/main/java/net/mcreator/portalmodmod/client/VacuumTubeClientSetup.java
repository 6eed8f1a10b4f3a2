/*
 * At client setup on the mod event bus, binds the tube segment renderer to both the node and the
 * grate tile entity types and assigns each tube block its render layers. The node and end part
 * blocks get a predicate that accepts either of two layers, while the grate is given a single
 * layer.
 */
package net.mcreator.portalmodmod.client;

import net.mcreator.portalmodmod.client.renderer.VacuumTubeSegmentRenderer;
import net.mcreator.portalmodmod.init.PortalmodModModBlockEntities;
import net.mcreator.portalmodmod.init.PortalmodModModBlocks;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.RenderTypeLookup;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

@Mod.EventBusSubscriber(modid = "portalmod_mod", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public final class VacuumTubeClientSetup {
	private VacuumTubeClientSetup() {
	}

	@SubscribeEvent
	public static void clientSetup(FMLClientSetupEvent event) {
		// The constructor reference is the factory Forge calls with the renderer dispatcher to
		// make the renderer for this tile entity type.
		ClientRegistry.bindTileEntityRenderer(
				PortalmodModModBlockEntities.VACUUM_TUBE_NODE.get(),
				VacuumTubeSegmentRenderer::new);
		ClientRegistry.bindTileEntityRenderer(
				PortalmodModModBlockEntities.VACUUM_GRATE.get(),
				VacuumTubeSegmentRenderer::new);
		// Nodes and end parts draw in both the cutout and translucent layers;
		// grates are cutout only.
		RenderTypeLookup.setRenderLayer(PortalmodModModBlocks.VACUUM_TUBE_NODE.get(),
				l -> l == RenderType.func_228643_e_() || l == RenderType.func_228645_f_());
		RenderTypeLookup.setRenderLayer(PortalmodModModBlocks.VACUUM_GRATE.get(),
				RenderType.func_228643_e_());
		RenderTypeLookup.setRenderLayer(PortalmodModModBlocks.VACUUM_TUBE_END_PART.get(),
				l -> l == RenderType.func_228643_e_() || l == RenderType.func_228645_f_());
	}
}
