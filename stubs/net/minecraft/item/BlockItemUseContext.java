// Stand-in for Minecraft 1.16.5's BlockItemUseContext (host, not rebuilt): only what this mod calls.
package net.minecraft.item;

public class BlockItemUseContext extends net.minecraft.item.ItemUseContext {
}
