// Stand-in for Minecraft 1.16.5's IResource (host, not rebuilt): only what this mod calls.
package net.minecraft.resources;

import java.io.IOException;
import java.io.InputStream;

/** One opened resource file; closing it closes its stream. */
public interface IResource extends java.lang.AutoCloseable {

	/** getInputStream */
	InputStream func_199027_b();

	@Override
	void close() throws IOException;
}
