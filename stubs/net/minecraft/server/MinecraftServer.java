// Stand-in for Minecraft 1.16.5's MinecraftServer (host, not rebuilt): only what this mod calls.
package net.minecraft.server;

public class MinecraftServer {
}
