// Stand-in for Forge 36's ModConfig (host, not rebuilt): only what this mod calls.
package net.minecraftforge.fml.config;

import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Locale;

import net.minecraftforge.common.ForgeConfigSpec;

public class ModConfig {

	public static enum Type {
		CLIENT;

		public String extension() {
			return name().toLowerCase(Locale.ROOT);
		}
	}

	private final ForgeConfigSpec spec;
	private final String fileName;

	public ModConfig(Type type, ForgeConfigSpec spec, String modId) {
		this.spec = spec;
		this.fileName = modId + "-" + type.extension() + ".toml";
	}

	public ForgeConfigSpec getSpec() {
		return spec;
	}

	/** config/&lt;file name&gt; under the working directory. */
	public Path getFullPath() {
		return Paths.get("config").resolve(fileName);
	}
}
