package net.mcreator.portalmodmod.client.gui;

import java.util.function.IntConsumer;

import net.mcreator.portalmodmod.block.PanelAnimationSpeed;
import net.minecraft.client.gui.widget.AbstractSlider;
import net.minecraft.util.text.TranslationTextComponent;

/**
 * The panel animation speed, as a percentage, on a slider. The lower half of the track runs from
 * 10% to 100% and the upper half from 100% to 400% (see {@link PanelAnimationSpeed#fromSlider}).
 */
public class PanelSpeedSliderWidget extends AbstractSlider {
	private final IntConsumer onChange;
	private int percent;

	public PanelSpeedSliderWidget(int x, int y, int width, int height, int percent, IntConsumer onChange) {
		super(x, y, width, height, label(PanelAnimationSpeed.clamp(percent)), PanelAnimationSpeed.toSlider(percent));
		this.onChange = onChange;
		this.percent = PanelAnimationSpeed.clamp(percent);
	}

	private static TranslationTextComponent label(int percent) {
		return new TranslationTextComponent("gui.portalmod_mod.panel_lunecast.animation.speed", percent);
	}

	@Override
	protected void func_230979_b_() {
		func_238482_a_(label(percent));
	}

	@Override
	protected void func_230972_a_() {
		int picked = PanelAnimationSpeed.fromSlider(field_230683_b_);
		// Steps too small to change the whole percentage are not passed on.
		if (picked != percent) {
			percent = picked;
			onChange.accept(percent);
		}
	}
}
