package net.mcreator.portalmodmod.render;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import net.minecraft.util.math.vector.Vector3d;
import net.minecraftforge.fml.loading.Game;
import net.minecraftforge.fml.loading.StandInLauncher;

import org.junit.jupiter.api.Test;

/** A player gliding with an elytra is laid along the look but never banked into a turn. */
class ElytraNoBankTest {

	@Test
	void glidingPlayerIsNotBankedWhenFlyingSidewaysToTheLook() {
		Game game = StandInLauncher.start();
		game.mc.field_71474_y.thirdPersonView = true;
		try {
			game.moveTo(0.5, 70, 0.5);
			game.turn(180.0F, 0.0F); // looking north
			// Gliding north-east while looking north: the game would bank the body 45 degrees.
			game.glide(new Vector3d(0.5, 0, -0.5));
			game.frame(1.0F);
			List<double[]> torso = RenderRig.drawn(game, "steve.png");
			assertEquals(24, torso.size());
			// Laid flat along the look (12 px long, north-south) with its 8 px width level and its
			// 4 px depth upright: no roll.
			assertEquals(0.75, width(torso, 2), 1e-4);
			assertEquals(0.5, width(torso, 0), 1e-4);
			assertEquals(0.25, width(torso, 1), 1e-4);
		} finally {
			game.glide(null);
			game.mc.field_71474_y.thirdPersonView = false;
		}
	}

	private static double width(List<double[]> vertices, int axis) {
		double[] span = RenderRig.span(vertices, axis);
		return span[1] - span[0];
	}
}
