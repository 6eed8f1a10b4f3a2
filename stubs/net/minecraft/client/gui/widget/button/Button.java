// Stand-in for Minecraft 1.16.5's Button (host, not rebuilt): only what this mod calls.
package net.minecraft.client.gui.widget.button;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.widget.Widget;
import net.minecraft.client.util.InputMappings;
import net.minecraft.util.text.ITextComponent;

/** A push button: a click (or Enter/Space while it has focus) calls its IPressable. */
public class Button extends Widget {
	protected final IPressable onPress;

	public Button(int x, int y, int width, int height, ITextComponent title, IPressable pressedAction) {
		super(x, y, width, height, title);
		this.onPress = pressedAction;
	}

	/** onPress */
	public void func_230930_b_() {
		this.onPress.onPress(this);
	}

	@Override
	public void func_230982_a_(double mouseX, double mouseY) {
		this.func_230930_b_();
	}

	@Override
	public boolean func_231046_a_(int keyCode, int scanCode, int modifiers) {
		if (this.field_230693_o_ && this.field_230694_p_ && (keyCode == InputMappings.KEY_ENTER || keyCode == InputMappings.KEY_SPACE || keyCode == InputMappings.KEY_KP_ENTER)) {
			this.func_230988_a_(Minecraft.func_71410_x().func_147118_V());
			this.func_230930_b_();
			return true;
		}
		return false;
	}

	public interface IPressable {
		void onPress(Button button);
	}
}
