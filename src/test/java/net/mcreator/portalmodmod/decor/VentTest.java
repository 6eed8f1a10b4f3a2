package net.mcreator.portalmodmod.decor;

import static net.mcreator.portalmodmod.decor.Decor.WRENCH;
import static net.mcreator.portalmodmod.Registered.item;
import static net.mcreator.portalmodmod.decor.Decor.name;
import static net.mcreator.portalmodmod.decor.Decor.state;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.mcreator.portalmodmod.block.VentBlock;
import net.mcreator.portalmodmod.block.VentTileEntity;
import net.minecraft.block.BlockState;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraftforge.fml.loading.Game;
import net.minecraftforge.fml.loading.StandInLauncher;

import org.junit.jupiter.api.Test;

/** Vents join their neighbours, the wrench sets grilles and severs sides, old vents become vents. */
class VentTest {

	@Test
	void ventsJoinAndTheWrenchSetsGrillesAndSeversSides() {
		Game game = StandInLauncher.start();
		BlockPos a = new BlockPos(2, 64, 0), b = new BlockPos(3, 64, 0), c = new BlockPos(4, 64, 0);
		game.hold(item("vent", 3));
		game.rightClickBlock(a.func_177972_a(Direction.DOWN), Direction.UP);
		game.moveTo(3.5, 64, -2.5);
		game.rightClickBlock(b.func_177972_a(Direction.DOWN), Direction.UP);
		assertEquals(Direction.DOWN, state(game, b).func_177229_b(VentBlock.MOUNT));
		assertTrue(state(game, a).func_177229_b(VentBlock.EAST) && state(game, b).func_177229_b(VentBlock.WEST), "joined");

		// An empty hand changes nothing.
		game.hold(ItemStack.field_190927_a);
		BlockState before = state(game, b);
		game.rightClickAt(new Vector3d(3.5, 64.5, 0.5));
		assertEquals(before, state(game, b));

		// The face opposite the mount sets the front grille.
		game.hold(item(WRENCH));
		game.rightClickAt(new Vector3d(3.5, 64.5, 0.5));
		assertTrue(state(game, b).func_177229_b(VentBlock.GRILLE));
		// A side face severs that side: the vent is marked and keeps the cut in its tile entity;
		// cut again, the side is whole and the mark goes.
		game.moveTo(6.5, 64, 0.5);
		Vector3d eastSide = new Vector3d(4, 64.25, 0.5);
		game.rightClickAt(eastSide);
		assertTrue(state(game, b).func_177229_b(VentBlock.MODIFIED));
		assertTrue(((VentTileEntity) game.serverWorld.func_175625_s(b)).isSevered(Direction.EAST));
		game.rightClickAt(eastSide);
		assertFalse(state(game, b).func_177229_b(VentBlock.MODIFIED));
		assertNull(game.serverWorld.func_175625_s(b));
		game.rightClickAt(eastSide);

		// A vent placed on the severed side joins nothing there.
		game.hold(item("vent"));
		game.moveTo(4.5, 64, 2.5);
		game.rightClickBlock(c.func_177972_a(Direction.DOWN), Direction.UP);
		assertEquals("vent", name(game, c));
		assertFalse(state(game, b).func_177229_b(VentBlock.EAST));
		assertTrue(state(game, b).func_177229_b(VentBlock.WEST), "the other side still joins");
	}

	@Test
	void anOldVentBecomesAVentWhenItsNeighbourChanges() {
		Game game = StandInLauncher.start();
		BlockPos old = new BlockPos(2, 64, 1), corner = new BlockPos(2, 64, -1);
		game.hold(item("vent_exterior"));
		game.rightClickBlock(old.func_177972_a(Direction.DOWN), Direction.UP);
		game.hold(item("vent_corner_1"));
		game.rightClickBlock(corner.func_177972_a(Direction.DOWN), Direction.UP);
		assertEquals("vent_exterior", name(game, old));

		// A block set beside them: each turns into the vent it stands for (a wall vent facing north
		// is mounted on its south side; the exterior vent has a grille, the corner none).
		game.hold(item("minecraft:stone", 2));
		game.rightClickBlock(new BlockPos(3, 63, 1), Direction.UP);
		game.rightClickBlock(new BlockPos(3, 63, -1), Direction.UP);
		assertEquals("vent", name(game, old));
		assertEquals(Direction.SOUTH, state(game, old).func_177229_b(VentBlock.MOUNT));
		assertTrue(state(game, old).func_177229_b(VentBlock.GRILLE));
		assertEquals("vent", name(game, corner));
		assertFalse(state(game, corner).func_177229_b(VentBlock.GRILLE));
		assertEquals("vent", name(game.clientWorld.func_180495_p(old)));
	}
}
