// Stand-in for Minecraft 1.16.5's StringNBT (host, not rebuilt): only what this mod calls.
package net.minecraft.nbt;

public class StringNBT implements net.minecraft.nbt.INBT {
}
