// Stand-in for Minecraft 1.16.5's FontRenderer (host, not rebuilt): only what this mod calls.
package net.minecraft.client.gui;

import com.mojang.blaze3d.matrix.MatrixStack;

/**
 * A fixed-width font: every printable character is CHAR_WIDTH pixels wide, formatting codes ("§x") are zero wide.
 * Drawing calls draw nothing (no GL context) and return the x just past the text, as the game's do.
 */
public class FontRenderer {
	/** Width in pixels of one character, spacing included. */
	public static final int CHAR_WIDTH = 6;

	/** FONT_HEIGHT */
	public final int field_78288_b = 9;

	/** getStringWidth */
	public int func_78256_a(String text) {
		if (text == null) {
			return 0;
		}
		int width = 0;
		for (int i = 0; i < text.length(); ++i) {
			char c = text.charAt(i);
			if (c == '\u00a7' && i + 1 < text.length()) {
				++i;
			} else {
				width += CHAR_WIDTH;
			}
		}
		return width;
	}

	/** trimStringToWidth: the longest start of the text that is at most maxWidth wide. */
	public String func_238412_a_(String text, int maxWidth) {
		int width = 0;
		for (int i = 0; i < text.length(); ++i) {
			char c = text.charAt(i);
			if (c == '\u00a7' && i + 1 < text.length()) {
				++i;
				continue;
			}
			if (width + CHAR_WIDTH > maxWidth) {
				return text.substring(0, i);
			}
			width += CHAR_WIDTH;
		}
		return text;
	}

	/** drawStringWithShadow */
	public int func_238405_a_(MatrixStack matrixStack, String text, float x, float y, int color) {
		return (int)x + func_78256_a(text) + 1;
	}

	/** drawString */
	public int func_238421_b_(MatrixStack matrixStack, String text, float x, float y, int color) {
		return (int)x + func_78256_a(text);
	}
}
