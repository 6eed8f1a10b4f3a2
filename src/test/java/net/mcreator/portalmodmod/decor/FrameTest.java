/*
 * Places three frames on the floor, then checks by block name how the wrench and the two beam
 * items change each of them. A loose frame ignores a beam, and four wrench uses take it through
 * its numbered forms back to the start while its facing stays east; one wrench use moves the rusty
 * loose frame to its second form. The yellowed frame goes broken, broken with beam, beam and back
 * to plain as the wrench and beams alternate. Only the two beam changes on the yellowed frame are
 * expected to send the player messages.
 */
package net.mcreator.portalmodmod.decor;

import static net.mcreator.portalmodmod.decor.Decor.WRENCH;
import static net.mcreator.portalmodmod.Registered.item;
import static net.mcreator.portalmodmod.decor.Decor.name;
import static net.mcreator.portalmodmod.decor.Decor.state;
import static net.mcreator.portalmodmod.decor.Decor.use;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.mcreator.portalmodmod.block.LooseIronFrameBlock;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.state.properties.AttachFace;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.loading.Game;
import net.minecraftforge.fml.loading.StandInLauncher;

import org.junit.jupiter.api.Test;

/** The wrench cycles the loose frames; the yellowed frame breaks and mends with the wrench and takes a beam. */
class FrameTest {

	@Test
	void theWrenchAndTheBeamsChangeTheFrames() {
		Game game = StandInLauncher.start();
		// Three separate cells on one row, each placed by clicking the top face of the block
		// below.
		BlockPos loose = new BlockPos(2, 64, 0), rusty = new BlockPos(2, 64, 1), yellowed = new BlockPos(2, 64, -1);
		game.hold(item("loose_iron_frame"));
		game.rightClickBlock(loose.func_177972_a(Direction.DOWN), Direction.UP);
		game.hold(item("loose_rusty_iron_frame"));
		game.rightClickBlock(rusty.func_177972_a(Direction.DOWN), Direction.UP);
		game.hold(item("rusty_yellowed_iron_frame"));
		game.rightClickBlock(yellowed.func_177972_a(Direction.DOWN), Direction.UP);
		assertEquals(AttachFace.FLOOR, state(game, loose).func_177229_b(LooseIronFrameBlock.FACE));

		// A beam on a loose frame changes nothing.
		game.hold(item("portalmod:platform_beam"));
		use(game, loose);
		// The name is unchanged, so a loose frame takes no beam.
		assertEquals("loose_iron_frame", name(game, loose));

		game.hold(item(WRENCH));
		List<String> steps = new ArrayList<>();
		// Four uses end on the starting name, so the loose cycle has four steps.
		for (int i = 0; i < 4; i++) {
			use(game, loose);
			steps.add(name(game, loose));
		}
		assertEquals(Arrays.asList("loose_iron_frame_2", "loose_iron_frame_3", "loose_iron_frame_4", "loose_iron_frame"), steps);
		// After the full cycle the frame still faces east, so the wrench changes only the block,
		// not its facing.
		assertEquals(Direction.EAST, state(game, loose).func_177229_b(LooseIronFrameBlock.FACING));
		use(game, rusty);
		assertEquals("loose_rusty_iron_frame_2", name(game, rusty));

		// Yellowed frame: the wrench breaks it, a beam goes in, the wrench mends it, the rusty beam comes out.
		use(game, yellowed);
		assertEquals("rusty_yellowed_iron_frame_broken", name(game, yellowed));
		game.hold(item("portalmod:platform_beam"));
		// A beam fits into the broken yellowed frame.
		use(game, yellowed);
		assertEquals("rusty_yellowed_iron_frame_broken_beam", name(game, yellowed));
		game.hold(item(WRENCH));
		// The wrench mends the broken frame and keeps the beam in it.
		use(game, yellowed);
		assertEquals("rusty_yellowed_iron_frame_beam", name(game, yellowed));
		// The rusty beam takes out the beam that the plain beam put in.
		game.hold(item("portalmod:rusty_platform_beam"));
		use(game, yellowed);
		assertEquals("rusty_yellowed_iron_frame", name(game, yellowed));
		// Exactly two messages, in order, so the wrench uses and the beam on the loose frame sent
		// none.
		List<PlayerEntity.Message> told = game.serverPlayer.getReceivedMessages();
		assertEquals("Added Beam to Frame", told.get(0).text.getString());
		assertEquals("Removed Beam from Frame", told.get(1).text.getString());
		assertEquals(2, told.size());
	}
}
