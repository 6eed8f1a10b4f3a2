/*
 * Draws one selectable row of the panel-animation mode list: a highlight plate when selected, the
 * mode's bold translated name, and a plain translated description beneath it. The owning
 * PanelAnimationScreen sets the highlight through setSelected and is told of clicks through
 * selectEntry. Drawing uses the same texture, plate coordinates and text inset as the info-sign
 * entry, but places the text on two fixed rows instead of one centred line.
 */
package net.mcreator.portalmodmod.client.gui;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.systems.RenderSystem;

import net.mcreator.portalmodmod.block.PanelAnimationMode;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.widget.Widget;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.util.text.TranslationTextComponent;

public class PanelAnimationEntryWidget extends Widget
{
	private static final int SELECTED_PLATE_U = 0;
	private static final int SELECTED_PLATE_V = 176;

	private static final int TEXT_X = 7;
	private static final int NAME_Y = 7;
	private static final int DESCRIPTION_Y = 17;
	private static final int TEXT_COLOR = 0xffffff;

	private final PanelAnimationScreen parent;
	private final PanelAnimationMode mode;

	private boolean selected;

	public PanelAnimationEntryWidget(int x, int y, int width, int height, PanelAnimationScreen parent, PanelAnimationMode mode)
	{
		// The text given to the base class is not drawn; both lines are built from the mode's
		// translation keys on every frame.
		super(x, y, width, height, StringTextComponent.field_240750_d_);
		this.parent = parent;
		this.mode = mode;
	}

	public PanelAnimationMode getMode()
	{
		return mode;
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
			// Opaque white is set before binding the shared panel texture so an earlier tint does
			// not colour the plate, which fills the widget's rectangle from a 512 by 512 sheet.
			RenderSystem.color4f(1, 1, 1, 1);
			Minecraft.func_71410_x().func_110434_K().func_110577_a(PanelAnimationScreen.TEXTURE);
			func_238463_a_(matrixStack, this.field_230690_l_, this.field_230691_m_, SELECTED_PLATE_U, SELECTED_PLATE_V, this.field_230688_j_, this.field_230689_k_, 512, 512);
		}

		// The name sits 7 pixels and the description 17 pixels below the top of the row, both
		// inset 7 pixels from the left.
		func_238475_b_(matrixStack, Minecraft.func_71410_x().field_71466_p, getName(), this.field_230690_l_ + TEXT_X, this.field_230691_m_ + NAME_Y, TEXT_COLOR);
		func_238475_b_(matrixStack, Minecraft.func_71410_x().field_71466_p, getDescription(), this.field_230690_l_ + TEXT_X, this.field_230691_m_ + DESCRIPTION_Y, TEXT_COLOR);
	}

	private ITextComponent getName()
	{
		return new TranslationTextComponent(mode.getTranslationKey()).func_240699_a_(TextFormatting.BOLD);
	}

	private ITextComponent getDescription()
	{
		return new TranslationTextComponent(mode.getDescriptionTranslationKey());
	}

	@Override
	public void func_230982_a_(double mouseX, double mouseY)
	{
		// Hands this entry to the owning screen, which decides how the selection changes.
		parent.selectEntry(this);
	}
}
