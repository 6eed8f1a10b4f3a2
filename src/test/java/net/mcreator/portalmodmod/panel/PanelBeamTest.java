/*
 * Checks that right-clicking the top of a panel with a platform beam item sets the panel's BEAM
 * property on both server and client, plays the metal place sound and uses up one item in
 * survival. A click on a block that is not a panel only places the beam as an ordinary block. All
 * steps share one game, so the order matters: rusty's BEAM is checked false before it gets its
 * beam, and creative is switched on only after the survival checks.
 */
package net.mcreator.portalmodmod.panel;

import static net.mcreator.portalmodmod.panel.PanelPlay.heard;
import static net.mcreator.portalmodmod.Registered.item;
import static net.mcreator.portalmodmod.panel.PanelPlay.panel;
import static net.mcreator.portalmodmod.panel.PanelPlay.state;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.mcreator.portalmodmod.block.AnimatedPanelBlock;
import net.minecraft.block.Blocks;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.loading.Game;
import net.minecraftforge.fml.loading.StandInLauncher;
import net.portalmod.common.sorted.platform.PlatformBeamBlock;

import org.junit.jupiter.api.Test;

/** Fitting a platform beam into a panel. */
class PanelBeamTest {

	@Test
	void aPlatformBeamFitsIntoAPanelAndIsUsedUpOutsideCreative() {
		Game game = StandInLauncher.start();
		// Three cells in a row along z: the plain panel at z = 0, the rusty panel at z = 1 and the
		// non-panel block at z = -1.
		BlockPos plain = new BlockPos(2, 64, 0), rusty = new BlockPos(2, 64, 1), stone = new BlockPos(2, 64, -1);
		game.setBlock(plain, panel(Direction.UP));
		game.setBlock(rusty, panel(Direction.UP));
		game.setBlock(stone, Blocks.field_150348_b.func_176223_P());

		game.hold(item("portalmod:platform_beam", 3));
		game.rightClickBlock(plain, Direction.UP);
		assertEquals(true, state(game, plain).func_177229_b(AnimatedPanelBlock.BEAM));
		// The stack of three drops to two, so exactly one beam was used.
		assertEquals(2, game.serverPlayer.func_184614_ca().func_190916_E());
		assertTrue(heard(game, "minecraft:block.metal.place"));
		assertEquals(true, game.clientWorld.func_180495_p(plain).func_177229_b(AnimatedPanelBlock.BEAM));

		// Aimed at a block that is no panel, the beam is only placed as a block.
		game.rightClickBlock(stone, Direction.UP);
		// The beam block lands in the cell beside the clicked face, not in the clicked block
		// itself.
		assertTrue(state(game, stone.func_177984_a()).func_177230_c() instanceof PlatformBeamBlock);
		assertEquals(false, state(game, rusty).func_177229_b(AnimatedPanelBlock.BEAM));

		game.setCreative(true);
		game.hold(item("portalmod:rusty_platform_beam", 3));
		game.rightClickBlock(rusty, Direction.UP);
		assertEquals(true, state(game, rusty).func_177229_b(AnimatedPanelBlock.BEAM));
		// In creative the held stack stays at three after fitting a beam.
		assertEquals(3, game.serverPlayer.func_184614_ca().func_190916_E());
	}
}
