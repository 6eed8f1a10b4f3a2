// Stand-in for Minecraft 1.16.5's ICommandSource (host, not rebuilt): only what this mod calls.
package net.minecraft.command;

public interface ICommandSource {
}
