// Stand-in for Minecraft 1.16.5's ItemStack (host, not rebuilt): only what this mod calls.
package net.minecraft.item;

public final class ItemStack {
}
