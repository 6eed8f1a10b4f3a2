/*
 * Uses the wrench on panels and other blocks in a fresh game for each test. It checks which screen
 * opens, whether the wrench sound plays, and how a panel screen's rotation changes on both the
 * server and the client. A plain click on a panel opens its animation editor. A sneaking click
 * turns a painted screen one step per click and opens nothing.
 */
package net.mcreator.portalmodmod.panel;

import static net.mcreator.portalmodmod.panel.PanelPlay.clientTile;
import static net.mcreator.portalmodmod.panel.PanelPlay.heard;
import static net.mcreator.portalmodmod.Registered.item;
import static net.mcreator.portalmodmod.panel.PanelPlay.panel;
import static net.mcreator.portalmodmod.panel.PanelPlay.tile;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.mcreator.portalmodmod.client.gui.PanelAnimationScreen;
import net.minecraft.block.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.loading.Game;
import net.minecraftforge.fml.loading.StandInLauncher;

import org.junit.jupiter.api.Test;

/** The wrench on a panel screen opens its animation editor, or turns the screen when sneaking. */
class PanelWrenchTest {
	/**
	 * The sound id that heard looks for after each wrench click.
	 */
	private static final String WRENCH_SOUND = "portalmod:item.wrench.use";

	@Test
	void theWrenchOpensTheEditorOfThePanelItIsUsedOn() {
		Game game = StandInLauncher.start();
		BlockPos stone = new BlockPos(2, 64, 2);
		game.setBlock(stone, Blocks.field_150348_b.func_176223_P());
		game.hold(item("portalmod:wrench"));
		// A block that is no panel: no editor, no sound.
		game.rightClickBlock(stone, Direction.UP);
		assertNull(game.screen());
		// The two checks together show that a click on a non-panel block neither opens a screen
		// nor plays the wrench sound.
		assertFalse(heard(game, WRENCH_SOUND));

		BlockPos pos = new BlockPos(2, 64, 0);
		game.setBlock(pos, panel(Direction.UP));
		game.rightClickBlock(pos, Direction.UP);
		assertTrue(game.screen() instanceof PanelAnimationScreen);
		assertTrue(heard(game, WRENCH_SOUND));
		// Reads the server world, so this checks what the server kept after the click, not the
		// client's guess.
		assertTrue(game.serverWorld.func_180495_p(pos.func_177984_a()).func_196958_f(), "the wrench's own use is held back");
	}

	@Test
	void sneakingWithTheWrenchTurnsAPaintedScreenAQuarter() {
		Game game = StandInLauncher.start();
		BlockPos painted = new BlockPos(2, 64, 0), blank = new BlockPos(2, 64, 1);
		game.setBlock(painted, panel(Direction.UP));
		game.setBlock(blank, panel(Direction.UP));
		game.hold(new ItemStack(Blocks.field_150348_b));
		// This one click is the only difference between painted and blank; blank is never clicked
		// with this stack.
		game.rightClickBlock(painted, Direction.UP);

		game.hold(item("portalmod:wrench"));
		game.sneak(true);
		game.rightClickBlock(painted, Direction.UP);
		game.rightClickBlock(painted, Direction.UP);
		// Two sneaking clicks give rotation 2, so each click adds one step starting from 0.
		assertEquals(2, tile(game, painted).getScreen(0).getRotation());
		// The client's copy of the tile shows the same rotation, so the turn reaches the client.
		assertEquals(2, clientTile(game, painted).getScreen(0).getRotation());
		assertNull(game.screen(), "a sneaking click opens no editor");
		// A blank screen has nothing to turn.
		game.rightClickBlock(blank, Direction.UP);
		// The same sneaking click on the blank panel leaves its rotation at 0.
		assertEquals(0, tile(game, blank).getScreen(0).getRotation());
	}
}
