// Stand-in for Minecraft 1.16.5's SimpleResource (host, not rebuilt): only what this mod calls.
package net.minecraft.resources;

import java.io.IOException;
import java.io.InputStream;

import net.minecraft.util.ResourceLocation;

/** A resource read from a pack. */
public class SimpleResource implements IResource {
	private final ResourceLocation location;
	private final InputStream inputStream;

	public SimpleResource(ResourceLocation location, InputStream inputStream) {
		this.location = location;
		this.inputStream = inputStream;
	}

	/** getLocation */
	public ResourceLocation getLocation() {
		return this.location;
	}

	@Override
	public InputStream func_199027_b() {
		return this.inputStream;
	}

	@Override
	public void close() throws IOException {
		this.inputStream.close();
	}
}
