package net.mcreator.portalmodmod.client.gui;

import net.mcreator.portalmodmod.client.PortalmodModModClientConfig;
import net.minecraft.client.AbstractOption;
import net.minecraft.client.settings.BooleanOption;

/**
 * The mod's entries in the game's options screens.
 */
public final class PortalmodModModOptions {

	/**
	 * The video-settings toggle for the custom loading screen. It reads and writes the client
	 * config's custom_loading_screen, not the game settings it is handed.
	 */
	public static final AbstractOption LOADING_SCREEN = new BooleanOption("options.portalmod_mod.loading_screen",
			settings -> PortalmodModModClientConfig.customLoadingScreen(),
			(settings, value) -> PortalmodModModClientConfig.setCustomLoadingScreen(value));

	private PortalmodModModOptions() {}
}
