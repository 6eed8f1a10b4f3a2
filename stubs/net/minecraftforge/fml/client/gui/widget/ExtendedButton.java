// Stand-in for Forge 36's ExtendedButton (host, not rebuilt): only what this mod calls.
package net.minecraftforge.fml.client.gui.widget;

public class ExtendedButton extends net.minecraft.client.gui.widget.button.Button {
}
