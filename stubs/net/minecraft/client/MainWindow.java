// Stand-in for Minecraft 1.16.5's MainWindow (host, not rebuilt): only what this mod calls.
package net.minecraft.client;

/**
 * The game window, without a real window: a fixed framebuffer size and GUI scale. The scaled (GUI) size is the
 * framebuffer size divided by the scale, rounded up, as the game computes it. The handle is 0 (no GLFW window).
 */
public final class MainWindow {
	private final int framebufferWidth;
	private final int framebufferHeight;
	private final double guiScaleFactor;
	private final int scaledWidth;
	private final int scaledHeight;

	public MainWindow(int framebufferWidth, int framebufferHeight, double guiScaleFactor) {
		this.framebufferWidth = framebufferWidth;
		this.framebufferHeight = framebufferHeight;
		this.guiScaleFactor = guiScaleFactor;
		this.scaledWidth = scaled(framebufferWidth, guiScaleFactor);
		this.scaledHeight = scaled(framebufferHeight, guiScaleFactor);
	}

	private static int scaled(int size, double scale) {
		int scaled = (int)((double)size / scale);
		return (double)size / scale > (double)scaled ? scaled + 1 : scaled;
	}

	/** getHandle */
	public long func_198092_i() {
		return 0L;
	}

	/** getFramebufferWidth */
	public int func_198109_k() {
		return this.framebufferWidth;
	}

	/** getFramebufferHeight */
	public int func_198091_l() {
		return this.framebufferHeight;
	}

	/** getScaledWidth */
	public int func_198107_o() {
		return this.scaledWidth;
	}

	/** getScaledHeight */
	public int func_198087_p() {
		return this.scaledHeight;
	}

	/** getGuiScaleFactor */
	public double func_198100_s() {
		return this.guiScaleFactor;
	}
}
