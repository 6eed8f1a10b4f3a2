// Stand-in for Minecraft 1.16.5's Framebuffer (host, not rebuilt): only what this mod calls.
package net.minecraft.client.shader;

public class Framebuffer {
}
