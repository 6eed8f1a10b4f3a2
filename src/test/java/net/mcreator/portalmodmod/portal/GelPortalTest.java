/*
 * Coats one stone column with conversion gel and another with reverse conversion gel, and leaves a
 * third bare. It then checks the gun's crosshair flag and where shots leave portals. Only the
 * converted coat takes a portal, and the portal sits on the coat's surface rather than on the
 * stone face.
 */
package net.mcreator.portalmodmod.portal;

import static net.mcreator.portalmodmod.portal.PortalPlay.GUN;
import static net.mcreator.portalmodmod.Registered.item;
import static net.mcreator.portalmodmod.portal.PortalPlay.portals;
import static net.mcreator.portalmodmod.portal.PortalPlay.shoot;
import static net.mcreator.portalmodmod.portal.PortalPlay.stone;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.Collections;

import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraftforge.fml.loading.Game;
import net.minecraftforge.fml.loading.StandInLauncher;
import net.portalmod.common.sorted.portalgun.PortalGunCrosshairRenderer;

import org.junit.jupiter.api.Test;

/** Conversion gel makes the face it coats take portals; reverse conversion gel does not. */
class GelPortalTest {

	@Test
	void conversionGelMakesACoatedStoneWallTakeAPortal() {
		Game game = StandInLauncher.start();
		// Three columns two blocks high share x = 3 and sit at z 0, 3 and -3, so every shot is
		// fired at the same west-facing wall.
		BlockPos bare = new BlockPos(3, 64, 0), converted = new BlockPos(3, 64, 3), reversed = new BlockPos(3, 64, -3);
		stone(game, bare, bare.func_177984_a(), converted, converted.func_177984_a(), reversed, reversed.func_177984_a());
		// A stack of two, one for each block of the column being coated.
		game.hold(item("conversion_gel", 2));
		game.rightClickBlock(converted, Direction.WEST);
		game.rightClickBlock(converted.func_177984_a(), Direction.WEST);
		game.hold(item("reverse_conversion_gel", 2));
		game.rightClickBlock(reversed, Direction.WEST);
		game.rightClickBlock(reversed.func_177984_a(), Direction.WEST);

		game.hold(item(GUN));
		// Aimed at x = 3.0, the bare stone face itself; the later assertion shows this shot leaves
		// no portal.
		shoot(game, new Vector3d(3.0, 64.6, 0.5));
		// x = 2.9375 is 3 - 0.0625, the outer surface of the coat, so the crosshair is tested on
		// the gel and not on the stone behind it.
		game.lookAt(new Vector3d(2.9375, 64.6, -2.5));
		game.frame(1.0F);
		assertFalse(PortalGunCrosshairRenderer.lastPortalable);
		shoot(game, new Vector3d(2.9375, 64.6, -2.5));
		assertEquals(Collections.emptyList(), portals(game), "bare stone and reverse gel take none");
		game.lookAt(new Vector3d(2.9375, 64.6, 3.5));
		game.frame(1.0F);
		assertTrue(PortalGunCrosshairRenderer.lastPortalable);
		// Although the aim is at y = 64.6, the portal ends up centred at y = 65.0, on the boundary
		// between the two coated blocks, and at x = 2.9375, on the coat.
		shoot(game, new Vector3d(2.9375, 64.6, 3.5));
		// The portal lies on the coat.
		assertEquals(Arrays.asList(new Vector3d(2.9375, 65.0, 3.5)), portals(game));
	}
}
