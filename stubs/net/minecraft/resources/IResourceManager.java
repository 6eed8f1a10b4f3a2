// Stand-in for Minecraft 1.16.5's IResourceManager (host, not rebuilt): only what this mod calls.
package net.minecraft.resources;

import java.io.IOException;

import net.minecraft.util.ResourceLocation;

/** Looks resources up by location across the loaded packs. */
public interface IResourceManager {

	/** getResource: the resource, or FileNotFoundException when no pack has it. */
	IResource func_199002_a(ResourceLocation location) throws IOException;
}
