/*
 * Checks how a held item repaints an animated panel. A block held against the top sets screen 0 to
 * that block with the CUSTOM texture, on server and client, without placing the block. A tall
 * panel's upper half paints screen 1, and an item that is not a block changes nothing. The second
 * test covers the housing: a side click paints the OUTSIDE surface, one item hides the cavity, the
 * clearing item first reveals it and then clears it, and with the plate out a click into the top
 * paints the INSIDE surface.
 */
package net.mcreator.portalmodmod.panel;

import static net.mcreator.portalmodmod.panel.PanelPlay.clientTile;
import static net.mcreator.portalmodmod.panel.PanelPlay.heard;
import static net.mcreator.portalmodmod.Registered.item;
import static net.mcreator.portalmodmod.panel.PanelPlay.panel;
import static net.mcreator.portalmodmod.panel.PanelPlay.tile;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.mcreator.portalmodmod.block.AnimatedPanelTileEntity;
import net.mcreator.portalmodmod.block.PanelHousingSurface;
import net.mcreator.portalmodmod.block.PanelScreenTexture;
import net.mcreator.portalmodmod.init.PortalmodModModBlocks;
import net.minecraft.block.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraftforge.fml.loading.Game;
import net.minecraftforge.fml.loading.StandInLauncher;

import org.junit.jupiter.api.Test;

/** Painting a panel's screen and its housing with a held block. */
class PanelPaintTest {

	@Test
	void aHeldBlockPaintsTheScreenAndPaperClearsIt() {
		Game game = StandInLauncher.start();
		// Two panels one cell apart along z are painted with different blocks, so each screen can
		// be told apart.
		BlockPos a = new BlockPos(1, 64, 0), b = new BlockPos(1, 64, 1);
		game.setBlock(a, panel(Direction.UP));
		game.setBlock(b, panel(Direction.UP));
		game.hold(new ItemStack(Blocks.field_150348_b, 4));
		game.rightClickBlock(a, Direction.UP);
		game.hold(item("portalmod_mod:lunecast_mono"));
		game.rightClickBlock(b, Direction.UP);
		assertEquals(Blocks.field_150348_b, tile(game, a).getScreen(0).getBlock());
		assertEquals(PanelScreenTexture.CUSTOM, tile(game, a).getScreen(0).getTexture());
		assertEquals(PortalmodModModBlocks.LUNECAST_MONO.get(), tile(game, b).getScreen(0).getBlock());
		assertEquals(Blocks.field_150348_b, clientTile(game, a).getScreen(0).getBlock());
		assertTrue(heard(game, "minecraft:block.stone.place"), "the block's place sound");
		// The cell beside the clicked face stays empty, so the click painted the screen instead of
		// placing the held block.
		assertTrue(game.serverWorld.func_180495_p(a.func_177984_a()).func_196958_f(), "the held block is not placed");

		// The upper half of a tall panel is its second screen.
		BlockPos tall = new BlockPos(3, 64, -2);
		game.hold(new ItemStack(PortalmodModModBlocks.TALL_PANEL.get()));
		// The tall panel item is used on the UP face of the cell below tall, which puts its lower
		// half at tall.
		game.rightClickBlock(tall.func_177972_a(Direction.DOWN), Direction.UP);
		game.hold(new ItemStack(Blocks.field_150348_b));
		// Clicking the west face of the upper half paints screen 1, while screen 0 on the lower
		// half stays null.
		game.rightClickBlock(tall.func_177984_a(), Direction.WEST);
		assertNull(tile(game, tall).getScreen(0).getBlock());
		assertEquals(Blocks.field_150348_b, tile(game, tall).getScreen(1).getBlock());

		// Something that is no block leaves the screen as it is.
		game.hold(new ItemStack(Items.field_222078_li));
		game.rightClickBlock(b, Direction.UP);
		assertEquals(PortalmodModModBlocks.LUNECAST_MONO.get(), tile(game, b).getScreen(0).getBlock());

		game.hold(new ItemStack(Items.field_151121_aF));
		game.rightClickBlock(a, Direction.UP);
		// This item resets screen 0 to a null block and the BLANK texture in one click.
		assertNull(tile(game, a).getScreen(0).getBlock());
		assertEquals(PanelScreenTexture.BLANK, tile(game, a).getScreen(0).getTexture());
	}

	@Test
	void theHousingIsPaintedFromItsSidesHiddenWithTheBarrierAndClearedWithPaper() {
		Game game = StandInLauncher.start();
		BlockPos pos = new BlockPos(2, 64, 0);
		game.setBlock(pos, panel(Direction.UP));
		// The tile entity is fetched once and read again after each click, so the asserts see the
		// same object the server changes.
		AnimatedPanelTileEntity panel = tile(game, pos);
		game.hold(new ItemStack(Blocks.field_150348_b, 4));
		// A WEST-face click on an UP-facing panel hits its side, which targets the housing and not
		// the screen.
		game.rightClickBlock(pos, Direction.WEST);
		assertEquals(Blocks.field_150348_b, panel.getHousingBlock(PanelHousingSurface.OUTSIDE));
		assertNull(panel.getScreen(0).getBlock(), "a side click leaves the screen alone");

		game.hold(new ItemStack(Items.field_221803_eL));
		game.rightClickBlock(pos, Direction.WEST);
		// Hiding the cavity keeps the OUTSIDE block, as the assert after the next click shows.
		assertTrue(panel.isCavityHidden());
		// Paper on a hidden housing only shows it again; a second sheet clears it.
		game.hold(new ItemStack(Items.field_151121_aF));
		game.rightClickBlock(pos, Direction.WEST);
		assertFalse(panel.isCavityHidden());
		assertEquals(Blocks.field_150348_b, panel.getHousingBlock(PanelHousingSurface.OUTSIDE));
		// A second click with the same item now clears OUTSIDE to null.
		game.rightClickBlock(pos, Direction.WEST);
		assertNull(panel.getHousingBlock(PanelHousingSurface.OUTSIDE));

		// With the plate out, a click into the open top paints the alcove inside.
		game.setBlock(pos.func_177972_a(Direction.EAST), Blocks.field_150451_bX.func_176223_P());
		game.hold(item("portalmod_mod:lunecast_mono"));
		// The point sits inside the panel's column (x from 2 to 3) at y = 65.0, the panel's top,
		// so the hit goes into the open alcove.
		game.rightClickAt(new Vector3d(2.3, 65.0, 0.5));
		assertEquals(PortalmodModModBlocks.LUNECAST_MONO.get(), panel.getHousingBlock(PanelHousingSurface.INSIDE));
		// OUTSIDE stays null, so the click inside did not touch the outer surface.
		assertNull(panel.getHousingBlock(PanelHousingSurface.OUTSIDE));
	}
}
