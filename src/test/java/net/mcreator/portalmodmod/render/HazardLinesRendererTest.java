/*
 * Spawns a hazard-lines entity with its spawn egg on the top face of the block at y 63 and checks
 * the one quad drawn with its texture. The quad must lie level at y 64, cover x 2..3 and z 0..1,
 * and have components 3 and 4 each span 0..1, so the whole texture is laid once over one block
 * square.
 */
package net.mcreator.portalmodmod.render;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import net.mcreator.portalmodmod.init.PortalmodModModItems;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.loading.Game;
import net.minecraftforge.fml.loading.StandInLauncher;

import org.junit.jupiter.api.Test;

/** The hazard-lines entity renderer: its model is one square of the whole texture lying on the ground. */
class HazardLinesRendererTest {

	@Test
	void hazardLinesLieFlatOnTheGround() {
		Game game = StandInLauncher.start();
		game.hold(new ItemStack(PortalmodModModItems.HAZARD_LINES_ENTITY_SPAWN_EGG.get()));
		game.rightClickBlock(new BlockPos(2, 63, 0), Direction.UP);
		game.tick(1);
		List<double[]> square = RenderRig.drawn(game, "textures/entities/hazard_line.png");
		assertEquals(4, square.size());
		double[] y = RenderRig.span(square, 1);
		assertEquals(64.0, y[0], 0.01);
		// Both ends of the y span being equal, to within 1e-6, means the quad is flat.
		assertEquals(y[0], y[1], 1e-6);
		assertArrayEquals(new double[] {2, 3}, RenderRig.span(square, 0), 1e-6);
		assertArrayEquals(new double[] {0, 1}, RenderRig.span(square, 2), 1e-6);
		assertArrayEquals(new double[] {0, 1}, RenderRig.span(square, 3), 1e-6);
		assertArrayEquals(new double[] {0, 1}, RenderRig.span(square, 4), 1e-6);
	}
}
