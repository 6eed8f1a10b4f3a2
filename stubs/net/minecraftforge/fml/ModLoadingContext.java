// Stand-in for Forge 36's ModLoadingContext (host, not rebuilt): only what this mod calls.
package net.minecraftforge.fml;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.config.ModConfig;

/** Which mod is being loaded right now; the launcher sets it around each mod's construction and events. */
public class ModLoadingContext {
	private static final ModLoadingContext INSTANCE = new ModLoadingContext();

	private volatile String activeNamespace = "minecraft";
	private final List<ModConfig> configs = new CopyOnWriteArrayList<>();

	private ModLoadingContext() {
	}

	public static ModLoadingContext get() {
		return INSTANCE;
	}

	/** The active mod's id, "minecraft" when no mod is active. */
	public String getActiveNamespace() {
		return activeNamespace;
	}

	/** Host: set by the launcher; null goes back to "minecraft". */
	public void setActiveNamespace(String modId) {
		activeNamespace = modId == null ? "minecraft" : modId;
	}

	/** Records the config for the active mod (file &lt;modid&gt;-&lt;type&gt;.toml) and loads it. */
	public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec) {
		ModConfig config = new ModConfig(type, spec, activeNamespace);
		configs.add(config);
		spec.load(config.getFullPath());
	}

	/** Host: the configs registered so far. */
	public List<ModConfig> getConfigs() {
		return java.util.Collections.unmodifiableList(configs);
	}
}
