package net.mcreator.portalmodmod.portal;

import static net.mcreator.portalmodmod.portal.PortalPlay.EXTEND_2;
import static net.mcreator.portalmodmod.portal.PortalPlay.GUN;
import static net.mcreator.portalmodmod.Registered.block;
import static net.mcreator.portalmodmod.portal.PortalPlay.deployedPlates;
import static net.mcreator.portalmodmod.Registered.item;
import static net.mcreator.portalmodmod.portal.PortalPlay.lunecast;
import static net.mcreator.portalmodmod.portal.PortalPlay.portals;
import static net.mcreator.portalmodmod.portal.PortalPlay.shoot;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.Collections;

import net.mcreator.portalmodmod.block.PlatformBlock;
import net.mcreator.portalmodmod.block.PlatformFill;
import net.minecraft.block.BlockState;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraftforge.fml.loading.Game;
import net.minecraftforge.fml.loading.StandInLauncher;
import net.portalmod.common.sorted.portalgun.PortalGunCrosshairRenderer;

import org.junit.jupiter.api.Test;

/** The gun's shot meets a deployed plate before anything behind it and passes through a platform's wire mesh. */
class PortalGunTest {

	@Test
	void aPlateTwoBlocksOutCatchesTheShot() {
		Game game = StandInLauncher.start();
		// Turned a quarter, the two plates meet without a seam across the portal.
		deployedPlates(game, new BlockPos(3, 64, 0), EXTEND_2, 1);
		game.moveTo(-1.5, 64, 0.5);
		game.hold(item(GUN));
		// The plate has no block outline of its own; the crosshair still finds it.
		game.lookAt(new Vector3d(1.0, 64.6, 0.5));
		game.frame(1.0F);
		assertTrue(PortalGunCrosshairRenderer.lastPortalable);
		shoot(game, new Vector3d(1.0, 64.6, 0.5));
		assertEquals(Arrays.asList(new Vector3d(1.0, 65.0, 0.5)), portals(game));
	}

	@Test
	void wireMeshLetsTheShotThroughAndADeckStopsIt() {
		Game game = StandInLauncher.start();
		for (int x = 1; x <= 3; x++)
			for (int z = -3; z <= 1; z++)
				game.setBlock(new BlockPos(x, 63, z), lunecast(Direction.UP));
		BlockState deck = block("lunecast_platform").func_176223_P(), mesh = deck;
		for (int quadrant = 0; quadrant < 4; quadrant++)
			mesh = mesh.func_206870_a(PlatformBlock.QUADRANTS[quadrant], PlatformFill.MESH);
		game.setBlock(new BlockPos(2, 66, 0), mesh);
		game.setBlock(new BlockPos(2, 66, -2), deck);
		game.hold(item(GUN));
		// Shot down through the deck, the shot stops on the platform: nothing reaches the floor.
		game.moveTo(2.5, 67, -1.8);
		shoot(game, new Vector3d(2.5, 64, -1.5));
		assertEquals(Collections.emptyList(), portals(game));
		// Through the mesh it reaches the lunecast floor under the platform.
		game.moveTo(2.5, 67, 0.2);
		shoot(game, new Vector3d(2.5, 64, 0.5));
		assertEquals(Arrays.asList(new Vector3d(2.5, 64, 0.5)), portals(game));
	}
}
