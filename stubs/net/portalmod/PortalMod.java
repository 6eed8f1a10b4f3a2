// Stand-in for the extended mod (portalmod)'s entry point (host, not rebuilt): registers what this mod looks up.
package net.portalmod;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.portalmod.client.BoxRenderer;
import net.portalmod.common.sorted.faithplate.FaithPlateTER;
import net.portalmod.common.sorted.portal.PortalEntity;
import net.portalmod.common.sorted.portal.PortalEntityRenderer;
import net.portalmod.common.sorted.portalgun.PortalGunCrosshairRenderer;
import net.portalmod.core.init.BlockInit;
import net.portalmod.core.init.EntityTypeInit;
import net.portalmod.core.init.ItemInit;
import net.portalmod.core.init.PacketInit;
import net.portalmod.core.init.SoundInit;
import net.portalmod.core.init.TileEntityTypeInit;

/**
 * The extended mod (id portalmod). register(modBus) attaches its deferred registers (blocks, items,
 * tile entity types, entity types, sounds) to the mod event bus, so they fill when the registry
 * events fire, opens its network channel, listens on the mod bus for the entity attribute event
 * (cube, turret) and the client setup event (the faith plate, portal, cube and turret renderers), and on the Forge bus for the
 * end of each render tick (the portal gun crosshair). Entities pass through a block behind an open portal
 * ({@link PortalEntity#shouldSkipCollision}), as its hook in the game's block collision does.
 */
public class PortalMod {
	public static final String MODID = "portalmod";

	private PortalMod() {
	}

	public static void register(IEventBus modBus) {
		BlockInit.BLOCKS.register(modBus);
		ItemInit.ITEMS.register(modBus);
		TileEntityTypeInit.TILE_ENTITIES.register(modBus);
		EntityTypeInit.ENTITIES.register(modBus);
		SoundInit.SOUNDS.register(modBus);
		PacketInit.init();
		Entity.collisionSkip = PortalEntity::shouldSkipCollision;
		modBus.register(new ModBusEvents());
		MinecraftForge.EVENT_BUS.register(new ForgeBusEvents());
	}

	/** Listeners on the mod bus. */
	public static class ModBusEvents {
		@SubscribeEvent
		public void onEntityAttributes(EntityAttributeCreationEvent event) {
			event.put(EntityTypeInit.CUBE.get(), LivingEntity.func_233639_cI_().func_233813_a_());
			event.put(EntityTypeInit.TURRET.get(), MobEntity.func_233666_p_().func_233813_a_());
		}

		@SubscribeEvent
		public void onClientSetup(FMLClientSetupEvent event) {
			ClientRegistry.bindTileEntityRenderer(TileEntityTypeInit.FAITHPLATE.get(), FaithPlateTER::new);
			RenderingRegistry.registerEntityRenderingHandler(EntityTypeInit.PORTAL.get(), PortalEntityRenderer::new);
			RenderingRegistry.registerEntityRenderingHandler(EntityTypeInit.CUBE.get(),
					manager -> new BoxRenderer<>(manager, EntityTypeInit.CUBE.get(), new ResourceLocation(MODID, "textures/entity/cube.png")));
			RenderingRegistry.registerEntityRenderingHandler(EntityTypeInit.TURRET.get(),
					manager -> new BoxRenderer<>(manager, EntityTypeInit.TURRET.get(), new ResourceLocation(MODID, "textures/entity/turret.png")));
		}
	}

	/** Listeners on the Forge bus. */
	public static class ForgeBusEvents {
		@SubscribeEvent
		public void onRenderTick(TickEvent.RenderTickEvent event) {
			if (event.phase == TickEvent.Phase.END)
				PortalGunCrosshairRenderer.render(new MatrixStack());
		}
	}
}
