package net.mcreator.portalmodmod.tube;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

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
 * J61, as far as it runs without mixins: the linker takes every click on a cube dropper. Linking
 * needs the dropper's tube end, which only CubeDropperTileEntityMixin gives the dropper.
 */
class CubeDropperLinkTest {

	@Test
	void aLinkerClickOnACubeDropperIsTheLinkers() {
		Game game = StandInLauncher.start();
		TubeRig.placeGrate(game, TubeRig.A, Direction.EAST);
		BlockPos lower = new BlockPos(4, 64, -4);
		game.moveTo(4.5, 64, -0.5);
		game.hold(new ItemStack(ItemInit.CUBE_DROPPER.get()));
		game.rightClickBlock(lower.func_177979_c(1), Direction.UP);
		assertTrue(game.serverWorld.func_180495_p(lower.func_177984_a()).func_177230_c() instanceof CubeDropperBlock);

		game.hold(new ItemStack(PortalmodModModItems.VACUUM_TUBE_LINKER.get()));
		TubeRig.clickBack(game, TubeRig.A, Direction.WEST);
		game.moveTo(4.5, 64, -0.5);
		assertEquals(ActionResultType.SUCCESS, game.rightClickAt(new Vector3d(4.5, 66, -3.5)));
		assertFalse(game.serverWorld.func_180495_p(lower.func_177984_a()).func_177229_b(CubeDropperBlock.OPEN));
		game.sneak(true);
		assertEquals(ActionResultType.SUCCESS, game.rightClickAt(new Vector3d(4.5, 64.5, -3)));
	}
}
