// Stand-in for Minecraft 1.16.5's OptionsRowList (host, not rebuilt): only what this mod calls.
package net.minecraft.client.gui.widget.list;

import com.mojang.blaze3d.matrix.MatrixStack;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.client.AbstractOption;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.IGuiEventListener;
import net.minecraft.client.gui.widget.Widget;

/**
 * The scrolling list of an options screen: options laid out two per row, each shown as the widget the option
 * makes. Input goes to the widgets; there is no scrolling in the stand-in.
 */
public class OptionsRowList implements IGuiEventListener {
	private final Minecraft minecraft;
	private final int width;
	private final int top;
	private final int itemHeight;
	private final List<AbstractOption> options = new ArrayList<>();
	private final List<Widget> widgets = new ArrayList<>();

	public OptionsRowList(Minecraft minecraft, int width, int height, int top, int bottom, int itemHeight) {
		this.minecraft = minecraft;
		this.width = width;
		this.top = top;
		this.itemHeight = itemHeight;
	}

	/** addOption: one option; returns its index. */
	public int addOption(AbstractOption option) {
		int index = this.options.size();
		int x = this.width / 2 - 155 + (index % 2) * 160;
		int y = this.top + 4 + (index / 2) * this.itemHeight;
		this.options.add(option);
		this.widgets.add(option.func_216586_a(this.minecraft.field_71474_y, x, y, 150));
		return index;
	}

	/** addOptions */
	public void func_214335_a(AbstractOption[] options) {
		for (AbstractOption option : options) {
			this.addOption(option);
		}
	}

	/** The options in the list, in order (host: read by tests). */
	public List<AbstractOption> getOptions() {
		return Collections.unmodifiableList(this.options);
	}

	/** The widget made for each option, in the same order (host: read by tests). */
	public List<Widget> getWidgets() {
		return Collections.unmodifiableList(this.widgets);
	}

	/** render */
	public void func_230430_a_(MatrixStack matrixStack, int mouseX, int mouseY, float partialTicks) {
		for (Widget widget : this.widgets) {
			widget.func_230430_a_(matrixStack, mouseX, mouseY, partialTicks);
		}
	}

	@Override
	public boolean func_231044_a_(double mouseX, double mouseY, int button) {
		for (Widget widget : this.widgets) {
			if (widget.func_231044_a_(mouseX, mouseY, button)) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean func_231048_c_(double mouseX, double mouseY, int button) {
		for (Widget widget : this.widgets) {
			if (widget.func_231047_b_(mouseX, mouseY) && widget.func_231048_c_(mouseX, mouseY, button)) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean func_231047_b_(double mouseX, double mouseY) {
		for (Widget widget : this.widgets) {
			if (widget.func_231047_b_(mouseX, mouseY)) {
				return true;
			}
		}
		return false;
	}
}
