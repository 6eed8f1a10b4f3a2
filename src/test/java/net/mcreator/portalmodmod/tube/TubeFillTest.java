package net.mcreator.portalmodmod.tube;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.mcreator.portalmodmod.block.TubeTravel;
import net.mcreator.portalmodmod.block.VacuumTubeFillBlock;
import net.minecraft.entity.Entity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.loading.Game;
import net.minecraftforge.fml.loading.StandInLauncher;
import net.portalmod.core.init.ItemInit;

import org.junit.jupiter.api.Test;

/** The tube's cells hold its wall, and whatever stands in its bore is put on the run. */
class TubeFillTest {

	@Test
	void aCubeInsideTheTubeRestsOnItsWallAndIsCarriedOnToTheExhaust() {
		Game game = StandInLauncher.start();
		TubeRig.build(game);
		// Half way round the bend the tube runs at y 65; a cube set in its bore.
		assertTrue(game.serverWorld.func_180495_p(new BlockPos(-4, 64, 0)).func_177230_c() instanceof VacuumTubeFillBlock);
		Entity cube = TubeRig.summon(game, "portalmod:cube", -3.47, 64.56, -0.09);
		game.tick();
		// It stands on the tube's floor, above the world's, until it is noticed.
		assertTrue(cube.func_226278_cu_() > 64.4);
		assertFalse(TubeTravel.isTravelling(cube));
		boolean taken = false;
		for (int tick = 0; tick < 10 && !taken; tick++) {
			game.tick();
			taken = TubeTravel.isTravelling(cube);
		}
		assertTrue(taken);
		game.tick(40);
		assertTrue(cube.func_226281_cx_() < -6.5 && Math.abs(cube.func_226277_ct_() + 5) < 1, "out of B at " + cube.func_213303_ch());
	}

	@Test
	void aCubeInTheBoreOfARunWhoseIntakeRefusesCubesIsLeftThere() {
		Game game = StandInLauncher.start();
		TubeRig.build(game);
		game.hold(new ItemStack(ItemInit.WRENCH.get()));
		TubeRig.clickBack(game, TubeRig.A, Direction.WEST);
		ConfigWindow window = new ConfigWindow(game);
		window.page(ConfigWindow.FILTERS);
		window.segment(window.fold(0) + 2 * 22, false); // cubes denied
		window.done();
		Entity cube = TubeRig.summon(game, "portalmod:cube", -3.47, 64.56, -0.09);
		game.tick(20);
		assertFalse(TubeTravel.isTravelling(cube));
		assertEquals(-3.47, cube.func_226277_ct_(), 0.1);
	}
}
