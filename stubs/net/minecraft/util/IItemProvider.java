// Stand-in for Minecraft 1.16.5's IItemProvider (host, not rebuilt): only what this mod calls.
package net.minecraft.util;

public interface IItemProvider {
}
