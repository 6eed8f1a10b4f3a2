// Stand-in for Minecraft 1.16.5's Widget (host, not rebuilt): only what this mod calls.
package net.minecraft.client.gui.widget;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.SimpleSound;
import net.minecraft.client.audio.SoundHandler;
import net.minecraft.client.gui.AbstractGui;
import net.minecraft.client.gui.IGuiEventListener;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.text.ITextComponent;

/**
 * A rectangle on a screen that renders and takes the left mouse button: a click inside an active, visible widget
 * plays the click sound and calls onClick; a drag calls onDrag; a release calls onRelease.
 */
public abstract class Widget extends AbstractGui implements IGuiEventListener {
	/** width */
	public int field_230688_j_;
	/** height */
	public int field_230689_k_;
	/** x */
	public int field_230690_l_;
	/** y */
	public int field_230691_m_;
	/** active */
	public boolean field_230693_o_ = true;
	/** visible */
	public boolean field_230694_p_ = true;
	private ITextComponent message;
	private boolean focused;

	public Widget(int x, int y, int width, int height, ITextComponent title) {
		this.field_230690_l_ = x;
		this.field_230691_m_ = y;
		this.field_230688_j_ = width;
		this.field_230689_k_ = height;
		this.message = title;
	}

	/** render: draws the widget when visible. */
	public void func_230430_a_(MatrixStack matrixStack, int mouseX, int mouseY, float partialTicks) {
		if (this.field_230694_p_) {
			this.func_230431_b_(matrixStack, mouseX, mouseY, partialTicks);
		}
	}

	/** renderButton: draws nothing in the stand-in (no GL context). */
	public void func_230431_b_(MatrixStack matrixStack, int mouseX, int mouseY, float partialTicks) {
	}

	/** onClick */
	public void func_230982_a_(double mouseX, double mouseY) {
	}

	/** onRelease */
	public void func_231000_a__(double mouseX, double mouseY) {
	}

	/** onDrag */
	protected void func_230983_a_(double mouseX, double mouseY, double dragX, double dragY) {
	}

	/** isValidClickButton: only the left button. */
	protected boolean func_230987_a_(int button) {
		return button == 0;
	}

	/** clicked: active, visible and inside. */
	protected boolean func_230992_c_(double mouseX, double mouseY) {
		return this.field_230693_o_ && this.field_230694_p_ && mouseX >= (double)this.field_230690_l_ && mouseY >= (double)this.field_230691_m_ && mouseX < (double)(this.field_230690_l_ + this.field_230688_j_) && mouseY < (double)(this.field_230691_m_ + this.field_230689_k_);
	}

	@Override
	public boolean func_231044_a_(double mouseX, double mouseY, int button) {
		if (this.field_230693_o_ && this.field_230694_p_ && this.func_230987_a_(button) && this.func_230992_c_(mouseX, mouseY)) {
			this.func_230988_a_(Minecraft.func_71410_x().func_147118_V());
			this.func_230982_a_(mouseX, mouseY);
			return true;
		}
		return false;
	}

	@Override
	public boolean func_231048_c_(double mouseX, double mouseY, int button) {
		if (this.func_230987_a_(button)) {
			this.func_231000_a__(mouseX, mouseY);
			return true;
		}
		return false;
	}

	@Override
	public boolean func_231045_a_(double mouseX, double mouseY, int button, double dragX, double dragY) {
		if (this.func_230987_a_(button)) {
			this.func_230983_a_(mouseX, mouseY, dragX, dragY);
			return true;
		}
		return false;
	}

	/** isMouseOver */
	@Override
	public boolean func_231047_b_(double mouseX, double mouseY) {
		return this.field_230693_o_ && this.field_230694_p_ && mouseX >= (double)this.field_230690_l_ && mouseY >= (double)this.field_230691_m_ && mouseX < (double)(this.field_230690_l_ + this.field_230688_j_) && mouseY < (double)(this.field_230691_m_ + this.field_230689_k_);
	}

	/** playDownSound: the button click. */
	public void func_230988_a_(SoundHandler handler) {
		handler.func_147682_a(SimpleSound.func_184371_a(SoundEvents.field_187909_gi, 1.0F));
	}

	/** getWidth */
	public int func_230998_h_() {
		return this.field_230688_j_;
	}

	/** isFocused */
	public boolean func_230999_j_() {
		return this.focused;
	}

	/** setFocused */
	protected void func_230996_d_(boolean focused) {
		this.focused = focused;
	}

	/** getMessage */
	public ITextComponent func_230458_i_() {
		return this.message;
	}

	/** setMessage */
	public void func_238482_a_(ITextComponent message) {
		this.message = message;
	}
}
