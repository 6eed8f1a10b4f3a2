// Stand-in for Minecraft 1.16.5's MainWindow (host, not rebuilt): only what this mod calls.
package net.minecraft.client;

public final class MainWindow {
}
