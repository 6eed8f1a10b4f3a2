package net.mcreator.portalmodmod.covering;

import net.mcreator.portalmodmod.Registered;
import static net.mcreator.portalmodmod.covering.Play.at;
import static net.mcreator.portalmodmod.covering.Play.click;
import static net.mcreator.portalmodmod.Registered.item;
import static org.junit.jupiter.api.Assertions.assertEquals;

import net.minecraft.block.HorizontalBlock;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.loading.Game;
import net.minecraftforge.fml.loading.StandInLauncher;

import org.junit.jupiter.api.Test;

/** The blackplate 4x4 picture: the wrench lays the 16 tiles, breaking one turns the rest back. */
class BlackplatePictureTest {

	/** The wall's block names, top row first, each row from the player's left (east) to right (west). */
	private static String wall(Game game) {
		StringBuilder rows = new StringBuilder();
		for (int y = 3; y >= 0; y--) {
			for (int x = 3; x >= 0; x--)
				rows.append(at(game, new BlockPos(x, 64 + y, 4)).replace("portalmod_mod:blackplate_", "").replace("portalmod:", "")).append(' ');
			rows.append('/');
		}
		return rows.toString();
	}

	@Test
	void wrenchLaysThePictureAndBreakingATileUndoesIt() {
		Game game = StandInLauncher.start();
		game.setCreative(true);
		for (int x = 0; x < 4; x++)
			for (int y = 0; y < 3; y++)
				game.setBlock(new BlockPos(x, 64 + y, 4), Registered.block(Play.BLACKPLATE).func_176223_P());
		game.hold(item(Play.WRENCH));
		// Three rows are no picture yet: the wrench changes nothing.
		click(game, new BlockPos(1, 65, 4), Direction.NORTH);
		assertEquals(0, Play.sounds(game, Play.WRENCH_SOUND));
		game.hold(item(Play.BLACKPLATE));
		for (int x = 0; x < 4; x++)
			click(game, new BlockPos(x, 66, 4), Direction.UP);
		game.hold(item(Play.WRENCH));
		// Nor does a click on its top.
		click(game, new BlockPos(1, 67, 4), Direction.UP);
		click(game, new BlockPos(1, 65, 4), Direction.NORTH);
		assertEquals("r_1_c_1 r_1_c_2 r_1_c_3 r_1_c_4 /r_2_c_1 r_2_c_2 r_2_c_3 r_2_c_4 /r_3_c_1 r_3_c_2 r_3_c_3 r_3_c_4 /"
				+ "r_4_c_1 r_4_c_2 r_4_c_3 r_4_c_4 /", wall(game));
		assertEquals(Direction.NORTH, Play.state(game, new BlockPos(0, 64, 4)).func_177229_b(HorizontalBlock.field_185512_D));
		assertEquals(1, Play.sounds(game, Play.WRENCH_SOUND));
		game.breakBlock(new BlockPos(2, 66, 4));
		assertEquals("blackplate blackplate blackplate blackplate /blackplate air blackplate blackplate /blackplate blackplate blackplate blackplate /"
				+ "blackplate blackplate blackplate blackplate /", wall(game).replace("minecraft:", ""));
	}
}
