package net.mcreator.portalmodmod.covering;

import net.mcreator.portalmodmod.Registered;
import static net.mcreator.portalmodmod.covering.Play.BLACKPLATE;
import static net.mcreator.portalmodmod.covering.Play.absorbed;
import static net.mcreator.portalmodmod.covering.Play.click;
import static net.mcreator.portalmodmod.Registered.item;
import static net.mcreator.portalmodmod.covering.Play.on;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.Arrays;

import net.mcreator.portalmodmod.block.AbsorbableTileEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraftforge.fml.loading.Game;
import net.minecraftforge.fml.loading.StandInLauncher;

import org.junit.jupiter.api.Test;

/** Absorbables: absorbing a held block, painting one face, turning, and the tape measure. */
class AbsorbablesTest {
	private static final BlockPos WALL = new BlockPos(2, 64, 0), COVERING = new BlockPos(1, 64, 0);

	@Test
	void absorbingShowsTheHeldBlock() {
		Game game = StandInLauncher.start();
		game.setCreative(true);
		Play.stone(game, WALL);
		game.hold(item("portalmod_mod:absorbable_covering"));
		click(game, WALL, Direction.WEST);
		game.hold(item(BLACKPLATE));
		click(game, WALL, Direction.WEST);
		assertEquals(BLACKPLATE, absorbed(game, COVERING));
		assertEquals(1, Play.sounds(game, "minecraft:block.stone.place"));
		// Another absorbable or exposed flooring is never shown: the click places it as a block of its own instead.
		for (String never : new String[] {"portalmod_mod:absorbable_block", "portalmod_mod:exposed_flooring"}) {
			game.hold(item(never));
			click(game, WALL, Direction.WEST);
			assertEquals(BLACKPLATE, absorbed(game, COVERING), never);
		}
		// Paper takes the block off again.
		game.hold(item("minecraft:paper"));
		click(game, WALL, Direction.WEST);
		assertNull(absorbed(game, COVERING));

		// A cube of a pair passes what it absorbs to its partner; a platform absorbs as well.
		BlockPos cube = new BlockPos(-2, 64, 3), platform = new BlockPos(2, 64, 3);
		game.hold(item("portalmod_mod:absorbable_block"));
		click(game, cube.func_177979_c(1), Direction.UP);
		game.sneak(true);
		click(game, cube, Direction.UP);
		game.hold(item("portalmod_mod:absorbable_platform"));
		game.sneak(false);
		click(game, platform.func_177979_c(1), Direction.UP);
		game.hold(item("minecraft:stone"));
		click(game, cube, Direction.SOUTH);
		click(game, platform, Direction.UP);
		assertEquals("minecraft:stone", absorbed(game, cube.func_177984_a()));
		assertEquals("minecraft:stone", absorbed(game, platform));
	}

	@Test
	void sneakPaintingPaintsOneFaceOfTheGroup() {
		Game game = StandInLauncher.start();
		game.setCreative(true);
		BlockPos low = new BlockPos(0, 64, 3), high = low.func_177984_a();
		game.hold(item("portalmod_mod:absorbable_block"));
		click(game, low.func_177979_c(1), Direction.UP);
		game.sneak(true);
		click(game, low, Direction.UP);
		game.sneak(false);
		game.hold(item("minecraft:stone"));
		click(game, high, Direction.SOUTH);
		// Sneaking with a block paints the clicked face of the cell and of its partner, with one sound.
		game.hold(item(BLACKPLATE));
		game.sneak(true);
		click(game, low, Direction.SOUTH);
		for (BlockPos cell : new BlockPos[] {low, high}) {
			assertEquals(Registered.block(BLACKPLATE), Play.absorbable(game.clientWorld, cell).getAbsorbed(Direction.SOUTH));
			assertEquals(Registered.block("minecraft:stone"), Play.absorbable(game.clientWorld, cell).getAbsorbed(Direction.EAST));
		}
		assertEquals(2, Play.sounds(game, "minecraft:block.stone.place"));
		// A sneaking click with something that shows no block paints nothing.
		game.hold(item(Play.TAPE));
		click(game, low, Direction.EAST);
		assertEquals(Registered.block("minecraft:stone"), Play.absorbable(game.serverWorld, low).getAbsorbed(Direction.EAST));
		assertEquals(2, Play.sounds(game, "minecraft:block.stone.place"));
	}

	@Test
	void sneakWrenchTurnsBoardsPanesAndStairs() {
		Game game = StandInLauncher.start();
		game.setCreative(true);
		BlockPos board = new BlockPos(0, 64, 3), part = board.func_177984_a(), pane = new BlockPos(-3, 64, 3), stairs = new BlockPos(3, 64, 3);
		String[] items = {"portalmod_mod:absorbable_leaning_panel", "portalmod_mod:absorbable_pane", "portalmod_mod:vertical_absorbable_stairs"};
		BlockPos[] places = {board, pane, stairs};
		for (int i = 0; i < 3; i++) {
			game.hold(item(items[i]));
			click(game, places[i].func_177979_c(1), Direction.UP);
		}
		// With nothing absorbed there is nothing to turn.
		game.hold(item(Play.WRENCH));
		game.sneak(true);
		click(game, pane, Direction.SOUTH);
		assertEquals(0, Play.absorbable(game.serverWorld, pane).getRotation());
		assertEquals(0, Play.sounds(game, Play.WRENCH_SOUND));
		// The board's upper part passes the clicks to the board.
		BlockPos[] clicked = {part, pane, stairs};
		for (int i = 0; i < 3; i++) {
			game.sneak(false);
			game.hold(item(BLACKPLATE));
			click(game, clicked[i], Direction.SOUTH);
			game.hold(item(Play.WRENCH));
			game.sneak(true);
			click(game, clicked[i], Direction.SOUTH);
			assertEquals(1, Play.absorbable(game.clientWorld, places[i]).getRotation(), items[i]);
		}
		assertEquals(BLACKPLATE, absorbed(game, board));
		assertEquals(3, Play.sounds(game, Play.WRENCH_SOUND));
	}

	@Test
	void tapeMeasureCyclesFacesPicturesAndPlatformParts() {
		Game game = StandInLauncher.start();
		game.setCreative(true);
		BlockPos wall = new BlockPos(2, 64, -3), single = wall.func_177982_a(-1, 0, 0);
		Play.stone(game, wall, WALL, WALL.func_177984_a());
		game.hold(item("portalmod_mod:absorbable_covering"));
		for (BlockPos pos : new BlockPos[] {wall, WALL, WALL.func_177984_a()})
			click(game, pos, Direction.WEST);
		BlockPos board = new BlockPos(-3, 64, 4);
		game.hold(item("portalmod_mod:absorbable_leaning_panel_large"));
		click(game, board.func_177979_c(1), Direction.UP);
		game.hold(item(BLACKPLATE));
		click(game, wall, Direction.WEST);
		game.hold(item("portalmod:panel"));
		click(game, WALL, Direction.WEST);
		click(game, WALL.func_177984_a(), Direction.WEST);
		click(game, board, Direction.SOUTH);

		// A covering steps to its next face; sneaking joins two coverings of a panel into one picture.
		game.hold(item(Play.TAPE));
		click(game, wall, Direction.WEST);
		assertEquals("top", Play.absorbable(game.clientWorld, single).getFace().getKey());
		game.sneak(true);
		click(game, WALL, Direction.WEST);
		assertEquals("bottom", Play.absorbable(game.clientWorld, COVERING).getCell().getKey());
		assertEquals("top", Play.absorbable(game.clientWorld, COVERING.func_177984_a()).getCell().getKey());
		// Sneaking on a large board steps its picture.
		click(game, board, Direction.SOUTH);
		assertEquals("whole", Play.absorbable(game.clientWorld, board).getPicture().getKey());
		assertEquals(Arrays.asList("message.portalmod_mod.panel.face_top", "message.portalmod_mod.panel.double_applied",
				"message.portalmod_mod.panel.quad_applied"), Play.actionBar(game.serverPlayer));
		assertEquals(3, Play.sounds(game, "portalmod_mod:tape_measure"));

		// A platform up on a pillar, the pillar then broken: its underside steps the back, a side its rim.
		BlockPos pillar = new BlockPos(4, 64, 4), platform = pillar.func_177981_b(2);
		Play.stone(game, pillar, pillar.func_177984_a());
		game.sneak(false);
		game.hold(item("portalmod_mod:absorbable_platform"));
		click(game, pillar.func_177984_a(), Direction.UP);
		game.breakBlock(pillar.func_177984_a());
		game.breakBlock(pillar);
		game.hold(item(Play.TAPE));
		Play.clickFrom(game, new Vector3d(4.5, 65.6, 4.5), new Vector3d(4.5, 66.6875, 4.5));
		click(game, on(platform, Direction.EAST, 0.85, 0.5), Direction.EAST);
		// Its top, the mount face, takes nothing.
		click(game, platform, Direction.UP);
		assertEquals("vintage", Play.absorbable(game.clientWorld, platform).getPlatformBack().getKey());
		assertEquals("vintage", Play.absorbable(game.clientWorld, platform).getPlatformRim().getString());
		assertEquals(5, Play.sounds(game, "portalmod_mod:tape_measure"));
		assertEquals("message.portalmod_mod.absorbable_platform.rim_vintage", Play.actionBar(game.serverPlayer).get(4));
	}

	/** The picture cells of the absorbable coverings on the client, in the given order. */
	private static String cells(Game game, BlockPos... coverings) {
		StringBuilder cells = new StringBuilder();
		for (BlockPos pos : coverings) {
			AbsorbableTileEntity covering = Play.absorbable(game.clientWorld, pos);
			cells.append(covering == null ? "-" : covering.getCell().getKey()).append(' ');
		}
		return cells.toString().trim();
	}

	@Test
	void coveringPicturesSplitClearAndLetGo() {
		Game game = StandInLauncher.start();
		game.setCreative(true);
		// Four coverings of a panel on a wall, seen from the west: z 0 is the left column, z 1 the right.
		BlockPos[] walls = {WALL, WALL.func_177984_a(), WALL.func_177982_a(0, 0, 1), WALL.func_177982_a(0, 1, 1)};
		BlockPos[] coverings = new BlockPos[4];
		for (int i = 0; i < 4; i++)
			coverings[i] = walls[i].func_177982_a(-1, 0, 0);
		Play.stone(game, walls);
		game.hold(item("portalmod_mod:absorbable_covering"));
		for (BlockPos wall : walls)
			click(game, wall, Direction.WEST);
		game.hold(item("portalmod:panel"));
		for (BlockPos wall : walls)
			click(game, wall, Direction.WEST);
		// Sneak-taping makes a 2x2 picture, a corner of it splits it into two pairs, a half clears them.
		game.hold(item(Play.TAPE));
		game.sneak(true);
		click(game, WALL, Direction.WEST);
		assertEquals("bottom_left top_left bottom_right top_right", cells(game, coverings));
		click(game, WALL, Direction.WEST);
		assertEquals("bottom top bottom top", cells(game, coverings));
		click(game, WALL, Direction.WEST);
		assertEquals("none none none none", cells(game, coverings));
		// Breaking a covering of a picture lets the others go.
		click(game, WALL, Direction.WEST);
		game.breakBlock(COVERING);
		assertEquals("- none none none", cells(game, coverings));
		// So does absorbing another block into one of a pair.
		click(game, walls[2], Direction.WEST);
		assertEquals("- none bottom top", cells(game, coverings));
		game.sneak(false);
		game.hold(item("minecraft:stone"));
		click(game, walls[3], Direction.WEST);
		assertEquals("- none none none", cells(game, coverings));
		assertEquals("minecraft:stone", absorbed(game, coverings[3]));
	}
}
