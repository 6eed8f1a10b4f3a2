package net.mcreator.portalmodmod.portal;

import static net.mcreator.portalmodmod.portal.PortalPlay.EXTEND;
import static net.mcreator.portalmodmod.portal.PortalPlay.GUN;
import static net.mcreator.portalmodmod.portal.PortalPlay.LUNECAST;
import static net.mcreator.portalmodmod.Registered.block;
import static net.mcreator.portalmodmod.portal.PortalPlay.deployedPlates;
import static net.mcreator.portalmodmod.Registered.item;
import static net.mcreator.portalmodmod.portal.PortalPlay.lunecast;
import static net.mcreator.portalmodmod.portal.PortalPlay.modLog;
import static net.mcreator.portalmodmod.portal.PortalPlay.portals;
import static net.mcreator.portalmodmod.portal.PortalPlay.ramp;
import static net.mcreator.portalmodmod.portal.PortalPlay.shoot;
import static net.mcreator.portalmodmod.portal.PortalPlay.stone;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import net.mcreator.portalmodmod.api.PortalPlacementContext;
import net.mcreator.portalmodmod.block.AbsorbableLeanings;
import net.mcreator.portalmodmod.block.AnimatedPanelBlock;
import net.mcreator.portalmodmod.block.HalfplateBlock;
import net.mcreator.portalmodmod.block.SlantedPlate;
import net.mcreator.portalmodmod.init.PortalmodModModBlocks;
import net.minecraft.block.BlockState;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.minecraftforge.fml.loading.Game;
import net.minecraftforge.fml.loading.StandInLauncher;
import net.portalmod.common.sorted.portal.OrthonormalBasis;
import net.portalmod.common.sorted.portal.PortalEntity;
import net.portalmod.common.sorted.portalgun.PortalGunCrosshairRenderer;
import net.portalmod.core.math.Mat4;
import net.portalmod.core.math.Vec3;

import org.lex.apertureprops.util.PaintedDrywallPortalSupport;

import org.junit.jupiter.api.Test;

/**
 * Where the gun's shot leaves a portal on panels, ramps, coverings, boards and blocks portalable in part;
 * and the footing under a board that holds a portal.
 */
class PortalPlacementTest {

	/** Aims at the point, draws a frame and tells what the gun's crosshair says. */
	private static boolean crosshair(Game game, Vector3d at) {
		game.lookAt(at);
		game.frame(1.0F);
		return PortalGunCrosshairRenderer.lastPortalable;
	}

	@Test
	void portalsGoOnADeployedPlateAndOnAPaintedCovering() {
		Game game = StandInLauncher.start();
		deployedPlates(game, new BlockPos(3, 64, 0), EXTEND, 0);
		BlockPos low = new BlockPos(3, 64, -3), high = low.func_177984_a();
		stone(game, low, high);
		game.hold(item("absorbable_covering", 2));
		game.rightClickBlock(low, Direction.WEST);
		game.rightClickBlock(high, Direction.WEST);
		game.hold(item(LUNECAST));
		game.rightClickBlock(low, Direction.WEST);

		game.hold(item(GUN));
		shoot(game, new Vector3d(2.0, 64.6, 0.5));
		assertEquals(Arrays.asList(new Vector3d(2.0, 65.0, 0.5)), portals(game), "on the plate one block out");
		assertEquals(Direction.WEST, game.serverEntities(PortalEntity.class).get(0).func_174811_aO());
		// One painted covering cell is too small: the bare covering above holds nothing.
		game.sneak(true);
		shoot(game, new Vector3d(2.9375, 64.6, -2.5));
		assertEquals(1, portals(game).size());
		game.sneak(false);
		game.hold(item(LUNECAST));
		game.rightClickBlock(high, Direction.WEST);
		game.hold(item(GUN));
		game.sneak(true);
		shoot(game, new Vector3d(2.9375, 64.6, -2.5));
		// The portal lies on the wall under the paint.
		assertEquals(new Vector3d(3.0, 65.0, -2.5), portals(game).get(1));
	}

	@Test
	void onlyThePortalablePartOfAFaceCountsForTheShot() {
		Game game = StandInLauncher.start();
		BlockPos tiles = new BlockPos(3, 64, 0), half = new BlockPos(3, 64, -3);
		for (int y = 0; y < 2; y++) {
			game.setBlock(tiles.func_177981_b(y), block("black_and_white_tiles").func_176223_P());
			game.setBlock(tiles.func_177982_a(0, y, 1), lunecast(Direction.WEST));
			game.setBlock(half.func_177981_b(y), block("halfplate").func_176223_P().func_206870_a(HalfplateBlock.FACING, Direction.NORTH));
			game.setBlock(half.func_177982_a(0, y, -1), lunecast(Direction.WEST));
		}
		game.hold(item(GUN));
		// Tiles: white octants take the shot, black ones refuse it.
		assertTrue(crosshair(game, new Vector3d(3, 64.25, 0.25)));
		assertFalse(crosshair(game, new Vector3d(3, 64.25, 0.75)));
		shoot(game, new Vector3d(3, 64.25, 0.75));
		assertEquals(Collections.emptyList(), portals(game));
		// A shot on white lands where whole support is: on the lunecast beside the tiles.
		shoot(game, new Vector3d(3, 64.75, 0.75));
		assertEquals(Arrays.asList(new Vector3d(3, 65, 1.5)), portals(game));

		// A halfplate's side takes portals on its facing half only; the portal straddles it and the lunecast.
		game.sneak(true);
		assertFalse(crosshair(game, new Vector3d(3, 64.7, -2.25)));
		shoot(game, new Vector3d(3, 64.7, -2.25));
		assertEquals(1, portals(game).size());
		assertTrue(crosshair(game, new Vector3d(3, 64.7, -2.75)));
		shoot(game, new Vector3d(3, 64.7, -2.75));
		assertEquals(new Vector3d(3, 65, -3.0), portals(game).get(1));
	}

	@Test
	void aRefusedShotOnAPanelIsLogged() {
		Game game = StandInLauncher.start();
		BlockPos lone = new BlockPos(3, 64, 0), wall = new BlockPos(3, 64, -3);
		game.setBlock(lone, PortalmodModModBlocks.PANEL.get().func_176223_P().func_206870_a(AnimatedPanelBlock.FACING, Direction.WEST));
		game.hold(item(LUNECAST));
		game.rightClickBlock(lone, Direction.WEST);
		stone(game, wall, wall.func_177984_a());
		game.hold(item(GUN));
		// A shot on plain stone is refused without a word.
		assertTrue(modLog(() -> shoot(game, new Vector3d(3, 64.6, -2.5))).stream().noneMatch(line -> line.contains("rejected")));
		// One lunecast panel cannot hold a portal two blocks high: the refusal names its cell.
		List<String> log = modLog(() -> shoot(game, new Vector3d(3, 64.5, 0.5)));
		assertEquals(Collections.emptyList(), portals(game));
		assertTrue(log.stream().anyMatch(line -> line.startsWith("Panel portal shot rejected: hit BlockPos{x=3, y=64, z=0} facing west; "
				+ "portalable panel cells [BlockPos{x=3, y=64, z=0}]")), log.toString());
	}

	@Test
	void slantedPortalsLandOnARampAndABoardThroughTheProvider() {
		Game game = StandInLauncher.start();
		// A ramp whose screens take no portal refuses the shot; a painted one takes a portal lying on it.
		Vector3d bare = ramp(game, new BlockPos(1, 64, -4), false);
		game.hold(item(GUN));
		shoot(game, bare);
		assertEquals(Collections.emptyList(), portals(game));
		Vector3d painted = ramp(game, new BlockPos(1, 64, 0), true);
		game.hold(item(GUN));
		shoot(game, painted);
		PortalEntity portal = game.serverEntities(PortalEntity.class).get(0);
		assertTrue(SlantedPlate.of(game.serverWorld, new BlockPos(1, 64, 0)).holdsPortalAt(portal.func_174813_aQ().func_189972_c()));
		assertEquals(Direction.UP, portal.func_174811_aO());

		// An absorbable leaning panel painted lunecast takes one along its face.
		BlockPos board = new BlockPos(3, 64, 4);
		game.moveTo(0.5, 64, 4.5);
		game.hold(item("absorbable_leaning_panel"));
		game.rightClickBlock(board.func_177979_c(1), Direction.UP);
		game.hold(item(LUNECAST));
		game.rightClickBlock(board, Direction.WEST);
		SlantedPlate plate = AbsorbableLeanings.plateAt(game.serverWorld, board);
		game.hold(item(GUN));
		assertTrue(crosshair(game, plate.getCenter()));
		shoot(game, plate.getCenter());
		assertEquals(2, portals(game).size());
		assertTrue(plate.holdsPortalAt(game.serverEntities(PortalEntity.class).get(1).func_174813_aQ().func_189972_c()));
	}

	@Test
	void aBoardOverAFloorPortalHoldsUpThePlayerStandingUnderItWhileItHoldsTheOtherEnd() {
		Game game = StandInLauncher.start();
		BlockPos under = new BlockPos(3, 63, 4), board = under.func_177984_a();
		game.setBlock(under, lunecast(Direction.UP));
		game.setBlock(under.func_177972_a(Direction.SOUTH), lunecast(Direction.UP));
		// A floor portal on both blocks, shot from the south.
		game.moveTo(3.5, 64, 7.5);
		game.hold(item(GUN));
		shoot(game, new Vector3d(3.5, 64, 5.3));
		ItemStack gun = game.serverPlayer.func_184614_ca();
		// From the north, a board painted lunecast over half of it takes the other end.
		game.moveTo(3.5, 64, 1.5);
		game.hold(item("absorbable_leaning_panel"));
		game.rightClickBlock(under, Direction.UP);
		game.hold(item(LUNECAST));
		game.rightClickBlock(board, Direction.NORTH);
		game.hold(gun);
		game.sneak(true);
		shoot(game, AbsorbableLeanings.plateAt(game.serverWorld, board).getCenter());
		game.sneak(false);
		game.moveTo(3.5, 64, 4.5);
		game.tick(10);
		assertEquals(64.0, game.clientPlayer.func_226278_cu_(), 1e-6);
		// A block further, on the floor portal but not under the board, the player falls in.
		game.moveTo(3.5, 64, 5.5);
		game.tick(10);
		assertTrue(game.clientPlayer.func_226278_cu_() < 63, "fell in at " + game.clientPlayer.func_213303_ch());
	}

	@Test
	void theDrywallModsSupportCheckGetsThePartialAnswerWhilePlacing() {
		Game game = StandInLauncher.start();
		BlockPos half = new BlockPos(3, 64, 0);
		game.setBlock(half, block("halfplate").func_176223_P().func_206870_a(HalfplateBlock.FACING, Direction.NORTH));
		game.onServer(() -> {
			World world = game.serverWorld;
			BlockState state = world.func_180495_p(half);
			assertFalse(PaintedDrywallPortalSupport.isPortalableSurface(world, half, state, Direction.WEST));
			// The drywall mod asks while a placement's support area is open (as the gun's getCollision opens it):
			// the halfplate's side holds portals in part.
			PortalPlacementContext.beginSupportArea(world, Direction.WEST, Collections.singleton(half), Collections.emptySet());
			assertTrue(PaintedDrywallPortalSupport.isPortalableSurface(world, half, state, Direction.WEST));
			Mat4 wall = new OrthonormalBasis(new Vec3(Direction.NORTH), new Vec3(Direction.UP)).getChangeOfBasisFromCanonicalMatrix();
			PaintedDrywallPortalSupport.getCollision(world, Direction.WEST, new Vec3(3.0, 65.0, 0.5), wall, false);
			// Its getCollision closes the area on return.
			assertFalse(PaintedDrywallPortalSupport.isPortalableSurface(world, half, state, Direction.WEST));
		});
	}
}
