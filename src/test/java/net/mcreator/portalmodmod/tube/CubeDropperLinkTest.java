package net.mcreator.portalmodmod.tube;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Collections;

import net.mcreator.portalmodmod.block.CubeDropperTubeEnd;
import net.mcreator.portalmodmod.init.PortalmodModModItems;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraftforge.fml.loading.Game;
import net.minecraftforge.fml.loading.StandInLauncher;
import net.portalmod.common.sorted.cubedropper.CubeDropperBlock;
import net.portalmod.core.init.ItemInit;

import org.junit.jupiter.api.Test;

/**
 * J61: the linker takes every click on a cube dropper, and links a marked grate to the top of the dropper's upper
 * half, the tube end CubeDropperTileEntityMixin gives the dropper; its side takes no tube, and sneaking unlinks.
 */
class CubeDropperLinkTest {

	@Test
	void aLinkerLinksAMarkedGrateToTheTopOfACubeDropper() {
		Game game = StandInLauncher.start();
		TubeRig.placeGrate(game, TubeRig.A, Direction.EAST);
		BlockPos lower = new BlockPos(4, 64, -4);
		game.moveTo(4.5, 64, -0.5);
		game.hold(new ItemStack(ItemInit.CUBE_DROPPER.get()));
		game.rightClickBlock(lower.func_177979_c(1), Direction.UP);
		assertTrue(game.serverWorld.func_180495_p(lower.func_177984_a()).func_177230_c() instanceof CubeDropperBlock);
		CubeDropperTubeEnd dropper = CubeDropperTubeEnd.at(game.serverWorld, lower.func_177984_a());

		game.hold(new ItemStack(PortalmodModModItems.VACUUM_TUBE_LINKER.get()));
		TubeRig.clickBack(game, TubeRig.A, Direction.WEST);
		// From the ground the ray meets the upper half's side: no tube there, and the dropper stays shut.
		game.moveTo(4.5, 64, -0.5);
		assertEquals(ActionResultType.SUCCESS, game.rightClickAt(new Vector3d(4.5, 66, -3.5)));
		assertEquals("actionbar.portalmod_mod.vacuum_tube.dropper_top_only", TubeRig.said(game));
		assertFalse(game.serverWorld.func_180495_p(lower.func_177984_a()).func_177229_b(CubeDropperBlock.OPEN));
		assertFalse(dropper.isLinked());

		game.moveTo(4.5, 66, -1.5);
		assertEquals(ActionResultType.SUCCESS, game.rightClickAt(new Vector3d(4.5, 66, -3.5)));
		assertEquals(Collections.singleton(TubeRig.A), dropper.getPartners());
		game.sneak(true);
		assertEquals(ActionResultType.SUCCESS, game.rightClickAt(new Vector3d(4.5, 66, -3.5)));
		assertFalse(dropper.isLinked());
	}
}
