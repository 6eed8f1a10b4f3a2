// Stand-in for Minecraft 1.16.5's VideoSettingsScreen (host, not rebuilt): only what this mod calls.
package net.minecraft.client.gui.screen;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.AbstractOption;
import net.minecraft.client.GameSettings;
import net.minecraft.client.gui.widget.button.Button;
import net.minecraft.client.gui.widget.list.OptionsRowList;
import net.minecraft.util.text.TranslationTextComponent;

/**
 * Video settings: init() builds the option list through OptionsRowList.addOptions(OPTIONS), the call mods hook to
 * add their own options, and a Done button back to the parent screen. The stand-in has no video options of its own.
 */
public class VideoSettingsScreen extends Screen {
	private static final AbstractOption[] OPTIONS = new AbstractOption[0];
	private final Screen parentScreen;
	private OptionsRowList optionsRowList;

	public VideoSettingsScreen(Screen parentScreen, GameSettings gameSettings) {
		super(new TranslationTextComponent("options.videoTitle"));
		this.parentScreen = parentScreen;
	}

	/** init */
	@Override
	protected void func_231160_c_() {
		this.optionsRowList = new OptionsRowList(this.field_230706_i_, this.field_230708_k_, this.field_230709_l_, 32, this.field_230709_l_ - 32, 25);
		this.optionsRowList.func_214335_a(OPTIONS);
		this.func_230481_d_(this.optionsRowList);
		this.func_230480_a_(new Button(this.field_230708_k_ / 2 - 100, this.field_230709_l_ - 27, 200, 20, new TranslationTextComponent("gui.done"), button -> this.field_230706_i_.func_147108_a(this.parentScreen)));
	}

	/** The option list built by init (host: read by tests). */
	public OptionsRowList getOptionsRowList() {
		return this.optionsRowList;
	}

	/** render */
	@Override
	public void func_230430_a_(MatrixStack matrixStack, int mouseX, int mouseY, float partialTicks) {
		this.func_230446_a_(matrixStack);
		this.optionsRowList.func_230430_a_(matrixStack, mouseX, mouseY, partialTicks);
		super.func_230430_a_(matrixStack, mouseX, mouseY, partialTicks);
	}
}
