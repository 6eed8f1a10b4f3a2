// Stand-in for Minecraft 1.16.5's Screen (host, not rebuilt): only what this mod calls.
package net.minecraft.client.gui.screen;

import com.mojang.blaze3d.matrix.MatrixStack;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.AbstractGui;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.IGuiEventListener;
import net.minecraft.client.gui.widget.Widget;
import net.minecraft.client.util.InputMappings;
import net.minecraft.util.text.ITextComponent;

/**
 * A full screen GUI. init(Minecraft, w, h) sets it up for a window and calls init(); input is handed to the children
 * as the game does: a click goes to the first child that takes it, which becomes the focused listener and (left
 * button) starts a drag; drags, keys and typed characters go to the focused listener; releases and scrolls go to the
 * child under the mouse.
 */
public class Screen extends AbstractGui implements IGuiEventListener {
	/** title */
	protected final ITextComponent field_230704_d_;
	/** children: every element that takes input (buttons included) */
	protected final List<IGuiEventListener> children = new ArrayList<>();
	/** minecraft */
	@Nullable
	protected Minecraft field_230706_i_;
	/** width */
	public int field_230708_k_;
	/** height */
	public int field_230709_l_;
	/** buttons: the widgets rendered by render() */
	protected final List<Widget> buttons = new ArrayList<>();
	/** font */
	protected FontRenderer field_230712_o_;

	@Nullable
	private IGuiEventListener listener;
	private boolean dragging;

	protected Screen(ITextComponent title) {
		this.field_230704_d_ = title;
	}

	/** getTitle */
	public ITextComponent func_231171_q_() {
		return this.field_230704_d_;
	}

	/** init(Minecraft, width, height): (re)builds the screen for a window of that scaled size. */
	public void func_231158_b_(Minecraft minecraft, int width, int height) {
		this.field_230706_i_ = minecraft;
		this.field_230712_o_ = minecraft.field_71466_p;
		this.field_230708_k_ = width;
		this.field_230709_l_ = height;
		this.buttons.clear();
		this.children.clear();
		this.func_231035_a_(null);
		this.func_231160_c_();
	}

	/** init: adds the screen's widgets. */
	protected void func_231160_c_() {
	}

	/** addButton */
	protected <T extends Widget> T func_230480_a_(T button) {
		this.buttons.add(button);
		return this.func_230481_d_(button);
	}

	/** addListener */
	protected <T extends IGuiEventListener> T func_230481_d_(T listener) {
		this.children.add(listener);
		return listener;
	}

	/** children */
	public List<? extends IGuiEventListener> children() {
		return this.children;
	}

	/** The widgets added with addButton (host: read by tests). */
	public List<Widget> getButtons() {
		return this.buttons;
	}

	/** getListener: the focused child, or null. */
	@Nullable
	public IGuiEventListener getListener() {
		return this.listener;
	}

	/** setListener */
	public void func_231035_a_(@Nullable IGuiEventListener listener) {
		this.listener = listener;
	}

	public boolean isDragging() {
		return this.dragging;
	}

	public void setDragging(boolean dragging) {
		this.dragging = dragging;
	}

	/** render: draws the widgets. */
	public void func_230430_a_(MatrixStack matrixStack, int mouseX, int mouseY, float partialTicks) {
		for (Widget button : new ArrayList<>(this.buttons)) {
			button.func_230430_a_(matrixStack, mouseX, mouseY, partialTicks);
		}
	}

	/** renderBackground */
	public void func_230446_a_(MatrixStack matrixStack) {
		this.func_238651_a_(matrixStack, 0);
	}

	/** renderBackground(vOffset): a dark gradient over the world, or the dirt background without one. */
	public void func_238651_a_(MatrixStack matrixStack, int vOffset) {
		if (this.field_230706_i_ != null && this.field_230706_i_.field_71441_e != null) {
			this.func_238468_a_(matrixStack, 0, 0, this.field_230708_k_, this.field_230709_l_, 0xC0101010, 0xD0101010);
		}
	}

	/** tick */
	public void func_231023_e_() {
	}

	/** onClose: the screen is being replaced or closed. */
	public void func_231164_f_() {
	}

	/** closeScreen */
	public void func_231175_as__() {
		this.field_230706_i_.func_147108_a(null);
	}

	/** isPauseScreen */
	public boolean func_231177_au__() {
		return true;
	}

	/** shouldCloseOnEsc */
	public boolean shouldCloseOnEsc() {
		return true;
	}

	private Optional<IGuiEventListener> listenerAt(double mouseX, double mouseY) {
		for (IGuiEventListener child : new ArrayList<>(this.children)) {
			if (child.func_231047_b_(mouseX, mouseY)) {
				return Optional.of(child);
			}
		}
		return Optional.empty();
	}

	@Override
	public boolean func_231044_a_(double mouseX, double mouseY, int button) {
		for (IGuiEventListener child : new ArrayList<>(this.children)) {
			if (child.func_231044_a_(mouseX, mouseY, button)) {
				this.func_231035_a_(child);
				if (button == 0) {
					this.setDragging(true);
				}
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean func_231048_c_(double mouseX, double mouseY, int button) {
		this.setDragging(false);
		return this.listenerAt(mouseX, mouseY).filter(child -> child.func_231048_c_(mouseX, mouseY, button)).isPresent();
	}

	@Override
	public boolean func_231045_a_(double mouseX, double mouseY, int button, double dragX, double dragY) {
		return this.getListener() != null && this.isDragging() && button == 0 && this.getListener().func_231045_a_(mouseX, mouseY, button, dragX, dragY);
	}

	@Override
	public boolean func_231043_a_(double mouseX, double mouseY, double delta) {
		return this.listenerAt(mouseX, mouseY).filter(child -> child.func_231043_a_(mouseX, mouseY, delta)).isPresent();
	}

	@Override
	public boolean func_231046_a_(int keyCode, int scanCode, int modifiers) {
		if (keyCode == InputMappings.KEY_ESCAPE && this.shouldCloseOnEsc()) {
			this.func_231175_as__();
			return true;
		}
		return this.getListener() != null && this.getListener().func_231046_a_(keyCode, scanCode, modifiers);
	}

	@Override
	public boolean func_231042_a_(char codePoint, int modifiers) {
		return this.getListener() != null && this.getListener().func_231042_a_(codePoint, modifiers);
	}

	/** hasControlDown */
	public static boolean func_231172_r_() {
		return InputMappings.isKeyDown(InputMappings.KEY_LEFT_CONTROL) || InputMappings.isKeyDown(InputMappings.KEY_RIGHT_CONTROL);
	}

	/** hasShiftDown */
	public static boolean func_231173_s_() {
		return InputMappings.isKeyDown(InputMappings.KEY_LEFT_SHIFT) || InputMappings.isKeyDown(InputMappings.KEY_RIGHT_SHIFT);
	}

	/** hasAltDown */
	public static boolean func_231174_t_() {
		return InputMappings.isKeyDown(InputMappings.KEY_LEFT_ALT) || InputMappings.isKeyDown(InputMappings.KEY_RIGHT_ALT);
	}
}
