/*
 * Summons a cube, an item and a turret and moves the player next to grate A's front, then ticks
 * 160 times and records, for each rider, whether it was ever riding. Each rider must end alive,
 * out of the tube, north of B and near x -5. The channel log, cleared once the rig is built, must
 * hold exactly one start and one stop message for each of the four riders.
 */
package net.mcreator.portalmodmod.tube;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.mcreator.portalmodmod.PortalmodModMod;
import net.mcreator.portalmodmod.block.TubeTravel;
import net.mcreator.portalmodmod.network.TubeRideStartMessage;
import net.mcreator.portalmodmod.network.TubeRideStopMessage;
import net.minecraft.entity.Entity;
import net.minecraftforge.fml.loading.Game;
import net.minecraftforge.fml.loading.StandInLauncher;
import net.minecraftforge.fml.network.simple.SimpleChannel;

import org.junit.jupiter.api.Test;

/** The server carries whatever the intake swallows along the tube and puts it out of the exhaust. */
class TubeTravelTest {

	@Test
	void cubesItemsTurretsAndThePlayerRideFromTheIntakeOutOfTheExhaust() {
		Game game = StandInLauncher.start();
		TubeRig.build(game);
		PortalmodModMod.PACKET_HANDLER.clearSentLog();
		Entity cube = TubeRig.summon(game, "portalmod:cube", 5, 64, 2.4);
		// The NBT makes the item a stack of one vacuum grate.
		Entity item = TubeRig.summon(game, "item", 4, 64, 3.6, "{Item:{id:\"portalmod_mod:vacuum_grate\",Count:1b}}");
		Entity turret = TubeRig.summon(game, "portalmod:turret", 6.5, 64, 3);
		game.moveTo(7.5, 64, 3);
		Entity[] riders = {cube, item, turret, game.serverPlayer};

		// Each entry is OR-ed on every tick, so a ride that begins and ends inside the loop still
		// counts.
		boolean[] rode = new boolean[riders.length];
		for (int tick = 0; tick < 160; tick++) {
			game.tick();
			for (int i = 0; i < riders.length; i++)
				rode[i] |= TubeTravel.isTravelling(riders[i]);
		}
		// B lets them out northwards, at x -5: past its mouth, on the floor, no longer marked.
		for (int i = 0; i < riders.length; i++) {
			Entity rider = riders[i];
			assertTrue(rode[i], rider + " rode");
			assertTrue(rider.func_70089_S());
			assertFalse(TubeTravel.isTravelling(rider));
			// z below -6.5 puts it past B's mouth, whose hub is at z -6, and |x + 5| < 1 keeps it
			// within a block of x -5.
			assertTrue(rider.func_226281_cx_() < -6.5 && Math.abs(rider.func_226277_ct_() + 5) < 1, rider + " is out of B");
		}
		// The landing gives the cube its own size back.
		assertEquals(0.875F, cube.func_213311_cf());
		int starts = 0, stops = 0;
		for (SimpleChannel.SentMessage sent : PortalmodModMod.PACKET_HANDLER.getSentLog()) {
			starts += sent.type == TubeRideStartMessage.class ? 1 : 0;
			stops += sent.type == TubeRideStopMessage.class ? 1 : 0;
		}
		// Four riders give four starts and four stops; a rider sent twice or a missing message
		// changes these counts.
		assertEquals(4, starts);
		assertEquals(4, stops);
	}
}
