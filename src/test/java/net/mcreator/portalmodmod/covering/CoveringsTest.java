package net.mcreator.portalmodmod.covering;

import static net.mcreator.portalmodmod.covering.Play.at;
import static net.mcreator.portalmodmod.covering.Play.click;
import static net.mcreator.portalmodmod.Registered.item;
import static net.mcreator.portalmodmod.covering.Play.on;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Arrays;

import net.mcreator.portalmodmod.block.Coverings;
import net.minecraft.block.DirectionalBlock;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraftforge.fml.loading.Game;
import net.minecraftforge.fml.loading.StandInLauncher;

import org.junit.jupiter.api.Test;

/** Coverings: placing pieces, the wrench's texture cycle and taking off quadrants. */
class CoveringsTest {
	private static final BlockPos WALL = new BlockPos(2, 64, 0), LOW = new BlockPos(1, 64, 0), HIGH = new BlockPos(1, 65, 0);

	@Test
	void halfPiecesFollowTheClick() {
		Game game = StandInLauncher.start();
		game.setCreative(true);
		Play.stone(game, WALL, WALL.func_177984_a());
		game.hold(item("portalmod_mod:lunecast_covering_half"));
		// On a wall the click height picks the lower or upper half.
		click(game, on(WALL, Direction.WEST, 0.3, 0.5), Direction.WEST);
		click(game, on(WALL.func_177984_a(), Direction.WEST, 0.8, 0.5), Direction.WEST);
		assertEquals("portalmod_mod:lunecast_covering_half_3", at(game, LOW));
		assertEquals("portalmod_mod:lunecast_covering_half", at(game, HIGH));
		assertEquals(Direction.WEST, Play.state(game, LOW).func_177229_b(DirectionalBlock.field_176387_N));
		// On the floor the player's facing picks the axis, the click the side: facing north, z; facing west, x.
		BlockPos floor = new BlockPos(-2, 63, 4);
		game.hold(item("portalmod_mod:blackplate_covering_half"));
		click(game, on(floor, Direction.UP, 0.5, 0.2), Direction.UP, Direction.SOUTH);
		assertEquals("portalmod_mod:blackplate_covering_half_3", at(game, floor.func_177984_a()));
		game.hold(item("portalmod_mod:absorbable_covering_half"));
		click(game, on(floor.func_177982_a(-2, 0, 0), Direction.UP, 0.8, 0.5), Direction.UP, Direction.EAST);
		click(game, on(floor.func_177982_a(-4, 0, 0), Direction.UP, 0.2, 0.5), Direction.UP, Direction.EAST);
		assertEquals("portalmod_mod:absorbable_covering_half_4", at(game, floor.func_177982_a(-2, 1, 0)));
		assertEquals("portalmod_mod:absorbable_covering_half_2", at(game, floor.func_177982_a(-4, 1, 0)));
		// Any other piece just faces the clicked side.
		game.hold(item("portalmod_mod:lunecast_covering_corner_2"));
		click(game, on(floor.func_177982_a(0, 0, -3), Direction.UP, 0.2, 0.2), Direction.UP);
		assertEquals(Direction.UP, Play.state(game, floor.func_177982_a(0, 1, -3)).func_177229_b(DirectionalBlock.field_176387_N));
	}

	@Test
	void wrenchCyclesTheTexture() {
		Game game = StandInLauncher.start();
		Play.stone(game, WALL);
		game.hold(item("portalmod_mod:lunecast_covering"));
		click(game, WALL, Direction.WEST);
		game.hold(item(Play.WRENCH));
		for (int i = 0; i < 2; i++)
			click(game, WALL, Direction.WEST);
		assertEquals("side", Play.state(game, LOW).func_177229_b(Coverings.TEXTURE).func_176610_l());
		assertEquals(Arrays.asList("message.portalmod_mod.panel.face_bottom", "message.portalmod_mod.panel.face_side"), Play.actionBar(game.serverPlayer));
		assertEquals(2, Play.sounds(game, Play.WRENCH_SOUND));
		// A tool that is not the wrench leaves the texture alone.
		game.hold(item(Play.TAPE));
		click(game, WALL, Direction.WEST);
		assertEquals("side", Play.state(game, LOW).func_177229_b(Coverings.TEXTURE).func_176610_l());
	}

	@Test
	void wrenchTakesOffQuadrantsOrTurnsAnAbsorbable() {
		Game game = StandInLauncher.start();
		Play.stone(game, WALL, WALL.func_177984_a());
		game.hold(item("portalmod_mod:lunecast_covering"));
		click(game, WALL, Direction.WEST);
		// Sneak-wrenching takes off the clicked quadrant: the rest of the plate is the next piece,
		// and taking off the last one breaks the covering with its drop.
		game.hold(item(Play.WRENCH));
		game.sneak(true);
		double[][] quadrants = {{0.25, 0.25}, {0.75, 0.75}, {0.25, 0.75}, {0.75, 0.25}};
		String[] left = {"corner_8", "checkered", "corner"};
		for (int i = 0; i < 3; i++) {
			click(game, on(WALL, Direction.WEST, quadrants[i][0], quadrants[i][1]), Direction.WEST);
			assertEquals("portalmod_mod:lunecast_covering_" + left[i], at(game, LOW));
			// The crosshair now passes the taken quadrant and lands on the wall.
			assertEquals(WALL, ((BlockRayTraceResult) game.pick(1)).func_216350_a());
		}
		click(game, on(WALL, Direction.WEST, 0.75, 0.25), Direction.WEST);
		assertEquals("minecraft:air", at(game, LOW));
		assertEquals(Arrays.asList("1 portalmod_mod:lunecast_covering_corner"), Play.drops(game));
		assertEquals(4, Play.sounds(game, Play.WRENCH_SOUND));

		// An absorbable covering with nothing on it does not turn, and the click changes nothing.
		game.sneak(false);
		game.hold(item("portalmod_mod:absorbable_covering"));
		click(game, WALL.func_177984_a(), Direction.WEST);
		game.hold(item(Play.WRENCH));
		game.sneak(true);
		click(game, WALL.func_177984_a(), Direction.WEST);
		assertEquals(4, Play.sounds(game, Play.WRENCH_SOUND));
		// With a block on it, sneak-wrenching turns what it shows a quarter.
		game.sneak(false);
		game.hold(item(Play.BLACKPLATE));
		click(game, WALL.func_177984_a(), Direction.WEST);
		game.hold(item(Play.WRENCH));
		game.sneak(true);
		click(game, WALL.func_177984_a(), Direction.WEST);
		assertEquals(1, Play.absorbable(game.clientWorld, HIGH).getRotation());
		assertEquals("portalmod_mod:absorbable_covering", at(game, HIGH));
		// The plain wrench takes off a quadrant of it, and the smaller piece keeps the block and the turn.
		game.sneak(false);
		click(game, on(WALL.func_177984_a(), Direction.WEST, 0.75, 0.25), Direction.WEST);
		assertEquals("portalmod_mod:absorbable_covering_corner_5", at(game, HIGH));
		assertEquals(Play.BLACKPLATE, Play.absorbed(game, HIGH));
		assertEquals(1, Play.absorbable(game.clientWorld, HIGH).getRotation());
		assertEquals(6, Play.sounds(game, Play.WRENCH_SOUND));
	}
}
