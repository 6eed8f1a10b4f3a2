/*
 * Checks that a floor panel set to an extend mode carries a player standing on it up when a block
 * is set beside it, and brings the player back down when that block is removed. It also checks
 * that a mode whose plate reaches two cells out places a PanelPlateSupportBlock in the far cell on
 * server and client, unless that cell is already filled. Set-up goes through PanelPlay.setMode,
 * which opens the editor with a wrench and applies a mode list index. The EXTEND, EXTEND_2 and
 * CLOSE constants must therefore match the entry order of the one-screen panel's editor list.
 */
package net.mcreator.portalmodmod.panel;

import static net.mcreator.portalmodmod.panel.PanelPlay.panel;
import static net.mcreator.portalmodmod.panel.PanelPlay.setMode;
import static net.mcreator.portalmodmod.panel.PanelPlay.state;
import static net.mcreator.portalmodmod.panel.PanelPlay.tile;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.mcreator.portalmodmod.block.PanelAnimationMode;
import net.mcreator.portalmodmod.block.PanelPlateSupportBlock;
import net.minecraft.block.Blocks;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.loading.Game;
import net.minecraftforge.fml.loading.StandInLauncher;

import org.junit.jupiter.api.Test;

/** The extending plate carries what stands on it, and far plates stand on invisible supports. */
class PanelMotionTest {
	/** Mode list entries of the one-screen panel's editor. */
	private static final int EXTEND = 2, EXTEND_2 = 3, CLOSE = 1;

	@Test
	void anExtendingFloorPanelLiftsThePlayerAndLowersHimAgain() {
		Game game = StandInLauncher.start();
		BlockPos pos = new BlockPos(2, 64, 0);
		game.setBlock(pos, panel(Direction.UP));
		setMode(game, pos, Direction.UP, EXTEND);
		assertEquals(PanelAnimationMode.EXTEND, tile(game, pos).getAnimationMode());
		game.moveTo(2.5, 65, 0.5);
		// Two ticks let the player settle on the panel at y = 65 before the plate starts moving.
		game.tick(2);

		BlockPos redstone = pos.func_177972_a(Direction.EAST);
		game.setBlock(redstone, Blocks.field_150451_bX.func_176223_P());
		// Ten ticks in, the plate is part way out, so the player's y must lie strictly between
		// 65.1 and 66.0; thirty ticks later it rests at exactly 66.0.
		game.tick(10);
		double rising = game.serverPlayer.func_226278_cu_();
		assertTrue(rising > 65.1 && rising < 66.0, "carried part way up: " + rising);
		game.tick(30);
		assertEquals(66.0, game.serverPlayer.func_226278_cu_(), 1e-6);

		// Setting the cell to Blocks.field_150350_a takes the trigger away, and 40 ticks later the
		// player is back at 65.0.
		game.setBlock(redstone, Blocks.field_150350_a.func_176223_P());
		game.tick(40);
		assertEquals(65.0, game.serverPlayer.func_226278_cu_(), 1e-6);
	}

	@Test
	void aPlateTwoBlocksOutStandsOnASupportThatFollowsThePanel() {
		Game game = StandInLauncher.start();
		// far is two cells out from the panel, where the plate needs a support; near is the one
		// cell out, which stays empty.
		BlockPos pos = new BlockPos(2, 64, 0), far = pos.func_177981_b(2), near = pos.func_177984_a();
		game.setBlock(pos, panel(Direction.UP));
		setMode(game, pos, Direction.UP, EXTEND_2);
		// A block already standing where a support would go is left alone.
		BlockPos taken = new BlockPos(3, 64, 0);
		// taken's would-be support cell is filled before its mode is set, so the test can check
		// that the block there is kept.
		game.setBlock(taken.func_177981_b(2), Blocks.field_150348_b.func_176223_P());
		game.setBlock(taken, panel(Direction.UP));
		setMode(game, taken, Direction.UP, EXTEND_2);

		game.setBlock(pos.func_177972_a(Direction.SOUTH), Blocks.field_150451_bX.func_176223_P());
		game.setBlock(taken.func_177972_a(Direction.SOUTH), Blocks.field_150451_bX.func_176223_P());
		// Supports appear as soon as the triggers are placed, before any tick runs, and they are
		// present on the client as well as the server.
		assertTrue(state(game, far).func_177230_c() instanceof PanelPlateSupportBlock);
		assertTrue(game.clientWorld.func_180495_p(far).func_177230_c() instanceof PanelPlateSupportBlock);
		assertTrue(state(game, near).func_196958_f(), "the cell next to the panel needs no support");
		assertEquals(Blocks.field_150348_b, state(game, taken.func_177981_b(2)).func_177230_c());

		game.tick(40);
		game.moveTo(2.5, 68, 0.5);
		game.tick(20);
		// Dropped from y = 68 over the panel's column, the player comes to rest at 67.0, on top of
		// the plate held two cells out at y = 66.
		assertEquals(67.0, game.serverPlayer.func_226278_cu_(), 1e-6);

		// A mode whose plate stays near the panel takes the support away; the far mode brings it back.
		game.moveTo(0.5, 64, 0.5);
		// setMode lets one tick pass after apply, and that is already enough for the support at
		// far to be gone.
		setMode(game, pos, Direction.UP, CLOSE);
		assertTrue(state(game, far).func_196958_f());
		setMode(game, pos, Direction.UP, EXTEND_2);
		assertTrue(state(game, far).func_177230_c() instanceof PanelPlateSupportBlock);
		// Breaking the panel takes its support with it.
		game.breakBlock(pos);
		assertTrue(state(game, far).func_196958_f());
	}
}
