/*
 * Runs the Wheatley monitor through one sequence in a fresh game. The top half is placed against a
 * wall and the bottom half appears under it, both facing the clicked face. A tick with the player
 * standing in the monitor swaps both halves for their broken blocks. After that, breaking either
 * half clears the other.
 */
package net.mcreator.portalmodmod.decor;

import static net.mcreator.portalmodmod.Registered.item;
import static net.mcreator.portalmodmod.decor.Decor.name;
import static net.mcreator.portalmodmod.decor.Decor.state;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.mcreator.portalmodmod.block.WheatleyMonitor1TopBlock;
import net.minecraft.block.Blocks;
import net.minecraft.block.HorizontalBlock;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.loading.Game;
import net.minecraftforge.fml.loading.StandInLauncher;

import org.junit.jupiter.api.Test;

/** The Wheatley monitor places its bottom half, breaks when walked into, and goes as a pair. */
class WheatleyMonitorTest {

	@Test
	void theMonitorPlacesItsBottomBreaksWhenHitAndGoesAsAPair() {
		Game game = StandInLauncher.start();
		// The wall is one block east of the top, so clicking its west face puts the top at (2, 65,
		// 0) and the bottom one block lower.
		BlockPos top = new BlockPos(2, 65, 0), bottom = new BlockPos(2, 64, 0), wall = new BlockPos(3, 65, 0);
		game.setBlock(wall, Blocks.field_150348_b.func_176223_P());
		game.setBlock(wall.func_177972_a(Direction.DOWN), Blocks.field_150348_b.func_176223_P());
		// Two monitors are held because the pair is placed once at the start and again before its
		// bottom half is broken.
		game.hold(item("wheatley_monitor_1_top", 2));
		game.rightClickBlock(wall, Direction.WEST);
		assertEquals("wheatley_monitor_1_top", name(game, top));
		assertEquals("wheatley_monitor_1_bottom", name(game, bottom));
		assertEquals(Direction.WEST, state(game, top).func_177229_b(WheatleyMonitor1TopBlock.FACING));
		assertEquals(Direction.WEST, state(game, bottom).func_177229_b(HorizontalBlock.field_185512_D));

		// Walking into it breaks the screen, both halves, facing kept.
		game.moveTo(2.5, 64, 0.5);
		game.tick(1);
		assertEquals("wheatley_monitor_1_top_broke", name(game, top));
		assertEquals("wheatley_monitor_1_bottom_broke", name(game, bottom));
		assertEquals(Direction.WEST, state(game, bottom).func_177229_b(HorizontalBlock.field_185512_D));

		// Breaking either half removes the other.
		game.moveTo(0.5, 64, 0.5);
		game.breakBlock(top);
		assertTrue(state(game, bottom).func_196958_f());
		game.rightClickBlock(wall, Direction.WEST);
		game.breakBlock(bottom);
		assertTrue(state(game, top).func_196958_f());
	}
}
