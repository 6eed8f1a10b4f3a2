// Stand-in for Minecraft 1.16.5's MaterialColor (host, not rebuilt): only what this mod calls.
package net.minecraft.block.material;

public class MaterialColor {
}
