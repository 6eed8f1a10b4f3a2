// Stand-in for Forge 36's ModList (host, not rebuilt): only what this mod calls.
package net.minecraftforge.fml;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/** The mods the launcher loaded. */
public class ModList {
	private static final ModList INSTANCE = new ModList();

	private final Set<String> loaded = new CopyOnWriteArraySet<>();

	private ModList() {
	}

	public static ModList get() {
		return INSTANCE;
	}

	public boolean isLoaded(String modId) {
		return loaded.contains(modId);
	}

	/** Host: the launcher records each mod it loads. */
	public void addLoaded(String modId) {
		loaded.add(modId);
	}
}
