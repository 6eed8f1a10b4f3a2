// Stand-in for Minecraft 1.16.5's BlockItem (host, not rebuilt): only what this mod calls.
package net.minecraft.item;

public class BlockItem extends net.minecraft.item.Item {
}
