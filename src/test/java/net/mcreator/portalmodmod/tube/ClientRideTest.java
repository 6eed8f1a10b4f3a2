package net.mcreator.portalmodmod.tube;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.mcreator.portalmodmod.PortalmodModMod;
import net.mcreator.portalmodmod.block.TubeTravel;
import net.mcreator.portalmodmod.network.TubeSuctionShoveMessage;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Direction;
import net.minecraftforge.fml.loading.Game;
import net.minecraftforge.fml.loading.StandInLauncher;
import net.minecraftforge.fml.network.simple.SimpleChannel;
import net.portalmod.core.init.ItemInit;

import org.junit.jupiter.api.Test;

/** The client moves its own player: the intake's shove, the ride, the camera. */
class ClientRideTest {

	@Test
	void aGratesShoveReachesTheClientPlayerThroughItsMessageAndMovesIt() {
		Game game = StandInLauncher.start();
		TubeRig.build(game);
		game.moveTo(5, 64, 3);
		PortalmodModMod.PACKET_HANDLER.clearSentLog();
		game.tick();
		List<SimpleChannel.SentMessage> sent = PortalmodModMod.PACKET_HANDLER.getSentLog();
		assertEquals(TubeSuctionShoveMessage.class, sent.get(0).type);
		assertEquals(21, sent.get(0).id);
		assertTrue(sent.get(0).delivered);
		// Pulled west, towards the intake's mouth, on the client first and so on the server.
		assertTrue(game.clientPlayer.func_226277_ct_() < 5);
		assertEquals(game.clientPlayer.func_226277_ct_(), game.serverPlayer.func_226277_ct_());
	}

	@Test
	void theClientCarriesItsPlayerAlongTheRideAndALockedCameraTurnsWithTheTube() {
		Game game = StandInLauncher.start();
		TubeRig.build(game);
		// Unlocked, the player looks where it looked; ride along, tick by tick, on the client.
		assertEquals(0.0, ride(game), 1e-3);

		game.hold(new ItemStack(ItemInit.WRENCH.get()));
		TubeRig.clickBack(game, TubeRig.A, Direction.WEST);
		ConfigWindow window = new ConfigWindow(game);
		window.page(ConfigWindow.CAMERA);
		window.row(window.fold(0));
		window.done();
		assertTrue(Math.abs(ride(game)) > 20);
	}

	/** The player steps in front of the intake facing east and rides to the exhaust; how far its look turned. */
	private static double ride(Game game) {
		game.moveTo(5, 64, 3);
		game.turn(-90, 0);
		int riding = 0;
		for (int tick = 0; tick < 80; tick++) {
			double x = game.clientPlayer.func_226277_ct_(), z = game.clientPlayer.func_226281_cx_();
			game.tick();
			if (!TubeTravel.isTravelling(game.clientPlayer))
				continue;
			// Each tick of the ride moves the client's player along the tube, shrunk.
			riding++;
			double step = Math.hypot(game.clientPlayer.func_226277_ct_() - x, game.clientPlayer.func_226281_cx_() - z);
			assertTrue(step > 0.2 && step < 0.7, "step " + step);
			assertEquals(0.5F, game.clientPlayer.func_213311_cf());
			sleep();
		}
		assertTrue(riding > 20);
		assertFalse(TubeTravel.isTravelling(game.clientPlayer));
		assertEquals(0.6F, game.clientPlayer.func_213311_cf());
		assertTrue(game.clientPlayer.func_226281_cx_() < -6.5);
		return game.clientPlayer.field_70177_z + 90;
	}

	/** Frames take time: the camera eases by it. */
	private static void sleep() {
		try {
			Thread.sleep(15);
		} catch (InterruptedException e) {
			throw new IllegalStateException(e);
		}
	}
}
