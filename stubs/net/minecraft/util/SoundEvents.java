// Stand-in for Minecraft 1.16.5's SoundEvents (host, not rebuilt): only what this mod calls.
package net.minecraft.util;

public class SoundEvents {
}
