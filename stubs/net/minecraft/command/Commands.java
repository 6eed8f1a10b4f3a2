// Stand-in for Minecraft 1.16.5's Commands (host, not rebuilt): only what this mod calls.
package net.minecraft.command;

public class Commands {
}
