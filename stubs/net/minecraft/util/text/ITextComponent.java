// Stand-in for Minecraft 1.16.5's ITextComponent (host, not rebuilt): only what this mod calls.
package net.minecraft.util.text;

public interface ITextComponent {
	/** getString: the plain text of the component (no language lookup in the stand-in). */
	String getString();
}
