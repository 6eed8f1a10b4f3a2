// Stand-in for Minecraft 1.16.5's AbstractSlider (host, not rebuilt): only what this mod calls.
package net.minecraft.client.gui.widget;

import net.minecraft.client.audio.SoundHandler;
import net.minecraft.client.util.InputMappings;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.text.ITextComponent;

/**
 * A horizontal slider over a value from 0 to 1: clicking or dragging puts the value under the mouse (the 8-pixel
 * handle centred on it), Left/Right step it by one pixel's worth. Each change calls updateMessage and applyValue;
 * the click sound plays on release.
 */
public abstract class AbstractSlider extends Widget {
	/** sliderValue */
	protected double field_230683_b_;

	public AbstractSlider(int x, int y, int width, int height, ITextComponent message, double defaultValue) {
		super(x, y, width, height, message);
		this.field_230683_b_ = defaultValue;
	}

	@Override
	public void func_230982_a_(double mouseX, double mouseY) {
		this.setValueFromMouse(mouseX);
	}

	@Override
	public boolean func_231046_a_(int keyCode, int scanCode, int modifiers) {
		boolean left = keyCode == InputMappings.KEY_LEFT;
		if (left || keyCode == InputMappings.KEY_RIGHT) {
			float step = left ? -1.0F : 1.0F;
			this.setValue(this.field_230683_b_ + (double)(step / (float)(this.field_230688_j_ - 8)));
		}
		return false;
	}

	private void setValueFromMouse(double mouseX) {
		this.setValue((mouseX - (double)(this.field_230690_l_ + 4)) / (double)(this.field_230688_j_ - 8));
	}

	private void setValue(double value) {
		double old = this.field_230683_b_;
		this.field_230683_b_ = MathHelper.func_151237_a(value, 0.0D, 1.0D);
		if (old != this.field_230683_b_) {
			this.func_230972_a_();
		}
		this.func_230979_b_();
	}

	@Override
	protected void func_230983_a_(double mouseX, double mouseY, double dragX, double dragY) {
		this.setValueFromMouse(mouseX);
		super.func_230983_a_(mouseX, mouseY, dragX, dragY);
	}

	/** playDownSound: none on press; the click plays on release. */
	@Override
	public void func_230988_a_(SoundHandler handler) {
	}

	/** onRelease */
	@Override
	public void func_231000_a__(double mouseX, double mouseY) {
		super.func_230988_a_(net.minecraft.client.Minecraft.func_71410_x().func_147118_V());
	}

	/** updateMessage: sets the text for the current value. */
	protected abstract void func_230979_b_();

	/** applyValue: stores the current value wherever it belongs. */
	protected abstract void func_230972_a_();
}
