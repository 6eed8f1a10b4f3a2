// Stand-in for Minecraft 1.16.5's ITagCollection (host, not rebuilt): only what this mod calls.
package net.minecraft.tags;

public interface ITagCollection<T> {
}
