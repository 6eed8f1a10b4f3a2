// Stand-in for Minecraft 1.16.5's ResourceLoadProgressGui (host, not rebuilt): only what this mod calls.
package net.minecraft.client.gui;

public class ResourceLoadProgressGui extends net.minecraft.client.gui.screen.Screen {
}
