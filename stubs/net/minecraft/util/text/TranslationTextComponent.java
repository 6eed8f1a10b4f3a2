// Stand-in for Minecraft 1.16.5's TranslationTextComponent (host, not rebuilt): only what this mod calls.
package net.minecraft.util.text;

public class TranslationTextComponent implements net.minecraft.util.text.IFormattableTextComponent {
}
