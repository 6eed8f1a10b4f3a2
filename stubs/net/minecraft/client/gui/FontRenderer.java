// Stand-in for Minecraft 1.16.5's FontRenderer (host, not rebuilt): only what this mod calls.
package net.minecraft.client.gui;

public class FontRenderer {
}
