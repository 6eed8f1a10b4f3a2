// Stand-in for Minecraft 1.16.5's VideoSettingsScreen (host, not rebuilt): only what this mod calls.
package net.minecraft.client.gui.screen;

public class VideoSettingsScreen extends net.minecraft.client.gui.screen.Screen {
}
