/*
 * Checks the tape measure item on UP-facing panels. A plain click cycles screen 0's face, reports
 * it on the action bar and plays the tape's sound, while a sneaking click groups the clicked
 * screen with its neighbours: first as a quad, then as halves, then back to none. The helpers read
 * state back: cells gives each panel's screen 0 cell in argument order, list builds the expected
 * list to compare with it, and actionBar gives the text of every message the server player
 * received, oldest first.
 */
package net.mcreator.portalmodmod.panel;

import static net.mcreator.portalmodmod.panel.PanelPlay.heard;
import static net.mcreator.portalmodmod.Registered.item;
import static net.mcreator.portalmodmod.panel.PanelPlay.panel;
import static net.mcreator.portalmodmod.panel.PanelPlay.tile;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import net.mcreator.portalmodmod.block.PanelScreenCell;
import net.mcreator.portalmodmod.block.PanelScreenFace;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.loading.Game;
import net.minecraftforge.fml.loading.StandInLauncher;

import org.junit.jupiter.api.Test;

/** The tape measure cycles a screen's face and groups screens into double and quad pictures. */
class PanelTapeMeasureTest {
	private static final String TAPE = "portalmod_mod:tape_measure";

	/**
	 * The result follows the argument order, so an expected list must name its cells in that same
	 * order.
	 */
	private static List<PanelScreenCell> cells(Game game, BlockPos... cells) {
		List<PanelScreenCell> out = new ArrayList<>();
		for (BlockPos cell : cells)
			out.add(tile(game, cell).getScreen(0).getCell());
		return out;
	}

	private static List<PanelScreenCell> list(PanelScreenCell... cells) {
		List<PanelScreenCell> out = new ArrayList<>();
		for (PanelScreenCell cell : cells)
			out.add(cell);
		return out;
	}

	private static List<String> actionBar(Game game) {
		List<String> out = new ArrayList<>();
		game.serverPlayer.getReceivedMessages().forEach(m -> out.add(m.toString()));
		return out;
	}

	@Test
	void theTapeMeasureCyclesTheFaceAndSneakingMakesAQuadThenHalvesThenNothing() {
		Game game = StandInLauncher.start();
		BlockPos a = new BlockPos(1, 64, 0), b = new BlockPos(1, 64, 1), c = new BlockPos(2, 64, 0), d = new BlockPos(2, 64, 1);
		// Each panel is set as a block and then clicked with the panel item; a panel never clicked
		// this way stays blank, as the second test shows.
		for (BlockPos cell : new BlockPos[] {a, b, c, d}) {
			game.setBlock(cell, panel(Direction.UP));
			game.hold(item("portalmod:panel"));
			game.rightClickBlock(cell, Direction.UP);
		}
		game.hold(item(TAPE));
		game.rightClickBlock(a, Direction.UP);
		assertEquals(PanelScreenFace.TOP, tile(game, a).getScreen(0).getFace());
		assertTrue(actionBar(game).get(0).contains("message.portalmod_mod.panel.face_top"));
		assertTrue(heard(game, TAPE));
		game.rightClickBlock(a, Direction.UP);
		game.rightClickBlock(a, Direction.UP);
		// From TOP after the first click, two more clicks end the cycle on SIDE.
		assertEquals(PanelScreenFace.SIDE, tile(game, a).getScreen(0).getFace());

		game.sneak(true);
		game.rightClickBlock(a, Direction.UP);
		// a and b share x = 1 and c and d share x = 2, so the quad names the x = 1 pair RIGHT and,
		// within each pair, the z = 0 cell BOTTOM.
		assertEquals(list(PanelScreenCell.BOTTOM_RIGHT, PanelScreenCell.TOP_RIGHT, PanelScreenCell.BOTTOM_LEFT, PanelScreenCell.TOP_LEFT), cells(game, a, b, c, d));
		game.rightClickBlock(a, Direction.UP);
		// The next sneaking click splits the quad into two doubles along z: the z = 0 cells become
		// BOTTOM and the z = 1 cells TOP.
		assertEquals(list(PanelScreenCell.BOTTOM, PanelScreenCell.TOP, PanelScreenCell.BOTTOM, PanelScreenCell.TOP), cells(game, a, b, c, d));
		game.rightClickBlock(a, Direction.UP);
		// A third sneaking click sets all four to NONE.
		assertEquals(list(PanelScreenCell.NONE, PanelScreenCell.NONE, PanelScreenCell.NONE, PanelScreenCell.NONE), cells(game, a, b, c, d));
		assertTrue(actionBar(game).get(actionBar(game).size() - 1).contains("message.portalmod_mod.panel.double_cleared"));
	}

	@Test
	void twoScreensMakeADoubleAndBlankOrMismatchedScreensMakeNothing() {
		Game game = StandInLauncher.start();
		BlockPos a = new BlockPos(1, 64, 0), b = new BlockPos(1, 64, 1), lone = new BlockPos(3, 64, 0), blank = new BlockPos(3, 64, 1);
		for (BlockPos cell : new BlockPos[] {a, b, lone, blank})
			game.setBlock(cell, panel(Direction.UP));
		// Three items cover a, b and lone; blank is never clicked, so its screen stays blank.
		game.hold(item("portalmod:panel", 3));
		game.rightClickBlock(a, Direction.UP);
		game.rightClickBlock(b, Direction.UP);
		game.rightClickBlock(lone, Direction.UP);
		game.hold(item(TAPE));
		game.sneak(true);
		game.rightClickBlock(a, Direction.UP);
		// a and b share x = 1 and differ only in z, giving BOTTOM at z = 0 and TOP at z = 1, the
		// same split as the quad's halves.
		assertEquals(list(PanelScreenCell.BOTTOM, PanelScreenCell.TOP), cells(game, a, b));
		assertTrue(actionBar(game).get(0).contains("message.portalmod_mod.panel.double_applied"));

		// Beside a blank screen there is no picture to make, and a blank screen has no face to cycle.
		game.rightClickBlock(lone, Direction.UP);
		// lone's only neighbour along z is blank, so neither cell joins a picture.
		assertEquals(list(PanelScreenCell.NONE, PanelScreenCell.NONE), cells(game, lone, blank));
		game.sneak(false);
		game.rightClickBlock(blank, Direction.UP);
		assertEquals(PanelScreenFace.SIDE, tile(game, blank).getScreen(0).getFace());
		// blank keeps SIDE and no message anywhere in the log contains face_, so the plain click
		// on the blank screen did nothing.
		assertFalse(actionBar(game).stream().anyMatch(m -> m.contains("face_")));
	}
}
