/*
 * Checks that starting the game loads the mod's content: registry entry counts under the mod's
 * namespace, the packet ids given to each message type, and when queued server work runs. Each
 * test calls StandInLauncher.start() first, because the registries, packet handler and game it
 * asserts on are read only after that call.
 */
package net.mcreator.portalmodmod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.ai.attributes.GlobalEntityTypeAttributes;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.loading.Game;
import net.minecraftforge.fml.loading.StandInLauncher;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;

import org.junit.jupiter.api.Test;

/** The start: the launcher loads the mod as Forge does and every registry holds the mod's content. */
class StartTest {

	private static long own(IForgeRegistry<?> registry) {
		// func_110624_b gives a key's namespace, so only entries under the mod id are counted and
		// vanilla entries are left out.
		return registry.getKeys().stream().filter(k -> k.func_110624_b().equals(PortalmodModMod.MODID)).count();
	}

	@Test
	void registriesHoldTheModsContent() {
		StandInLauncher.start();
		assertEquals(285, own(ForgeRegistries.BLOCKS));
		assertEquals(296, own(ForgeRegistries.ITEMS));
		assertEquals(11, own(ForgeRegistries.TILE_ENTITIES));
		assertEquals(6, own(ForgeRegistries.SOUND_EVENTS));
		assertEquals(4, own(ForgeRegistries.PARTICLE_TYPES));
		EntityType<?> hazard = ForgeRegistries.ENTITIES.getValue(new ResourceLocation(PortalmodModMod.MODID, "hazard_lines_entity"));
		assertEquals(new ResourceLocation(PortalmodModMod.MODID, "hazard_lines_entity"), hazard.getRegistryName());
		// The entity type must also have its attributes in the global map, or the lookup gives
		// null.
		assertNotNull(GlobalEntityTypeAttributes.getAttributeMap().get(hazard), "hazard lines attributes");
		assertTrue(ForgeRegistries.ITEMS.containsKey(new ResourceLocation(PortalmodModMod.MODID, "panel")));
	}

	@Test
	void messagesTakeIdsInConstructorOrder() {
		StandInLauncher.start();
		List<String> expected = Arrays.asList("PanelAnimationModeMessage", "PanelFaithPlateTargetMessage", "InfoSignVariantMessage",
				"TubeRideStartMessage", "TubeRideStopMessage", "VacuumFilterOpenMessage", "VacuumFilterSetMessage", "VacuumSpeedSetMessage",
				"VacuumActivationSetMessage", "VacuumNodeOpenMessage", "VacuumHandleSetMessage", "VacuumParticlesSetMessage",
				"VacuumReachSetMessage", "VacuumCameraSetMessage", "VacuumModeSetMessage", "VacuumContentsSetMessage", "VacuumGelSetMessage",
				"VacuumCubeRollingSetMessage", "VacuumTurretRollingSetMessage", "TurretDeathMessage", "VacuumSuctionSetMessage",
				"TubeSuctionShoveMessage");
		List<String> actual = new ArrayList<>();
		PortalmodModMod.PACKET_HANDLER.getMessageTypes().forEach((id, type) -> {
			// Checking the id against the list size before adding proves the ids run 0, 1, 2 and
			// so on with no gaps, e.g. the third message must carry id 2.
			assertEquals(actual.size(), id.intValue());
			actual.add(type.getSimpleName());
		});
		assertEquals(expected, actual);
	}

	@Test
	void queuedServerWorkRunsAfterItsTicks() {
		Game game = StandInLauncher.start();
		AtomicInteger ran = new AtomicInteger();
		// Queued on the server thread with a delay of two: the first tick runs nothing, the second
		// runs it once.
		game.onServer(() -> PortalmodModMod.queueServerWork(2, ran::incrementAndGet));
		// Queued off the server thread: dropped.
		PortalmodModMod.queueServerWork(1, ran::incrementAndGet);
		game.tick();
		assertEquals(0, ran.get());
		game.tick();
		assertEquals(1, ran.get());
		// Three more ticks leave the count at one, so the work runs only once.
		game.tick(3);
		assertEquals(1, ran.get());
	}
}
