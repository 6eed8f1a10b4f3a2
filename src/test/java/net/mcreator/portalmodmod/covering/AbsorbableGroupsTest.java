package net.mcreator.portalmodmod.covering;

import static net.mcreator.portalmodmod.covering.Play.at;
import static net.mcreator.portalmodmod.covering.Play.click;
import static net.mcreator.portalmodmod.Registered.item;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.mcreator.portalmodmod.block.AbsorbableCubeBlock;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.loading.Game;
import net.minecraftforge.fml.loading.StandInLauncher;

import org.junit.jupiter.api.Test;

/** Grouped absorbable cubes: combining, the spare blocks a group costs, collapsing and the group items. */
class AbsorbableGroupsTest {
	private static final String CUBE = "portalmod_mod:absorbable_block";

	/** The cube states of the 2x2x2 cells from the lower north-west one, x fastest, then z, then y. */
	private static List<String> cells(Game game, BlockPos origin) {
		List<String> cells = new ArrayList<>();
		for (int y = 0; y < 2; y++)
			for (int z = 0; z < 2; z++)
				for (int x = 0; x < 2; x++) {
					BlockPos pos = origin.func_177982_a(x, y, z);
					cells.add(at(game, pos).equals(CUBE) ? Play.state(game, pos).func_177229_b(AbsorbableCubeBlock.STATE).func_176610_l() : "-");
				}
		return cells;
	}

	@Test
	void sneakingCombinesCubesForSpareBlocks() {
		Game game = StandInLauncher.start();
		BlockPos a = new BlockPos(0, 64, 3);
		game.hold(item(CUBE, 8));
		click(game, a.func_177979_c(1), Direction.UP);
		game.sneak(true);
		// On top: a pair (free). Beside the pair: a wall (one spare). Against the wall's long side: a cube (three spares).
		click(game, a, Direction.UP);
		click(game, a, Direction.EAST);
		assertEquals(Arrays.asList("bottom_left", "bottom_right", "-", "-", "top_left", "top_right", "-", "-"), cells(game, a));
		click(game, a, Direction.SOUTH);
		assertEquals(Arrays.asList("cube_bottom_nw", "cube_bottom_ne", "cube_bottom_sw", "cube_bottom_se", "cube_top_nw", "cube_top_ne",
				"cube_top_sw", "cube_top_se"), cells(game, a));
		assertEquals(0, game.serverPlayer.func_184614_ca().func_190916_E());
		// Breaking one cell of a group built this way leaves the others as single cubes.
		game.breakBlock(a);
		assertEquals(Arrays.asList("-", "single", "single", "single", "single", "single", "single", "single"), cells(game, a));

		// Without spare blocks the wall is not made: the block goes in alone.
		BlockPos b = new BlockPos(-4, 64, 3);
		game.hold(item(CUBE, 3));
		game.sneak(false);
		click(game, b.func_177979_c(1), Direction.UP);
		game.sneak(true);
		click(game, b, Direction.UP);
		click(game, b, Direction.EAST);
		assertEquals(Arrays.asList("bottom", "single", "-", "-", "top", "-", "-", "-"), cells(game, b));
	}

	@Test
	void groupItemPlacesAWholeGroupThatBreaksAsOne() {
		Game game = StandInLauncher.start();
		BlockPos floor = new BlockPos(0, 63, 3);
		game.hold(item("portalmod_mod:absorbable_block_2x2x2"));
		click(game, floor, Direction.UP);
		// Clicked from the south, looking north: the cube grows up, forward (north) and to the right (east).
		BlockPos origin = floor.func_177982_a(0, 1, -1);
		assertEquals(Arrays.asList("cube_bottom_nw", "cube_bottom_ne", "cube_bottom_sw", "cube_bottom_se", "cube_top_nw", "cube_top_ne",
				"cube_top_sw", "cube_top_se"), cells(game, origin));
		assertEquals(0, game.serverPlayer.func_184614_ca().func_190916_E());
		assertEquals(1, Play.sounds(game, "minecraft:block.metal.place"));
		game.breakBlock(origin.func_177982_a(1, 1, 1));
		assertEquals(Arrays.asList("-", "-", "-", "-", "-", "-", "-", "-"), cells(game, origin));
		assertEquals(Arrays.asList("1 portalmod_mod:absorbable_block_2x2x2"), Play.drops(game));

		// A pair item where only one cell is free around the click places nothing and keeps the item.
		game.hold(item("portalmod_mod:absorbable_block_1x2"));
		Play.stone(game, new BlockPos(4, 65, 3), new BlockPos(4, 64, 2), new BlockPos(4, 64, 4), new BlockPos(5, 64, 3), new BlockPos(3, 64, 3));
		click(game, new BlockPos(4, 63, 3), Direction.UP);
		assertEquals("minecraft:air", at(game, new BlockPos(4, 64, 3)));
		assertEquals(1, game.serverPlayer.func_184614_ca().func_190916_E());
	}
}
