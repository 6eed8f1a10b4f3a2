package net.mcreator.portalmodmod.client.gui;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.systems.RenderSystem;

import java.io.IOException;

import net.minecraft.client.MainWindow;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.AbstractGui;
import net.minecraft.client.renderer.texture.NativeImage;
import net.minecraft.resources.IResource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.Util;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * The Aperture loading video, drawn in place of the game's loading overlay. The video is one
 * texture holding its 16:9 frames one under the other; it plays once at 20 frames a second from
 * {@link #restart()} and then holds its last frame, letterboxed on black.
 */
@OnlyIn(Dist.CLIENT)
public final class PortalLoadingScreen {

	private static final ResourceLocation VIDEO = new ResourceLocation("portalmod_mod", "textures/gui/loading_video.png");
	private static final long FRAME_MILLIS = 50L;

	/** When the video was started, by {@link Util#func_211177_b()}. */
	private static long startedAt = -1L;
	/** The strip's size, read on the first check after a restart; width 0 when it could not be read. */
	private static boolean measured;
	private static int stripWidth;
	private static int stripHeight;

	private PortalLoadingScreen() {}

	/** Plays the video from its first frame, and looks for it again, as resource packs may have changed. */
	public static void restart() {
		startedAt = Util.func_211177_b();
		measured = false;
	}

	/** Whether the video can be drawn; otherwise the game's own overlay shows. */
	public static boolean isAvailable() {
		if (!measured) {
			measured = true;
			measure();
		}
		return stripWidth > 0 && frameHeight() > 0;
	}

	private static void measure() {
		stripWidth = 0;
		stripHeight = 0;
		try (IResource resource = Minecraft.func_71410_x().func_195551_G().func_199002_a(VIDEO);
				NativeImage strip = NativeImage.func_195713_a(resource.func_199027_b())) {
			stripWidth = strip.func_195702_a();
			stripHeight = strip.func_195714_b();
		} catch (IOException | RuntimeException e) {
			// No video: the overlay falls back to the game's own.
		}
	}

	private static int frameHeight() {
		return stripWidth * 9 / 16;
	}

	/** Draws the current frame over the whole window, faded by alpha (0 to 1). */
	public static void render(MatrixStack matrix, float alpha) {
		if (!isAvailable()) return;
		MainWindow window = Minecraft.func_71410_x().func_228018_at_();
		int width = window.func_198107_o();
		int height = window.func_198087_p();
		int frameHeight = frameHeight();
		int frames = Math.max(1, stripHeight / frameHeight);
		long elapsed = startedAt < 0L ? 0L : Util.func_211177_b() - startedAt;
		int frame = (int) Math.min(frames - 1, elapsed / FRAME_MILLIS);

		int backdrop = Math.round(alpha * 255.0F) << 24;
		AbstractGui.func_238467_a_(matrix, 0, 0, width, height, backdrop);

		// The frame is scaled to fit the window and centred on it.
		float scale = Math.min((float) width / stripWidth, (float) height / frameHeight);
		Minecraft.func_71410_x().func_110434_K().func_110577_a(VIDEO);
		RenderSystem.enableBlend();
		RenderSystem.color4f(1.0F, 1.0F, 1.0F, alpha);
		matrix.func_227860_a_();
		matrix.func_227861_a_((width - stripWidth * scale) / 2.0D, (height - frameHeight * scale) / 2.0D, 0.0D);
		matrix.func_227862_a_(scale, scale, 1.0F);
		AbstractGui.func_238463_a_(matrix, 0, 0, 0.0F, (float) (frame * frameHeight), stripWidth, frameHeight, stripWidth, stripHeight);
		matrix.func_227865_b_();
		RenderSystem.color4f(1.0F, 1.0F, 1.0F, 1.0F);
		RenderSystem.disableBlend();
	}
}
