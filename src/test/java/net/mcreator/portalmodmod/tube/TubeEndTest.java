package net.mcreator.portalmodmod.tube;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.mcreator.portalmodmod.block.MouthKind;
import net.mcreator.portalmodmod.block.VacuumGrateBlock;
import net.mcreator.portalmodmod.block.VacuumTubeEndBlock;
import net.mcreator.portalmodmod.block.VacuumTubeEndPartBlock;
import net.mcreator.portalmodmod.init.PortalmodModModBlocks;
import net.mcreator.portalmodmod.init.PortalmodModModItems;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.loading.Game;
import net.minecraftforge.fml.loading.StandInLauncher;

import org.junit.jupiter.api.Test;

/** A tube end takes a 2x2 footprint, hub plus three corner parts, and goes as a whole. */
class TubeEndTest {

	@Test
	void aGrateTakesFourCellsAndBreakingACornerTakesTheWholeEnd() {
		Game game = StandInLauncher.start();
		TubeRig.placeGrate(game, TubeRig.A, Direction.EAST);

		// Facing east, the footprint spans up and south from the hub.
		BlockState hub = game.clientWorld.func_180495_p(TubeRig.A);
		assertTrue(hub.func_177230_c() instanceof VacuumGrateBlock);
		assertEquals(Direction.EAST, hub.func_177229_b(VacuumTubeEndBlock.FACING));
		BlockPos[] corners = {TubeRig.A.func_177982_a(0, 1, 0), TubeRig.A.func_177982_a(0, 0, 1), TubeRig.A.func_177982_a(0, 1, 1)};
		for (int corner = 1; corner <= 3; corner++) {
			BlockState part = game.clientWorld.func_180495_p(corners[corner - 1]);
			assertTrue(part.func_177230_c() instanceof VacuumTubeEndPartBlock, "corner " + corner);
			assertEquals(corner, part.func_177229_b(VacuumTubeEndPartBlock.CORNER));
			assertEquals(MouthKind.GRATE, part.func_177229_b(VacuumTubeEndPartBlock.KIND));
		}

		// Taking a corner takes the end: every cell empties, on both sides, and the end drops one grate.
		game.breakBlock(corners[2]);
		List<ItemEntity> drops = game.serverEntities(ItemEntity.class);
		assertEquals(1, drops.size());
		assertEquals(PortalmodModModItems.VACUUM_GRATE.get(), drops.get(0).func_92059_d().func_77973_b());
		assertEquals(1, drops.get(0).func_92059_d().func_190916_E());
		assertTrue(game.serverWorld.func_180495_p(TubeRig.A).func_196958_f());
		for (BlockPos cell : corners) {
			assertTrue(game.serverWorld.func_180495_p(cell).func_196958_f());
			assertTrue(game.clientWorld.func_180495_p(cell).func_196958_f());
		}
	}

	@Test
	void placementNeedsTheWholeFootprintAndANodeTurnsUnlessSneaking() {
		Game game = StandInLauncher.start();
		// A stone in a corner cell: the grate is refused and stays in the hand.
		game.setBlock(TubeRig.A.func_177982_a(0, 1, 1), Blocks.field_150348_b.func_176223_P());
		TubeRig.placeGrate(game, TubeRig.A, Direction.EAST);
		assertTrue(game.serverWorld.func_180495_p(TubeRig.A).func_196958_f());
		assertEquals(1, game.serverPlayer.func_184614_ca().func_190916_E());

		// A node is turned to face away from the clicked face; sneaking keeps the clicked face.
		BlockPos support = new BlockPos(0, 64, -6);
		game.setBlock(support, Blocks.field_150348_b.func_176223_P());
		game.moveTo(3.5, 64, -5.5);
		game.hold(new ItemStack(PortalmodModModItems.VACUUM_TUBE_NODE.get()));
		game.rightClickBlock(support, Direction.EAST);
		BlockState turned = game.serverWorld.func_180495_p(new BlockPos(1, 64, -6));
		assertEquals(PortalmodModModBlocks.VACUUM_TUBE_NODE.get(), turned.func_177230_c());
		assertEquals(Direction.WEST, turned.func_177229_b(VacuumTubeEndBlock.FACING));
		game.moveTo(-3.5, 64, -5.5);
		game.sneak(true);
		game.hold(new ItemStack(PortalmodModModItems.VACUUM_TUBE_NODE.get()));
		game.rightClickBlock(support, Direction.WEST);
		BlockState kept = game.serverWorld.func_180495_p(new BlockPos(-1, 64, -6));
		assertEquals(PortalmodModModBlocks.VACUUM_TUBE_NODE.get(), kept.func_177230_c());
		assertEquals(Direction.WEST, kept.func_177229_b(VacuumTubeEndBlock.FACING));
	}
}
