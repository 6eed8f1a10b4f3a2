// Stand-in for Minecraft 1.16.5's ListNBT (host, not rebuilt): only what this mod calls.
package net.minecraft.nbt;

public class ListNBT implements net.minecraft.nbt.INBT {
}
