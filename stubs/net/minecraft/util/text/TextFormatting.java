// Stand-in for Minecraft 1.16.5's TextFormatting (host, not rebuilt): only what this mod calls.
package net.minecraft.util.text;

public enum TextFormatting {
	DARK_AQUA('3'),
	GRAY('7'),
	BOLD('l');

	private final char code;

	TextFormatting(char code) {
		this.code = code;
	}

	/** The formatting code as it appears in legacy-formatted text: the section sign and the code character. */
	@Override
	public String toString() {
		return "\u00a7" + code;
	}
}
