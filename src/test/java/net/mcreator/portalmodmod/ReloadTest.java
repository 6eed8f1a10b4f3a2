package net.mcreator.portalmodmod;

import static net.mcreator.portalmodmod.Registered.item;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;


import net.mcreator.portalmodmod.block.AnimatedPanelBlock;
import net.mcreator.portalmodmod.block.AnimatedPanelTileEntity;
import net.mcreator.portalmodmod.block.PanelAnimationMode;
import net.mcreator.portalmodmod.block.PanelSkin;
import net.mcreator.portalmodmod.block.PanelWaveMode;
import net.mcreator.portalmodmod.block.TubeTravel;
import net.mcreator.portalmodmod.faith.Play;
import net.mcreator.portalmodmod.panel.PanelPlay;
import net.mcreator.portalmodmod.tube.TubeRig;
import net.minecraft.block.Blocks;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraftforge.fml.loading.Game;
import net.minecraftforge.fml.loading.StandInLauncher;
import net.portalmod.common.sorted.cube.Cube;
import net.portalmod.common.sorted.faithplate.FaithPlateTileEntity;

import org.junit.jupiter.api.Test;

/** Save and Quit, then load the world again: what the mod saves comes back and works as before. */
class ReloadTest {
	/** Four blocks east of where the player starts, on the floor: the panel, or the faith plate's target block. */
	private static final BlockPos SPOT = new BlockPos(4, Game.FLOOR_Y + 1, 0);

	private static Game reload(Game game) {
		return Game.load(game.saveAndQuit());
	}

	/** A redstone block put east of the panel, or taken away; then two seconds. */
	private static void power(Game game, boolean on) {
		game.setBlock(SPOT.func_177972_a(Direction.EAST), (on ? Blocks.field_150451_bX : Blocks.field_150350_a).func_176223_P());
		game.tick(40);
	}

	@Test
	void anIndicatorStillDrivesThePanelsLinkedToIt() {
		Game game = StandInLauncher.start();
		BlockPos indicator = new BlockPos(0, Game.FLOOR_Y + 1, 2);
		game.hold(item("panel"));
		game.rightClickBlock(SPOT.func_177979_c(1), Direction.UP);
		// The indicator item marks the panel; the placed indicator takes the mark over.
		game.hold(item("panel_linkage_indicator"));
		game.rightClickBlock(SPOT, Direction.UP);
		game.rightClickBlock(indicator.func_177979_c(1), Direction.UP);
		game = reload(game);
		game.setBlock(indicator.func_177982_a(-1, 0, 0), Blocks.field_150451_bX.func_176223_P());
		game.tick(10);
		assertTrue(game.serverWorld.func_180495_p(SPOT).func_177229_b(AnimatedPanelBlock.EXTENDED));
	}

	@Test
	void aPanelKeepsItsModeScreenBlockAndSettings() {
		Game game = StandInLauncher.start();
		game.setBlock(SPOT, PanelPlay.panel(Direction.UP));
		game.hold(item("portalmod:wrench"));
		game.rightClickBlock(SPOT, Direction.UP);
		// Extend, all at once, rusty; then stone on its screen.
		PanelPlay.pickMode(game, 2);
		PanelPlay.press(game, "gui.portalmod_mod.panel_lunecast.animation.wave");
		PanelPlay.press(game, "gui.portalmod_mod.panel_lunecast.animation.skin");
		PanelPlay.press(game, "gui.portalmod_mod.panel_lunecast.animation.apply");
		game.hold(item("minecraft:stone"));
		game.rightClickBlock(SPOT, Direction.UP);
		game = reload(game);
		AnimatedPanelTileEntity panel = PanelPlay.tile(game, SPOT);
		assertEquals(PanelAnimationMode.EXTEND, panel.getAnimationMode());
		assertEquals(Blocks.field_150348_b, panel.getScreen(0).getBlock());
		assertEquals(PanelWaveMode.ALL_AT_ONCE, panel.getWaveMode());
		assertEquals(PanelSkin.RUSTY, panel.getSkin());
	}

	@Test
	void aWaveSavedBetweenTwoPanelsGoesOnAfterTheLoad() {
		Game game = StandInLauncher.start();
		BlockPos next = SPOT.func_177972_a(Direction.WEST);
		game.setBlock(SPOT, PanelPlay.panel(Direction.UP));
		game.setBlock(next, PanelPlay.panel(Direction.UP));
		game.setBlock(SPOT.func_177972_a(Direction.EAST), Blocks.field_150451_bX.func_176223_P());
		game.tick();
		game = reload(game);
		assertFalse(game.serverWorld.func_180495_p(next).func_177229_b(AnimatedPanelBlock.EXTENDED));
		game.tick(4);
		assertTrue(game.serverWorld.func_180495_p(next).func_177229_b(AnimatedPanelBlock.EXTENDED));
	}

	@Test
	void aFaithPlateKeepsItsTargetAndFlingsToIt() {
		Game game = StandInLauncher.start();
		game.setCreative(true);
		BlockPos plate = Play.placeFaithPlate(game);
		game.setBlock(SPOT, Blocks.field_150348_b.func_176223_P());
		Play.aim(game, plate, SPOT, Direction.UP);
		game = reload(game);
		// The player steps onto the plate and is thrown east, towards the stone.
		game.moveTo(1.5, Game.FLOOR_Y + 2, 0.5);
		game.tick(4);
		assertTrue(game.clientPlayer.func_226278_cu_() > Game.FLOOR_Y + 2.5 && game.clientPlayer.func_226277_ct_() > 2.0, "flung east");
	}

	@Test
	void aStockFaithPlateKeepsItsAnchorOnAPanelPlate() {
		Game game = StandInLauncher.start();
		game.setCreative(true);
		BlockPos plate = new BlockPos(1, Game.FLOOR_Y + 1, 0);
		game.hold(item("portalmod:faithplate"));
		game.rightClickBlock(plate.func_177979_c(1), Direction.UP);
		game.hold(item("panel"));
		game.rightClickBlock(SPOT.func_177979_c(1), Direction.UP);
		// Aimed at the panel's plate while it is out, then the panel goes in.
		power(game, true);
		game.hold(item("portalmod:wrench"));
		game.rightClickBlock(plate, Direction.UP);
		game.rightClickAt(new Vector3d(3.5, 65.0, 0.5));
		game.tick();
		power(game, false);
		game = reload(game);
		// The decal is grey: the panel is not as it was when aimed.
		game.frame(1.0F);
		assertTrue(game.lastFrame.getDrawn().stream().filter(b -> b.type.toString().contains("portalmod_entity_cutout_flat_decal"))
				.findFirst().get().vertices.get(0).blue < 128, "grey decal");
		// Out again, the target follows the plate back onto it.
		power(game, true);
		FaithPlateTileEntity te = (FaithPlateTileEntity) game.serverWorld.func_175625_s(plate);
		assertEquals(0, te.getTargetPos().func_72438_d(new Vector3d(2, 0, 0)), 1e-6);
		assertEquals(Direction.UP, te.getTargetFace());
	}

	@Test
	void aLinkedGrateStillCarriesACubeToTheOtherEnd() {
		Game game = StandInLauncher.start();
		TubeRig.build(game);
		game = reload(game);
		// A cube in front of A's mouth.
		game.command("summon portalmod:cube 5 64 2.4");
		Cube cube = TubeRig.onlyCube(game);
		game.tick(160);
		assertTrue(cube.func_226281_cx_() < -6.5 && Math.abs(cube.func_226277_ct_() + 5) < 1, cube + " is out of B");
	}

	@Test
	void aLinkedDropperStillSendsItsCubeDownTheTube() {
		Game game = StandInLauncher.start();
		TubeRig.linkDropper(game);
		game = reload(game);
		// Its first cube sets off from the intake down the tube, not out of the dropper.
		game.tick();
		assertTrue(TubeTravel.isTravelling(TubeRig.onlyCube(game)));
	}

	@Test
	void aCubeSavedOnItsRideComesBackUnmarkedAtItsOwnSize() {
		Game game = StandInLauncher.start();
		TubeRig.build(game);
		game.command("summon portalmod:cube 5 64 2.4");
		game.tick(30);
		assertTrue(TubeTravel.isTravelling(TubeRig.onlyCube(game)));
		game = reload(game);
		Cube cube = TubeRig.onlyCube(game);
		assertFalse(TubeTravel.isTravelling(cube));
		assertEquals(0.875F, cube.func_213311_cf());
		// Free, it is taken on along the tube and out of B.
		game.tick(40);
		assertTrue(cube.func_226281_cx_() < -6.5, cube + " is out of B");
	}
}
