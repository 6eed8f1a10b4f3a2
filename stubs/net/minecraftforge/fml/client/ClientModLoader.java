// Stand-in for Forge 36's ClientModLoader (host, not rebuilt): only what this mod calls.
package net.minecraftforge.fml.client;

public class ClientModLoader {
	private ClientModLoader() {
	}

	/** Draws the loading progress text; there is none to draw here. */
	public static void renderProgressText() {
	}
}
