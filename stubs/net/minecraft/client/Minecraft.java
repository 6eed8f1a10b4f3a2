// Stand-in for Minecraft 1.16.5's Minecraft (host, not rebuilt): only what this mod calls.
package net.minecraft.client;

public class Minecraft {
}
