/*
 * Checks the elevator screen platform pair in a started game, reading blocks by Decor.name so the
 * mod's blocks show as bare paths. Placing the bottom item on open floor is expected to add the
 * top block above with the same horizontal facing, while a block overhead leaves the bottom alone.
 * The wrench steps the bottom through three names and back, the top changes on its own, and the
 * platform beam puts a beam into either half and takes it out of the bottom. Breaking either half
 * must clear the other.
 */
package net.mcreator.portalmodmod.decor;

import static net.mcreator.portalmodmod.decor.Decor.WRENCH;
import static net.mcreator.portalmodmod.Registered.item;
import static net.mcreator.portalmodmod.decor.Decor.name;
import static net.mcreator.portalmodmod.decor.Decor.state;
import static net.mcreator.portalmodmod.decor.Decor.use;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.block.Blocks;
import net.minecraft.block.HorizontalBlock;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.loading.Game;
import net.minecraftforge.fml.loading.StandInLauncher;

import org.junit.jupiter.api.Test;

/** Elevator screen platforms; the placed bottom gets its top, the wrench and beams change a half, breaking one half takes both. */
class ElevatorScreenTest {

	@Test
	void screenPlatformsCycleAndBreakAsAPair() {
		Game game = StandInLauncher.start();
		BlockPos bottom = new BlockPos(2, 64, 0), top = bottom.func_177984_a();
		game.hold(item("broken_elevator_screen_platform_bottom", 3));
		// Clicking the top face of the block below puts the bottom in that cell; the top is then
		// looked for one block up.
		game.rightClickBlock(bottom.func_177972_a(Direction.DOWN), Direction.UP);
		assertEquals("broken_elevator_screen_platform_top", name(game, top));
		// Both halves must carry the same facing value.
		assertEquals(state(game, bottom).func_177229_b(HorizontalBlock.field_185512_D), state(game, top).func_177229_b(HorizontalBlock.field_185512_D));
		// Under a ceiling the bottom is placed alone.
		BlockPos low = new BlockPos(2, 64, 2);
		// Stone in the cell above leaves the top no room.
		game.setBlock(low.func_177984_a(), Blocks.field_150348_b.func_176223_P());
		game.rightClickBlock(low.func_177972_a(Direction.DOWN), Direction.UP);
		assertEquals("broken_elevator_screen_platform_bottom", name(game, low));
		// The stone is still there, so placing did not overwrite it.
		assertEquals("minecraft:stone", name(game, low.func_177984_a()));

		game.hold(item(WRENCH));
		List<String> steps = new ArrayList<>();
		// Three uses bring the bottom back to its plain name, so its wrench cycle is three long.
		for (int i = 0; i < 3; i++) {
			use(game, bottom);
			steps.add(name(game, bottom));
		}
		assertEquals(Arrays.asList("broken_elevator_screen_platform_bottom_ap", "broken_elevator_screen_platform_bottom_ap_dark",
				"broken_elevator_screen_platform_bottom"), steps);
		// The wrench on the top changes only the top.
		use(game, top);
		assertEquals("broken_elevator_screen_platform_top_ap", name(game, top));
		game.hold(item("portalmod:platform_beam"));
		use(game, bottom);
		assertEquals("broken_elevator_screen_platform_bottom_beam", name(game, bottom));
		use(game, top);
		// The beam keeps the top's ap marking, giving top_beam_ap.
		assertEquals("broken_elevator_screen_platform_top_beam_ap", name(game, top));
		// The same beam item again takes the bottom's beam off.
		use(game, bottom);
		assertEquals("broken_elevator_screen_platform_bottom", name(game, bottom));

		// Breaking the top takes the bottom; breaking a bottom takes its top.
		game.breakBlock(top);
		assertTrue(state(game, bottom).func_196958_f());
		game.hold(item("broken_elevator_screen_platform_bottom"));
		// A fresh bottom, and with it a fresh top, before the second break.
		game.rightClickBlock(bottom.func_177972_a(Direction.DOWN), Direction.UP);
		game.breakBlock(bottom);
		assertTrue(state(game, top).func_196958_f());
		// The client is checked as well, so the top's removal reached both worlds.
		assertTrue(game.clientWorld.func_180495_p(top).func_196958_f());
	}
}
