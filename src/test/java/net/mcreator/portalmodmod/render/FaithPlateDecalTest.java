package net.mcreator.portalmodmod.render;

import static net.mcreator.portalmodmod.Registered.item;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.mcreator.portalmodmod.init.PortalmodModModBlocks;
import net.minecraft.block.Blocks;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.minecraftforge.fml.loading.Game;
import net.minecraftforge.fml.loading.StandInLauncher;
import net.portalmod.common.sorted.faithplate.FaithPlateTileEntity;

import org.junit.jupiter.api.Test;

/**
 * The extended mod's own faith plate, aimed with its wrench at a panel plate: the aim snaps onto
 * the plate, the plate keeps a PanelTarget anchor and its target follows the panel, and the target
 * decal is drawn flush on the plate.
 */
class FaithPlateDecalTest {
	/** The stock faith plate, and a panel three blocks east of it facing west (towards the player). */
	private static final BlockPos PLATE = new BlockPos(1, 64, 0), PANEL = new BlockPos(4, 64, 0);
	private static final String DECAL = "portalmod_entity_cutout_flat_decal", STOCK = "RenderType[cutout:";

	private static FaithPlateTileEntity plate(World world) {
		return (FaithPlateTileEntity) world.func_175625_s(PLATE);
	}

	private static CompoundNBT saved(World world) {
		return plate(world).func_189515_b(new CompoundNBT());
	}

	/** The player places the stock faith plate beside them and a panel further east. */
	private static Game plateAndPanel() {
		Game game = StandInLauncher.start();
		game.setCreative(true);
		game.hold(item("portalmod:faithplate"));
		game.rightClickBlock(PLATE.func_177979_c(1), Direction.UP);
		RenderRig.place(game, PortalmodModModBlocks.PANEL.get(), PANEL, Direction.DOWN);
		return game;
	}

	/** With the wrench: selects the plate, then clicks the point. */
	private static void aim(Game game, Vector3d at) {
		game.hold(item("portalmod:wrench"));
		game.rightClickBlock(PLATE, Direction.UP);
		game.rightClickAt(at);
		game.tick(1);
	}

	private static void power(Game game, boolean on) {
		game.setBlock(PANEL.func_177972_a(Direction.EAST), (on ? Blocks.field_150451_bX : Blocks.field_150350_a).func_176223_P());
		game.tick(40);
	}

	/** The blue of the decal's first vertex in the last frame: 255 untinted, lower with the grey tint. */
	private static int decalBlue(Game game) {
		return game.lastFrame.getDrawn().stream().filter(b -> b.type.toString().contains(DECAL)).findFirst().get().vertices.get(0).blue;
	}

	private static void assertTarget(Game game, Vector3d relative, Direction face) {
		for (World world : new World[] {game.serverWorld, game.clientWorld}) {
			assertEquals(0, plate(world).getTargetPos().func_72438_d(relative), 1e-6, () -> "target " + plate(world).getTargetPos());
			assertEquals(face, plate(world).getTargetFace());
		}
	}

	@Test
	void stockPlateAimedAtAPanelPlateSnapsOntoItAndItsDecalFollowsThePlate() {
		Game game = plateAndPanel();
		// Extended, the panel's plate lies flat on top of the cell in front of it: x 3..4, y 65.
		power(game, true);
		// An off-centre click on the plate snaps to the plate's middle (3.5, 65, 0.5).
		aim(game, new Vector3d(3.2, 65.0, 0.8));
		assertTarget(game, new Vector3d(2, 0, 0), Direction.UP);
		assertTrue(saved(game.serverWorld).func_74764_b("PanelTarget"));
		assertTrue(saved(game.clientWorld).func_74764_b("PanelTarget"), "the anchor reaches the client");

		// The decal lies flush on the plate, both ways round, in the panel decal type; the stock
		// decal is not drawn.
		List<double[]> decal = RenderRig.drawn(game, DECAL);
		assertEquals(8, decal.size());
		assertArrayEquals(new double[] {3, 4}, RenderRig.span(decal, 0), 1e-3);
		assertArrayEquals(new double[] {0, 1}, RenderRig.span(decal, 2), 1e-3);
		assertArrayEquals(new double[] {64.998, 65.002}, RenderRig.span(decal, 1), 1e-4);
		assertEquals(0, RenderRig.drawn(game, STOCK).size());
		assertEquals(255, decalBlue(game), "untinted");

		// Retracted, the plate is the panel's west face again: the target follows it there, and the
		// decal turns grey, as the panel is no longer as it was when aimed.
		power(game, false);
		assertTarget(game, new Vector3d(3, 0, 0), Direction.WEST);
		assertTrue(decalBlue(game) < 128, "grey tint");
		// Out again, it comes back onto the plate.
		power(game, true);
		assertTarget(game, new Vector3d(2, 0, 0), Direction.UP);
	}

	@Test
	void aimOffAPanelKeepsTheStockTargetAndDecalUntilAPanelIsPlacedUnderIt() {
		Game game = plateAndPanel();
		BlockPos stone = new BlockPos(4, 64, 2);
		game.setBlock(stone, Blocks.field_150348_b.func_176223_P());
		// On a block that is no panel the click point itself is the target, not snapped.
		aim(game, new Vector3d(4.2, 65.0, 2.8));
		assertTarget(game, new Vector3d(2.7, 0, 2.3), Direction.UP);
		assertFalse(saved(game.serverWorld).func_74764_b("PanelTarget"));
		assertEquals(4, RenderRig.drawn(game, STOCK).size(), "the plate's own decal");
		assertEquals(0, RenderRig.drawn(game, DECAL).size());

		// A panel put where the stone was: the target lies on its housing's top, which is no
		// plate, and the decal is drawn flat on that face instead of the stock one.
		game.breakBlock(stone);
		RenderRig.place(game, PortalmodModModBlocks.PANEL.get(), stone, Direction.DOWN);
		game.tick(1);
		assertTarget(game, new Vector3d(2.7, 0, 2.3), Direction.UP);
		List<double[]> decal = RenderRig.drawn(game, DECAL);
		assertEquals(8, decal.size());
		assertArrayEquals(new double[] {3.7, 4.7}, RenderRig.span(decal, 0), 2e-3);
		assertArrayEquals(new double[] {2.3, 3.3}, RenderRig.span(decal, 2), 2e-3);
		assertEquals(65.0, RenderRig.span(decal, 1)[0], 3e-3);
		assertEquals(0, RenderRig.drawn(game, STOCK).size());
	}

	@Test
	void anchorWaitsWhileThePlateIsSelectedAndIsDroppedWhenAimedElsewhere() {
		Game game = plateAndPanel();
		BlockPos stone = new BlockPos(3, 64, 3);
		game.setBlock(stone, Blocks.field_150348_b.func_176223_P());
		power(game, true);
		aim(game, new Vector3d(3.5, 65.0, 0.5));
		assertTrue(saved(game.serverWorld).func_74764_b("PanelTarget"));

		// Selected again with the wrench, the plate is being configured: the panel retracts but
		// the target stays, and the plate's decal is drawn without its anchor (no plate is there
		// now, so it is the stock one).
		game.rightClickBlock(PLATE, Direction.UP);
		power(game, false);
		assertTarget(game, new Vector3d(2, 0, 0), Direction.UP);
		assertEquals(4, RenderRig.drawn(game, STOCK).size());

		// Aimed at the stone, the target changed elsewhere: the anchor is dropped on both sides.
		game.rightClickAt(new Vector3d(3.5, 65.0, 3.5));
		game.tick(11);
		assertTarget(game, new Vector3d(2, 0, 3), Direction.UP);
		assertFalse(saved(game.serverWorld).func_74764_b("PanelTarget"));
		assertFalse(saved(game.clientWorld).func_74764_b("PanelTarget"));
	}
}
