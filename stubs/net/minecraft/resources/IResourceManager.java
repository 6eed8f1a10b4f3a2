// Stand-in for Minecraft 1.16.5's IResourceManager (host, not rebuilt): only what this mod calls.
package net.minecraft.resources;

public interface IResourceManager {
}
