package net.mcreator.portalmodmod.tube;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.mcreator.portalmodmod.block.TubeEnd;
import net.mcreator.portalmodmod.block.TubeEnds;
import net.mcreator.portalmodmod.block.VacuumGrateTileEntity;
import net.mcreator.portalmodmod.client.gui.VacuumTubeConfigScreen;
import net.mcreator.portalmodmod.client.gui.VacuumTubeNodeScreen;
import net.mcreator.portalmodmod.init.PortalmodModModItems;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Direction;
import net.minecraft.world.World;
import net.minecraftforge.fml.loading.Game;
import net.minecraftforge.fml.loading.StandInLauncher;
import net.portalmod.core.init.ItemInit;

import org.junit.jupiter.api.Test;

/** The wrench opens a grate's settings window or a node's handle window. */
class WrenchTest {

	@Test
	void theWrenchOnAGrateOpensTheSettingsOfItsRun() {
		Game game = StandInLauncher.start();
		TubeRig.build(game);
		game.hold(new ItemStack(ItemInit.WRENCH.get()));

		// Sneaking, the wrench opens nothing.
		game.sneak(true);
		TubeRig.clickBack(game, TubeRig.A, Direction.WEST);
		assertNull(game.screen());
		game.sneak(false);

		TubeRig.clickBack(game, TubeRig.A, Direction.WEST);
		assertTrue(game.screen() instanceof VacuumTubeConfigScreen);
		World.SoundRecord sound = game.serverWorld.sounds.get(game.serverWorld.sounds.size() - 1);
		assertEquals("portalmod:item.wrench.use", sound.soundId.toString());
		ConfigWindow window = new ConfigWindow(game);
		window.page(ConfigWindow.CAMERA);
		window.row(window.fold(0)); // camera lock on
		window.done();
		assertNull(game.screen());

		// At the exhaust the window shows the intake's settings: the lock is on, so a click turns it off.
		TubeRig.clickBack(game, TubeRig.B, Direction.SOUTH);
		window = new ConfigWindow(game);
		window.page(ConfigWindow.CAMERA);
		window.row(window.fold(0));
		assertFalse(((VacuumGrateTileEntity) game.serverWorld.func_175625_s(TubeRig.A)).isCameraLocked());
	}

	@Test
	void theWrenchOnANodeOpensItsHandlesAndAHandleReshapesTheTube() {
		Game game = StandInLauncher.start();
		TubeRig.placeGrate(game, TubeRig.A, Direction.EAST);
		game.sneak(true);
		TubeRig.placeEnd(game, TubeRig.B, Direction.NORTH, new ItemStack(PortalmodModModItems.VACUUM_TUBE_NODE.get()));
		game.sneak(false);
		game.hold(new ItemStack(PortalmodModModItems.VACUUM_TUBE_LINKER.get()));
		TubeRig.clickBack(game, TubeRig.A, Direction.WEST);
		TubeRig.clickBack(game, TubeRig.B, Direction.SOUTH);
		int fills = TubeRig.fills(game.serverWorld);

		game.hold(new ItemStack(ItemInit.WRENCH.get()));
		TubeRig.clickBack(game, TubeRig.B, Direction.SOUTH);
		assertTrue(game.screen() instanceof VacuumTubeNodeScreen);
		// The window's one fold, opened; then both handle sliders pulled to the far end. Only the back
		// one has a tube behind it (the node faces north, the tube leaves south), so only it moves.
		int page = (game.screen().field_230708_k_ - 338) / 2, top = (game.screen().field_230709_l_ - 239) / 2;
		game.frame(1.0F);
		game.click(page + 100, top + 27 + 4);
		new ConfigWindow(game).settle();
		game.drag(page + 13, top + 62, page + 211, top + 62);
		game.drag(page + 13, top + 94, page + 211, top + 94);

		TubeEnd node = TubeEnds.at(game.serverWorld, TubeRig.B);
		assertEquals(-1.0F, node.getHandle(Direction.NORTH));
		assertEquals(13.0F, node.getHandle(Direction.SOUTH));
		assertNotEquals(fills, TubeRig.fills(game.serverWorld));
		game.tick();
		assertEquals(13.0F, TubeEnds.at(game.clientWorld, TubeRig.B).getHandle(Direction.SOUTH));
	}
}
