// Stand-in for Minecraft 1.16.5's SimpleResource (host, not rebuilt): only what this mod calls.
package net.minecraft.resources;

import java.io.IOException;
import java.io.InputStream;

/** A resource read from a pack. */
public class SimpleResource implements IResource {
	private final InputStream inputStream;

	public SimpleResource(InputStream inputStream) {
		this.inputStream = inputStream;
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
