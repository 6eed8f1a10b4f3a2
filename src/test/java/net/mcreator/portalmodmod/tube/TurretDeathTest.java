package net.mcreator.portalmodmod.tube;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.mcreator.portalmodmod.PortalmodModMod;
import net.mcreator.portalmodmod.block.TubeTravel;
import net.mcreator.portalmodmod.block.TurretDying;
import net.mcreator.portalmodmod.network.TurretDeathMessage;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Direction;
import net.minecraft.world.World;
import net.minecraftforge.fml.loading.Game;
import net.minecraftforge.fml.loading.StandInLauncher;
import net.minecraftforge.fml.network.simple.SimpleChannel;
import net.portalmod.common.sorted.turret.TurretEntity;
import net.portalmod.common.sorted.turret.TurretState;
import net.portalmod.core.init.ItemInit;

import org.junit.jupiter.api.Test;

/**
 * A turret swallowed by a tube starts dying (TurretDeath, TurretDeathMixin): its brain is off, it fires every 8
 * ticks for 100 ticks and is then dead; the client, told by TurretDeathMessage, twitches it and throws sparks.
 */
class TurretDeathTest {

	@Test
	void aTurretInATubeFiresEveryEightTicksForAHundredThenDies() {
		Game game = StandInLauncher.start();
		TubeRig.build(game);
		// The intake at its slowest: the ride outlasts the dying.
		game.hold(new ItemStack(ItemInit.WRENCH.get()));
		TubeRig.clickBack(game, TubeRig.A, Direction.WEST);
		ConfigWindow window = new ConfigWindow(game);
		window.page(ConfigWindow.TUBE_ELEMENTS);
		window.slide(window.fold(1) + 24, 0.0);
		window.done();
		// Out of the turret's sight (creative) until it is in the tube.
		game.setCreative(true);
		TurretEntity turret = (TurretEntity) TubeRig.summon(game, "portalmod:turret", 6.5, 64, 3);
		PortalmodModMod.PACKET_HANDLER.clearSentLog();
		swallow(game, turret);
		assertEquals(1, sent(TurretDeathMessage.class));
		assertEquals(TurretState.SHOOTING, turret.getState());

		// In plain sight in front of it now, the player is not shot at.
		game.setCreative(false);
		game.moveTo(-3, 64, 12);
		TurretEntity client = (TurretEntity) game.clientWorld.func_73045_a(turret.func_145782_y());
		int sounds = game.serverWorld.sounds.size(), sparks = game.clientWorld.particles.size(), twitches = 0;
		for (int tick = 1; tick <= 100; tick++) {
			game.tick();
			twitches += client.field_70177_z != turret.field_70177_z ? 1 : 0;
			assertEquals(tick < 100 ? TurretState.SHOOTING : TurretState.DEAD, turret.getState(), "tick " + tick);
		}
		assertTrue(TubeTravel.isTravelling(turret));
		int fired = 0;
		for (World.SoundRecord sound : game.serverWorld.sounds.subList(sounds, game.serverWorld.sounds.size()))
			if (sound.soundId.toString().equals("portalmod:entity.turret.fire")) {
				assertEquals(4.5F, sound.volume);
				fired++;
			}
		assertEquals(12, fired);
		assertEquals(20.0F, game.serverPlayer.func_110143_aJ());
		// The client twitched it every third tick and threw sparks every second; it sees it dead.
		assertTrue(twitches >= 30, twitches + " twitches");
		assertTrue(game.clientWorld.particles.size() - sparks >= 4 * 45);
		assertEquals(TurretState.DEAD, client.getState());
		assertEquals(0, ((TurretDying) client).portalmodmod$getDeathTicks());
	}

	@Test
	void aTurretPutOutOfTheTubeDiesAtOnceAndADeadOneRidesWithoutDyingAgain() {
		Game game = StandInLauncher.start();
		TubeRig.build(game);
		game.setCreative(true);
		TurretEntity turret = (TurretEntity) TubeRig.summon(game, "portalmod:turret", 6.5, 64, 3);
		swallow(game, turret);
		TurretEntity client = (TurretEntity) game.clientWorld.func_73045_a(turret.func_145782_y());
		int rode = 0;
		while (TubeTravel.isTravelling(turret)) {
			game.tick();
			rode++;
		}
		// Out of B with its dying not over; out of the tube it dies on its next tick, and the client stops with it.
		assertTrue(rode < 50);
		assertTrue(((TurretDying) turret).portalmodmod$getDeathTicks() > 40);
		game.tick();
		assertEquals(TurretState.DEAD, turret.getState());
		assertEquals(TurretState.DEAD, client.getState());
		assertEquals(0, ((TurretDying) client).portalmodmod$getDeathTicks());
		int sparks = game.clientWorld.particles.size();
		game.tick(5);
		assertEquals(sparks, game.clientWorld.particles.size());

		// With the run turned round, B takes the dead turret back to A: it does not die again.
		game.hold(new ItemStack(ItemInit.WRENCH.get()));
		for (int i = 0; i < 2; i++) {
			TubeRig.clickBack(game, i == 0 ? TubeRig.A : TubeRig.B, i == 0 ? Direction.WEST : Direction.SOUTH);
			new ConfigWindow(game).mode();
			new ConfigWindow(game).done();
		}
		PortalmodModMod.PACKET_HANDLER.clearSentLog();
		int sounds = game.serverWorld.sounds.size();
		swallow(game, turret);
		assertEquals(0, sent(TurretDeathMessage.class));
		assertEquals(sounds, game.serverWorld.sounds.size());
		assertEquals(0, ((TurretDying) turret).portalmodmod$getDeathTicks());
		assertEquals(TurretState.DEAD, turret.getState());
	}

	/** Ticks until the intake has taken the turret into the tube. */
	private static void swallow(Game game, TurretEntity turret) {
		for (int tick = 0; tick < 80 && !TubeTravel.isTravelling(turret); tick++)
			game.tick();
		assertTrue(TubeTravel.isTravelling(turret));
	}

	private static int sent(Class<?> type) {
		int count = 0;
		for (SimpleChannel.SentMessage message : PortalmodModMod.PACKET_HANDLER.getSentLog())
			count += message.type == type && message.delivered ? 1 : 0;
		return count;
	}
}
