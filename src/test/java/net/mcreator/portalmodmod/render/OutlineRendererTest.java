package net.mcreator.portalmodmod.render;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.mcreator.portalmodmod.init.PortalmodModModBlocks;
import net.minecraft.block.Blocks;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraftforge.fml.loading.Game;
import net.minecraftforge.fml.loading.StandInLauncher;

import org.junit.jupiter.api.Test;

/** The block highlight of panels and leaning boards replaces the game's cube outline. */
class OutlineRendererTest {

	private static List<double[]> outlineLookingAt(Game game, Vector3d point) {
		game.lookAt(point);
		game.frame(1.0F);
		return RenderRig.drawn(game, "lines");
	}

	@Test
	void panelOutlineAddsThePanelsLinesToItsCube() {
		Game game = StandInLauncher.start();
		BlockPos panel = new BlockPos(1, 64, 0);
		RenderRig.place(game, PortalmodModModBlocks.PANEL.get(), panel, Direction.DOWN);
		game.setBlock(panel.func_177972_a(Direction.SOUTH), Blocks.field_150451_bX.func_176223_P());
		game.tick(40);
		List<double[]> lines = outlineLookingAt(game, new Vector3d(1.5, 64.5, 0.5));
		// The targeted cube's twelve edges, then the lines of the deployed panel.
		assertTrue(lines.size() > 24, "panel lines drawn: " + lines.size());
		assertEquals(0, lines.size() % 2);
		assertArrayEquals(new double[] {1, 2}, RenderRig.span(lines.subList(0, 24), 0), 1e-9);
		assertArrayEquals(new double[] {64, 65}, RenderRig.span(lines.subList(0, 24), 1), 1e-9);
		// The deployed plate stands above the block, so the panel's lines reach out of it.
		assertTrue(RenderRig.span(lines, 1)[1] > 65.5);

		// Stone keeps the game's own outline: its twelve edges only.
		List<double[]> stone = outlineLookingAt(game, new Vector3d(-1.5, 63.9, 0.5));
		assertEquals(24, stone.size());
		assertArrayEquals(new double[] {-2, -1}, RenderRig.span(stone, 0), 1e-9);
	}

	@Test
	void leaningOutlineFollowsTheBoardFromEitherCell() {
		Game game = StandInLauncher.start();
		BlockPos board = new BlockPos(2, 64, 0);
		RenderRig.place(game, PortalmodModModBlocks.ABSORBABLE_LEANING_PANEL.get(), board, Direction.DOWN);
		List<double[]> foot = outlineLookingAt(game, new Vector3d(2.5, 64.5, 0.5));
		// One slanted box: twelve edges, running up out of the foot cell into the part above it.
		assertEquals(24, foot.size());
		double[] x = RenderRig.span(foot, 0), y = RenderRig.span(foot, 1);
		assertTrue(x[0] > 2.0 && x[0] < 2.5 && x[1] <= 3.001, "leans across the cell: " + x[0] + ".." + x[1]);
		assertTrue(y[1] > 65.5, "stands into the cell above: " + y[1]);

		// Aimed at the part cell, the outline is the owner's, the very same lines.
		List<double[]> part = outlineLookingAt(game, new Vector3d(2.95, 65.5, 0.5));
		assertTrue(game.pick(1.0F).func_216347_e().field_72448_b > 65.0, "the part cell is aimed at");
		assertEquals(24, part.size());
		for (int i = 0; i < 24; i++)
			assertArrayEquals(foot.get(i), part.get(i), 1e-9);
	}
}
