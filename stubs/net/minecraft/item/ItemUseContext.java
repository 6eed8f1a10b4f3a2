// Stand-in for Minecraft 1.16.5's ItemUseContext (host, not rebuilt): only what this mod calls.
package net.minecraft.item;

public class ItemUseContext {
}
