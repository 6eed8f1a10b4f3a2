/*
 * Builds rows of panels in a fresh game for each test, changes their power or wave settings, and
 * checks each panel's extended flag after set numbers of ticks. A change spreads along a row in
 * four-tick steps. A panel set to the first wave mode moves with its neighbours all at once, and
 * one set to the second mode ignores them. A panel with power of its own refuses to retract and
 * pushes the row back out. A panel also reads the indicators near it every fourth tick.
 */
package net.mcreator.portalmodmod.panel;

import static net.mcreator.portalmodmod.panel.PanelPlay.extended;
import static net.mcreator.portalmodmod.Registered.item;
import static net.mcreator.portalmodmod.panel.PanelPlay.panel;
import static net.mcreator.portalmodmod.panel.PanelPlay.press;
import static net.mcreator.portalmodmod.panel.PanelPlay.tile;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import net.mcreator.portalmodmod.block.PanelWaveMode;
import net.minecraft.block.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.loading.Game;
import net.minecraftforge.fml.loading.StandInLauncher;
import net.portalmod.core.init.BlockInit;

import org.junit.jupiter.api.Test;

/** Redstone and neighbour waves extend and retract panels. */
class PanelWaveTest {
	private static final String WAVE = "gui.portalmod_mod.panel_lunecast.animation.wave";
	private static final String APPLY = "gui.portalmod_mod.panel_lunecast.animation.apply";

	/**
	 * Reads the extended flag of each cell, in the order given, into an array of the same length,
	 * so arrays compare cell by cell.
	 */
	private static boolean[] row(Game game, BlockPos... cells) {
		boolean[] out = new boolean[cells.length];
		for (int i = 0; i < cells.length; i++)
			out[i] = extended(game, cells[i]);
		return out;
	}

	@Test
	void redstoneExtendsAPanelAndItsNeighboursFollowOneByOne() {
		Game game = StandInLauncher.start();
		BlockPos a = new BlockPos(1, 64, 0), b = new BlockPos(2, 64, 0), c = new BlockPos(3, 64, 0);
		for (BlockPos cell : new BlockPos[] {a, b, c})
			game.setBlock(cell, panel(Direction.UP));
		game.hold(new ItemStack(Blocks.field_150451_bX));
		BlockPos redstone = a.func_177972_a(Direction.SOUTH);
		game.rightClickBlock(redstone.func_177972_a(Direction.DOWN), Direction.UP);
		// Only the powered panel moves at once. Each neighbour follows one four-tick step later,
		// so b is out at tick 4 and c at tick 8.
		assertArrayEquals(new boolean[] {true, false, false}, row(game, a, b, c));
		game.tick(4);
		assertArrayEquals(new boolean[] {true, true, false}, row(game, a, b, c));
		game.tick(4);
		assertArrayEquals(new boolean[] {true, true, true}, row(game, a, b, c));

		// A neighbour change that leaves the power as it was moves nothing.
		game.hold(new ItemStack(Blocks.field_150348_b));
		game.rightClickBlock(b.func_177972_a(Direction.SOUTH).func_177972_a(Direction.DOWN), Direction.UP);
		// Eight ticks is two four-tick steps, enough for a wave to cross b and c if one had
		// started.
		game.tick(8);
		assertArrayEquals(new boolean[] {true, true, true}, row(game, a, b, c));

		game.breakBlock(redstone);
		// Retraction starts the same way: a goes in at once while b and c keep their old state.
		assertArrayEquals(new boolean[] {false, true, true}, row(game, a, b, c));
		game.tick(8);
		assertArrayEquals(new boolean[] {false, false, false}, row(game, a, b, c));
	}

	@Test
	void allAtOnceMovesTheRowNowOnItsOwnStaysOutAndAPoweredPanelRefusesToRetract() {
		Game game = StandInLauncher.start();
		BlockPos a = new BlockPos(1, 64, 0), b = new BlockPos(2, 64, 0), c = new BlockPos(3, 64, 0), d = new BlockPos(4, 64, 0);
		for (BlockPos cell : new BlockPos[] {a, b, c, d})
			game.setBlock(cell, panel(Direction.UP));
		// a and b hand waves on at once; d keeps to itself.
		game.hold(item("portalmod:wrench"));
		// Pressing WAVE once before APPLY gives ALL_AT_ONCE. The later assertions show that two
		// presses give ON_ITS_OWN. c keeps its starting mode.
		for (BlockPos cell : new BlockPos[] {a, b}) {
			game.rightClickBlock(cell, Direction.UP);
			press(game, WAVE);
			press(game, APPLY);
		}
		game.rightClickBlock(d, Direction.UP);
		press(game, WAVE);
		press(game, WAVE);
		press(game, APPLY);
		assertEquals(PanelWaveMode.ALL_AT_ONCE, tile(game, b).getWaveMode());
		assertEquals(PanelWaveMode.ON_ITS_OWN, tile(game, d).getWaveMode());

		game.setBlock(a.func_177972_a(Direction.SOUTH), Blocks.field_150451_bX.func_176223_P());
		// With no ticks run, a, b and c are already out together, while d, the one left to itself,
		// stays in.
		assertArrayEquals(new boolean[] {true, true, true, false}, row(game, a, b, c, d));
		game.tick(12);
		// Twelve ticks, three full steps, still leave d in, so it takes nothing from its extended
		// neighbour c.
		assertArrayEquals(new boolean[] {true, true, true, false}, row(game, a, b, c, d));

		// c has power of its own: it refuses the retract wave and sends the row back out.
		game.setBlock(c.func_177972_a(Direction.SOUTH), Blocks.field_150451_bX.func_176223_P());
		game.setBlock(a.func_177972_a(Direction.SOUTH), Blocks.field_150350_a.func_176223_P());
		// a and b retract at once, but c stays out because it has its own power.
		assertArrayEquals(new boolean[] {false, false, true, false}, row(game, a, b, c, d));
		game.tick(4);
		assertArrayEquals(new boolean[] {false, false, true, false}, row(game, a, b, c, d));
		// The row is not back out after four ticks but is after five, so the push back from c
		// lands one tick after a normal step.
		game.tick(1);
		assertArrayEquals(new boolean[] {true, true, true, false}, row(game, a, b, c, d));

		// A panel set down beside an extended one follows it after four ticks.
		BlockPos e = c.func_177972_a(Direction.NORTH);
		game.setBlock(e, panel(Direction.UP));
		// Three ticks are not enough; the fourth extends e, matching one neighbour step.
		game.tick(3);
		assertEquals(false, extended(game, e));
		game.tick(1);
		assertEquals(true, extended(game, e));
	}

	@Test
	void aPoweredAntlineIndicatorAroundThePanelExtendsIt() {
		Game game = StandInLauncher.start();
		BlockPos pos = new BlockPos(2, 64, 0), indicator = new BlockPos(3, 64, 1), redstone = new BlockPos(4, 64, 1);
		game.setBlock(pos, panel(Direction.UP));
		game.setBlock(indicator, BlockInit.ANTLINE_INDICATOR.get().func_176223_P());
		// An indicator with no power keeps the panel in, even after two polling periods.
		game.tick(8);
		assertEquals(false, extended(game, pos));
		// The panel polls its indicators every fourth tick.
		game.setBlock(redstone, Blocks.field_150451_bX.func_176223_P());
		game.tick(4);
		assertEquals(true, extended(game, pos));
		game.setBlock(redstone, Blocks.field_150350_a.func_176223_P());
		// Taking the power away retracts the panel within one four-tick polling period.
		game.tick(4);
		assertEquals(false, extended(game, pos));
	}
}
