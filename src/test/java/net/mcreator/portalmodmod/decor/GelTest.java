/*
 * Coats one cell with conversion gel on its floor and on the side facing a stone wall to its east,
 * then checks that another item leaves the coating alone. The gel's own item takes the side it is
 * used on back, adding one to the held stack and playing the collect sound. Collecting the last
 * side is expected to leave the cell empty.
 */
package net.mcreator.portalmodmod.decor;

import static net.mcreator.portalmodmod.Registered.item;
import static net.mcreator.portalmodmod.decor.Decor.sounds;
import static net.mcreator.portalmodmod.decor.Decor.state;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.state.properties.BlockStateProperties;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraftforge.fml.loading.Game;
import net.minecraftforge.fml.loading.StandInLauncher;

import org.junit.jupiter.api.Test;

/** A gel coats sides of its cell; its own item collects a side back. */
class GelTest {

	@Test
	void theGelsOwnItemCollectsTheSideItIsUsedOn() {
		Game game = StandInLauncher.start();
		// The wall sits one block east of the cell, so its west face borders the cell.
		BlockPos cell = new BlockPos(2, 64, 0), wall = new BlockPos(3, 64, 0);
		game.setBlock(wall, Blocks.field_150348_b.func_176223_P());
		game.hold(item("conversion_gel", 4));
		// Four gels held; the floor and the wall each use one, leaving two.
		game.rightClickBlock(cell.func_177972_a(Direction.DOWN), Direction.UP);
		game.rightClickBlock(wall, Direction.WEST);
		BlockState coated = state(game, cell);
		assertTrue(coated.func_177229_b(BlockStateProperties.field_208150_C) && coated.func_177229_b(BlockStateProperties.field_208152_E), "floor and wall side");
		assertEquals(2, game.serverPlayer.func_184614_ca().func_190916_E());

		// Another item collects nothing.
		game.hold(item("minecraft:paper"));
		game.rightClickBlock(wall, Direction.WEST);
		assertEquals(coated, state(game, cell));

		// The gel's own item, used on the wall side, takes that side back into the hand.
		game.hold(item("conversion_gel", 2));
		game.rightClickBlock(wall, Direction.WEST);
		// Only the wall side is gone; the floor coating stays.
		assertTrue(!state(game, cell).func_177229_b(BlockStateProperties.field_208152_E) && state(game, cell).func_177229_b(BlockStateProperties.field_208150_C));
		// The stack of two grows to three with the collected side.
		assertEquals(3, game.serverPlayer.func_184614_ca().func_190916_E());
		assertEquals("portalmod:block.gel.collect", sounds(game.serverWorld).get(sounds(game.serverWorld).size() - 1));
		// The last side, used from above, leaves nothing.
		game.moveTo(2.5, 66, -0.2);
		game.rightClickAt(new Vector3d(2.5, 64, 0.5));
		assertTrue(state(game, cell).func_196958_f());
		// The last side brings the hand back to four gels.
		assertEquals(4, game.serverPlayer.func_184614_ca().func_190916_E());
	}
}
