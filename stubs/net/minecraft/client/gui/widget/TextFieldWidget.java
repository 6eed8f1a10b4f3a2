// Stand-in for Minecraft 1.16.5's TextFieldWidget (host, not rebuilt): only what this mod calls.
package net.minecraft.client.gui.widget;

public class TextFieldWidget extends net.minecraft.client.gui.widget.Widget {
}
