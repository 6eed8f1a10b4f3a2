// Stand-in for Minecraft 1.16.5's SoundHandler (host, not rebuilt): only what this mod calls.
package net.minecraft.client.audio;

public class SoundHandler {
}
