// Stand-in for Forge 36's ItemHandlerHelper (host, not rebuilt): only what this mod calls.
package net.minecraftforge.items;

public class ItemHandlerHelper {
}
