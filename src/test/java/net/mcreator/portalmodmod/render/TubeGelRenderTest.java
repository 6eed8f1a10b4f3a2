package net.mcreator.portalmodmod.render;

import net.mcreator.portalmodmod.tube.TubeRig;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import net.mcreator.portalmodmod.block.VacuumGrateTileEntity;
import net.mcreator.portalmodmod.client.renderer.VacuumTubeSegmentRenderer;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.vertex.VertexBuffer;
import net.minecraft.client.util.InputMappings;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Direction;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraftforge.fml.loading.Game;
import net.minecraftforge.fml.loading.StandInLauncher;
import net.portalmod.core.init.ItemInit;

import org.junit.jupiter.api.Test;

/**
 * The gel and the cargo a grate's window sets are drawn along its tube after the world, and the
 * tube's glass halves queued for the chunk-glass pass are drawn and let go every frame.
 */
class TubeGelRenderTest {
	private static final String GEL = "tube_gel.png";

	/**
	 * With the wrench on grate B, the window's contents page: the gel colour menu's line
	 * {@code line} (1 repulsion, 2 propulsion), and, when {@code cargo} is given, the entity found
	 * by that search put in the contents list; then Done. The settings land on the run's intake, A.
	 */
	private static void configure(Game game, int line, String cargo) throws InterruptedException {
		game.hold(new ItemStack(ItemInit.WRENCH.get()));
		TubeRig.clickBack(game, TubeRig.B, Direction.SOUTH);
		Screen screen = game.screen();
		int nav = (screen.field_230708_k_ - 224 - 6 - 108) / 2 + 230, page = nav - 230, top = (screen.field_230709_l_ - 239) / 2;
		game.frame(1.0F);
		game.click(nav + 40, top + 28 + 4 * 22 + 9); // the contents page
		int gelFold = openFold(game, page, top + 49 + 2 * 17);
		game.click(page + 200, gelFold + 9); // the gel colour button
		game.click(page + 60, top + 42 + line * 12 + 6);
		if (cargo != null) {
			int contentsFold = openFold(game, page, top + 49);
			game.click(page + 170, contentsFold + 9); // the list button opens the entity picker
			game.type(cargo);
			game.click(page + 26, top + 64); // the first entity found
			game.key(InputMappings.KEY_ESCAPE);
		}
		game.click(nav + 40, top + 213 + 9); // Done
		// Back between the grates, looking along the tube's west leg.
		game.moveTo(0.5, Game.FLOOR_Y + 1, -2.5);
		game.lookAt(new Vector3d(-4.5, 65, 1.5));
	}

	/** Opens the fold whose header is at {@code header} and gives the y its content starts at. */
	private static int openFold(Game game, int page, int header) throws InterruptedException {
		game.click(page + 100, header + 4);
		Thread.sleep(150); // the fold opens over 120 ms of frames
		game.frame(1.0F);
		return header + 13;
	}

	/** The gel's vertices in the last frame. */
	private static List<BufferBuilder.Vertex> gel(Game game) {
		for (IRenderTypeBuffer.Impl.Batch batch : game.lastFrame.getDrawn())
			if (batch.type.toString().contains(GEL))
				return batch.vertices;
		return Collections.emptyList();
	}

	@Test
	void gelAndCargoSetInTheWindowAreDrawnAlongTheTube() throws InterruptedException {
		Game game = StandInLauncher.start();
		TubeRig.build(game);
		configure(game, 1, "cube");
		assertEquals(Collections.singletonList(new ResourceLocation("portalmod", "cube")),
				((VacuumGrateTileEntity) game.serverWorld.func_175625_s(TubeRig.A)).getContents());
		// The client gathers the tubes' contents once a second.
		game.tick(25);

		List<double[]> gel = RenderRig.drawn(game, GEL);
		assertTrue(gel.size() >= 40, "gel vertices: " + gel.size());
		assertEquals(0, gel.size() % 4);
		double[] x = RenderRig.span(gel, 0), y = RenderRig.span(gel, 1), z = RenderRig.span(gel, 2);
		// Inside the tube, which runs from A's mouth west along z = 3 and north along x = -5 to B.
		assertTrue(x[0] > -6.0 && x[1] < 2.5 && z[0] > -6.5 && z[1] < 3.6 && y[0] > 64.4 && y[1] < 65.6,
				"gel within x " + x[0] + ".." + x[1] + " y " + y[0] + ".." + y[1] + " z " + z[0] + ".." + z[1]);
		// Repulsion blue, however each face is shaded.
		for (BufferBuilder.Vertex v : gel(game))
			assertTrue(v.blue > v.red, "blue gel: " + v.red + " " + v.green + " " + v.blue);
		// The cargo: cubes (boxes) spaced along the tube, each centred on its centre-line.
		List<double[]> cubes = RenderRig.drawn(game, "cube.png");
		assertTrue(cubes.size() >= 2 * 24, "cube vertices: " + cubes.size());
		assertEquals(0, cubes.size() % 24);
		for (int box = 0; box < cubes.size(); box += 24) {
			double[] middle = new double[3];
			for (double[] v : cubes.subList(box, box + 24))
				for (int axis = 0; axis < 3; axis++)
					middle[axis] += v[axis] / 24;
			assertTrue(middle[1] > 64.9 && middle[1] < 65.1 && middle[0] > -5.5 && middle[0] < 2.0 && middle[2] > -6.0 && middle[2] < 3.5,
					"cube at " + Arrays.toString(middle));
		}

		// The tube's own glass, queued while its segment is drawn, goes out before and after the
		// chunk glass in each frame and is let go: three draws a frame, nothing left queued.
		assertEquals(3, VertexBuffer.getDrawn().size());
		assertEquals(0, VacuumTubeSegmentRenderer.diagnosticLateSize());
		game.tick(5);
		assertEquals(3, VertexBuffer.getDrawn().size());
		assertEquals(0, VacuumTubeSegmentRenderer.diagnosticLateSize());
	}

	@Test
	void gelIsDrawnOnlyWithAColourAndOnlyWhereTheCameraLooks() throws InterruptedException {
		Game game = StandInLauncher.start();
		TubeRig.build(game);
		game.moveTo(0.5, Game.FLOOR_Y + 1, -2.5);
		game.lookAt(new Vector3d(-4.5, 65, 1.5));
		game.tick(25);
		assertTrue(gel(game).isEmpty(), "no gel without a colour");

		configure(game, 2, null);
		game.tick(25);
		assertFalse(gel(game).isEmpty());
		// Looking east, away from the whole tube, its gel is culled piece by piece.
		game.turn(-90.0F, 0.0F);
		game.frame(1.0F);
		assertTrue(gel(game).isEmpty(), "gel out of view: " + gel(game).size());
	}
}
