package net.mcreator.portalmodmod.tube;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Collections;

import net.mcreator.portalmodmod.block.CubeDropperTubeEnd;
import net.mcreator.portalmodmod.block.VacuumGrateBlock;
import net.mcreator.portalmodmod.block.VacuumGrateMode;
import net.mcreator.portalmodmod.init.PortalmodModModItems;
import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraftforge.fml.loading.Game;
import net.minecraftforge.fml.loading.StandInLauncher;
import net.portalmod.common.entities.TestElementEntity;
import net.portalmod.common.sorted.cubedropper.CubeDropperBlock;
import net.portalmod.common.sorted.cubedropper.CubeDropperTileEntity;
import net.portalmod.core.init.ItemInit;

import org.junit.jupiter.api.Test;

/**
 * The linker takes every click on a cube dropper, and links a marked grate to the top of the dropper's upper
 * half, the tube end CubeDropperTileEntityMixin gives the dropper. The link clears the dropper for the tube (its own
 * cube fizzles, its hatch shuts) and turns the marked exhaust grate into the intake; its side takes no tube, and
 * sneaking unlinks.
 */
class CubeDropperLinkTest {

	@Test
	void aLinkerLinksAMarkedGrateToTheTopOfACubeDropper() {
		Game game = StandInLauncher.start();
		TubeRig.placeGrate(game, TubeRig.A, Direction.EAST);
		// The grate is turned to blow out with the wrench's mode button.
		game.hold(new ItemStack(ItemInit.WRENCH.get()));
		TubeRig.clickBack(game, TubeRig.A, Direction.WEST);
		new ConfigWindow(game).mode();
		new ConfigWindow(game).done();
		TubeRig.placeDropper(game);
		BlockPos hub = TubeRig.DROPPER;
		assertTrue(game.serverWorld.func_180495_p(hub).func_177230_c() instanceof CubeDropperBlock);
		CubeDropperTubeEnd dropper = CubeDropperTubeEnd.at(game.serverWorld, hub);
		// Powered, the dropper drops a cube of its own and opens.
		game.setBlock(hub.func_177979_c(1).func_177972_a(Direction.EAST), Blocks.field_150451_bX.func_176223_P());
		game.tick();
		CubeDropperTileEntity tile = (CubeDropperTileEntity) game.serverWorld.func_175625_s(hub);
		Entity own = game.serverWorld.func_217461_a(tile.entityUUIDs.iterator().next());
		assertTrue(game.serverWorld.func_180495_p(hub).func_177229_b(CubeDropperBlock.OPEN));

		game.hold(new ItemStack(PortalmodModModItems.VACUUM_TUBE_LINKER.get()));
		TubeRig.clickBack(game, TubeRig.A, Direction.WEST);
		// From the ground the ray meets the upper half's side: no tube there, and the dropper keeps its cube.
		game.moveTo(4.5, 64, -0.5);
		assertEquals(ActionResultType.SUCCESS, game.rightClickAt(new Vector3d(4.5, 66, -3.5)));
		assertEquals("actionbar.portalmod_mod.vacuum_tube.dropper_top_only", TubeRig.said(game));
		assertFalse(dropper.isLinked());
		assertFalse(((TestElementEntity) own).isFizzling());

		assertEquals(ActionResultType.SUCCESS, TubeRig.clickDropperTop(game));
		assertEquals("actionbar.portalmod_mod.vacuum_tube.linked_with_intake", TubeRig.said(game));
		assertEquals(Collections.singleton(TubeRig.A), dropper.getPartners());
		assertEquals(VacuumGrateMode.INTAKE, game.clientWorld.func_180495_p(TubeRig.A).func_177229_b(VacuumGrateBlock.MODE));
		assertTrue(((TestElementEntity) own).isFizzling());
		assertTrue(tile.entityUUIDs.isEmpty());
		assertEquals(0, tile.openTicks);
		assertFalse(game.clientWorld.func_180495_p(hub).func_177229_b(CubeDropperBlock.OPEN));
		assertFalse(game.clientWorld.func_180495_p(hub.func_177979_c(1)).func_177229_b(CubeDropperBlock.OPEN));

		game.sneak(true);
		assertEquals(ActionResultType.SUCCESS, TubeRig.clickDropperTop(game));
		assertFalse(dropper.isLinked());
	}

	@Test
	void aDropperOnlyEndsALinkFromAMarkThatCanStillTakeIt() {
		Game game = StandInLauncher.start();
		TubeRig.placeGrate(game, TubeRig.A, Direction.EAST);
		TubeRig.placeGrate(game, TubeRig.B, Direction.NORTH);
		TubeRig.placeDropper(game);
		CubeDropperTubeEnd dropper = CubeDropperTubeEnd.at(game.serverWorld, TubeRig.DROPPER);

		// A is marked with one linker; with another, A is linked to B. The first mark can no longer take a tube.
		game.hold(new ItemStack(PortalmodModModItems.VACUUM_TUBE_LINKER.get()));
		TubeRig.clickBack(game, TubeRig.A, Direction.WEST);
		ItemStack markedLinker = game.serverPlayer.func_184614_ca().func_77946_l();
		game.hold(new ItemStack(PortalmodModModItems.VACUUM_TUBE_LINKER.get()));
		TubeRig.clickBack(game, TubeRig.A, Direction.WEST);
		TubeRig.clickBack(game, TubeRig.B, Direction.SOUTH);
		game.hold(markedLinker);
		TubeRig.clickDropperTop(game);
		assertEquals("actionbar.portalmod_mod.vacuum_tube.mark_full_dropped", TubeRig.said(game));
		// The mark is gone: the dropper can't start a tube itself.
		TubeRig.clickDropperTop(game);
		assertEquals("actionbar.portalmod_mod.vacuum_tube.dropper_not_start", TubeRig.said(game));
		assertFalse(dropper.isLinked());

		// An intake grate stays the intake.
		BlockPos c = new BlockPos(10, 64, 8);
		TubeRig.placeGrate(game, c, Direction.EAST);
		game.hold(new ItemStack(PortalmodModModItems.VACUUM_TUBE_LINKER.get()));
		TubeRig.clickBack(game, c, Direction.WEST);
		TubeRig.clickDropperTop(game);
		assertEquals("actionbar.portalmod_mod.vacuum_tube.linked", TubeRig.said(game));
		assertEquals(VacuumGrateMode.INTAKE, game.serverWorld.func_180495_p(c).func_177229_b(VacuumGrateBlock.MODE));

		// The dropper takes one tube: B, freed from A, is refused.
		game.sneak(true);
		TubeRig.clickBack(game, TubeRig.B, Direction.SOUTH);
		game.sneak(false);
		TubeRig.clickBack(game, TubeRig.B, Direction.SOUTH);
		TubeRig.clickDropperTop(game);
		assertEquals("actionbar.portalmod_mod.vacuum_tube.full", TubeRig.said(game));
		assertEquals(Collections.singleton(c), dropper.getPartners());
	}
}
