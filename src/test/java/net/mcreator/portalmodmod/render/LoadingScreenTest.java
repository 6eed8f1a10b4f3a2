package net.mcreator.portalmodmod.render;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CompletableFuture;

import net.mcreator.portalmodmod.client.PortalmodModModClientConfig;
import net.minecraft.client.gui.screen.VideoSettingsScreen;
import net.minecraft.client.gui.widget.Widget;
import net.minecraft.client.util.InputMappings;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.loading.Game;
import net.minecraftforge.fml.loading.StandInLauncher;

import org.junit.jupiter.api.Test;

/**
 * While resources reload (F3+T) the loading overlay shows the mod's video in place of the game's
 * own overlay when custom_loading_screen is on, and hands over and goes away on the game's timing.
 */
class LoadingScreenTest {
	private static final ResourceLocation VIDEO = new ResourceLocation("portalmod_mod", "textures/gui/loading_video.png");

	/**
	 * Reloads and draws frames until the overlay has gone (at most 8 s); gives the textures the
	 * frames ended on.
	 */
	private static Set<ResourceLocation> reloadAndWatch(Game game) throws InterruptedException {
		int reloads = game.mc.field_71438_f.getReloadCount();
		CompletableFuture<Void> reload = game.reloadResources();
		Set<ResourceLocation> shown = new HashSet<>();
		long deadline = System.currentTimeMillis() + 8000;
		while (game.mc.getLoadingGui() != null && System.currentTimeMillis() < deadline) {
			game.frame(1.0F);
			shown.add(game.mc.func_110434_K().getBoundTexture());
			Thread.sleep(100);
		}
		// The overlay told the game the reload was over, the renderers were rebuilt, and it
		// removed itself once faded out.
		assertNull(game.mc.getLoadingGui());
		assertTrue(reload.isDone() && !reload.isCompletedExceptionally());
		assertEquals(reloads + 1, game.mc.field_71438_f.getReloadCount());
		return shown;
	}

	/** Clicks the loading-screen option the video settings list last, then closes them. */
	private static void toggleOption(Game game) {
		game.mc.func_147108_a(new VideoSettingsScreen(null, game.mc.field_71474_y));
		List<Widget> widgets = ((VideoSettingsScreen) game.screen()).getOptionsRowList().getWidgets();
		Widget button = widgets.get(widgets.size() - 1);
		game.click(button.field_230690_l_ + 2, button.field_230691_m_ + 2);
		game.key(InputMappings.KEY_ESCAPE);
	}

	@Test
	void reloadShowsTheVideoUntilTheOverlayFadesOut() throws InterruptedException {
		Game game = StandInLauncher.start();
		assertTrue(PortalmodModModClientConfig.customLoadingScreen());
		Set<ResourceLocation> shown = reloadAndWatch(game);
		assertEquals(1, shown.size());
		assertTrue(shown.contains(VIDEO), "shown: " + shown);
	}

	@Test
	void withTheOptionOffTheGamesOwnOverlayShows() throws InterruptedException {
		Game game = StandInLauncher.start();
		toggleOption(game);
		try {
			assertFalse(PortalmodModModClientConfig.customLoadingScreen());
			Set<ResourceLocation> shown = reloadAndWatch(game);
			assertEquals(1, shown.size());
			assertTrue(shown.contains(new ResourceLocation("textures/gui/title/mojangstudios.png")), "shown: " + shown);
		} finally {
			toggleOption(game);
		}
		assertTrue(PortalmodModModClientConfig.customLoadingScreen());
	}
}
