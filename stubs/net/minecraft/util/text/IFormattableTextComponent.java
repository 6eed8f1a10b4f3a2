// Stand-in for Minecraft 1.16.5's IFormattableTextComponent (host, not rebuilt): only what this mod calls.
package net.minecraft.util.text;

public interface IFormattableTextComponent extends net.minecraft.util.text.ITextComponent {
	/** mergeStyle: adds a formatting; the text stays as it is. */
	IFormattableTextComponent func_240699_a_(TextFormatting formatting);
}
