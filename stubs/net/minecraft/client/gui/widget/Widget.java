// Stand-in for Minecraft 1.16.5's Widget (host, not rebuilt): only what this mod calls.
package net.minecraft.client.gui.widget;

public abstract class Widget {
}
