/*
 * Sets up the mod when the loader builds it. The constructor starts GeckoLib, puts a server-tick
 * listener on the game event bus, and registers the content registries, the particle types and a
 * client config on the mod event bus. It also gives every network message an id on one shared
 * channel. addNetworkMessage hands out ids from a static counter, so the order of the calls
 * decides each message's id. queueServerWork puts actions in a shared queue, and the nested
 * listener counts each one down once per server tick.
 */
package net.mcreator.portalmodmod;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.mcreator.portalmodmod.client.PortalmodModModClientConfig;
import net.mcreator.portalmodmod.init.PortalmodModModBlockEntities;
import net.mcreator.portalmodmod.init.PortalmodModModBlocks;
import net.mcreator.portalmodmod.init.PortalmodModModEntities;
import net.mcreator.portalmodmod.init.PortalmodModModItems;
import net.mcreator.portalmodmod.init.PortalmodModModSounds;
import net.mcreator.portalmodmod.init.PortalmodModModTabs;
import net.mcreator.portalmodmod.network.InfoSignVariantMessage;
import net.mcreator.portalmodmod.network.PanelAnimationModeMessage;
import net.mcreator.portalmodmod.network.PanelFaithPlateTargetMessage;
import net.mcreator.portalmodmod.network.TubeRideStartMessage;
import net.mcreator.portalmodmod.network.TubeRideStopMessage;
import net.mcreator.portalmodmod.network.TubeSuctionShoveMessage;
import net.mcreator.portalmodmod.network.TurretDeathMessage;
import net.mcreator.portalmodmod.network.VacuumActivationSetMessage;
import net.mcreator.portalmodmod.network.VacuumCameraSetMessage;
import net.mcreator.portalmodmod.network.VacuumContentsSetMessage;
import net.mcreator.portalmodmod.network.VacuumCubeRollingSetMessage;
import net.mcreator.portalmodmod.network.VacuumFilterOpenMessage;
import net.mcreator.portalmodmod.network.VacuumFilterSetMessage;
import net.mcreator.portalmodmod.network.VacuumGelSetMessage;
import net.mcreator.portalmodmod.network.VacuumHandleSetMessage;
import net.mcreator.portalmodmod.network.VacuumModeSetMessage;
import net.mcreator.portalmodmod.network.VacuumNodeOpenMessage;
import net.mcreator.portalmodmod.network.VacuumParticlesSetMessage;
import net.mcreator.portalmodmod.network.VacuumReachSetMessage;
import net.mcreator.portalmodmod.network.VacuumSpeedSetMessage;
import net.mcreator.portalmodmod.network.VacuumSuctionSetMessage;
import net.mcreator.portalmodmod.network.VacuumTurretRollingSetMessage;
import net.mcreator.portalmodmod.particle.PortalmodModParticleTypes;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.thread.SidedThreadGroups;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.network.NetworkEvent;
import net.minecraftforge.fml.network.NetworkRegistry;
import net.minecraftforge.fml.network.simple.SimpleChannel;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import software.bernie.geckolib3.GeckoLib;

@Mod("portalmod_mod")
public class PortalmodModMod {

	/**
	 * Shared logger for the whole mod; the portal fitter logs its failed fits through it.
	 */
	public static final Logger LOGGER = LogManager.getLogger(PortalmodModMod.class);

	public static final String MODID = "portalmod_mod";

	public PortalmodModMod() {
		GeckoLib.initialize();
		// The listener goes on MinecraftForge.EVENT_BUS rather than the mod bus because
		// ServerTickEvent is posted on the game bus. It has to be registered before any queued
		// work can count down.
		MinecraftForge.EVENT_BUS.register(new PortalmodModModFMLBusEvents(this));
		IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();

		PortalmodModModTabs.load();
		PortalmodModModSounds.REGISTRY.register(bus);
		PortalmodModModBlocks.REGISTRY.register(bus);
		PortalmodModModBlockEntities.REGISTRY.register(bus);
		PortalmodModModItems.REGISTRY.register(bus);

		PortalmodModModEntities.REGISTRY.register(bus);

		bus.register(this);

		// Ids are handed out in call order starting at 0: PanelAnimationModeMessage gets 0,
		// PanelFaithPlateTargetMessage gets 1, and so on. Adding a message in the middle shifts
		// every later id, so client and server must run this same sequence.
		addNetworkMessage(PanelAnimationModeMessage.class, PanelAnimationModeMessage::buffer, PanelAnimationModeMessage::new,
				PanelAnimationModeMessage::handler);
		addNetworkMessage(PanelFaithPlateTargetMessage.class, PanelFaithPlateTargetMessage::buffer, PanelFaithPlateTargetMessage::new,
				PanelFaithPlateTargetMessage::handler);
		addNetworkMessage(InfoSignVariantMessage.class, InfoSignVariantMessage::buffer, InfoSignVariantMessage::new,
				InfoSignVariantMessage::handler);
		addNetworkMessage(TubeRideStartMessage.class, TubeRideStartMessage::buffer, TubeRideStartMessage::new,
				TubeRideStartMessage::handler);
		addNetworkMessage(TubeRideStopMessage.class, TubeRideStopMessage::buffer, TubeRideStopMessage::new, TubeRideStopMessage::handler);
		addNetworkMessage(VacuumFilterOpenMessage.class, VacuumFilterOpenMessage::buffer, VacuumFilterOpenMessage::new,
				VacuumFilterOpenMessage::handler);
		addNetworkMessage(VacuumFilterSetMessage.class, VacuumFilterSetMessage::buffer, VacuumFilterSetMessage::new,
				VacuumFilterSetMessage::handler);
		addNetworkMessage(VacuumSpeedSetMessage.class, VacuumSpeedSetMessage::buffer, VacuumSpeedSetMessage::new,
				VacuumSpeedSetMessage::handler);
		addNetworkMessage(VacuumActivationSetMessage.class, VacuumActivationSetMessage::buffer, VacuumActivationSetMessage::new,
				VacuumActivationSetMessage::handler);
		addNetworkMessage(VacuumNodeOpenMessage.class, VacuumNodeOpenMessage::buffer, VacuumNodeOpenMessage::new,
				VacuumNodeOpenMessage::handler);
		addNetworkMessage(VacuumHandleSetMessage.class, VacuumHandleSetMessage::buffer, VacuumHandleSetMessage::new,
				VacuumHandleSetMessage::handler);
		addNetworkMessage(VacuumParticlesSetMessage.class, VacuumParticlesSetMessage::buffer, VacuumParticlesSetMessage::new,
				VacuumParticlesSetMessage::handler);
		addNetworkMessage(VacuumReachSetMessage.class, VacuumReachSetMessage::buffer, VacuumReachSetMessage::new,
				VacuumReachSetMessage::handler);
		addNetworkMessage(VacuumCameraSetMessage.class, VacuumCameraSetMessage::buffer, VacuumCameraSetMessage::new,
				VacuumCameraSetMessage::handler);
		addNetworkMessage(VacuumModeSetMessage.class, VacuumModeSetMessage::buffer, VacuumModeSetMessage::new,
				VacuumModeSetMessage::handler);
		addNetworkMessage(VacuumContentsSetMessage.class, VacuumContentsSetMessage::buffer, VacuumContentsSetMessage::new,
				VacuumContentsSetMessage::handler);
		addNetworkMessage(VacuumGelSetMessage.class, VacuumGelSetMessage::buffer, VacuumGelSetMessage::new, VacuumGelSetMessage::handler);
		addNetworkMessage(VacuumCubeRollingSetMessage.class, VacuumCubeRollingSetMessage::buffer, VacuumCubeRollingSetMessage::new,
				VacuumCubeRollingSetMessage::handler);
		addNetworkMessage(VacuumTurretRollingSetMessage.class, VacuumTurretRollingSetMessage::buffer, VacuumTurretRollingSetMessage::new,
				VacuumTurretRollingSetMessage::handler);
		addNetworkMessage(TurretDeathMessage.class, TurretDeathMessage::buffer, TurretDeathMessage::new, TurretDeathMessage::handler);
		addNetworkMessage(VacuumSuctionSetMessage.class, VacuumSuctionSetMessage::buffer, VacuumSuctionSetMessage::new,
				VacuumSuctionSetMessage::handler);
		addNetworkMessage(TubeSuctionShoveMessage.class, TubeSuctionShoveMessage::buffer, TubeSuctionShoveMessage::new,
				TubeSuctionShoveMessage::handler);
		// Particle types go on the same mod bus as the other registries, after the network
		// messages; the order of these two steps does not matter because the channel and the
		// registries are separate.
		PortalmodModParticleTypes.REGISTRY.register(bus);

		// The config is registered as CLIENT type, so its spec holds only client-side settings.
		ModLoadingContext.get().registerConfig(ModConfig.Type.CLIENT, PortalmodModModClientConfig.SPEC);
	}

	/**
	 * The same string is sent to the other side and checked with equals on both client and server.
	 * A peer that reports any other version is refused at connection.
	 */
	private static final String PROTOCOL_VERSION = "1";
	public static final SimpleChannel PACKET_HANDLER = NetworkRegistry.newSimpleChannel(new ResourceLocation(MODID, MODID),
			() -> PROTOCOL_VERSION, PROTOCOL_VERSION::equals, PROTOCOL_VERSION::equals);
	/**
	 * Next free message id. It only ever goes up, by one per addNetworkMessage call.
	 */
	private static int messageID = 0;

	public static <T> void addNetworkMessage(Class<T> messageType, BiConsumer<T, PacketBuffer> encoder, Function<PacketBuffer, T> decoder,
			BiConsumer<T, Supplier<NetworkEvent.Context>> messageConsumer) {
		// The encoder writes a message into the buffer, the decoder rebuilds it on the receiving
		// side, and the consumer handles it with the network context.
		PACKET_HANDLER.registerMessage(messageID, messageType, encoder, decoder, messageConsumer);
		messageID++;
	}

	// Server-side actions waiting for their remaining tick count to reach zero.
	private static final Collection<AbstractMap.SimpleEntry<Runnable, Integer>> workQueue = new ConcurrentLinkedQueue<>();

	/**
	 * tick is a number of server tick ends. With tick 3, the count goes 2, 1, 0 over three ends
	 * and the action runs on the third. With tick 0 or less, the first decrement already passes
	 * zero, so the action never runs. A call from a thread outside the server group queues
	 * nothing.
	 */
	public static void queueServerWork(int tick, Runnable action) {
		if (Thread.currentThread().getThreadGroup() == SidedThreadGroups.SERVER)
			workQueue.add(new AbstractMap.SimpleEntry<>(action, tick));
	}

	private static class PortalmodModModFMLBusEvents {

		private final PortalmodModMod parent;

		PortalmodModModFMLBusEvents(PortalmodModMod parent) {
			this.parent = parent;
		}

		@SubscribeEvent
		public void tick(TickEvent.ServerTickEvent event) {
			// Forge posts this event in both START and END phases, so filtering on END makes each
			// entry drop by exactly one per tick.
			if (event.phase == TickEvent.Phase.END) {
				// Due entries are collected first and only run after the countdown pass. Work that
				// an action queues from inside its run is therefore not decremented in the same
				// tick.
				List<AbstractMap.SimpleEntry<Runnable, Integer>> actions = new ArrayList<>();
				workQueue.forEach(work -> {
					// The count is changed in place on the shared entry, so the remaining ticks
					// carry over between server ticks without rebuilding the queue.
					work.setValue(work.getValue() - 1);
					if (work.getValue() == 0)
						actions.add(work);
				});
				actions.forEach(e -> e.getKey().run());
				// Entries are removed only after they have run, so an action that fires stays out
				// of later passes.
				workQueue.removeAll(actions);
			}
		}

	}

}
