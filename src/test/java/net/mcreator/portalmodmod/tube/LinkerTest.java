/*
 * Tests the vacuum tube linker on grates at TubeRig.A and TubeRig.B. A first click stores the
 * clicked block and side on the held stack as a mark. A click on a second end lays the tube and
 * clears the mark. Each step is checked through the action-bar key the server replies with, the
 * sound pitch, the mark left on the stack, and the tube ends, grate modes and fill cells the
 * client sees.
 */
package net.mcreator.portalmodmod.tube;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.mcreator.portalmodmod.block.TubeEnds;
import net.mcreator.portalmodmod.block.VacuumGrateBlock;
import net.mcreator.portalmodmod.block.VacuumGrateMode;
import net.mcreator.portalmodmod.init.PortalmodModModItems;
import net.mcreator.portalmodmod.item.VacuumTubeLinkerItem;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.loading.Game;
import net.minecraftforge.fml.loading.StandInLauncher;

import org.junit.jupiter.api.Test;

/** The linker marks one end's side, then links a second end to it. */
class LinkerTest {

	@Test
	void markingThenClickingASecondEndLaysATubeFromIntakeToExhaust() {
		Game game = StandInLauncher.start();
		TubeRig.placeGrate(game, TubeRig.A, Direction.EAST);
		TubeRig.placeGrate(game, TubeRig.B, Direction.NORTH);
		game.hold(new ItemStack(PortalmodModModItems.VACUUM_TUBE_LINKER.get()));

		TubeRig.clickBack(game, TubeRig.A, Direction.WEST);
		assertEquals("actionbar.portalmod_mod.vacuum_tube.marked", TubeRig.said(game));
		// The mark lives on the held stack, so the stack is read straight from the main hand.
		ItemStack linker = game.serverPlayer.func_184614_ca();
		assertEquals(TubeRig.A, VacuumTubeLinkerItem.getMark(linker));
		assertEquals(Direction.WEST, VacuumTubeLinkerItem.getMarkSide(linker));

		// B is clicked on its south face. That face, not the grate's north facing, is the side
		// stored as B's tube end.
		TubeRig.clickBack(game, TubeRig.B, Direction.SOUTH);
		assertEquals("actionbar.portalmod_mod.vacuum_tube.linked_with_exhaust", TubeRig.said(game));
		assertNull(VacuumTubeLinkerItem.getMark(game.serverPlayer.func_184614_ca()));
		// Only the newest sound is checked: 1.6 pitch follows a successful link, while the refused
		// self-link below gives 0.8.
		World.SoundRecord sound = game.serverWorld.sounds.get(game.serverWorld.sounds.size() - 1);
		assertEquals(1.6F, sound.pitch);

		// Both ends hold the tube on the clicked sides, the first grate is the intake, and the
		// tube's cells are filled, on the client too.
		assertEquals(TubeRig.B, TubeEnds.at(game.clientWorld, TubeRig.A).getTube(Direction.WEST));
		assertEquals(TubeRig.A, TubeEnds.at(game.clientWorld, TubeRig.B).getTube(Direction.SOUTH));
		// The grate marked first becomes the intake and the grate clicked second becomes the
		// exhaust.
		assertEquals(VacuumGrateMode.INTAKE, game.clientWorld.func_180495_p(TubeRig.A).func_177229_b(VacuumGrateBlock.MODE));
		assertEquals(VacuumGrateMode.EXHAUST, game.clientWorld.func_180495_p(TubeRig.B).func_177229_b(VacuumGrateBlock.MODE));
		assertTrue(TubeRig.fills(game.clientWorld) > 20);
	}

	@Test
	void theLinkerRefusesMistakesAndSneakingClearsAMarkOrUnlinks() {
		Game game = StandInLauncher.start();
		TubeRig.build(game);
		// The fill count right after building is the baseline used later to show that clearing a
		// mark leaves the existing tube untouched.
		int fills = TubeRig.fills(game.serverWorld);

		// A linked grate has no free side left to mark.
		TubeRig.clickBack(game, TubeRig.A, Direction.WEST);
		assertEquals("actionbar.portalmod_mod.vacuum_tube.side_taken", TubeRig.said(game));

		// A third grate, marked, then linked to itself: refused, and the mark is kept.
		BlockPos c = new BlockPos(6, 64, -8);
		TubeRig.placeGrate(game, c, Direction.EAST);
		game.hold(new ItemStack(PortalmodModModItems.VACUUM_TUBE_LINKER.get()));
		TubeRig.clickBack(game, c, Direction.WEST);
		// A second click on the same grate and side is refused as the same end, and the mark stays
		// on the stack.
		TubeRig.clickBack(game, c, Direction.WEST);
		assertEquals("actionbar.portalmod_mod.vacuum_tube.same_end", TubeRig.said(game));
		assertEquals(0.8F, game.serverWorld.sounds.get(game.serverWorld.sounds.size() - 1).pitch);
		assertNotNull(VacuumTubeLinkerItem.getMark(game.serverPlayer.func_184614_ca()));

		// Sneaking drops the mark first, and with no mark unlinks the clicked end.
		game.sneak(true);
		// With a mark held, a sneaking click only clears the mark and unlinks nothing.
		TubeRig.clickBack(game, c, Direction.WEST);
		assertEquals("actionbar.portalmod_mod.vacuum_tube.mark_cleared", TubeRig.said(game));
		assertNull(VacuumTubeLinkerItem.getMark(game.serverPlayer.func_184614_ca()));
		assertEquals(fills, TubeRig.fills(game.serverWorld));
		// With no mark, a sneaking click on B removes the whole tube. Its cells empty on the
		// client, and A loses its partner.
		TubeRig.clickBack(game, TubeRig.B, Direction.SOUTH);
		assertEquals("actionbar.portalmod_mod.vacuum_tube.unlinked", TubeRig.said(game));
		assertEquals(0, TubeRig.fills(game.clientWorld));
		assertTrue(TubeEnds.at(game.serverWorld, TubeRig.A).getPartners().isEmpty());
		// A second unlink on the now-free end reports that there is nothing to unlink.
		TubeRig.clickBack(game, TubeRig.B, Direction.SOUTH);
		assertEquals("actionbar.portalmod_mod.vacuum_tube.nothing_to_unlink", TubeRig.said(game));
	}
}
