package net.mcreator.portalmodmod.panel;

import static net.mcreator.portalmodmod.panel.PanelPlay.state;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.mcreator.portalmodmod.block.AnimatedPanelBlock;
import net.mcreator.portalmodmod.block.AnimatedPanelTileEntity;
import net.mcreator.portalmodmod.block.TallPanelBlock;
import net.mcreator.portalmodmod.block.TallPanelTileEntity;
import net.mcreator.portalmodmod.init.PortalmodModModBlocks;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraftforge.fml.loading.Game;
import net.minecraftforge.fml.loading.StandInLauncher;

import org.junit.jupiter.api.Test;

/** Placing animated panels. */
class PanelPlacementTest {

	@Test
	void panelsFaceAwayFromTheLookAndTallPanelsGetTheirUpperHalf() {
		Game game = StandInLauncher.start();
		game.hold(new ItemStack(PortalmodModModBlocks.PANEL.get(), 4));
		// Looking steeply down from the west: the panel faces up, its model's up turned east.
		BlockPos floor = new BlockPos(1, 64, 0);
		assertEquals(ActionResultType.SUCCESS, game.rightClickBlock(floor.func_177972_a(Direction.DOWN), Direction.UP));
		BlockState placed = state(game, floor);
		assertEquals(Direction.UP, placed.func_177229_b(AnimatedPanelBlock.FACING));
		assertEquals(Direction.EAST, AnimatedPanelBlock.orientDirection(Direction.UP, placed));
		assertTrue(game.serverWorld.func_175625_s(floor) instanceof AnimatedPanelTileEntity);
		// Looking mostly sideways (east) at a farther floor cell: the panel faces back at the player.
		BlockPos far = new BlockPos(3, 64, -2);
		game.rightClickBlock(far.func_177972_a(Direction.DOWN), Direction.UP);
		assertEquals(Direction.WEST, state(game, far).func_177229_b(AnimatedPanelBlock.FACING));
		assertEquals(0, (int) state(game, far).func_177229_b(AnimatedPanelBlock.ROTATION));

		game.hold(new ItemStack(PortalmodModModBlocks.TALL_PANEL.get(), 4));
		BlockPos lower = new BlockPos(-2, 64, 0);
		game.rightClickBlock(lower.func_177972_a(Direction.DOWN), Direction.UP);
		assertEquals(false, state(game, lower).func_177229_b(TallPanelBlock.UPPER));
		assertEquals(true, state(game, lower.func_177984_a()).func_177229_b(TallPanelBlock.UPPER));
		assertTrue(game.serverWorld.func_175625_s(lower) instanceof TallPanelTileEntity);
		assertNull(game.serverWorld.func_175625_s(lower.func_177984_a()), "only the lower half owns the tile entity");

		// Under a low ceiling the upper half does not fit: nothing is placed and the item is kept.
		BlockPos low = new BlockPos(-2, 64, 2);
		game.setBlock(low.func_177984_a(), Blocks.field_150348_b.func_176223_P());
		game.rightClickBlock(low.func_177972_a(Direction.DOWN), Direction.UP);
		assertTrue(state(game, low).func_196958_f());
		assertEquals(3, game.serverPlayer.func_184614_ca().func_190916_E());
	}

	@Test
	void aTallPanelOnAWallRunsTowardTheClickedSideOrTurnsWhenBlocked() {
		Game game = StandInLauncher.start();
		game.hold(new ItemStack(PortalmodModModBlocks.TALL_PANEL.get(), 4));
		BlockPos wall = new BlockPos(3, 64, 0);
		game.setBlock(wall, Blocks.field_150348_b.func_176223_P());
		// A click on the wall's west face, south of its middle: the panel runs south along the wall.
		game.rightClickAt(new Vector3d(3.0, 64.5, 0.8));
		BlockPos lower = new BlockPos(2, 64, 0);
		assertEquals(Direction.WEST, state(game, lower).func_177229_b(AnimatedPanelBlock.FACING));
		assertEquals(Direction.SOUTH, TallPanelBlock.upward(state(game, lower)));
		assertEquals(true, state(game, lower.func_177972_a(Direction.SOUTH)).func_177229_b(TallPanelBlock.UPPER));

		// South of the next wall cell is taken: the panel turns a half turn and runs north instead.
		game.moveTo(0.5, 64, -2.5);
		game.setBlock(new BlockPos(3, 64, -3), Blocks.field_150348_b.func_176223_P());
		game.setBlock(new BlockPos(2, 64, -2), Blocks.field_150348_b.func_176223_P());
		game.rightClickAt(new Vector3d(3.0, 64.5, -2.2));
		BlockPos lower2 = new BlockPos(2, 64, -3);
		assertEquals(Direction.NORTH, TallPanelBlock.upward(state(game, lower2)));
		assertEquals(true, state(game, lower2.func_177972_a(Direction.NORTH)).func_177229_b(TallPanelBlock.UPPER));

		// Breaking one half takes the other with it.
		game.breakBlock(lower.func_177972_a(Direction.SOUTH));
		assertTrue(state(game, lower).func_196958_f());
	}
}
