// Stand-in for Minecraft 1.16.5's AbstractGui (host, not rebuilt): only what this mod calls. Draws nothing (no GL context).
package net.minecraft.client.gui;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.util.text.ITextComponent;

public abstract class AbstractGui {

	/** fill: a solid rectangle; nothing is drawn in the stand-in. */
	public static void func_238467_a_(MatrixStack matrixStack, int minX, int minY, int maxX, int maxY, int color) {
	}

	/** fillGradient: a vertical gradient rectangle; nothing is drawn in the stand-in. */
	protected void func_238468_a_(MatrixStack matrixStack, int x1, int y1, int x2, int y2, int colorFrom, int colorTo) {
	}

	/** blit: a textured rectangle from a texture of the given size; nothing is drawn in the stand-in. */
	public static void func_238463_a_(MatrixStack matrixStack, int x, int y, float uOffset, float vOffset, int width, int height, int textureWidth, int textureHeight) {
	}

	/** drawCenteredString: text centred on x, with shadow. */
	public static void func_238471_a_(MatrixStack matrixStack, FontRenderer font, String text, int x, int y, int color) {
		font.func_238405_a_(matrixStack, text, (float)(x - font.func_78256_a(text) / 2), (float)y, color);
	}

	/** drawCenteredString: a text component centred on x, with shadow. */
	public static void func_238472_a_(MatrixStack matrixStack, FontRenderer font, ITextComponent text, int x, int y, int color) {
		func_238471_a_(matrixStack, font, text.getString(), x, y, color);
	}

	/** drawString: a text component at x, with shadow. */
	public static void func_238475_b_(MatrixStack matrixStack, FontRenderer font, ITextComponent text, int x, int y, int color) {
		font.func_238405_a_(matrixStack, text.getString(), (float)x, (float)y, color);
	}
}
