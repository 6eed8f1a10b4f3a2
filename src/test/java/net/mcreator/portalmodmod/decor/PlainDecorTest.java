package net.mcreator.portalmodmod.decor;

import static net.mcreator.portalmodmod.Registered.item;
import static net.mcreator.portalmodmod.decor.Decor.name;
import static net.mcreator.portalmodmod.decor.Decor.state;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.block.Blocks;
import net.minecraft.block.HorizontalBlock;
import net.minecraft.state.properties.AttachFace;
import net.minecraft.state.properties.BlockStateProperties;
import net.minecraft.util.Direction;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.loading.Game;
import net.minecraftforge.fml.loading.StandInLauncher;

import org.junit.jupiter.api.Test;

/** Plain and turned decoration; a sample of each family placed, turned to the player, shaped by its facing. */
class PlainDecorTest {

	private static AxisAlignedBB bounds(Game game, BlockPos pos) {
		return state(game, pos).func_196954_c(game.serverWorld, pos).func_197752_a();
	}

	private static void place(Game game, String block, BlockPos pos) {
		game.hold(item(block));
		game.rightClickBlock(pos.func_177972_a(Direction.DOWN), Direction.UP);
	}

	@Test
	void decorationIsTurnedToThePlayerAndShapedByItsFacing() {
		Game game = StandInLauncher.start();
		// Looking east: turned to face west; the stair's open side and the catwalk's plate follow.
		BlockPos stair = new BlockPos(2, 64, 0), catwalk = new BlockPos(2, 64, 1), vertical = new BlockPos(2, 64, -1);
		place(game, "stair_1", stair);
		place(game, "catwalk", catwalk);
		place(game, "vertical_blackplate_stairs", vertical);
		assertEquals(Direction.WEST, state(game, stair).func_177229_b(HorizontalBlock.field_185512_D));
		assertEquals(0.375, bounds(game, stair).field_72339_c, 1.0E-6);
		assertEquals(Direction.WEST, state(game, catwalk).func_177229_b(HorizontalBlock.field_185512_D));
		assertEquals(new AxisAlignedBB(0, 0.9375, 0, 1, 1, 0.625), bounds(game, catwalk));
		assertEquals(Direction.WEST, state(game, vertical).func_177229_b(HorizontalBlock.field_185512_D));
		// Looking south from the north: the stair turns north and its shape goes with it.
		game.moveTo(-1.5, 64, -2.5);
		BlockPos southStair = new BlockPos(-2, 64, 0);
		place(game, "stair_1", southStair);
		assertEquals(Direction.NORTH, state(game, southStair).func_177229_b(HorizontalBlock.field_185512_D));
		assertEquals(0.625, bounds(game, southStair).field_72336_d, 1.0E-6);

		// On a wall, the sign-like cmon now faces out of the clicked face; a broken monitor is a plain block.
		game.moveTo(0.5, 64, 0.5);
		game.setBlock(new BlockPos(3, 64, 3), Blocks.field_150348_b.func_176223_P());
		game.hold(item("cmon_now"));
		game.rightClickBlock(new BlockPos(3, 64, 3), Direction.WEST);
		assertEquals(AttachFace.WALL, state(game, new BlockPos(2, 64, 3)).func_177229_b(BlockStateProperties.field_208158_K));
		assertEquals(Direction.WEST, state(game, new BlockPos(2, 64, 3)).func_177229_b(HorizontalBlock.field_185512_D));
		place(game, "monitor_broken_2a", new BlockPos(-1, 64, 2));
		assertEquals("monitor_broken_2a", name(game, new BlockPos(-1, 64, 2)));

		// A pane joins the stone beside it and, once placed, the pane next to it.
		BlockPos pane = new BlockPos(2, 64, 4), next = new BlockPos(1, 64, 4);
		game.setBlock(new BlockPos(3, 64, 4), Blocks.field_150348_b.func_176223_P());
		game.moveTo(0.5, 64, 2.5);
		place(game, "lunecast_pane", pane);
		assertTrue(state(game, pane).func_177229_b(BlockStateProperties.field_208152_E));
		assertFalse(state(game, pane).func_177229_b(BlockStateProperties.field_208154_G));
		place(game, "lunecast_pane", next);
		assertTrue(state(game, pane).func_177229_b(BlockStateProperties.field_208154_G));
		assertTrue(state(game, next).func_177229_b(BlockStateProperties.field_208152_E));
	}
}
