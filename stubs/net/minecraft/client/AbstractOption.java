// Stand-in for Minecraft 1.16.5's AbstractOption (host, not rebuilt): only what this mod calls.
package net.minecraft.client;

import net.minecraft.client.gui.widget.Widget;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;

/** One entry of an options screen, named by a translation key; it makes the widget that edits it. */
public abstract class AbstractOption {
	private final ITextComponent translatedBaseMessage;

	public AbstractOption(String translationKey) {
		this.translatedBaseMessage = new TranslationTextComponent(translationKey);
	}

	/** createWidget */
	public abstract Widget func_216586_a(GameSettings options, int x, int y, int width);

	/** getBaseMessageTranslation */
	protected ITextComponent getBaseMessageTranslation() {
		return this.translatedBaseMessage;
	}
}
