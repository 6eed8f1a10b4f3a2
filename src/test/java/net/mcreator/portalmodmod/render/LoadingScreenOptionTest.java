/*
 * Opens the video settings screen, takes the loading-screen option as the last entry of its row
 * list, and clicks its widget to check that the client config value, the button label and the
 * saved config file all change together. A second click restores the starting value, so the test
 * leaves the setting as it found it, whichever state it began in.
 */
package net.mcreator.portalmodmod.render;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import net.mcreator.portalmodmod.client.PortalmodModModClientConfig;
import net.mcreator.portalmodmod.client.gui.PortalmodModModOptions;
import net.minecraft.client.gui.screen.VideoSettingsScreen;
import net.minecraft.client.gui.widget.Widget;
import net.minecraft.client.gui.widget.list.OptionsRowList;
import net.minecraftforge.fml.loading.Game;
import net.minecraftforge.fml.loading.StandInLauncher;

import org.junit.jupiter.api.Test;

/**
 * The video settings' loading-screen option, which VideoSettingsScreenMixin appends to the options
 * the screen's init adds, flips the client config's custom_loading_screen.
 */
class LoadingScreenOptionTest {

	@Test
	void videoSettingsOptionFlipsTheLoadingScreenSetting() throws Exception {
		Game game = StandInLauncher.start();
		game.mc.func_147108_a(new VideoSettingsScreen(null, game.mc.field_71474_y));
		OptionsRowList list = ((VideoSettingsScreen) game.screen()).getOptionsRowList();
		// The option is expected last, so its widget is read at the same index in the widget list.
		int index = list.getOptions().size() - 1;
		assertEquals(PortalmodModModOptions.LOADING_SCREEN, list.getOptions().get(index));
		Widget button = list.getWidgets().get(index);
		boolean before = PortalmodModModClientConfig.customLoadingScreen();
		assertTrue(button.func_230458_i_().getString().endsWith(before ? "ON" : "OFF"));

		game.click(button.field_230690_l_ + 2, button.field_230691_m_ + 2);
		assertEquals(!before, PortalmodModModClientConfig.customLoadingScreen());
		assertTrue(button.func_230458_i_().getString().endsWith(before ? "OFF" : "ON"));
		// The flipped value must already be written to the config file on disk after one click,
		// not only held in memory.
		String saved = new String(Files.readAllBytes(Paths.get("config", "portalmod_mod-client.toml")), StandardCharsets.UTF_8);
		assertTrue(saved.contains("custom_loading_screen = " + !before), saved);

		game.click(button.field_230690_l_ + 2, button.field_230691_m_ + 2);
		assertEquals(before, PortalmodModModClientConfig.customLoadingScreen());
		// A click beside the button changes nothing.
		game.click(button.field_230690_l_ - 5, button.field_230691_m_ - 5);
		assertEquals(before, PortalmodModModClientConfig.customLoadingScreen());
		// The screen must still be open after the clicks.
		assertFalse(game.screen() == null);
	}
}
