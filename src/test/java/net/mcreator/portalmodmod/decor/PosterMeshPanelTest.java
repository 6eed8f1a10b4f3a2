package net.mcreator.portalmodmod.decor;

import static net.mcreator.portalmodmod.Registered.item;
import static net.mcreator.portalmodmod.decor.Decor.name;
import static net.mcreator.portalmodmod.decor.Decor.state;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.mcreator.portalmodmod.block.ExteriorPanelBlock;
import net.mcreator.portalmodmod.block.ExteriorPanelLampTileEntity;
import net.mcreator.portalmodmod.block.VintagePosterBlock;
import net.mcreator.portalmodmod.block.VintageWireMeshBlock;
import net.minecraft.block.Blocks;
import net.minecraft.state.properties.AttachFace;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.loading.Game;
import net.minecraftforge.fml.loading.StandInLauncher;

import org.junit.jupiter.api.Test;

/** The two-cell poster, the wire mesh mirrored by position, the exterior panel with its lamp. */
class PosterMeshPanelTest {

	@Test
	void posterHalvesPairMeshMirrorsByPositionAndThePanelCarriesItsLamp() {
		Game game = StandInLauncher.start();
		for (int z = -1; z <= 1; z++)
			game.setBlock(new BlockPos(3, 64, z), Blocks.field_150348_b.func_176223_P());
		// On a wall facing west the left half lies north of the right one; with the cell north of the
		// clicked one blocked, the clicked cell becomes the left half and the right half goes south.
		game.setBlock(new BlockPos(2, 64, -1), Blocks.field_150348_b.func_176223_P());
		game.hold(item("thank_you_vintage_poster", 2));
		game.rightClickBlock(new BlockPos(3, 64, 0), Direction.WEST);
		BlockPos clicked = new BlockPos(2, 64, 0), partner = new BlockPos(2, 64, 1);
		assertEquals(VintagePosterBlock.Half.LEFT, state(game, clicked).func_177229_b(VintagePosterBlock.HALF));
		assertEquals(VintagePosterBlock.Half.RIGHT, state(game, partner).func_177229_b(VintagePosterBlock.HALF));
		assertEquals(Direction.WEST, state(game, partner).func_177229_b(VintagePosterBlock.FACING));
		// With both sides blocked there is no room: nothing is placed.
		game.setBlock(new BlockPos(3, 65, 0), Blocks.field_150348_b.func_176223_P());
		game.setBlock(new BlockPos(2, 65, -1), Blocks.field_150348_b.func_176223_P());
		game.setBlock(new BlockPos(2, 65, 1), Blocks.field_150348_b.func_176223_P());
		game.rightClickBlock(new BlockPos(3, 65, 0), Direction.WEST);
		assertTrue(state(game, new BlockPos(2, 65, 0)).func_196958_f());
		// Losing one half takes the other.
		game.breakBlock(clicked);
		assertTrue(state(game, partner).func_196958_f());

		// Wire mesh: each cell mirrors its texture by its position.
		game.hold(item("vintage_wire_mesh_block", 2));
		BlockPos even = new BlockPos(-2, 64, 0), odd = new BlockPos(-2, 64, 1);
		game.rightClickBlock(even.func_177972_a(Direction.DOWN), Direction.UP);
		game.rightClickBlock(odd.func_177972_a(Direction.DOWN), Direction.UP);
		assertEquals(true, state(game, even).func_177229_b(VintageWireMeshBlock.MIRROR_Y));
		assertEquals(false, state(game, odd).func_177229_b(VintageWireMeshBlock.MIRROR_Y));
		assertEquals(state(game, even).func_177229_b(VintageWireMeshBlock.MIRROR_Z), state(game, odd).func_177229_b(VintageWireMeshBlock.MIRROR_Z));

		// Exterior panel: on the floor, turned to the look, a lamp tile entity on both sides.
		BlockPos panel = new BlockPos(0, 64, 3);
		game.hold(item("exterior_panel", 2));
		game.rightClickBlock(panel.func_177972_a(Direction.DOWN), Direction.UP);
		assertEquals(AttachFace.FLOOR, state(game, panel).func_177229_b(ExteriorPanelBlock.FACE));
		assertEquals(Direction.SOUTH, state(game, panel).func_177229_b(ExteriorPanelBlock.FACING));
		assertTrue(game.serverWorld.func_175625_s(panel) instanceof ExteriorPanelLampTileEntity);
		assertTrue(game.clientWorld.func_175625_s(panel) instanceof ExteriorPanelLampTileEntity);
		// A panel is not placed against another panel.
		Decor.use(game, panel);
		assertEquals(1, game.serverPlayer.func_184614_ca().func_190916_E());
		assertNotEquals("exterior_panel", name(game, panel.func_177984_a()));
	}
}
