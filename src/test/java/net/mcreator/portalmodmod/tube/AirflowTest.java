package net.mcreator.portalmodmod.tube;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.mcreator.portalmodmod.block.TubeTravel;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Direction;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.minecraftforge.fml.loading.Game;
import net.minecraftforge.fml.loading.StandInLauncher;
import net.portalmod.common.sorted.portal.PortalEntity;
import net.portalmod.core.init.GameRuleInit;
import net.portalmod.core.init.ItemInit;

import org.junit.jupiter.api.Test;

/** The intake's air pulls things in and swallows them, the exhaust's blows them out, even through portals. */
class AirflowTest {

	@Test
	void theIntakePullsAndSwallowsTheExhaustBlowsAndTheClientHearsTheHum() {
		Game game = StandInLauncher.start();
		TubeRig.build(game);
		Entity cube = TubeRig.summon(game, "portalmod:cube", 6, 64, 3);
		Entity item = TubeRig.summon(game, "item", -5, 64, -8, "{Item:{id:\"portalmod_mod:vacuum_grate\",Count:1b}}");
		game.tick(3);
		// The cube, four blocks out, moves in towards the mouth; the item in front of the exhaust is blown north.
		assertTrue(cube.func_213322_ci().field_72450_a < 0);
		assertTrue(cube.func_226277_ct_() < 6);
		assertFalse(TubeTravel.isTravelling(cube));
		assertTrue(item.func_226281_cx_() < -8);
		boolean swallowed = false;
		for (int tick = 0; tick < 60 && !swallowed; tick++) {
			game.tick();
			swallowed = TubeTravel.isTravelling(cube);
		}
		assertTrue(swallowed);
		game.tick(40);
		boolean hum = false;
		for (World.SoundRecord sound : game.clientWorld.sounds)
			hum |= sound.sound == SoundEvents.field_206939_L && sound.x == TubeRig.INTAKE_MOUTH.field_72450_a;
		assertTrue(hum);
	}

	@Test
	void aWallStopsThePullForcedSuctionTakesAtOnceAndThroughWallsReachesBehindIt() {
		Game game = StandInLauncher.start();
		TubeRig.build(game);
		game.setBlock(new BlockPos(4, 64, 3), Blocks.field_150348_b.func_176223_P());
		game.setBlock(new BlockPos(4, 65, 3), Blocks.field_150348_b.func_176223_P());
		Entity cube = TubeRig.summon(game, "portalmod:cube", 6, 64, 3);
		game.tick(10);
		assertEquals(6.0, cube.func_226277_ct_(), 1e-6);

		game.hold(new ItemStack(ItemInit.WRENCH.get()));
		TubeRig.clickBack(game, TubeRig.A, Direction.WEST);
		ConfigWindow window = new ConfigWindow(game);
		window.page(ConfigWindow.TUBE_ELEMENTS);
		int suction = window.fold(3);
		window.row(suction + 62); // forced suction: still not past the wall
		game.tick(5);
		assertFalse(TubeTravel.isTravelling(cube));
		window.row(suction + 84); // through walls: taken at once, from where it stands
		game.tick(2);
		assertTrue(TubeTravel.isTravelling(cube));
	}

	@Test
	void theIntakeDrawsThroughAPortalPairAndForcedSuctionTakesFromBeyondIt() {
		Game game = StandInLauncher.start();
		TubeRig.build(game);
		// Stone walls that take portals: one across the intake's air, one far to the north.
		// (as /gamerule usePortalableBlacklist true sets it)
		game.onServer(() -> game.serverWorld.func_82736_K().setBoolean(GameRuleInit.USE_PORTALABLE_BLACKLIST, true));
		BlockState stone = Blocks.field_150348_b.func_176223_P();
		for (int y = 64; y <= 66; y++)
			for (int i = -1; i <= 1; i++) {
				game.setBlock(new BlockPos(5, y, 3 + i), stone);
				game.setBlock(new BlockPos(i, y, -10), stone);
			}
		game.hold(new ItemStack(ItemInit.PORTAL_GUN.get()));
		game.moveTo(3.5, 64, 0.5);
		game.rightClickAt(new Vector3d(5, 65.5, 3));
		game.moveTo(0.5, 64, -6.5);
		game.sneak(true);
		game.rightClickAt(new Vector3d(0.5, 65, -9));
		game.sneak(false);
		game.moveTo(-3.5, 64, 6.5);
		assertEquals(2, game.serverEntities(PortalEntity.class).size());

		// In front of the far portal a cube is drawn towards it.
		Entity cube = TubeRig.summon(game, "portalmod:cube", 0.5, 64, -7);
		game.tick(10);
		assertTrue(cube.func_226281_cx_() < -7.1);

		// With forced suction it is taken through the portals into the tube and comes out of B.
		game.hold(new ItemStack(ItemInit.WRENCH.get()));
		TubeRig.clickBack(game, TubeRig.A, Direction.WEST);
		ConfigWindow window = new ConfigWindow(game);
		window.page(ConfigWindow.TUBE_ELEMENTS);
		window.row(window.fold(3) + 62);
		window.done();
		game.tick(2);
		assertTrue(TubeTravel.isTravelling(cube));
		game.tick(60);
		assertTrue(cube.func_226281_cx_() < -6.5 && Math.abs(cube.func_226277_ct_() + 5) < 1, "out of B at " + cube.func_213303_ch());
	}
}
