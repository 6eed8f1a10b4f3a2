// Stand-in host class (not in Minecraft 1.16.5): the resource manager over the class path, in place of the game's pack list.
package net.minecraft.resources;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import net.minecraft.util.ResourceLocation;

/**
 * Resources of one pack type read from the class path, where the mods' jars and the game's own files are:
 * "assets" for the client (Minecraft.getResourceManager), "data" for the server. Location ns:path is the class path
 * entry {@code <root>/<ns>/<path>}; a missing one is a FileNotFoundException, as in the game.
 */
public class ClassPathResourceManager implements IResourceManager {
	private final String root;
	private final ClassLoader classLoader;

	public ClassPathResourceManager(String root) {
		this(root, ClassPathResourceManager.class.getClassLoader());
	}

	public ClassPathResourceManager(String root, ClassLoader classLoader) {
		this.root = root;
		this.classLoader = classLoader;
	}

	@Override
	public IResource func_199002_a(ResourceLocation location) throws IOException {
		String path = this.root + "/" + location.func_110624_b() + "/" + location.func_110623_a();
		InputStream stream = this.classLoader.getResourceAsStream(path);
		if (stream == null) {
			throw new FileNotFoundException(location.toString());
		}
		return new SimpleResource(stream);
	}
}
