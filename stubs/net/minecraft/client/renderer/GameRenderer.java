// Stand-in for Minecraft 1.16.5's GameRenderer (host, not rebuilt): only what this mod calls.
package net.minecraft.client.renderer;

/** Holds the camera. */
public class GameRenderer {
	private final ActiveRenderInfo activeRender = new ActiveRenderInfo();

	public GameRenderer() {
	}

	/** getActiveRenderInfo */
	public ActiveRenderInfo func_215316_n() {
		return this.activeRender;
	}
}
