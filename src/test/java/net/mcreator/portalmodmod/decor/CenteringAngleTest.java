package net.mcreator.portalmodmod.decor;

import static net.mcreator.portalmodmod.decor.Decor.WRENCH;
import static net.mcreator.portalmodmod.Registered.item;
import static net.mcreator.portalmodmod.decor.Decor.name;
import static net.mcreator.portalmodmod.decor.Decor.sounds;
import static net.mcreator.portalmodmod.decor.Decor.state;
import static net.mcreator.portalmodmod.decor.Decor.use;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.mcreator.portalmodmod.block.CenteringAngleBlock;
import net.minecraft.block.BlockState;
import net.minecraft.item.ItemStack;
import net.minecraft.state.properties.AttachFace;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraftforge.fml.loading.Game;
import net.minecraftforge.fml.loading.StandInLauncher;

import org.junit.jupiter.api.Test;

/** A centering angle is placed by the clicked quarter, the wrench turns it, the tape measure resizes it. */
class CenteringAngleTest {

	@Test
	void theWrenchTurnsAnAngleAndTheTapeMeasureResizesIt() {
		Game game = StandInLauncher.start();
		game.hold(item("centering_angle", 2));
		// Two quarters of the floor give two of the four turned blocks, lying as clicked.
		BlockPos angle = new BlockPos(2, 64, 0);
		game.rightClickAt(new Vector3d(2.25, 64, 0.25));
		game.rightClickAt(new Vector3d(2.75, 64, 1.75));
		assertNotEquals(name(game, angle), name(game, new BlockPos(2, 64, 1)));
		BlockState placed = state(game, angle);
		assertEquals(AttachFace.FLOOR, placed.func_177229_b(CenteringAngleBlock.FACE));
		assertEquals(Direction.EAST, placed.func_177229_b(CenteringAngleBlock.FACING));

		// An empty hand does nothing.
		game.hold(ItemStack.field_190927_a);
		use(game, angle);
		assertEquals(placed, state(game, angle));

		// The wrench steps through the four turns and comes back, keeping how it lies.
		game.hold(item(WRENCH));
		List<String> turns = new ArrayList<>();
		for (int i = 0; i < 4; i++) {
			use(game, angle);
			turns.add(name(game, angle));
		}
		List<String> cycle = Arrays.asList("centering_angle", "centering_angle_rotated_1", "centering_angle_rotated_2", "centering_angle_rotated_3");
		int start = cycle.indexOf(name(placed));
		for (int i = 0; i < 4; i++)
			assertEquals(cycle.get((start + 1 + i) % 4), turns.get(i));
		assertEquals(Direction.EAST, state(game, angle).func_177229_b(CenteringAngleBlock.FACING));
		assertEquals(4, sounds(game.serverWorld).stream().filter("portalmod:item.wrench.use"::equals).count());

		// The tape measure swaps the size and keeps the turn; twice brings it back.
		game.hold(item("tape_measure"));
		use(game, angle);
		assertEquals(name(placed).replace("centering_angle", "centering_angle_small"), name(game, angle));
		assertEquals(AttachFace.FLOOR, state(game, angle).func_177229_b(CenteringAngleBlock.FACE));
		assertEquals("portalmod_mod:tape_measure", sounds(game.serverWorld).get(sounds(game.serverWorld).size() - 1));
		use(game, angle);
		assertEquals(name(placed), name(game, angle));
	}
}
