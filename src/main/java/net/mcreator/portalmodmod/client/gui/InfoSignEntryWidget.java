/*
 * Draws one selectable row of the info-sign variant list and passes clicks on to the owning
 * InfoSignScreen. The screen creates one of these for each variant, sets its highlight through
 * setSelected, and handles the scroll offset. The widget itself paints only a highlight plate when
 * selected and the variant's bold translated name, centred vertically in the row.
 */
package net.mcreator.portalmodmod.client.gui;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.systems.RenderSystem;

import net.mcreator.portalmodmod.block.InfoSignVariant;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.widget.Widget;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.util.text.TranslationTextComponent;

public class InfoSignEntryWidget extends Widget
{
	private static final int SELECTED_PLATE_U = 0;
	private static final int SELECTED_PLATE_V = 176;

	private static final int TEXT_X = 7;
	private static final int TEXT_COLOR = 0xffffff;

	private final InfoSignScreen parent;
	private final InfoSignVariant variant;

	private boolean selected;

	public InfoSignEntryWidget(int x, int y, int width, int height, InfoSignScreen parent, InfoSignVariant variant)
	{
		// The text given to the base class is never drawn here; the label is built from the
		// variant on every frame.
		super(x, y, width, height, StringTextComponent.field_240750_d_);
		this.parent = parent;
		this.variant = variant;
	}

	public InfoSignVariant getVariant()
	{
		return variant;
	}

	public void setSelected(boolean selected)
	{
		this.selected = selected;
	}

	@Override
	public void func_230430_a_(MatrixStack matrixStack, int mouseX, int mouseY, float partialTicks)
	{
		if(selected)
		{
			// Colour is reset to opaque white first so an earlier tint does not carry into the
			// plate. The plate is cut at SELECTED_PLATE_U/V from the shared panel texture, read as
			// a 512 by 512 sheet and sized to the widget.
			RenderSystem.color4f(1, 1, 1, 1);
			Minecraft.func_71410_x().func_110434_K().func_110577_a(PanelAnimationScreen.TEXTURE);
			func_238463_a_(matrixStack, this.field_230690_l_, this.field_230691_m_, SELECTED_PLATE_U, SELECTED_PLATE_V, this.field_230688_j_, this.field_230689_k_, 512, 512);
		}

		// Centres the line in the row: a 30-pixel row with a 9-pixel font puts the text (30 - 9) /
		// 2 = 10 pixels below the top.
		int textY = this.field_230691_m_ + (this.field_230689_k_ - Minecraft.func_71410_x().field_71466_p.field_78288_b) / 2;
		func_238475_b_(matrixStack, Minecraft.func_71410_x().field_71466_p, getName(), this.field_230690_l_ + TEXT_X, textY, TEXT_COLOR);
	}

	private ITextComponent getName()
	{
		return new TranslationTextComponent(variant.getTranslationKey()).func_240699_a_(TextFormatting.BOLD);
	}

	@Override
	public void func_230982_a_(double mouseX, double mouseY)
	{
		// The screen clears every entry's highlight, sets this one's, and switches the preview to
		// its variant.
		parent.selectEntry(this);
	}
}
