// Stand-in for Minecraft 1.16.5's StringTextComponent (host, not rebuilt): only what this mod calls.
package net.minecraft.util.text;

public class StringTextComponent implements net.minecraft.util.text.IFormattableTextComponent {
}
