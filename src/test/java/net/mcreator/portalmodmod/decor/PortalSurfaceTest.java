package net.mcreator.portalmodmod.decor;

import static net.mcreator.portalmodmod.Registered.item;
import static net.mcreator.portalmodmod.decor.Decor.state;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;

import net.mcreator.portalmodmod.block.BlackAndWhiteTilesBlock;
import net.mcreator.portalmodmod.block.BlackplateMonoBlock;
import net.mcreator.portalmodmod.block.HalfplateBlock;
import net.mcreator.portalmodmod.block.LunecastMonoSlabBlock;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraftforge.fml.loading.Game;
import net.minecraftforge.fml.loading.StandInLauncher;
import net.portalmod.common.sorted.portal.PortalEntity;

import org.junit.jupiter.api.Test;

/** Blocks that take portals on part of their faces are placed facing the player; a shot meets only their portalable faces. */
class PortalSurfaceTest {

	private static void stack(Game game, String block, BlockPos low) {
		game.hold(item(block, 2));
		game.rightClickBlock(low.func_177972_a(Direction.DOWN), Direction.UP);
		game.rightClickBlock(low, Direction.UP);
	}

	private static List<Vector3d> portals(Game game) {
		List<Vector3d> at = new ArrayList<>();
		for (PortalEntity portal : game.serverEntities(PortalEntity.class))
			if (portal.func_70089_S())
				at.add(portal.func_213303_ch());
		return at;
	}

	@Test
	void surfacesArePlacedFacingThePlayerAndTakePortalsOnTheirPortalableFaces() {
		Game game = StandInLauncher.start();
		BlockPos halfplate = new BlockPos(3, 64, 2), mono = new BlockPos(3, 64, 0), slab = new BlockPos(-2, 64, 0), tiles = new BlockPos(-2, 64, 2);
		stack(game, "halfplate", halfplate);
		stack(game, "blackplate_mono", mono);
		game.hold(item("lunecast_mono_slab"));
		game.rightClickBlock(slab.func_177972_a(Direction.DOWN), Direction.UP);
		game.hold(item("black_and_white_tiles"));
		game.rightClickBlock(tiles.func_177972_a(Direction.DOWN), Direction.UP);
		// Looking east: the halfplate's portalable face and the mono's refusing face turn west, back at the
		// player; the slab refuses the face clicked; the tiles turn their pattern to the player.
		assertEquals(Direction.WEST, state(game, halfplate.func_177984_a()).func_177229_b(HalfplateBlock.FACING));
		assertEquals(Direction.WEST, state(game, mono.func_177984_a()).func_177229_b(BlackplateMonoBlock.FACING));
		assertEquals(Direction.UP, state(game, slab).func_177229_b(LunecastMonoSlabBlock.FACING));
		assertEquals(Direction.EAST, state(game, tiles).func_177229_b(BlackAndWhiteTilesBlock.FACING));

		game.hold(item("portalmod:portalgun"));
		// The halfplates' facing side takes the portal.
		game.moveTo(0.5, 64, 2.5);
		game.rightClickAt(new Vector3d(3, 65, 2.5));
		assertEquals(1, portals(game).size());
		assertEquals(new Vector3d(3, 65, 2.5), portals(game).get(0));
		// The monos' facing side refuses it; their north side takes it.
		game.sneak(true);
		game.moveTo(0.5, 64, 0.5);
		game.rightClickAt(new Vector3d(3, 65, 0.5));
		assertEquals(1, portals(game).size());
		game.moveTo(3.5, 64, -2.5);
		game.rightClickAt(new Vector3d(3.5, 65, 0));
		assertEquals(2, portals(game).size());
		assertEquals(new Vector3d(3.5, 65, 0), portals(game).get(1));
	}
}
