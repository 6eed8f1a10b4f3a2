// Stand-in for Minecraft 1.16.5's BooleanOption (host, not rebuilt): only what this mod calls.
package net.minecraft.client.settings;

import java.util.function.BiConsumer;
import java.util.function.Predicate;

import net.minecraft.client.AbstractOption;
import net.minecraft.client.GameSettings;
import net.minecraft.client.gui.widget.Widget;
import net.minecraft.client.gui.widget.button.Button;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;

/** An on/off option read and written through the given getter and setter; its widget is a toggle button. */
public class BooleanOption extends AbstractOption {
	private final Predicate<GameSettings> getter;
	private final BiConsumer<GameSettings, Boolean> setter;

	public BooleanOption(String translationKey, Predicate<GameSettings> getter, BiConsumer<GameSettings, Boolean> setter) {
		super(translationKey);
		this.getter = getter;
		this.setter = setter;
	}

	private void set(GameSettings options, boolean value) {
		this.setter.accept(options, value);
	}

	/** nextValue: flips the value. */
	public void func_216740_a(GameSettings options) {
		this.set(options, !this.func_216741_b(options));
	}

	/** get */
	public boolean func_216741_b(GameSettings options) {
		return this.getter.test(options);
	}

	/** createWidget: a button showing "name: ON/OFF" that flips the value when pressed. */
	@Override
	public Widget func_216586_a(GameSettings options, int x, int y, int width) {
		return new Button(x, y, width, 20, this.getName(options), button -> {
			this.func_216740_a(options);
			button.func_238482_a_(this.getName(options));
		});
	}

	/** getName: the button text for the current value. */
	public ITextComponent getName(GameSettings options) {
		return new StringTextComponent(this.getBaseMessageTranslation().getString() + ": " + (this.func_216741_b(options) ? "ON" : "OFF"));
	}
}
