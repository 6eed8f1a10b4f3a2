// Stand-in for Minecraft 1.16.5's TranslationTextComponent (host, not rebuilt): only what this mod calls.
package net.minecraft.util.text;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A translated text. The stand-in has no language files: getString gives the key, followed by the
 * arguments (each as its plain text), separated by spaces.
 */
public class TranslationTextComponent implements net.minecraft.util.text.IFormattableTextComponent {
	private final String key;
	private final Object[] args;
	private final List<TextFormatting> formattings = new ArrayList<>();

	public TranslationTextComponent(String key) {
		this(key, new Object[0]);
	}

	public TranslationTextComponent(String key, Object... args) {
		this.key = key;
		this.args = args;
	}

	public String getString() {
		StringBuilder sb = new StringBuilder(key);
		for (Object arg : args) {
			sb.append(' ').append(arg instanceof ITextComponent ? ((ITextComponent) arg).getString() : String.valueOf(arg));
		}
		return sb.toString();
	}

	public IFormattableTextComponent func_240699_a_(TextFormatting formatting) {
		formattings.add(formatting);
		return this;
	}

	@Override
	public String toString() {
		return "TranslatableComponent{key='" + key + "', args=" + Arrays.toString(args) + ", style=" + formattings + "}";
	}
}
