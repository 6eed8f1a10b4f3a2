/*
 * Places a wire mesh blackplate platform, a wire mesh lunecast corner and hazard lines, each by
 * clicking the top of the block below it. It then checks that a non-wrench item leaves the mesh
 * unchanged. Two wrench uses on each block step to its twin and back again, and the mesh keeps its
 * facing. Exactly six wrench sounds are heard, and the client world ends up with the restored
 * hazard lines.
 */
package net.mcreator.portalmodmod.decor;

import static net.mcreator.portalmodmod.decor.Decor.WRENCH;
import static net.mcreator.portalmodmod.Registered.item;
import static net.mcreator.portalmodmod.decor.Decor.name;
import static net.mcreator.portalmodmod.decor.Decor.sounds;
import static net.mcreator.portalmodmod.decor.Decor.state;
import static net.mcreator.portalmodmod.decor.Decor.use;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.block.HorizontalBlock;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.loading.Game;
import net.minecraftforge.fml.loading.StandInLauncher;

import org.junit.jupiter.api.Test;

/** The older platform pieces and the hazard lines: the wrench swaps each for its twin, keeping its facing. */
class OldPlatformAndHazardLinesTest {

	/**
	 * Uses whatever item is currently held on pos twice and records the block name after each use,
	 * so the list holds the twin first and then the original.
	 */
	private static List<String> wrenchTwice(Game game, BlockPos pos) {
		List<String> steps = new ArrayList<>();
		for (int i = 0; i < 2; i++) {
			use(game, pos);
			steps.add(name(game, pos));
		}
		return steps;
	}

	@Test
	void theWrenchSwapsMeshPlatformsAndHazardLinesForTheirTwins() {
		Game game = StandInLauncher.start();
		BlockPos mesh = new BlockPos(2, 64, 0), corner = new BlockPos(2, 64, 2), lines = new BlockPos(-2, 64, 0);
		game.hold(item("wire_mesh_platform_blackplate"));
		// Clicking the UP face of the block below puts the new block at mesh itself; the other two
		// placements rely on the same offset.
		game.rightClickBlock(mesh.func_177972_a(Direction.DOWN), Direction.UP);
		game.hold(item("wire_mesh_platform_lunecast_corner"));
		game.rightClickBlock(corner.func_177972_a(Direction.DOWN), Direction.UP);
		game.hold(item("hazard_lines"));
		game.rightClickBlock(lines.func_177972_a(Direction.DOWN), Direction.UP);
		// The facing is read before any wrench use so that, after the second swap, it can prove
		// the round trip kept it.
		Direction facing = state(game, mesh).func_177229_b(HorizontalBlock.field_185512_D);

		// Anything but the wrench leaves them as they are.
		game.hold(item("minecraft:paper"));
		use(game, mesh);
		assertEquals("wire_mesh_platform_blackplate", name(game, mesh));

		game.hold(item(WRENCH));
		// Sounds from the placements are cleared here, so the count at the end sees only wrench
		// uses: three blocks times two uses makes 6.
		game.serverWorld.sounds.clear();
		assertEquals(Arrays.asList("platform_blackplate_half", "wire_mesh_platform_blackplate"), wrenchTwice(game, mesh));
		assertEquals(facing, state(game, mesh).func_177229_b(HorizontalBlock.field_185512_D));
		assertEquals(Arrays.asList("platform_lunecast_corner", "wire_mesh_platform_lunecast_corner"), wrenchTwice(game, corner));
		assertEquals(Arrays.asList("hazard_lines_transparent", "hazard_lines"), wrenchTwice(game, lines));
		assertEquals(6, sounds(game.serverWorld).stream().filter("portalmod:item.wrench.use"::equals).count());
		// Reading the client world shows that the second swap reached the client as well as the
		// server.
		assertTrue(name(game.clientWorld.func_180495_p(lines)).equals("hazard_lines"));
	}
}
