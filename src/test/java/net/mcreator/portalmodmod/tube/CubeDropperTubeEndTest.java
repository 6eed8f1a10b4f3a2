package net.mcreator.portalmodmod.tube;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Collections;
import java.util.List;

import net.mcreator.portalmodmod.block.CubeDropperTubeEnd;
import net.mcreator.portalmodmod.block.TubeEnds;
import net.mcreator.portalmodmod.block.TubeTravel;
import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.minecraftforge.fml.loading.Game;
import net.minecraftforge.fml.loading.StandInLauncher;
import net.portalmod.common.sorted.cube.Cube;
import net.portalmod.common.sorted.cubedropper.CubeDropperBlock;
import net.portalmod.common.sorted.cubedropper.CubeDropperTileEntity;
import net.portalmod.core.init.BlockInit;
import net.portalmod.core.init.ItemInit;

import org.junit.jupiter.api.Test;

/**
 * A cube dropper linked to a tube (CubeDropperTileEntityMixin) keeps one cube alive by spawning it at the run's
 * intake and sending it down the tube to itself; its mouth opens a while after each arrival.
 */
class CubeDropperTubeEndTest {

	@Test
	void aLinkedDropperKeepsOneCubeAliveSentDownTheTubeAndOpensWhenItArrives() {
		Game game = StandInLauncher.start();
		TubeRig.linkDropper(game);
		CubeDropperTileEntity tile = (CubeDropperTileEntity) game.serverWorld.func_175625_s(TubeRig.DROPPER);
		game.tick();
		Cube cube = TubeRig.onlyCube(game);
		assertTrue(TubeTravel.isTravelling(cube));
		assertTrue(cube.func_213303_ch().func_72438_d(new Vector3d(1, 64.5, 3)) < 1.0, "starts at A: " + cube.func_213303_ch());
		assertEquals(Collections.singleton(cube.func_110124_au()), tile.entityUUIDs);

		assertTrue(rideOf(game, cube) > 10);
		// It comes down through the tube's mouth over the dropper's top.
		assertEquals(5.0, cube.func_226277_ct_(), 0.01);
		assertEquals(-3.0, cube.func_226281_cx_(), 0.01);
		// Ten ticks after it arrives the mouth opens, on both halves and on the client, for twenty.
		game.tick(9);
		assertFalse(open(game.serverWorld));
		game.tick();
		assertTrue(open(game.serverWorld) && open(game.clientWorld));
		assertTrue(game.clientWorld.func_180495_p(TubeRig.DROPPER.func_177979_c(1)).func_177229_b(CubeDropperBlock.OPEN));
		// The changed dropper is sent to the client with what it saves: its link.
		assertEquals(Collections.singleton(TubeRig.A), CubeDropperTubeEnd.at(game.clientWorld, TubeRig.DROPPER).getPartners());
		game.tick(19);
		assertTrue(open(game.serverWorld));
		game.tick();
		assertFalse(open(game.serverWorld));
		assertEquals(cube, TubeRig.onlyCube(game));

		// Once its cube is gone, the next one starts down the tube.
		game.command("kill @e[type=portalmod:cube]");
		game.tick();
		Cube next = TubeRig.onlyCube(game);
		assertNotSame(cube, next);
		assertTrue(TubeTravel.isTravelling(next));
		assertEquals(Collections.singleton(next.func_110124_au()), tile.entityUUIDs);
	}

	@Test
	void indicatorsSwitchTheDropperAndSwitchingItOnReplacesALiveCube() {
		Game game = StandInLauncher.start();
		BlockPos indicator = TubeRig.DROPPER.func_177972_a(Direction.WEST), power = indicator.func_177972_a(Direction.WEST);
		game.setBlock(indicator, BlockInit.ANTLINE_INDICATOR.get().func_176223_P());
		TubeRig.linkDropper(game);
		CubeDropperTileEntity tile = (CubeDropperTileEntity) game.serverWorld.func_175625_s(TubeRig.DROPPER);
		// While its indicator is dark the dropper makes no cube.
		game.tick(30);
		assertTrue(game.serverEntities(Cube.class).isEmpty());

		game.setBlock(power, Blocks.field_150451_bX.func_176223_P());
		game.tick();
		Cube first = TubeRig.onlyCube(game);
		rideOf(game, first);
		// Switched off, it leaves its cube alone.
		game.setBlock(power, Blocks.field_150350_a.func_176223_P());
		game.tick(5);
		assertFalse(first.isFizzling());
		assertEquals(Collections.singleton(first.func_110124_au()), tile.entityUUIDs);
		// Switched on again, its cube fizzles and a fresh one sets off from the intake.
		game.setBlock(power, Blocks.field_150451_bX.func_176223_P());
		game.tick();
		assertTrue(first.isFizzling());
		List<Cube> cubes = game.serverEntities(Cube.class);
		cubes.remove(first);
		assertEquals(1, cubes.size());
		assertTrue(TubeTravel.isTravelling(cubes.get(0)));
		assertEquals(Collections.singleton(cubes.get(0).func_110124_au()), tile.entityUUIDs);
	}

	@Test
	void aRiderArrivingAtAnOpenMouthHoldsItOpen() {
		Game game = StandInLauncher.start();
		// A dark indicator keeps the dropper from making cubes: the player is the only rider.
		game.setBlock(TubeRig.DROPPER.func_177972_a(Direction.WEST), BlockInit.ANTLINE_INDICATOR.get().func_176223_P());
		TubeRig.linkDropper(game);
		// The dropper is the run's exhaust: the player stepping in front of A rides into it.
		game.moveTo(3.5, 64, 3);
		rideOf(game, game.serverPlayer);
		assertEquals(5.0, game.serverPlayer.func_226277_ct_(), 0.01);
		assertEquals(-3.0, game.serverPlayer.func_226281_cx_(), 0.01);
		// The mouth opens 10 ticks later, for 20; going round again, the player arrives with fewer than 10 left.
		game.moveTo(3.5, 64, 3);
		int again = rideOf(game, game.serverPlayer);
		assertTrue(again > 20 && again < 30, "back after " + again);
		assertTrue(open(game.serverWorld));
		// It stays open ten more ticks, past the twenty it had.
		game.tick(9);
		assertTrue(open(game.serverWorld));
		game.tick();
		assertFalse(open(game.serverWorld));
	}

	@Test
	void withoutAnIntakeNoCubeComesAndBreakingTheDropperTakesTheTubeDown() {
		Game game = StandInLauncher.start();
		TubeRig.linkDropper(game);
		// Before the first tick the grate is turned to blow out: the run has no intake, so no cube.
		game.hold(new ItemStack(ItemInit.WRENCH.get()));
		TubeRig.clickBack(game, TubeRig.A, Direction.WEST);
		new ConfigWindow(game).mode();
		new ConfigWindow(game).done();
		game.tick(30);
		assertTrue(game.serverEntities(Cube.class).isEmpty());

		// Turned back, the intake gets a cube once the dropper's wait after its failed tries is over.
		TubeRig.clickBack(game, TubeRig.A, Direction.WEST);
		new ConfigWindow(game).mode();
		new ConfigWindow(game).done();
		int waited = 0;
		while (game.serverEntities(Cube.class).isEmpty() && waited < 30) {
			game.tick();
			waited++;
		}
		assertTrue(waited <= 20, "waited " + waited);
		Cube cube = TubeRig.onlyCube(game);

		// Broken, the dropper takes its tube down and its cube fizzles.
		game.breakBlock(TubeRig.DROPPER);
		assertTrue(TubeEnds.at(game.serverWorld, TubeRig.A).getPartners().isEmpty());
		assertEquals(0, TubeRig.fills(game.serverWorld));
		assertTrue(cube.isFizzling());
	}

	/** Ticks until the entity has ridden the tube to its end; how many. */
	private static int rideOf(Game game, Entity rider) {
		int ticks = 0;
		while (!TubeTravel.isTravelling(rider) && ticks < 60) {
			game.tick();
			ticks++;
		}
		while (TubeTravel.isTravelling(rider) && ticks < 160) {
			game.tick();
			ticks++;
		}
		assertFalse(TubeTravel.isTravelling(rider));
		return ticks;
	}

	private static boolean open(World world) {
		return world.func_180495_p(TubeRig.DROPPER).func_177229_b(CubeDropperBlock.OPEN);
	}
}
