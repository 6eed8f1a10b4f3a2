// Stand-in for Minecraft 1.16.5's SimpleSound (host, not rebuilt): only what this mod calls.
package net.minecraft.client.audio;

public class SimpleSound {
}
