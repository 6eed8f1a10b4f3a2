package net.mcreator.portalmodmod.tube;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.mcreator.portalmodmod.PortalmodModMod;
import net.mcreator.portalmodmod.block.TubeActivation;
import net.mcreator.portalmodmod.block.TubeFilter;
import net.mcreator.portalmodmod.block.TubeGel;
import net.mcreator.portalmodmod.block.TubeParticleStyle;
import net.mcreator.portalmodmod.block.VacuumGrateBlock;
import net.mcreator.portalmodmod.block.VacuumGrateMode;
import net.mcreator.portalmodmod.block.VacuumGrateTileEntity;
import net.mcreator.portalmodmod.client.gui.VacuumTubeConfigScreen;
import net.mcreator.portalmodmod.network.VacuumCameraSetMessage;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.entity.Entity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Direction;
import net.minecraftforge.fml.loading.Game;
import net.minecraftforge.fml.loading.StandInLauncher;
import net.minecraftforge.fml.network.simple.SimpleChannel;
import net.portalmod.core.init.ItemInit;

import org.junit.jupiter.api.Test;

/** The grate window's controls send their settings, which land on the run's intake. */
class GrateConfigTest {

	@Test
	void everySettingOfTheWindowReachesTheRunsIntake() {
		Game game = StandInLauncher.start();
		TubeRig.build(game);
		// The window is opened on the exhaust; the settings belong to the intake at the other end.
		game.hold(new ItemStack(ItemInit.WRENCH.get()));
		TubeRig.clickBack(game, TubeRig.B, Direction.SOUTH);
		assertTrue(game.screen() instanceof VacuumTubeConfigScreen);
		ConfigWindow window = new ConfigWindow(game);

		window.page(ConfigWindow.FILTERS);
		window.segment(window.fold(0) + 2 * 22, false); // categories: cubes denied

		window.page(ConfigWindow.TUBE_ELEMENTS);
		int rolling = window.fold(4);
		window.row(rolling); // cubes stop rolling
		window.row(rolling + 52); // turrets stop rolling
		int suction = window.fold(3);
		window.slide(suction + 22, 0.25); // intake reach: 8 half blocks
		window.row(suction + 62); // forced suction
		window.row(suction + 84); // through walls
		window.button(window.fold(2)); // intake particles...
		window.menu(3); // ...dust
		window.slide(window.fold(1) + 24, 1.0); // speed: the most
		window.button(window.fold(0)); // activation...
		window.menu(2); // ...powered on

		window.page(ConfigWindow.CAMERA);
		int riding = window.fold(0);
		window.row(riding); // camera lock

		window.page(ConfigWindow.TUBE_CONTENTS);
		window.gelButton(window.fold(2)); // gel colour...
		window.menu(1); // ...repulsion
		window.row(window.fold(0) + 22); // contents drawn at random

		VacuumGrateTileEntity intake = (VacuumGrateTileEntity) game.serverWorld.func_175625_s(TubeRig.A);
		assertFalse(intake.getFilter().isAllowed(TubeFilter.Category.CUBES));
		assertTrue(intake.getFilter().isAllowed(TubeFilter.Category.ITEMS));
		assertFalse(intake.isCubeRolling());
		assertFalse(intake.isTurretRolling());
		assertEquals(8, intake.getReach(false));
		assertTrue(intake.isForcedSuction());
		assertTrue(intake.isSuctionThroughWalls());
		assertEquals(TubeParticleStyle.DUST, intake.getParticles(false));
		assertEquals(250, intake.getSpeedPercent());
		assertEquals(TubeActivation.POWERED_ON, intake.getActivation());
		assertTrue(intake.isCameraLocked());
		assertEquals(TubeGel.Colour.REPULSION, intake.getGelColour());
		assertTrue(intake.isContentsRandom());
		// The exhaust keeps its own defaults.
		assertTrue(((VacuumGrateTileEntity) game.serverWorld.func_175625_s(TubeRig.B)).getFilter().isDefault());

		// From more than 8 blocks away an edit is sent but refused.
		game.moveTo(-6.5, 64, 6.5);
		window.page(ConfigWindow.CAMERA);
		window.row(riding);
		List<SimpleChannel.SentMessage> sent = PortalmodModMod.PACKET_HANDLER.getSentLog();
		assertEquals(VacuumCameraSetMessage.class, sent.get(sent.size() - 1).type);
		assertTrue(intake.isCameraLocked());
	}

	@Test
	void theModeButtonTurnsAGrateAroundAndReopensTheWindow() {
		Game game = StandInLauncher.start();
		TubeRig.build(game);
		game.hold(new ItemStack(ItemInit.WRENCH.get()));
		TubeRig.clickBack(game, TubeRig.A, Direction.WEST);
		Screen first = game.screen();
		new ConfigWindow(game).mode();
		assertEquals(VacuumGrateMode.EXHAUST, game.serverWorld.func_180495_p(TubeRig.A).func_177229_b(VacuumGrateBlock.MODE));
		assertTrue(game.screen() instanceof VacuumTubeConfigScreen);
		assertNotSame(first, game.screen());

		// With the far grate turned too, the air runs the other way: B takes a cube in, A lets it out.
		new ConfigWindow(game).done();
		TubeRig.clickBack(game, TubeRig.B, Direction.SOUTH);
		new ConfigWindow(game).mode();
		new ConfigWindow(game).done();
		game.tick();
		assertEquals(VacuumGrateMode.INTAKE, game.clientWorld.func_180495_p(TubeRig.B).func_177229_b(VacuumGrateBlock.MODE));
		Entity cube = TubeRig.summon(game, "portalmod:cube", -5, 64, -9);
		game.tick(80);
		assertTrue(cube.func_226277_ct_() > 2, "came out of A at " + cube.func_213303_ch());
	}
}
