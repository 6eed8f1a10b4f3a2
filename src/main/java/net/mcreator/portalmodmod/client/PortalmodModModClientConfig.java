package net.mcreator.portalmodmod.client;

import net.minecraftforge.common.ForgeConfigSpec;

import org.apache.commons.lang3.tuple.Pair;

/**
 * Client-only options.
 */
public final class PortalmodModModClientConfig {

	public static final ForgeConfigSpec SPEC;

	private static final ForgeConfigSpec.BooleanValue CUSTOM_LOADING_SCREEN;

	static {
		// configure hands back both the builder instance, whose fields hold the values, and the
		// finished spec.
		Pair<Builder, ForgeConfigSpec> pair = new ForgeConfigSpec.Builder().configure(Builder::new);
		SPEC = pair.getRight();
		CUSTOM_LOADING_SCREEN = pair.getLeft().customLoadingScreen;
	}

	private PortalmodModModClientConfig() {}

	/**
	 * Whether the Aperture loading video shows instead of Mojang's loading screen. Reads as on
	 * while the config is not loaded yet.
	 */
	public static boolean customLoadingScreen() {
		// The fallback matches the default defined below, so the setting reads the same before and
		// after loading.
		return !SPEC.isLoaded() || CUSTOM_LOADING_SCREEN.get();
	}

	/** Persist a change made during gameplay; ignored while the config is not loaded. */
	public static void setCustomLoadingScreen(boolean value) {
		if (!SPEC.isLoaded()) return;
		CUSTOM_LOADING_SCREEN.set(value);
		// The new value is written to the config file at once.
		CUSTOM_LOADING_SCREEN.save();
	}

	private static final class Builder {

		private final ForgeConfigSpec.BooleanValue customLoadingScreen;

		private Builder(ForgeConfigSpec.Builder spec) {
			// Every push must be matched by the pop below. The key ends up as
			// loading_screen.custom_loading_screen.
			spec.comment("Client-side visual options").push("loading_screen");
			customLoadingScreen = spec.comment(
					"Replace the red Mojang loading screen with the Aperture loading video.",
					"Turn this off if another mod (OptiFine, a splash-screen mod) also replaces it.")
					.define("custom_loading_screen", true);
			spec.pop();
		}
	}
}
