package net.mcreator.portalmodmod.render;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import net.mcreator.portalmodmod.init.PortalmodModModBlocks;
import net.minecraft.block.Blocks;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.loading.Game;
import net.minecraftforge.fml.loading.StandInLauncher;

import org.junit.jupiter.api.Test;

/**
 * WorldRendererDirtyMixin: a block change marks its chunk section for re-render, which tells the panel
 * renderer that its replayed geometry is stale.
 */
class PanelSectionDirtTest {

	/** The packed lights of the panel body's vertices in the last frame. */
	private static int[] lights(Game game) {
		List<double[]> body = RenderRig.drawn(game, "gek_panel.png");
		int[] lights = new int[body.size()];
		for (int i = 0; i < lights.length; i++)
			lights[i] = (int) body.get(i)[5];
		return lights;
	}

	@Test
	void blockChangeBesideAPanelRedrawsItInsteadOfReplayingIt() {
		Game game = StandInLauncher.start();
		BlockPos panel = new BlockPos(1, 64, 0);
		RenderRig.place(game, PortalmodModModBlocks.PANEL.get(), panel, Direction.DOWN);
		game.tick(2);
		int[] open = lights(game);
		assertEquals(16, open.length);
		// A block set two above the panel's east neighbour shades that side; the panel's own cell
		// keeps its light, so only the section's re-render tells its geometry cache.
		game.setBlock(new BlockPos(2, 66, 0), Blocks.field_150348_b.func_176223_P());
		game.tick(1);
		int[] shaded = lights(game);
		int changed = 0;
		for (int i = 0; i < open.length; i++)
			if (open[i] != shaded[i])
				changed++;
		assertEquals(4, changed, "the four corners of the face towards it");
	}
}
