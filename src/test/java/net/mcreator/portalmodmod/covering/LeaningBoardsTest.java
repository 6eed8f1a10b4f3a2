package net.mcreator.portalmodmod.covering;

import static net.mcreator.portalmodmod.covering.Play.at;
import static net.mcreator.portalmodmod.covering.Play.click;
import static net.mcreator.portalmodmod.Registered.item;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Arrays;

import net.mcreator.portalmodmod.block.AbsorbableLeaningPartBlock;
import net.minecraft.block.HorizontalBlock;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.loading.Game;
import net.minecraftforge.fml.loading.StandInLauncher;

import org.junit.jupiter.api.Test;

/** Leaning boards: the absorbable boards and their part cells, and the wrench on a leaning blackplate. */
class LeaningBoardsTest {
	private static final String PART = "portalmod_mod:absorbable_leaning_part";

	@Test
	void boardsFillTheirPartCells() {
		Game game = StandInLauncher.start();
		BlockPos plate = new BlockPos(-3, 64, 3), panel = new BlockPos(0, 64, 3), large = new BlockPos(3, 64, 3);
		game.hold(item("portalmod_mod:absorbable_leaning_plate"));
		click(game, plate.func_177979_c(1), Direction.UP);
		game.hold(item("portalmod_mod:absorbable_leaning_panel"));
		click(game, panel.func_177979_c(1), Direction.UP);
		game.hold(item("portalmod_mod:absorbable_leaning_panel_large"));
		click(game, large.func_177979_c(1), Direction.UP);
		// Placed from the south, every board faces south; the plate is one cell, the panel two high, the large one two by two.
		assertEquals(Direction.SOUTH, Play.state(game, large).func_177229_b(HorizontalBlock.field_185512_D));
		assertEquals("minecraft:air", at(game, plate.func_177984_a()));
		assertEquals(PART, at(game, panel.func_177984_a()));
		for (BlockPos cell : new BlockPos[] {large.func_177984_a(), large.func_177982_a(-1, 0, 0), large.func_177982_a(-1, 1, 0)}) {
			assertEquals(PART, at(game, cell));
			assertEquals(large, AbsorbableLeaningPartBlock.ownerOf(Play.state(game, cell), cell));
		}
		// Breaking a part breaks its board with the board's drop, and the other parts go with it.
		game.breakBlock(large.func_177982_a(-1, 1, 0));
		for (BlockPos cell : new BlockPos[] {large, large.func_177984_a(), large.func_177982_a(-1, 0, 0), large.func_177982_a(-1, 1, 0)})
			assertEquals("minecraft:air", at(game, cell));
		assertEquals(Arrays.asList("1 portalmod_mod:absorbable_leaning_panel_large"), Play.drops(game));
		// A panel whose upper cell is taken is not placed.
		Play.stone(game, new BlockPos(6, 65, 3));
		game.hold(item("portalmod_mod:absorbable_leaning_panel"));
		click(game, new BlockPos(6, 63, 3), Direction.UP);
		assertEquals("minecraft:air", at(game, new BlockPos(6, 64, 3)));
	}

	@Test
	void wrenchStepsALeaningBlackplateThroughItsSizes() {
		Game game = StandInLauncher.start();
		BlockPos board = new BlockPos(0, 64, 3);
		game.hold(item("portalmod_mod:leaning_blackplate"));
		click(game, board.func_177979_c(1), Direction.UP);
		// Any other item leaves it as it is.
		game.hold(item(Play.TAPE));
		click(game, board, Direction.SOUTH);
		assertEquals("portalmod_mod:leaning_blackplate", at(game, board));
		game.hold(item(Play.WRENCH));
		for (String next : new String[] {"leaning_blackplate_panel", "leaning_blackplate_panel_large", "leaning_blackplate"}) {
			click(game, board, Direction.SOUTH);
			assertEquals("portalmod_mod:" + next, at(game, board));
			assertEquals(Direction.SOUTH, Play.state(game, board).func_177229_b(HorizontalBlock.field_185512_D));
		}
		assertEquals(3, Play.sounds(game, Play.WRENCH_SOUND));
	}
}
