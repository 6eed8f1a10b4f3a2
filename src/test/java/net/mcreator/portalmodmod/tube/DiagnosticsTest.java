/*
 * Checks that a sneaking click with the tape measure on intake A turns the run's chat reports on
 * and off. With reports on, a cube sent through the run built by TubeRig.build produces several
 * "[tube]" chat lines; after reports are turned off, a second cube adds none.
 */
package net.mcreator.portalmodmod.tube;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.mcreator.portalmodmod.init.PortalmodModModItems;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Direction;
import net.minecraftforge.fml.loading.Game;
import net.minecraftforge.fml.loading.StandInLauncher;

import org.junit.jupiter.api.Test;

/** Sneaking with the tape measure on a tube turns its chat reports on and off. */
class DiagnosticsTest {

	@Test
	void theTapeMeasureTurnsTubeReportsOnAndOff() {
		Game game = StandInLauncher.start();
		TubeRig.build(game);
		game.hold(new ItemStack(PortalmodModModItems.TAPE_MEASURE.get()));
		// Without sneaking the tape measure does not toggle anything.
		TubeRig.clickBack(game, TubeRig.A, Direction.WEST);
		assertEquals(0, reports(game));
		assertEquals("actionbar.portalmod_mod.vacuum_tube.linked_with_exhaust", TubeRig.said(game));

		game.sneak(true);
		TubeRig.clickBack(game, TubeRig.A, Direction.WEST);
		assertEquals("actionbar.portalmod_mod.vacuum_tube.diagnostics_on", TubeRig.said(game));
		game.sneak(false);
		TubeRig.summon(game, "portalmod:cube", 5, 64, 3);
		// Sixty ticks give the cube, summoned in front of A, time to be drawn in and ride the tube
		// while reports are on.
		game.tick(60);
		int reports = reports(game);
		assertTrue(reports > 2);

		game.sneak(true);
		TubeRig.clickBack(game, TubeRig.A, Direction.WEST);
		assertEquals("actionbar.portalmod_mod.vacuum_tube.diagnostics_off", TubeRig.said(game));
		game.sneak(false);
		TubeRig.summon(game, "portalmod:cube", 5, 64, 3);
		game.tick(60);
		// The count taken after the first ride is the baseline, so an equal count shows the second
		// ride sent no new report.
		assertEquals(reports, reports(game));
	}

	/** The tube's chat lines the player got. */
	private static int reports(Game game) {
		int count = 0;
		for (PlayerEntity.Message message : game.serverPlayer.getReceivedMessages())
			count += !message.actionBar && message.text.getString().contains("[tube]") ? 1 : 0;
		return count;
	}
}
