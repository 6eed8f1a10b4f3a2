// Stand-in for Minecraft 1.16.5's StringTextComponent (host, not rebuilt): only what this mod calls.
package net.minecraft.util.text;

import java.util.ArrayList;
import java.util.List;

public class StringTextComponent implements net.minecraft.util.text.IFormattableTextComponent {
	/** EMPTY */
	public static final ITextComponent field_240750_d_ = new StringTextComponent("");

	private final String text;
	private final List<TextFormatting> formattings = new ArrayList<>();

	public StringTextComponent(String text) {
		this.text = text;
	}

	public String getString() {
		return text;
	}

	/**
	 * Only adds the formatting to a list, keeping duplicates; Minecraft instead merges it into the
	 * component's Style.
	 */
	public IFormattableTextComponent func_240699_a_(TextFormatting formatting) {
		formattings.add(formatting);
		return this;
	}

	@Override
	public String toString() {
		return "TextComponent{text='" + text + "', style=" + formattings + "}";
	}
}
