// Stand-in for Minecraft 1.16.5's CompoundNBT (host, not rebuilt): only what this mod calls.
package net.minecraft.nbt;

public class CompoundNBT implements net.minecraft.nbt.INBT {
}
