// Stand-in for Minecraft 1.16.5's Button (host, not rebuilt): only what this mod calls.
package net.minecraft.client.gui.widget.button;

public class Button extends net.minecraft.client.gui.widget.Widget {

	public interface IPressable {
	}
}
