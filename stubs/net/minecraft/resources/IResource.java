// Stand-in for Minecraft 1.16.5's IResource (host, not rebuilt): only what this mod calls.
package net.minecraft.resources;

public interface IResource extends java.lang.AutoCloseable {
}
