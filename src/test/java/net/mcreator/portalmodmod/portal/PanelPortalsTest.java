package net.mcreator.portalmodmod.portal;

import static net.mcreator.portalmodmod.portal.PortalPlay.EXTEND;
import static net.mcreator.portalmodmod.portal.PortalPlay.GUN;
import static net.mcreator.portalmodmod.portal.PortalPlay.LUNECAST;
import static net.mcreator.portalmodmod.portal.PortalPlay.deployedPlates;
import static net.mcreator.portalmodmod.portal.PortalPlay.drawnPortalCorners;
import static net.mcreator.portalmodmod.Registered.item;
import static net.mcreator.portalmodmod.portal.PortalPlay.lunecast;
import static net.mcreator.portalmodmod.portal.PortalPlay.portals;
import static net.mcreator.portalmodmod.portal.PortalPlay.ramp;
import static net.mcreator.portalmodmod.portal.PortalPlay.shoot;
import static net.mcreator.portalmodmod.portal.PortalPlay.state;
import static net.mcreator.portalmodmod.portal.PortalPlay.stone;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import net.mcreator.portalmodmod.block.AnimatedPanelBlock;
import net.minecraft.block.Blocks;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraftforge.fml.loading.Game;
import net.minecraftforge.fml.loading.StandInLauncher;

import org.junit.jupiter.api.Test;

/**
 * Portals on panel plates and painted coverings close when what holds them changes, and stand off them a
 * little farther; a ramp opens where its portal is crossed.
 */
class PanelPortalsTest {
	private static final Vector3d PLATE = new Vector3d(2.0, 64.6, 0.5);

	@Test
	void aPortalOnAPlateClosesWhenThePanelChangesUnderIt() {
		Game game = StandInLauncher.start();
		BlockPos lower = new BlockPos(3, 64, 0);
		deployedPlates(game, lower, EXTEND, 0);
		game.hold(item(GUN));
		shoot(game, PLATE);
		assertEquals(1, portals(game).size());
		// Drawn 0.004 off the plate.
		assertEquals(2.0 - 0.004, drawnPortalCorners(game).get(0).field_72450_a, 1e-5);

		// Repainting the lower screen with a block that takes no portal closes it.
		game.hold(item("minecraft:stone"));
		game.rightClickAt(new Vector3d(2.0, 64.5, 0.5));
		game.tick();
		assertEquals(Collections.emptyList(), portals(game));
		game.hold(item(LUNECAST));
		game.rightClickAt(new Vector3d(2.0, 64.5, 0.5));
		game.hold(item(GUN));
		shoot(game, PLATE);
		assertEquals(1, portals(game).size());
		// Fitting a beam changes the panel behind the plate: the portal closes.
		game.hold(item("portalmod:platform_beam"));
		game.rightClickBlock(lower, Direction.WEST);
		game.tick();
		assertTrue(state(game, lower).func_177229_b(AnimatedPanelBlock.BEAM));
		assertEquals(Collections.emptyList(), portals(game));
		game.hold(item(GUN));
		shoot(game, PLATE);
		assertEquals(1, portals(game).size());
		// Pulling the plate back in closes it too.
		game.setBlock(lower.func_177972_a(Direction.EAST), Blocks.field_150350_a.func_176223_P());
		game.tick();
		assertEquals(Collections.emptyList(), portals(game));
	}

	@Test
	void aPortalOnPaintStandsOffFartherAndClosesWhenItsCoveringChanges() {
		Game game = StandInLauncher.start();
		BlockPos low = new BlockPos(3, 64, 0), high = low.func_177984_a(), other = new BlockPos(3, 64, 3);
		stone(game, low, high, other);
		game.setBlock(new BlockPos(3, 64, -3), lunecast(Direction.WEST));
		game.setBlock(new BlockPos(3, 65, -3), lunecast(Direction.WEST));
		game.hold(item("absorbable_covering", 3));
		for (BlockPos wall : new BlockPos[] {low, high, other})
			game.rightClickBlock(wall, Direction.WEST);
		game.hold(item(LUNECAST, 2));
		game.rightClickBlock(low, Direction.WEST);
		game.rightClickBlock(high, Direction.WEST);
		game.hold(item(GUN));
		shoot(game, new Vector3d(2.9375, 64.6, 0.5));
		game.sneak(true);
		shoot(game, new Vector3d(3.0, 64.6, -2.5));
		game.sneak(false);
		assertEquals(Arrays.asList(new Vector3d(3.0, 65.0, 0.5), new Vector3d(3.0, 65.0, -2.5)), portals(game));
		// Off the painted wall 0.004, off bare lunecast the host's 0.001.
		List<Vector3d> corners = drawnPortalCorners(game);
		assertEquals(3.0 - 0.004, corners.get(0).field_72450_a, 1e-5);
		assertEquals(3.0 - 0.001, corners.get(1).field_72450_a, 1e-5);

		// The wrench taking a quadrant off a covering elsewhere changes nothing here.
		game.hold(item("portalmod:wrench"));
		game.rightClickAt(new Vector3d(2.9375, 64.25, 3.25));
		game.tick();
		assertEquals(2, portals(game).size());
		// Off the covering in front of the portal's wall, it closes that portal only.
		game.rightClickAt(new Vector3d(2.9375, 64.25, 0.25));
		game.tick();
		assertEquals(Arrays.asList(new Vector3d(3.0, 65.0, -2.5)), portals(game));
	}

	@Test
	void aRampOpensForAPlayerWalkingIntoItsOpenPortal() {
		Game game = StandInLauncher.start();
		Vector3d aim = ramp(game, new BlockPos(1, 64, 0), true);
		game.hold(item(GUN));
		shoot(game, aim);
		// The other end, on a lunecast wall to the east, opens it.
		game.setBlock(new BlockPos(6, 64, 0), lunecast(Direction.WEST));
		game.setBlock(new BlockPos(6, 65, 0), lunecast(Direction.WEST));
		game.sneak(true);
		shoot(game, new Vector3d(6.0, 65.0, 0.5));
		game.sneak(false);
		// From a step level with the housing's top, the player walks west into the ramp: into its portal, not up it.
		stone(game, new BlockPos(3, 64, 0));
		game.moveTo(3.7, 65, 0.5);
		for (int i = 0; i < 12; i++) {
			game.clientPlayer.func_213317_d(new Vector3d(-0.15, game.clientPlayer.func_213322_ci().field_72448_b, 0));
			game.tick();
		}
		assertEquals(1.9, game.clientPlayer.func_226277_ct_(), 1e-6);
		assertEquals(65.0, game.clientPlayer.func_226278_cu_(), 1e-6);
	}
}
