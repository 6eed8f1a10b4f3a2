/*
 * The first test covers the wrench, which steps a stencil to the next letter, with Z wrapping to
 * A, while keeping its floor face and facing. Red dye turns only B into BETER, and blue dye turns
 * it back with a drip sound. The second test places four letters in a row, one at a time. A
 * three-letter run missing its first letter changes nothing and plays no sound. The full
 * four-letter run turns every letter into cmon_now, with the sound played once and the change seen
 * by the client.
 */
package net.mcreator.portalmodmod.decor;

import static net.mcreator.portalmodmod.decor.Decor.WRENCH;
import static net.mcreator.portalmodmod.Registered.item;
import static net.mcreator.portalmodmod.decor.Decor.name;
import static net.mcreator.portalmodmod.decor.Decor.sounds;
import static net.mcreator.portalmodmod.decor.Decor.state;
import static net.mcreator.portalmodmod.decor.Decor.use;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import net.mcreator.portalmodmod.block.StencilABlock;
import net.minecraft.state.properties.AttachFace;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.loading.Game;
import net.minecraftforge.fml.loading.StandInLauncher;

import org.junit.jupiter.api.Test;

/** Stencils; the wrench steps through the letters, two dyes swap B and BETER, and a spelled slur is censored. */
class StencilTest {

	/**
	 * Clicks the top of the block below pos, so the stencil lands at pos.
	 */
	private static void place(Game game, String stencil, BlockPos pos) {
		game.hold(item(stencil));
		game.rightClickBlock(pos.func_177972_a(Direction.DOWN), Direction.UP);
	}

	@Test
	void theWrenchStepsTheLettersAndDyesTurnBIntoBeter() {
		Game game = StandInLauncher.start();
		BlockPos a = new BlockPos(2, 64, 0), z = new BlockPos(2, 64, 1);
		place(game, "stencil_a", a);
		place(game, "stencil_z", z);
		game.hold(item(WRENCH));
		use(game, a);
		// The second stencil starts at Z, so this use proves the wrap: Z steps to A.
		use(game, z);
		assertEquals("stencil_b", name(game, a));
		assertEquals(AttachFace.FLOOR, state(game, a).func_177229_b(StencilABlock.FACE));
		assertEquals(Direction.EAST, state(game, a).func_177229_b(StencilABlock.FACING));
		assertEquals("stencil_a", name(game, z), "Z wraps to A");

		game.hold(item("minecraft:red_dye"));
		use(game, a);
		assertEquals("stencil_beter", name(game, a));
		// Red dye on any other letter changes nothing.
		use(game, z);
		assertEquals("stencil_a", name(game, z));
		game.hold(item("minecraft:blue_dye"));
		use(game, a);
		assertEquals("stencil_b", name(game, a));
		assertEquals(Direction.EAST, state(game, a).func_177229_b(StencilABlock.FACING));
		// Only the last sound is checked, because the wrench and dye uses before it also made
		// sounds.
		assertEquals("minecraft:block.beehive.drip", sounds(game.serverWorld).get(sounds(game.serverWorld).size() - 1));
	}

	@Test
	void spellingTheSlurTurnsItsLettersIntoCmonNow() {
		Game game = StandInLauncher.start();
		// The player stands at x 3.5, beside the run of letters at x 2 to 5.
		game.moveTo(3.5, 64, 1.5);
		// G I with no N after them: nothing happens.
		place(game, "stencil_i", new BlockPos(4, 64, -1));
		place(game, "stencil_g", new BlockPos(3, 64, -1));
		place(game, "stencil_g", new BlockPos(2, 64, -1));
		assertEquals("stencil_g", name(game, new BlockPos(2, 64, -1)));
		assertFalse(sounds(game.serverWorld).contains("portalmod_mod:wa"));

		place(game, "stencil_n", new BlockPos(5, 64, 3));
		place(game, "stencil_i", new BlockPos(4, 64, 3));
		place(game, "stencil_g", new BlockPos(3, 64, 3));
		place(game, "stencil_g", new BlockPos(2, 64, 3));
		// All four cells, from x 2 to 5, must have been replaced, not just the last letter placed.
		for (int x = 2; x <= 5; x++)
			assertEquals("cmon_now", name(game, new BlockPos(x, 64, 3)), "x " + x);
		// Exactly one sound shows that the whole run is replaced in one step, not once per letter.
		assertEquals(1, sounds(game.serverWorld).stream().filter("portalmod_mod:wa"::equals).count());
		assertEquals("cmon_now", name(game.clientWorld.func_180495_p(new BlockPos(5, 64, 3))));
	}
}
