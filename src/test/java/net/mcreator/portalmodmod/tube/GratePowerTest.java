package net.mcreator.portalmodmod.tube;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.mcreator.portalmodmod.block.TubeTravel;
import net.mcreator.portalmodmod.block.VacuumGrateBlock;
import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.loading.Game;
import net.minecraftforge.fml.loading.StandInLauncher;
import net.portalmod.core.init.ItemInit;

import org.junit.jupiter.api.Test;

/** Redstone next to any cell of a grate powers it; the activation mode decides whether that runs the tube. */
class GratePowerTest {

	@Test
	void powerAtACornerPowersTheGrateAndPoweredOnRunsOnlyThen() {
		Game game = StandInLauncher.start();
		TubeRig.build(game);
		game.hold(new ItemStack(ItemInit.WRENCH.get()));
		TubeRig.clickBack(game, TubeRig.A, Direction.WEST);
		ConfigWindow window = new ConfigWindow(game);
		window.page(ConfigWindow.TUBE_ELEMENTS);
		window.button(window.fold(0));
		window.menu(2); // activation: powered on
		window.done();

		// Unpowered, the intake does nothing to a cube in front of it.
		Entity cube = TubeRig.summon(game, "portalmod:cube", 5, 64, 3);
		game.tick(30);
		assertEquals(5.0, cube.func_226277_ct_(), 1e-6);

		// A redstone block above the top corner (not the hub) powers the grate and starts the air.
		BlockPos above = TubeRig.A.func_177982_a(0, 2, 1);
		game.setBlock(above, Blocks.field_150451_bX.func_176223_P());
		game.tick();
		assertTrue(game.clientWorld.func_180495_p(TubeRig.A).func_177229_b(VacuumGrateBlock.POWERED));
		boolean taken = false;
		for (int i = 0; i < 40 && !taken; i++) {
			game.tick();
			taken = TubeTravel.isTravelling(cube);
		}
		assertTrue(taken);

		game.setBlock(above, Blocks.field_150350_a.func_176223_P());
		assertFalse(game.serverWorld.func_180495_p(TubeRig.A).func_177229_b(VacuumGrateBlock.POWERED));
	}
}
