// Stand-in for Minecraft 1.16.5's Screen (host, not rebuilt): only what this mod calls.
package net.minecraft.client.gui.screen;

public class Screen {
}
