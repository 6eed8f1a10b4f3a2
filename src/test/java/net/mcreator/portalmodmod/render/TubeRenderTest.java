package net.mcreator.portalmodmod.render;

import net.mcreator.portalmodmod.tube.TubeRig;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.core.LogEvent;
import org.apache.logging.log4j.core.Logger;
import org.apache.logging.log4j.core.appender.AbstractAppender;

import net.mcreator.portalmodmod.client.particle.VentWindParticle;
import net.mcreator.portalmodmod.init.PortalmodModModBlocks;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.AtlasTexture;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.renderer.vertex.VertexBuffer;
import net.minecraft.util.Direction;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraftforge.fml.loading.Game;
import net.minecraftforge.fml.loading.StandInLauncher;

import org.junit.jupiter.api.Test;

/** The tube body bent along its curve, the split mouth models, the vents' particles and the tube profiler. */
class TubeRenderTest {

	@Test
	void tubeBodyIsBentFromGrateToGrateAndNodeMouthsSplitByLayer() {
		Game game = StandInLauncher.start();
		TubeRig.build(game);
		BlockPos node = new BlockPos(3, 64, -3);
		RenderRig.place(game, PortalmodModModBlocks.VACUUM_TUBE_NODE.get(), node, Direction.DOWN);
		game.tick(1);
		// One segment, drawn from its vertex buffers: first its body, the cut tile stacked along the curve; then,
		// from the glass-pass hooks on the chunks' translucent layer, its glass before the chunk glass and again
		// after it (outside Fabulous).
		List<List<BufferBuilder.Vertex>> draws = VertexBuffer.getDrawn();
		assertEquals(3, draws.size());
		assertEquals(draws.get(1).size(), draws.get(2).size());
		Vector3d camera = game.mc.field_71460_t.func_215316_n().func_216785_c();
		double westmost = Double.MAX_VALUE, southmost = -Double.MAX_VALUE;
		for (BufferBuilder.Vertex v : draws.get(0)) {
			double x = v.x + camera.field_72450_a, z = v.z + camera.field_72449_c;
			westmost = Math.min(westmost, x);
			southmost = Math.max(southmost, z);
			assertTrue(v.y + camera.field_72448_b > 64.5 && v.y + camera.field_72448_b < 65.5, "the tube runs at the hubs' height");
		}
		assertEquals(0, draws.get(0).size() % 4);
		// It leaves A's mouth westwards along z = 3 and comes into B's from the south along x = -5.
		assertTrue(westmost < -5.0 && westmost > -6.0, "reaches B's column: " + westmost);
		assertTrue(southmost > 3.0 && southmost < 3.5, "starts on A's row: " + southmost);

		// The node's mouth: its opaque half in the cutout layer, its glass half in the translucent one.
		AtlasTexture atlas = game.mc.func_110434_K().getAtlas(AtlasTexture.field_110575_b);
		TextureAtlasSprite glass = atlas.func_195424_a(new ResourceLocation("portalmod_mod", "block/vacuum_tube_glass"));
		assertEquals(0, onSprite(RenderRig.blockDrawn(game, RenderType.func_228643_e_(), node), glass));
		assertEquals(4, onSprite(RenderRig.blockDrawn(game, RenderType.func_228645_f_(), node), glass));
		// A grate's mouth is not split: nothing of it in the translucent layer.
		assertEquals(0, onSprite(RenderRig.blockDrawn(game, RenderType.func_228645_f_(), TubeRig.A), glass));
	}

	/** How many of the quads have their middle on the sprite. */
	private static int onSprite(List<double[]> vertices, TextureAtlasSprite sprite) {
		int count = 0;
		for (int quad = 0; quad + 4 <= vertices.size(); quad += 4) {
			double u = 0, v = 0;
			for (int i = 0; i < 4; i++) {
				u += vertices.get(quad + i)[3] / 4;
				v += vertices.get(quad + i)[4] / 4;
			}
			if (u > sprite.func_94209_e() && u < sprite.func_94212_f() && v > sprite.func_94206_g() && v < sprite.func_94210_h())
				count++;
		}
		return count;
	}

	@Test
	void runningGrateBlowsWindStreaksOutOfItsMouth() {
		Game game = StandInLauncher.start();
		TubeRig.build(game);
		game.tick(20);
		List<Particle> streaks = new ArrayList<>();
		for (Particle particle : game.mc.field_71452_i.getParticles())
			if (particle instanceof VentWindParticle)
				streaks.add(particle);
		assertFalse(streaks.isEmpty());
		for (Particle streak : streaks) {
			// In front of one of the two mouths: east of A or north of B.
			boolean beforeA = streak.getPosX() > TubeRig.A.func_177958_n() + 0.5 && Math.abs(streak.getPosZ() - 3) < 1.5;
			boolean beforeB = streak.getPosZ() < TubeRig.B.func_177952_p() + 0.5 && Math.abs(streak.getPosX() + 5) < 1.5;
			assertTrue(beforeA || beforeB, "streak at " + streak);
		}
	}

	@Test
	void profilerLogsItsSummaryWhileTubesExist() throws InterruptedException {
		Game game = StandInLauncher.start();
		List<String> lines = new ArrayList<>();
		AbstractAppender capture = new AbstractAppender("tube-perf-capture", null, null, true) {
			@Override
			public void append(LogEvent event) {
				synchronized (lines) {
					lines.add(event.getMessage().getFormattedMessage());
				}
			}
		};
		capture.start();
		Logger logger = (Logger) LogManager.getLogger("portalmod_mod/tube-perf");
		logger.addAppender(capture);
		try {
			// No tube block yet: a window closes without a word.
			long quiet = System.nanoTime() + 5_500_000_000L;
			while (System.nanoTime() < quiet)
				game.tick(1);
			synchronized (lines) {
				assertTrue(lines.isEmpty(), "logged without tubes: " + lines);
			}
			TubeRig.build(game);
			long deadline = System.nanoTime() + 12_000_000_000L;
			while (System.nanoTime() < deadline && lines.size() < 4) {
				game.tick(1);
				Thread.sleep(5);
			}
			synchronized (lines) {
				assertTrue(lines.size() >= 4, "summary lines: " + lines);
				assertTrue(lines.get(1).contains("grates=2 running=2"), lines.get(1));
				assertTrue(lines.get(2).contains("segments="), lines.get(2));
			}
		} finally {
			logger.removeAppender(capture);
		}
	}
}
