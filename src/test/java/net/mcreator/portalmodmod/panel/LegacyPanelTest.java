/*
 * Checks that the old lunecast and blackplate panels swap to their closed blocks when powered and
 * back to their open ones when the power goes. Both are placed by clicking the floor, with a stone
 * neighbour placed as a control and a redstone block as the power. The results are read from the
 * block states.
 */
package net.mcreator.portalmodmod.panel;

import static net.mcreator.portalmodmod.panel.PanelPlay.state;
import static org.junit.jupiter.api.Assertions.assertEquals;

import net.mcreator.portalmodmod.block.PanelLunecastClosedBlock;
import net.mcreator.portalmodmod.init.PortalmodModModBlocks;
import net.minecraft.block.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.loading.Game;
import net.minecraftforge.fml.loading.StandInLauncher;

import org.junit.jupiter.api.Test;

/** The old redstone panels swap between their open and closed blocks. */
class LegacyPanelTest {

	@Test
	void poweredOldPanelsCloseAndOpenAgainWhenThePowerGoes() {
		Game game = StandInLauncher.start();
		// A single power source placed in the gap between the two panels touches both of them at
		// once.
		BlockPos lunecast = new BlockPos(2, 64, 0), blackplate = new BlockPos(2, 64, 2), between = new BlockPos(2, 64, 1);
		game.hold(new ItemStack(PortalmodModModBlocks.PANEL_LUNECAST.get()));
		game.rightClickBlock(lunecast.func_177972_a(Direction.DOWN), Direction.UP);
		game.hold(new ItemStack(PortalmodModModBlocks.PANEL_BLACKPLATE.get()));
		game.rightClickBlock(blackplate.func_177972_a(Direction.DOWN), Direction.UP);

		// A neighbour that brings no power changes nothing.
		game.hold(new ItemStack(Blocks.field_150348_b));
		// This places stone beside the lunecast panel, which shows that a block change alone does
		// not close it.
		game.rightClickBlock(lunecast.func_177972_a(Direction.NORTH).func_177972_a(Direction.DOWN), Direction.UP);
		assertEquals(PortalmodModModBlocks.PANEL_LUNECAST.get(), state(game, lunecast).func_177230_c());

		game.hold(new ItemStack(Blocks.field_150451_bX));
		game.rightClickBlock(between.func_177972_a(Direction.DOWN), Direction.UP);
		assertEquals(PortalmodModModBlocks.PANEL_LUNECAST_CLOSED.get(), state(game, lunecast).func_177230_c());
		assertEquals(PortalmodModModBlocks.PANEL_BLACKPLATE_CLOSED.get(), state(game, blackplate).func_177230_c());
		// The client world must show the closed block too, not just the server.
		assertEquals(PortalmodModModBlocks.PANEL_LUNECAST_CLOSED.get(), game.clientWorld.func_180495_p(lunecast).func_177230_c());
		// The closed block keeps the way the open one faced.
		assertEquals(Direction.NORTH, state(game, lunecast).func_177229_b(PanelLunecastClosedBlock.FACING));

		// Removing the power source reopens both panels.
		game.breakBlock(between);
		assertEquals(PortalmodModModBlocks.PANEL_LUNECAST.get(), state(game, lunecast).func_177230_c());
		assertEquals(PortalmodModModBlocks.PANEL_BLACKPLATE.get(), state(game, blackplate).func_177230_c());
	}
}
