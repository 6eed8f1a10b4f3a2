// Stand-in for Minecraft 1.16.5's ITag (host, not rebuilt): only what this mod calls.
package net.minecraft.tags;

public interface ITag<T> {

	public interface INamedTag<T> extends net.minecraft.tags.ITag<T> {
	}
}
