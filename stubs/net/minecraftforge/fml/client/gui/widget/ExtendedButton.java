// Stand-in for Forge 36's ExtendedButton (host, not rebuilt): only what this mod calls.
package net.minecraftforge.fml.client.gui.widget;

import net.minecraft.client.gui.widget.button.Button;
import net.minecraft.util.text.ITextComponent;

/** A Button (Forge draws it with a resizable texture; here it is a plain button). */
public class ExtendedButton extends Button {
	public ExtendedButton(int xPos, int yPos, int width, int height, ITextComponent displayString, Button.IPressable handler) {
		super(xPos, yPos, width, height, displayString, handler);
	}
}
